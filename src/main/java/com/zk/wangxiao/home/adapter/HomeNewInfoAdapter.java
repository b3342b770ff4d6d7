/*
 * Binds article items into item_home_new_info rows showing the cover (bg_zw_item placeholder),
 * title, creation time and read count, each as the bean provides it. LoadMoreModule enables the
 * list library's paging support. HomeNewInfoListAdapter uses the same layout for its own bean
 * type.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ZxHomeBean;

public class HomeNewInfoAdapter extends BaseQuickAdapter<ZxHomeBean.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public HomeNewInfoAdapter(Context context) {
        super(R.layout.item_home_new_info);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZxHomeBean.DataDTO item) {
        GlideEngine.getInstance().loadImage(mContext, item.getPicture(), R.drawable.bg_zw_item, helper.getView(R.id.iv));
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.time_tv,item.getCreateTime());
        helper.setText(R.id.count_tv,item.getReadnum());
    }
}
