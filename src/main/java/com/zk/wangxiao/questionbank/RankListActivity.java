/*
 * Shows the ranking screen for one exam paper. The launching intent supplies a paper id and a rule
 * image string. The header starts with the locally stored avatar and nickname and "--"
 * placeholders, and a request with code 178 goes out through the presenter. A "200" response with
 * data places a RankListFragment holding the returned list into fl_layout, overwrites the header
 * with the user's own rank entry and fills both subject lines. The right title text opens the rule
 * dialog, which onDestroy dismisses.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.questionbank.bean.ExamModelRankListBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.view.DialogUtils;

public class RankListActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.top_head_iv)
    ShapeableImageView topHeadIv;
    @BindView(R.id.top_name_tv)
    TextView topNameTv;
    @BindView(R.id.top_score_tv)
    TextView topScoreTv;
    @BindView(R.id.top_rank_tv)
    TextView topRankTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.top_subject1_tv)
    TextView topSubject1Tv;
    @BindView(R.id.top_subject2_tv)
    TextView topSubject2Tv;


    private Dialog dialog;
    private String re_ruleImgStr, re_examPaperId;

    /**
     * Stores the paper id under "id" and the rule image string under "url", the same keys initData
     * reads back, and starts the activity itself. The returned intent has already been used, so
     * callers should not start it a second time.
     */
    public static Intent actionStart(Context context, String examPaperId,String ruleImgStr) {
        Intent intent = new Intent(context, RankListActivity.class);
        intent.putExtra("id", examPaperId);
        intent.putExtra("url", ruleImgStr);
        context.startActivity(intent);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_examPaperId = getIntent().getStringExtra("id");
            re_ruleImgStr = getIntent().getStringExtra("url");
        }
        // The header is seeded from the stored profile so it is not blank while the request runs;
        // dealView replaces these values if the response carries the user's rank entry.
        GlideEngine.getInstance().loadImage(this, DBManager.getIcon(this), R.drawable.bg_zw_people,topHeadIv);
        topNameTv.setText(DBManager.getNickName(this));
        topScoreTv.setText("--");
        topRankTv.setText("--");
        // This must come after the extras are read, because the request sends re_examPaperId; if
        // the intent had no "id" extra, that value is null.
        getNetData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only code 178, the one getNetData sends, is handled here; other codes are ignored.
        if (whichApi == 178) {
            ExamModelRankListBean bean = (ExamModelRankListBean) t[0];
            // On a code other than "200" or on missing data, the header keeps its placeholders and
            // no list fragment is added.
            if ("200".equals(bean.getCode())) {
                // The fragment gets an empty paper id, so it shows the passed list instead of
                // requesting it again (see RankListFragment.initData).
                if (bean.getData() != null) {
                    //设置列表
                    AppUtils.addFragmentToActivity(getSupportFragmentManager(), RankListFragment.newInstance(0,"",bean.getData().getRankUserList()), R.id.fl_layout);
                    //设置我的信息
                    dealView(bean.getData().getMyRankUser());
                    String belongYear = bean.getData().getBelongYear();
                    // The year, when present, is wrapped in 【】 before the project name, e.g. year
                    // "Y" and project "P" give "【Y】P"; with no year only "P" is shown.
                    if (!TextUtils.isEmpty(belongYear)){
                        topSubject1Tv.setText("【" + belongYear + "】" + bean.getData().getProjectName() );
                    }else {
                        topSubject1Tv.setText(bean.getData().getProjectName() );
                    }
                    topSubject2Tv.setText(bean.getData().getTitle());

                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    private void dealView(ExamModelRankListBean.DataDTO.MyRankUserDTO myRankUser) {
        // A null entry keeps the profile values and placeholders set in initData.
        if (myRankUser == null) return;
        GlideEngine.getInstance().loadImage(this, myRankUser.getMemberAvatar(), R.drawable.bg_zw_people,topHeadIv);
        topNameTv.setText(myRankUser.getMemberName());
        // A null or empty score or rank falls back to "--", the same placeholder initData shows.
        topScoreTv.setText(TextUtils.isEmpty(myRankUser.getAnswerScore()) ? "--" : myRankUser.getAnswerScore());
        topRankTv.setText(!TextUtils.isEmpty(myRankUser.getRank()) ? myRankUser.getRank() : "--");
    }

    private void showRuleDialog() {
        // With no rule image string no dialog is built, so tapping the right text does nothing and
        // dialog stays null.
        if (!TextUtils.isEmpty(re_ruleImgStr)) {
            dialog = DialogUtils.showRuleDialog(RankListActivity.this, re_ruleImgStr);
        }
    }

    private void getNetData() {
        // With no presenter the request is skipped silently and the placeholders stay.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getData(178, re_examPaperId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the last rule dialog shown, or null if the rules were never opened.
        DialogUtils.dismissDialog(dialog);
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                showRuleDialog();
                break;
        }
    }
}
