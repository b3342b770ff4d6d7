/*
 * Shows the details of one points-mall order, identified by the "id" and "orderId" extras that
 * actionStart puts on the Intent. initData sends request 174 with those values, and onResponse
 * passes a reply whose code is "200" to dealView, which fills the views and keeps the goods
 * coding. onBindClick handles the clicks: back closes the screen, one_tv returns to the points
 * mall through CommonUtils, and the more icon opens the goods details for the kept coding. Replies
 * with any other code, and errors, leave the views as the layout set them.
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
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.points.bean.PointsGoodsOrderBean;
import com.zk.wangxiao.points.bean.PointsModel;

import java.util.List;

public class PointsOrderDetailsActivity extends BaseActivity<NetPresenter, PointsModel> {
    private String re_id;
    private String re_orderId;
    /**
     * Set only by dealView, so the goods-details click passes null until a successful reply has
     * arrived.
     */
    private String coding;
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
    @BindView(R.id.one_tv)
    TextViewZj oneTv;
    @BindView(R.id.goods_more_iv)
    ImageView goodsMoreIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_order_details;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }

    /**
     * These extra keys must match the ones read in initData.
     */
    public static void actionStart(Context context, String id, String orderId) {
        Intent intent = new Intent(context, PointsOrderDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            re_orderId = getIntent().getStringExtra("orderId");
        }
        // An absent extra comes back from getStringExtra as null, and that null is sent with the
        // request.
        mPresenter.getData(174, re_id, re_orderId);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("订单详情");
    }

    @OnClick({R.id.one_tv, R.id.tt_back_iv, R.id.goods_more_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.one_tv:
                CommonUtils.getInstance().backToPointsMall(this);
                break;
            case R.id.goods_more_iv://商品详情
                // Passes "0" as the points argument, where PointsMallFragment passes the user's
                // total from its host activity.
                PointsGoodsDetailsActivity.actionStart(this, coding, "0");
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 174) {
            PointsGoodsOrderBean bean = (PointsGoodsOrderBean) t[0];
            // With the literal on the left, a null code counts as failure instead of throwing.
            if ("200".equals(bean.getCode())) {
                dealView(bean.getData());
            }
        }
    }

    private void dealView(PointsGoodsOrderBean.DataDTO data) {
        if (!TextUtils.isEmpty(data.getCoverPicture())){
            // The cover field is split into a list, and only the first entry is loaded into the
            // image view.
            List<String> stringList = AppUtils.getInstance().splitToList(data.getCoverPicture());
            GlideEngine.getInstance().loadImage(this, stringList.get(0), goodsIv);
        }
        coding = data.getCoding();
        goodsTitleTv.setText(data.getTitle());
        // The quantity is always shown as one.
        goodsCountTv.setText("x1");
        // Type "1" orders make the freight, delivery and tracking rows visible and fill them; any
        // other type fills only amount, order number and time, and the other rows keep the
        // visibility the layout gives them.
        if ("1".equals(data.getType())) {
            orderGoods2Rl.setVisibility(View.VISIBLE);
            orderGoods5Rl.setVisibility(View.VISIBLE);
            orderGoods6Rl.setVisibility(View.VISIBLE);
            // Concatenating with "" hands setText a String whatever type the getter returns; for
            // example, a freight of 8 shows as "8元".
            jeTv.setText("" + data.getScoreTrade());//金额
            yfTv.setText("" + data.getFreight() + "元");//运费
            ddTv.setText(data.getGoodid());//订单编号
            sjTv.setText(data.getCreateTime());//时间
            psTv.setText(data.getSendareatype());//配送方式
            kdTv.setText(data.getSendid());//快递单号
        }else {
            jeTv.setText("" + data.getScoreTrade());//金额
            ddTv.setText(data.getGoodid());//订单编号
            sjTv.setText(data.getCreateTime());//时间
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

}
