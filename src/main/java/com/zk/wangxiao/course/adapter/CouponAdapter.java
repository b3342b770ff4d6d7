/*
 * Binds coupon rows for a course purchase: validity times, the price after the discount, and a
 * left badge that is either a fixed-amount "满减" value or a "折" discount. Each row's usability and
 * checked state decide its background, its checkbox look and whether the row can be clicked.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemDetailBean;

import java.math.BigDecimal;

public class CouponAdapter extends BaseQuickAdapter<SystemDetailBean.DataDTO.ClassesActivityDTO, BaseViewHolder> {
    private Context mContext;
    private String totalPrice;
    public CouponAdapter(Context context,String totalPrice) {
        super(R.layout.item_coupon);
        mContext = context;
        this.totalPrice = totalPrice;

    }

    @Override
    protected void convert(BaseViewHolder helper, SystemDetailBean.DataDTO.ClassesActivityDTO item) {
        // An empty begin or end time gives an empty label instead of a prefix followed by a blank
        // value.
        helper.setText(R.id.c_tv2, TextUtils.isEmpty(item.getBeginEffectTime())?"":"开始"+item.getBeginEffectTime()).
                setText(R.id.c_tv3,TextUtils.isEmpty(item.getEndEffectTime())?"":"结束"+item.getEndEffectTime());
        String content1 = "优惠后"+item.getPayPrice()+"元";
        RelativeLayout leftRl = (RelativeLayout) helper.getView(R.id.left_rl);
        // The indices 3 and length-1 span the price: for "优惠后99.5元" (8 characters) they are 3 and
        // 7, which covers "99.5".
        helper.setText(R.id.c_tv1, TextStyleUtils.changeTextColor(content1,3,content1.length()-1,"#E73928"));
        TextView cb = (TextView) helper.getView(R.id.cb);
        // With no discount type, neither badge label is set during this bind.
        if (item.getDiscountType()!=null){
            if (item.getDiscountType() == 1){
                //满减：固定优惠金额，单位元
                String money = "￥"+AppUtils.getInstance().nullToEmpty(item.getMoney());
                helper.setText(R.id.l_tv1,TextStyleUtils.changeTextSize(mContext,money,false,1,14));
                // With no threshold, the minimum is the real price truncated plus one: a realPrice
                // of 99.8 gives 99 + 1, so the label reads "满100可用".
                helper.setText(R.id.l_tv2,"满"+(TextUtils.isEmpty(item.getThreshold())?item.getRealPrice().intValue()+1:item.getThreshold())+"可用");
            }else if (item.getDiscountType() == 2){
                //折扣：金额乘以10，以“折”显示
                String discountValue = new BigDecimal(item.getMoney()).multiply(new BigDecimal("10")).stripTrailingZeros().toString();
                String zhe = discountValue + "折";
                helper.setText(R.id.l_tv1,TextStyleUtils.changeTextSize(mContext,zhe,true,1,14));
                helper.setText(R.id.l_tv2,"折扣券");
            }
        }
        // Usable coupons (canUse 2) are blue, and a coupon that is already checked is made
        // unclickable, so tapping it cannot toggle it off.
        if (item.getCanUse() == 2){
            leftRl.setBackground(ContextCompat.getDrawable(mContext,R.drawable.gr_bg_blue_coupon));
            cb.setSelected(item.getIsCheck()==1);
            helper.itemView.setClickable(item.getIsCheck()==1?false:true);
        }else{
            leftRl.setBackground(ContextCompat.getDrawable(mContext,R.drawable.gr_bg_grey_coupon));
            helper.itemView.setClickable(false);
            cb.setSelected(false);
            // For an unusable coupon this overwrites the price text; the range 0 to 7 covers the
            // whole 7-character notice.
            helper.setText(R.id.c_tv1,TextStyleUtils.changeTextColor("不符合使用条件",0,7,"#ADB1B7"));
        }
    }
}
