package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.MyPagerHelper;
import com.zk.wangxiao.questionbank.adapter.AnswerAdapter;
import com.zk.wangxiao.questionbank.bean.InitPaperBean;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;
import com.zk.wangxiao.questionbank.bean.TopicInfoBean;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.CheckPop;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;
import com.zk.wangxiao.questionbank.view.JsqPop;
import com.zk.wangxiao.view.DialogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：题库总界面
 */

public class QuestionAnswerActivity extends BaseActivity<NetPresenter, QBModel> implements AnswerFragment.AnswerHost {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_tv)
    TextView tt_right_tv;
    @BindView(R.id.tt_right1_iv)
    ImageView ttRight1Iv;
    @BindView(R.id.tt_right2_iv)
    ImageView tt_right2_iv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.load_view)
    RelativeLayout loadView;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tv_one_bottom)
    TextView tvOneBottom;
    @BindView(R.id.tv_two_bottom)
    TextView tvTwoBottom;
    @BindView(R.id.tv_three_bottom)
    TextView tvThreeBottom;
    @BindView(R.id.tv_four_bottom)
    TextView tvFourBottom;
    @BindView(R.id.title_cl)
    ConstraintLayout titleView;
    /**
     * Collapsible feedback tag: fk_tag_iv1 clicks toggle its rotation, fk_tag_iv2 visibility and
     * the fk_tag_tv label, and fk_tag_tv clicks forward to the current fragment.
     */
    @BindView(R.id.fk_tag_iv1)
    ShapeableImageView fk_tag_iv1;
    @BindView(R.id.fk_tag_iv2)
    ImageView fk_tag_iv2;
    @BindView(R.id.fk_tag_tv)
    TextView fk_tag_tv;
    /**
     * Created when the paper or the wrong-question list arrives (responses 88 and 96, or
     * judgeAllQuestion); several click paths null-check it because taps can arrive before loading
     * ends.
     */
    private AnswerAdapter answerAdapter;
    /**
     * Index of the page selected in vp2, updated only by onPageSelected; the bottom buttons, the
     * handler's auto-advance and all per-fragment calls read it.
     */
    private int currPosition = 0;
    /**
     * Page count taken from answerAdapter.getItemCount(); currPosition == maxNum - 1 marks the
     * last question.
     */
    private int maxNum = 0;
    private String re_id = "";
    private int re_state = 0;
    private int re_restart = 0;
    /**
     * 0 shows an "答案" button that reveals answers in place; 1 shows "交卷", starts the countdown and
     * submits remainingTime instead of answerTime.
     */
    private int re_answerMode = 0;
    /**
     * Read from the "analysis" extra: 1 opens collected-question analysis, 2 opens wrong-question
     * analysis; both skip the exit prompts in dealBack.
     */
    private int re_recordAnalysis = 0;
    private String re_initPaperId = "";
    /**
     * Flat, ordered copy of every question across all sections; its indexes match vp2 page
     * indexes, so callers clear it before each rebuild to keep the two aligned.
     */
    private List<QuestionListDTO> questionListDTOS = new ArrayList<>();
    /**
     * Questions of type 3, 4, 5 or 7 collected by judgeAllQuestion; its size against
     * answerScore4's size gives the count of questions still awaiting a self-score.
     */
    private List<QuestionListDTO> questionList45 = new ArrayList<>();
    //解析状态 跳转知识点时0代表没有解析，非0代表已经解析
    private int analysisState;
    /**
     * Message code that advances vp2 by one page.
     */
    private static final int VP_SWITCH_TIME = 16;
    /**
     * Message code that finishes the activity, posted by postFinish with a 500 ms delay.
     */
    private static final int FINISH_TIME = 32;
    //主观题选择跳转
    private String sheetQuestionIdResult;
    /**
     * Single handler instance so removeMessages can cancel a pending auto-advance before a new one
     * is queued.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Holds the activity only through a WeakReference so queued delayed messages do not keep a
     * finished activity reachable.
     */
    private static class MyHandler extends Handler {
        WeakReference<QuestionAnswerActivity> mActivity;

        public MyHandler(QuestionAnswerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // VP_SWITCH_TIME reads currPosition when the message is handled, not when it was sent,
            // so it moves one page past whatever page is showing at that moment.
            switch (msg.what) {
                case VP_SWITCH_TIME:
                    if (mActivity.get() != null) {
                        MyPagerHelper.setCurrentItem(mActivity.get().vp2, mActivity.get().currPosition + 1, 300);
                    }
                    break;
                case FINISH_TIME:
                    mActivity.get().finish();
                    break;
            }
        }
    }
    /**
     * Compound-question answers keyed by parent question id; submit sends each entry with a nested
     * list of children that have non-empty answers.
     */
    private Map<String, List<QuestionListDTO.ChildrenBean>> answerMoreChildList = new HashMap<>();
    /**
     * Single-list answers keyed by question id; submit serialises each list to a JSON string as
     * answerContent.
     */
    private Map<String, List<String>> answerOneListMap = new HashMap<>();

    /**
     * Starts a fresh or continued paper: initData uses state 0 to create a paper record (request
     * 89 or 186) and any other state to load id directly with request 88.
     */
    public static void actionStart(Context context, int state, String id, int answerMode) {
        Intent intent = new Intent(context, QuestionAnswerActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    private String re_stageRecordId = "";
    private int re_from = 0;
    /**
     * Same as the three-argument start, plus from and stageRecordId; initData passes stageRecordId
     * to request 89 only when from is 1.
     */
    public static void actionStart(Context context, int from, int state, String id, int answerMode, String stageRecordId) {
        Intent intent = new Intent(context, QuestionAnswerActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        intent.putExtra("stageRecordId", stageRecordId);
        context.startActivity(intent);
    }

    /**
     * Sets the analysis extra; initData treats 1 as collected-question analysis and 2 as
     * wrong-question analysis.
     */
    public static void actionStartAnalysis(Context context, int state, String id, int answerMode, int analysis) {
        Intent intent = new Intent(context, QuestionAnswerActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        intent.putExtra("analysis", analysis);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as actionStartAnalysis; an analysis value of 2 sends initData to the
     * wrong-question request 96 with id.
     */
    public static void actionStartAnalysisError(Context context, int state, String id, int answerMode, int analysis) {
        Intent intent = new Intent(context, QuestionAnswerActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("answerMode", answerMode);
        intent.putExtra("id", id);
        intent.putExtra("analysis", analysis);
        context.startActivity(intent);
    }

    /**
     * Restart entry: restart 1 makes initData load paperId with request 88, skipping the
     * paper-creation step.
     */
    public static void actionStart(Context context, String paperId, int restart, int answerMode) {
        Intent intent = new Intent(context, QuestionAnswerActivity.class);
        intent.putExtra("restart", restart);
        intent.putExtra("paperId", paperId);
        intent.putExtra("answerMode", answerMode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answer;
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
        // Pads the title bar by the status bar height.
        StatusBarUtils.setPaddingSmart(this, titleView);
    }

    @Override
    protected void initData() {
        // Created before the intent is read because dispatchTouchEvent and the title-bar clicks
        // use it from the first touch.
        jsqPop = new JsqPop(this);
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            re_state = getIntent().getIntExtra("state", 0);
            re_answerMode = getIntent().getIntExtra("answerMode", 0);
            re_restart = getIntent().getIntExtra("restart", 0);
            re_initPaperId = getIntent().getStringExtra("paperId");
            re_recordAnalysis = getIntent().getIntExtra("analysis", 0);
            re_stageRecordId = getIntent().getStringExtra("stageRecordId");
            re_from = getIntent().getIntExtra("from", 0);
        }
        // Bottom button three's label is the mode flag that onBindClick, refreshCollect and
        // refreshCollectState compare against, so setting text here also picks its click
        // behaviour.
        if (re_answerMode == 0) {
            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_answer_n, 0, 0);
            tvThreeBottom.setText("答案");
        } else if (re_answerMode == 1) {
            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_submit_n, 0, 0);
            tvThreeBottom.setText("交卷");
        }
        if (re_recordAnalysis == 1) {
            //收藏解析
            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
            tvThreeBottom.setText("收藏");
        }
        // Created before any load request because refreshCollectState and onPause may touch it
        // once fragments exist.
        checkPop = new CheckPop(this, titleView);
        // Wrong-question analysis skips paper loading: subState 2 marks analysis for dealBack, and
        // the countdown is cancelled although none has started yet.
        if (re_recordAnalysis == 2) {
            //错题解析
            tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
            tvThreeBottom.setText("收藏");
            subState = 2;
            questionListDTOS.clear();
            getWrongInfo(re_id);
            cancelCountDown();
        } else {
            // Request choice: restart 1 loads paperId directly; otherwise state 0 first creates a
            // paper record (186 when the stored examType is "8" and a competition id is stored,
            // else 89), and any other state loads re_id with 88.
            if (re_restart == 1) {
                mPresenter.getData(88, re_initPaperId, re_state);
            } else {
                if (re_state == 0) {
                    if (MMKVUtils.getInstance().getString("examType").equals("8")
                            && !TextUtils.isEmpty(MMKVUtils.getInstance().getString("examCompetitionId"))) {
                        mPresenter.getData(186, re_id, re_answerMode, MMKVUtils.getInstance().getString("examCompetitionId"));
                    } else {
                        if (re_from == 1) {
                            mPresenter.getData(89, re_id, re_answerMode, re_stageRecordId);
                        } else {
                            mPresenter.getData(89, re_id, re_answerMode);
                        }
                    }
                } else {
                    mPresenter.getData(88, re_id, re_state);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Every page change refreshes the counter, the enabled state of previous/next and the
        // label and selection of the collect/answer button, in that order.
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currPosition = position;
                refreshProgress();
                refreshCtrlBtn();
                refreshCollect();
            }
        });
    }

    private JsqPop jsqPop;
    private CheckPop checkPop;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (jsqPop != null && jsqPop.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Server copy of the whole paper; answers and scores are written into its question objects,
     * and it is stored in DataBaseHolder as "sheetData" for the answer sheet and result pages.
     */
    private TopicInfoBean infoBean;

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 88:
                // The same field is overwritten by later 88 or 96 responses, so every later lookup
                // by question id works on the most recently loaded paper.
                infoBean = (TopicInfoBean) t[0];
                if ("200".equals(infoBean.getCode())) {
                    if (infoBean.getData() != null && infoBean.getData().getExamPaperSectionList() != null && infoBean.getData().getExamPaperSectionList().size() != 0) {
                        if (re_recordAnalysis == 1) {
                            //收藏解析
                            //直接调到解析状态
                            judgeAllQuestion(1);
                        } else {
                            // Sections are flattened in order, so with sections of 3 and 2
                            // questions, page 4 (index 3) is the first question of the second
                            // section.
                            List<AnswerFragment> answerFragments = new ArrayList<>();
                            for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
                                for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                                    questionListDTOS.add(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j));
                                    answerFragments.add(AnswerFragment.newInstance(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j)));
                                }
                            }
                            answerAdapter = new AnswerAdapter(this, questionListDTOS, answerFragments);
                            vp2.setAdapter(answerAdapter);
                            // progress max matches the page count, and refreshProgress sets
                            // progress to currPosition + 1, so the last page fills the bar.
                            maxNum = answerAdapter.getItemCount();
                            progress.setMax(maxNum);
                            //如果是继续做题 看想要定位到哪里
                            if (re_state == 1) {
                                // When continuing a paper, the first question with answerState "0"
                                // and answerResult "2" becomes the start page; if none matches,
                                // the pager stays on page 0.
                                for (int i = 0; i < questionListDTOS.size(); i++) {
                                    if (questionListDTOS.get(i).getAnswerState().equals("0") && questionListDTOS.get(i).getAnswerResult().equals("2")) {
                                        vp2.setCurrentItem(i, false);
                                        break;
                                    }
                                }
                            }
                            loadView.setVisibility(View.GONE);
                            // The timer starts only after the pages exist, and timeDown does
                            // nothing when remainingTime is empty, unparsable or zero.
                            if (re_answerMode == 1) {
                                //交卷模式
                                timeDown(infoBean.getData().getRemainingTime());
                            }
                        }
                        // The title shows the paper type until the countdown's first tick
                        // overwrites it.
                        ttTitleTv.setText(CommonUtils.getInstance().getExamType(infoBean.getData().getExamPaperType()));
                        // Start of answering; submit sends the elapsed milliseconds as answerTime
                        // when not in timed mode.
                        twoTime = System.currentTimeMillis();
                    } else {
                        showLongToast("暂无题目");
                        // Finishes at once with isUpPaper set, so onStop does not try to save
                        // progress for an empty or failed paper.
                        postNoFinish();
                    }
                } else {
                    showLongToast(infoBean.getMsg());
                    postNoFinish();
                }
                break;
            case 96:
                infoBean = (TopicInfoBean) t[0];
                if ("200".equals(infoBean.getCode())) {
                    List<AnswerFragment> answerFragments = new ArrayList<>();
                    for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
                        for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                            // Every wrong-question entry is marked with answerResult "0" before
                            // its fragment is built from it.
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("0");
                            questionListDTOS.add(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j));
                            answerFragments.add(AnswerFragment.newInstance(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j)));
                        }
                    }
                    LogUtils.getInstance().d("----re_recordAnalysis = " + re_recordAnalysis);
                    // In wrong-question mode this is the first load and no adapter exists, so one
                    // is created; coming from the result page the existing adapter is refilled and
                    // reset to page 0.
                    if (re_recordAnalysis == 2) {
                        answerAdapter = new AnswerAdapter(this, questionListDTOS, answerFragments);
                        vp2.setAdapter(answerAdapter);
                        loadView.setVisibility(View.GONE);
                    } else {
                        answerAdapter.update(answerFragments);
                        vp2.setCurrentItem(0, false);
                    }
                    // numTv is set here directly because onPageSelected may not fire when the
                    // adapter is refreshed without the page index changing.
                    if (answerAdapter != null) {
                        maxNum = answerAdapter.getItemCount();
                        numTv.setText(currPosition + 1 + "/" + maxNum);
                        progress.setMax(maxNum);
                    }
                }
                // Any 96 response, successful or not, marks the screen as analysed, which lets
                // jumpZsd leave without the save prompt.
                analysisState = 2;
                break;
            case 186:
            case 89:
                InitPaperBean initPaperBean = (InitPaperBean) t[0];
                // A created paper record is loaded through request 88 with its new id, so the 88
                // branch handles both entry routes.
                if ("200".equals(initPaperBean.getCode())) {
                    //获取进入做题详情界面
                    mPresenter.getData(88, initPaperBean.getData().getId(), re_state);
                } else {
                    showLongToast(initPaperBean.getMsg());
                    postNoFinish();
                }
                break;
            case 93:
                // On success the result is stored in DataBaseHolder under "paperSuccess", and the
                // result page is opened 200 ms later through launcherResult so its choice comes
                // back to this screen.
                TopicSaveSuccessBean topicSaveSuccessBean = (TopicSaveSuccessBean) t[0];
                if ("200".equals(topicSaveSuccessBean.getCode())) {
                    //保存成功的对象传到那一页面
                    DataBaseHolder.getInstance().setData("paperSuccess", topicSaveSuccessBean.getData());
                    new Handler().postDelayed(() -> {
                        int answerMode = 0;
                        try {
                            // Unparsable answerMode or paper type fall back to 0 so the result
                            // page still opens.
                            answerMode = Integer.parseInt(infoBean.getData().getAnswerMode());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        int examPaperType = 0;
                        try {
                            examPaperType = Integer.parseInt(infoBean.getData().getExamPaperType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 1 only when the server returns selfScoresFlag "1"; any other or empty
                        // value sends 2.
                        int selfScoresFlag = 2;
                        if (!TextUtils.isEmpty(topicSaveSuccessBean.getData().getSelfScoresFlag()) && topicSaveSuccessBean.getData().getSelfScoresFlag().equals("1")) {
                            selfScoresFlag = 1;
                        }
                        // Paper type "8" goes to ResultsPageModelActivity; every other type goes
                        // to ResultsPageActivity with the same arguments.
                        if ("8".equals(infoBean.getData().getExamPaperType())){
                            launcherResult.launch(ResultsPageModelActivity.actionStart(QuestionAnswerActivity.this, answerMode, examPaperType, selfScoresFlag, infoBean.getData().getAllowmultianswer()));
                        }else {
                            launcherResult.launch(ResultsPageActivity.actionStart(QuestionAnswerActivity.this, answerMode, examPaperType, selfScoresFlag,infoBean.getData().getAllowmultianswer()));
                        }

                    }, 200);//保存成功 跳转去结果界面

                } else {
                    showLongToast(topicSaveSuccessBean.getMsg());
                }
                break;
            case 97://提交评分
                // Score submission success follows the same route as request 93 but always passes
                // 2 for selfScoresFlag.
                TopicSaveSuccessBean topicSaveSuccessBean1 = (TopicSaveSuccessBean) t[0];
                if ("200".equals(topicSaveSuccessBean1.getCode())) {
                    //保存成功的对象传到那一页面
                    DataBaseHolder.getInstance().setData("paperSuccess", topicSaveSuccessBean1.getData());
                    new Handler().postDelayed(() -> {
                        int answerMode = 0;
                        try {
                            answerMode = Integer.parseInt(infoBean.getData().getAnswerMode());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        int examPaperType = 0;
                        try {
                            examPaperType = Integer.parseInt(infoBean.getData().getExamPaperType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ("8".equals(infoBean.getData().getExamPaperType())){
                            launcherResult.launch(ResultsPageModelActivity.actionStart(QuestionAnswerActivity.this, answerMode, examPaperType, 2, infoBean.getData().getAllowmultianswer()));
                        }else {
                            launcherResult.launch(ResultsPageActivity.actionStart(QuestionAnswerActivity.this, answerMode, examPaperType, 2,infoBean.getData().getAllowmultianswer()));
                        }
                    }, 200);//保存成功 跳转去结果界面

                } else {
                    showLongToast(topicSaveSuccessBean1.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only a failed paper-details load closes the screen; other failures just show the
        // message.
        if (whichApi == 88) {
            postNoFinish();
        }
        showLongToast(errorMsg);
    }

    /**
     * Shows one-based numbering: currPosition 4 with maxNum 10 gives progress 5 and "5/10".
     */
    private void refreshProgress() {
        if (progress != null && numTv != null) {
            progress.setProgress(currPosition + 1);
            numTv.setText(currPosition + 1 + "/" + maxNum);
        }
    }

    /**
     * 刷新底部控制按钮是否可操作
     */
    private void refreshCtrlBtn() {
        //上一题
        tvOneBottom.setSelected(currPosition > 0);

        //判断是否及时作答
        if (re_answerMode == 0) {
            // On the last page, answer mode 0 while answering (subState 0) or scoring (subState
            // 3), and not collected-question analysis, turns the next button into a selected
            // submit button; every other case keeps it as next.
            if ((subState == 3 || subState == 0) && re_recordAnalysis != 1) {
                if (currPosition == maxNum - 1) {
                    tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_submit_n, 0, 0);
                    tvFourBottom.setText("交卷");
                    tvFourBottom.setSelected(true);
                } else {
                    tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_down, 0, 0);
                    tvFourBottom.setText("下一题");
                }
            } else {
                tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_down, 0, 0);
                tvFourBottom.setText("下一题");
            }
        } else {
            tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_down, 0, 0);
            tvFourBottom.setText("下一题");
        }
        //根据交卷变成下一题
        if (tvFourBottom.getText().equals("下一题")) {
            // Next is enabled on every page but the last: with maxNum 10 it is selected for
            // positions 0 to 8.
            tvFourBottom.setSelected(currPosition < maxNum - 1);
        }

    }

    /**
     * Called by fragments on each answer: the answer goes into infoBean and answerOneListMap, and
     * when isToNext is set, choice and true/false questions in mode 0 trigger the answer button
     * while other cases auto-advance after 200 ms.
     */
    public void onAnswerResultByUser(boolean isToNext, String questionType, String questionId, List<String> answerList) {
        dealAnswerData(questionType, questionId, answerList);
        answerOneListMap.put(questionId, answerList);
        //答案模式 选择题 判断题 判断正误自动跳转
        if (isToNext) {
            if (re_answerMode == 0) {
                // performClick runs the tv_three_bottom branch of onBindClick with whatever label
                // the button currently has.
                if (questionType.equals("0") || questionType.equals("2")) {
                    //选择题点击切换报告
                    tvThreeBottom.performClick();
                } else {
                    // Removing any queued advance first keeps two quick answers from skipping two
                    // pages.
                    myHandler.removeMessages(VP_SWITCH_TIME);
                    myHandler.sendEmptyMessageDelayed(VP_SWITCH_TIME, 200);
                }
            } else {
                myHandler.removeMessages(VP_SWITCH_TIME);
                myHandler.sendEmptyMessageDelayed(VP_SWITCH_TIME, 200);
            }
        }
    }

    /**
     * A correct type "0" or "2" answer advances one page after 1000 ms; wrong answers leave the
     * page in place.
     */
    public void onAnswerCheckResult(String questionType, boolean isRight) {
        //答对后跳转
        if (questionType.equals("0") || questionType.equals("2")) {
            if (isRight) {
                myHandler.removeMessages(VP_SWITCH_TIME);
                myHandler.sendEmptyMessageDelayed(VP_SWITCH_TIME, 1000);
            }
        }
    }

    //刷新收藏和答案的状态
    private void refreshCollect() {
        // Only while answering in mode 0: questions whose answer state differs from "2" show the
        // collect button with their collect state, others show the answer button.
        if (subState == 0) {
            if (re_answerMode == 0) {
                //答案模式
                //是交卷状态的 已做的题更新收藏 未做显示答案
                if (answerAdapter.getAnswerFragment(currPosition) != null && !answerAdapter.getAnswerFragment(currPosition).getAnswerResultState().equals("2")) {
                    tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                    tvThreeBottom.setText("收藏");
                    tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
                } else {
                    tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_answer_n, 0, 0);
                    tvThreeBottom.setText("答案");
                    tvThreeBottom.setSelected(false);
                }
            }
        }
        // Selection is kept only under the collect label, so the answer and submit labels never
        // look selected.
        if (tvThreeBottom.getText().equals("收藏")) {
            if (answerAdapter.getAnswerFragment(currPosition) != null) {
                tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
            }
        } else {
            tvThreeBottom.setSelected(false);
        }
    }

    //刷新收藏状态
    public void refreshCollectState(String state) {
        // Mirrors a collect state of "1" onto the title-bar collect text, the bottom button when
        // it shows the collect label, and checkPop when it is open.
        tt_right_tv.setSelected(state.equals("1"));
        if (tvThreeBottom.getText().equals("收藏")) {
            tvThreeBottom.setSelected(state.equals("1"));
        } else {
            tvThreeBottom.setSelected(false);
        }
        if (checkPop != null && checkPop.isShowing()) {
            checkPop.upCollectTv(state);
        }
    }


    /***********************************文本题************************************/
    //主观题得分
    private Map<String, String> answerScore4 = new HashMap<>();

    /**
     * Stores a subjective question's self-score; an empty score clears it.
     */
    public void onAnswerScoreByUser(String questionType, String questionId, String answerScore) {
        dealAnswerScoreData(questionType, questionId, answerScore);
    }

    //复合题打分
    public void onAnswerScoreByUser7(String questionType, String questionId, String answerScore) {
        // Stores a self-score for a compound question's child, matched by child id.
        dealAnswerScoreData7(questionType, questionId, answerScore);
    }

    //复合题答案 存储
    public void onAnswerResultByUser5(String questionType, String questionId, List<QuestionListDTO.ChildrenBean> childrenBeans) {
        // Finds the question by section type and id, replaces its children with the fragment's
        // list, marks it answered, and keeps the same list in answerMoreChildList for submit;
        // unmatched ids change nothing.
        if (infoBean != null && infoBean.getData() != null && infoBean.getData().getExamPaperSectionList() != null) {
            for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
                if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionType().equals(questionType)) {
                    for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                        if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getId().equals(questionId)) {
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setChildren(childrenBeans);
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerState("1");
                            answerMoreChildList.put(questionId, childrenBeans);
                            return;
                        }
                    }
                }
            }
        }

    }

    /**
     * The flag is inverted: true disables swiping between pages, false enables it.
     */
    public void setVp2IsMove(boolean isMove) {
        vp2.setUserInputEnabled(!isMove);
    }

    //主观题得分
    private void dealAnswerScoreData(String questionType, String questionId, String answerScore) {
        // Matches on section question type first, then question id, and stops at the first hit.
        if (infoBean != null && infoBean.getData() != null && infoBean.getData().getExamPaperSectionList() != null) {
            for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
                if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionType().equals(questionType)) {
                    for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                        if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getId().equals(questionId)) {
                            // An empty score sets scoreState "0" and removes the id from
                            // answerScore4; a value sets scoreState "1" and stores it, so
                            // answerScore4 only holds scored ids.
                            if (TextUtils.isEmpty(answerScore)) {
                                infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setScoreState("0");
                                if (answerScore4.containsKey(questionId)) {
                                    answerScore4.remove(questionId);
                                }
                            } else {
                                infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setScoreState("1");
                                answerScore4.put(questionId, answerScore);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches the children of every question in every section; the questionType argument is not
     * used in the search.
     */
    private void dealAnswerScoreData7(String questionType, String questionId, String answerScore) {
        if (infoBean != null && infoBean.getData() != null && infoBean.getData().getExamPaperSectionList() != null) {
            for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
                for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                    for (int k = 0; k < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().size(); k++) {
                        if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(k).getId().equals(questionId)) {//与上方方法唯一不同点
                            if (TextUtils.isEmpty(answerScore)) {
                                infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(k).setScoreState("0");
                                if (answerScore4.containsKey(questionId)) {
                                    answerScore4.remove(questionId);
                                }
                            } else {
                                infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(k).setScoreState("1");
                                answerScore4.put(questionId, answerScore);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 主观提交评分
     */
    private void submitScore() {
        // Builds one entry per scored id with answerScore and id, then sends them with the paper
        // id as request 97.
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> questions = new ArrayList<>();
        for (String key : answerScore4.keySet()) {
            Map<String, Object> question = new HashMap<>();
            question.put("answerScore", answerScore4.get(key));
            question.put("id", key);
            questions.add(question);
        }
        map.put("selfScoresQuestionRecordDTOList", questions);
        // Precondition: infoBean and its data are loaded, since the paper id is read here without
        // a null check.
        map.put("id", infoBean.getData().getId());
        LogUtils.getInstance().d("submitScore---" + new Gson().toJson(map));
        // The result page reads "sheetData" from DataBaseHolder, so it is stored before request 97.
        DataBaseHolder.getInstance().setData("sheetData", infoBean.getData());
        mPresenter.getData(97, map);
    }

    /**
     * 更新全部答案
     *
     * @param questionType
     * @param questionId
     * @param answerList
     */
    private void dealAnswerData(String questionType, String questionId, List<String> answerList) {
        // Writes the answer list into the matching question in infoBean and marks it answered,
        // which is what getWorkNum counts.
        if (infoBean != null && infoBean.getData() != null && infoBean.getData().getExamPaperSectionList() != null) {
            for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
                if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionType().equals(questionType)) {
                    for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                        if (infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getId().equals(questionId)) {
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerContent(answerList);
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerState("1");
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断交卷状态 0交卷，1直接退出
     *
     * @param type
     */
    private void submit(int type) {
        // type 0 submits the paper (request 93), type 1 saves progress (request 94); both send the
        // same payload built from answerOneListMap and answerMoreChildList.
        if (infoBean != null && infoBean.getData() != null) {
            Map<String, Object> map = new HashMap<>();
            List<Map<String, Object>> questions = new ArrayList<>();
            for (String key : answerOneListMap.keySet()) {
                Map<String, Object> question = new HashMap<>();
                question.put("answerContent", new Gson().toJson(answerOneListMap.get(key)));
                question.put("answerQuestionRecordId", key);
                questions.add(question);
            }
            // Each compound entry keeps only children whose answerContent is non-empty, so a
            // question with no answered children is sent with an empty nested list.
            for (String key : answerMoreChildList.keySet()) {
                Map<String, Object> question = new HashMap<>();
                question.put("answerQuestionRecordId", key);
                List<Map<String, Object>> children = new ArrayList<>();
                for (QuestionListDTO.ChildrenBean childrenBean : answerMoreChildList.get(key)) {
                    Map<String, Object> child = new HashMap<>();
                    if (childrenBean.getAnswerContent() != null && childrenBean.getAnswerContent().size() > 0) {
                        child.put("answerQuestionRecordId", childrenBean.getId());
                        child.put("answerContent", new Gson().toJson(childrenBean.getAnswerContent()));
                        children.add(child);
                    }
                }
                question.put("saveChildrenPaperRecordDTOList", children);//嵌套
                questions.add(question);
            }
            map.put("savePaperRecordDTOList", questions);
            map.put("id", infoBean.getData().getId());
            // Timed mode sends the last remaining milliseconds recorded by the countdown; untimed
            // mode sends the time since the paper loaded.
            if (re_answerMode == 1) {
                //交卷模式传剩余时间
                map.put("remainingTime", oneTime);
            } else {
                map.put("answerTime", System.currentTimeMillis() - twoTime);
            }
            // Before submitting, the page list is rebuilt and graded with type 4, which fills
            // infoBean's results without touching the pager, so the result page reads graded data
            // from "sheetData".
            if (type == 0) {
                questionListDTOS.clear();
                judgeAllQuestion(4);
                DataBaseHolder.getInstance().setData("sheetData", infoBean.getData());
                mPresenter.getData(93, map);
            } else if (type == 1) {
                // Progress is saved only when at least one answer exists; with nothing answered,
                // type 1 sends no request.
                List<Map<String, Object>> questionsResult = (List<Map<String, Object>>) map.get("savePaperRecordDTOList");
                if (questionsResult != null && questionsResult.size() > 0) {
                    mPresenter.getData(94, map);
                }
            }

        }
    }

    /**
     * 判断所有试题
     */
    public void judgeAllQuestion(int type) {
        // Grades every question into analysis state and rebuilds the pages: types 3 and 4 and
        // compound types 5 and 7 get answerResult "3" and go into questionList45, while other
        // types are marked "1" or "0" by comparing answerContent with answer. Callers clear
        // questionListDTOS first, since every question is appended again.
        List<AnswerFragment> answerFragments = new ArrayList<>();
        if (infoBean != null && infoBean.getData() != null) {
            for (int i = 0; i < infoBean.getData().getExamPaperSectionList().size(); i++) {
                for (int j = 0; j < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().size(); j++) {
                    // Types 3 and above except 6 are treated as needing self-scoring; type 6 and
                    // types below 3 are auto-graded.
                    if (Integer.parseInt(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType()) >= 3 &&
                            !infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType().equals("6")) {
                        if ("4".equals(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType()) ||
                                "3".equals(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType())) {
                            //主观题评分 放入questionList45中
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("3");
                            // goScore "1" only for type 2 (entering scoring from the result page),
                            // which later selects the first unscored page.
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setGoScore(type == 2 ? "1" : "0");//1跳到去评分的解析
                            questionList45.add(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j));
                        } else if ("5".equals(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType()) ||
                                "7".equals(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getQuestionType())) {
                            //复合题
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("3");
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setGoScore(type == 2 ? "1" : "0");//1跳到去评分的解析
                            // Children of compound questions get answerResult "3" too.
                            for (int y = 0; y < infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().size(); y++) {
                                //给子题赋值
                                infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(y).setAnswerResult("3");
                                infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getChildren().get(y).setAnswerResult("3");
                            }
                            questionList45.add(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j));

                        }
                    } else {
                        // listValueIsEqual decides correctness, and the result is "1" when it
                        // returns true and "0" otherwise.
                        if (AppUtils.getInstance().listValueIsEqual(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getAnswerContent(), infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).getAnswer())) {
                            //对
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("1");
                        } else {
                            //错
                            infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j).setAnswerResult("0");
                        }
                    }
                    // Questions of types above 7 other than those listed get no new answerResult
                    // but are still added as pages.
                    questionListDTOS.add(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j));
                    answerFragments.add(AnswerFragment.newInstance(infoBean.getData().getExamPaperSectionList().get(i).getQuestionList().get(j)));
                }
            }
            // type 4 is the submit path: only infoBean, questionListDTOS and questionList45
            // change, and the pager keeps its old pages.
            if (type == 4) {
                //最后交卷跳转
                return;
            } else {
                // Collected-question analysis reaches here from the first load, so it needs a new
                // adapter; other modes refill the existing one.
                if (re_recordAnalysis == 1) {
                    answerAdapter = new AnswerAdapter(this, questionListDTOS, answerFragments);
                    vp2.setAdapter(answerAdapter);
                    loadView.setVisibility(View.GONE);
                } else {
                    answerAdapter.update(answerFragments);
                    // type 2 opens the first question that has goScore "1" and scoreState "0";
                    // type 3 opens the one whose questionId equals sheetQuestionIdResult; other
                    // types open page 0.
                    if (type == 2) {
                        //进入到评分页面
                        for (int i = 0; i < questionListDTOS.size(); i++) {
                            if (!TextUtils.isEmpty(questionListDTOS.get(i).getGoScore()) && questionListDTOS.get(i).getGoScore().equals("1")
                                    && !TextUtils.isEmpty(questionListDTOS.get(i).getScoreState()) && questionListDTOS.get(i).getScoreState().equals("0")) {//未评分
                                vp2.setCurrentItem(i, false);
                                break;
                            }
                        }
                    } else if (type == 3) {
                        //跳转到指定位置
                        for (int i = 0; i < questionListDTOS.size(); i++) {
                            // sheetQuestionIdResult is cleared after use so a later rebuild does
                            // not jump back to it.
                            if (questionListDTOS.get(i).getQuestionId().equals(sheetQuestionIdResult)) {
                                vp2.setCurrentItem(i, false);
                                break;
                            }
                        }
                        sheetQuestionIdResult = "";
                    } else {
                        vp2.setCurrentItem(0, false);
                    }
                }
                // Reads the count after the adapter has been set or refilled so the progress range
                // matches the new pages.
                maxNum = answerAdapter.getItemCount();
                progress.setMax(maxNum);
                analysisState = 1;//设置为解析状态
            }
        }
    }


    /**
     * 结果界面更新试题答案数据
     */
    private ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Result-page return: the title is reset first because the countdown had replaced it, then
        // resultType picks the next mode.
        int resultCode = result.getResultCode();
        if (infoBean != null && infoBean.getData() != null) {
            ttTitleTv.setText(CommonUtils.getInstance().getExamType(infoBean.getData().getExamPaperType()));
        } else {
            ttTitleTv.setText("");
        }
        if (resultCode == RESULT_OK) {
            if (result.getData() != null) {
                // resultType 0 and 3 show the full analysis (subState 1), 1 fetches wrong
                // questions by resultId (subState 2), and 2 enters scoring (subState 3).
                int resultType = result.getData().getIntExtra("resultType", 0);//0查看解析，1错题解析，2评分，3查看某道解析
                if (resultType == 0 || resultType == 3) {
                    sheetQuestionIdResult = result.getData().getStringExtra("sheetQuestionIdResult");
                    tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                    tvThreeBottom.setText("收藏");
                    subState = 1;
                    // Clearing before judgeAllQuestion keeps page indexes aligned with
                    // questionListDTOS, since the rebuild appends every question again.
                    questionListDTOS.clear();
                    judgeAllQuestion(resultType);
                    cancelCountDown();
                } else if (resultType == 1) {
                    tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                    tvThreeBottom.setText("收藏");
                    subState = 2;
                    questionListDTOS.clear();
                    getWrongInfo(result.getData().getStringExtra("resultId"));
                    cancelCountDown();
                } else if (resultType == 2) {
                    subState = 3;
                    questionListDTOS.clear();
                    // Only the scoring route also clears questionList45 before rebuilding, so its
                    // size matches the current paper when scores are counted.
                    questionList45.clear();
                    judgeAllQuestion(2);
                    cancelCountDown();
                }

            }
        }
    });

    /**
     * 答题卡界面返回后定位试题
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Answer-sheet return: every fragment's point board is hidden, then vp2 jumps to the first
        // question whose questionId matches sheetQuestionId.
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                if (answerAdapter != null && answerAdapter.getAnswerFragment() != null) {
                    List<AnswerFragment> answerFragments = answerAdapter.getAnswerFragment();
                    for (AnswerFragment answerFragment : answerFragments) {
                        answerFragment.showPointBoard(false);
                    }

                }
                String sheetQuestionId = result.getData().getStringExtra("sheetQuestionId");
                if (!TextUtils.isEmpty(sheetQuestionId)) {
                    for (int i = 0; i < questionListDTOS.size(); i++) {
                        if (questionListDTOS.get(i).getQuestionId().equals(sheetQuestionId)) {
                            vp2.setCurrentItem(i, false);
                            return;
                        }
                    }
                }
            }

        }
    });

    /**
     * 知识点跳转
     */
    public void jumpZsd() {
        // After analysis (analysisState 1 or 2) the knowledge-point screen opens without saving;
        // otherwise the user confirms and progress is saved first in showZsdTips.
        if (analysisState != 0) {
            ActivityUtils.getAppManager().finishActivity(GatherNewActivity.class);
            // The old GatherNewActivity is finished first and a new one started 50 ms later with
            // argument 14.
            new Handler().postDelayed(() -> {
                GatherNewActivity.actionStart(QuestionAnswerActivity.this, 14);
            }, 50);
            this.finish();
        } else {
            showZsdTips("确认保存当前做题进度，进入该知识点进行精准练习吗？", "取消", "确认");
        }
    }

    /**
     * 进入错题解析方法
     */
    private void getWrongInfo(String id) {
        // re_state is sent with the wrong-question id; the reply is handled under code 96.
        mPresenter.getData(96, id, re_state);
    }


    @OnClick({R.id.tt_back_iv, R.id.tv_one_bottom, R.id.tt_right2_iv, R.id.tv_three_bottom, R.id.tt_right_tv, R.id.tt_right1_iv
            , R.id.tv_four_bottom, R.id.tv_two_bottom,R.id.fk_tag_iv1,R.id.fk_tag_tv})
    public void onBindClick(View view) {

        // Title-bar and bottom-bar clicks; most branches act on the fragment at currPosition and
        // check it exists first.
        switch (view.getId()) {
            case R.id.fk_tag_iv1:
                // The label decides the toggle: text containing "有奖" collapses the tag, any other
                // text expands it.
                if (fk_tag_tv.getText().toString().contains("有奖")){
                    fk_tag_iv1.setRotation(0);
                    fk_tag_iv2.setVisibility(View.GONE);
                    fk_tag_tv.setText("反馈");
                }else {
                    fk_tag_iv1.setRotation(180);
                    fk_tag_iv2.setVisibility(View.VISIBLE);
                    fk_tag_tv.setText("反馈有奖");
                }
                break;
            case R.id.fk_tag_tv:
                if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                    answerAdapter.getAnswerFragment(currPosition).feedBack();
                }
                break;
            case R.id.tt_back_iv:
                dealBack();
                break;
            case R.id.tt_right1_iv:
                // The point board and jsqPop are kept exclusive: opening one closes the other.
                if (jsqPop != null && jsqPop.isShowing()) {
                    jsqPop.dismiss();
                }
                if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                    answerAdapter.getAnswerFragment(currPosition).showPointBoard(true);
                }
                break;
            case R.id.tt_right2_iv:
                if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                    answerAdapter.getAnswerFragment(currPosition).showPointBoard(false);
                }
                // jsqPop is anchored to the clicked title icon.
                jsqPop.show(tt_right2_iv);
                break;
            case R.id.tt_right_tv:
                if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                    answerAdapter.getAnswerFragment(currPosition).collectListener();
                }
                break;
            case R.id.tv_one_bottom:
                //上一题
                if (currPosition == 0) {
                    showLongToast("已经是第一题！");
                } else {
                    // Moves back one page through MyPagerHelper with 300 passed as its last
                    // argument, then calls nextQuestion on the fragment found at currPosition.
                    MyPagerHelper.setCurrentItem(vp2, currPosition - 1, 300);
                    if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                        answerAdapter.getAnswerFragment(currPosition).nextQuestion();
                    }
                }
                break;
            case R.id.tv_two_bottom:
                //答题卡
                DataBaseHolder.getInstance().setData("sheetData", infoBean.getData());
                // Setting isUpPaper keeps onStop from saving progress while the answer sheet
                // covers this screen.
                isUpPaper = true;
                if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                    // The sheet mode is 1 for collected-question analysis and subState otherwise,
                    // with the current question id so the sheet can mark it.
                    launcher.launch(AnswerSheetActivity.actionStart(this,
                            re_recordAnalysis == 1 ? re_recordAnalysis : subState,
                            answerAdapter.getAnswerFragment(currPosition).getQuestionId()));
                }
                break;
            case R.id.tv_three_bottom:
                //收藏
                if (tvThreeBottom.getText().equals("收藏")) {
                    // Collect taps are limited by isCanClick(1000), and the return skips the
                    // answer and submit handling below.
                    if (AppUtils.isCanClick(1000)) {
                        if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                            answerAdapter.getAnswerFragment(currPosition).collectListener();
                        }
                    }
                    return;
                } else if (tvThreeBottom.getText().equals("答案")) {
                    // The answer label is swapped for collect before revealing, so a second tap on
                    // the same page collects instead of revealing again.
                    tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                    tvThreeBottom.setText("收藏");
                    if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                        tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
                    }
                }
                // Mode 0 reveals the current answer; mode 1 treats the button as submit.
                if (re_answerMode == 0) {
                    //答案
                    if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                        answerAdapter.getAnswerFragment(currPosition).answersViewListener();
                    }
                } else if (re_answerMode == 1) {
                    dealSubmitDialog();
                }
                break;
            case R.id.tv_four_bottom:
                // The next button on the last page only shows a toast; with the submit label it
                // opens the submit dialog.
                if (tvFourBottom.getText().equals("下一题") && currPosition + 1 == maxNum) {
                    showLongToast("已经是最后一题！");
                } else if (tvFourBottom.getText().equals("交卷")) {
                    dealSubmitDialog();
                } else {
                    MyPagerHelper.setCurrentItem(vp2, currPosition + 1, 300);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes jsqPop when it is open, otherwise runs the same exit logic as the
        // title back icon.
        if (jsqPop != null && jsqPop.isShowing()) {
            jsqPop.dismiss();
        } else {
            dealBack();
        }
    }

    /**
     * 处理交卷和保存退出的逻辑判断
     */
    private void dealSubmitDialog() {
        // In scoring mode (subState 3) the prompt depends on how many of questionList45 have a
        // score: with 5 to score and 3 stored, the message reports 2 left.
        if (subState == 3) {
            if (answerScore4.size() == questionList45.size()) {
                showOneTips(true, "确定要提交所有评分？", "确定", 3);
            } else {
                showTips("你还有" + (questionList45.size() - answerScore4.size()) + "道题主观题未进行评分确认提交吗？", "继续评分", "确定", 2);
            }
        } else {
            // A one-time paper (isOneTimes) gets a single submit button; otherwise the user can
            // save and continue later (the cancel callback, dialog type 1) or submit now.
            int workNum = getWorkNum();
            if (workNum == questionListDTOS.size()) {
                showOneTips(true, "所有试题已完成，确定退出做题吗？", "结束作答", 2);
            } else {
                if (isOneTimes()) {
                    showOneTips(true, "你还有" + (questionListDTOS.size() - workNum) + "道题未做，确认交卷吗？", "结束作答", 2);
                } else {
                    showTips("你还有" + (questionListDTOS.size() - workNum) + "道题未做，确认交卷吗？", "下次继续", "结束作答", 1);
                }
            }
        }
    }

    /**
     * Sets isUpPaper so onStop does not save again, then finishes 500 ms later through the
     * handler; a newer request replaces any pending one.
     */
    private void postFinish() {
        isUpPaper = true;
        myHandler.removeMessages(FINISH_TIME);
        myHandler.sendEmptyMessageDelayed(FINISH_TIME, 500);
    }

    /**
     * Finishes at once, with isUpPaper set so onStop skips the progress save.
     */
    private void postNoFinish() {
        isUpPaper = true;
        finish();
    }

    /**
     * 处理返回按钮的逻辑
     */
    private void dealBack() {
        // A visible load view means loading has not finished, so back leaves without any prompt.
        if (loadView.getVisibility() == View.VISIBLE) {
            //正在加载
            postNoFinish();
        } else {
            if (re_recordAnalysis == 1 || re_recordAnalysis == 2) {
                //直接退出 收藏错题解析
                postNoFinish();
            } else {
                // While answering: nothing answered gets a plain exit prompt (type 1, finish
                // without saving), all answered or a one-time paper gets a submit prompt, and
                // anything else offers save-and-exit or submit.
                if (subState == 0) {
                    int workNum = getWorkNum();
                    // Both answer maps and the answered count must be empty; for example, a
                    // continued paper with earlier answers has workNum above 0 and goes to the
                    // other prompts.
                    if (answerOneListMap.size() + answerMoreChildList.size() == 0 && workNum == 0) {
                        showOneTips(true, "确定要退出做题吗？", "结束作答", 1);
                    } else {
                        if (workNum == questionListDTOS.size()) {
                            showOneTips(true, "所有试题已完成，确定退出做题吗？", "结束作答", 2);
                        } else {
                            if (isOneTimes()) {
                                showOneTips(true, "你还有" + (questionListDTOS.size() - workNum) + "道题未做，确认交卷吗？", "结束作答", 2);
                            } else {
                                showTips("将为您自动保存做题进度，确定退出做题吗？", "下次继续", "结束作答", 1);
                            }
                        }
                     }
                } else if (subState == 1 || subState == 2) {
                    //直接退出 收藏错题解析
                    postNoFinish();
                } else if (subState == 3) {
                    if (answerScore4.size() == questionList45.size()) {
                        showOneTips(true, "确定要提交所有评分？", "确定", 3);
                    } else {
                        showTips("你还有" + (questionList45.size() - answerScore4.size()) + "道题主观题未进行评分确认提交吗？", "继续评分", "确定", 2);
                    }
                }
            }
        }
    }

    /**
     * 获取做题数量
     *
     * @return
     */
    private int getWorkNum() {
        // Counts questions in infoBean with answerState "1" or a non-empty answerResult other than
        // "2"; for three questions with states "1", "0", "0" and results "2", "1", "2", the count
        // is 2.
        List<QuestionListDTO> questionListDTOS2 = new ArrayList<>();
        if (infoBean != null && infoBean.getData() != null) {
            for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO s : infoBean.getData().getExamPaperSectionList()) {
                for (QuestionListDTO questionListDTO : s.getQuestionList()) {
                    if ((!TextUtils.isEmpty(questionListDTO.getAnswerState()) && questionListDTO.getAnswerState().equals("1")) || (!TextUtils.isEmpty(questionListDTO.getAnswerResult()) && !questionListDTO.getAnswerResult().equals("2"))) {
                        questionListDTOS2.add(questionListDTO);
                    }
                }
            }
            return questionListDTOS2.size();
        }
        return 0;
    }

    //退出做题弹框
    private Dialog dialog = null;
    private Dialog zsdDialog = null;
    private Dialog tipsDialog = null;
    private int dialogTypeOne = 0;
    private int dialogTypeTwo = 0;
    /**
     * 0 answering, 1 full analysis, 2 wrong-question analysis, 3 self-scoring; set by initData and
     * launcherResult.
     */
    private int subState = 0;

    /**
     * Updated on each countdown tick and sent by submit as remainingTime in timed mode.
     */
    private Long oneTime = 0L;//倒计时的时间
    private Long twoTime = 0L;//开始做题的时间

    /**
     * Kept so cancelCountDown can stop it when entering analysis or on destroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * 计算倒计时
     *
     * @param time 总时间
     */
    private void timeDown(String time) {
        // The value is read as milliseconds; an empty or unparsable value becomes 0 and no timer
        // is started.
        Long timeLong = 0L;
        try {
            timeLong = Long.parseLong(time);//剩余的时间
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (timeLong == 0L) {
            return;
        }
        // Ticks every 1000 ms, counting down from the remaining milliseconds.
        countDownTimer = new CountDownTimer(timeLong, 1000) {
            @Override
            public void onTick(long l) {
                // Splits milliseconds into hours, minutes and seconds: 3,725,000 ms gives 1 h,
                // remainder 125,000 gives 2 min, remainder 5,000 gives 5 s, shown as "01:02:05".
                long hTime = l / (1000 * 60 * 60);// 时
                long hTimeR = l - (hTime * (1000 * 60 * 60));
                long mTime = hTimeR / (1000 * 60);// 分
                long mTimeR = hTimeR - (mTime * (1000 * 60));
                long sTime = mTimeR / 1000;// 秒

                String hTimeStr = String.valueOf(hTime);
                // Single digits are padded to two; an hour count of 100 or more keeps all its
                // digits.
                if (hTimeStr.length() == 1) {
                    hTimeStr = "0" + hTimeStr;
                }
                String mTimeStr = String.valueOf(mTime);
                if (mTimeStr.length() == 1) {
                    mTimeStr = "0" + mTimeStr;
                }
                String sTimeStr = String.valueOf(sTime);
                if (sTimeStr.length() == 1) {
                    sTimeStr = "0" + sTimeStr;
                }
                //更新倒计时
                oneTime = l;
                // The title view is checked because ticks can still arrive after views are
                // unbound.
                if (ttTitleTv != null) {
                    ttTitleTv.setText("倒计时" + hTimeStr + ":" + mTimeStr + ":" + sTimeStr);
                }
            }

            @Override
            public void onFinish() {
                if (ttTitleTv != null) {
                    ttTitleTv.setText("考试已结束");
                    // When time runs out, a dialog that cannot be cancelled offers only submit
                    // (type 2).
                    showOneTips(false, "考试时间已结束", "交卷", 2);
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // checkPop is closed whenever the screen is paused.
        if (checkPop != null && checkPop.isShowing()) {
            checkPop.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks or shows its dialog after destroy.
        cancelCountDown();
    }

    /**
     * 取消计时器
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 知识点跳转交卷的弹框
     *
     * @param tips
     * @param l
     * @param r
     */
    private void showZsdTips(String tips, String l, String r) {
        // tips, l and r are passed unchanged to DialogUtils; confirming saves progress with
        // submit(1), reopens GatherNewActivity and finishes this screen.
        zsdDialog = DialogUtils.showConfirmDialogCanClose(QuestionAnswerActivity.this, R.layout.dialog_confirm_close, tips,
                l, r, new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        submit(1);
                        ActivityUtils.getAppManager().finishActivity(GatherNewActivity.class);
                        new Handler().postDelayed(() -> {
                            GatherNewActivity.actionStart(QuestionAnswerActivity.this, 14);
                        }, 50);
                        QuestionAnswerActivity.this.finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * 交卷的弹框
     *
     * @param tips
     * @param l
     * @param r
     * @param dialogType
     */
    private void showTips(String tips, String l, String r, int dialogType) {
        // dialogType 1 is the submit prompt and 2 the unfinished-scoring prompt; the confirm
        // callback is rate-limited by isCanClick(1000).
        dialog = DialogUtils.showConfirmDialogCanClose(QuestionAnswerActivity.this, R.layout.dialog_confirm_close, tips,
                l, r, new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        // Set before submitting so onStop does not also save progress while the
                        // request runs.
                        isUpPaper = true;
                        if (dialogType == 1) {
                            if (AppUtils.isCanClick(1000)) {
                                submit(0);
                            }
                        } else if (dialogType == 2) {
                            if (AppUtils.isCanClick(1000)) {
                                submitScore();
                            }
                        }
                    }

                    @Override
                    public void cancel() {
                        // For type 1 the cancel callback saves progress and closes after 500 ms;
                        // for type 2 it does nothing, leaving the user in scoring mode.
                        if (dialogType == 1) {
                            submit(1);
                            postFinish();
                        }
                    }
                });
    }

    /**
     * 一般提示
     *
     * @param canCancel
     * @param tips
     * @param r
     * @param dialogType
     */
    public void showOneTips(boolean canCancel, String tips, String r, int dialogType) {
        // canCancel is false only for the time-up prompt; dialogType 1 finishes without saving, 2
        // submits the paper, 3 submits the self-scores.
        tipsDialog = DialogUtils.showConfirmOneDialog(QuestionAnswerActivity.this, canCancel, R.layout.dialog_confirm_one, tips,
                r, new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        isUpPaper = true;
                        if (dialogType == 1) {
                            postNoFinish();
                        } else if (dialogType == 2) {
                            if (AppUtils.isCanClick(1000)) {
                                submit(0);
                            }
                        } else if (dialogType == 3) {
                            submitScore();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    private boolean isOneTimes() {
        // True only when allowmultianswer is exactly "0"; such papers get no save-and-continue
        // option, and onStop never saves them.
        return infoBean != null && infoBean.getData() != null && !TextUtils.isEmpty(infoBean.getData().getAllowmultianswer()) && infoBean.getData().getAllowmultianswer().equals("0");
    }

    /**
     * Set on every path that submits, opens the answer sheet or finishes, so onStop only saves
     * progress when the user leaves by other means.
     */
    private boolean isUpPaper = false;

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on stop uses submit(1), which sends nothing when no answers are stored.
        if (isOneTimes() == false && !isUpPaper) {
            //没有点击交卷
            submit(1);
        }
    }

}
