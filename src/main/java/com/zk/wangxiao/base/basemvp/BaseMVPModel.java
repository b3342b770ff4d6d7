/*
 * Contract for a model that fetches data for a request code and reports to a callback.
 */
package com.zk.wangxiao.base.basemvp;

public interface BaseMVPModel<T> {
    void getData(ResultCallBack callBack, int paramName, T... param);
}
