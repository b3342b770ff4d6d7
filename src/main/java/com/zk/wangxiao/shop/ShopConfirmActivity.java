/*
 * An order-confirmation screen. Tapping either address row opens MyAddressActivity through an
 * activity-result launcher. When that activity returns RESULT_OK with a "data" address, the
 * address is shown and its id and phone are kept in re_addressId and re_phone. Both network
 * callbacks are empty and the bottom button has no action.
 */
package com.zk.wangxiao.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.MyAddressActivity;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.shop.model.ShopModel;

public class ShopConfirmActivity extends BaseActivity<NetPresenter, ShopModel> {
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
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    /**
     * The last address returned by the picker; null until one is chosen.
     */
    private AddressBean.DataDTO addressData;
    /**
     * Both stay empty strings until dealAddressView runs for a picked address.
     */
    private String re_addressId = "",re_phone="";

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * the activity-result API requires.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {//选择收货地址返回
            Intent intent = result.getData();
            // A cancelled pick, a result without data or one without a "data" extra leaves the
            // shown address unchanged.
            if (intent != null) {
                addressData = intent.getParcelableExtra("data");
                if (addressData != null) {
                    dealAddressView(addressData);
                }
            }
        }
    });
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
        return R.layout.activity_shop_confirm;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("确认订单");
    }
    /**
     * 展示收货地址
     *
     * @param addressData
     */
    private void dealAddressView(AddressBean.DataDTO addressData) {
        re_addressId = addressData.getId();
        re_phone = addressData.getPhone();

        nameTv.setText(addressData.getName());
        phoneTv.setText(addressData.getPhone());
        addressTv.setText(addressData.getProvince() + addressData.getCity()
                + addressData.getTown() + addressData.getAddressDetail());
    }
    @OnClick({R.id.tt_back_iv, R.id.one_btm_tv, R.id.select_add_ll, R.id.address_rl})
    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.tt_back_iv:
                finish();
                break;
            // Bound and routed here, but it has no action yet.
            case R.id.one_btm_tv:
                break;
            // Both address views open the picker with "type" set to 1; the chosen address comes
            // back through the launcher callback above.
            case  R.id.select_add_ll:
            case  R.id.address_rl:
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("type", 1);
                launcher.launch(intent);
                break;

        }
    }
}
