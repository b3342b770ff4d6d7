/*
 * Shows the shopping cart screen. Other screens open it through actionStart, which passes a string
 * id as an intent extra. As with the other shop screens, the presenter, model and layout are
 * handed to the base class. initView pads the title bar and sets the title and the right-hand "管理"
 * label. ShoppingCartActivity_ViewBinding fills the fields and routes clicks on the back arrow,
 * the right label and the bottom button to onBindClick.
 */
package com.zk.wangxiao.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.shop.model.ShopModel;

public class ShoppingCartActivity extends BaseActivity<NetPresenter, ShopModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_cl)
    ConstraintLayout titleView;
    @BindView(R.id.select_all_cb)
    CheckBox selectAllCb;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.one_btm_tv)
    TextViewZj oneBtmTv;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected ShopModel initModel() {
        return new ShopModel();
    }


    /**
     * Builds an explicit Intent for this activity and stores id under the key "id". A null id is
     * stored as a null extra rather than rejected.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {
        // Pads the title bar below the status bar. This relies on titleView being bound before
        // initView runs.
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("购物车");
        ttRightTv.setText("管理");


    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
    }


    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * The right-hand label is registered with this handler alongside back and the bottom button.
     * The switch alone decides what each id does.
     */
    @OnClick({R.id.tt_back_iv, R.id.one_btm_tv,R.id.tt_right_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // The back arrow closes the cart and returns to the previous screen.
                this.finish();
                break;
            case R.id.one_btm_tv:
                break;
        }
    }
}
