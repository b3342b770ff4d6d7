/*
 * Shows one question-bank item so the user can either answer it or review it. The layout depends
 * on the question type code: "1" and "6" are multi-choice, the other codes below 3 are single
 * choice, "3" is fill-in blanks, "4" is a short answer, and "5" and "7" hold child questions. It
 * also depends on whether answerResult is "2" (unanswered). initView reads the QuestionListDTO
 * from the arguments. initData then builds either the answering view (dealByAnswerResult2) or the
 * review view (dealByAnswerResult). initListener uses the adapters those builders create, so it
 * must run after initData. Each answer, score, grading result and collect change goes to the
 * hosting activity through AnswerHost, which the activity must implement because every call casts
 * getActivity(). answersViewListener grades the shared question object, redraws it for review and
 * posts request 95; collectListener posts request 90, whose reply flips the collect flag.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.widget.BottomSheetLinearLayout;
import com.torvaro.comment.widget.RoundBackgroundColorSpan;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.questionbank.adapter.KaoDianAdapter;
import com.zk.wangxiao.questionbank.adapter.OptionAdapter;
import com.zk.wangxiao.questionbank.adapter.OptionAllAdapter;
import com.zk.wangxiao.questionbank.adapter.OptionFillAdapter;
import com.zk.wangxiao.questionbank.adapter.OptionFillMoreAdapter;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回答题页
 */
public class AnswerFragment extends BaseFragment<NetPresenter, QBModel> {


    /**
     * Root layout; its height minus the drag handle's height is the travel limit passed to
     * btmLl.slideView while the handle is touched.
     */
    @BindView(R.id.cl)
    RelativeLayout cl;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout llBottomSheet;
    /**
     * Draggable bottom panel. Both view builders hide it first and show it again only for types 4,
     * 5 and 7.
     */
    @BindView(R.id.btm_ll)
    BottomSheetLinearLayout btmLl;
    @BindView(R.id.handle_rl)
    RelativeLayout handleRl;
    /**
     * Its bottom margin is set to the panel height whenever btmLl reports a touch state, so the
     * scrolled content ends above the panel.
     */
    @BindView(R.id.nested)
    NestedScrollView nested;
    /**
     * Exam point list; it is filled only by dealKaoDian, which only the review builder calls.
     */
    @BindView(R.id.kd_rv)
    RecyclerView kd_rv;

    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Lists choice options through OptionAdapter, or the blanks of an unanswered type 3 question
     * through OptionFillAdapter. Its layout manager is set once in initData and reused by
     * whichever adapter is attached.
     */
    @BindView(R.id.option_rv)
    RecyclerView optionRv;
    /**
     * Holds the child questions of types 5 and 7; each builder gives it a fresh layout manager and
     * adapter.
     */
    @BindView(R.id.option_fill5_rv)
    RecyclerView optionFill5Rv;

    @BindView(R.id.tk_kaodian_ll)
    LinearLayout tk_kaodian_ll;

