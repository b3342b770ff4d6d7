/*
 * Runs a one-question-per-page answering screen for the wrong-question, collected-question and
 * error-prone-question sets, with one AnswerWrongOrSelectFragment per question in a ViewPager2.
 * initData reads the launch extras and picks a load chain. Request 138 is sent directly for
 * analysis mode; otherwise request 89 is sent first and then 137 with the paper id it returns, or
 * 137 is sent directly when a state filter is given. onResponse flattens every section's questions
 * into questionListDTOS and binds the adapter. Fragments report answers back into that shared list
 * and into two answer maps, which submit serializes on exit. The exit helpers set isUpPaper so
 * that onStop does not save a second time.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.MyPagerHelper;
import com.zk.wangxiao.questionbank.adapter.AnswerWrongOrCollectAdapter;
import com.zk.wangxiao.questionbank.bean.InitPaperBean;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;
import com.zk.wangxiao.questionbank.bean.TopicInfoBean;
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
 * 题目作答——错题集/收藏
 */
public class QuestionWrongOrSelectActivity extends BaseActivity<NetPresenter, QBModel> implements AnswerFragment.AnswerHost {

    /**
     * Pages are the per-question fragments; setVp2IsMove turns user swiping off and back on.
     */
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    /**
     * Its selected state mirrors the current question's collect flag, set through
     * refreshCollectState.
     */
    @BindView(R.id.tt_right_tv)
    TextView tt_right_tv;
    /**
     * Dismisses jsqPop and then opens the current fragment's point board.
     */
    @BindView(R.id.tt_right1_iv)
    ImageView ttRight1Iv;
    /**
     * Hides the point board and serves as the anchor for jsqPop.
     */
    @BindView(R.id.tt_right2_iv)
    ImageView tt_right2_iv;
    /**
     * Shows the one-based position over the total, for example "3/20" when page index 2 of 20
     * questions is shown.
     */
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_one_bottom)
    TextView tvOneBottom;
    @BindView(R.id.tv_two_bottom)
    TextView tvTwoBottom;
    /**
     * Its text doubles as a mode flag. "答案" means a tap reveals the answer; "收藏" means a tap
     * toggles the collect state. onBindClick and refreshCollect both branch on that text.
     */
    @BindView(R.id.tv_three_bottom)
    TextView tvThreeBottom;
    /**
     * Its text switches between "下一题" and "交卷", and onBindClick compares that text to choose
     * between advancing and asking to submit.
     */
    @BindView(R.id.tv_four_bottom)
    TextView tvFourBottom;
    /**
     * Stays visible until pages are bound; dealBack treats a visible loader as nothing to save and
     * closes at once.
     */
    @BindView(R.id.load_view)
    RelativeLayout loadView;
    /**
     * Its text also records whether the feedback tag is expanded: it is expanded when the text
     * contains "有奖".
     */
    @BindView(R.id.fk_tag_tv)
    TextView fk_tag_tv;
    @BindView(R.id.fk_tag_iv1)
    ShapeableImageView fk_tag_iv1;
    @BindView(R.id.fk_tag_iv2)
    ImageView fk_tag_iv2;
    @BindView(R.id.title_cl)
    ConstraintLayout titleView;
    /**
     * While it is showing, dispatchTouchEvent drops every touch to this window, and back dismisses
     * it before any exit logic runs.
     */
    private JsqPop jsqPop;
    /**
     * Anchored under the title bar; it is dismissed in onPause and given the new collect state by
     * refreshCollectState.
     */
    private CheckPop checkPop;
    /**
     * Written only by the page-change callback and used to index both questionListDTOS and the
     * adapter's fragments.
     */
    private int currPosition = 0;//位置
    /**
     * Copied from the adapter's item count each time pages are bound.
     */
    private int maxNum = 0;//最大题数
    private int re_fromType = 0;//1错题集、2试题收藏、3易错题
    private List<QuestionListDTO> questionListDTOS = new ArrayList<>();
    /**
     * Keyed by question id, so a later report for the same question replaces the earlier child
     * list.
     */
    private Map<String, List<QuestionListDTO.ChildrenBean>> answerMoreChildList = new HashMap<>();//存多项子选择题的答案，是一个数组
    /**
     * Keyed by question id, so re-answering a question keeps only the latest answer list.
     */
    private Map<String, List<String>> answerOneListMap = new HashMap<>();//存单选题和多选题的答案，是一个数组
    private TopicInfoBean infoBean;
    private AnswerWrongOrCollectAdapter answerAdapter;
    private Dialog dialog = null;
    private Dialog tipsDialog = null;
    /**
     * Message codes for MyHandler: auto-advance, plain finish, and finish together with the answer
     * sheet.
     */
    private static final int VP_SWITCH_TIME = 16;//题目切换延迟
    private static final int FINISH_TIME = 32;//结束页面
    private static final int FINISH_TIME_ALL = 33;//结束页面和筛选结果页面
    /**
     * Holds the activity weakly, so delayed messages still queued do not keep a closed screen
     * alive.
     */
    private QuestionWrongOrSelectActivity.MyHandler myHandler = new QuestionWrongOrSelectActivity.MyHandler(this);
    /**
     * Filled by judgeAllQuestion with the ids of questions whose saved answer matches the correct
     * one.
     */
    private List<String> rightIds = new ArrayList<>();
    private String re_id = "";
    private int re_recordAnalysis = 0;//1答案解析、2筛选查看答案解析
    /**
     * A non-zero value skips paper creation and is sent with request 137. Value 1 also opens on
     * the first answered-but-wrong question.
     */
    private int re_state = 0;//0为全部，1为错题
    /**
     * Only forwarded to request 89.
     */
    private int re_answerMode = 0;//答题方式
    /**
     * The page number and page size default to 1 and 200 unless the launch extras override them.
     */
    private int pageNum = 1;//页码
    private int pageSize = 200;//每页条目数
    /**
     * onStop saves partial answers only while this is false. It is set by the exit helpers and by
     * opening the answer sheet.
     */
    private boolean isUpPaper = false;//是否已经向后台提交试卷了

    /**
     * Handles the answer-sheet result. dealType 1 closes without saving. dealType 2 saves
     * everything, and dealType 3 saves only when answers exist; both then close this screen and
     * the sheet. Any other value jumps to the page index in sheetQuestionId. A result that is not
     * OK only clears isUpPaper and closes point boards.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        int resultCode = result.getResultCode();
        // Back on this screen, so onStop may save again unless an exit path below sets it.
        isUpPaper = false;
        // Closes the point board on every fragment, not just the current one, so none is left open
        // on return.
        if (answerAdapter != null && answerAdapter.getAnswerFragment() != null && answerAdapter.getAnswerFragment().size() > 0) {
            for (AnswerWrongOrSelectFragment fragment : answerAdapter.getAnswerFragment()) {
                fragment.showPointBoard(false);
            }
        }
        if (resultCode == RESULT_OK) {
            // An OK result without data changes nothing further; isUpPaper has already been reset
            // above.
            if (result.getData() == null) {
                return;
            }
            int dealType = result.getData().getIntExtra("dealType", 0);
            if (dealType == 1) {
                isUpPaper = true;
                finish();
            } else if (dealType == 2) {
                submit(0);
                postFinishAll();
            } else if (dealType == 3) {
                submit(1);
                postFinishAll();
            } else {
                // sheetQuestionId is used directly as a page index; if it is absent, the jump goes
                // to page 0 without animation.
                vp2.setCurrentItem(result.getData().getIntExtra("sheetQuestionId", 0), false);
            }
        }
    });

    /**
     * Sends no analysis extra, so re_recordAnalysis stays 0 and the normal answering flow runs.
     */
    public static void actionStart(Context context, int fromType, int state, String id, int answerMode, int pageNum, int pageSize) {
        context.startActivity(new Intent(context, QuestionWrongOrSelectActivity.class)
                .putExtra("from", fromType).putExtra("state", state).putExtra("answerMode", answerMode).putExtra("id", id).putExtra("num", pageNum).putExtra("size", pageSize));
    }

    /**
     * result_state becomes re_recordAnalysis. With state 0, value 1 loads through request 138 and
     * shows judged answers; value 2 still loads through 89 and 137 but makes back close without
     * prompting.
     */
    public static void actionStartAnalysis(Context context, int fromType, int state, String id, int answerMode, int result_state, int pageNum, int pageSize) {
        context.startActivity(new Intent(context, QuestionWrongOrSelectActivity.class)
                .putExtra("from", fromType).putExtra("state", state).putExtra("answerMode", answerMode).putExtra("id", id).putExtra("analysis", result_state).putExtra("num", pageNum).putExtra("size", pageSize));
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
        // Pads the title bar by the status-bar height.
        StatusBarUtils.setPaddingSmart(this, titleView);
    }

    @Override
    protected void initData() {
        jsqPop = new JsqPop(this);
        // Missing int extras fall back to 0, or to the field defaults for num and size; a missing
        // id becomes null, because getStringExtra returns null.
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            this.re_fromType = getIntent().getIntExtra("from", 0);
            re_state = getIntent().getIntExtra("state", 0);
            re_answerMode = getIntent().getIntExtra("answerMode", 0);
            re_recordAnalysis = getIntent().getIntExtra("analysis", 0);
            pageNum = getIntent().getIntExtra("num", pageNum);
            pageSize = getIntent().getIntExtra("size", pageSize);
        }
        // Example: state 0 with analysis 1 sends 138 at once; state 0 otherwise creates a paper
        // through 89; state 1 skips creation and sends 137 with re_id.
        if (re_state == 0) {
            if (re_recordAnalysis == 1) {//1答案解析、2筛选查看答案解析
                mPresenter.getData(138, re_id, pageNum, pageSize);//不用创建卷了
            } else {
                mPresenter.getData(89, re_id, re_answerMode);//创建卷子接口
            }
        } else {
            mPresenter.getData(137, re_id, re_state, pageNum, pageSize);
        }
        // Starts the third bottom button in reveal-answer mode until refreshCollect sees the
        // current question's state.
        tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_answer_n, 0, 0);
        tvThreeBottom.setText("答案");
        checkPop = new CheckPop(this, titleView);
        // Any from value other than 1, 2 or 3 leaves the layout's own title.
        switch (re_fromType) {
            case 1:
                ttTitleTv.setText("错题集");
                break;
            case 2:
                ttTitleTv.setText("试题收藏");
                break;
            case 3:
                ttTitleTv.setText("易错题");
                break;
        }
    }

    @Override
    protected void initListener() {
        // Each page change recomputes the progress text, the previous/next buttons and the
        // answer/collect button for the new question.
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


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false without calling super keeps touches from reaching any view of this
        // window while jsqPop is up.
        if (jsqPop != null && jsqPop.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * t[0] is cast according to the request code. A code other than "200" shows the server message
     * and closes the screen.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 89:
                InitPaperBean paperBean = (InitPaperBean) t[0];
                // The follow-up 137 request uses the new paper's id rather than re_id.
                if ("200".equals(paperBean.getCode())) {
                    mPresenter.getData(137, paperBean.getData().getId(), re_state, pageNum, pageSize);
                } else {
                    showLongToast(paperBean.getMsg());
                    postNoFinish();
                }
                break;
            case 137:
                infoBean = (TopicInfoBean) t[0];
                if ("200".equals(infoBean.getCode())) {
                    if (infoBean.getData() == null || infoBean.getData().getExamPaperSectionList() == null || infoBean.getData().getExamPaperSectionList().size() == 0) {
                        showLongToast("暂无题目");
                        postNoFinish();
                        return;
                    }
                    // Clears the list first, so a repeated response does not double it. Sections
                    // are concatenated in order: sections of 3 and 5 questions give 8 pages.
                    questionListDTOS.clear();
                    for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO examPaperSectionListDTO : infoBean.getData().getExamPaperSectionList()) {
                        questionListDTOS.addAll(examPaperSectionListDTO.getQuestionList());
                    }
                    // In analysis mode the pages are built by judgeAllQuestion, after each
                    // question is marked right or wrong.
                    if (re_recordAnalysis == 1) {//1答案解析、2筛选查看答案解析
                        judgeAllQuestion();
                    } else {
                        List<AnswerWrongOrSelectFragment> fragmentList = new ArrayList<>();
                        for (QuestionListDTO questionListDTO : questionListDTOS) {
                            fragmentList.add(AnswerWrongOrSelectFragment.newInstance(questionListDTO));
                        }
                        answerAdapter = new AnswerWrongOrCollectAdapter(this, questionListDTOS, fragmentList);
                        vp2.setAdapter(answerAdapter);
                        maxNum = answerAdapter.getItemCount();
                        progress.setMax(maxNum);
                        // If no question has answerState "0" and answerResult "2", the pager stays
                        // on the first page.
                        if (re_state == 1) {
                            //有错题的都展示出来，找到第一个错题位置
                            for (int i = 0; i < questionListDTOS.size(); i++) {
                                if (questionListDTOS.get(i).getAnswerState().equals("0") && questionListDTOS.get(i).getAnswerResult().equals("2")) {
                                    vp2.setCurrentItem(i, false);
                                    break;
                                }
                            }

                        }
                        // The loader is hidden only after the adapter is bound, which is what
                        // dealBack relies on.
                        loadView.setVisibility(View.GONE);
                    }
                } else {
                    showLongToast(infoBean.getMsg());
                    finish();
                }
                break;
            // Flattens the sections the same way as 137, but pages are built only through
            // judgeAllQuestion.
            case 138:
                infoBean = (TopicInfoBean) t[0];
                if ("200".equals(infoBean.getCode())) {
                    if (infoBean.getData() == null || infoBean.getData().getExamPaperSectionList() == null || infoBean.getData().getExamPaperSectionList().size() == 0) {
                        showLongToast("暂无题目");
                        postNoFinish();
                        return;
                    }
                    questionListDTOS.clear();
                    for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO examPaperSectionListDTO : infoBean.getData().getExamPaperSectionList()) {
                        questionListDTOS.addAll(examPaperSectionListDTO.getQuestionList());
                    }
                    if (re_recordAnalysis == 1) {//1答案解析、2筛选查看答案解析
                        judgeAllQuestion();
                    }
                } else {
                    showLongToast(infoBean.getMsg());
                    postNoFinish();
                }
                break;
        }
    }

    /**
     * Failures of the three loading requests close the screen because there is nothing to show;
     * failures of other requests only show the message.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 89 || whichApi == 137 || whichApi == 138) {
            postNoFinish();
        }
        showLongToast(errorMsg);
    }

    /**
     * Example: page index 4 of 10 sets the progress to 5 and the text to "5/10".
     */
    private void refreshProgress() {
        progress.setProgress(currPosition + 1);
        numTv.setText((currPosition + 1) + "/" + maxNum);
    }

    private void refreshCtrlBtn() {
        // Previous is highlighted from the second page on. With maxNum 10, index 9 turns the
        // fourth button into "交卷", except in analysis mode 1. Otherwise it reads "下一题" and is
        // highlighted only while the index is below 9.
        tvOneBottom.setSelected(currPosition > 0);
        //如果是最后一题就交卷，否则下一题
        if (currPosition == maxNum - 1 && re_recordAnalysis != 1) {
            tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_submit_n, 0, 0);
            tvFourBottom.setText("交卷");
            tvFourBottom.setSelected(true);
        } else {
            tvFourBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_down, 0, 0);
            tvFourBottom.setText("下一题");
        }
        if (tvFourBottom.getText().equals("下一题")) {
            tvFourBottom.setSelected(currPosition < maxNum - 1);
        }
    }

    /**
     * Stores the answer both on the question and in answerOneListMap. Removing any pending advance
     * before posting a new one means quick repeated answers move only one page, 200 ms after the
     * last one.
     */
    public void onAnswerResultByUser(boolean isToNext, String questionType, String id, List<String> answer) {
        dealAnswerData(questionType, id, answer);
        answerOneListMap.put(id, answer);
        if (isToNext) {
            myHandler.removeMessages(VP_SWITCH_TIME);
            myHandler.sendEmptyMessageDelayed(VP_SWITCH_TIME, 200);
        }
    }

    public void onAnswerScoreByUser(String questionType, String id, String score) {//暂时用不到了

    }

    /**
     * Marks the matching question answered and records its children. An id that matches no loaded
     * question changes nothing.
     */
    public void onAnswerResultByUser5(String questionType, String id, List<QuestionListDTO.ChildrenBean> childrenBeans) {
        for (int i = 0; i < questionListDTOS.size(); i++) {
            if (questionListDTOS.get(i).getId().equals(id)) {
                questionListDTOS.get(i).setChildren(childrenBeans);
                questionListDTOS.get(i).setAnswerState("1");
                answerMoreChildList.put(id, childrenBeans);
                break;
            }
        }
    }

    /**
     * True turns off user swiping of the pager, and false turns it back on.
     */
    public void setVp2IsMove(boolean isMove) {
        LogUtils.getInstance().d("-----" + isMove);
        vp2.setUserInputEnabled(!isMove);
    }


    /**
     * Updates only the first question whose id matches; answerState "1" is what getWorkNum counts
     * as answered.
     */
    private void dealAnswerData(String questionType, String id, List<String> answer) {
        for (int i = 0; i < questionListDTOS.size(); i++) {
            if (questionListDTOS.get(i).getId().equals(id)) {
                questionListDTOS.get(i).setAnswerContent(answer);
                questionListDTOS.get(i).setAnswerState("1");
                break;
            }
        }
    }


    /**
     * Bottom buttons navigate, reveal answers, collect or submit. The title icons drive the point
     * board and jsqPop, and the feedback tag opens feedback or toggles its expanded look.
     */
    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.tt_right1_iv, R.id.tv_four_bottom, R.id.tv_one_bottom, R.id.tv_two_bottom, R.id.tv_three_bottom, R.id.tt_right2_iv, R.id.fk_tag_tv, R.id.fk_tag_iv1})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one_bottom://上一题
                if (currPosition == 0) {
                    showLongToast("已经是第一题！");
                } else {
                    MyPagerHelper.setCurrentItem(vp2, currPosition - 1, 300);
                    answerAdapter.getAnswerFragment(currPosition).nextQuestion();
                }
                break;
            case R.id.tv_four_bottom://下一题  或者交卷
                // In analysis mode 1 the last page still reads "下一题", so this stops the pager from
                // moving past the end.
                if (tvFourBottom.getText().equals("下一题") && currPosition + 1 == maxNum) {
                    showLongToast("已经是最后一题！");
                    return;
                }
                if (tvFourBottom.getText().equals("交卷")) {//最后一题
                    // Confirm type 2 saves every recorded answer with submit(0) and then closes
                    // after the delay.
                    showOneTips(true, "确定要结束作答吗？", "结束作答", 2);
                } else {
                    MyPagerHelper.setCurrentItem(vp2, currPosition + 1, 300);
                }
                break;
            case R.id.tt_back_iv:
                dealBack();
                break;
            case R.id.tv_two_bottom:
                // Set before leaving, so onStop does not save while the sheet is in front; the
                // launcher clears it on return. The sheet reads the paper from DataBaseHolder.
                isUpPaper = true;
                // The sheet reads the paper data from DataBaseHolder under "sheetDataAC", so it must
                // be stored before launch.
                DataBaseHolder.getInstance().setData("sheetDataAC", infoBean.getData());
                launcher.launch(AnswerSheetWCActivity.actionStart(this));
                break;
            case R.id.tv_three_bottom:
                // Collect taps are throttled to one per 1000 ms. A reveal tap shows the answer and
                // switches the button to collect mode, selected when the fragment's collect state
                // is "1".
                if (tvThreeBottom.getText().equals("收藏")) {
                    if (AppUtils.isCanClick(1000)) {
                        answerAdapter.getAnswerFragment(currPosition).collectListener();
                    }
                } else {
                    answerAdapter.getAnswerFragment(currPosition).answersViewListener();
                    tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                    tvThreeBottom.setText("收藏");
                    tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
                }
                break;
            case R.id.tt_right1_iv:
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
                jsqPop.show(tt_right2_iv);
                break;
            case R.id.tt_right_tv:
                if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                    answerAdapter.getAnswerFragment(currPosition).collectListener();
                }
                break;
            case R.id.fk_tag_tv:
                if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
                    answerAdapter.getAnswerFragment(currPosition).feedBack();
                }
                break;
            case R.id.fk_tag_iv1:
                // Toggles between the collapsed look (icon at 0°, second image hidden, "反馈") and
                // the expanded look (icon at 180°, second image shown, "反馈有奖").
                if (fk_tag_tv.getText().toString().contains("有奖")) {
                    fk_tag_iv1.setRotation(0);
                    fk_tag_iv2.setVisibility(View.GONE);
                    fk_tag_tv.setText("反馈");
                } else {
                    fk_tag_iv1.setRotation(180);
                    fk_tag_iv2.setVisibility(View.VISIBLE);
                    fk_tag_tv.setText("反馈有奖");
                }
                break;
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses checkPop when the screen leaves the foreground.
        if (checkPop != null && checkPop.isShowing()) {
            checkPop.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    /**
     * Builds one entry per key of each answer map. Single and multiple choice answers go in as a
     * JSON string with the question id. Multi-child questions go in as a nested list of answered
     * children; children with empty answers are skipped. dealType 0 always sends request 93, and 1
     * sends 94 only when the list is non-empty. Any other value sends nothing.
     */
    private void submit(int dealType) {//0保存、1仅在有作答时保存
        // Nothing is sent before a paper has loaded.
        if (infoBean == null || infoBean.getData() == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        List<Map<String, Object>> data0 = new ArrayList<>();//里面需要 放answerOneListMap answerMoreChildList
        for (String id : answerOneListMap.keySet()) {//单选题和多选题
            Map<String, Object> object = new HashMap<>();
            // Gson turns a list such as ["A","C"] into the string ["A","C"], so answerContent
            // travels as a JSON text and not as an array.
            object.put("answerContent", new Gson().toJson(answerOneListMap.get(id)));
            object.put("answerQuestionRecordId", id);
            data0.add(object);
        }
        for (String id : answerMoreChildList.keySet()) {//多项子选择
            Map<String, Object> object1 = new HashMap<>();
            List<Map<String, Object>> object2 = new ArrayList<>();
            object1.put("answerQuestionRecordId", id);
            for (QuestionListDTO.ChildrenBean item : answerMoreChildList.get(id)) {
                Map<String, Object> object = new HashMap<>();
                if (item.getAnswerContent() != null && item.getAnswerContent().size() > 0) {
                    object.put("answerQuestionRecordId", item.getId());
                    object.put("answerContent", new Gson().toJson(item.getAnswerContent()));
                    object2.add(object);
                }
            }
            object1.put("saveChildrenPaperRecordDTOList", object2);
            data0.add(object1);
        }
        data.put("savePaperRecordDTOList", data0);
        data.put("id", infoBean.getData().getId());
        if (dealType == 0) {
            mPresenter.getData(93, data);
        } else if (dealType == 1) {
            // Each map key adds one entry, so the list is empty only when no question has been
            // answered in this session. A multi-child question whose children are all empty still
            // counts.
            List list = (List) data.get("savePaperRecordDTOList");
            if (list != null && list.size() > 0) {
                mPresenter.getData(94, data);
            }
        }

    }


    /**
     * questionType must parse as an int. Types below 3 and type 6 are compared with
     * listValueIsEqual and marked "1" or "0". Every other type is marked "3" but still lands in
     * rightIds when its JSON text equals the answer's. A fresh fragment is built for every
     * question.
     */
    public void judgeAllQuestion() {
        rightIds.clear();
        List<AnswerWrongOrSelectFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < questionListDTOS.size(); i++) {
            //如果是1（单选题）2（多选题）则表示答案对错，3问答题、4计算题、5案例、7多项子选择、
            if (Integer.parseInt(questionListDTOS.get(i).getQuestionType()) < 3 || questionListDTOS.get(i).getQuestionType().equals("6")) {//单选+多选+判断
                if (AppUtils.getInstance().listValueIsEqual(questionListDTOS.get(i).getAnswerContent(), questionListDTOS.get(i).getAnswer())) {
                    questionListDTOS.get(i).setAnswerResult("1");
                    rightIds.add(questionListDTOS.get(i).getId());
                } else {
                    questionListDTOS.get(i).setAnswerResult("0");
                }
            } else {
                if (new Gson().toJson(questionListDTOS.get(i).getAnswerContent()).equals(new Gson().toJson(questionListDTOS.get(i).getAnswer()))) {
                    rightIds.add(questionListDTOS.get(i).getId());
                }
                questionListDTOS.get(i).setAnswerResult("3");
            }
            fragmentList.add(AnswerWrongOrSelectFragment.newInstance(questionListDTOS.get(i)));
        }

        // Mode 1 binds a new adapter and hides the loader. Otherwise the existing adapter gets the
        // new fragments, the pager returns to the first page, and re_recordAnalysis becomes 1, so
        // refreshCtrlBtn and dealBack then treat the screen as analysis.
        if (re_recordAnalysis == 1) {//1答案解析、2筛选查看答案解析
            answerAdapter = new AnswerWrongOrCollectAdapter(this, questionListDTOS, fragmentList);
            vp2.setAdapter(answerAdapter);
            maxNum = answerAdapter.getItemCount();
            progress.setMax(maxNum);
            loadView.setVisibility(View.GONE);
        } else {
            answerAdapter.update(fragmentList);
            vp2.setCurrentItem(0, false);
            maxNum = answerAdapter.getItemCount();
            progress.setMax(maxNum);
            vp2.setCurrentItem(0, false);
            re_recordAnalysis = 1;
        }
        refreshCollect();
    }

    /**
     * A question counts as answered when its fragment's result state is non-empty and not "2".
     * Such a question shows the collect button, selected when the collect state is "1"; any other
     * question shows the reveal-answer button unselected.
     */
    private void refreshCollect() {
        if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
            if (!TextUtils.isEmpty(answerAdapter.getAnswerFragment(currPosition).getAnswerResultState()) && !answerAdapter.getAnswerFragment(currPosition).getAnswerResultState().equals("2")) {//2为未作答
                tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_qb_store, 0, 0);
                tvThreeBottom.setText("收藏");
                tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
            } else {
                tvThreeBottom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qb_answer_n, 0, 0);
                tvThreeBottom.setText("答案");
                tvThreeBottom.setSelected(false);
            }
            if (tvThreeBottom.getText().equals("收藏")) {
                tvThreeBottom.setSelected(answerAdapter.getAnswerFragment(currPosition).getCollectState().equals("1"));
            } else {
                tvThreeBottom.setSelected(false);
            }
        }
    }

    /**
     * The state "1" means collected. The bottom button follows only while it is in collect mode,
     * and checkPop is updated only when it is showing.
     */
    public void refreshCollectState(String collectState) {//1收藏，2没收藏
        tt_right_tv.setSelected(collectState.equals("1"));
        if (tvThreeBottom.getText().equals("收藏")) {
            tvThreeBottom.setSelected(collectState.equals("1"));
        }
        if (checkPop != null && checkPop.isShowing()) {
            checkPop.upCollectTv(collectState);
        }
    }

    /**
     * The first back press only closes jsqPop; the next one goes through the exit logic.
     */
    @Override
    public void onBackPressed() {
        if (jsqPop != null && jsqPop.isShowing()) {
            jsqPop.dismiss();
        } else {
            dealBack();
        }
    }

    /**
     * Runs the delayed page advance and the delayed finishes. The advance is skipped if the
     * activity is gone, and it always moves one page past the current one.
     */
    private static class MyHandler extends Handler {
        WeakReference<QuestionWrongOrSelectActivity> mActivity;

        public MyHandler(QuestionWrongOrSelectActivity activity) {
            mActivity = new WeakReference<QuestionWrongOrSelectActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VP_SWITCH_TIME:
                    if (mActivity.get() != null) {
                        MyPagerHelper.setCurrentItem(mActivity.get().vp2, mActivity.get().currPosition + 1, 300);
                    }
                    break;
                case FINISH_TIME:
                    mActivity.get().finish();
                    break;
                //点击交卷之后
                case FINISH_TIME_ALL:
                    mActivity.get().finish();
                    // Also closes the answer-sheet activity through the app's activity manager, so
                    // returning does not land on a stale sheet.
                    ActivityUtils.getAppManager().finishActivity(AnswerSheetWCActivity.class);
                    break;
            }
        }
    }

    /**
     * Marks the paper handled, then finishes after 500 ms; removing the pending message first
     * keeps only one finish queued.
     */
    private void postFinish() {//结束
        isUpPaper = true;
        myHandler.removeMessages(FINISH_TIME);
        myHandler.sendEmptyMessageDelayed(FINISH_TIME, 500);
    }

    /**
     * Same as postFinish, but the delayed message also closes the answer sheet.
     */
    private void postFinishAll() {//结束
        isUpPaper = true;
        myHandler.removeMessages(FINISH_TIME_ALL);
        myHandler.sendEmptyMessageDelayed(FINISH_TIME_ALL, 500);
    }


    /**
     * Finishes at once, and sets isUpPaper so onStop does not save.
     */
    private void postNoFinish() {//结束
        isUpPaper = true;
        finish();
    }


    /**
     * Decides how to leave. A visible loader, or analysis mode 1 or 2, closes at once. With
     * nothing answered, the one-button confirm closes without saving. With every question
     * answered, the confirm saves all. Otherwise the two-button dialog saves all through its
     * confirm callback, or only answered questions through its cancel callback, and both finish
     * after the delay.
     */
    private void dealBack() {
        if (answerAdapter != null && answerAdapter.getAnswerFragment(currPosition) != null) {
            answerAdapter.getAnswerFragment(currPosition).showPointBoard(false);
        }
        if (loadView.getVisibility() == View.VISIBLE) {
            postNoFinish();
        } else {
            if (re_recordAnalysis == 1 || re_recordAnalysis == 2) {//1答案解析、2筛选查看答案解析
                postNoFinish();
            } else {
                int num = getWorkNum();
                if (answerOneListMap.size() + answerMoreChildList.size() == 0 && num == 0) {
                    showOneTips(true, "确定要结束作答吗？", "结束作答", 1);
                } else if (num == questionListDTOS.size()) {
                    //如果都做过则直接交卷
                    showOneTips(true, "确定要结束作答吗？", "结束作答", 2);
                } else {
                    showTips("确定要结束作答吗？", "下次继续", "结束作答");
                }
            }

        }
    }

    /**
     * @description 获取做过的题目
     */
    private int getWorkNum() {
        // Counts, across infoBean's sections, the questions with answerState "1", or with a
        // non-empty answerResult other than "2". questionListDTOS holds the same objects, so
        // answers recorded by dealAnswerData count here too.
        List<QuestionListDTO> listDTOS = new ArrayList<>();
        for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO dto : infoBean.getData().getExamPaperSectionList()) {
            for (QuestionListDTO questionListDTO : dto.getQuestionList()) {
                if (!TextUtils.isEmpty(questionListDTO.getAnswerState()) && questionListDTO.getAnswerState().equals("1")
                        || !TextUtils.isEmpty(questionListDTO.getAnswerResult()) && !questionListDTO.getAnswerResult().equals("2")) {
                    listDTOS.add(questionListDTO);
                }
            }
        }
        return listDTOS.size();
    }

    /**
     * Confirm type 1 closes without saving, and type 2 saves every answer and closes after the
     * delay. Any other type, and the cancel callback, leave the screen as it is.
     */
    public void showOneTips(boolean canRemove, String msg, String rightBtn, int dialogType) {
        tipsDialog = DialogUtils.showConfirmOneDialog(this, canRemove, R.layout.dialog_confirm_one, msg, rightBtn, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {//2、交卷
                switch (dialogType) {
                    case 1:
                        postNoFinish();
                        break;
                    case 2:
                        submit(0);
                        postFinish();
                        break;
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Both callbacks end in postFinish; they differ only in whether the save is unconditional
     * (submit(0)) or skipped when nothing was answered (submit(1)).
     */
    public void showTips(String msg, String leftBtn, String rightBtn) {
        dialog = DialogUtils.showConfirmDialogCanClose(this, R.layout.dialog_confirm_close, msg, leftBtn, rightBtn, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {//2、交卷
                submit(0);
                postFinish();
            }

            @Override
            public void cancel() {
                submit(1);
                postFinish();
            }
        });
    }

    /**
     * Saves answered questions when the screen stops without an exit path having run, for example
     * when the app goes to the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isUpPaper) {
            submit(1);
        }
    }

    /**
     * @description 点击返回键 再去掉所有题目的对的记录
     */
    private void removeAllRightByBack() {
        if (re_fromType == 1 && re_recordAnalysis == 0) {
            rightIds.clear();
            for (int i = 0; i < questionListDTOS.size(); i++) {
                //如果是1（单选题）2（多选题）则表示答案对错，3问答题、4计算题、5案例、7多项子选择、
                if (Integer.parseInt(questionListDTOS.get(i).getQuestionType()) < 3 || questionListDTOS.get(i).getQuestionType().equals("6")) {//单选+多选+判断
                    if (AppUtils.getInstance().listValueIsEqual(questionListDTOS.get(i).getAnswerContent(), questionListDTOS.get(i).getAnswer())) {
                        rightIds.add(questionListDTOS.get(i).getId());
                    }
                } else {
                    if (new Gson().toJson(questionListDTOS.get(i).getAnswerContent()).equals(new Gson().toJson(questionListDTOS.get(i).getAnswer()))) {
                        rightIds.add(questionListDTOS.get(i).getId());
                    }
                }
            }
            if (rightIds.size() > 0) {
                String ids = AppUtils.getInstance().listToSt(rightIds, ",");
                mPresenter.getData(104, ids);
            }
            finish();
        } else {
            finish();
        }
    }
}
