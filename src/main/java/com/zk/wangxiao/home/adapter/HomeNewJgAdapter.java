/*
 * Lays out entry icons as fixed-width cells, each showing a name and a drawable resource loaded
 * through GlideEngine.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.HomeNewJgItemBean;

public class HomeNewJgAdapter extends BaseQuickAdapter<HomeNewJgItemBean, BaseViewHolder> {
    private Context mContext;

    public HomeNewJgAdapter(Context context) {
        super(R.layout.item_home_new_jg);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewJgItemBean item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // The width leaves 30 dp of margin and splits the rest into five cells. A 1080 px screen
        // at density 3 gives (1080 - 90) / 5 = 198 px, and integer division drops any leftover
        // pixels.
        layoutParams.width = (SysUtils.getScreenWidth(mContext) - SysUtils.dp2px(mContext, 30)) / 5;
        helper.itemView.setLayoutParams(layoutParams);

        helper.setText(R.id.tv, item.getName());

        GlideEngine.getInstance().loadDrawable(mContext, item.getResourceId(), helper.getView(R.id.iv));
    }
}
