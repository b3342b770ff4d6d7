/*
 * Shows a preview of one exam paper and lets the user start answering it. initData reads the paper
 * id, title, state, source flag and record id from the launching Intent, then sends request id 87
 * with the paper id. onResponse hands a "200" reply to dealView, which fills the summary fields
 * and section list and sets which start buttons are visible; it also stores the question count.
 * The click handler opens QuestionAnswerActivity only when that count is non-zero. Button
 * visibility comes from three passes in dealView that run in a fixed order, and each pass can
 * override the one before.
 */
package com.zk.wangxiao.questionbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.MarqueeTextView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.questionbank.adapter.PreviewAdapter;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.model.QBModel;

public class TopicDetailsActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.f_title_tv)
    MarqueeTextView fTitleTv;
    @BindView(R.id.tv_one)
    TextViewZj tvOne;
    @BindView(R.id.tv_two)
    TextViewZj tvTwo;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.four_tv)
    TextView fourTv;
    @BindView(R.id.five_tv)
    TextView fiveTv;
    @BindView(R.id.six_tv)
    TextView sixTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.seven_tv)
    TextView sevenTv;
    @BindView(R.id.rl_seven)
    RelativeLayout rlSeven;
    @BindView(R.id.tv_three)
    TextViewZj tvThree;

    private String re_title = "";
    private String re_id = "";
    /**
     * Passed unchanged to QuestionAnswerActivity in the normal flow; it is 0 when the Intent
     * carries no "state" extra.
     */
    private int re_state;
    /**
     * Read only on the re_from == 1 launch path; it becomes null when the screen is opened through
     * the four-argument actionStart, which sets no "recordId" extra.
     */
    private String re_RecordId = "";
    private PreviewAdapter adapter;

    /**
     * Parsed from the paper's question-number string in onResponse; it stays 0 until then and
     * after a parse failure, and checkNum refuses to start while it is 0.
     */
    private int questionNum = 0;
    /**
     * A value of 1 selects the alternate flow, where only tvOne is shown and the answer screen
     * gets re_RecordId; any other value, including the default 0, uses the normal flow.
     */
    private int re_from =0;

    /**
     * Leaves "from" and "recordId" unset, so initData reads from as 0 and recordId as null.
     */
    public static void actionStart(Context context, String title, String id, int state) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Full form for opening the paper with a source flag and an existing record id; initData reads
     * all five values back.
     */
    public static void actionStart(Context context,int from, String title, String id, int state,String recordId) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("state", state);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("recordId", recordId);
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
        return R.layout.activity_topic_details;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled later by dealView with the paper's section list.
        adapter = new PreviewAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // getStringExtra returns null for a missing key, so these fields can swap their ""
            // defaults for null.
            re_title = getIntent().getStringExtra("title");
            re_id = getIntent().getStringExtra("id");
            re_state = getIntent().getIntExtra("state", 0);
            re_RecordId=getIntent().getStringExtra("recordId");
            re_from = getIntent().getIntExtra("from", 0);
        }
        fTitleTv.setText(re_title);
        // The paper is fetched by id alone; the reply arrives in onResponse under the same request
        // id 87.
        mPresenter.getData(87, re_id);
    }

    /**
     * Failures are ignored, so after a network error the fields stay empty and questionNum stays
     * 0.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] results) {
        switch (whichApi) {
            case 87:
                // Only results[0] is read, and it is cast to ExamPreviewBean, so the model must
                // supply that type for id 87.
                ExamPreviewBean bean = (ExamPreviewBean) results[0];
                // Any code other than "200" leaves the view unfilled and questionNum at 0.
                if ("200".equals(bean.getCode())) {
                    dealView(bean.getData());
                    // dealView runs before the parse, so the view is filled even when the count
                    // text is not numeric. For example, "25" gives questionNum 25, while ""
                    // throws, is logged, and leaves the count at 0.
                    try {
                        questionNum = Integer.parseInt(bean.getData().getQuestionNumber());
                    } catch (NumberFormatException e) {
                        LogUtils.getInstance().e(e.toString());
                    }
                }
                break;
        }

    }

    private void dealView(ExamPreviewBean.DataDTO dataDTO) {
        // getType runs first because it also shows or hides tvOne and tvTwo by paper type. The
        // open-state and allow-answer checks below run after it and can override that choice.
        oneTv.setText(getType(dataDTO.getExamPaperType()));
        twoTv.setText(dataDTO.getProjectName());
        threeTv.setText(dataDTO.getSubjectName());
        // Count, score and duration are the raw server strings with fixed unit suffixes appended.
        fourTv.setText(dataDTO.getQuestionNumber() + "道");
        fiveTv.setText(dataDTO.getTotalScore() + "分");
        sixTv.setText(dataDTO.getDuration() + "分钟");
        adapter.setNewInstance(dataDTO.getExamPaperSectionList());
        // The open-time row stays hidden unless at least one bound is non-empty. When it is shown,
        // the begin and end times go on separate lines, and a null bound prints as "null" through
        // string concatenation.
        if (!TextUtils.isEmpty(dataDTO.getOpenbegintime()) || !TextUtils.isEmpty(dataDTO.getOpenendtime())) {
            rlSeven.setVisibility(View.VISIBLE);
            sevenTv.setText(dataDTO.getOpenbegintime() + "\n" + dataDTO.getOpenendtime());
        }
        // Open state "1" keeps a start button. Any other value hides both start buttons and shows
        // tvThree. In the "1" branch with re_from other than 1, tvOne keeps whatever visibility
        // getType gave it.
        if (dataDTO.getOpenTimeState().equals("1")) {
            // The alternate flow offers only tvOne, so tvTwo is hidden even when getType showed
            // it.
            if(re_from ==1){
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
            }else{
                tvTwo.setVisibility(View.VISIBLE);
            }
            // Type "8" gives tvTwo the start-answering label; every other type gets the exam-mode
            // label.
            if (dataDTO.getExamPaperType().equals("8")) {
                tvTwo.setText("开始做题");
            } else {
                tvTwo.setText("考试模式");
            }
            tvTwo.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvTwo.setContentColor(ContextCompat.getColor(this, R.color.c_blue_f0));
        } else {
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.VISIBLE);
        }
        // This check runs last, so a paper closed to answering hides both start buttons whatever
        // its type and open state, and a toast tells the user it is not open.
        if (dataDTO.getAllowanswer().equals("0")) {//是否允许答题：0不允许
            showLongToast("试卷暂未开放，请联系客服处理!");
              tvOne.setVisibility(View.GONE);
              tvTwo.setVisibility(View.GONE);
              tvThree.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 考试类型 0:章节练习,1.历年真题 2.模拟试卷 3.每日一练 4易错题5:月测试题6:周测试题7:考后估分,8:模考大赛,10:课后训练 11 闯关大挑战 13入学测试
     */
    private String getType(String examPaperType) {
        // A null or empty type returns "" and leaves button visibility untouched.
        if (TextUtils.isEmpty(examPaperType)) return "";
        String titleName = "";
        // Each branch sets the label. Types 1, 2, 5, 6, 7, 10 and 13 also show tvOne and tvTwo,
        // and types 0, 3, 4 and 8 leave visibility as it was. Type 11 shows only tvOne, with the
        // start-answering label. An unlisted value such as "9" returns "".
        if (examPaperType.equals("0")) {
            titleName = "章节练习";
        } else if (examPaperType.equals("1")) {
            titleName = "历年真题";
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
        } else if (examPaperType.equals("2")) {
            titleName = "模拟试卷";
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
        } else if (examPaperType.equals("3")) {
            titleName = "每日一练";
        } else if (examPaperType.equals("4")) {
            titleName = "易错题";
        } else if (examPaperType.equals("5")) {
            titleName = "月测试题";
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
        } else if (examPaperType.equals("6")) {
            titleName = "周测试题";
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
        } else if (examPaperType.equals("7")) {
            titleName = "考后估分";
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
        } else if (examPaperType.equals("8")) {
            titleName = "模考大赛";
        } else if (examPaperType.equals("10")) {
            titleName = "课后训练";
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
        } else if (examPaperType.equals("13")) {
            titleName = "入学测试";
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
        } else if (examPaperType.equals("11")) {
            titleName = "闯关大挑战";
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.GONE);
            tvOne.setText("开始做题");
        }
        return titleName;
    }

    /**
     * Reads the count parsed in onResponse; before that reply arrives, or when it had no valid
     * number, a tap only shows the no-questions toast.
     */
    private boolean checkNum() {
        if (questionNum == 0) {
            showLongToast("暂无题目");
            return false;
        }
        return true;
    }


    @OnClick({R.id.tt_back_iv, R.id.tv_one, R.id.tv_two})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tv_one:
                // In the alternate flow the answer screen gets the fixed leading arguments 1 and 0
                // plus re_RecordId; otherwise it gets re_state, the paper id and 0.
                if (checkNum()) {
                  if(re_from ==1){
                      QuestionAnswerActivity.actionStart(this,1,0,re_id,1,re_RecordId);
                  }else{
                      QuestionAnswerActivity.actionStart(this,re_state,re_id,0);
                  }
                }
                finish();
                break;
            case R.id.tv_two:
                if (checkNum()) {
                    // tvTwo always passes 1 as the last argument, where tvOne in the normal flow
                    // passes 0.
                    QuestionAnswerActivity.actionStart(this,re_state,re_id,1);
                }
               finish();
                break;
        }
    }
}
