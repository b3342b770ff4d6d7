/*
 * Activity shell that gives BaseActivity the activity_select_project layout, a NetPresenter and a
 * MyModel. Its view setup and network callbacks are empty.
 */
package com.zk.wangxiao.my;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.model.MyModel;

/**
 * Description:选择项目
 **/
public class SelectProjectActivity extends BaseActivity<NetPresenter, MyModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_project;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {

    }

    /**
     * Results and errors from NetPresenter are ignored here.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
