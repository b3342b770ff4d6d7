/*
 * A static invite-rule screen that pads its title bar for the status bar and closes when the back
 * button is pressed. It sends no request of its own, so both response callbacks are left empty.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.points.bean.PointsModel;

/**
 * 积分邀请规则页面
 *
 */
public class PointInviteRuleActivity extends BaseActivity<NetPresenter, PointsModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_invite_rule;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }


    @OnClick(R.id.tt_back_iv)
    public void onBindClick(View view) {
        // tt_back_iv is the only view bound to this method, so every click it receives closes the
        // screen.
        if (view.getId() == R.id.tt_back_iv) {
            finish();
        }
    }
}
