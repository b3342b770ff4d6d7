/*
 * Lists selected projects in item_choose_p_c rows that show the name plus a clear_v view. Whether
 * clear_v is shown follows one delete-mode flag shared by all rows, which showDel sets.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SelectedProjectBean;

public class ProjectSelectedAdapter extends BaseQuickAdapter<SelectedProjectBean.DataDTO, BaseViewHolder> {

    private Context mContext;
    private boolean isShow;

    public ProjectSelectedAdapter(Context context) {
        super(R.layout.item_choose_p_c);
        this.mContext = context;
    }

    public void showDel(boolean isShow) {
        this.isShow = isShow;
        // A full refresh is needed because convert reads isShow; without it, rows already on
        // screen would keep their old clear_v visibility.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedProjectBean.DataDTO item) {
        helper.setText(R.id.option_tv, item.getName());
        helper.getView(R.id.clear_v).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
