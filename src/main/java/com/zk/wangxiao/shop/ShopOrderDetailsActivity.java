/*
 * Shows the details screen for a shop order. The activity hands the base class a NetPresenter, a
 * ShopModel and its layout through initPresenter, initModel and getLayoutId, and initView then
 * prepares the title bar. ShopOrderDetailsActivity_ViewBinding fills the @BindView fields and
 * sends back-arrow and bottom-button clicks to onBindClick. dealAddressView writes a recipient's
 * name, phone and full address from an AddressBean.DataDTO into the address views.
 */
package com.zk.wangxiao.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.shop.model.ShopModel;

public class ShopOrderDetailsActivity extends BaseActivity<NetPresenter, ShopModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_cl)
    ConstraintLayout titleView;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.one_btm_tv)
    TextViewZj oneBtmTv;
    @BindView(R.id.select_add_ll)
    LinearLayout selectAddLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected ShopModel initModel() {
        return new ShopModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order_details;
    }

    @Override
    protected void initView() {
        // Pads the title bar so its content sits below the status bar. titleView must already be
        // bound when initView runs, or this call gets a null view.
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("订单详情");


    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
    }


    /**
     * Joins province, city, town and detail with no separators. For example, "Guangdong",
     * "Shenzhen", "Nanshan" and "Road 1" give "GuangdongShenzhenNanshanRoad 1". A null part shows
     * as the text "null" through string concatenation.
     */
    private void dealAddressView(AddressBean.DataDTO addressBean) {
        nameTv.setText(addressBean.getName());
        phoneTv.setText(addressBean.getPhone());
        addressTv.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getTown() + addressBean.getAddressDetail());
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.one_btm_tv})
    public void onBindClick(View view) {
        // Dispatches on the clicked view's id, so each id listed in @OnClick needs its own case
        // here to have any effect.
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // The back arrow closes this screen and returns to the previous activity.
                this.finish();
                break;
            case R.id.one_btm_tv:
                break;
        }
    }
}
