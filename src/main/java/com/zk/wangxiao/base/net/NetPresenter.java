/*
 * Presenter that forwards getData to the model with itself as the callback, and relays responses
 * and errors to the view. Each step is skipped when the model or view is absent, and a missing
 * view on a response is logged.
 */
package com.zk.wangxiao.base.net;

import android.util.Log;

import com.zk.wangxiao.base.basemvp.BasePresenter;

public class NetPresenter extends BasePresenter {

    @Override
    public void getData(int whichApi, Object... param) {
        if (getModel() != null) {
            getModel().getData(this, whichApi, param);
        }
    }

    @Override
    public void onResponse(int whichApi, Object... o) {
        if (getView() != null) {
            getView().onResponse(whichApi, o);
        }else{
            Log.e("!VIEW ERROR!", "该VIEW层为空:" + whichApi);
        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        if (getView() != null) {
            getView().onError(whichApi, msg);
        }
    }
}
