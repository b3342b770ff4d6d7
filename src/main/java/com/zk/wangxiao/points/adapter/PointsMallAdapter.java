/*
 * Binds goods cards in the points mall: the first cover picture through GlideEngine with no
 * placeholder drawable, the title and the score price.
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
import com.zk.wangxiao.points.bean.PointsGoodsListBean;

import java.util.List;

/**
 * Implements LoadMoreModule so more goods can be appended as the list pages. Each card is inflated
 * from item_points_mall.
 */
public class PointsMallAdapter extends BaseQuickAdapter<PointsGoodsListBean.DataDTOX.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public PointsMallAdapter(Context context) {
        super(R.layout.item_points_mall);
        this.mContext = context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PointsGoodsListBean.DataDTOX.DataDTO item) {
        // Only the first picture of the split coverPicture list is loaded. An empty value clears
        // the image instead.
        if(!TextUtils.isEmpty(item.getCoverPicture())){
            List<String> list= AppUtils.getInstance().splitToList(item.getCoverPicture());
            GlideEngine.getInstance().loadImage(mContext,list.get(0),helper.getView(R.id.goods_iv));
        }else{
            GlideEngine.getInstance().loadImage(mContext,null,helper.getView(R.id.goods_iv));
        }
        helper.setText(R.id.goods_name_tv,item.getTitle());
        // Appending an empty string turns the score into text before it is shown, so a score of
        // 200 appears as 200.
        helper.setText(R.id.goods_score_tv, item.getScoreTrade() + "");
    }
}
