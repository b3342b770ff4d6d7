/*
 * Runs the order confirmation screen for a class purchase, filled from the SubmitNeedBean passed
 * in the "data" extra. dealView shows the goods and works out the price to pay from the bean's
 * member price, its discount rate, or the first coupon returned by api 39. On submit, the click
 * handler checks the address, the signature and the agreement. If an agreement exists, api 21
 * uploads the signature image to OSS before the order goes out. submitOrder(true) asks api 110
 * whether the user already has this class, and submitOrder(false) creates the order with api 32,
 * which then opens the payment page or the result page. Shared fields carry the chosen address,
 * the coupon ids, the uploaded signature path and the countdown flag between these steps.
 */
package com.zk.wangxiao.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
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
import com.zk.wangxiao.course.bean.OrderPeopleInfoBean;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.course.bean.SubmitNeedBean;
import com.zk.wangxiao.course.bean.SubmitOrderBean;
import com.zk.wangxiao.course.bean.SystemDetailBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.course.view.CouponPop;
import com.zk.wangxiao.course.view.QianMingPop;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.MyAddressActivity;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.my.bean.CouponMyListBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.view.AddressSelectPop;
import com.zk.wangxiao.view.DialogUtils;
import com.zk.wangxiao.view.ShowPdfActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends BaseActivity<NetPresenter, CourseModel> {

    //展示时间Text
    @BindView(R.id.two_time_tv)
    TextView twoTimeTv;
    //小时Text
    @BindView(R.id.time_hour_tv)
    TextViewZj timeHourTv;
    //分钟Text
    @BindView(R.id.time_sec_tv)
    TextViewZj timeSecTv;
    /**
     * Shown only when the bean's type is "1"; tapping it opens the address list through launcher.
     */
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    //地址显示提示
    @BindView(R.id.address_tips_tv)
    TextView addressTipsTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.goods_iv)
    ShapeableImageView goodsIv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.two_price_tv)
    TextView twoPriceTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.need_price_tv)
    TextView needPriceTv;
    @BindView(R.id.need_title_tv)
    TextView needTitleTv;
    @BindView(R.id.qm_tv)
    TextView qmTv;
    @BindView(R.id.real_price_tv)
    TextView realPriceTv;
    @BindView(R.id.real_title_tv)
    TextView realTitleTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    /**
     * Gets status-bar padding in initView so the custom title bar sits below the system bar.
     */
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.obj_type_tv)
    TextViewZj objTypeTv;
    //优惠券
    @BindView(R.id.coupon_rl)
    RelativeLayout couponRl;
    @BindView(R.id.coupon_more_iv)
    ImageView couponMoreIv;
    @BindView(R.id.coupon_price_tv)
    TextView couponPriceTv;
    @BindView(R.id.free_price_tv)
    TextView freePriceTv;
    @BindView(R.id.obj_flag_tv)
    TextViewZj objFlagTv;
    /**
     * Tapping this field opens a region picker instead of typing; api 91 or the picker fills it,
     * and submitOrder sends it as "address".
     */
    @BindView(R.id.address3_et)
    EditText address3Et;
    /**
     * Optional ID number; checkPeopleMsg validates it only when it is non-empty.
     */
    @BindView(R.id.people_id_et)
    EditText peopleIdEt;
    @BindView(R.id.people_name_et)
    EditText peopleNameEt;
    /**
     * Agreement row; initTipsText hides it when the bean has no agreement URL.
     */
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    /**
     * Checked by default in initData; the submit check and showQm both read it when an agreement
     * exists.
     */
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.qm_ll)
    LinearLayout qmLl;
    @BindView(R.id.qm_iv)
    ImageView qmIv;
    /**
     * Holds the signature preview; showQm shows it while the local signature file exists.
     */
    @BindView(R.id.qm_back_rl)
    RelativeLayout qmBackRl;
    @BindView(R.id.qm_clear_iv)
    ImageView qmClearIv;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    //会员专属
    @BindView(R.id.obj_name_tv)
    TextView objNameTv;


    /**
     * Kept as fields so onPause can dismiss any of them that is still open.
     */
    private Dialog backDialog, noCouponDialog, checkDialog, checkByZeroDialog;

    /**
     * Read from the intent in initView; most later methods call it without a null check, so the
     * screen relies on the extra being present.
     */
    private SubmitNeedBean submitNeedBean;
    /**
     * A new pop is built on every tap of the address field.
     */
    private AddressSelectPop addPop;
    private AddressBean.DataDTO addressData;
    /**
     * Empty until an address comes from api 17 or the address page; checkData blocks type "1"
     * goods while it is empty, and submitOrder drops it from the request when empty.
     */
    private String re_addressId = "";
    /**
     * Phone of the chosen address; when empty, the payment data falls back to the phone stored in
     * DBManager.
     */
    private String re_phone = "";
    /**
     * Set to true only in the countdown's onFinish; after that, submit asks for confirmation and
     * submitOrder sends neither couponId nor activityId.
     */
    private boolean downTimeIsFinish;//是否结束倒计时
    private CountDownTimer cdTimer;
    private CouponPop couponPop;
    /**
     * Two-decimal price string recomputed by dealView, noDiscount and the api 39 branch;
     * dealCouponBack changes only the displayed prices.
     */
    private String payPrice = "";//实付款
    /**
     * Discount id chosen in advance, from the bean's obj or the first coupon of api 39; used
     * whenever the user has not picked one on the coupon page.
     */
    private String subCouponId = "";//预选的优惠券Id
    /**
     * Id returned by the coupon page; submitOrder copies subCouponId into it when it is empty, so
     * after one submit it keeps that value.
     */
    private String backCouponId = "";//选择的优惠券id
    private QianMingPop qianMingPop;//签名Pop
    /**
     * Remote path of the uploaded signature, set only by a successful OSS upload and sent as
     * "sign".
     */
    private String imagePathOss = "";//签名图片地址

    /**
     * Puts the bean under "data" as a Parcelable, the key initView reads back.
     */
    public static void actionStart(Context context, SubmitNeedBean dataBean) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("确认订单");
        ttRightIv.setImageResource(R.drawable.ic_kf_order);
        // With no extra, dealView never runs and the screen keeps its layout defaults.
        if (getIntent() != null) {
            submitNeedBean = getIntent().getParcelableExtra("data");
        }
        if (submitNeedBean != null) {
            dealView(submitNeedBean);
        }

    }

    @Override
    protected void initData() {
        // Removes any signature file left from an earlier order, so fileISExists starts false and
        // the user must sign this order.
        FileOperationUtils.deleteFile(getQmLocalPath());
        couponPop = new CouponPop(this);
        qianMingPop = new QianMingPop(this);
        // The agreement starts accepted; unchecking it blocks submit when an agreement URL exists.
        agreeCb.setChecked(true);
        // Api 91 returns the saved buyer name, ID number and address, and onResponse copies them
        // into the edit fields.
        mPresenter.getData(91);
    }

    @Override
    protected void initListener() {
        // Whenever the signature pop closes, the signature area is refreshed from the file on
        // disk.
        qianMingPop.setOnDismissListener(this::showQm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the signature preview on return, for example after the agreement viewer
        // closes.
        if (isUseQm()) {
            showQm();
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Each case casts t[0] to the bean type that belongs to that api id.
        switch (whichApi) {
            case 32:
                SubmitOrderBean orderBean = (SubmitOrderBean) t[0];
                if (orderBean.getCode().equals("200")) {
                    SubmitOrderBean.DataDTO data = orderBean.getData();
                    // Bundles class id, displayed goods name, validity, picture, agreement and ad
                    // URLs for the payment or result page.
                    PayNeedBean.BKMsgData msgData = new PayNeedBean.BKMsgData(submitNeedBean.getClassesId()
                            , goodsNameTv.getText().toString()
                            , submitNeedBean.getEndTime(), submitNeedBean.getPicUrl(), submitNeedBean.getXieyiUrl(), submitNeedBean.getAdUrl());
                    PayNeedBean payNeedBean = new PayNeedBean(data.getId(), data.getOrderMoney(), TextUtils.isEmpty(re_phone) ? DBManager.getPhone(OrderConfirmActivity.this) : re_phone, data.getCreateTime(), msgData);
                    // Only the exact string "0.00" counts as free and goes to the result page; any
                    // other amount goes to the payment page.
                    if (data.getOrderMoney().equals("0.00")) {
                        ActivityUtils.getAppManager().finishActivity(OrderConfirmActivity.class);
                        //跳转到结果页
                        PaymentResultActivity.actionStart(OrderConfirmActivity.this, payNeedBean);
                    } else {
                        PaymentActivity.actionStart(OrderConfirmActivity.this, payNeedBean);
                    }
                    // In both branches this screen closes after starting the next page, so back
                    // does not return to a submitted order.
                    finish();
                } else {
                    // A non-200 code leaves the screen open with the server message, so the user
                    // can submit again.
                    showLongToast(orderBean.getMsg());
                }
                break;
            case 91:
                OrderPeopleInfoBean bean = (OrderPeopleInfoBean) t[0];
                if ("200".equals(bean.getCode())) {
                    // Null or empty values become "", so the fields are cleared rather than
                    // showing "null".
                    peopleNameEt.setText(TextUtils.isEmpty(bean.getData().getName()) ? "" : bean.getData().getName());
                    peopleIdEt.setText(TextUtils.isEmpty(bean.getData().getCertNo()) ? "" : bean.getData().getCertNo());
                    address3Et.setText(!TextUtils.isEmpty(bean.getData().getAddress()) ? bean.getData().getAddress() : "");
                }
                break;
            case 110:
                SubmitOrderBean checkBean = (SubmitOrderBean) t[0];
                if (checkBean.getCode().equals("200")) {
                    SubmitOrderBean.DataDTO checkBeanData = checkBean.getData();
                    // Api 110 returns an empty id when no earlier order exists; in that case the
                    // order is created at once with api 32.
                    if (TextUtils.isEmpty(checkBeanData.getId())) {
                        //如果id是空   则直接下单
                        submitOrder(false);
                    } else {
                        //id不是空的 需要提示
                        if (checkBeanData.getOrderMoney().equals("0.00") ) {
                            // The user already owns this class: a free duplicate is refused, and a
                            // paid duplicate needs confirmation.
                            showCheckZeroDialog();
                        } else {
                            showCheckNotZeroDialog();
                        }
                    }
                } else {
                    // When the check itself returns a non-200 code, the order still goes ahead
                    // without asking.
                    submitOrder(false);
                }
                break;
            case 17:
                AddressBean addressBean = (AddressBean) t[0];
                // Only the first address in the list is used, and it fills the address row only
                // when its isDefault is "0".
                if (addressBean.getCode().equals("200") && addressBean.getData().size() > 0) {
                    AddressBean.DataDTO dataDTO = addressBean.getData().get(0);
                    if (dataDTO.getIsDefault().equals("0")) {
                        dealAddressView(dataDTO);
                    }
                }
                break;
            case 39:
                CouponMyListBean couponMyListBean = (CouponMyListBean) t[0];
                if (couponMyListBean.getCode().equals("200")
                        && couponMyListBean.getData() != null && couponMyListBean.getData().size() > 0) {
                    // Only the first coupon is considered; for example a total of 100, a threshold
                    // of 80 and a money value of 20 give payPrice "80.00", while a total of 50
                    // falls back to noDiscount.
                    BigDecimal couponPrice = new BigDecimal(couponMyListBean.getData().get(0).getMoney());
                    // The BigDecimal constructor throws on a null or non-numeric total, so the
                    // bean must carry a numeric string.
                    BigDecimal oldPriceBig = new BigDecimal(submitNeedBean.getTotalPrice());
                    if (oldPriceBig.compareTo(new BigDecimal(couponMyListBean.getData().get(0).getThreshold())) >= 0) {
                        subCouponId = couponMyListBean.getData().get(0).getId();
                        // An applied coupon is sent with the order as couponId (objType "1").
                        submitNeedBean.setObjType("1");
                        couponRl.setVisibility(View.VISIBLE);
                        objTypeTv.setText("券");
                        objFlagTv.setVisibility(View.VISIBLE);
                        couponPriceTv.setText("-￥" + couponMyListBean.getData().get(0).getMoney());
                        freePriceTv.setText("￥" + couponMyListBean.getData().get(0).getMoney());
                        needTitleTv.setText("还需支付：");
                        LogUtils.getInstance().d("---" + submitNeedBean.getObjPrice());
                        // Rounded half-up to two places, so the shown price and payPrice always
                        // have two decimals.
                        payPrice = oldPriceBig.subtract(couponPrice).setScale(2, RoundingMode.HALF_UP).toString();
                        needPriceTv.setText("￥" + payPrice);
                        realPriceTv.setText("￥" + payPrice);
                    } else {
                        noDiscount();
                    }

                } else {
                    noDiscount();
                }
                break;
            case 21:
                OssBean keyInfoBean = (OssBean) t[0];
                if (keyInfoBean.getCode().equals("200")) {
                    // The credentials from api 21 must be set on OssUtils before upload is called.
                    OssUtils.getInstance().init(keyInfoBean.getData());
                    //上传到OSS服务器
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String imgPathOss) {
                            imagePathOss = imgPathOss;
                            // The local file is deleted once uploaded; if the order later fails,
                            // the user has to sign again before fileISExists passes.
                            FileOperationUtils.deleteFile(getQmLocalPath());
                            //继续提交订单
                            submitOrder(true);
                        }

                        @Override
                        public void Fail() {
                            // On upload failure nothing is submitted; the user taps submit again
                            // and the whole chain runs again.
                            showLongToast("请重新点击提交");
                        }
                    }, getQmLocalPath(), System.currentTimeMillis() + "/" + ((int) (Math.random() * 1000000)) + ".png");
                }
                break;
            case 107:
                MainBean pdfBean = (MainBean) t[0];
                if (pdfBean.getCode().equals("200")) {
                    // The data of this response is a URL string, which CommonUtils opens as an
                    // agreement.
                    String url = (String) pdfBean.getData();
                    CommonUtils.getInstance().jumpXieYi(this, url);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed coupon query shows the full price; a failed duplicate check still creates the
        // order; errors from other apis are not handled here.
        if (whichApi == 39) {
            noDiscount();
        } else if (whichApi == 110) {
            //如果未知错误 则不处理 继续下单
            submitOrder(false);
        }
    }

    @OnClick({R.id.address_rl, R.id.address3_et, R.id.coupon_rl, R.id.coupon_more_iv, R.id.submit_tv, R.id.tt_back_iv, R.id.qm_tv, R.id.qm_clear_iv, R.id.tt_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address3_et:
                //收起键盘  show弹窗   focus事件也要收起键盘
                AppUtils.getInstance().closeInputMethod(this, address3Et);
                addPop = new AddressSelectPop(this);
                // The picker returns three parts, joined as "part1-part2-part3" into the address
                // field.
                addPop.show(address3Et, (s, s2, s3) -> address3Et.setText(s + "-" + s2 + "-" + s3));
                break;
            case R.id.qm_clear_iv:
                // Clearing removes the file, greys the submit button and shows the sign prompt
                // again, so fileISExists now blocks submit.
                FileOperationUtils.deleteFile(getQmLocalPath());
                submitTv.setBackgroundColor(ContextCompat.getColor(this, R.color.c_99));
                qmBackRl.setVisibility(View.GONE);
                qmTv.setVisibility(View.VISIBLE);
                break;
            case R.id.qm_tv:
                // Opens the purchase agreement through launcherQm; a RESULT_OK return opens the
                // signature pop.
                launcherQm.launch(ShowPdfActivity.actionStart(this, "产品购买协议", submitNeedBean.getXieyiUrl(), "",1));
                break;
            case R.id.address_rl:
                Intent intent = new Intent(this, MyAddressActivity.class);
                // Type 1 opens the address page in pick mode; the picked address comes back
                // through launcher.
                intent.putExtra("type", 1);
                launcher.launch(intent);
                break;
            case R.id.tt_back_iv:
                showBackDialog();
                break;
            case R.id.tt_right_iv:
                CommonUtils.getInstance().showBaiduKeFu(OrderConfirmActivity.this);
                break;
            case R.id.coupon_rl:
                // The coupon page gets the total price and the current selection: the user's
                // earlier pick if any, otherwise the preselected id.
                launcherCoupon.launch(CouponActivity.actionStart(OrderConfirmActivity.this,
                        submitNeedBean.getTotalPrice(),
                        TextUtils.isEmpty(backCouponId) ? subCouponId : backCouponId));
                break;
            case R.id.submit_tv:
                // The checks run in order: address, a one-second click debounce, signature file,
                // agreement box, then either the expired-activity dialog or the ID check before
                // submit.
                if (checkData()) {
                    //AppUtils.isCanClick(1000)  获取是否可以连续点击  没到1秒  不再响应点击事件
                    if (AppUtils.isCanClick(1000)) {
                        //有协议需要签名
                        if (isUseQm() && !fileISExists()) {
                            showLongToast("请完善签名后提交订单");
                            break;
                        }
                        if (hasXieYi() && !agreeCb.isChecked()) {
                            showLongToast("请阅读并同意《产品购买协议》");
                            break;
                        }
                        if (downTimeIsFinish) {
                            // This path reaches submit through the dialog without running
                            // checkPeopleMsg.
                            showNoCouponDialog();
                        } else {
                            if (checkPeopleMsg()) {
                                //需要验证是否以前购买过
                                submit();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * One fixed file is shared by every order, which is why initData and a successful upload
     * delete it.
     */
    private String getQmLocalPath() {
        return Constants.QM_FILEPATH + "/qm.png";
    }

    /**
     * The ID number is optional; only a non-empty value must pass AppUtils.IDCardValidate.
     */
    private boolean checkPeopleMsg() {
        if (!TextUtils.isEmpty(peopleIdEt.getText().toString().trim())
                && !AppUtils.IDCardValidate(peopleIdEt.getText().toString().trim())) {
            showLongToast("请输入正确身份证号");
            return false;
        }

        return true;
    }

    //返回弹窗提示
    private void showBackDialog() {
        // okClick does nothing and keeps the user here; the cancel callback closes the screen.
        backDialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                "确定要离开吗？", "残忍离开", "再看看", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {

                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
    }

    //活动结束需要弹框确认
    private void showNoCouponDialog() {
        // Confirming goes on to submit with no discount id sent, since downTimeIsFinish is true.
        noCouponDialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                "活动已结束，是否继续下单？", "否", "是", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        submit();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    private void showCheckNotZeroDialog() {
        //继续下单操作
        checkDialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                "您名下已存在该课程，确认\n重复下单吗？", "取消", "确定", new DialogUtils.ConfirmClick() {

                    @Override
                    public void okClick() {
                        submitOrder(false);
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
    }

    private void showCheckZeroDialog() {
        // A single-button dialog that only closes the screen, so no order is created.
        checkByZeroDialog = DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one,
                "您名下已存在该课程，请勿\n重复下单", "确定", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });

    }

    //前一个界面传过来的数据 处理显示
    private void dealView(SubmitNeedBean submitNeedBean) {
        // Only type "1" goods, which also show the address row, load the default address through
        // api 17.
        if (submitNeedBean.getType().equals("1")) {
            mPresenter.getData(17);
        }

        // Must run before the qmLl line at the end, which sets the signature row's visibility
        // again.
        initTipsText();
        //如果是实体要添加地址
        addressRl.setVisibility(submitNeedBean.getType().equals("1") ? View.VISIBLE : View.GONE);

        if (submitNeedBean.getWorthName() != null && submitNeedBean.getWorthName().size() > 0) {
            // Worth names are listed in brackets after the name, joined with "、", for example
            // "Name【A、B】".
            goodsNameTv.setText(submitNeedBean.getName() + "【" + AppUtils.getInstance().listToSt(submitNeedBean.getWorthName(), "、") + "】");
        } else {
            goodsNameTv.setText(submitNeedBean.getName());
        }

        // The total is rounded to two places for display and for the discount sums, so "99.9"
        // becomes "99.90".
        BigDecimal oldPriceBig = new BigDecimal(submitNeedBean.getTotalPrice()).setScale(2, RoundingMode.HALF_UP);
        GlideEngine.getInstance().loadImage(this, submitNeedBean.getPicUrl(), R.drawable.bg_zw_item, goodsIv);
        twoPriceTv.setText("原价￥" + submitNeedBean.getOldPrice());
        twoTimeTv.setText("有效期：" + submitNeedBean.getEndTime());
        totalPriceTv.setText("￥" + oldPriceBig.toString());
        // ObjType "1" treats objPrice as a fixed amount off: a total of 199.00 with objPrice 50
        // gives a payPrice of 149.00.
        if (submitNeedBean.getObjType() != null && submitNeedBean.getObjType().equals("1")) {
            //会员
            BigDecimal objPrice = new BigDecimal(submitNeedBean.getObjPrice()).setScale(2, RoundingMode.HALF_UP);
            subCouponId = submitNeedBean.getObj();
            couponRl.setVisibility(View.VISIBLE);
            objFlagTv.setVisibility(View.VISIBLE);
            couponPriceTv.setText("-￥" + objPrice.toString());
            freePriceTv.setText("￥" + objPrice.toString());
            needTitleTv.setText("还需支付：");
            payPrice = oldPriceBig.subtract(objPrice).setScale(2, RoundingMode.HALF_UP).toString();
            needPriceTv.setText("￥" + payPrice);
            realPriceTv.setText("￥" + payPrice);
        } else if (submitNeedBean.getObj() != null) {
            // A missing threshold counts as 0, so any non-negative total qualifies.
            BigDecimal threShold = new BigDecimal(submitNeedBean.getThreshold() != null ? submitNeedBean.getThreshold() : "0");
            //满足门槛按折扣计算
            if (oldPriceBig.compareTo(threShold) >= 0) {
                couponRl.setVisibility(View.VISIBLE);
                objTypeTv.setText("折");
                subCouponId = submitNeedBean.getObj();
                needTitleTv.setText("还需支付：");
                // Here objPrice is a rate multiplied by the total: 200.00 × 0.8 = 160.000, giving
                // payPrice "160.00" and a saving of "40.00".
                BigDecimal needPriceBig = oldPriceBig.multiply(new BigDecimal(submitNeedBean.getObjPrice()));
                BigDecimal freePriceBig = oldPriceBig.subtract(needPriceBig);
                payPrice = needPriceBig.setScale(2, RoundingMode.HALF_UP).toString();
                objFlagTv.setVisibility(View.VISIBLE);
                needPriceTv.setText("￥" + payPrice);
                realPriceTv.setText("￥" + payPrice);
                couponPriceTv.setText("-￥" + freePriceBig.setScale(2, RoundingMode.HALF_UP).toString());
                freePriceTv.setText("￥" + freePriceBig.setScale(2, RoundingMode.HALF_UP).toString());
            } else {
                noDiscount();
            }
        } else {
            // No usable class discount: the member's coupons for this class (39) may apply one.
            mPresenter.getData(39, submitNeedBean.getClassesId());
        }
        // The signature row appears exactly when an agreement URL exists.
        qmLl.setVisibility(isUseQm() ? View.VISIBLE : View.GONE);
    }


    /**
     * The raw total is written first and then overwritten with the two-decimal form; payPrice gets
     * the rounded value, and the coupon row is left as it is.
     */
    private void noDiscount() {
        needTitleTv.setText("需支付：");
        needPriceTv.setText("￥" + submitNeedBean.getTotalPrice());
        realPriceTv.setText("￥" + submitNeedBean.getTotalPrice());
        BigDecimal oldPriceBig = new BigDecimal(submitNeedBean.getTotalPrice()).setScale(2, RoundingMode.HALF_UP);
        payPrice = oldPriceBig.toString();
        needPriceTv.setText("￥" + payPrice);
        realPriceTv.setText("￥" + payPrice);
    }

    private void initTipsText() {
        //同意协议区域处理
        if (submitNeedBean == null || TextUtils.isEmpty(submitNeedBean.getXieyiUrl())) {
            qmLl.setVisibility(View.GONE);
            bottom_ll.setVisibility(View.GONE);
            submitTv.setBackgroundColor(ContextCompat.getColor(this, R.color.c_red_28));
        } else {
            SpannableStringBuilder spanAllBuilder = new SpannableStringBuilder();
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append("《产品购买协议》");
            //《产品购买协议》单独加响应事件
            spanBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //打开《产品购买协议》
                    if (submitNeedBean != null && !TextUtils.isEmpty(submitNeedBean.getXieyiUrl())) {
                        ShowPdfActivity.actionStart(OrderConfirmActivity.this, "产品购买协议", submitNeedBean.getXieyiUrl());
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);//设置超链接文本不显示下划线
                    ds.setColor(ContextCompat.getColor(OrderConfirmActivity.this, R.color.c_blue_f0));//设置超链接的文本颜色

                }

            }, 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanAllBuilder.append("我已阅读并同意全部").append(spanBuilder);
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // transparent highlight hides the press color.
            agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            agreementTv.setHighlightColor(Color.TRANSPARENT);
            // Appends after any text already in the view, so calling this twice would repeat the
            // sentence.
            agreementTv.append(spanAllBuilder);
        }
    }

    //处理地址界面 回调回来的数据
    private void dealAddressView(AddressBean.DataDTO dataDTO) {
        // The id and phone feed the order request; the displayed address is province, city, town
        // and detail joined with no separator.
        re_addressId = dataDTO.getId();
        re_phone = dataDTO.getPhone();
        nameTv.setText(dataDTO.getName());
        phoneTv.setText(dataDTO.getPhone());
        addressTipsTv.setVisibility(View.GONE);
        addressTv.setVisibility(View.VISIBLE);
        addressTv.setText(dataDTO.getProvince() + dataDTO.getCity() + dataDTO.getTown() + dataDTO.getAddressDetail());
    }


    //处理优惠券页面回调
    private void dealCouponBack(SystemDetailBean.DataDTO.ClassesActivityDTO couponBackBean) {
        // The flag stays visible only if the user picked the preselected discount; prices are
        // shown exactly as the coupon page returned them.
        backCouponId = couponBackBean.getId();
        objFlagTv.setVisibility(subCouponId.equals(backCouponId) ? View.VISIBLE : View.GONE);
        needPriceTv.setText("￥" + couponBackBean.getPayPrice());
        realPriceTv.setText("￥" + couponBackBean.getPayPrice());
        couponPriceTv.setText("-￥" + couponBackBean.getFreePrice());
        freePriceTv.setText("￥" + couponBackBean.getFreePrice());

    }

    //提交前检查数据
    private boolean checkData() {
        // Only type "1" goods need an address; other types pass without any check.
        if (submitNeedBean.getType().equals("1")) {
            //只有实体才需要检查 虚拟当做数据全
            //检查地址数据
            if (TextUtils.isEmpty(re_addressId)) {
                showLongToast("请选择地址");
                return false;
            }
        }
        return true;
    }

    //需要签名时先上传签名，否则直接检查并提交订单
    private void submit() {
        // Both branches reach submitOrder(true), so the duplicate check always runs first; with an
        // agreement, the upload in the api 21 response goes before it.
        if (submitNeedBean != null) {
            if (isUseQm()) {
                mPresenter.getData(21);
            } else {
                submitOrder(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open pops and dialogs before the activity is paused.
        if (couponPop != null && couponPop.isShowing()) {
            couponPop.dismiss();
        }
        qianMingPop.dismiss();
        DialogUtils.dismissDialog(backDialog);
        DialogUtils.dismissDialog(noCouponDialog);
        DialogUtils.dismissDialog(checkDialog);
        DialogUtils.dismissDialog(checkByZeroDialog);
    }

    @Override
    public void onBackPressed() {
        // The first back press shows the leave dialog; a back press while it is showing leaves the
        // screen.
        if (backDialog != null && backDialog.isShowing()) {
            super.onBackPressed();
        } else {
            showBackDialog();
        }
    }

    /**
     * Registered during field initialization, before the activity starts, as the Activity Result
     * API requires; the picked address arrives as a Parcelable under "data".
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        AddressBean.DataDTO addressData = result.getData().getParcelableExtra("data");
                        this.addressData = addressData;
                        if (addressData != null) {
                            dealAddressView(addressData);
                        }
                    }
                }
            });

    /**
     * The chosen coupon arrives as a Serializable under "back"; a cancelled result or missing
     * extra changes nothing.
     */
    private ActivityResultLauncher<Intent> launcherCoupon = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        //处理回调数据
                        SystemDetailBean.DataDTO.ClassesActivityDTO couponBackBean =
                                (SystemDetailBean.DataDTO.ClassesActivityDTO) result.getData().getSerializableExtra("back");
                        if (couponBackBean != null) {
                            dealCouponBack(couponBackBean);
                        }
                    }
                }
            });

    /**
     * The argument is a duration in milliseconds, ticked once a minute; 5,400,000 ms gives hour2 =
     * 1 and minute2 = (5,400,000 − 3,600,000) / 60,000 = 30, shown as "01" and "30".
     */
    private void startDownTime(Long hour) {
        cdTimer = new CountDownTimer(hour, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long hour2 = millisUntilFinished / (60 * 60 * 1000);
                long minute2 = (millisUntilFinished - 60 * 60 * 1000 * hour2) / (60 * 1000);
                String s1 = String.valueOf(hour2);
                // Pads only single digits, so 100 hours or more shows three digits.
                if (s1.length() == 1) {
                    s1 = "0" + s1;
                }
                String s2 = String.valueOf(minute2);
                if (s2.length() == 1) {
                    s2 = "0" + s2;
                }
                timeHourTv.setText(s1);
                timeSecTv.setText(s2);

                LogUtils.getInstance().d(hour2 + "---小时" + minute2 + "分钟");
            }

            @Override
            public void onFinish() {
                timeHourTv.setText("00");
                timeSecTv.setText("00");
                // Once time runs out the discount row is hidden and the full price is shown; later
                // submits omit the discount id.
                downTimeIsFinish = true;
                couponRl.setVisibility(View.GONE);
                noDiscount();
            }
        }.start();
    }


    private ActivityResultLauncher<Intent> launcherQm = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                //处理询问回调
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The pop is rebuilt if missing, then anchored to the sign prompt.
                    if (qianMingPop == null) {
                        qianMingPop = new QianMingPop(this);
                    }
                    qianMingPop.show(qmTv);
                }
            });

    /**
     * A signature is required exactly when an agreement URL exists.
     */
    private boolean isUseQm() {
        return hasXieYi();
    }

    private void showQm() {
        File imgFile = new File(getQmLocalPath());
        LogUtils.getInstance().d("file.exists()---" + imgFile.exists());
        if (imgFile.exists()) {
            qmBackRl.setVisibility(View.VISIBLE);
            qmTv.setVisibility(View.GONE);
            // Loaded without cache because every signature uses the same path, so a new signature
            // would otherwise show the old image.
            GlideEngine.getInstance().loadImageNoCache(this, getQmLocalPath(), qmIv);
            // The button turns red only when the box is also checked; the else branch leaves its
            // color unchanged.
            if (agreeCb.isChecked()) {
                submitTv.setBackgroundColor(ContextCompat.getColor(this, R.color.c_red_28));
            }
        } else {
            qmBackRl.setVisibility(View.GONE);
            qmTv.setVisibility(View.VISIBLE);
        }
    }

    private boolean fileISExists() {
        File imgFile = new File(getQmLocalPath());
        return imgFile.exists();
    }

    private boolean hasXieYi() {
        return submitNeedBean != null && !TextUtils.isEmpty(submitNeedBean.getXieyiUrl());
    }

    /**
     * True sends the map to api 110 for the duplicate check; false sends the same map to api 32 to
     * create the order.
     */
    private void submitOrder(boolean isNeedCheck) {
        if (TextUtils.isEmpty(backCouponId)) {
            //点击的时候 没有选择 就使用默认的展示的优惠券
            backCouponId = subCouponId;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", re_addressId);
        map.put("phone", re_phone);
        map.put("pid", "");
        map.put("sendType", "");
        map.put("memberId", "");
        map.put("address", address3Et.getText().toString().trim());
        // Runs before the fixed fields are added, so it filters only the six optional strings;
        // pid, sendType and memberId are always removed.
        map.entrySet().removeIf(entry -> TextUtils.isEmpty((String) entry.getValue()));
        map.put("flag", "1");//配送方式：    1快递  2自提  3无需配送
        map.put("isSend", "1");//是否开发票：0不需要 1需要
        map.put("orderType", "1");//   订单类型：1 课程   2教材  3 讲义
        map.put("state", "0");//是否是预订货商品：0 否  1 是
        map.put("type", "1");//类型：商品类型  1教材   2单课  3直播课
        // ObjType "1" sends the id as couponId and "2" as activityId; after the countdown ends
        // neither is sent.
        if (!TextUtils.isEmpty(submitNeedBean.getObjType())
                && submitNeedBean.getObjType().equals("1") && !downTimeIsFinish) {
            map.put("couponId", backCouponId);//优惠券
        } else if (!TextUtils.isEmpty(submitNeedBean.getObjType())
                && submitNeedBean.getObjType().equals("2") && !downTimeIsFinish) {
            map.put("activityId", backCouponId);//活动Id
        }
        List<Map<String, String>> mapList = new ArrayList<>();
        // Builds one entry per spec id and adds subject fields only where those lists are long
        // enough: spec ids [a, b] with subject ids [s1] and no worth names give [{id:a,
        // subjectId:s1}, {id:b}].
        for (int i = 0; i < submitNeedBean.getSpecId().size(); i++) {
            Map<String, String> map2 = new HashMap<>();
            map2.entrySet().removeIf(entry -> TextUtils.isEmpty(entry.getValue()));
            if (submitNeedBean.getSpecId().size() > i) {
                map2.put("id", submitNeedBean.getSpecId().get(i));
            }
            if (submitNeedBean.getSubjectIds().size() > i) {
                map2.put("subjectId", submitNeedBean.getSubjectIds().get(i));
            }
            if (submitNeedBean.getWorthName().size() > i) {
                map2.put("subjectName", submitNeedBean.getWorthName().get(i));
                map2.put("worthName", submitNeedBean.getWorthName().get(i));
            }
            mapList.add(map2);
        }
        map.put("classesId", submitNeedBean.getClassesId());//整班ID
        map.put("ids", mapList);
        // The ID number and name are sent even when empty, unlike the filtered fields above.
        map.put("certNo", peopleIdEt.getText().toString().trim());
        map.put("name", peopleNameEt.getText().toString().trim());
        if (!TextUtils.isEmpty(submitNeedBean.getSeckillId())) {
            map.put("seckillId", submitNeedBean.getSeckillId());
        }
        if (isUseQm()) {
            // Holds the OSS path from the upload, which has run before this point in the agreement
            // flow.
            map.put("sign", imagePathOss);
        }

        if (isNeedCheck) {
            mPresenter.getData(110, map);
        } else {
            mPresenter.getData(32, map);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cdTimer != null) {
            // Stops the ticks so they do not update views after the activity is destroyed.
            cdTimer.cancel();
            cdTimer = null;
        }
    }
}