    //回答正误
    @BindView(R.id.answer_ll)
    LinearLayout answerLl;
    @BindView(R.id.answer_7_all_ll)
    LinearLayout answer_7_all_ll;
    @BindView(R.id.answer_7_all_tv)
    TextView answer_7_all_tv;
    @BindView(R.id.answer_choice_ll)
    LinearLayout answerChoiceLl;
    @BindView(R.id.answer_chose_you_tv)
    TextView answerChoseYouTv;
    @BindView(R.id.answer_chose_true_tv)
    TextView answerChoseTrueTv;
    @BindView(R.id.answer_fill_ll)
    LinearLayout answerFillLl;
    @BindView(R.id.answer_fill_you_tv)
    TextView answerFillYouTv;
    @BindView(R.id.answer_fill_true_tv)
    TextView answerFillTrueTv;
    @BindView(R.id.answer_details_tv)
    TextView answerDetailsTv;
    @BindView(R.id.answer_tag_tv)
    TextView answerTagTv;
    //每种题型标签
    @BindView(R.id.tag_one_tv)
    TextView tagOneTv;
    @BindView(R.id.tag_two_tv)
    TextView tagTwoTv;
    @BindView(R.id.tag_three_tv)
    TextView tagThreeTv;
    @BindView(R.id.tag_gl_title_tv)
    TextView tagGlTitleTv;
    @BindView(R.id.tag_gl_content_tv)
    TextView tagGlContentTv;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.video_cover_iv)
    ImageView videoCoverIv;
    //全部得分
    @BindView(R.id.go_scorer_ll)
    LinearLayout goScorerLl;
    @BindView(R.id.all_scorer_tv)
    TextView allScorerTv;
    /**
     * Self-score input shared by the type 4 and type 5 review layouts. The watcher attached to it
     * is tracked in scoreWatcher.
     */
    @BindView(R.id.you_scorer_tv)
    EditText youScorerTv;
    //简答题
    @BindView(R.id.question4_ll)
    LinearLayout question4Ll;
    @BindView(R.id.fill_4_view)
    LinearLayout fill4view;
    @BindView(R.id.fill4_ll)
    LinearLayout fill4Ll;
    @BindView(R.id.video4_ll)
    LinearLayout video4Ll;
    @BindView(R.id.video4_cover_iv)
    ImageView video4CoverIv;
    /**
     * Short-answer input for an unanswered type 4 question; its text changes are reported from
     * initListener.
     */
    @BindView(R.id.et)
    EditText one4Et;
    @BindView(R.id.you4_tv)
    TextView you4Tv;
    @BindView(R.id.true4_tv)
    TextView true4Tv;
    @BindView(R.id.details4_tv)
    TextView details4Tv;
    @BindView(R.id.tag4_one_tv)
    TextView tag4OneTv;
    @BindView(R.id.tag4_two_tv)
    TextView tag4TwoTv;
    @BindView(R.id.tag4_three_tv)
    TextView tag4ThreeTv;
    @BindView(R.id.tag4_gl_title_tv)
    TextView tag4GlTitleTv;
    @BindView(R.id.tag4_gl_content_tv)
    TextView tag4GlContentTv;
    @BindView(R.id.video1_ll)
    LinearLayout video1Ll;
    @BindView(R.id.video1_cover_iv)
    ImageView video1CoverIv;
    //5全部得分
    @BindView(R.id.all_scorer3_tv)
    TextView allScorer3Tv;
    /**
     * Self-score input used only by the type 3 review layout.
     */
    @BindView(R.id.you_scorer3_tv)
    EditText youScorer3Tv;
    @BindView(R.id.go_scorer3_ll)
    LinearLayout goScorer3Ll;
    @BindView(R.id.tag5_one_tv)
    TextView tag5OneTv;
    @BindView(R.id.tag5_two_tv)
    TextView tag5TwoTv;
    @BindView(R.id.tag5_three_tv)
    TextView tag5ThreeTv;
    @BindView(R.id.tag5_gl_title_tv)
    TextView tag5GlTitleTv;
    @BindView(R.id.tag5_gl_content_tv)
    TextView tag5GlContentTv;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Created on the first showPointBoard(true) and reused afterwards.
     */
    private PaintBoardDialogFragment paintBoardDialogFragment;

    private Dialog zsdDialog;

    /**
     * The question on screen. It is set once from the arguments in initView and then changed in
     * place by selections, typed answers, grading and collect toggles. initData and initListener
     * read it without a null check.
     */
    private QuestionListDTO re_data;

    /**
     * Created only by the choice branches of the two builders. The choice branch of initListener
     * needs it when the question is unanswered.
     */
    private OptionAdapter optionAdapter;
    /**
     * Exists only for an unanswered type 3 question and is replaced each time dealByAnswerResult2
     * runs, including on resume.
     */
    private OptionFillAdapter fillAdapter;
    /**
     * Created for type 5 by either builder; initListener attaches the child answer listener to it.
     */
    private OptionFillMoreAdapter fillMoreAdapter;
    /**
     * Created for type 7 by either builder with the question's goScore flag; initListener attaches
     * both its callbacks and its text listener.
     */
    private OptionAllAdapter fill7Adapter;

    /**
     * Option ids currently chosen. dealByAnswerResult2 seeds it from the saved answer and the
     * multi-choice tap handler toggles it, so it matches the options tagged "1".
     */
    private List<String> moreAnswers = new ArrayList<>();//多选题答案
    /**
     * One entry per correct answer of a type 3 question, in blank order, with "" for an empty
     * blank.
     */
    private List<String> fillAnswers = new ArrayList<>();//填空题答案
    /**
     * Keyed by blank index and holds blanks typed in this fragment, plus the values already shown
     * for the other blanks.
     */
    private Map<Integer, String> fillAnswerMap = new HashMap<>();//填空题答题记录

    /**
     * The screen hosting the pages: QuestionAnswerActivity, or QuestionWrongOrSelectActivity for
     * AnswerWrongOrSelectFragment. Calls it has no use for default to doing nothing.
     */
    public interface AnswerHost {
        /**
         * Receives the user's answer list. isToNext is true only after a single-choice tap and
         * false for multi-choice, fill-in and short-answer input.
         */
        void onAnswerResultByUser(boolean isToNext, String questionType, String id, List<String> answer);

        /**
         * Receives a self-given score for types 3, 4 and 5. The score is "" when the typed value
         * is above the total and the field has been cleared.
         */
        void onAnswerScoreByUser(String questionType, String id, String score);

        /**
         * Receives the whole children list of a type 5 or type 7 question after any child's answer
         * changes.
         */
        void onAnswerResultByUser5(String questionType, String id, List<QuestionListDTO.ChildrenBean> childrenBeans);

        /**
         * Gets the flag that btmLl passes to backTouchMoveState while the bottom panel is dragged.
         */
        void setVp2IsMove(boolean isMove);

        /**
         * Given the current collect flag after every review render and after a successful request
         * 90.
         */
        void refreshCollectState(String collectState);

        /**
         * Scores typed inside type 7 children, relayed through fill7Adapter's onAnswerScoreByUser
         * callback.
         */
        default void onAnswerScoreByUser7(String questionType, String id, String score) {
        }

        /**
         * Called by checkIsTrue with whether a choice answer matched, before the review layout is
         * drawn.
         */
        default void onAnswerCheckResult(String questionType, boolean isRight) {
        }

        /**
         * Called when the point label of an exam point is tapped and the fragment is attached to
         * an activity.
         */
        default void jumpZsd() {
        }
    }

    /**
     * Stores the question as a Serializable under "data"; initView reads it back under the same
     * key.
     */
    public static AnswerFragment newInstance(QuestionListDTO bean) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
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
        btmLl.slideView(SysUtils.getRealScreenHeight(getContext()) / 2);

        if (getArguments() != null) {
            // The key must match the one newInstance uses, or re_data stays null.
            re_data = (QuestionListDTO) getArguments().getSerializable("data");
        }
    }


    @Override
    protected void initData() {
        String questionCategoryName = re_data.getQuestionCategoryName();
        if (!TextUtils.isEmpty(questionCategoryName)) {
            // A non-empty category name is set as the title first, styled as a 12dp label with a
            // rounded background over its whole length.
            SpannableString mSpanableString = new SpannableString(questionCategoryName);
            //size
            mSpanableString.setSpan(new AbsoluteSizeSpan(SysUtils.dp2px(getContext(), 12)), 0, questionCategoryName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //background
            mSpanableString.setSpan(new RoundBackgroundColorSpan(getContext()
                    , ContextCompat.getColor(getContext(), R.color.c_blue_f0), Color.WHITE), 0, mSpanableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleTv.setText(mSpanableString);
        }

        titleTv.setClickable(true);
        // LinkMovementMethod lets clickable spans in the HTML content respond to taps.
        titleTv.setMovementMethod(LinkMovementMethod.getInstance());
        CommonUtils.getInstance().textViewShowHtmlTitle(getContext(), re_data.getContent(), titleTv);
        optionRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // answerResult "2" means unanswered and gets the answering layout. Any other value, null
        // included, gets the review layout.
        if ("2".equals(re_data.getAnswerResult())) {
            dealByAnswerResult2();
        } else {
            dealByAnswerResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an unanswered fill-in question is rebuilt on resume. dealByAnswerResult2 makes a
        // new OptionFillAdapter and refills fillAnswers from answerContent, which valueReturn
        // keeps current through dealAnswerMoreData.
        if (re_data != null) {
            if ("3".equals(re_data.getQuestionType()) && "2".equals(re_data.getAnswerResult()))
                dealByAnswerResult2();
        }
    }

    @Override
    protected void initListener() {
        // Only the unanswered choice layout gets a tap listener; review mode removes it. The &&
        // means questionType is parsed only for unanswered questions, and "6" is named separately
        // because it parses to 6, which is not below 3.
        if ("2".equals(re_data.getAnswerResult())
                && (Integer.parseInt(re_data.getQuestionType()) < 3 || "6".equals(re_data.getQuestionType()))
        ) {//单多选
            optionAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Multi-choice tap toggles the tapped option. For example, tapping an untagged
                // option B tags it "1" and adds B's id to moreAnswers. A second tap tags it "0"
                // and removes the id. The full list is then reported with isToNext false.
                if ("1".equals(re_data.getQuestionType())
                        || "6".equals(re_data.getQuestionType())) {//多选
                    for (int i = 0; i < re_data.getOptions().size(); i++) {
                        if (i == position) {
                            if (TextUtils.isEmpty(re_data.getOptions().get(i).getSelectTag())
                                    || re_data.getOptions().get(i).getSelectTag().equals("0")) {
                                re_data.getOptions().get(i).setSelectTag("1");
                                if (!moreAnswers.contains(re_data.getOptions().get(i).getId()))
                                    moreAnswers.add(re_data.getOptions().get(i).getId());
                            } else {
                                re_data.getOptions().get(i).setSelectTag("0");
                                if (moreAnswers.contains(re_data.getOptions().get(i).getId()))
                                    moreAnswers.remove(re_data.getOptions().get(i).getId());
                            }
                        }
                    }
                    // The whole list is redrawn because the tags live on the option objects and
                    // the adapter reads them from there.
                    optionAdapter.notifyDataSetChanged();
                    dealAnswerMoreData(moreAnswers);
                } else {//单选
                    // Single choice leaves exactly one option tagged "1" and clears the rest. The
                    // tapped id is reported with isToNext true.
                    for (int i = 0; i < re_data.getOptions().size(); i++) {
                        if (i == position) {
                            re_data.getOptions().get(i).setSelectTag("1");
                        } else {
                            re_data.getOptions().get(i).setSelectTag("0");
                        }
                    }
                    optionAdapter.notifyDataSetChanged();
                    dealAnswerData(true, re_data.getOptions().get(position).getId());
                }
            });
        }

        if ("4".equals(re_data.getQuestionType())) {
            // Every edit sends the whole text as a one-element answer. Text set before this
            // watcher is attached does not reach it.
            one4Et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    dealAnswerData(false, s.toString());
                }
            });
        }

        if ("5".equals(re_data.getQuestionType())) {
            // position is the child index. Each edit replaces that child's answer with a
            // one-element list and reports every child to the host.
            fillMoreAdapter.setValueListener(
                    (position, viewId, st) -> {
                        List<String> answers = new ArrayList<>();
                        answers.add(st);
                        re_data.getChildren().get(position).setAnswerContent(answers);
                        dealAnswerFillMoreData();
                    }
            );
        }

        if ("7".equals(re_data.getQuestionType())) {
            // Callbacks from type 7 children: answer changes are written into the matching child
            // before the children list is reported.
            fill7Adapter.setDealAnswerDataAll(new OptionAllAdapter.DealAnswerDataAll() {
                @Override
                public void dealAnswerDataAll1(int position, List<String> moreAnswers) {
                    // A multi-answer child hands over its full list of chosen ids, which replaces
                    // the child's answer.
                    re_data.getChildren().get(position).setAnswerContent(moreAnswers);
                    dealAnswerFill7();
                }

                @Override
                public void dealAnswerDataAll2(int positionOld, String id) {
                    // A single-answer child hands over one id, wrapped into a new one-element
                    // list.
                    List<String> answers = new ArrayList<>();
                    answers.add(id);
                    re_data.getChildren().get(positionOld).setAnswerContent(answers);
                    dealAnswerFill7();
                }

                @Override
                public void showToast(String msg) {
                    showLongToast(msg);
                }

                @Override
                public void onAnswerScoreByUser(String type, String id, String score) {
                    // Scores pass straight to the host without a range check here; the adapter
                    // gets goScore when it is created.
                    if (getActivity() != null) {
                        ((AnswerHost) getActivity()).onAnswerScoreByUser7(type, id, score);
                    }
                }
            });

            fill7Adapter.setValueListener(
                    (position, viewId, st) -> {
                        List<String> answers = new ArrayList<>();
                        answers.add(st);
                        re_data.getChildren().get(position).setAnswerContent(answers);
                        dealAnswerFillMoreData();
                    }
            );
        }

        // All three video cards open the same answer-analysis video. Which card is visible depends
        // on the question type in review mode.
        videoLl.setOnClickListener(view -> {
            QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis());
        });

        video1Ll.setOnClickListener(view -> {
            QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis());
        });

        video4Ll.setOnClickListener(view -> {
            QBVideoActivity.actionStart(getContext(), re_data.getAnswerVideoAnalysis());
        });

        // Bottom panel listeners are attached for every question type, even when the panel is
        // hidden.
        initBottomListener();
    }

    /**
     * Letter labels for the correct options and for the user's options in choice review. They are
     * emptied at the start of each choice review render and filled in option order.
     */
    private StringBuffer trueSb = new StringBuffer();
    private StringBuffer userSb = new StringBuffer();
    /**
     * The watcher currently on youScorerTv, kept so a later render can remove it before adding a
     * new one.
     */
    private TextWatcher scoreWatcher;

    private void initBottomListener() {
        handleRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example: with a 2000px root and a 100px handle, slideView gets an offset of
                // 1900.
                int handleRlHeight = handleRl.getHeight();//拖拽按钮高度
                int cl_height = cl.getHeight();//跟布局高度
                int offset = cl_height - handleRlHeight;
                btmLl.slideView(offset, v, event);
                // Returning false leaves the event unconsumed, so normal touch handling of the
                // handle still runs.
                return false;
            }
        });

        btmLl.setTouchListener(new BottomSheetLinearLayout.TouchListener() {
            @Override
            public void backTouchState(int left, int top, int right, int bottom) {
                int pbsll_bottom = btmLl.getBottom();//底部布局底边位置
                int pbsll_height = btmLl.getHeight();//底部布局高度
                int handleRlHeight = handleRl.getHeight();//拖拽按钮高度
                int cl_height = cl.getHeight();//跟布局高度
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) nested.getLayoutParams(); //取nested当前的布局参数
                // The margin equals the panel height, so the scroll view ends where the panel
                // begins.
                linearParams.bottomMargin = pbsll_height;
                nested.setLayoutParams(linearParams);
            }

            @Override
            public void backTouchMoveState(boolean isMove) {
                // The flag is forwarded only while the fragment is attached.
                if (getActivity() != null) {
                    ((AnswerHost) getActivity()).setVp2IsMove(isMove);
                }
            }
        });
    }

    //----------------------------网络请求回调-------------------------------------
    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only request 90 (collect toggle) is handled; the reply to request 95 from
        // submitSeeAnswer is ignored.
        if (whichApi == 90) {//题目收藏/取消收藏
            MainBean bean = (MainBean) t[0];
            // On code "200" the toast is chosen from the old flag before the flag is flipped.
            // Example: collect "1" shows 取消收藏, becomes "0" and is sent to the host. Any other code
            // shows the server message and leaves the flag as it is.
            if (bean.getCode().equals("200")) {
                showLongToast(re_data.getCollect().equals("1") ? "取消收藏" : "收藏成功");
                re_data.setCollect(re_data.getCollect().equals("1") ? "0" : "1");
                if (getActivity() != null) {
                    ((AnswerHost) getActivity()).refreshCollectState(re_data.getCollect());
                }
            } else {
                showLongToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    //未作答（answerResult为2）时的答题界面
    private void dealByAnswerResult2() {
        // Answering layout. The panel is hidden first, and types 4, 5 and 7 make it visible again.
        if (re_data == null) return;
        btmLl.setVisibility(View.GONE);
        // Types 3, 4, 5 and 7 take this branch. Any other code, including "6", takes the choice
        // branch.
        if (Integer.parseInt(re_data.getQuestionType()) >= 3 && !re_data.getQuestionType().equals("6")) {
            if ("3".equals(re_data.getQuestionType())) {
                fillAdapter = new OptionFillAdapter(getContext());
                optionRv.setAdapter(fillAdapter);

                LogUtils.getInstance().d("getAnswerContent3----" + re_data.getAnswerContent());
                // fillAnswers gets one slot per correct answer, filled from the saved answer at
                // the same index, or "" when there is none. Example: 3 answers and saved ["x"]
                // give ["x", "", ""]. Extra saved values beyond the answer count are ignored.
                for (int i = 0; i < re_data.getAnswer().size(); i++) {
                    if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > i) {
                        if (fillAnswers.size() > i) {
                            fillAnswers.set(i, re_data.getAnswerContent().get(i));
                        } else {
                            fillAnswers.add(re_data.getAnswerContent().get(i));
                        }
                    } else {
                        if (fillAnswers.size() > i) {
                            fillAnswers.set(i, "");
                        } else {
                            fillAnswers.add("");
                        }
                    }
                }
                fillAdapter.setNewInstance(fillAnswers);
                // Called when a blank's text changes; position is the blank index.
                fillAdapter.setValueListener(new OptionFillAdapter.TextValueListener() {
                    @Override
                    public void valueReturn(int position, String st) {
                        LogUtils.getInstance().d("3---st = ");
                        // putIfAbsent copies each shown value into the map only for indexes with
                        // no entry yet, so later edits already in the map are kept.
                        for (int i = 0; i < fillAnswers.size(); i++) {
                            fillAnswerMap.putIfAbsent(i, fillAnswers.get(i));
                        }
                        fillAnswers.clear();
                        fillAnswerMap.put(position, st);
                        // The list is rebuilt from the map on every edit, one slot per correct
                        // answer, keeping shown values and "" for blanks with no value. Example: 3
                        // answers, nothing saved and input only at index 1 gives ["", "typed", ""].
                        for (int i = 0; i < re_data.getAnswer().size(); i++) {
                            fillAnswers.add(fillAnswerMap.get(i) == null ? "" : fillAnswerMap.get(i));
                        }

                        // An answer is reported only when at least one blank is non-empty.
                        // Example: ["", "", ""] is not reported, but ["", "a", ""] is.
                        if (!fillAnswers.stream().allMatch(s -> s != null && s.equals(""))) {
                            dealAnswerMoreData(fillAnswers);
                        }
                    }
                });
            } else if ("4".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                fill4view.setVisibility(View.VISIBLE);
                question4Ll.setVisibility(View.VISIBLE);
                // A saved answer is joined by listToSt with an empty separator into the input box.
                if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                    one4Et.setText(AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ""));
                }
            } else if ("5".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));

                fillMoreAdapter = new OptionFillMoreAdapter(getContext());
                optionFill5Rv.setAdapter(fillMoreAdapter);
                fillMoreAdapter.setNewInstance(re_data.getChildren());
            } else if ("7".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));

                // goScore is passed so the adapter can offer scoring per child.
                fill7Adapter = new OptionAllAdapter(re_data.getGoScore(), getContext());
                optionFill5Rv.setAdapter(fill7Adapter);
                fill7Adapter.setNewInstance(re_data.getChildren());
            }

        } else {//选择题
            optionAdapter = new OptionAdapter(getContext());
            optionRv.setAdapter(optionAdapter);

            // Saved answers are matched to options by id. Each match is tagged selected, and its
            // answerTag is set to the current answerResult, which both callers reach only when it
            // is "2".
            if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                for (int i = 0; i < re_data.getAnswerContent().size(); i++) {
                    for (int j = 0; j < re_data.getOptions().size(); j++) {
                        if (re_data.getAnswerContent().get(i).equals(re_data.getOptions().get(j).getId())) {
                            re_data.getOptions().get(j).setAnswerTag(re_data.getAnswerResult());
                            re_data.getOptions().get(j).setSelectTag("1");
                            // Seeding moreAnswers lets later toggles continue from the saved
                            // selection. The contains check keeps ids unique across repeated runs.
                            if (!moreAnswers.contains(re_data.getOptions().get(j).getId()))
                                moreAnswers.add(re_data.getOptions().get(j).getId());

                        }
                    }
                }
            }
            optionAdapter.setNewInstance(re_data.getOptions());
        }
    }

    //根据回答对错自适应处理
    private void dealByAnswerResult() {
        // Review layout. It returns early when the views are not bound or no question is set.
        if (answerLl == null || re_data == null) return;

        if (answerLl.getVisibility() == View.GONE) {
            answerLl.setVisibility(View.VISIBLE);
        }
        // The panel is hidden first; types 4, 5 and 7 show it again below.
        btmLl.setVisibility(View.GONE);

        if (Integer.parseInt(re_data.getQuestionType()) >= 3 && !"6".equals(re_data.getQuestionType())) {
            if ("3".equals(re_data.getQuestionType())) {
                // Type 3 review hides the blanks and shows the user's answers and the correct
                // answers, each joined with commas.
                optionRv.setVisibility(View.GONE);

                answerFillLl.setVisibility(View.VISIBLE);
                String answerYou = AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ",");
                // An empty joined answer is shown as 无.
                answerFillYouTv.setText(TextUtils.isEmpty(answerYou) ? "无" : answerYou);
                CommonUtils.getInstance().textViewShowHtml(getContext(), AppUtils.getInstance().listToSt(re_data.getAnswer(), ","), answerFillTrueTv);
                CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), answerDetailsTv);
                answerFillTrueTv.setMovementMethod(LinkMovementMethod.getInstance());
                answerDetailsTv.setMovementMethod(LinkMovementMethod.getInstance());

                if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                    video1Ll.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video1CoverIv);
                }
                //得分
                if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                    // Scoring shows only when goScore is "1".
                    goScorer3Ll.setVisibility(View.VISIBLE);
                    allScorer3Tv.setText("总分" + re_data.getTotalScore() + "分");
                    youScorer3Tv.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Clearing the field below fires this watcher again with empty text,
                            // which this guard skips. Example with a total of "10": "12" shows the
                            // toast, clears the field and sends "", "8.5" is sent as typed, and
                            // "." fails to parse and shows 请输入正确分数！.
                            if (!TextUtils.isEmpty(s.toString())) {
                                try {
                                    if (Double.parseDouble(s.toString()) > Double.parseDouble(re_data.getTotalScore())) {
                                        showLongToast("评分不能大于最高分！");
                                        youScorer3Tv.setText("");
                                        if (getActivity() != null)
                                            ((AnswerHost) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), "");
                                    } else {
                                        if (getActivity() != null)
                                            ((AnswerHost) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), s.toString());
                                    }
                                } catch (NumberFormatException e) {
                                    showLongToast("请输入正确分数！");
                                }
                            }
                        }
                    });
                } else {
                    goScorer3Ll.setVisibility(View.GONE);
                }
                // Type 3 review keeps the right/wrong label hidden.
                answerTagTv.setVisibility(View.GONE);//结果标识
                dealAnswerTag(3);

            } else if ("4".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                // Type 4 results appear inside the bottom panel, so the shared result block
                // answerLl is hidden.
                answerLl.setVisibility(View.GONE);

                fill4view.setVisibility(View.VISIBLE);
                // The input area is hidden and the read-only result block fill4Ll is shown in its
                // place.
                question4Ll.setVisibility(View.GONE);
                fill4Ll.setVisibility(View.VISIBLE);

                String answerYou = AppUtils.getInstance().listToSt(re_data.getAnswerContent(), ",");
                you4Tv.setText(TextUtils.isEmpty(answerYou) ? "无" : answerYou);
                // Correct answers are joined with no separator, unlike the comma-joined user
                // answer.
                CommonUtils.getInstance().textViewShowHtml(getContext(), AppUtils.getInstance().listToSt(re_data.getAnswer(), ""), true4Tv);
                CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), details4Tv);
                details4Tv.setMovementMethod(LinkMovementMethod.getInstance());
                true4Tv.setMovementMethod(LinkMovementMethod.getInstance());

                if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                    video4Ll.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video4CoverIv);
                }

                //得分
                if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                    goScorerLl.setVisibility(View.VISIBLE);
                    allScorerTv.setText("总分" + re_data.getTotalScore() + "分");
                    // Removing the old watcher stops a repeated render from stacking several
                    // watchers on the same field.
                    if (scoreWatcher != null) youScorerTv.removeTextChangedListener(scoreWatcher);
                    youScorerTv.addTextChangedListener(scoreWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!TextUtils.isEmpty(s.toString())) {
                                try {
                                    if (Double.parseDouble(s.toString()) > Double.parseDouble(re_data.getTotalScore())) {
                                        showLongToast("评分不能大于最高分！");
                                        youScorerTv.setText("");
                                        if (getActivity() != null)
                                            ((AnswerHost) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), "");
                                    } else {
                                        if (getActivity() != null)
                                            ((AnswerHost) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), s.toString());
                                    }
                                } catch (NumberFormatException e) {
                                    showLongToast("请输入正确分数！");
                                }
                            }
                        }
                    });
                } else {
                    goScorerLl.setVisibility(View.GONE);
                }
                dealAnswerTag(4);

            } else if ("5".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                // Type 5 results appear per child in the panel, so answerLl is hidden.
                answerLl.setVisibility(View.GONE);

                optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));

                fillMoreAdapter = new OptionFillMoreAdapter(getContext());
                optionFill5Rv.setAdapter(fillMoreAdapter);

                if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                    videoLl.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), videoCoverIv);
                }

                // Every child is marked "3", the same code checkIsTrue gives type 5 children,
                // before the list reaches the adapter.
                for (int i = 0; i < re_data.getChildren().size(); i++) {
                    re_data.getChildren().get(i).setAnswerResult("3");
                }

                fillMoreAdapter.setNewInstance(re_data.getChildren());

                //得分
                if (!TextUtils.isEmpty(re_data.getGoScore()) && re_data.getGoScore().equals("1")) {
                    goScorerLl.setVisibility(View.VISIBLE);
                    allScorerTv.setText("总分" + re_data.getTotalScore() + "分");
                    if (scoreWatcher != null) youScorerTv.removeTextChangedListener(scoreWatcher);
                    youScorerTv.addTextChangedListener(scoreWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!TextUtils.isEmpty(s.toString())) {
                                try {
                                    if (Double.parseDouble(s.toString()) > Double.parseDouble(re_data.getTotalScore())) {
                                        showLongToast("评分不能大于最高分！");
                                        youScorerTv.setText("");
                                        if (getActivity() != null)
                                            ((AnswerHost) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), "");
                                    } else {
                                        if (getActivity() != null)
                                            ((AnswerHost) getActivity()).onAnswerScoreByUser(re_data.getQuestionType(), re_data.getId(), s.toString());
                                    }
                                } catch (NumberFormatException e) {
                                    showLongToast("请输入正确分数！");
                                }
                            }
                        }
                    });
                } else {
                    goScorerLl.setVisibility(View.GONE);
                }
                // Types 5 and 7 both use the tag5 views.
                dealAnswerTag(5);
            } else if ("7".equals(re_data.getQuestionType())) {
                btmLl.setVisibility(View.VISIBLE);
                answerLl.setVisibility(View.GONE);

                optionFill5Rv.setLayoutManager(new LinearLayoutManager(getContext()));

                fill7Adapter = new OptionAllAdapter(re_data.getGoScore(), getContext());
                optionFill5Rv.setAdapter(fill7Adapter);

                if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                    videoLl.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), videoCoverIv);
                }

                for (int i = 0; i < re_data.getChildren().size(); i++) {
                    // Children get the same "3" code as in type 5 before the adapter is filled.
                    re_data.getChildren().get(i).setAnswerResult("3");
                }

                fill7Adapter.setNewInstance(re_data.getChildren());


                dealAnswerTag(5);


                //是否有总解析
                if (!TextUtils.isEmpty(re_data.getAnswerTextAnalysis())) {
                    answer_7_all_ll.setVisibility(View.VISIBLE);
                    answer_7_all_tv.setMovementMethod(LinkMovementMethod.getInstance());
                    CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), answer_7_all_tv);
                } else {
                    answer_7_all_ll.setVisibility(View.GONE);
                }
            }
        } else {//选择题
            // The buffers are emptied because this method can run twice for one question: from
            // initData and again from answersViewListener.
            trueSb.setLength(0);
            userSb.setLength(0);

            optionAdapter = new OptionAdapter(getContext());
            optionRv.setAdapter(optionAdapter);

            if (re_data.getAnswerContent() != null && re_data.getAnswerContent().size() > 0) {
                // For each saved answer, every option is checked. Matching ids are tagged
                // selected, and each option's answerTag is "1" if its id is among the correct
                // answers, "0" otherwise.
                for (int i = 0; i < re_data.getAnswerContent().size(); i++) {
                    for (int j = 0; j < re_data.getOptions().size(); j++) {
                        //我的回答
                        if (re_data.getAnswerContent().get(i).equals(re_data.getOptions().get(j).getId())) {
                            re_data.getOptions().get(j).setSelectTag("1");
                        }
                        //答案
                        if (re_data.getAnswer().contains(re_data.getOptions().get(j).getId())) {
                            re_data.getOptions().get(j).setAnswerTag("1");
                        } else {
                            re_data.getOptions().get(j).setAnswerTag("0");
                        }

                        // Labels come from the option index j, so they follow option order, not
                        // answer order. Example: correct ids [c, a] with options [a, b, c] append
                        // the labels for indexes 0 then 2. The contains check stops repeats from
                        // the outer loop.
                        for (int k = 0; k < re_data.getAnswerContent().size(); k++) {
                            if (re_data.getAnswerContent().get(k).equals(re_data.getOptions().get(j).getId())) {
                                String ax = CommonUtils.getInstance().Arabic2English(j);
                                if (!userSb.toString().contains(ax)) {
                                    userSb.append(CommonUtils.getInstance().Arabic2English(j));
                                }
                            }
                        }

                        for (int k = 0; k < re_data.getAnswer().size(); k++) {
                            if (re_data.getAnswer().get(k).equals(re_data.getOptions().get(j).getId())) {
                                String ax = CommonUtils.getInstance().Arabic2English(j);
                                if (!trueSb.toString().contains(ax)) {
                                    trueSb.append(CommonUtils.getInstance().Arabic2English(j));
                                }
                            }
                        }
                    }
                }
            } else {
                // With no saved answer, only the correct options are tagged and labelled, and the
                // user's answer reads 无.
                for (int j = 0; j < re_data.getOptions().size(); j++) {
                    if (re_data.getAnswer().contains(re_data.getOptions().get(j).getId())) {
                        re_data.getOptions().get(j).setAnswerTag("1");
                    } else {
                        re_data.getOptions().get(j).setAnswerTag("0");
                    }

                    for (int k = 0; k < re_data.getAnswer().size(); k++) {
                        if (re_data.getAnswer().get(k).equals(re_data.getOptions().get(j).getId())) {
                            String ax = CommonUtils.getInstance().Arabic2English(j);
                            if (!trueSb.toString().contains(ax)) {
                                trueSb.append(CommonUtils.getInstance().Arabic2English(j));
                            }
                        }
                    }
                }
                userSb.append("无");
            }
            optionAdapter.setNewInstance(re_data.getOptions());
            // Clearing the tap listener freezes the options once they are shown for review.
            optionAdapter.setOnItemClickListener(null);

            answerChoiceLl.setVisibility(View.VISIBLE);
            answerChoseTrueTv.setText(trueSb);
            answerChoseYouTv.setText(userSb);

            // Empty analysis text is shown as 无.
            if (TextUtils.isEmpty(re_data.getAnswerTextAnalysis())) {
                answerDetailsTv.setText("无");
            } else {
                CommonUtils.getInstance().textViewShowHtml(getContext(), re_data.getAnswerTextAnalysis(), answerDetailsTv);
                answerDetailsTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (re_data.getAnswerVideoAnalysis() != null && re_data.getAnswerVideoAnalysis().getCoverPicture() != null) {
                video1Ll.setVisibility(View.VISIBLE);
                GlideEngine.getInstance().loadImage(getContext(), re_data.getAnswerVideoAnalysis().getCoverPicture(), video1CoverIv);
            }
            // Choice review uses the same tag views as type 3.
            dealAnswerTag(3);
        }

        // "0" shows a wrong label in red, "1" shows a correct label, and "3" hides the label.
        // Other values leave the label as it is.
        if (!TextUtils.isEmpty(re_data.getAnswerResult())) {
            if (re_data.getAnswerResult().equals("0")) {
                answerTagTv.setText("回答错误");
                answerTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tk_answer_tag_false));
                answerChoseYouTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_red_28));
            } else if (re_data.getAnswerResult().equals("1")) {
                answerTagTv.setText("回答正确");
                answerTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tk_answer_tag_true));
                answerChoseYouTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_5c_7b));
            } else if (re_data.getAnswerResult().equals("3")) {
                answerTagTv.setVisibility(View.GONE);
            }
        } else {
            // A missing result is shown as a wrong answer.
            answerTagTv.setText("回答错误");
            answerTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_tk_answer_tag_false));
            answerChoseYouTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_red_28));
        }

        if (getActivity() != null) {
            ((AnswerHost) getActivity()).refreshCollectState(re_data.getCollect());
        }

        // Exam points are drawn last, after the result views.
        dealKaoDian();
    }

    //显示考点
    private void dealKaoDian() {
        // Runs only when the question has a non-empty exam point list; otherwise the section keeps
        // its layout visibility.
        if (answerLl != null && re_data != null && !re_data.getQuestionExamPointList().isEmpty()) {
            tk_kaodian_ll.setVisibility(View.VISIBLE);
            kd_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            KaoDianAdapter adapter = new KaoDianAdapter(getContext());
            kd_rv.setAdapter(adapter);

            adapter.setNewInstance(re_data.getQuestionExamPointList());
            // Only these two child views raise item child clicks.
            adapter.addChildClickViewIds(R.id.kd_vid_tv, R.id.kd_point_tv);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item is needed only for its video id.
                    QuestionListDTO.QuestionExamPointList bean = (QuestionListDTO.QuestionExamPointList) adapter.getData().get(position);

                    int id = view.getId();
                    if (id == R.id.kd_point_tv) {//考点
                        jumpZSS();
                    } else if (id == R.id.kd_vid_tv) {//视频
                        QBVideoActivity.actionStart(getContext(), bean.getMediaVid());
                    }
                }
            });
        }
    }

    /**
     * With an attached activity the host handles the jump. Otherwise GatherNewActivity is
     * finished, a new one is scheduled with argument 14, and QuestionAnswerActivity is finished.
     */
    private void jumpZSS() {

        if (getActivity() != null) {
            ((AnswerHost) getActivity()).jumpZsd();
        } else {
            ActivityUtils.getAppManager().finishActivity(GatherNewActivity.class);
            // The new start is posted 50 ms later on this thread's looper, so it runs after both
            // finish calls have returned.
            Handler mHandler = new Handler();
            mHandler.postDelayed(() -> {
                GatherNewActivity.actionStart(getContext(), 14);
            }, 50);

            ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
        }
    }

    /**
     * @param type 3选择/填空 4简答 5大题
     */
    private void dealAnswerTag(int type) {
        // Type 5 also covers type 7 review. Each type fills its own set of tag views, with the
        // same labels and values.
        if (type == 3) {
            setTagValue(tagOneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tagTwoTv, "重要程度：", re_data.getImportLevel());
            setTagValue(tagThreeTv, "考　　频：", re_data.getExamFrequency());
            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tagGlTitleTv.setVisibility(View.VISIBLE);
                tagGlContentTv.setVisibility(View.VISIBLE);
                tagGlTitleTv.setText("关联知识点：");
                tagGlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tagGlTitleTv.setVisibility(View.GONE);
                tagGlContentTv.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            setTagValue(tag4OneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tag4TwoTv, "重要程度：", re_data.getImportLevel());
            setTagValue(tag4ThreeTv, "考　　频：", re_data.getExamFrequency());
            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tag4GlTitleTv.setVisibility(View.VISIBLE);
                tag4GlContentTv.setVisibility(View.VISIBLE);
                tag4GlTitleTv.setText("关联知识点：");
                tag4GlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tag4GlTitleTv.setVisibility(View.GONE);
                tag4GlContentTv.setVisibility(View.GONE);
            }
        } else if (type == 5) {
            setTagValue(tag5OneTv, "难易程度：", re_data.getDifficultyLevel());
            setTagValue(tag5TwoTv, "重要程度：", re_data.getImportLevel());
            setTagValue(tag5ThreeTv, "考　　频：", re_data.getExamFrequency());
            if (!TextUtils.isEmpty(re_data.getKnowledgePointTitles())) {
                tag5GlTitleTv.setVisibility(View.VISIBLE);
                tag5GlContentTv.setVisibility(View.VISIBLE);
                tag5GlTitleTv.setText("关联知识点：");
                tag5GlContentTv.setText(re_data.getKnowledgePointTitles());
            } else {
                tag5GlTitleTv.setVisibility(View.GONE);
                tag5GlContentTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the value part is recoloured. Example: "难易程度：" has 5 characters, so a value of "中" is
     * coloured over 5 to 6. An empty value hides the view.
     */
    private void setTagValue(TextView textView, String st, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(TextStyleUtils.changeTextColor(st + value
                    , st.length(), st.length() + value.length(), "#333333"));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 回答-单选/简答
     */
    private void dealAnswerData(boolean isNext, String value) {
        // The value is wrapped into a new one-element list, which replaces the saved answer before
        // the host is told.
        List<String> answers = new ArrayList<>();
        answers.add(value);
        re_data.setAnswerContent(answers);
        if (getActivity() != null) {
            ((AnswerHost) getActivity()).onAnswerResultByUser(isNext, re_data.getQuestionType(), re_data.getId(), re_data.getAnswerContent());
        }
    }

    /**
     * 回答-选择-多选/填空专用
     */
    private void dealAnswerMoreData(List<String> answers) {
        // The given list becomes the saved answer and is reported with isToNext false.
        re_data.setAnswerContent(answers);
        if (getActivity() != null) {
            ((AnswerHost) getActivity()).onAnswerResultByUser(false, re_data.getQuestionType(), re_data.getId(), re_data.getAnswerContent());
        }
    }

    /**
     * 回答-5填空专用
     */
    private void dealAnswerFillMoreData() {
        // Reports every child together; answers were written into the children by the caller
        // beforehand.
        if (getActivity() != null) {
            ((AnswerHost) getActivity()).onAnswerResultByUser5(re_data.getQuestionType(), re_data.getId(), re_data.getChildren());
        }
    }

    /**
     * Makes the same host call as dealAnswerFillMoreData and is reached from type 7 choice
     * callbacks.
     */
    private void dealAnswerFill7() {
        if (getActivity() != null) {
            ((AnswerHost) getActivity()).onAnswerResultByUser5(re_data.getQuestionType(), re_data.getId(), re_data.getChildren());
        }
    }


    //收藏
    public void collectListener() {
        // Sends 1 when the question is already collected and 0 otherwise. onResponse flips the
        // local flag only after a "200" reply.
        if (re_data != null) {
            if (re_data.getCollect().equals("1")) {
                mPresenter.getData(90, re_data.getQuestionId(), 1);
            } else {
                mPresenter.getData(90, re_data.getQuestionId(), 0);
            }
        }
    }

    //下一题
    public void nextQuestion() {

    }

    public String getCollectState() {
        // Without a question these read as not collected, no id, and unanswered ("2").
        return re_data == null ? "0" : re_data.getCollect();
    }

    public String getQuestionId() {
        return re_data == null ? "" : re_data.getQuestionId();
    }

    public String getAnswerResultState() {
        return re_data == null ? "2" : re_data.getAnswerResult();
    }

    //试题反馈
    public void feedBack() {
        // Opens feedback for this question and its exam paper.
        TopicFeedbackActivity.actionStart(getContext(), re_data.getQuestionId(), re_data.getExamPaperId());
    }

    //查看答案
    public void answersViewListener() {
        // Acts only while answerLl is hidden, so repeated taps do nothing once it shows. For types
        // 4, 5 and 7 the review render hides answerLl again, so a later call passes this check and
        // repeats the reveal.
        if (answerLl != null && answerLl.getVisibility() == View.GONE) {
            answerLl.setVisibility(View.VISIBLE);
            showAnswer();
        }
    }

    //显示答案
    private void showAnswer() {
        // Grading must come first because the review render reads answerResult for its label. The
        // answers are submitted last.
        checkIsTrue();
        dealByAnswerResult();
        submitSeeAnswer();
    }

    //根据自己答案检查是否正确
    private void checkIsTrue() {
        // Types 3, 4 and 5 are not graded here and get "3", and type 5 also marks each child. Type
        // 7 keeps its current result.
        if (Integer.parseInt(re_data.getQuestionType()) >= 3 && !"6".equals(re_data.getQuestionType())) {
            if ("3".equals(re_data.getQuestionType())) {
                re_data.setAnswerResult("3");
            } else if ("4".equals(re_data.getQuestionType())) {
                re_data.setAnswerResult("3");
            } else if ("5".equals(re_data.getQuestionType())) {
                re_data.setAnswerResult("3");
                for (int i = 0; i < re_data.getChildren().size(); i++) {
                    re_data.getChildren().get(i).setAnswerResult("3");
                }
            }
        } else {//选择题
            // The comparison is done by listValueIsEqual on the saved and correct lists. The host
            // learns the outcome before answerResult is set to "1" or "0".
            if (AppUtils.getInstance().listValueIsEqual(re_data.getAnswerContent(), re_data.getAnswer())) {
                ((AnswerHost) getActivity()).onAnswerCheckResult(re_data.getQuestionType(), true);
                re_data.setAnswerResult("1");
            } else {
                ((AnswerHost) getActivity()).onAnswerCheckResult(re_data.getQuestionType(), false);
                re_data.setAnswerResult("0");
            }
        }
    }

    /**
     * The request body is {id: answerPaperRecordId, savePaperRecordDTOList: [entry]}. The single
     * entry carries the record id and the answer as a JSON string.
     */
    private void submitSeeAnswer() {
        Map<String, Object> paramsMap = new HashMap<>();
        List<Object> paramsPMapList = new ArrayList<>();
        Map<String, Object> paramnsMap2 = new HashMap<>();
        // For type 5 the entry lists only children that have a non-empty answer, each with its own
        // record id and JSON answer.
        if (re_data.getQuestionType().equals("5")) {
            paramnsMap2.put("answerQuestionRecordId", re_data.getId());
            List<Object> paramsPMapList2 = new ArrayList<>();
            for (QuestionListDTO.ChildrenBean bean : re_data.getChildren()) {
                Map<String, Object> paramnsMap3 = new HashMap<>();
                if (bean.getAnswerContent() != null && bean.getAnswerContent().size() > 0) {
                    paramnsMap3.put("answerQuestionRecordId", bean.getId());
                    String answerSt = new Gson().toJson(bean.getAnswerContent());
                    if (!answerSt.equals("null")) {
                        paramnsMap3.put("answerContent", answerSt);
                    }
                    paramsPMapList2.add(paramnsMap3);
                }
            }
            paramnsMap2.put("saveChildrenPaperRecordDTOList", paramsPMapList2);
        } else {
            // Gson turns a null list into the text "null", so answerContent is left out when
            // nothing was answered. Example: ["a","b"] is sent as the string ["a","b"].
            String answerSt = new Gson().toJson(re_data.getAnswerContent());
            if (!answerSt.equals("null")) {
                paramnsMap2.put("answerContent", answerSt);
            }
            paramnsMap2.put("answerQuestionRecordId", re_data.getId());
        }
        paramsPMapList.add(paramnsMap2);
        // Request 95 carries the paper record id at the top level.
        paramsMap.put("id", re_data.getAnswerPaperRecordId());
        paramsMap.put("savePaperRecordDTOList", paramsPMapList);
        mPresenter.getData(95, paramsMap);
    }

    //----------------------------查看答案End----------------------------------------

    public void showPointBoard(boolean isShow) {
        // The dialog fragment is created once and reused for later shows.
        if (isShow) {
            if (paintBoardDialogFragment != null) {
                paintBoardDialogFragment.showDialog(getParentFragmentManager());
            } else {
                paintBoardDialogFragment = PaintBoardDialogFragment.actionStart(getContext());
                paintBoardDialogFragment.showDialog(getParentFragmentManager());
            }
        } else {
            // Hiding happens only when the dialog exists and is visible.
            if (paintBoardDialogFragment != null && paintBoardDialogFragment.isVisible()) {
                paintBoardDialogFragment.hideDialog();
            }
        }
    }

}
