/*
 * Contract for a view that receives results or an error message per request code.
 */
package com.zk.wangxiao.base.basemvp;

public interface BaseMVPView<T> {
    void onResponse(int paramName, T... data);
    void onError(int paramName, String errorMsg);
}
