/*
 * Handles WeChat payment results. onCreate and onNewIntent each pass their intent to the SDK,
 * which calls onResp. Only pay responses are mapped, by errCode. 0 sets the static success flag
 * and sends a synchronous local "pay_success" broadcast. -1 and -2 show failure and cancel toasts,
 * and any other code shows a generic toast. Every pay branch finishes the activity. Non-pay
 * responses leave it open.
 */
package com.zk.wangxiao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;

import java.lang.ref.WeakReference;

/**
 *
 * 微信支付回调
 * 注意:使用localBroadcast来通知支付状态
 *  */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so it is shared by all instances for the life of the process. onResp sets it to 1 on
     * success and the next onResume clears it to 0.
     */
    private static int WXCHART_PAY_STATES = 0;
    private IWXAPI iwxapi;
    private MyHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // The handler keeps only a weak reference, so it does not hold this activity alive after
        // it finishes.
        handler = new MyHandler(this);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(WXCHART_PAY_STATES == 1){
            WXCHART_PAY_STATES = 0;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseresp) {
        LogUtils.getInstance().d("---微信问题---"+baseresp.getType());
        String result = "";
        // For example, errCode -2 takes the cancel branch, which shows the cancel toast and then
        // finishes.
        if(baseresp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (baseresp.errCode){
                case 0:
                    WXCHART_PAY_STATES = 1;
                    result = "微信支付成功";
                    Intent intent = new Intent("pay_success");
                    // Receivers run before finish() below, so they see the success while this
                    // activity is still open.
                    LocalBroadcastManager.getInstance(this).sendBroadcastSync(intent);
                    finish();
                    break;
                case -1:
                    result = "支付失败，请稍后再试";
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -2:
                    result = "微信支付取消";
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    // result keeps the code and errStr, but the toast shows only the generic text.
                    result = "微信支付未知异常："+baseresp.errCode+"，"+baseresp.errStr;
                    Toast.makeText(this, "微信支付未知异常", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
        if(!TextUtils.isEmpty(result)){//不为空
        }
    }

    private static class MyHandler extends Handler{
        private final WeakReference<WXPayEntryActivity> wxEntryActivityWeakReference;
        public MyHandler(WXPayEntryActivity wxEntryActivity){
            wxEntryActivityWeakReference = new WeakReference<>(wxEntryActivity);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one. Each new intent
        // is handled again, so onResp can run more than once per instance.
        setIntent(intent);
        iwxapi.handleIntent(intent,this);
    }
}
