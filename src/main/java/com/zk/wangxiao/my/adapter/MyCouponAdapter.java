/*
 * Binds the user's coupons. A type fixed at construction sets the style for every row: type 1 gets
 * a red background, a red dotted line and a "use now" action. Any other type is grey and labelled
 * "used" for 2 or "expired" otherwise. Each row then shows the validity range and a text made of a
 * currency sign, the amount and the coupon name.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.CouponMyListBean;

public class MyCouponAdapter extends BaseQuickAdapter<CouponMyListBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    /**
     * Set once in the constructor and applied to every row, so each tab of coupons needs its own
     * adapter instance.
     */
    private int mType;//1 可使用 2已使用 3已过期

    public MyCouponAdapter(Context mContext, int type) {
        super(R.layout.item_my_coupon);
        this.mContext = mContext;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponMyListBean.DataDTO item) {
        // Both branches set the same background, line, three colours and action text, so recycled
        // rows always restyle completely.
        if (mType == 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_red_d2_all_6));
            holder.setBackgroundResource(R.id.line, R.drawable.dotted_line_red_28);
            holder.setTextColorRes(R.id.name_tv, R.color.c_red_28);
            holder.setTextColorRes(R.id.time_tv, R.color.c_red_28);
            holder.setTextColorRes(R.id.use_tv, R.color.c_red_28);
            holder.setText(R.id.use_tv, "立即使用");
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ee_all_6));
            holder.setBackgroundResource(R.id.line, R.drawable.dotted_line_99);
            holder.setTextColorRes(R.id.name_tv, R.color.c_99);
            holder.setTextColorRes(R.id.time_tv, R.color.c_99);
            holder.setTextColorRes(R.id.use_tv, R.color.c_99);
            holder.setText(R.id.use_tv, mType == 2 ? "已使用" : "已过期");
        }
        // The begin and end times are joined with "-" exactly as received.
        holder.setText(R.id.time_tv, "有效至：" + item.getBeginEffectTime() + "-" + item.getEndEffectTime());
        TextView name_tv = holder.getView(R.id.name_tv);
        String money = item.getMoney();
        if (!TextUtils.isEmpty(money)) {
            // The 30dp size span covers index 1 up to the end of the amount. For money "100" it
            // enlarges "00" while "1" keeps the view's size; for "12.5" it covers "2.5".
            SpannableString spannableString = new SpannableString(item.getMoney());
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30, true);
            spannableString.setSpan(absoluteSizeSpan, 1, money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The "￥" sign is set first and the spanned amount appended after it, so the sign
            // keeps the view's default size.
            name_tv.setText("￥");
            name_tv.append(spannableString);
        } else {
            name_tv.setText("");
        }
        // The name is appended right after the amount, or to an emptied view when money is
        // empty.
        name_tv.append(item.getName());
    }
}
