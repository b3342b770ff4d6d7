/*
 * Binds rows of the points exchange record, one DataDTO per row. Each row shows the goods cover
 * through GlideEngine, then the title, the labelled claim time and the spent score.
 */
package com.zk.wangxiao.points.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.points.bean.PointsExchangeBean;

import java.util.List;

/**
 * Implements LoadMoreModule so the list can page in further records. Each row is inflated from
 * item_points_exchange_record.
 */
public class PointsExchangeRecordAdapter extends BaseQuickAdapter<PointsExchangeBean.DataDTOX.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public PointsExchangeRecordAdapter(Context context) {
        super(R.layout.item_points_exchange_record);
        this.mContext = context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PointsExchangeBean.DataDTOX.DataDTO item) {
        // coverPicture may hold several images, and only the first after splitting is shown, with
        // bg_zw_item as placeholder. An empty value loads nothing and shows the placeholder.
        if(!TextUtils.isEmpty(item.getCoverPicture())){
            List<String> list= AppUtils.getInstance().splitToList(item.getCoverPicture());
            GlideEngine.getInstance().loadImage(mContext,list.get(0),R.drawable.bg_zw_item,helper.getView(R.id.goods_iv));
        }else{
            GlideEngine.getInstance().loadImage(mContext,null,R.drawable.bg_zw_item,helper.getView(R.id.goods_iv));
        }
        helper.setText(R.id.title_tv,item.getTitle());
        // Fixed labels frame the raw values: the creation time follows 领取时间：, and a score of 50
        // reads 50积分.
        helper.setText(R.id.time_tv,"领取时间："+item.getCreateTime());
        helper.setText(R.id.score_tv,item.getScoreTrade()+"积分");
    }
}
