/*
 * Binds search-result class entries into item_home_new_course_system rows. Each row gets a cover
 * image loaded through GlideEngine with bg_zw_item passed as well, a price range, and the class
 * name. When GlobalDataManager holds a non-empty search key, the name goes through
 * TextStyleUtils.matcherSearchText with a hex colour and that key; otherwise it is shown as plain
 * text.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SearchAllBean;

/**
 * 全部
 */
public class SearchClassAdapter extends BaseQuickAdapter<SearchAllBean.DataDTO.ClassesListDTOX, BaseViewHolder> {
    private Context mContext;
    private int total;

    public SearchClassAdapter(Context context, int total) {
        super(R.layout.item_home_new_course_system);
        mContext = context;

        this.total = total;
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper,  SearchAllBean.DataDTO.ClassesListDTOX item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.iv));
        TextView name_tv = helper.getView(R.id.name_tv);
        // The price reads as ￥min-max, so a minimum of 199 and a maximum of 299 give ￥199-299. If
        // either getter returns null, string concatenation prints it as the word null.
        helper.setText(R.id.price_tv, "￥" + item.getMinPrice() + "-" + item.getMaxPrice());
        // count_tv is hidden on every bind, whatever the item holds.
        helper.setGone(R.id.count_tv, true);

        // The key is read from the global singleton on each bind. Rows bound after the key changes
        // pick up the new highlight, while rows already on screen keep the old one until they are
        // rebound.
        if (!TextUtils.isEmpty(GlobalDataManager.getInstance().getSearchKey())) {
            name_tv.setText(TextStyleUtils.matcherSearchText("#E73928", item.getName(), GlobalDataManager.getInstance().getSearchKey()));
        } else {
            name_tv.setText(item.getName());
        }
    }
}
