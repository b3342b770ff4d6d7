/*
 * Launch router. initData reads the first-launch flag, resets "MainState" in MMKV to 0 and picks a
 * destination. A first launch goes to GuideActivity. Returning users who are not logged in go
 * straight to MainActivity. For logged-in users, request 123 runs and its answer sets the
 * "toWhere" extra for MainActivity.
 */
package com.zk.wangxiao;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.SpUtil;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.home.bean.ClassesExistBean;
import com.zk.wangxiao.home.model.HomeModel;

public class StartActivity extends BaseActivity<NetPresenter, HomeModel> {
    private String startTag ;
    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }


    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        super.initData();
        startTag = (String) SpUtil.getParam(MyApplication.getApplication(), "started_is_first", "");
        MMKVUtils.getInstance().put("MainState",0);
        jumpToTargetActivity();
    }
    @Override
    public void onResponse(int whichApi, Object[] t) {
        if(whichApi == 123){
            ClassesExistBean classesExistBean = (ClassesExistBean) t[0];
            Bundle bundle = new Bundle();
            // Example: code "200" with state "1" gives toWhere 2. Code "200" with any other state,
            // or any other code, gives 0.
            if(classesExistBean.getCode().equals("200")){
                bundle.putInt("toWhere",classesExistBean.getData().getState().equals("1")?2:0);
            }else{
                bundle.putInt("toWhere",0);
            }
            ActivityUtils.jumpToActivity(StartActivity.this, MainActivity.class,bundle);
            // finish removes the launch screen so that back from MainActivity does not return
            // here.
            finish();
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("toWhere",0);
        ActivityUtils.jumpToActivity(StartActivity.this, MainActivity.class,bundle);
        finish();
    }

    private void jumpToTargetActivity() {
        LogUtils.getInstance().d("startTag: " + startTag);
        if(!TextUtils.isEmpty(startTag) && startTag.equals("not_first")){
            // Device info is saved on every returning launch before routing.
            AppUtils.getInstance().saveDeviceMsg(this);
            if(IconJumpUtils.getInstance().isLogin(this)){
                mPresenter.getData(123);
            }else {
                ActivityUtils.jumpToActivity(StartActivity.this, MainActivity.class,null);
                finish();
            }

        }else {
            ActivityUtils.jumpToActivity(StartActivity.this, GuideActivity.class,null);
            finish();
        }
    }
}
