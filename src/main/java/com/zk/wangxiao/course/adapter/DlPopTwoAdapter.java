/*
 * Draws the entries of the chapter picker, each with a title and a tag icon chosen by the entry's
 * check type. Types "2", "3" and "4" turn the title grey. Type "3" also shows ic_pop_dl_ing and
 * type "4" shows ic_pop_dl_finish. Any other type keeps the layout's title colour and a hidden
 * tag.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ChildrenDTO1;

public class DlPopTwoAdapter extends BaseQuickAdapter<ChildrenDTO1, BaseViewHolder> {

    private Context mContext;

    public DlPopTwoAdapter(Context context) {
        super(R.layout.item_dl_pop_two);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenDTO1 item) {

        TextView title_tv = helper.getView(R.id.title_tv);
        ImageView tag_iv = helper.getView(R.id.tag_iv);

        title_tv.setText(AppUtils.getInstance().nullToEmpty(item.getTitle()));

        // The check type is compared with equals below, so a null value is first passed through
        // nullToEmpty.
        String checkType = AppUtils.getInstance().nullToEmpty(item.getCheckType());

        // A recycled row gets the layout's title colour back and loses the tag of types 3 and 4.
        if (title_tv.getTag(R.id.title_tv) == null) {
            // Saved only on a view's first bind, before any grey is applied, so the tag keyed by
            // R.id.title_tv keeps the colours from the layout.
            title_tv.setTag(R.id.title_tv, title_tv.getTextColors());
        }
        title_tv.setTextColor((ColorStateList) title_tv.getTag(R.id.title_tv));
        tag_iv.setVisibility(View.GONE);

        // Types other than "2", "3" and "4", including an unset type, fall through with the
        // restored colour and a hidden tag.
        if (checkType.equals("2")) {
            title_tv.setTextColor(Color.parseColor("#ADB1B7"));
        } else if (checkType.equals("3")) {
            title_tv.setTextColor(Color.parseColor("#ADB1B7"));
            tag_iv.setImageResource(R.drawable.ic_pop_dl_ing);
            tag_iv.setVisibility(View.VISIBLE);
        } else if (checkType.equals("4")) {
            title_tv.setTextColor(Color.parseColor("#ADB1B7"));
            tag_iv.setVisibility(View.VISIBLE);
            tag_iv.setImageResource(R.drawable.ic_pop_dl_finish);
        }
    }
}
