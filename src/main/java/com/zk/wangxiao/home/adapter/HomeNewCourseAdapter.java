/*
 * Binds each course item into a row of item_home_new_course_system. Each row shows the cover
 * image, loaded through GlideEngine with bg_zw_item as placeholder, the name and a price range,
 * and count_tv is always hidden. Implementing LoadMoreModule lets the adapter take part in the
 * list library's paging support.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemListBean;

public class HomeNewCourseAdapter extends BaseQuickAdapter<SystemListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public HomeNewCourseAdapter(Context context) {
        super(R.layout.item_home_new_course_system);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemListBean.DataDTO.DataDTO1 item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, helper.getView(R.id.iv));
        TextView name_tv = helper.getView(R.id.name_tv);
        // The price shows as "￥min-max": min 99 and max 199 give "￥99-199", and equal values still
        // print both.
        helper.setText(R.id.price_tv, "￥" + item.getMinPrice() + "-" + item.getMaxPrice());
        helper.setGone(R.id.count_tv,true);
        name_tv.setText(item.getName());
    }
}
