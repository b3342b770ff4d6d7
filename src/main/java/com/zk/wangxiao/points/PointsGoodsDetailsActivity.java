/*
 * Shows one points-exchange item and starts its exchange. initData reads the item id and a
 * starting score from the intent, embeds a CourseOneFragment and requests the item through 175,
 * while onResume asks for the current score through 176 every time the screen comes back. Both
 * replies lead to dealBtnState, which shows the exchange button only when the score covers the
 * price. Type "0" items are confirmed in a dialog and submitted as request 179, going through
 * PointsSpecPop first when they have several specs; other types go to PointsPaymentActivity. A
 * successful 179 opens ExchangeDetailsActivity.
 */
package com.zk.wangxiao.points;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.CourseOneFragment;
import com.zk.wangxiao.points.bean.PointsAllBean;
import com.zk.wangxiao.points.bean.PointsGetGoodsBean;
import com.zk.wangxiao.points.bean.PointsGoodsBean;
import com.zk.wangxiao.points.bean.PointsModel;
import com.zk.wangxiao.points.bean.SpecNeedPointsBean;
import com.zk.wangxiao.points.view.PointsSpecPop;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsGoodsDetailsActivity extends BaseActivity<NetPresenter, PointsModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.has_points_num_tv)
    TextView hasPointsNumTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.banner_count_tv)
    TextViewZj bannerCountTv;
    @BindView(R.id.points_tv)
    TextView pointsTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.goods_tips_tv)
    TextView goodsTipsTv;
    @BindView(R.id.need_points_tv)
    TextView needPointsTv;
    @BindView(R.id.exchange_num_tv)
    TextView exchangeNumTv;
    @BindView(R.id.one_tv)
    TextViewZj oneTv;
    @BindView(R.id.two_tv)
    TextViewZj twoTv;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bg_msg_iv)
    ImageView bgMsgIv;


    private String re_id;
    /**
     * Starts as the intent's "score" extra and is replaced by each successful 176 reply;
     * dealBtnState compares the price against it.
     */
    private String re_totalScore;
    private Dialog dialog;

    private List<String> imgs = new ArrayList<>();
    /**
     * Spec choices that submit sends: set from the only spec, or from the pop in mode 1, and
     * otherwise left as it was.
     */
    private SpecNeedPointsBean needListBean;
    private PointsGoodsBean goodsBean;
    /**
     * Bracketed spec names built by submit and passed to ExchangeDetailsActivity when 179
     * succeeds.
     */
    private String subjectsStr;
    private PointsSpecPop specPop;
    /**
     * Created with the activity, so dealView can hand it the description once initData has added
     * it to fl_layout.
     */
    private CourseOneFragment courseOneFragment = new CourseOneFragment();


    /**
     * score is passed as a string and shown as-is until the 176 reply replaces it.
     */
    public static void actionStart(Context context, String id,String score) {
        Intent intent = new Intent(context, PointsGoodsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("score", score);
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
    protected int getLayoutId() {
        return R.layout.activity_points_goods_details;
    }


    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            re_totalScore = getIntent().getStringExtra("score");
        }
        hasPointsNumTv.setText("当前积分 "+re_totalScore);
        AppUtils.addFragmentToActivity(getSupportFragmentManager(), courseOneFragment, R.id.fl_layout);
        mPresenter.getData(175, re_id);
    }

    @Override
    protected void initListener() {
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the imgs field at call time, so it follows the list set by dealView; for
                // example, the third of 5 images shows "3/5".
                bannerCountTv.setText((position + 1) + "/" + imgs.size());
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 175:
                goodsBean = (PointsGoodsBean) t[0];
                if ("200".equals(goodsBean.getCode())) {
                    dealView(goodsBean.getData());
                } else {
                    showLongToast(goodsBean.getMsg());
                }
                break;
            case 176:
                PointsAllBean bean = ((PointsAllBean) t[0]);
                if ("200".equals(bean.getCode())) {
                    re_totalScore = "" + bean.getData().getScoreResidue();
                    hasPointsNumTv.setText("当前积分 "+re_totalScore);
                    // 176 may answer before 175; if the item is not loaded yet, dealView sets the
                    // button state later using this updated score.
                    if (goodsBean != null && goodsBean.getData() != null) {
                        dealBtnState("" + goodsBean.getData().getScoreTrade());
                    }
                }
                break;
            case 179://提交兑换
                PointsGetGoodsBean mBean = ((PointsGetGoodsBean) t[0]);
                if ("200".equals(mBean.getCode())) {
                    // goodsBean is the item loaded by 175, and subjectsStr holds the names built
                    // by submit just before this request.
                    ExchangeDetailsActivity.actionStart(this,goodsBean.getData(),mBean.getData(),subjectsStr);
                }else {
                    showLongToast(mBean.getMsg());
                }
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, such as coming back from TaskCenterActivity or
        // PointsPaymentActivity, so the score and button state follow the latest balance.
        mPresenter.getData(176);
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    private void dealView(PointsGoodsBean.DataDTO data) {
        // Cover pictures arrive as one string that AppUtils splits into image addresses; the same
        // list feeds both the banner and its counter.
        imgs = AppUtils.getInstance().splitToList(data.getCoverPicture());
        banner.setDatas(imgs);
        banner.setAdapter(new BannerImageAdapter<String>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                GlideEngine.getInstance().loadImage(PointsGoodsDetailsActivity.this, data, holder.imageView);
            }
        });
        bannerCountTv.setText("1/" + imgs.size());
        nameTv.setText(data.getTitle());
        // An empty sale count is shown as 0.
        exchangeNumTv.setText("已兑 " + (TextUtils.isEmpty(data.getSaleNum()) ? "0" : data.getSaleNum()));
        pointsTv.setText("" + data.getScoreTrade());
        // Only type "1" gets the shipping tip; every other type gets the no-return tip for
        // non-physical goods.
        if ("1".equals(data.getType())) {
            goodsTipsTv.setText("偏远地区不包邮，非质量问题不退不换");
        } else {
            goodsTipsTv.setText("非实体产品兑换后不退不换");
        }
        courseOneFragment.setWebView(data.getDescription());

        needPointsTv.setText("" + data.getScoreTrade());
        dealBtnState("" + data.getScoreTrade());

    }

    private void dealBtnState(String scoreTrade) {
        // Both values are parsed as doubles. For example, price "500" against score "300" hides
        // oneTv, shows twoTv and adds the shortage note, while equal values keep the exchange
        // button.
        if (AppUtils.getInstance().stToNumDou(scoreTrade) > AppUtils.getInstance().stToNumDou(re_totalScore)) {
            oneTv.setVisibility(View.GONE);
            twoTv.setVisibility(View.VISIBLE);
            hasPointsNumTv.setText("积分不足，当前积分 "+re_totalScore);
        }else {
            oneTv.setVisibility(View.VISIBLE);
            twoTv.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tt_back_iv, R.id.one_tv, R.id.two_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.one_tv:
                if (goodsBean != null && goodsBean.getData() != null) {
                    // Type "0" items are confirmed in a dialog and submitted from this screen;
                    // other types go to PointsPaymentActivity.
                    if ("0".equals(goodsBean.getData().getType())) {
                        if (goodsBean.getData().getSkuInfo().size() > 1) {//多规格
                            showSpecPop(1);
                        } else {//兑换虚拟产品
                            // 单规格时用唯一规格作为提交数据
                            if (!goodsBean.getData().getSkuInfo().isEmpty()) {
                                // The only spec is wrapped as a one-entry list, so submit sends
                                // the same shape as a choice made in the pop.
                                List<SpecNeedPointsBean.DataDTO> list = new ArrayList<>();
                                PointsGoodsBean.DataDTO.SkuInfoDTO mDto = goodsBean.getData().getSkuInfo().get(0);
                                list.add(new SpecNeedPointsBean.DataDTO(mDto.getId(), mDto.getScoreTrade(), mDto.getTitle()));
                                needListBean = new SpecNeedPointsBean(mDto.getScoreTrade().toString(), list);
                            }
                            //积分兑换价格
                            showExchangeDialog("" + goodsBean.getData().getScoreTrade());
                        }
                    } else {
                        // With no specs, the item is reported as taken off sale.
                        if (!goodsBean.getData().getSkuInfo().isEmpty()) {
                            if (goodsBean.getData().getSkuInfo().size() > 1) {//多规格
                                showSpecPop(2);
                            } else {
                                List<SpecNeedPointsBean.DataDTO> list = new ArrayList<>();
                                PointsGoodsBean.DataDTO.SkuInfoDTO mDto = goodsBean.getData().getSkuInfo().get(0);
                                list.add(new SpecNeedPointsBean.DataDTO(mDto.getId(), mDto.getScoreTrade(), mDto.getTitle()));
                                // The only spec goes straight to payment, priced at its own score.
                                PointsPaymentActivity.actionStart(this, goodsBean.getData(),new SpecNeedPointsBean(mDto.getScoreTrade().toString(), list));
                            }
                        } else {
                            showLongToast("该商品已下架");
                        }
                    }
                }
                break;
            case R.id.two_tv:
                // twoTv is visible only when points fall short, and it leads to
                // TaskCenterActivity.
                ActivityUtils.jumpToActivity(this, TaskCenterActivity.class, null);
                break;

            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    private void showSpecPop(int type) {
        // Users who are not logged in are sent to login, and no pop is shown.
        if (!IconJumpUtils.getInstance().isLogin(this)) {
            IconJumpUtils.getInstance().jumpToLogin(this);
            return;
        }
        specPop = new PointsSpecPop(this);
        // The pop receives oneTv, the item title, the current score, the item price and the spec
        // list.
        specPop.show(oneTv, goodsBean.getData().getTitle(), re_totalScore, "" + goodsBean.getData().getScoreTrade(), goodsBean.getData().getSkuInfo(), new PointsSpecPop.OnBottomClickListener() {
            @Override
            public void onBottomClick(SpecNeedPointsBean needBean) {
                if (needBean == null) return;
                // Skips the tap when AppUtils.isCanClick(2000) returns false.
                if (!AppUtils.isCanClick(2000)) return;
                // type is the mode passed to showSpecPop: 1 keeps the choice for submit and
                // confirms its total, while 2 goes to payment.
                if (type == 1) {
                    needListBean = needBean;
                    specPop.dismiss();
                    showExchangeDialog(needListBean.getTotalPoints());
                } else if (type == 2) {
                    specPop.dismiss();
                    PointsPaymentActivity.actionStart(PointsGoodsDetailsActivity.this, goodsBean.getData(),needBean);
                }
            }

            @Override
            public void showToastTips(String st) {
                showLongToast(st);
            }
        });
    }

    /**
     * 虚拟产品兑换前的积分确认弹窗
     */
    private void showExchangeDialog(String totalPoints) {
        // The returned dialog is kept in dialog; cancel does nothing, and confirm submits after
        // the same click guard.
        dialog = DialogUtils.showPointExchangeGoods(this, totalPoints, new DialogUtils.ConfirmClick() {
            @Override
            public void cancel() {

            }

            @Override
            public void okClick() {
                if (!AppUtils.isCanClick(2000)) return;
                submit();
            }
        });
    }

    /**
     * Builds the 179 request from the item's coding plus one map per chosen spec, along with the
     * bracketed spec names. When needListBean is null, the loop is skipped and ids is an empty
     * list.
     */
    private void submit() {
        subjectsStr = "";
        StringBuilder opinionSb = new StringBuilder();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("goodCoding", goodsBean.getData().getCoding());

        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; needListBean != null && i < needListBean.getData().size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.entrySet().removeIf((entry -> TextUtils.isEmpty((String) entry.getValue())));
            map.put("id", needListBean.getData().get(i).getId());
            // scoreTrade is sent as a string.
            map.put("scoreTrade", "" + needListBean.getData().get(i).getScoreTrade());
            map.put("subjectName", needListBean.getData().get(i).getSubjectName());
            opinionSb.append(needListBean.getData().get(i).getSubjectName()).append("、");
            list.add(map);
        }

        // Drops the trailing separator and wraps the names in brackets; for example, specs A1 and
        // B2 give "A1、B2、", then "【A1、B2】".
        if (opinionSb.length() > 2) {
            subjectsStr = opinionSb.substring(0, opinionSb.length() - 1);
            subjectsStr = "【" + subjectsStr + "】";
        }
        requestMap.put("ids", list);
        mPresenter.getData(179, requestMap);
    }

}
