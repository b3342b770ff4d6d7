/*
 * RxJava observer that passes the first value or the error message to two abstract callbacks and
 * then disposes its subscription, which suits one-shot network requests.
 */
package com.zk.wangxiao.base.basemvp;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 描述：  Observe的基类,用两个方法回调结果
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private Disposable mD;

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        mD = d;
    }

    @Override
    public void onNext(@NonNull T t) {
        // Disposing after the callback drops any later items.
        onNetWorkNext(t);
        dispose();
    }

    //网络请求成功时回调
    public abstract void onNetWorkNext(T t);

    @Override
    public void onError(Throwable e) {
        // Only the message is passed on, and it can be null.
        onNetWorkError(e.getMessage());
        dispose();
    }

    //网络请求失败时回调
    public abstract void onNetWorkError(String errorMsg);


    @Override
    public void onComplete() {

    }

    public void dispose() {
        // mD stays null until onSubscribe runs.
        if (mD != null && !mD.isDisposed()) {
            mD.dispose();
        }
    }
}
