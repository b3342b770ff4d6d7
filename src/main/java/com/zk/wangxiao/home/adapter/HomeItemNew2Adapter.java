/*
 * Binds the newer system course cards: a cover image with a placeholder, the name, and a price
 * range. The count line is hidden on every bind.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.HomeListBean;

/**
 * 系统课 课程
 */
public class HomeItemNew2Adapter extends BaseQuickAdapter<HomeListBean.DataDTO.ClassesListDTO, BaseViewHolder> {

    private Context mContext;

    public HomeItemNew2Adapter(Context context) {
        super(R.layout.item_home_new_course_system);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataDTO.ClassesListDTO item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, helper.getView(R.id.iv));
        TextView nameTv = helper.getView(R.id.name_tv);
        // The range reads ￥min-max, so a minimum of 99 and a maximum of 299 render as ￥99-299.
        helper.setText(R.id.price_tv, "￥" + item.getMinPrice() + "-" + item.getMaxPrice());
        // Hidden on every bind, so the layout's count view never shows for these cards.
        helper.setGone(R.id.count_tv,true);
        nameTv.setText(item.getName());
    }
}
