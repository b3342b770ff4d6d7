/*
 * Shows the status of one after-sales request (a refund, class change, delay or manager change)
 * and lets the user cancel it or sign a refund agreement. initView reads the type and the two
 * beans from the launch Intent, then requests a reason dictionary (api 182) and the request detail
 * (api 194). onResponse renders the detail through dealRefundView for type 4 or dealView for the
 * other types. Either the detail or the dictionary fills the reason label, whichever arrives
 * second. Signing runs as a chain: xy_go_tv opens the agreement through launcher, and RESULT_OK
 * shows the signature popup; dismissing the popup fetches upload credentials (api 21), uploads the
 * local image, submits its URL (api 187) and reloads the detail. The fields requestBean,
 * detailsData, refundId and refundOrderId carry server data between these callbacks and the click
 * handlers.
 */
package com.zk.wangxiao.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.course.QianMingActivity;
import com.zk.wangxiao.course.view.QianMingPop;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.bean.AfterSalesDetailsBean;
import com.zk.wangxiao.my.bean.OrderListAfterSalesBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.questionbank.bean.TypeDTO;
import com.zk.wangxiao.view.DialogUtils;
import com.zk.wangxiao.view.ShowPdfActivity;

import java.util.List;

/**
 * 新版售后详情
 */
public class Refund2DetailsActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.title_progress_tv)
    TextView titleProgressTv;
    @BindView(R.id.title_time_tv)
    TextView titleTimeTv;
    @BindView(R.id.bh_tv)
    TextView bhTv;
    @BindView(R.id.in_top_tv)
    TextView inTopTv;
    //进度条
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.rl1)
    RelativeLayout rl1;

    /**
     * rl1 to rl4 form a four-step progress track; a status marks a step as reached by swapping its
     * circle drawable and bolding its label, and dealView hides steps 2 and 3 for a cancelled
     * request.
     */
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.rl2)
    RelativeLayout rl2;

    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_3_1)
    TextView tv31;
    @BindView(R.id.tv_3_2)
    TextView tv32;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv_4_1)
    TextView tv41;
    @BindView(R.id.tv_4_2)
    TextView tv42;
    @BindView(R.id.rl4)
    RelativeLayout rl4;

    //中部数据
    @BindView(R.id.mid_ll)
    LinearLayout midLl;
    @BindView(R.id.price_1_tv)
    TextView price1Tv;
    @BindView(R.id.price_2_tv)
    TextView price2Tv;
    @BindView(R.id.price_3_tv)
    TextView price3Tv;
    @BindView(R.id.t_reason_tv)
    TextView tReasonTv;
    @BindView(R.id.sk1_tv)
    TextView sk1Tv;
    @BindView(R.id.sk2_tv)
    TextView sk2Tv;
    @BindView(R.id.sk3_tv)
    TextView sk3Tv;
    @BindView(R.id.sk4_tv)
    TextView sk4Tv;

    @BindView(R.id.in_type_tv)
    TextView inTypeTv;
    @BindView(R.id.in_name_tv)
    TextView inNameTv;
    @BindView(R.id.in_sku_iv)
    ShapeableImageView inSkuIv;
    @BindView(R.id.sq_je_tv)
    TextView sqJeTv;
    @BindView(R.id.sq_sj_tv)
    TextView sqSjTv;
    @BindView(R.id.tyy_tv)
    TextView tyyTv;
    /**
     * Agreement link rows, shown by dealView only when the request type is "0" and the status is
     * "1", "2", "3" or "4".
     */
    @BindView(R.id.xy1_1_ll)
    LinearLayout xy11Ll;
    @BindView(R.id.xy1_1)
    TextView xy11;
    @BindView(R.id.xy2_1_ll)
    LinearLayout xy21Ll;
    @BindView(R.id.xy2_1)
    TextView xy21;

    /**
     * Made visible only when the status is "5"; clicking it asks for confirmation and then sends
     * api 160 with refundId.
     */
    @BindView(R.id.btn_one_tv)
    TextViewZj btnOneTv;//取消申请
    @BindView(R.id.btn_two_tv)
    TextViewZj btnTwoTv;//联系客服
    @BindView(R.id.jj_ly_tv)
    TextView jjLyTv;

    /**
     * Signing prompt row, shown by dealView only for a type "0" request in status "4", in place of
     * the progress title.
     */
    @BindView(R.id.xy_top_ll)
    LinearLayout xyTopLl;
    /**
     * Refund amount header, made visible only by dealRefundView, so only the type 4 path shows it.
     */
    @BindView(R.id.progress_top_price_rl)
    RelativeLayout progressTopPriceRl;
    @BindView(R.id.top_xy_1_tv)
    TextView topXy1Tv;
    @BindView(R.id.xy_go_tv)
    TextViewZj xyGoTv;
    @BindView(R.id.c_je_t_tv)
    TextView cJeTTv;
    @BindView(R.id.c_je_tv)
    TextView cJeTv;
    /**
     * Reason dictionary parsed from the api 182 response; it stays null until that response
     * arrives and maps a request's getRefundremarks value to a display label.
     */
    private List<TypeDTO> listType;
    /**
     * Kept so onPause can dismiss the cancel-confirmation dialog if it is still open.
     */
    private Dialog dialog;
    /**
     * Read from the "type" extra, defaulting to 0 (refund) when absent; the code also gives the
     * value 4 its own rendering path.
     */
    private int re_type;//0-退款 1-调班，2-延期，3-换管
    /**
     * Optional product info; when it is null the product header keeps its layout defaults.
     */
    private RefundOrderJumpBean re_date;
    private OrderListAfterSalesBean.DataDTOX.DataDTO re_salesBean;
    /**
     * Both are registered from initData through initLauncher, because registerForActivityResult
     * must be called before the activity is started; the later null checks only re-register
     * lazily.
     */
    private ActivityResultLauncher<Intent> launcher, launcherQm;
    private QianMingPop qianMingPop;
    /**
     * Set from api 194 for every type except 4; the agreement clicks and the reload after api 187
     * read it, so for type 4 those clicks do nothing.
     */
    private AfterSalesDetailsBean.DataDTO requestBean;//所有类型的请求数据
    /**
     * Set only on the type 4 path and used there to fill the reason label once the dictionary
     * arrives.
     */
    private AfterSalesDetailsBean.DataDTO detailsData;//退款请求数据
    /**
     * Empty until the detail arrives; the cancel button only becomes visible after a detail
     * response, and by then this holds the id sent with api 160.
     */
    private String refundId = "";//售后ID
    /**
     * Set only on the non-type-4 path; it is the first argument of the api 187 signature
     * submission.
     */
    private String refundOrderId = "";//订单ID

    /**
     * @param type       这是传入的类型
     * @param orderData  申请商品的信息
     * @param SalesClaim 售后数据
     */
    public static void actionStart(Context context, int type, RefundOrderJumpBean orderData, OrderListAfterSalesBean.DataDTOX.DataDTO SalesClaim) {
        // The extras go in under the keys "type", "JumpBean" and "SalesBean", the same keys that
        // initView reads back.
        Intent intent = new Intent(context, Refund2DetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("JumpBean", orderData);
        intent.putExtra("SalesBean", SalesClaim);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund2_progress;
    }

    @Override
    protected void initView() {
        // Pads the title bar so it clears the status bar.
        StatusBarUtils.setPaddingSmart(this, titleView);
        if (getIntent() != null) {
            // The "SalesBean" extra is required, because both api 194 calls below dereference
            // re_salesBean.
            re_type = getIntent().getIntExtra("type", 0);
            re_date = getIntent().getParcelableExtra("JumpBean");
            re_salesBean = getIntent().getParcelableExtra("SalesBean");
        }
        // Each request type picks its own dictionary key and title. For example, re_type 2
        // requests "class_delay_reason" and sets the delay title, while any other value, including
        // 4, falls through to the refund key.
        if (re_type == 1) {
            mPresenter.getData(182, "class_replace_reason");//调班
            ttTitleTv.setText("班课更换详情");
        } else if (re_type == 2) {
            mPresenter.getData(182, "class_delay_reason");//延期
            ttTitleTv.setText("班课延期详情");
        } else if (re_type == 3) {
            mPresenter.getData(182, "replace_manager_reason");//换管
            ttTitleTv.setText("更换学管详情");
        } else {
            mPresenter.getData(182, "refund_remarks_study");//退款
            ttTitleTv.setText("班课退订详情");
        }
        // The product header is filled only when the caller supplied product info.
        if (re_date != null) {
            inTopTv.setVisibility(View.VISIBLE);
            inTypeTv.setText(re_date.getProductCategory());
            inNameTv.setText(re_date.getProductName());
            GlideEngine.getInstance().
                    loadImage(this, re_date.getIcon(), R.drawable.bg_zw_item, inSkuIv);
        }

        // Both branches send the same api 194 request with the after-sales id; they differ only in
        // the header text ("退款详情" for types 4 and 0, "班课信息" otherwise).
        if (re_type == 4) {
            inTopTv.setText("退款详情");
            mPresenter.getData(194, re_salesBean.getId());//退款
        } else {
            if (re_type == 0) {
                inTopTv.setText("退款详情");
            } else {
                inTopTv.setText("班课信息");
            }
            mPresenter.getData(194, re_salesBean.getId());//所有
        }

    }

    @Override
    protected void initData() {
        // initListener attaches listeners to qianMingPop without a null check, so it relies on the
        // popup being created here first.
        qianMingPop = new QianMingPop(this);
        initLauncher();
    }

    private void initLauncher() {
        if (launcher == null) {
            // Receives the return from the agreement viewer. Only RESULT_OK opens the signature
            // popup, anchored to xyGoTv; any other result leaves the screen unchanged.
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                int resultCode = result.getResultCode();
                LogUtils.getInstance().d("---launcher");
                if (resultCode == RESULT_OK) {
                    if (qianMingPop == null) {
                        qianMingPop = new QianMingPop(this);
                    }
                    qianMingPop.show(xyGoTv);
                }
            });
        }
        if (launcherQm == null) {
            // Receives the return from the full-screen signing page. RESULT_OK dismisses the
            // popup, and the popup's dismiss listener then starts the upload chain.
            launcherQm = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    LogUtils.getInstance().d("---launcherQm");
                    qianMingPop.dismiss();
                }
            });
        }

    }

    @Override
    protected void initListener() {
        // Any dismissal of the popup requests api 21, whose response uploads the image at
        // getQmLocalPath.
        qianMingPop.setOnDismissListener(() -> mPresenter.getData(21));
        // The popup's full-screen option opens the signing page in mode 1 through launcherQm, so
        // its result comes back to the callback registered above.
        qianMingPop.setOnFullClick(() -> {
            if (launcherQm == null) {
                initLauncher();
            }
            launcherQm.launch(QianMingActivity.actionStart(this, 1));
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] obj) {
        // Each case casts obj[0] to the bean type that the given api returns; the two startup
        // requests, 182 and 194, may answer in either order.
        switch (whichApi) {
            case 194://退款详情
                AfterSalesDetailsBean bean = (AfterSalesDetailsBean) obj[0];
                // A non-"200" detail response is ignored, so the views keep their layout defaults.
                if ("200".equals(bean.getCode())) {
                    // The type 4 path keeps only detailsData and refundId; the other types also
                    // keep refundOrderId, which the signature submission needs.
                    if (re_type == 4) {
                        if ("200".equals(bean.getCode())) {
                            detailsData = bean.getData();
                            dealRefundView(detailsData);
                            refundId = bean.getData().getId();
                        }
                    } else {
                        requestBean = bean.getData();
                        refundId = requestBean.getId();
                        refundOrderId = requestBean.getRefundOrderId();
                        dealView(bean.getData());
                    }

                }
                break;
            case 182:
                MainBean bean2 = (MainBean) obj[0];
                Gson gson2 = new Gson();
                // Serialises whatever getData returned back to JSON and parses it as
                // List<TypeDTO>, so the typed list does not depend on how MainBean declares its
                // data.
                listType = gson2.fromJson(gson2.toJson(bean2.getData()), new TypeToken<List<TypeDTO>>() {
                }.getType());
                // The label is set here only if the detail came first. If the dictionary came
                // first, detailsData is still null, and dealRefundView fills the label later from
                // listType. The empty-text check stops a second write.
                if (re_type == 4) {
                    if (detailsData != null && TextUtils.isEmpty(tyyTv.getText())) {
                        listType.stream().filter(dto -> dto.getValue().equals(detailsData.getRefundremarks())).findFirst().ifPresent(dto -> tyyTv.setText("退款原因：" + dto.getLabel()));
                    }
                } else {
                    // Refund requests label the text "退款原因"; all other types use "申请原因".
                    if (re_type == 0) {
                        if (TextUtils.isEmpty(tyyTv.getText())) {
                            if (requestBean != null) {
                                // The first dictionary entry whose value equals the request's
                                // remark code wins; if none matches, the label stays empty.
                                listType.stream().filter(dto -> dto.getValue().equals(requestBean.getRefundremarks())).findFirst().ifPresent(dto -> tyyTv.setText("退款原因：" + dto.getLabel()));
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(tyyTv.getText())) {
                            if (null != requestBean) {
                                listType.stream().filter(dto -> dto.getValue().equals(requestBean.getRefundremarks())).findFirst().ifPresent(dto -> tyyTv.setText("申请原因：" + dto.getLabel()));
                            }
                        }
                    }
                }

                break;
            // On success the screen closes after the toast; otherwise the server message is shown
            // and the screen stays.
            case 160://取消申请
                MainBean bean1 = (MainBean) obj[0];
                if ("200".equals(bean1.getCode())) {
                    showLongToast("取消成功");
                    finish();
                } else {
                    showLongToast(bean1.getMsg());
                }
                break;
            // The credentials initialise the upload helper, and then the fixed local image is
            // uploaded under the object name "<current millis>/<random 0–999999>.png". A non-"200"
            // response is ignored.
            case 21:
                OssBean ossBean = (OssBean) obj[0];
                if (ossBean.getCode().equals("200")) {
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String url) {
                            // Submits the uploaded URL against refundOrderId and then deletes the
                            // local image.
                            mPresenter.getData(187, refundOrderId, url);//提交签名
                            FileOperationUtils.deleteFile(getQmLocalPath());
                        }

                        @Override
                        public void Fail() {
                            // On failure the local image is kept, so tapping submit again can
                            // retry the upload.
                            showLongToast("请重新点击提交");
                        }
                    }, getQmLocalPath(), System.currentTimeMillis() + "/" + ((int) (Math.random() * 1000000)) + ".png");
                }
                break;
            // On success the detail is reloaded through api 194 so the new status is rendered.
            // requestBean is set at this point, because refundOrderId came from it.
            case 187://提交签名
                MainBean bean3 = (MainBean) obj[0];
                if (bean3.getCode().equals("200")) {
                    showLongToast("签名上传成功！");
                    mPresenter.getData(194, requestBean.getId());
                    FileOperationUtils.deleteFile(getQmLocalPath());
                } else {
                    showLongToast(bean3.getMsg());
                }
                break;
        }
    }

    /**
     * Renders the type 4 detail. The order number, amount, date and top price row are always
     * filled; the verify type then picks the title text and how far the track is marked: "5"
     * pending with the cancel button, "1" up to step 3, "2" up to step 4, "3" up to step 4 with
     * the rejected drawable and a reason, "6" cancelled. Any other value leaves the title texts
     * from the layout.
     */
    private void dealRefundView(AfterSalesDetailsBean.DataDTO detailsBean) {
        bhTv.setText("订单编号：" + detailsBean.getOrderId());
        sqJeTv.setVisibility(View.VISIBLE);
        // An empty amount hides the row; the text is still written, as "退款金额：￥" with nothing after
        // it.
        if (TextUtils.isEmpty(detailsBean.getRefundMoney())) {
            sqJeTv.setVisibility(View.GONE);
        }
        titleProgressTv.setVisibility(View.VISIBLE);
        sqJeTv.setText("退款金额：￥" + detailsBean.getRefundMoney());
        // Fills the reason only if the dictionary already arrived and the label is empty;
        // otherwise the api 182 handler does it.
        if (listType != null && TextUtils.isEmpty(tyyTv.getText())) {
            listType.stream().filter(dto1 -> dto1.getValue().equals(detailsBean.getRefundremarks()))
                    .findFirst().ifPresent(dto -> tyyTv.setText("退款原因：" + dto.getLabel()));
        }
        sqSjTv.setText("申请时间：" + detailsBean.getCreateTimeString());

        progressTopPriceRl.setVisibility(View.VISIBLE);
        cJeTv.setText("￥" + detailsBean.getRefundMoney());

        // Each status code below is compared as a string, so a null verify type matches no branch.
        if ("5".equals(detailsBean.getVerifyType())) {//申请中
            titleProgressTv.setText("申请受理中...");
            titleTimeTv.setText("您的申请正在排队受理中，约需三个工作日");
            btnOneTv.setVisibility(View.VISIBLE);
        } else if ("2".equals(detailsBean.getVerifyType())) {//已通过
            titleProgressTv.setText("申请已通过");
            titleTimeTv.setText("恭喜，您的申请已通过。");
            tv31.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setText("已通过");
            iv3.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv4.setImageResource(R.drawable.bg__refund_progress_circle_c);
        } else if ("3".equals(detailsBean.getVerifyType())) {//已拒绝
            titleProgressTv.setText("申请被拒");
            titleTimeTv.setText("您的申请由于不满足条件已被拒，如有疑问请联系客服。");
            tv21.setTypeface(Typeface.DEFAULT_BOLD);
            tv31.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setText("已拒绝");
            iv2.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv3.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv4.setImageResource(R.drawable.bg__refund_progress_circle_cf);

            if (!TextUtils.isEmpty(detailsBean.getRefundFailureReason())) {
                jjLyTv.setVisibility(View.VISIBLE);
                jjLyTv.setText("拒绝原因：" + detailsBean.getRefundFailureReason());
            }
        } else if ("6".equals(detailsBean.getVerifyType())) {//已取消
            titleProgressTv.setText("申请已取消");
            titleTimeTv.setText("您的申请已取消");
            tv41.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setText("已取消");
            iv4.setImageResource(R.drawable.bg__refund_progress_circle_cf);
        } else if ("1".equals(detailsBean.getVerifyType())) {//审批中
            titleProgressTv.setText("申请审批中...");
            titleTimeTv.setText("您的申请正在审批中，敬请耐心等待");
            iv3.setImageResource(R.drawable.bg__refund_progress_circle_c);
            tv31.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * 先处理展示
     */
    private void dealView(AfterSalesDetailsBean.DataDTO afterSalesDetailsBean) {
        // Renders every type except 4. Type "0" (refund) also gets the amount, the breakdown and
        // the signing row; other types get only the reason, under the "申请原因" prefix. The verify
        // type then picks the titles and the track marking.
        bhTv.setText("订单编号：" + afterSalesDetailsBean.getOrderId());
        if (afterSalesDetailsBean.getType().equals("0")) {
            sqJeTv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(afterSalesDetailsBean.getRefundMoney())) {
                sqJeTv.setVisibility(View.GONE);
            }
            sqJeTv.setText("退款金额：￥" + afterSalesDetailsBean.getRefundMoney());
            if (listType != null && TextUtils.isEmpty(tyyTv.getText())) {
                listType.stream().filter(dto1 -> dto1.getValue()
                        .equals(afterSalesDetailsBean.getRefundremarks())).findFirst().ifPresent(dto -> tyyTv.setText("退款原因：" + dto.getLabel()));
            }
            // The breakdown is hidden while pending ("5") or cancelled ("6"); for example, status
            // "4" gives midIsVis true.
            boolean midIsVis = !"5".equals(afterSalesDetailsBean.getVerifyType()) && !"6".equals(afterSalesDetailsBean.getVerifyType());
            showMidView(midIsVis, afterSalesDetailsBean);
            // In status "4" the progress title is hidden and the signing row takes its place.
            titleProgressTv.setVisibility("4".equals(afterSalesDetailsBean.getVerifyType()) ? View.GONE : View.VISIBLE);
            xyTopLl.setVisibility("4".equals(afterSalesDetailsBean.getVerifyType()) ? View.VISIBLE : View.GONE);
        } else {
            if (listType != null && TextUtils.isEmpty(tyyTv.getText())) {
                listType.stream().filter(dto1 -> dto1.getValue()
                        .equals(afterSalesDetailsBean.getRefundremarks())).findFirst().ifPresent(dto -> tyyTv.setText("申请原因：" + dto.getLabel()));
            }
            titleProgressTv.setVisibility(View.VISIBLE);
        }
        sqSjTv.setText("申请时间：" + afterSalesDetailsBean.getCreateTimeString());
        // The modify time is a fallback that is shown only when the status matches none of the
        // branches below, because each branch overwrites this text.
        titleTimeTv.setText(TextUtils.isEmpty(afterSalesDetailsBean.getModifyTimeString()) ?
                afterSalesDetailsBean.getCreateTimeString() : afterSalesDetailsBean.getModifyTimeString());
        if ("5".equals(afterSalesDetailsBean.getVerifyType())) {//申请中
            titleProgressTv.setText("申请受理中...");
            titleTimeTv.setText("您的申请正在排队受理中，约需三个工作日");
            if (afterSalesDetailsBean.getType().equals("0")) {
                rl2.setVisibility(View.VISIBLE);
            }
            btnOneTv.setVisibility(View.VISIBLE);
        } else if ("2".equals(afterSalesDetailsBean.getVerifyType())) {//已通过
            titleProgressTv.setText("申请已通过");
            titleTimeTv.setText("恭喜，您的申请已通过。");
            if (afterSalesDetailsBean.getType().equals("0")) {
                rl2.setVisibility(View.VISIBLE);
                xy11Ll.setVisibility(View.VISIBLE);
                xy21Ll.setVisibility(View.VISIBLE);
            }
            iv2.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv3.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv4.setImageResource(R.drawable.bg__refund_progress_circle_c);
            tv21.setTypeface(Typeface.DEFAULT_BOLD);
            tv31.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setText("已通过");
        } else if ("3".equals(afterSalesDetailsBean.getVerifyType())) {//已拒绝
            titleProgressTv.setText("申请被拒");
            titleTimeTv.setText("您的申请由于不满足条件已被拒，如有疑问请联系客服。");
            if (afterSalesDetailsBean.getType().equals("0")) {
                rl2.setVisibility(View.VISIBLE);
                xy11Ll.setVisibility(View.VISIBLE);
                xy21Ll.setVisibility(View.VISIBLE);
            }
            // This replaces the reason that showMidView wrote earlier with the rejection reason,
            // since showMidView already ran for this status.
            tReasonTv.setText(afterSalesDetailsBean.getRefundFailureReason());
            iv2.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv3.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv4.setImageResource(R.drawable.bg__refund_progress_circle_cf);
            tv21.setTypeface(Typeface.DEFAULT_BOLD);
            tv31.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setText("已拒绝");
            // Only the rejected state recolours the step 4 label, to red.
            tv41.setTextColor(ContextCompat.getColor(this, R.color.c_red_28));
            if (!TextUtils.isEmpty(afterSalesDetailsBean.getRefundFailureReason())) {
                jjLyTv.setVisibility(View.VISIBLE);
                jjLyTv.setText("拒绝原因：" + afterSalesDetailsBean.getRefundFailureReason());
            }
        } else if ("4".equals(afterSalesDetailsBean.getVerifyType())) {//合同待签
            titleTimeTv.setText("请仔细阅读协议条款，确认无误后请签字！");
            if (afterSalesDetailsBean.getType().equals("0")) {
                rl2.setVisibility(View.VISIBLE);
                xy11Ll.setVisibility(View.VISIBLE);
                xy21Ll.setVisibility(View.VISIBLE);
            }
            iv2.setImageResource(R.drawable.bg__refund_progress_circle_c);
            tv21.setTypeface(Typeface.DEFAULT_BOLD);
        } else if ("1".equals(afterSalesDetailsBean.getVerifyType())) {//审批中
            titleProgressTv.setText("申请审批中...");
            titleTimeTv.setText("您的申请正在审批中，敬请耐心等待");
            if (afterSalesDetailsBean.getType().equals("0")) {
                rl2.setVisibility(View.VISIBLE);
                xy11Ll.setVisibility(View.VISIBLE);
                xy21Ll.setVisibility(View.VISIBLE);
            }
            iv2.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv3.setImageResource(R.drawable.bg__refund_progress_circle_c);
            tv21.setTypeface(Typeface.DEFAULT_BOLD);
            tv31.setTypeface(Typeface.DEFAULT_BOLD);
        } else if ("6".equals(afterSalesDetailsBean.getVerifyType())) {//已取消
            // Hiding steps 2 and 3 makes the track go straight from step 1 to a cancelled step 4.
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            titleProgressTv.setText("申请已取消");
            titleTimeTv.setText("您的申请已取消");
            tv41.setTypeface(Typeface.DEFAULT_BOLD);
            tv41.setText("已取消");
            iv4.setImageResource(R.drawable.bg__refund_progress_circle_cf);
        }
    }

    /**
     * Fills the pay, deduction and refund amounts and the payee account fields by concatenating
     * each getter's value after its label prefix; when show is false, only the container is
     * hidden.
     */
    private void showMidView(boolean show, AfterSalesDetailsBean.DataDTO afterSalesDetailsBean) {
        if (show) {
            midLl.setVisibility(View.VISIBLE);
            price1Tv.setText("￥" + afterSalesDetailsBean.getPayMoney());
            price2Tv.setText("￥" + afterSalesDetailsBean.getDeduction());
            price3Tv.setText("￥" + afterSalesDetailsBean.getRefundMoney());
            tReasonTv.setText(afterSalesDetailsBean.getReason());
            sk1Tv.setText("账户名称：" + afterSalesDetailsBean.getAccountName());
            sk2Tv.setText("收款账号：" + afterSalesDetailsBean.getTransferNumber());
            sk3Tv.setText("开户行：" + afterSalesDetailsBean.getBankName());
            sk4Tv.setText("开户支行：" + afterSalesDetailsBean.getBranchBank());
        } else {
            midLl.setVisibility(View.GONE);
        }

    }

    /**
     * The upload in case 21 and both deletions use this same fixed path, so only one pending
     * signature image exists at a time.
     */
    private String getQmLocalPath() {
        return Constants.QM_FILEPATH + "/qm.png";
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.top_xy_1_tv, R.id.xy1_1,
            R.id.xy2_1, R.id.btn_one_tv, R.id.btn_two_tv, R.id.xy_go_tv})
    public void onBindClick(View v) {
        // The ids match the @OnClick list above; the agreement cases do nothing until requestBean
        // is loaded.
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.top_xy_1_tv:
            case R.id.xy1_1://班课购买协议
                if (requestBean != null) {
                    CommonUtils.getInstance().jumpXieYiAll(this, "中课购课协议", requestBean.getAgreementPdf());
                }
                break;
            case R.id.xy2_1://班课退款协议
                if (requestBean != null) {
                    CommonUtils.getInstance().jumpXieYiAll(this, "中课退款协议", requestBean.getRefundAgreementPdf());
                }
                break;
            case R.id.btn_one_tv://取消申请
                // Kept in the dialog field so onPause can dismiss it; only the confirm button
                // sends the cancel request.
                dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                        "确定要取消申请吗？", "取消", "确认", new DialogUtils.ConfirmClick() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void okClick() {
                                // Sends api 160 with the current after-sales id; the case 160
                                // response closes the screen on success.
                                mPresenter.getData(160, refundId);
                            }
                        });
                break;
            case R.id.btn_two_tv://联系客服
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.xy_go_tv://去签名
                // A URL containing ".pdf" anywhere opens the PDF viewer; any other URL is shown as
                // rich text. For example, ".../refund.pdf" goes to the viewer. Both are launched
                // through launcher, so a RESULT_OK return from either one opens the signature
                // popup.
                if (requestBean != null && !TextUtils.isEmpty(requestBean.getRefundAgreementPdf())) {
                    String refundAgPdf = requestBean.getRefundAgreementPdf();
                    if (refundAgPdf.contains(".pdf")) {
                        if (launcher == null) {
                            initLauncher();
                        }
                        launcher.launch(ShowPdfActivity.actionStart(this, "退款协议", refundAgPdf,
                                "", 1));
                    } else {
                        if (launcher == null) {
                            initLauncher();
                        }
                        launcher.launch(MyRichTextActivity.actionStart(this, "退款协议",
                                refundAgPdf, "", 1));
                    }
                } else {
                    showLongToast("协议为空！");
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the confirmation dialog so it does not outlive the paused window.
        DialogUtils.dismissDialog(dialog);
    }

    /**
     * Builds a centred, wrap-content tip dialog from a fresh layout each time. Close and OK only
     * dismiss it, the third button opens customer service, and the message ends in a tappable
     * rules link built by setStrStyle.
     */
    private void showTipDialog() {
        View viewTip = LayoutInflater.from(this).inflate(R.layout.dialog_refund_can_tips, null);
        Dialog dialogTip = new AlertDialog.Builder(this, R.style.MyDialogStyle).setView(viewTip).create();
        dialogTip.show();

        Window window = dialogTip.getWindow();
        window.setGravity(Gravity.CENTER);
        // Zeroing the decor view padding removes the window's default inset, so the dialog is
        // sized by its own layout.
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        viewTip.findViewById(R.id.close_iv).setOnClickListener(v -> dialogTip.dismiss());

        viewTip.findViewById(R.id.ok_tv).setOnClickListener(v -> dialogTip.dismiss());

        viewTip.findViewById(R.id.cancel_tv).setOnClickListener(v -> CommonUtils.getInstance().showBaiduKeFu(Refund2DetailsActivity.this));

        TextView tips_tv = viewTip.findViewById(R.id.tips_tv);
        SpannableStringBuilder spb1 = new SpannableStringBuilder();
        spb1.append("很抱歉，商品购买已超过72小时，无法申请退款。点击查看");
        SpannableStringBuilder spb2 = setStrStyle("《中课网校售后细则》", 1);
        spb1.append(spb2);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tips_tv.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击 获取焦点和链接
        tips_tv.append(spb1);
    }


    /**
     * Wraps the whole string in one MyClickableSpan. SPAN_INCLUSIVE_EXCLUSIVE means text inserted
     * at the start joins the span, while text appended after it does not.
     */
    private SpannableStringBuilder setStrStyle(String str, int type) {
        SpannableStringBuilder spb = new SpannableStringBuilder();
        spb.append(str);
        MyClickableSpan myClickableSpan = new MyClickableSpan();
        spb.setSpan(myClickableSpan, 0, spb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spb;
    }

    /**
     * Opens agreement page 5 when tapped, and draws the link text in blue with no underline.
     */
    class MyClickableSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            CommonUtils.getInstance().showAgreement(Refund2DetailsActivity.this, "中课网校售后细则", 5);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(Refund2DetailsActivity.this, R.color.c_blue_f0));
        }
    }

}
