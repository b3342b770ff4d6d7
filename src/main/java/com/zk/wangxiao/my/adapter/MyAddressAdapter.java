/*
 * Binds saved delivery addresses: the name, the phone masked by AppUtils.setHideTelNumber,
 * province, city, town and detail joined without separators, and a tag view.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.AddressBean;

public class MyAddressAdapter extends BaseQuickAdapter<AddressBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public MyAddressAdapter(Context mContext) {
        super(R.layout.item_my_address);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean.DataDTO item) {
        holder.setText(R.id.name_tv, item.getName());
        holder.setText(R.id.phone_tv, AppUtils.getInstance().setHideTelNumber(item.getPhone()));
        holder.setText(R.id.address_tv, item.getProvince() + item.getCity() + item.getTown() + item.getAddressDetail());
        // The tag shows only when isDefault equals "0" and is hidden for any other value. Because
        // equals is called on getIsDefault(), that value must be non-null.
        holder.getView(R.id.tag_tv).setVisibility(item.getIsDefault().equals("0") ? View.VISIBLE : View.GONE);
    }
}
