/*
 * An activity built on BaseActivity with NetPresenter and ShopModel, with its views injected by
 * the matching _ViewBinding class. initView pads the title bar to sit below the status bar and
 * sets the title. Both network callbacks are empty, and of the three clickable views only the back
 * icon has any effect.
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
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.shop.model.ShopModel;

/**
 * 选择售后方式
 */
public class ShopAfterSaleActivity extends BaseActivity<NetPresenter, ShopModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.after_only_ll)
    LinearLayout afterOnlyLl;
    @BindView(R.id.after_money_ll)
    LinearLayout afterMoneyLl;


    /**
     * The base class takes its presenter, model and layout from these three factory methods.
     */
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
        return R.layout.activity_shop_after_sale;
    }

    /**
     * Empty, so any network response for this screen is ignored.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("选择售后类型");
    }

    /**
     * 展示收货地址
     *
     * @param addressData
     */
    private void dealAddressView(AddressBean.DataDTO addressData) {

        nameTv.setText(addressData.getName());
        phoneTv.setText(addressData.getPhone());
        addressTv.setText(addressData.getProvince() + addressData.getCity()
                + addressData.getTown() + addressData.getAddressDetail());
    }

    /**
     * All three ids are routed here, but only the back icon matches a case; taps on the two
     * after-sale rows fall through and do nothing.
     */
    @OnClick({R.id.tt_back_iv, R.id.after_only_ll, R.id.after_money_ll})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }
}
