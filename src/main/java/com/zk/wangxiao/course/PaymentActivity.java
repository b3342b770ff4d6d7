/*
 * Shows an order's price, phone, order id and name from the PayNeedBean in the launching intent,
 * lets the user pick one of WeChat Pay or Alipay, and on submit asks the presenter for payment
 * parameters as request 55. onResponse turns the returned MainBean into the channel's own bean
 * through Gson and passes it to weChatPay or alipay. An Alipay result comes back through mHandler
 * on the main thread, while a WeChat success only arrives as the local "pay_success" broadcast.
 * Both success paths end in JumpSuccess, which closes the earlier order screen, opens the matching
 * result page and finishes this one.
 */
package com.zk.wangxiao.course;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.PayAliBean;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.course.bean.PayResult;
import com.zk.wangxiao.course.bean.PayWechatBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.points.PointsPaymentActivity;
import com.zk.wangxiao.points.PointsPaymentResultActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.Map;

public class PaymentActivity extends BaseActivity<NetPresenter, CourseModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.wechat_cb)
    CheckBox wechatCb;
    @BindView(R.id.alipay_cb)
    CheckBox alipayCb;
    @BindView(R.id.real_price_tv)
    TextView realPriceTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    /**
     * Filled in initData and later passed on unchanged to the result page; initData reads it
     * without a null check, so every launch must carry a "data" extra.
     */
    private PayNeedBean re_data;
    /**
     * Created in initData and shown only on submit; it is dismissed on any request-55 response, on
     * any error and in onPause.
     */
    private Dialog loadingDialog;
    /**
     * Holds the back-confirm dialog so that onBackPressed can test whether it is showing and
     * onPause can dismiss it.
     */
    private Dialog dialog;
    /**
     * Tags the Message posted from the Alipay thread so handleMessage can tell the payment result
     * apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * A value of 1 selects the points flow in JumpSuccess; any other value, including the default
     * 0 read when no "type" extra was sent, selects the course flow.
     */
    private int re_Type;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A WeChat success only reaches this screen through this broadcast, and it leads to
            // the same navigation as an Alipay success.
            if (intent.getAction().equals("pay_success")) {
                JumpSuccess();
            }
        }
    };

    /**
     * Sends no "type" extra, so initData reads 0 and a later success opens PaymentResultActivity.
     */
    public static void actionStart(Context context, PayNeedBean data) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Passing type 1 makes a success close PointsPaymentActivity and open
     * PointsPaymentResultActivity instead.
     */
    public static void actionStart(Context context, PayNeedBean data, int type) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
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
        return R.layout.activity_payment;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("确认订单");
        ttRightIv.setImageResource(R.drawable.ic_kf_order);
        // Registered here and unregistered in onDestroy, so a broadcast is only handled while the
        // activity exists.
        IntentFilter filter = new IntentFilter("pay_success");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, filter);
    }

    @Override
    protected void initData() {
        // Starting with WeChat checked keeps at least one channel selected, so submit starts
        // enabled.
        wechatCb.setChecked(true);
        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
            re_Type = getIntent().getIntExtra("type", 0);
        }

        // The price is shown with a yuan sign in front of it; for example, a price of 99.00 shows
        // as ￥99.00.
        realPriceTv.setText("￥" + re_data.getPrice());
        phoneTv.setText(re_data.getPhone());
        orderCodeTv.setText(re_data.getOrderId());
        nameTv.setText(re_data.getBkMsgData().getName());

        loadingDialog = DialogUtils.showLoadingDialog(this);
    }

    @Override
    protected void initListener() {
        // The two listeners keep the boxes mutually exclusive. For example, with WeChat checked,
        // tapping Alipay unchecks WeChat. That fires this listener with isChecked false while
        // Alipay is checked, so submit stays enabled. Submit is disabled only when both boxes end
        // up unchecked.
        wechatCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && alipayCb.isChecked()) {
                alipayCb.setChecked(false);
            }
            if (!isChecked && !alipayCb.isChecked()) {
                submitTv.setEnabled(false);
            } else {
                submitTv.setEnabled(true);
            }
        });
        alipayCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && wechatCb.isChecked()) {
                wechatCb.setChecked(false);
            }
            if (!isChecked && !wechatCb.isChecked()) {
                submitTv.setEnabled(false);
            } else {
                submitTv.setEnabled(true);
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 55:
                MainBean bean = (MainBean) t[0];
                if (bean.getCode().equals("200")) {
                    Gson gson = new Gson();
                    // t[1] is compared against the same 1 (WeChat) and 2 (Alipay) codes that
                    // onClick passes as the last argument to getData.
                    int type = ((int) t[1]);
                    if (type == 1) {
                        // The Gson round trip turns the generic MainBean into JSON and parses it
                        // back into the typed bean, so the data field gets the channel's own
                        // structure.
                        PayWechatBean wechatBean = gson.fromJson(gson.toJson(bean), PayWechatBean.class);
                        weChatPay(wechatBean.getData());
                    } else if (type == 2) {
                        PayAliBean aliBean = gson.fromJson(gson.toJson(bean), PayAliBean.class);
                        alipay(aliBean.getData().getBody());
                    }
                } else {
                    // Any code other than "200" shows a toast, and no payment SDK is started.
                    showLongToast("支付失败，请稍后再试");
                }
                // The dialog is dismissed for every response code.
                DialogUtils.dismissDialog(loadingDialog);
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only the loading dialog is closed; no error message is shown to the user.
        DialogUtils.dismissDialog(loadingDialog);
    }

    @OnClick({R.id.tt_back_iv, R.id.submit_tv, R.id.tt_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // The back arrow asks for confirmation instead of finishing at once.
                showBackDialog();
                break;
            case R.id.tt_right_iv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.submit_tv:
                if (AppUtils.isCanClick(500)) {
                    // Because the listeners disable submit when neither box is checked, the else
                    // branch means Alipay is selected.
                    if (wechatCb.isChecked()) {
                        mPresenter.getData(55, re_data.getPrice(), re_data.getOrderId(), 1);
                    } else {
                        mPresenter.getData(55, re_data.getPrice(), re_data.getOrderId(), 2);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }
                break;
            default:
        }
    }

    /**
     * 支付成功后跳转结果页
     */
    private void JumpSuccess() {
        // Both branches close the screen that opened this one, start the result page with the same
        // re_data, and then finish this activity so it leaves the back stack.
        if (re_Type == 1) {
            ActivityUtils.getAppManager().finishActivity(PointsPaymentActivity.class);
            PointsPaymentResultActivity.actionStart(PaymentActivity.this, re_data);
        } else {
            ActivityUtils.getAppManager().finishActivity(OrderConfirmActivity.class);
            PaymentResultActivity.actionStart(PaymentActivity.this, re_data);
        }
        finish();

    }

    /**
     * 微信支付
     */
    private void weChatPay(PayWechatBean.DataDTO dataBean) {
        // The app is registered with the same id right before sendReq.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Each PayReq field is copied exactly as it came from the server response.
        PayReq request = new PayReq();

        request.appId = dataBean.getAppid();

        request.partnerId = dataBean.getPartnerid();

        request.prepayId = dataBean.getPrepayid();

        request.nonceStr = dataBean.getNoncestr();

        request.timeStamp = dataBean.getTimestamp();

        request.packageValue = dataBean.getPackageX();

        request.sign = dataBean.getSign();
        LogUtils.getInstance().d("weChatPay---" + new Gson().toJson(request));
        msgApi.registerApp("YOUR_WECHAT_APP_ID"); // 将该app注册到微信
        // sendReq returns no payment outcome to this method; success comes back only through the
        // "pay_success" receiver.
        msgApi.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void alipay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is posted to mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PaymentActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Bound to the main looper, so JumpSuccess and the toast run on the UI thread even though the
     * message is sent from the pay thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.getInstance().d("resultStatus--- " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        JumpSuccess();
                    } else {
                        // Any status other than the success code, including a cancelled payment,
                        // only shows a toast, and the user stays on this screen.
                        showLongToast("支付失败，请稍后再试");
                    }
                    break;
            }
        }
    };

    /**
     * okClick finishes the activity, while cancel does nothing, so that choice keeps the user on
     * the payment screen.
     */
    private void showBackDialog() {
        dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm
                , "您的订单在23小时59分钟内未付款，将被取消，请尽快完成支付？", "继续支付", "残忍取消", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        PaymentActivity.this.finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing both dialogs here means the loading dialog is gone when the user comes back, for
        // example from the WeChat or Alipay app.
        DialogUtils.dismissDialog(loadingDialog);
        DialogUtils.dismissDialog(dialog);
    }

    @Override
    public void onBackPressed() {
        // Back acts normally only while the confirm dialog is up; otherwise it opens that dialog
        // instead of leaving.
        if (dialog != null && dialog.isShowing()) {
            super.onBackPressed();
        } else {
            showBackDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
