/*
 * Shows the result of one points exchange. The goods passed in by the caller are drawn at once,
 * and if an order was also passed, request 174 fetches its details so onResponse can fill the
 * order rows. actionStart is the entry point: it puts the goods, the order and a subject string
 * into the Intent extras, and initData reads them back under the same keys. The buttons either
 * close the screen, return to the goods details (closing the goods-details and payment screens
 * first), or open the order details.
 */
package com.zk.wangxiao.points;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.points.bean.PointsGetGoodsBean;
import com.zk.wangxiao.points.bean.PointsGoodsBean;
import com.zk.wangxiao.points.bean.PointsGoodsOrderBean;
import com.zk.wangxiao.points.bean.PointsModel;

import java.util.List;

/**
 * 兑换细节页面
 *
 */
public class ExchangeDetailsActivity extends BaseActivity<NetPresenter, PointsModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.goods_iv)
    ShapeableImageView goodsIv;
    @BindView(R.id.goods_title_tv)
    TextView goodsTitleTv;
    @BindView(R.id.goods_count_tv)
    TextView goodsCountTv;
    @BindView(R.id.goods_more_iv)
    ImageView goodsMoreIv;
    @BindView(R.id.je_tv)
    TextView jeTv;
    @BindView(R.id.yf_tv)
    TextView yfTv;
    @BindView(R.id.order_goods_2_rl)
    RelativeLayout orderGoods2Rl;
    @BindView(R.id.dd_tv)
    TextView ddTv;
    @BindView(R.id.sj_tv)
    TextView sjTv;
    @BindView(R.id.ps_tv)
    TextView psTv;
    @BindView(R.id.order_goods_5_rl)
    RelativeLayout orderGoods5Rl;
    @BindView(R.id.kd_tv)
    TextView kdTv;
    @BindView(R.id.order_goods_6_rl)
    RelativeLayout orderGoods6Rl;

    /**
     * The order passed in by actionStart. It is null when the caller gave none; then no order
     * request is sent and a one_tv click does nothing.
     */
    private PointsGetGoodsBean.DataDTO re_orderData;
    private PointsGoodsBean.DataDTO re_goodsData;
    /**
     * Appended directly after the goods title in dealView.
     */
    private String re_subjectStr;


    /**
     * The keys "goods", "order" and "subjects" must match the ones initData reads; the two DTOs
     * are read back with getParcelableExtra.
     */
    public static void actionStart(Context context, PointsGoodsBean.DataDTO dataDTO, PointsGetGoodsBean.DataDTO order, String subjects) {
        Intent intent = new Intent(context, ExchangeDetailsActivity.class);
        intent.putExtra("goods", dataDTO);
        intent.putExtra("order", order);
        intent.putExtra("subjects", subjects);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("兑换详情");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_goodsData = getIntent().getParcelableExtra("goods");
            re_orderData = getIntent().getParcelableExtra("order");
            re_subjectStr = getIntent().getStringExtra("subjects");
        }

        // The goods part comes from the extras alone and does not wait for any network reply.
        dealView(re_goodsData);
        if (re_orderData != null) {
            // 174 is the request id that onResponse matches. The order's id and orderId are sent
            // as the two arguments.
            mPresenter.getData(174, re_orderData.getId(), re_orderData.getOrderId());
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_details;
    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only a reply to request 174 with code "200" reaches the view. Any other code leaves the
        // order rows as the layout defines them.
        if (whichApi == 174) {
            PointsGoodsOrderBean bean = (PointsGoodsOrderBean) t[0];
            if ("200".equals(bean.getCode())) {
                dealViewOrder(bean.getData());
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * 处理订单view
     *
     * @param data 数据
     */
    private void dealViewOrder(PointsGoodsOrderBean.DataDTO data) {
        // Type "1" makes the three extra rows visible and also fills freight, delivery area and
        // sendid. Any other type fills only score, goodid and time, and leaves those rows at their
        // layout visibility.
        if ("1".equals(data.getType())) {
            orderGoods2Rl.setVisibility(View.VISIBLE);
            orderGoods5Rl.setVisibility(View.VISIBLE);
            orderGoods6Rl.setVisibility(View.VISIBLE);
            // Prefixing "" turns the score into text, so setText receives a string whatever type
            // getScoreTrade returns.
            jeTv.setText("" + data.getScoreTrade());
            yfTv.setText(data.getFreight());
            ddTv.setText(data.getGoodid());
            sjTv.setText(data.getCreateTime());
            psTv.setText(data.getSendareatype());
            kdTv.setText(data.getSendid());
        } else {
            jeTv.setText("" + data.getScoreTrade());
            ddTv.setText(data.getGoodid());
            sjTv.setText(data.getCreateTime());
        }
    }

    /**
     * 处理商品view
     */
    private void dealView(PointsGoodsBean.DataDTO re_goodsData) {
        if (re_goodsData != null) {
            if (!TextUtils.isEmpty(re_goodsData.getCoverPicture())) {
                // The cover picture field can hold several entries. splitToList breaks it up and
                // only the first entry is loaded into goodsIv.
                List<String> list = AppUtils.getInstance().splitToList(re_goodsData.getCoverPicture());
                GlideEngine.getInstance().loadImage(this, list.get(0), R.drawable.bg_zw_item, goodsIv);
            }
            goodsTitleTv.setText(re_goodsData.getTitle() + re_subjectStr);
            // The quantity is always shown as x1.
            goodsCountTv.setText("x" + 1);
        }
    }


    @OnClick({R.id.tt_back_iv, R.id.goods_more_iv, R.id.one_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.goods_more_iv:
                finish();
                // Closes this screen and the goods-details and payment screens tracked by the app
                // manager, then opens a fresh goods details for the same coding, so only one
                // goods-details screen ends up on top.
                ActivityUtils.getAppManager().finishActivity(PointsGoodsDetailsActivity.class);
                ActivityUtils.getAppManager().finishActivity(PointsPaymentActivity.class);
                PointsGoodsDetailsActivity.actionStart(this, re_goodsData.getCoding(), "0");
                break;
            case R.id.one_tv:
                // Without an order there is nothing to open, so the click is ignored and the
                // screen stays open.
                if (re_orderData != null) {
                    finish();
                    // Passes the same id and orderId pair that request 174 used.
                    PointsOrderDetailsActivity.actionStart(this, re_orderData.getId(), re_orderData.getOrderId());
                }
                break;
        }
    }
}
