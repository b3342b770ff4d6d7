/*
 * Shows the result screen after a paper is submitted: a summary ring with counts, per-category
 * stats, a rank list loaded over the network and an answer sheet. initData reads the saved result
 * and sheet from DataBaseHolder, fills the views, then sends request 178, whose reply arrives in
 * onResponse and fills the rank fragment and the user's own rank row. Intent extras for page type,
 * ping, origin and the multi-answer flag decide which views show and how the ring is scaled. Most
 * exits close the screen with RESULT_OK and a resultType extra (0, 2 or 3) for the caller; tapping
 * a sheet item also returns the chosen question id.
 */
package com.zk.wangxiao.questionbank;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.CircleProgress;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.questionbank.adapter.ResultsPageAdapter;
import com.zk.wangxiao.questionbank.adapter.SheetOneAdapter;
import com.zk.wangxiao.questionbank.adapter.SheetTwoResultAdapter;
import com.zk.wangxiao.questionbank.bean.ExamModelRankListBean;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;
import com.zk.wangxiao.questionbank.bean.TopicInfoBean;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Network calls go through NetPresenter, and their replies come back through onResponse keyed by
 * the API number.
 */
public class ResultsPageModelActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.right_num_tv)
    TextView rightNumTv;
    @BindView(R.id.wrong_num_tv)
    TextView wrongNumTv;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.sum_tv)
    TextView sumTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.tv_one)
    TextViewZj tvOne;
    @BindView(R.id.tv_two)
    TextViewZj tvTwo;
    @BindView(R.id.tv_three)
    TextViewZj tvThree;
    @BindView(R.id.rv_sheet)
    RecyclerView rvSheet;
    @BindView(R.id.sheet_ll)
    LinearLayout sheetLl;
    @BindView(R.id.top_head_iv)
    ShapeableImageView topHeadIv;
    @BindView(R.id.top_name_tv)
    TextView topNameTv;
    @BindView(R.id.top_score_tv)
    TextView topScoreTv;
    @BindView(R.id.has_ko_tv)
    TextView hasKoTv;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.rank_ll)
    LinearLayout rankLl;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.go_score_tv)
    TextView goScoreTv;
    @BindView(R.id.go_score_ll)
    LinearLayout goScoreLl;
    @BindView(R.id.tv_type_three)
    TextView tvTypeThree;

    private int re_mode = -1;
    /**
     * Read from the from extra and -1 when absent; the value 1 together with re_pageType 8 hides
     * the answer sheet and makes tab one open analysis instead of returning a result.
     */
    private int re_from = -1;
    /**
     * Page types 1, 2 and 5 to 8 scale the ring by score and the others by question count; the
     * value also decides whether tab two shows and which adapter mode dealNum picks.
     */
    private int re_pageType = 0;
    /**
     * Only used in score mode: 1 shows the go-score row, 2 hides it, and any other value leaves
     * that row as the layout sets it.
     */
    private int re_ping = 0;
    private String re_allowmultianswer = "";

    /**
     * Fixed at 1 here, so initSheetData always passes an empty question id to SheetOneAdapter.
     */
    private int re_style = 1;
    private ResultsPageAdapter resultsPageAdapter;
    private SheetOneAdapter oneAdapter;
    private SheetTwoResultAdapter twoAdapter;
    private TopicSaveSuccessBean.DataDTO re_data;
    private TopicInfoBean.DataDTO re_dataInfo;
    private String re_questionId = "";
    /**
     * Collects every question of every section in section order for the grid sheet.
     */
    private List<QuestionListDTO> questionListDTOS = new ArrayList<>();
    /**
     * Holds only the questions whose answer state is exactly "1".
     */
    private List<QuestionListDTO> hasWork = new ArrayList<>();
    /**
     * Kept as a field so onStop can dismiss the points dialog if it is still showing.
     */
    private Dialog dialog;

    /**
     * Builds the intent without starting it and sets no from extra, so re_from stays -1 for
     * screens opened this way.
     */
    public static Intent actionStart(Context context, int state, int pageType, int ping, String allowmultianswer) {
        Intent intent = new Intent(context, ResultsPageModelActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("pageType", pageType);
        intent.putExtra("ping", ping);
        intent.putExtra("allowmultianswer", allowmultianswer);
        return intent;
    }
    /**
     * Starts the screen at once and also passes from, which with pageType 8 and from 1 hides the
     * sheet and changes what tab one does.
     */
    public static void actionStartFromList(Context context, int state, int pageType, int ping, int from, String allowmultianswer) {
        Intent intent = new Intent(context, ResultsPageModelActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("pageType", pageType);
        intent.putExtra("ping", ping);
        intent.putExtra("from", from);
        intent.putExtra("allowmultianswer", allowmultianswer);
        context.startActivity(intent);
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
    protected int getLayoutId() {
        return R.layout.activity_results_page_model;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        ttTitleTv.setText("成绩单");
    }

    @Override
    protected void initData() {
        // The result summary comes from DataBaseHolder under "paperSuccess". The answer sheet
        // comes from the same holder under "sheetData".
        re_data = (TopicSaveSuccessBean.DataDTO) DataBaseHolder.getInstance().getData("paperSuccess");
        // Missing int extras fall back to -1 for state and from, and to 0 for pageType and ping.
        if (getIntent() != null) {
            re_mode = getIntent().getIntExtra("state", -1);
            re_from = getIntent().getIntExtra("from", -1);
            re_pageType = getIntent().getIntExtra("pageType", 0);
            re_ping = getIntent().getIntExtra("ping", 0);
            re_allowmultianswer = getIntent().getStringExtra("allowmultianswer");
        }

        if (re_data == null) {
            // the result may not be stored yet; wait briefly and read it again
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            re_data = (TopicSaveSuccessBean.DataDTO) DataBaseHolder.getInstance().getData("paperSuccess");
        }
         // If the result is still absent after the retry, every view stays unfilled and no rank
         // request is sent.
         if (re_data == null)
             return;

        rv.setLayoutManager(new LinearLayoutManager(this));

        // i stays 0 if any value fails to parse or the type list has fewer than six entries,
        // because the whole block is caught.
        int i = 0;
        try {
            sumTv.setText(re_data.getQuestionNumber() + "");
            rightNumTv.setText(re_data.getAnswerCorrectNumber() + "");
            // Wrong count is total minus correct minus the type counts at indexes 4 and 5, e.g. 50
            // - 30 - 5 - 3 = 12.
            i = Integer.parseInt(re_data.getQuestionNumber()) - Integer.parseInt(re_data.getAnswerCorrectNumber()) - Integer.parseInt(re_data.getTypeQuestionNumbers().get(4)) - Integer.parseInt(re_data.getTypeQuestionNumbers().get(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
        wrongNumTv.setText(String.valueOf(i));

        // For example pageType 3 fills the ring by correct answers out of all questions, while
        // pageType 6 fills it by the answer score out of the total score; these strings are parsed
        // outside any catch, so they must be numeric.
        if (re_pageType != 1 && re_pageType != 2 && (re_pageType < 5 || re_pageType > 8)) {
            circleProgress.setMaxValue(Float.parseFloat(re_data.getQuestionNumber()));
            circleProgress.setValue(Float.parseFloat(re_data.getAnswerCorrectNumber()));
            circleProgress.setHint("题");
            circleProgress.setUnit("答对");
        } else {
            circleProgress.setMaxValue(Float.parseFloat(re_data.getTotalScore()));
            circleProgress.setValue(Float.parseFloat(re_data.getAnswerScore()));
            // Only the score branch looks at ping.
            if (re_ping == 1) {
                goScoreLl.setVisibility(View.VISIBLE);
            } else if (re_ping == 2) {
                goScoreLl.setVisibility(View.GONE);
            }
        }

        LogUtils.getInstance().d("saddddd-----" + re_pageType);
        // Tab two is hidden only for page types other than 0, 3 and 4, and only when multiple
        // answers are "0".
        if ((re_pageType != 0 && re_pageType != 3 && re_pageType != 4 && re_allowmultianswer.equals("0"))) {
            tvTwo.setVisibility(View.GONE);//是否开封排行榜
        }
        // Runs after rv has its layout manager and relies on re_data being non-null, which the
        // early return above ensures.
        dealNum();
        // Opened from the list with pageType 8, the sheet area is hidden and initSheetData is
        // skipped, so the sheet adapters stay null.
        if (re_pageType == 8 && re_from == 1){
            sheetLl.setVisibility(View.GONE);
        }else
        initSheetData();

        // Shows the locally stored avatar first; dealRankView replaces it with the server avatar
        // when the rank reply arrives.
        GlideEngine.getInstance().loadImage(this, DBManager.getIcon(this), R.drawable.bg_zw_people, topHeadIv);
        // Only the exact value "1" opens the points dialog.
        if ("1".equals(re_data.getIntegral25ModalState()))
        showGetPointsDialog();
        // Asks for rank data of this paper by its id; the reply is handled in onResponse under the
        // same number 178.
        mPresenter.getData(178, re_data.getExamPaperId());
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only reply 178 is handled, and only when its code is "200" and data is present; any
        // other reply leaves the rank area empty.
        if (whichApi == 178){
            ExamModelRankListBean bean = (ExamModelRankListBean)t[0];
            if ("200".equals(bean.getCode())){
                if (bean.getData() != null){
                    // Puts a rank list fragment holding the full user list into fl_layout.
                    AppUtils.addFragmentToActivity(getSupportFragmentManager(), RankListFragment.newInstance(0, "", bean.getData().getRankUserList()), R.id.fl_layout);
                    dealRankView(bean.getData().getMyRankUser());
                }
            }
        }
    }

    /**
     * Failures are ignored, so on error the rank area simply stays empty.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Fills the top row with the user's own avatar, name, rank and beat percentage, e.g. 85 is
     * shown as "85%".
     */
    private void dealRankView(ExamModelRankListBean.DataDTO.MyRankUserDTO myRankUser){
        GlideEngine.getInstance().loadImage(this, myRankUser.getMemberAvatar(), R.drawable.bg_zw_people, topHeadIv);
        topNameTv.setText(myRankUser.getMemberName());
        topScoreTv.setText(myRankUser.getRank());
        hasKoTv.setText(myRankUser.getBeatNumPercent() + "%");
    }

    /**
     * Loads the sheet from DataBaseHolder, flattens its sections into the field lists, then
     * isExamType picks a sectioned list or a five-column grid, and the click listeners are set
     * last.
     */
    private void initSheetData() {
        re_dataInfo = (TopicInfoBean.DataDTO) DataBaseHolder.getInstance().getData("sheetData");
        re_questionId = getIntent().getStringExtra("questionId");
        if (re_dataInfo == null)
            re_dataInfo = (TopicInfoBean.DataDTO) DataBaseHolder.getInstance().getData("sheetData");
        // Appends to lists that start empty; initData calls this at most once.
        for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO examPaperSectionListDTO : re_dataInfo.getExamPaperSectionList()) {
            questionListDTOS.addAll(examPaperSectionListDTO.getQuestionList());
            for (QuestionListDTO dto : examPaperSectionListDTO.getQuestionList()) {
                // isEmpty also covers null, so only a state of exactly "1" is counted.
                if (!TextUtils.isEmpty(dto.getAnswerState()) && dto.getAnswerState().equals("1")) {
                    hasWork.add(dto);
                }
            }
        }
        // Exam-type papers show the sheet grouped by section, one section per row.
        if (isExamType()) {
            rvSheet.setLayoutManager(new LinearLayoutManager(this));
            if (re_dataInfo.getAnswerMode().equals("1") && re_style == 0) {
                oneAdapter = new SheetOneAdapter(this, re_questionId);
            } else
                oneAdapter = new SheetOneAdapter(this, "");
            rvSheet.setAdapter(oneAdapter);
            oneAdapter.setNewInstance(re_dataInfo.getExamPaperSectionList());

        } else {
            // Other papers show all questions flat, five per row, e.g. 23 questions fill five rows
            // with three in the last.
            rvSheet.setLayoutManager(new GridLayoutManager(this, 5));
            twoAdapter = new SheetTwoResultAdapter(this, "");
            rvSheet.setAdapter(twoAdapter);
            twoAdapter.setNewInstance(questionListDTOS);
        }
        // Listeners are set only after the adapter is chosen, since isExamType decides which of
        // the two adapters exists.
        initSheetListener();
    }

    /**
     * Both branches close the screen with resultType 3 and the tapped question id in
     * sheetQuestionIdResult.
     */
    private void initSheetListener() {
        if (isExamType()) {
            oneAdapter.setOnSheetClickListener((questionId, sheetQuestionId) -> {
                Intent intent = new Intent();
                intent.putExtra("resultType", 3);
                intent.putExtra("sheetQuestionIdResult", sheetQuestionId);
                setResult(RESULT_OK, intent);
                finish();
            });
        } else {
            twoAdapter.setOnItemClickListener((adapter, view, position) -> {
                QuestionListDTO item = (QuestionListDTO) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("resultType", 3);
                intent.putExtra("sheetQuestionIdResult", item.getQuestionId());
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    /**
     * Paper types "1", "2", "5", "6" and "8" count as exam types; any other value, such as "3",
     * gives false.
     */
    private boolean isExamType() {
        boolean criteria = re_dataInfo.getExamPaperType().equals("1") ||
                re_dataInfo.getExamPaperType().equals("2") ||
                re_dataInfo.getExamPaperType().equals("5") ||
                re_dataInfo.getExamPaperType().equals("6") ||
                re_dataInfo.getExamPaperType().equals("8");
        return criteria;
    }


    /**
     * Mode 1 with the score label is used for pageType 1, 2 and 5 to 7, and mode 2 otherwise, so
     * pageType 8 has a score ring but the count-label adapter.
     */
    private void dealNum() {
        List<String> list = new ArrayList<>();

        if (re_pageType == 1 || re_pageType == 2 || (re_pageType >= 5 && re_pageType <= 7)) {
            tvTypeThree.setText("得分量");
            resultsPageAdapter = new ResultsPageAdapter(this, 1);
        } else {
            tvTypeThree.setText("总题量");
            resultsPageAdapter = new ResultsPageAdapter(this, 2);
        }

        rv.setAdapter(resultsPageAdapter);
        // The adapter gets the per-category stats list from the saved result.
        resultsPageAdapter.setNewInstance(re_data.getAnswerRecordQCStatsList());
    }

    /**
     * Type 1 highlights tab two and dims tab three; any other value does the reverse, and tab one
     * is never restyled.
     */
    private void changeBtnState(int type) {
        if (type == 1) {
            tvTwo.setContentColor(ContextCompat.getColor(this, R.color.c_blue_ef));
            tvTwo.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvThree.setContentColor(ContextCompat.getColor(this, R.color.c_blue_fb));
            tvThree.setTextColor(ContextCompat.getColor(this, R.color.c_blue_ef));
        } else {
            tvTwo.setContentColor(ContextCompat.getColor(this, R.color.c_blue_fb));
            tvTwo.setTextColor(ContextCompat.getColor(this, R.color.c_blue_ef));
            tvThree.setContentColor(ContextCompat.getColor(this, R.color.c_blue_ef));
            tvThree.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

    }

    @OnClick({R.id.go_score_tv, R.id.tt_back_iv, R.id.tv_one, R.id.tv_three, R.id.tv_two})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // The back arrow also asks the app manager to finish QuestionAnswerActivity and
                // TopicDetailsActivity before closing this screen.
                ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
                ActivityUtils.getAppManager().finishActivity(TopicDetailsActivity.class);
                finish();
                break;

            case R.id.tv_one:
                Intent intent = new Intent();
                // Opened from the list with pageType 8, this opens analysis for the saved record
                // and returns no result; otherwise it returns resultType 0.
                if (re_pageType == 8 && re_from == 1){
                    QuestionAnswerActivity.actionStartAnalysis(this, 1, re_data.getId(), 1, 1);
                }else {
                    intent.putExtra("resultType", 0);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;

            case R.id.tv_two:
                // Switches to the rank panel only when it is not already visible, so repeated taps
                // change nothing.
                if (rankLl.getVisibility() != View.VISIBLE) {
                    changeBtnState(1);
                    rankLl.setVisibility(View.VISIBLE);
                    nsView.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_three:
                // Switches back to the stats panel and restyles the tabs the other way.
                if (nsView.getVisibility() != View.VISIBLE) {
                    changeBtnState(3);
                    rankLl.setVisibility(View.GONE);
                    nsView.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.go_score_tv:
                Intent intent2 = new Intent();
                // resultType 2 is returned when the go-score row is tapped.
                intent2.putExtra("resultType", 2);
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }

    /**
     * Shows a centred, wrap-content dialog that closes when its image is tapped, when the user
     * taps outside it or on back.
     */
    private void showGetPointsDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tk_model_get_points, null);
        dialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        // The dialog is shown before its window is read, and the new size only takes effect once
        // setAttributes runs below.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//设置window居中显示
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取window属性
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置宽度wrap_Content
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度wrap_Content
        ImageView ad_iv = view.findViewById(R.id.ad_iv);
        ad_iv.setOnClickListener(view1 -> dialog.dismiss());
        window.setAttributes(layoutParams); // 将设置应用到window属性上
        dialog.setCanceledOnTouchOutside(true);  // 设置点击外部取消
    }

    /**
     * System back also finishes QuestionAnswerActivity but, unlike the back arrow, leaves
     * TopicDetailsActivity open and sets no result.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the points dialog if it is still showing when the screen stops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
