/*
 * Holds the view and model a screen attaches through weak references, so the presenter does not
 * keep them alive, and implements ResultCallBack so it can be handed to a model as the callback.
 */
package com.zk.wangxiao.base.basemvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseMVPView, M extends BaseMVPModel> implements BaseMVPPresenter, ResultCallBack {
    //利用弱引用解决内存泄漏问题
    private WeakReference<V> mView;
    private WeakReference<M> mModel;

    public void attach(V view, M model) {
        mView = new WeakReference<>(view);
        mModel = new WeakReference<>(model);
    }

    public void detach() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
        if (mModel != null) {
            mModel.clear();
            mModel = null;
        }
    }

    public V getView() {
        // Null before attach, after detach, or once the view is collected, so callers must check.
        return mView != null ? mView.get() : null;
    }

    public M getModel() {
        return mModel != null ? mModel.get() : null;
    }

}
