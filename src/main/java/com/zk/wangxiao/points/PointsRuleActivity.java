/*
 * Shows the points rules page. initView places a CourseOneFragment in fl_layout and requests API
 * 181. On a "200" reply the rule's rich text is passed to that fragment's setWebView, and the back
 * button finishes the screen.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.CourseOneFragment;
import com.zk.wangxiao.points.bean.PointsModel;
import com.zk.wangxiao.points.bean.PointsRuleBean;

public class PointsRuleActivity extends BaseActivity<NetPresenter, PointsModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    /**
     * Created with the activity, so the reply reaches the same instance that was added to the
     * layout.
     */
    private CourseOneFragment courseOneFragment = new CourseOneFragment();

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
        StatusBarUtils.setPaddingSmart(this, titleRl);
        // The fragment is added before the request is sent, so the reply handler has an attached
        // instance to give the text to.
        AppUtils.addFragmentToActivity(getSupportFragmentManager(), courseOneFragment, R.id.fl_layout);
        mPresenter.getData(181);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 181:
                PointsRuleBean pointsRuleBean = (PointsRuleBean) t[0];
                if ("200".equals(pointsRuleBean.getCode())) {
                    // A reply with any other code, or an error, leaves the fragment without
                    // content.
                    courseOneFragment.setWebView(pointsRuleBean.getData().getRichText());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_rule;
    }
}
