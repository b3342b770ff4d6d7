/*
 * Binds news search results into item_search_new_info rows. Each row shows a picture through
 * GlideEngine, a title (highlighted when GlobalDataManager holds a non-empty search key), the
 * creation time, the read count, and a divider that is hidden on the last of total rows.
 * LoadMoreModule lets the BaseQuickAdapter library attach paging.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SearchAllBean;

/**
 * 资讯
 */
public class SearchZxInfoAdapter extends BaseQuickAdapter<SearchAllBean.DataDTO.NoticeListDTO, BaseViewHolder> implements LoadMoreModule {
private Context mContext;
private int total;

    public SearchZxInfoAdapter(Context context, int total) {
        super(R.layout.item_search_new_info);
        mContext = context;

        this.total = total;
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, SearchAllBean.DataDTO.NoticeListDTO item) {
        GlideEngine.getInstance().loadImage(mContext, item.getPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.iv));
        // The key is re-read from GlobalDataManager on each bind, so rows bound after the key
        // changes use the new key.
        if (!TextUtils.isEmpty(GlobalDataManager.getInstance().getSearchKey())) {
            helper.setText(R.id.title_tv, TextStyleUtils.matcherSearchText("#E73928", item.getTitle(), GlobalDataManager.getInstance().getSearchKey()));
        } else {
            helper.setText(R.id.title_tv, item.getTitle());
        }

        helper.setText(R.id.time_tv, item.getCreateTime());
        helper.setText(R.id.count_tv, item.getReadnum());
        // With total 10, only position 9 hides line_v. total does not change as more pages load.
        helper.setGone(R.id.line_v, (helper.getAbsoluteAdapterPosition() + 1) == total);
    }
}
