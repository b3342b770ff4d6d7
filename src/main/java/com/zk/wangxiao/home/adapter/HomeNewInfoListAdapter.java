/*
 * Binds article list items into the same item_home_new_info layout as HomeNewInfoAdapter,
 * highlighting the search key in the title when one is set. The key is read from the
 * GlobalDataManager singleton on every bind, so the most recently set key decides the
 * highlighting. Rows bound before the key changed keep their old styling until they are rebound.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ZxListBean;

public class HomeNewInfoListAdapter extends BaseQuickAdapter<ZxListBean.DataDTOX.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public HomeNewInfoListAdapter(Context context) {
        super(R.layout.item_home_new_info);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZxListBean.DataDTOX.DataDTO item) {
        // A non-empty key makes TextStyleUtils mark its matches in the title with color #E73928.
        // An empty key leaves the title plain.
        if(!TextUtils.isEmpty(GlobalDataManager.getInstance().getSearchKey())){
            helper.setText(R.id.title_tv,TextStyleUtils.matcherSearchText("#E73928",item.getTitle(),GlobalDataManager.getInstance().getSearchKey()));
        }else{
            helper.setText(R.id.title_tv,item.getTitle());
        }

        GlideEngine.getInstance().loadImage(mContext, item.getPicture(), R.drawable.bg_zw_item, helper.getView(R.id.iv));
        helper.setText(R.id.time_tv,item.getCreateTime());
        helper.setText(R.id.count_tv,item.getReadnum());
    }
}
