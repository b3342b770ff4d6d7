/*
 * Draws one calculator key per label string. The label alone chooses the card colour and whether
 * the key shows text, a superscript, or an image.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;

public class CountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public CountAdapter(Context context) {
        super(R.layout.item_counter);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView text = helper.getView(R.id.text);
        ImageView img = helper.getView(R.id.img);
        CardView cv = helper.getView(R.id.cv);
        // Hidden on every bind so a holder recycled from the "$" key does not keep showing its
        // image.
        img.setVisibility(View.GONE);
        // isDigitsOnly accepts any run of digits such as "7" or "00". Those keys, plus Ans, % and
        // ., get white cards; C and $ get grey, = gets red, and every other label gets light grey.
        if (TextUtils.isDigitsOnly(item) || "Ans".equals(item) || "%".equals(item) || ".".equals(item)) {
            cv.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else if ("C".equals(item) || "$".equals(item)) {
            cv.setCardBackgroundColor(Color.parseColor("#BBBBBB"));
        } else if ("=".equals(item)) {
            cv.setCardBackgroundColor(Color.parseColor("#E13B29"));
        } else {
            cv.setCardBackgroundColor(Color.parseColor("#E8E8E8"));
        }

        // "^" is drawn as x with a superscript 2, and "$" shows no text, only the image. Any other
        // label is shown as written.
        if (item.equals("^")) {
            text.setText(Html.fromHtml("x<sup>2</sup>", Html.FROM_HTML_MODE_COMPACT));
        } else if (item.equals("$")) {
            text.setText("");
            img.setVisibility(View.VISIBLE);
        } else {
            text.setText(item);
        }
    }
}
