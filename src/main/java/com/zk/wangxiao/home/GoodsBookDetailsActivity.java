/*
 * Shows the detail page of a points-mall item and runs its exchange flow. initData reads the item
 * id, adds a CourseOneFragment to fl_layout, and requests the details (216). dealView then fills
 * the banner, title, sales count and price, and hands the description to the fragment. The
 * exchange path runs from showSpecPop (login check and spec choice) to showExchangeDialog
 * (confirm) to submit, which sends request 179. On success, ExchangeDetailsActivity opens with the
 * stored item data, the result and the subject label. goodsBean, needListBean and subjectsStr are
 * shared state set along this path and read by later steps.
 */
package com.zk.wangxiao.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.CourseOneFragment;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.points.ExchangeDetailsActivity;
import com.zk.wangxiao.points.PointsPaymentActivity;
import com.zk.wangxiao.points.bean.PointsGetGoodsBean;
import com.zk.wangxiao.points.bean.PointsGoodsBean;
import com.zk.wangxiao.points.bean.SpecNeedPointsBean;
import com.zk.wangxiao.points.view.PointsSpecPop;
import com.zk.wangxiao.shop.ShoppingCartActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsBookDetailsActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.exchange_num_tv)
    TextView exchangeNumTv;
    @BindView(R.id.points_tv)
    TextView pointsTv;
    @BindView(R.id.banner_count_tv)
    TextViewZj bannerCountTv;
    @BindView(R.id.one_tv)
    TextViewZj oneTv;
    @BindView(R.id.two_tv)
    TextViewZj twoTv;
    @BindView(R.id.kefu_ll)
    LinearLayout kefuLl;
    @BindView(R.id.gwc_ll)
    LinearLayout gwcLl;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    /**
     * Banner image URLs, replaced on each details response. Its size is the denominator of the
     * page counter.
     */
    private List<String> imgs = new ArrayList<>();
    private String re_id;
    private Dialog dialog;
    private PointsSpecPop specPop;
    private String re_totalScore;//兑换需要的积分
    /**
     * Details response kept for the spec popup, submit and the 179 success handler, which all read
     * its data.
     */
    private PointsGoodsBean goodsBean;
    /**
     * Created with the activity and added to fl_layout in initData.
     */
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    /**
     * Selection saved when the spec popup is opened in mode 1. submit builds its request list from
     * it.
     */
    private SpecNeedPointsBean needListBean;
    /**
     * Built in submit and passed on to ExchangeDetailsActivity after a successful exchange.
     */
    private String subjectsStr;//科目

    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, GoodsBookDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_book_details;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
        }
        // The fragment is added before the details request, so it is in place when dealView gives
        // it the description.
        AppUtils.addFragmentToActivity(getSupportFragmentManager(), courseOneFragment, R.id.fl_layout);
        mPresenter.getData(216, re_id);
    }

    @Override
    protected void initListener() {
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are 0-based but shown 1-based. For example, position 2 of 5
                // images shows "3/5".
                bannerCountTv.setText((position + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 216://商品详情
                goodsBean = (PointsGoodsBean) t[0];
                // Comparing from the literal avoids a NullPointerException when the code is null.
                if ("200".equals(goodsBean.getCode())) {
                    dealView(goodsBean.getData());
                } else {
                    showLongToast(goodsBean.getMsg());
                }
                break;
            case 179://兑换接口
                PointsGetGoodsBean tBean = (PointsGetGoodsBean) t[0];
                if ("200".equals(tBean.getCode())) {
                    // goodsBean here is the one stored by response 216; subjectsStr is the label
                    // submit just built.
                    ExchangeDetailsActivity.actionStart(this, goodsBean.getData(), tBean.getData(),subjectsStr);
                } else {
                    showLongToast(tBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    private void dealView(PointsGoodsBean.DataDTO data) {
        // The banner gets the new list and an adapter that loads each URL with GlideEngine.
        imgs = AppUtils.getInstance().splitToList(data.getCoverPicture());
        banner.setDatas(imgs);
        banner.setAdapter(new BannerImageAdapter<String>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                GlideEngine.getInstance().loadImage(GoodsBookDetailsActivity.this, data, holder.imageView);
            }
        });
        bannerCountTv.setText("1/" + imgs.size());
        nameTv.setText(data.getTitle());
        // A null or empty sale count shows as 0.
        exchangeNumTv.setText("已售 " + (TextUtils.isEmpty(data.getSaleNum()) ? "0" : data.getSaleNum()));
        pointsTv.setText("￥" + data.getScoreTrade());

        courseOneFragment.setWebView(data.getDescription());
    }

    @OnClick({R.id.tt_back_iv, R.id.one_tv, R.id.two_tv, R.id.kefu_ll, R.id.gwc_ll})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.kefu_ll:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.gwc_ll:
                ShoppingCartActivity.actionStart(this, "");
                break;
        }
    }

    private void showSpecPop(int type) {
        // Users who are not logged in are sent to login, and no popup opens.
        if (!IconJumpUtils.getInstance().isLogin(this)) {
            IconJumpUtils.getInstance().jumpToLogin(this);
            return;
        }
        specPop = new PointsSpecPop(this);
        // The popup is anchored on oneTv. Mode 1 keeps the selection and asks for exchange
        // confirmation, while mode 2 goes straight to PointsPaymentActivity with the selection.
        specPop.show(oneTv, goodsBean.getData().getTitle(), re_totalScore, goodsBean.getData().getScoreTrade() + "", goodsBean.getData().getSkuInfo(), new PointsSpecPop.OnBottomClickListener() {
            @Override
            public void onBottomClick(SpecNeedPointsBean needBean) {
                // A null selection is ignored, and each action also needs
                // AppUtils.isCanClick(2000) to pass.
                if (needBean != null && AppUtils.isCanClick(2000)) {
                    if (type == 1) {
                        needListBean = needBean;
                        specPop.dismiss();
                        showExchangeDialog(needListBean.getTotalPoints());
                    } else if (type == 2) {
                        specPop.dismiss();
                        PointsPaymentActivity.actionStart(GoodsBookDetailsActivity.this, goodsBean.getData(), needBean);
                    }
                }
            }

            @Override
            public void showToastTips(String st) {
                showLongToast(st);
            }
        });
    }

    private void showExchangeDialog(String totalPoints) {
        dialog = DialogUtils.showPointExchangeGoods(this, totalPoints, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                // The same isCanClick(2000) check guards the confirm button before submit runs.
                if (AppUtils.isCanClick(2000)) {
                    submit();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 提交礼品兑换
     */
    private void submit() {
        // Reset first so a label from an earlier exchange cannot carry over.
        subjectsStr = "";
        StringBuilder builder = new StringBuilder();
        Map<String, Object> map = new HashMap<>();
        map.put("goodCoding", goodsBean.getData().getCoding());//商品编码
        List<Map> list = new ArrayList<>();
        // Each selected item becomes one map with id, scoreTrade and subjectName. Entries with
        // empty values are removed before the map is added to ids.
        for (int i = 0; i < needListBean.getData().size(); i++) {
            Map map1 = new HashMap();
            map1.put("id", needListBean.getData().get(i).getId());
            map1.put("scoreTrade", needListBean.getData().get(i).getScoreTrade() + "");
            map1.put("subjectName", needListBean.getData().get(i).getSubjectName());//课程名称
            map1.entrySet().removeIf(e -> TextUtils.isEmpty((String) ((Map.Entry) e).getValue()));
            // Every subject name is followed by the separator "、", including the last one.
            builder.append(needListBean.getData().get(i).getSubjectName()).append("、");
            list.add(map1);
        }
        // The trailing separator is cut and the result bracketed. For example, names "Math" and
        // "Art" give "Math、Art、", then "【Math、Art】". A single one-character name makes a length-2
        // builder, which gets no label.
        if (builder.length() > 2) {
            subjectsStr = builder.substring(0, builder.length() - 1);
            subjectsStr = "【" + subjectsStr + "】";
        }
        map.put("ids", list);
        // The reply is handled in onResponse case 179.
        mPresenter.getData(179, map);
    }
}
