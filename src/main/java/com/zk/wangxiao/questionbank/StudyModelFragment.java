/*
 * Runs the mock-competition screen: one tab per competition session with a countdown banner above
 * a paged list of papers for the selected session. Config request 184 fires from initView, and its
 * answer builds the tabs in dealConfigView. Adding the first tab selects it, so dealTopView then
 * fills the banner, starts the minute-step countdown and asks for page 1 of paper list 115.
 * Load-more, tab changes and refreshType move pageNum and call getNetData, while row buttons open
 * other screens and remember the paper in resumeId. On return, onResume re-fetches that paper with
 * request 87 to patch its row and restarts the countdown that onStop cancelled, using the stored
 * deadline.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.questionbank.adapter.TopicModelListAdapter;
import com.zk.wangxiao.questionbank.bean.ExamListBean;
import com.zk.wangxiao.questionbank.bean.ExamModelConfigListBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;
import com.zk.wangxiao.study.OpenElDataActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyModelFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tab_title_tv)
    TextView tab_title_tv;
    @BindView(R.id.model_rule_tv)
    TextViewZj modelRuleTv;
    @BindView(R.id.down_day_tv)
    TextView downDayTv;
    @BindView(R.id.down_hour_tv)
    TextView downHourTv;
    @BindView(R.id.down_min_tv)
    TextView downMinTv;
    @BindView(R.id.btn_rl_1)
    RelativeLayout btnRl1;
    @BindView(R.id.btn_rl_2)
    RelativeLayout btnRl2;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.top_time_ll)
    LinearLayout topTimeLl;
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.top_tips_tv)
    TextView topTipsTv;
    @BindView(R.id.t_tv2)
    TextView tTv2;
    @BindView(R.id.t_tv2_2)
    TextView tTv22;

    private Dialog dialog;
    /**
     * Screen type copied from the "type" argument; getNetData loads papers only when it is 12.
     */
    private int re_type;
    private String projectId = "";//方向id
    private String subjectId = "";//学科id
    /**
     * One-based page of the paper list: reset to 1 on a tab selection or refreshType, raised by
     * load-more and rolled back when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set on every row button tap and never cleared, so each onResume re-fetches the last tapped
     * paper.
     */
    private String resumeId = "";//返回页面时需刷新的试卷id

    /**
     * Taken from the selected tab's config and sent with every list request; it is also saved to
     * MMKV under the same key.
     */
    private String examCompetitionId;//大赛id
    /**
     * Configs in tab order, so a tab's position indexes this list; it must be filled before tabs
     * are added, because adding the first tab fires onTabSelected.
     */
    private List<ExamModelConfigListBean.DataDTO> configDatas = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * Deadline on the elapsedRealtime clock, which keeps running while the device sleeps. Example:
     * 300000 ms left at onStop and 120000 ms spent away gives a 180000 ms restart in onResume.
     */
    private long countDownEndAt;
    /**
     * True once a not-started session's countdown has rolled over into its end countdown, so the
     * next finish shows the ended text instead of switching again.
     */
    private boolean countingToEnd;
    /**
     * Rule image of the selected session, used by the rule dialog and passed to the ranking
     * screen.
     */
    private String ruleImgStr;

    private TopicModelListAdapter topicListAdapter;
    /**
     * Config of the selected tab; onResume restarts the timer only when both this and the timer
     * exist.
     */
    private ExamModelConfigListBean.DataDTO configDataBean;


    /**
     * Stores type under "type", which initData copies into re_type.
     */
    public static StudyModelFragment newInstance(int type) {
        StudyModelFragment type3Fragment = new StudyModelFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        type3Fragment.setArguments(args);
        return type3Fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_model;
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
        // The direction id read from MMKV is sent with the config request (184), whose answer
        // builds the tabs.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicListAdapter = new TopicModelListAdapter(getContext());
        rv.setAdapter(topicListAdapter);
        mPresenter.getData(184, projectId);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            re_type = getArguments().getInt("type");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty resumeId means a paper was opened from the list; request 87 fetches its
        // latest state so the matching row can be patched.
        if (!TextUtils.isEmpty(resumeId)) {
            mPresenter.getData(87, resumeId);
        }
        // Restarts the countdown cancelled in onStop with what is left until the stored deadline,
        // clamped at 0 so an overdue deadline finishes at once.
        if (countDownTimer != null && configDataBean != null) {
            dealDownTime(configDataBean, Math.max(0, countDownEndAt - SystemClock.elapsedRealtime()));
        }
    }

    @Override
    protected void initListener() {
        topicListAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.top_list_tv);
        topicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When the login check returns true the tap is dropped and nothing below runs.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            ExamListBean.DataDTO.RowsDTO dataDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            // Recorded before branching so onResume can refresh this row after the opened screen
            // closes.
            resumeId = dataDTO.getId();
            switch (view.getId()) {
                case R.id.tv_one:
                    // The same button shows either the score-sheet label or another text; the
                    // label leads to request 116 by answer record, any other text opens the paper
                    // detail.
                    if (((TextView) view).getText().equals("成绩单")) {
                        mPresenter.getData(116, dataDTO.getAnswerPaperRecordId());
                    } else {
                        TopicModelDetailsActivity.actionStart(getContext(), dataDTO.getTitle(), dataDTO.getId(), 0);
                    }
                    break;
                case R.id.tv_two:
                    TopicModelDetailsActivity.actionStart(getContext(), dataDTO.getTitle(), dataDTO.getId(), 0);
                    break;
                case R.id.tv_three:
                    QuestionAnswerActivity.actionStart(getContext(), 1, dataDTO.getAnswerPaperRecordId(), dataDTO.getAnswerMode());
                    break;
                case R.id.tv_four:
                    // Without an answer record, analysis is opened by paper id with first argument
                    // 0; with one, it is opened by record id with 1.
                    if (TextUtils.isEmpty(dataDTO.getAnswerPaperRecordId())) {
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 0, dataDTO.getId(), dataDTO.getAnswerMode(), 1);
                    } else {
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, dataDTO.getAnswerPaperRecordId(), dataDTO.getAnswerMode(), 1);
                    }
                    break;
                case R.id.top_list_tv:
                    RankListActivity.actionStart(getContext(), dataDTO.getId(), ruleImgStr);
                    break;

            }
        });
        topicListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page goes out with the current competition id; a failed response rolls
                // pageNum back.
                pageNum = pageNum + 1;
                getNetData();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Load-more is ended before switching; dealTopView then resets pageNum to 1 and
                // loads the new session's first page.
                if (topicListAdapter != null) {
                    topicListAdapter.getLoadMoreModule().loadMoreEnd();
                }
                dealTopView(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onResponse(int whichApi, Object[] result) {
        switch (whichApi) {
            case 87:
                ExamPreviewBean examPreviewBean = (ExamPreviewBean) result[0];
                if ("200".equals(examPreviewBean.getCode())) {
                    List<ExamListBean.DataDTO.RowsDTO> allData = topicListAdapter.getData();
                    for (int i = 0; i < allData.size(); i++) {
                        // Matches the fetched paper to a row by id, skipping rows with empty ids
                        // and stopping at the first match.
                        if (!TextUtils.isEmpty(allData.get(i).getId()) && examPreviewBean.getData().getId().equals(allData.get(i).getId())) {
                            allData.get(i).setAnswerPaperRecordId(examPreviewBean.getData().getAnswerPaperRecordId());
                            allData.get(i).setAnswerPersonNumber(examPreviewBean.getData().getAnswerPersonNumber());
                            allData.get(i).setAnswerQuestionNumber(examPreviewBean.getData().getAnswerQuestionNumber());
                            allData.get(i).setAnswerCorrectNumber(examPreviewBean.getData().getAnswerCorrectNumber());
                            allData.get(i).setAnswerCorrectRatio(examPreviewBean.getData().getAnswerCorrectRatio());
                            allData.get(i).setLastAnswerScore(examPreviewBean.getData().getLastAnswerScore());
                            allData.get(i).setAllowmultianswer(examPreviewBean.getData().getAllowmultianswer());
                            // An unparsable answer mode keeps the row's old mode, but the state
                            // below is still updated.
                            try {
                                allData.get(i).setAnswerMode(Integer.parseInt(examPreviewBean.getData().getAnswerMode()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            allData.get(i).setState(examPreviewBean.getData().getState());
                            break;
                        }
                    }
                    // Hands the patched list back to the adapter so the change is shown; this also
                    // runs when no row matched.
                    topicListAdapter.setList(allData);
                }
                break;
            case 115://模考大赛列表

                ExamListBean examListBean = (ExamListBean) result[0];
                if ("200".equals(examListBean.getCode())) {
                    // Page 1 replaces the rows (cleared with null first) and sets the empty view;
                    // later pages append, and an empty later page marks the end of paging.
                    if (pageNum == 1) {
                        topicListAdapter.setNewInstance(null);
                        topicListAdapter.setNewInstance(examListBean.getData().getRows());
                        topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty_course, "当前暂无模考活动，\n请各位学员随时关注"));
                    } else {
                        if (examListBean.getData().getRows().size() == 0) {
                            topicListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            topicListAdapter.getLoadMoreModule().loadMoreComplete();
                            topicListAdapter.addData(examListBean.getData().getRows());
                        }

                    }
                } else {
                    showLongToast(examListBean.getMsg());
                    // On an error code only a later page is rolled back and marked failed; a
                    // page-1 failure just shows the message.
                    if (pageNum > 1) {
                        pageNum--;
                        topicListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
                break;


            case 184://获取大赛配置列表
                ExamModelConfigListBean examModelConfigListBean = (ExamModelConfigListBean) result[0];
                if (examModelConfigListBean.getCode().equals("200")) {
                    // An empty list or a non-200 code shows the empty view; either way
                    // dealConfigView runs, and its placeholder path covers a missing list.
                    if (examModelConfigListBean.getData().isEmpty()) {
                        topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty_course, "当前暂无模考活动，\n请各位学员随时关注"));
                    }
                } else {
                    if (topicListAdapter != null) {
                        topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty_course, "当前暂无模考活动，\n请各位学员随时关注"));
                    }
                }

                dealConfigView(examModelConfigListBean.getData());

                break;
            case 116://单个成绩单
                TopicSaveSuccessBean topicSaveSuccessBean = (TopicSaveSuccessBean) result[0];
                if ("200".equals(topicSaveSuccessBean.getCode())) {
                    // Score data is handed over through DataBaseHolder under "paperSuccess", then
                    // the results screen opens after 200 ms.
                    DataBaseHolder.getInstance().setData("paperSuccess", topicSaveSuccessBean.getData());
                    new Handler().postDelayed(() -> {
                        ResultsPageActivity.actionStartFromList(getContext(), 1, 8, 2, 1, "0");
                    }, 200);
                } else {
                    showLongToast(topicSaveSuccessBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String error) {
        if (topicListAdapter != null && (whichApi == 115 || whichApi == 184)) {
            // Runs for the config list and the paper list only. A failure on page 1 resets the
            // tabs to the placeholder and ends paging; a failed later page is rolled back and
            // marked failed, so it can be retried.
            if (pageNum == 1) {
                // Falls back to the single placeholder tab, whose selection shows the ended banner
                // with a zeroed countdown.
                dealConfigView(null);
                topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty_course, "当前暂无模考活动，\n请各位学员随时关注"));
                topicListAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                pageNum--;
                topicListAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    private void dealConfigView(List<ExamModelConfigListBean.DataDTO> dataDTOList) {//处理TopView
        // Null or empty input: configDatas is cleared before the "--" tab is added, because that
        // add selects the tab and dealTopView must then see an empty list and show the ended
        // banner.
        if (dataDTOList == null || dataDTOList.size() == 0) {
            configDatas.clear();
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setText("--"));
            return;
        } else {
            bgIv.setVisibility(View.VISIBLE);
            modelRuleTv.setVisibility(View.VISIBLE);
            topTimeLl.setVisibility(View.VISIBLE);
        }
        // Non-empty input: configDatas is refilled before any tab is added, since the first addTab
        // selects tab 0 and dealTopView reads configDatas.get(0) at that moment.
        tabLayout.removeAllTabs();
        configDatas.clear();
        configDatas.addAll(dataDTOList);
        for (ExamModelConfigListBean.DataDTO dataDTO : configDatas) {
            tabLayout.addTab(tabLayout.newTab().setText(dataDTO.getMockTimeFormat()));
        }
    }

    private void dealTopView(int position) {
        // With no config the banner shows the ended text, the title uses classify_name from MMKV
        // and the counters read 00; no timer or list request starts, and pageNum is left as it is.
        if (configDatas.isEmpty()) {
            topTipsTv.setText("— 本期模考大赛已结束 —");
            tab_title_tv.setText(MMKVUtils.getInstance().getString("classify_name") + "模考大赛");
            downDayTv.setText("00");
            downHourTv.setText("00");
            downMinTv.setText("00");
            return;
        }
        // Each real tab selection restarts paging at page 1.
        pageNum = 1;
        configDataBean = configDatas.get(position);
        tab_title_tv.setText(configDataBean.getTitle());
        tTv2.setText("关注公众号");
        tTv22.setText("解锁最新考情资讯");
        ruleImgStr = configDataBean.getRuleImage();
        examCompetitionId = configDataBean.getId();
        MMKVUtils.getInstance().put("examCompetitionId", examCompetitionId);
        long downTime = 0;
        // State "0" counts down to the start and "1" to the end; any other state keeps downTime at
        // 0, so the timer finishes at once and shows the ended text.
        if ("0".equals(configDataBean.getState())) {//未开始
            topTipsTv.setText("— 本期模考大赛距开始还有 —");
            downTime = AppUtils.getInstance().stToLong(configDataBean.getBeginRemainDuration());
        } else if ("1".equals(configDataBean.getState())) {
            topTipsTv.setText("— 本期模考大赛距结束还有 —");
            downTime = AppUtils.getInstance().stToLong(configDataBean.getEndRemainDuration());
        } else {
            topTipsTv.setText("— 本期模考大赛已结束 —");
        }
        // Clears the rollover flag so a newly selected not-started session can switch to its end
        // countdown once.
        countingToEnd = false;
        dealDownTime(configDataBean, downTime);
        getNetData();

    }


    /**
     * Shows the remaining time at once, stores the deadline, replaces any running timer and starts
     * one that ticks every minute; callbacks use the config passed in, not the field.
     */
    private void dealDownTime(ExamModelConfigListBean.DataDTO configDataBean, long downTime) {
        fillDownTv(downTime);
        countDownEndAt = SystemClock.elapsedRealtime() + downTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(downTime, 1000 * 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                fillDownTv(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // When a not-started session reaches its start, the timer switches once to
                // counting down to the end; a remaining end time of 1000 ms or less starts no new
                // timer.
                if ("0".equals(configDataBean.getState()) && !countingToEnd) {
                    long downTime = 0;
                    // View fields can be null here because the timer may fire after unbind has
                    // cleared them.
                    if (topTipsTv != null) {
                        topTipsTv.setText("— 本期模考大赛距结束还有 —");
                    }
                    downTime = AppUtils.getInstance().stToLong(configDataBean.getEndRemainDuration());
                    if (downTime > 1000) {
                        countingToEnd = true;
                        dealDownTime(configDataBean, downTime);
                    }
                } else {
                    if (topTipsTv != null) {
                        topTipsTv.setText("— 本期模考大赛已结束 —");
                    }
                }

            }
        }.start();
    }

    /**
     * Splits milliseconds into whole days, hours and minutes, drops the seconds and pads each
     * value below 10 to two digits. Example: 90061000 ms is 90061 s, giving day 1, hour 3661/3600
     * = 1 and minute 61/60 = 1, shown as 01 01 01.
     */
    private void fillDownTv(Long millisUntilFinished) {
        Long l = millisUntilFinished / 1000;
        long day = l / (60 * 60 * 24);
        long hour = l % (60 * 60 * 24) / (60 * 60);
        long min = l % (60 * 60) / 60;
        if (downDayTv != null) {
            downDayTv.setText(day < 10 ? "0" + day : day + "");
        }
        if (downHourTv != null) {
            downHourTv.setText(hour < 10 ? "0" + hour : hour + "");
        }
        if (downMinTv != null) {
            downMinTv.setText(min < 10 ? "0" + min : min + "");
        }

    }

    private void getNetData() {
        // Nothing is requested before the presenter exists, and only screen type 12 loads the
        // paper list (115) for the current page and competition id.
        if (mPresenter == null) {
            return;
        }
        if (re_type == 12) {
            mPresenter.getData(115, projectId, "", pageNum, pageSize, examCompetitionId);
        }
    }

    private void showRuleDialog() {
        // No dialog is shown without a rule image.
        if (!TextUtils.isEmpty(ruleImgStr)) {
            dialog = DialogUtils.showRuleDialog(getActivity(), ruleImgStr);
        }
    }

    /**
     * Stores the id, restarts at page 1 and reloads the list for the current competition.
     */
    public void refreshType(String typeId) {
        subjectId = typeId;
        pageNum = 1;
        getNetData();
    }

    @Override
    public void onStop() {
        // Stops the countdown while the screen is hidden (onResume rebuilds it from
        // countDownEndAt) and dismisses any open rule dialog.
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        DialogUtils.dismissDialog(dialog);
    }

    @OnClick({R.id.model_rule_tv, R.id.btn_rl_1, R.id.btn_rl_2})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.model_rule_tv:
                showRuleDialog();
                break;
            case R.id.btn_rl_1:
                OpenElDataActivity.actionStart(getContext(), "");
                break;
            case R.id.btn_rl_2:
                // The label test picks one of two destinations; dealTopView sets tTv2 to a text
                // without that word, so after a tab selection the second branch runs. Both
                // branches need a stored qrcodeImage and show a toast without one.
                if (tTv2.getText().toString().contains("学习群")) {
                    if (!TextUtils.isEmpty(MMKVUtils.getInstance().getString("qrcodeImage"))) {
                        CommonUtils.getInstance().openWxXcx(getContext(), 5, "");
                    } else {
                        showLongToast("暂未创建学习群");
                    }
                } else {
                    if (!TextUtils.isEmpty(MMKVUtils.getInstance().getString("qrcodeImage"))) {
                        CommonUtils.getInstance().openWxXcx(getContext(), 6, "");
                    } else {
                        showLongToast("暂未配置公众号");
                    }

                }

                break;
        }
    }
}
