/*
 * Binds goods book entries into item_home_book rows: a cover image, the title, and the score trade
 * value after a yuan sign. Implementing LoadMoreModule lets the host attach BRVAH's load-more
 * footer for paging.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.GoodsBookListBean;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter<GoodsBookListBean.DataDTOX.DataDTO,BaseViewHolder> implements LoadMoreModule {

    /**
     * Context passed to the image loader on every bind.
     */
    private Context mContext;

    public BookListAdapter(Context context){
        super(R.layout.item_home_book);
        this.mContext=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBookListBean.DataDTOX.DataDTO item) {
        // The cover may hold several entries. Only the first one after splitting is loaded, and an
        // empty cover clears the image.
        if (!TextUtils.isEmpty(item.getCoverPicture()))   {
            List<String> poster = AppUtils.getInstance().splitToList(item.getCoverPicture());
            GlideEngine.getInstance().loadImage(mContext,poster.get(0),helper.getView(R.id.goods_iv));
        } else {
            GlideEngine.getInstance().loadImage(mContext,null,helper.getView(R.id.goods_iv));
        }
        helper.setText(R.id.goods_name_tv,item.getTitle());
        // The value is concatenated as it stands after the sign, so a score trade of 120 renders
        // as ￥120, with no formatting or rounding.
        helper.setText(R.id.goods_score_tv,"￥"+item.getScoreTrade());
    }
}
