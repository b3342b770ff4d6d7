/*
 * Lists orders that can be picked for an after-sales request. It shows the class name, the order
 * id and two staff names, each falling back to "未分配" (not assigned). It uses the same bottom-row
 * view ids as MyAfterSalesAdapter, but reads from OrderListBean, and LoadMoreModule allows paging.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.OrderListBean;

public class MyAfterSalesSubmitAdapter extends BaseQuickAdapter<OrderListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MyAfterSalesSubmitAdapter(Context mContext) {
        super(R.layout.item_my_after_sales_submit);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.DataDTO.DataDTO1 item) {


        holder.setText(R.id.name_tv, item.getClassName());
        // btm_tv1 takes the order's own getId() here, whereas the after-sales list fills the same
        // view from getOrderId().
        holder.setText(R.id.btm_tv1, item.getId());
        if (!TextUtils.isEmpty(item.getTeacherName())) {
            holder.setText(R.id.btm_tv2, "班主任:" + item.getTeacherName());
        } else {
            holder.setText(R.id.btm_tv2, "班主任:未分配");
        }
        if (!TextUtils.isEmpty(item.getXgsName())) {
            holder.setText(R.id.btm_tv3, "学管:" + item.getXgsName());
        } else {
            holder.setText(R.id.btm_tv3, "学管:未分配");
        }
    }
}
