/*
 * Callback a model uses to return results or an error, keyed by request code.
 */
package com.zk.wangxiao.base.basemvp;

public interface ResultCallBack<T> {
    void onResponse(int paramName, T... data);
    void onError(int paramName, String errorMsg);
}
