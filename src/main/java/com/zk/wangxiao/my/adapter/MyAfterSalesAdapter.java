/*
 * Binds after-sales requests in a paged list. Two code strings become labels: the type becomes a
 * tag (withdrawal, class change, extension, staff change), and the verify type becomes status
 * text. The rest of the row is filled with the creation time, class name, order id and two staff
 * names, each with a "未分配" (not assigned) fallback.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.OrderListAfterSalesBean;

public class MyAfterSalesAdapter extends BaseQuickAdapter<OrderListAfterSalesBean.DataDTOX.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MyAfterSalesAdapter(Context mContext) {
        super(R.layout.item_my_after_sales);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListAfterSalesBean.DataDTOX.DataDTO item) {
        TextViewZj tag_tv = holder.getView(R.id.tag_tv);
        TextView state_tv = holder.getView(R.id.state_tv);

        //0:班课退订  1:班课更换   2:班课延期     3:更换学管
        if (!TextUtils.isEmpty(item.getType())) {
            tag_tv.setVisibility(View.VISIBLE);
            // Constant-first equals keeps these checks free of null issues, although the isEmpty
            // guard above already excludes null.
            if ("0".equals(item.getType())) {
                tag_tv.setText("班课退订");
            } else if ("1".equals(item.getType())) {
                tag_tv.setText("班课更换");
            } else if ("2".equals(item.getType())) {
                tag_tv.setText("班课延期");
            } else if ("3".equals(item.getType())) {
                tag_tv.setText("更换学管");
            }
        } else {
            tag_tv.setVisibility(View.GONE);
        }

        //1:审批中 2:已通过 3:已拒绝 5:受理中 4:签协议  6:已取消
        state_tv.setText("");
        // The status text was cleared just above. So a null, empty or unlisted verify code leaves
        // it blank instead of keeping a recycled row's status.
        if (!TextUtils.isEmpty(item.getVerifyType())) {
            // The checks run out of numeric order, but each code matches at most one branch, so
            // the order does not change the result.
            if ("5".equals(item.getVerifyType())) {
                state_tv.setText("受理中...");
            } else if ("4".equals(item.getVerifyType())) {
                state_tv.setText("签协议...");

            } else if ("1".equals(item.getVerifyType())) {
                state_tv.setText("审批中...");

            } else if ("2".equals(item.getVerifyType())) {
                state_tv.setText("已通过");

            } else if ("3".equals(item.getVerifyType())) {
                state_tv.setText("已拒绝");
            } else if ("6".equals(item.getVerifyType())) {
                state_tv.setText("已取消");

            }
        }


        // The creation time is shown as delivered, with no DateUtils formatting, unlike the notice
        // list.
        holder.setText(R.id.time_tv, item.getCreateTime());
        holder.setText(R.id.name_tv, item.getClassName());
        holder.setText(R.id.btm_tv1, item.getOrderId());
        // TextUtils.isEmpty treats null and "" alike, so both show the unassigned fallback; the
        // same holds for the second staff name below.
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
