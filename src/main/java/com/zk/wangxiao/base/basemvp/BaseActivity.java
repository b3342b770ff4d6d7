package com.zk.wangxiao.base.basemvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * Description: Activity 基类
 */
public abstract class BaseActivity<P extends BasePresenter, M> extends AppCompatActivity implements BaseMVPView {
    protected P mPresenter;
    protected M mModel;
    private Unbinder mBind;
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content view.
        setContentView(getLayoutId());
        mBind = ButterKnife.bind(this);
        mPresenter = initPresenter();
        mModel = initModel();
        if (mPresenter != null) {
            // The presenter is attached before initView/initData/initListener, so those hooks can
            // already request data. With a null presenter the attach is skipped.
            mPresenter.attach(this, (BaseMVPModel) mModel);
        }
        LogUtils.getInstance().d("---App Start---"+getClass().getName());
        // Registering here lets ActivityUtils.currentActivity() return this screen, which
        // MapleBroad uses to host its dialog.
        ActivityUtils.getAppManager().addActivity(this);
        setStatusBarImg();
        initView();
        initData();
        initListener();
    }




    //设置statusbar的颜色
    public void setStatusBarImg() {
        //修改状态栏的颜色
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
    }


    //弹短时间toast
    public void showShortToast(String msg) {
        // The previous toast is cancelled first, so rapid messages replace each other instead of
        // queueing.
        cancelToast();
        mToast = Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    //弹长时间toast
    public void showLongToast(String msg) {
        cancelToast();
        if (!TextUtils.isEmpty(msg)) {
            mToast = Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_LONG);
            mToast.show();
        }
    }

    //取消Toast
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * The fragment of this type that the activity already holds, which after a recreation is the
     * page its pager restored and shows; otherwise the one the screen built itself.
     */
    protected <T extends Fragment> T shownPage(Class<T> type, T built) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return built;
    }

    /**
     * The page the pager restored at pos (FragmentStateAdapter tags it "f" + item id), which after a
     * recreation is the one it shows; otherwise the one the screen built itself.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T restoredPage(int pos, T built) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + pos);
        return restored != null ? (T) restored : built;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBind != null) {
            mBind.unbind();
        }
        if (mPresenter != null) {
            // After detach, the presenter's getView() returns null, so late results reach no
            // destroyed screen.
            mPresenter.detach();
        }
    }


    protected abstract int getLayoutId();

    protected abstract M initModel();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected void initData(){

    };

    protected void initListener() {
    }

}
