/*
 * Contract for a presenter to start a request identified by an int code.
 */
package com.zk.wangxiao.base.basemvp;

public interface BaseMVPPresenter<T> {
    void getData(int paramName, T... param);
}
