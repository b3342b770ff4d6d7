/*
 * Base fragment for the MVP pages, with the same lifecycle as the dialog base. onCreateView
 * inflates the layout, binds views, creates presenter and model, attaches them, then calls
 * initView, initData and initListener. onDestroyView unbinds the views and detaches the presenter,
 * and the next onCreateView builds fresh ones. onAttach forces the font scale to 1, and the toast
 * helpers always drop the current toast before showing another.
 */
package com.zk.wangxiao.base.basemvp;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends BasePresenter, M> extends Fragment implements BaseMVPView {
    protected P mPresenter;
    protected M mModel;
    private Unbinder mBind;
    private Toast mToast;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // No parent is given, so the root view's XML layout params are ignored.
        View inflate = inflater.inflate(getLayoutId(), null);

        mBind = ButterKnife.bind(this, inflate);
        mPresenter = initPresenter();
        mModel = initModel();
        // The presenter is attached before the hooks run so they can use it; initModel has to
        // return a BaseMVPModel or null, or the cast fails.
        if (mPresenter != null) {
            mPresenter.attach(this, (BaseMVPModel) mModel);
        }
        initView();
        initData();
        initListener();
        return inflate;
    }


    protected abstract int getLayoutId();

    protected abstract M initModel();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected void initData() {

    }

    protected void initListener() {
    }


    //弹短时间toast
    public void showShortToast(String msg) {
        cancelToast();
        // The application context is used so the toast does not hold on to the fragment's
        // activity.
        mToast = Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    //弹长时间toast
    public void showLongToast(String msg) {
        cancelToast();
        if (!TextUtils.isEmpty(msg)){
            mToast = Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_LONG);
            mToast.show();
        }
    }

    //取消Toast
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null) {
            mBind.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // Done before super.onAttach so the pinned scale is in place before any layout is
        // inflated.
        config.fontScale = 1;//1 设置正常字体大小的倍数
        res.updateConfiguration(config, res.getDisplayMetrics());
        super.onAttach(context);
    }



}
