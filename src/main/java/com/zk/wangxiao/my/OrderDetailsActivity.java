/*
 * Shows a single order, loaded by the id passed in the launch intent, and runs the payment,
 * cancel, logistics, agreement and refund-signing actions for it. Each onResume sends request 34,
 * and onResponse dispatches every reply by its integer id. The order reply is kept in detailsBean
 * and drawn by dealView. When the order has no pdfUrl, request 105 then decides whether the refund
 * button shows. Signing always ends in QianMingPop: its dismissal requests upload credentials
 * (21), the image is uploaded, and isTuifei routes the uploaded path to request 157 or 106.
 * Agreement viewers started through launcher return RESULT_OK to open either the ID dialog or the
 * pop.
 */
package com.zk.wangxiao.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.utils.TimeUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.course.PaymentActivity;
import com.zk.wangxiao.course.QianMingActivity;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.course.view.QianMingPop;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.bean.OrderDetailsBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;
import com.zk.wangxiao.my.bean.SendOrderVOListDTO;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;
import com.zk.wangxiao.view.H5UniversalActivity;
import com.zk.wangxiao.view.ShowPdfActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request goes through mPresenter.getData with an integer id as its first argument, and the
 * reply comes back to onResponse under that same id with the result bean in t61[0].
 */
public class OrderDetailsActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.sku_iv)
    ImageView skuIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.kf1_tv)
    TextView kf1Tv;
    @BindView(R.id.end_time_top_tv)
    TextView end_time_top_tv;
    @BindView(R.id.kf2_tv)
    TextViewZj kf2Tv;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;

    @BindView(R.id.real_price_tv)
    TextView realPriceTv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.sq_tv)
    TextView sqTv;
    @BindView(R.id.sq2_tv)
    TextViewZj sq2Tv;

    @BindView(R.id.bt_total_tv)
    TextView btTotalTv;
    @BindView(R.id.bt_discount_tv)
    TextView btDiscountTv;
    @BindView(R.id.bt_real_tv)
    TextView btRealTv;
    @BindView(R.id.bt_time_tv)
    TextView btTimeTv;

    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.tuifei_rl)
    RelativeLayout tuifeiRl;
    @BindView(R.id.bottom_two_tv)
    TextViewZj bottomTwoTv;
    @BindView(R.id.bottom_one_tv)
    TextViewZj bottomOneTv;
    @BindView(R.id.tips_two_tv)
    TextViewZj tipsTwoTv;
    @BindView(R.id.tips_one_tv)
    TextViewZj tipsOneTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tui_tips_tv)
    TextView tuiTipsTv;
    @BindView(R.id.ding_tag_tv)
    TextView dingTagTv;

    @BindView(R.id.bottom_rl2)
    RelativeLayout bottomRl2;
    @BindView(R.id.pay_tv)
    TextViewZj payTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Apply-refund button; it is also the anchor view passed to every qianMingPop.show call in
     * this class, so those calls depend on this binding.
     */
    @BindView(R.id.bottom_three_tv)
    TextViewZj bottomThreeTv;
    @BindView(R.id.bottom_rl1)
    RelativeLayout bottomRl1;

    /**
     * Both are filled from the first order item in dealView; xyUrl being empty hides bottomTwoTv
     * when the order has no pdfUrl.
     */
    private String xyName, xyUrl;
    /**
     * Set to true when a 106 or 157 upload reply succeeds.
     */
    private boolean isQianMing = false;

    /**
     * The id goes under the "orderId" key, which is the same key initData reads back.
     */
    public static void actionStart(Context context, String id) {
        Intent startIntent = new Intent(context, OrderDetailsActivity.class);
        startIntent.putExtra("orderId", id);
        context.startActivity(startIntent);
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("订单详情");
    }

    /**
     * Set to "" when there is no intent; it is null if the intent has no "orderId" extra, because
     * getStringExtra returns null for a missing key.
     */
    private String mOrderId;

    @Override
    protected void initData() {
        mOrderId = getIntent() != null ? getIntent().getStringExtra("orderId") : "";
        // initListener attaches listeners to this instance without a null check, so the pop must
        // be created here first.
        qianMingPop = new QianMingPop(this);
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launchers are registered during setup rather than just before launch.
        initLauncher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again on every resume, so the page reflects changes made in screens
        // started from here, such as payment, refund or signing.
        mPresenter.getData(34, mOrderId, 0);
    }

    private ActivityResultLauncher<Intent> launcher, launcherQm;

    private void initLauncher() {
        if (launcher == null) {
            // Receives the result of the agreement viewers started in case 118. Only RESULT_OK
            // acts. An extra "tan" of "1" first opens the ID dialog, which later shows the pop.
            // Any other value, or no data at all, shows the signature pop directly.
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        int resultCode = result.getResultCode();
                        LogUtils.getInstance().d("---launcher");
                        if (resultCode == RESULT_OK) {
                            String tip = "";
                            if (result.getData() != null) {
                                tip = result.getData().getStringExtra("tan");
                            }
                            if (!TextUtils.isEmpty(tip) && "1".equals(tip)) {
                                showPeopleMsgDialog();
                            } else {

                                if (qianMingPop == null)
                                    qianMingPop = new QianMingPop(this);
                                qianMingPop.show(bottomThreeTv);
                            }
                        }
                    });
        }

        if (launcherQm == null) {
            // Receives the result of the full-screen signing screen. RESULT_OK dismisses the pop,
            // and that dismissal fires the listener set in initListener, which starts the upload
            // through request 21.
            launcherQm = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        int resultCode = result.getResultCode();
                        if (resultCode == RESULT_OK) {
                            LogUtils.getInstance().d("---launcherQm");
                            qianMingPop.dismiss();
                        }
                    });
        }
    }

    private QianMingPop qianMingPop;

    @Override
    protected void initListener() {
        // Each dismissal of the pop requests upload credentials, and case 21 then uploads the
        // local signature image.
        qianMingPop.setOnDismissListener(() -> mPresenter.getData(21));
        // The pop's full-screen option opens QianMingActivity in mode 1 through launcherQm, so its
        // result comes back to the handler above.
        qianMingPop.setOnFullClick(() -> {
            if (launcherQm == null)
                initLauncher();
            launcherQm.launch(QianMingActivity.actionStart(this, 1));
        });
    }

    /**
     * This is the last order reply from request 34. It is null until the first reply arrives,
     * which is why most click handlers check it before use.
     */
    private OrderDetailsBean detailsBean;

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * These hold the name and ID number that the ID dialog has checked. They pre-fill the dialog
     * when it opens again and are sent with request 106.
     */
    private String peopleNameStr = "", peopleIdStr = "";

    @Override
    public void onResponse(int whichApi, Object[] t61) {
        switch (whichApi) {
            case 105:
                MainBean bean = (MainBean) t61[0];
                if (bean.getCode().equals("200")) {
                    // A 105 reply is only used once an order has loaded; without order data
                    // nothing changes.
                    if (detailsBean == null || detailsBean.getData() == null) {
                        break;
                    }
                    // An order with a pdfUrl already has the refund button hidden by dealView, so
                    // the 105 answer is ignored for it. equals(true) compares against
                    // Boolean.TRUE, so only a Boolean true payload shows the button.
                    if (TextUtils.isEmpty(detailsBean.getData().getPdfUrl())) {
                        if (bean.getData().equals(true)) {
                            //可以退费
                            bottomThreeTv.setVisibility(View.VISIBLE);
                        } else {
                            //不可退费
                            bottomThreeTv.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 34:
                detailsBean = (OrderDetailsBean) t61[0];
                if (detailsBean.getCode().equals("200")) {
                    // Refund availability is only asked for orders without a pdfUrl, which matches
                    // the guard in case 105.
                    if (TextUtils.isEmpty(detailsBean.getData().getPdfUrl())) {
                        mPresenter.getData(105, mOrderId);
                    }
                    dealView(detailsBean.getData());
                    if (detailsBean.getData().getPayDetailList() != null) {
                        detailsBean.getData().getPayDetailList().size();
                    }
                }
                break;
            case 21:
                OssBean ossBean = ((OssBean) t61[0]);
                if (ossBean.getCode().equals("200")) {
                    // The upload helper is initialised with the returned credentials before each
                    // upload.
                    OssUtils.getInstance().init(ossBean.getData());
                    //上传
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String str) {
                            // isTuifei holds whichever value the last entry point set. true sends
                            // the path with the order's refund id as request 157, and false sends
                            // it with the order id and the stored name and ID number as request
                            // 106.
                            if (isTuifei) {
                                //这是退费
                                //refundNo: 退款编号  url:签名图片的路径
                                mPresenter.getData(157, detailsBean.getData().getRefundOrderId(), str);
                            } else {
                                //这是签名
                                mPresenter.getData(106, mOrderId, str, peopleNameStr, peopleIdStr);
                            }
                            //上传成功后删除本地文件
                            FileOperationUtils.deleteFile(getQmLocalPath());
                        }

                        @Override
                        public void Fail() {
                            showLongToast("请重新点击提交");
                        }
                    }, getQmLocalPath(), System.currentTimeMillis() + "/" + ((int) (Math.random() * 1000000)) + ".png");
                }
                break;
            // Plain signing (106) and refund signing (157) share one result handling.
            case 106://签名上传结果
            case 157:
                MainBean bean21 = (MainBean) t61[0];
                if (bean21.getCode().equals("200")) {
                    showLongToast("签名上传成功");
                    isQianMing = true;
                    bottomThreeTv.setVisibility(View.GONE);
                    // This gives tipsTwoTv the same signed look that dealView applies when
                    // isSign() is true.
                    if (tipsTwoTv.getVisibility() == View.VISIBLE) {
                        tipsTwoTv.setText("已签字");
                        tipsTwoTv.setStrokeWidth(0);
                        tipsTwoTv.setClickable(false);
                        tipsTwoTv.setContentColor(ContextCompat.getColor(this, R.color.c_99));
                        tipsTwoTv.setPressedColor(ContextCompat.getColor(this, R.color.c_99));
                    }
                } else {
                    showLongToast("签名上传失败");
                }
                break;
            case 107:
                MainBean bean2 = (MainBean) t61[0];
                if (bean2.getCode().equals("200")) {
                    // The payload is treated as a URL string and handed to jumpXieYi.
                    String url = (String) bean2.getData();
                    CommonUtils.getInstance().jumpXieYi(this, url);
                }
                break;
            case 118:
                MainBean mainBean118 = (MainBean) t61[0];
                if (mainBean118.getCode().equals("200")) {
                    String pdfUrl = (String) mainBean118.getData();
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        // A URL containing ".pdf" opens the PDF viewer, and any other URL opens
                        // the rich-text viewer. Both go through launcher so that their RESULT_OK
                        // continues into signing. They pass the order id and mode 1, and they need
                        // detailsBean to be loaded.
                        if (pdfUrl.contains(".pdf")) {
                            if (launcher == null)
                                initLauncher();
                            //跳到显示pdf的Activity
                            launcher.launch(ShowPdfActivity.actionStart(this, "产品购买协议", pdfUrl,
                                    detailsBean.getData().getId(), 1));
                        } else {
                            if (launcher == null)
                                initLauncher();
                            //跳到显示富文本的Activity
                            launcher.launch(MyRichTextActivity.actionStart(this, "产品购买协议", pdfUrl,
                                    detailsBean.getData().getId(), 1));
                        }
                    } else {
                        showLongToast("暂无协议，请稍后查看");
                    }
                }
                break;
            case 158: //取消订单
                if ("200".equals(((MainBean) t61[0]).getCode())) {
                    // The "bc_update_order" local broadcast lets any receiver registered for that
                    // action refresh before this page closes.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("bc_update_order"));
                    finish();
                }
            default:
                break;
        }
    }

    /**
     * Only the cancel-confirm dialog is stored here, so it is the only dialog that onPause
     * dismisses. The other dialogs are local variables.
     */
    private Dialog dialog;

    //显示取消订单的确认弹窗
    private void showBackDialog() {
        dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                "订单取消后将从列表自动移除，\n确认取消吗？", "暂不取消",
                "取消订单", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        // The order id is taken from detailsBean, which the cancel button can only
                        // show after dealView has run.
                        mPresenter.getData(158, detailsBean.getData().getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Collects a real name and an ID number before signing. Only input that passes checkPeopleMsg
     * dismisses the dialog and opens the signature pop, and that input is then kept for request
     * 106.
     */
    private void showPeopleMsgDialog() {
        View peopleView = LayoutInflater.from(this).inflate(R.layout.dialog_qm_sure_people_msg, null);
        Dialog dialog = new AlertDialog.Builder(this, R.style.MyDialogStyle
        ).setView(peopleView
        ).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the dialog span
        // the full screen width at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置动画
        window.setWindowAnimations(R.style.dialogBottomAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        peopleView.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        peopleView.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });

        EditText nameTv = peopleView.findViewById(R.id.people_name_et);
        EditText phoneTv = peopleView.findViewById(R.id.people_id_et);
        // The dialog is pre-filled with the last values that passed the check, so reopening it
        // keeps earlier input.
        nameTv.setText(peopleNameStr);
        phoneTv.setText(peopleIdStr);
        peopleView.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            String nameStr = nameTv.getText().toString().trim();
            String phoneStr = phoneTv.getText().toString().trim();
            // checkPeopleMsg shows its own toast for the first rule that fails, so a failed check
            // just leaves the dialog open.
            if (!checkPeopleMsg(nameStr, phoneStr)) {
                return;
            }
            dialog.dismiss();
            if (qianMingPop == null)
                qianMingPop = new QianMingPop(this);
            qianMingPop.show(bottomThreeTv);
            // The values are stored only after validation passes, which means a cancelled or
            // invalid entry never replaces earlier good values.
            peopleNameStr = nameTv.getText().toString().trim();
            peopleIdStr = phoneTv.getText().toString().trim();

        });
    }

    @OnClick({R.id.tt_back_iv, R.id.kf1_tv, R.id.kf2_tv, R.id.sq_tv, R.id.cancel_tv, R.id.pay_tv,
            R.id.sq2_tv, R.id.tips_one_tv, R.id.tips_two_tv, R.id.bottom_two_tv, R.id.bottom_one_tv, R.id.bottom_three_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.kf1_tv:
            case R.id.kf2_tv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.sq2_tv:
                // The button's current label picks the mode: "退款详情" gives type 1, and any other
                // text gives type 2.
                if (sq2Tv.getText().equals("退款详情")) {
                    jumpRefund(1);
                } else {
                    jumpRefund(2);
                }
                break;
            case R.id.sq_tv:
                jumpRefund(2);
                break;
            case R.id.cancel_tv:
                //取消订单确认
                showBackDialog();
                break;
            case R.id.pay_tv:
                //立即支付
                if (detailsBean != null && detailsBean.getData() != null
                        && detailsBean.getData().getList() != null && detailsBean.getData().getList().size() > 0) {
                    // Payment uses only the first order item. PayNeedBean gets the order id,
                    // arrears, phone and create time, plus that item's product fields.
                    OrderDetailsBean.DataDTO.ListDTO dtoBean = detailsBean.getData().getList().get(0);
                    PaymentActivity.actionStart(this,
                            new PayNeedBean(detailsBean.getData().getId(), detailsBean.getData().getArrears(), detailsBean.getData().getPhone(),
                                    detailsBean.getData().getCreateTime(),
                                    new PayNeedBean.BKMsgData(dtoBean.getProductId(), dtoBean.getProductName(),
                                            dtoBean.getEndTime(), dtoBean.getIcon(), dtoBean.getUrl(), dtoBean.getAdUrl())));
                }
                break;
            case R.id.tips_one_tv: //终止协议跳转
                // This does the same as the type-1 span in tuiTipsTv: a ".pdf" URL opens the PDF
                // viewer, and anything else opens the H5 page with an empty title.
                if (detailsBean != null && detailsBean.getData() != null && !TextUtils.isEmpty(detailsBean.getData().getPdfUrl())) {
                    String pdfStr = detailsBean.getData().getPdfUrl();
                    if (pdfStr.contains(".pdf")) {
                        ShowPdfActivity.actionStart(this, "课程终止协议", detailsBean.getData().getPdfUrl());
                    } else {
                        H5UniversalActivity.actionStart(this, "", detailsBean.getData().getPdfUrl());
                    }
                }

                break;
            case R.id.tips_two_tv: //继续退款
                // This routes the next upload to the refund request (157).
                isTuifei = true;
                if (qianMingPop == null)
                    qianMingPop = new QianMingPop(this);
                qianMingPop.show(bottomThreeTv);
                break;

            case R.id.bottom_one_tv: //查看物流 TextViewZj
                if (detailsBean != null && detailsBean.getData() != null) {
                    // Exactly one shipment opens its details directly. Any other count, or a null
                    // list, passes getSendOrderVOList as it is to the list screen.
                    if (detailsBean.getData().getSendOrderVOList() != null && detailsBean.getData().getSendOrderVOList().size() == 1) {
                        SendOrderVOListDTO dto = detailsBean.getData().getSendOrderVOList().get(0);
                        LogisticsDetailsActivity.actionStart(this, dto.getLogisticsNumber(), dto.getCompanyNo());
                    } else {
                        LogisticsActivity.actionStart(this, detailsBean.getData().getSendOrderVOList());
                    }

                }
                break;
            case R.id.bottom_two_tv: //签订协议 TextViewZj
                // Routes the next upload to plain signing (106). This needs a loaded detailsBean;
                // without a list item nothing is requested.
                isTuifei = false;
                if (detailsBean.getData().getList() != null && detailsBean.getData().getList().size() > 0) {
                    mPresenter.getData(107, detailsBean.getData().getList().get(0).getProductId(), mOrderId);
                }
                break;
            case R.id.bottom_three_tv: //申请退款
                if (detailsBean != null && detailsBean.getData() != null) {
                    // This expects getList() to be non-null once data exists. Only the first
                    // item's product id is sent with request 118.
                    if (!detailsBean.getData().getList().isEmpty()) {
                        mPresenter.getData(118, detailsBean.getData().getList().get(0).getProductId(), mOrderId);
                    }
                }

                break;
            default:
                break;
        }
    }

    /***
     * @param name: 姓名
     * @param cardNo: 身份证号码
     * **/
    private boolean checkPeopleMsg(String name, String cardNo) {
        if (TextUtils.isEmpty(name)) {
            showLongToast("请输入真实姓名");
            return false;
        } else if (TextUtils.isEmpty(cardNo)) {
            showLongToast("请输入身份证号");
            return false;
        } else if (!TextUtils.isEmpty(cardNo) && !AppUtils.IDCardValidate(cardNo)) {
            showLongToast("请输入正确身份证号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * This chooses where case 21 sends the uploaded signature. tips_two_tv and span type 2 set it
     * to true, and bottom_two_tv sets it to false. Paths that open the pop without setting it,
     * such as the launcher result, use the last value, which is false by default.
     */
    private boolean isTuifei = false;

    /**
     * Requires a non-null getApplyRefundDetailDTOList().
     */
    private void jumpRefund(int type) {
        if (detailsBean != null && detailsBean.getData() != null) {
            OrderDetailsBean.DataDTO dto = detailsBean.getData();
            List<RefundOrderJumpBean.ListDTO> list = new ArrayList<>();
            // Each refund detail entry becomes a subject name and id pair for the refund screen.
            for (OrderDetailsBean.DataDTO.ApplyRefundDetailDTOListDTO bean : dto.getApplyRefundDetailDTOList()) {
                RefundOrderJumpBean.ListDTO listDTO = new RefundOrderJumpBean.ListDTO(bean.getSubjectName(), bean.getSubjectId());
                list.add(listDTO);
            }
            // An order with no items gives null icon, product name and category, while the other
            // fields are still filled.
            boolean hasItem = dto.getList() != null && !dto.getList().isEmpty();
            RefundOrderJumpBean bean = new RefundOrderJumpBean(hasItem ? dto.getList().get(0).getIcon() : null, dto.getId(), dto.getPayMoney(), hasItem ? dto.getList().get(0).getProductName() : null,
                    hasItem ? dto.getList().get(0).getProductCategory() : null, dto.getPdfUrl(), dto.getApplyType(), list);
            if (type == 1) {

            } else {
                // applyType "1" and "3" open RefundRequestActivity in mode 1, "2" shows the tip
                // dialog, and any other value does nothing.
                if ("1".equals(dto.getApplyType())) {
                    RefundRequestActivity.actionStart(this, bean, 1);
                } else if ("2".equals(dto.getApplyType())) {
                    showTipDialog();
                } else if ("3".equals(dto.getApplyType())) {
                    RefundRequestActivity.actionStart(this, bean, 1);
                }
            }
        }
    }

    /**
     * Shows a centred, wrap-content notice. close_iv and ok_tv dismiss it. cancel_tv opens
     * customer service and leaves the notice open.
     */
    private void showTipDialog() {
        View refundView = LayoutInflater.from(this).inflate(R.layout.dialog_refund_can_tips, null);
        Dialog dialog = new AlertDialog.Builder(this, R.style.MyDialogStyle
        ).setView(refundView
        ).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        refundView.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        refundView.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        refundView.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            CommonUtils.getInstance().showBaiduKeFu(this);
        });
        TextView tipTv = refundView.findViewById(R.id.tips_tv);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder agree = setStrStyle1("《示例学堂售后细则》", 1);
        builder.append("很抱歉，商品购买已超过72小时，无法申请退款。点击查看").append(agree);
        // LinkMovementMethod is required for the ClickableSpan in the text to receive taps.
        tipTv.setMovementMethod(LinkMovementMethod.getInstance());
        tipTv.append(builder);
    }

    /**
     * 协议点击事件设置
     **/
    private SpannableStringBuilder setStrStyle1(String str, int type) {
        // The whole string is one clickable span that uses MyClickableSpan1.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(str);
        style.setSpan(new MyClickableSpan1(), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 点击跳转
     **/
    class MyClickableSpan1 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            CommonUtils.getInstance().showAgreement(OrderDetailsActivity.this, "示例学堂售后细则", 5);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(OrderDetailsActivity.this, R.color.c_blue_f0));
        }
    }

    /**
     * Builds the page from one order. Several views (payTv, dingTagTv, end_time_top_tv)
     * are only ever switched to VISIBLE here, never back.
     */
    private void dealView(OrderDetailsBean.DataDTO dataDTO) {
        // Logistics shows when there is at least one shipment, but further down an order with a
        // pdfUrl hides it again.
        bottomOneTv.setVisibility(dataDTO.getSendOrderVOList() != null && dataDTO.getSendOrderVOList().size() > 0 ? View.VISIBLE : View.GONE);
        orderNumTv.setText("订单编号：" + dataDTO.getId());
        orderTimeTv.setText("订单时间：" + dataDTO.getCreateTime());
        oldPriceTv.setText("原价￥" + dataDTO.getOldMoney());
        btTotalTv.setText("￥" + dataDTO.getOrderMoney());
        btDiscountTv.setText("￥" + dataDTO.getDiscountedPrice());
        // The header price shows orderMoney, while btRealTv further down shows payMoney.
        realPriceTv.setText("￥" + dataDTO.getOrderMoney());
        String state = "";
        if (dataDTO.getState() != null) {
            state = dataDTO.getState();
        }
        String payState = "";
        if (dataDTO.getOrderStatus() != null) {
            payState = dataDTO.getOrderStatus();
        }
        // state "1" gives the expired label whatever the pay status. Otherwise orderStatus "3" or
        // "4" reads completed, and anything else reads pending payment. For example, state "0"
        // with orderStatus "2" gives pending payment.
        stateTv.setText(state.equals("1") ? "已失效" : payState.equals("3") || payState.equals("4") ? "已完成" : "待付款");
        if (dataDTO.getList() != null && dataDTO.getList().size() > 0) {
            // Only the first item supplies the agreement URL and name, the product name and the
            // image.
            xyUrl = dataDTO.getList().get(0).getUrl();
            xyName = dataDTO.getList().get(0).getTemplateName();
            nameTv.setText(dataDTO.getList().get(0).getProductName());
            GlideEngine.getInstance().loadImage(this, dataDTO.getList().get(0).getIcon(), R.drawable.bg_zw_item, skuIv);
        }

        btRealTv.setText("￥" + dataDTO.getPayMoney());
        btTimeTv.setText(dataDTO.getPayTime());

        // A non-empty pdfUrl switches the page into the refund-applied mode. That shows tuifeiRl
        // and the tips text and hides logistics and refund. The signing button stays visible
        // because of the line just after.
        tuifeiRl.setVisibility(TextUtils.isEmpty(dataDTO.getPdfUrl()) ? View.GONE : View.VISIBLE);
        bottomTwoTv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(dataDTO.getPdfUrl())) {
            showAppend();
            bottomOneTv.setVisibility(View.GONE);
            bottomThreeTv.setVisibility(View.GONE);
            //是否已签字
            if (dataDTO.isSign()) {
                tipsTwoTv.setText("已签字");
                tipsTwoTv.setStrokeWidth(0);
                tipsTwoTv.setClickable(false);
                tipsTwoTv.setContentColor(ContextCompat.getColor(this, R.color.c_99));
                tipsTwoTv.setPressedColor(ContextCompat.getColor(this, R.color.c_99));
            }
        } else {
            // Without a pdfUrl, the signing button shows only when the first item has an agreement
            // URL.
            bottomTwoTv.setVisibility(TextUtils.isEmpty(xyUrl) ? View.GONE : View.VISIBLE);
        }
        if (!TextUtils.isEmpty(dataDTO.getTime())) {
            end_time_top_tv.setVisibility(View.VISIBLE);
            // getTime() is parsed as a long and passed to TimeUtils.formatMsStrEnd. A value that
            // is not a whole number makes Long.parseLong throw NumberFormatException.
            end_time_top_tv.setText(TextStyleUtils.changeTextColor("还剩 " + TimeUtils.formatMsStrEnd(Long.parseLong(dataDTO.getTime())) +
                    " 订单自动取消", 2, 11, "#E73928"));

        }
        // The pay bar and the cancel button are reset on each call, so a refresh after a status
        // change can hide them again.
        bottomRl2.setVisibility(View.GONE);
        cancelTv.setVisibility(View.GONE);
        if (!"1".equals(dataDTO.getState())) {//有效订单
            // orderStatus "1" or "2" shows the pay bar, with the pay button only when arrears is
            // set. Cancel needs orderStatus "1" and a type other than "3". For example, status "2"
            // with arrears "100" shows a pay button for ￥100 and no cancel.
            if ("1".equals(dataDTO.getOrderStatus()) || "2".equals(dataDTO.getOrderStatus())) {
                bottomRl2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataDTO.getArrears())) {
                    payTv.setVisibility(View.VISIBLE);
                    payTv.setText("立即支付 ￥" + dataDTO.getArrears());
                }

                //待付款状态的才显示取消按钮
                if ("1".equals(dataDTO.getOrderStatus()) && !"3".equals(dataDTO.getType())) {
                    cancelTv.setVisibility(View.VISIBLE);
                }
            }
        }
        if (!TextUtils.isEmpty(dataDTO.getIsDing()) && "1".equals(dataDTO.getIsDing())) {
            dingTagTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the stored cancel dialog is dismissed when the page pauses.
        DialogUtils.dismissDialog(dialog);
    }

    private void showAppend() {
        // dealView runs on every resume, so this guard stops the tips text from being appended
        // again once it is filled.
        if (!TextUtils.isEmpty(tuiTipsTv.getText().toString().trim())) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder zz = setStrStyle("《课程终止协议》", 1);
        SpannableStringBuilder tg = setStrStyle("【同意并签字】", 2);
        // The two spans carry type 1 (open the termination agreement) and type 2 (start refund
        // signing).
        builder.append("该订单已申请退费，请仔细阅读").append(zz).append("如您同意协议所列条款请您点击").append(tg).append("，如有疑问请联系客服。");
        tuiTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
        tuiTipsTv.append(builder);
    }

    /**
     * 协议点击事件设置
     **/
    private SpannableStringBuilder setStrStyle(String str, int type) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(str);
        // The whole string carries one MyClickableSpan with the given type.
        style.setSpan(new MyClickableSpan(type), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 点击跳转
     **/
    class MyClickableSpan extends ClickableSpan {
        private final int mType;

        public MyClickableSpan(int type) {
            this.mType = type;
        }

        @Override
        public void onClick(View widget) {
            if (mType == 1) {
                if (detailsBean != null && detailsBean.getData() != null && !TextUtils.isEmpty(detailsBean.getData().getPdfUrl())) {
                    String pdfStr = detailsBean.getData().getPdfUrl();
                    if (pdfStr.contains(".pdf")) {
                        ShowPdfActivity.actionStart(OrderDetailsActivity.this, "课程终止协议", detailsBean.getData().getPdfUrl());
                    } else {
                        H5UniversalActivity.actionStart(OrderDetailsActivity.this, "", detailsBean.getData().getPdfUrl());
                    }
                }
            } else {
                isTuifei = true;
                if (qianMingPop == null)
                    qianMingPop = new QianMingPop(OrderDetailsActivity.this);
                qianMingPop.show(bottomThreeTv);
            }


            // A transparent highlight colour stops the tapped link from showing a highlight.
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(ContextCompat.getColor(OrderDetailsActivity.this, android.R.color.transparent));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(OrderDetailsActivity.this, R.color.c_blue_f0));
        }
    }


    /***
     * 获取上传图片的路径
     * **/
    private String getQmLocalPath() {
        // This one fixed path is both the upload source in case 21 and the file deleted after a
        // successful upload.
        return Constants.QM_FILEPATH + "/qm.png";
    }

}
