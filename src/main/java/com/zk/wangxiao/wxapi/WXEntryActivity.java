/*
 * Receives WeChat SDK callbacks. onCreate builds the API client, registers the app id and passes
 * the launching intent to handleIntent, which calls onReq or onResp on this object. Only
 * mini-program launch responses are acted on: a non-empty extMsg is rebroadcast locally with
 * action "live_ding_yue" and the extra "re_live_id". Requests and every other response type are
 * ignored.
 */
package com.zk.wangxiao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jiguang.share.wechat.WeChatHandleActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvaro.comment.utils.LogUtils;

/**
 * 微信回调界面，处理拉起小程序后返回的数据
 */
public class WXEntryActivity extends WeChatHandleActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app must be registered with the same id before handleIntent so the SDK accepts the
        // callback.
        iwxapi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        iwxapi.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            // The cast holds because the type check above limits this branch to mini-program
            // launch responses.
            String extString = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            LogUtils.getInstance().d("onResp----live------"+extString);
            // A null or empty extMsg sends no broadcast, so listeners only ever receive a
            // non-empty id.
            if(!TextUtils.isEmpty(extString)){
                Intent intent = new Intent("live_ding_yue");
                intent.putExtra("re_live_id",extString);
                // The synchronous send runs registered local receivers before onResp returns.
                LocalBroadcastManager.getInstance(this).sendBroadcastSync(intent);
            }
        }
    }
}
