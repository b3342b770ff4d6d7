/*
 * Shows the details of one exam paper and lets the user enter it. actionStart passes the title, id
 * and state, and initData reads them back. initData then asks the presenter for request 87 with
 * the id and places a RankListFragment in fl_layout. The reply comes back to onResponse, which
 * fills the info rows and the section list through dealView and records the question count. The
 * two action buttons then lead to QuestionAnswerActivity, the exam button through a confirmation
 * dialog, and each path closes this screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.DateUtils;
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
import com.zk.wangxiao.view.DialogUtils;

public class TopicModelDetailsActivity extends BaseActivity<NetPresenter, QBModel> {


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
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    /**
     * The extra keys "state", "title" and "id" must match the ones initData reads.
     */
    public static void actionStart(Context content, String title, String id, int state) {
        Intent intent = new Intent(content, TopicModelDetailsActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        content.startActivity(intent);
    }

    /**
     * These start empty, but initData overwrites them with getStringExtra, which gives null when
     * an extra is absent.
     */
    private String re_title = "";
    private String re_id = "";
    private int re_state;
    private PreviewAdapter adapter;
    /**
     * Stays zero until a reply with a numeric question count arrives; checkNum refuses to open the
     * questions while it is zero.
     */
    private int questionNum = 0;
    private String openEndTime;
    private String totalTime;
    private Dialog dialog;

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
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PreviewAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_title = getIntent().getStringExtra("title");
            re_id = getIntent().getStringExtra("id");
            re_state = getIntent().getIntExtra("state", 0);
        }
        fTitleTv.setText(re_title);

        // The number 87 identifies this request, and onResponse only handles replies with the same
        // number. The rank fragment is added at once, without waiting for the reply.
        mPresenter.getData(87, re_id);
        AppUtils.addFragmentToActivity(getSupportFragmentManager(), RankListFragment.newInstance(1, re_id, null), R.id.fl_layout);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 87) {
            // The first element is cast to ExamPreviewBean, so request 87 must deliver that type.
            // A code other than "200" leaves the screen unfilled.
            ExamPreviewBean bean = (ExamPreviewBean) t[0];
            if ("200".equals(bean.getCode())) {
                dealView(bean.getData());
                // dealView runs first, so the views are filled even if the count is not a number.
                // In that case questionNum keeps its previous value, 0 on the first reply, and the
                // error is only logged.
                try {
                    questionNum = Integer.parseInt(bean.getData().getQuestionNumber());
                } catch (NumberFormatException e) {
                    LogUtils.getInstance().e(e.toString());
                }
            }
        }
    }

    private void dealView(ExamPreviewBean.DataDTO data) {
        openEndTime = data.getOpenendtime();
        totalTime = data.getDuration();
        // getType runs before the checks below and may make tvOne and tvTwo visible. The
        // open-state and allowanswer checks come after it so that they can hide those buttons
        // again.
        oneTv.setText(getType(data.getExamPaperType()));
        twoTv.setText(data.getProjectName());
        threeTv.setText(data.getSubjectName());
        fourTv.setText(data.getQuestionNumber() + "道");
        fiveTv.setText(data.getTotalScore() + "分");
        sixTv.setText(data.getDuration() + "分钟");
        adapter.setNewInstance(data.getExamPaperSectionList());
        sevenTv.setText(data.getOpenbegintime() + "\n" + data.getOpenendtime());
        // Example: paper type "2" with open state "1" shows both buttons, and tvTwo is labelled as
        // exam mode. The same paper with open state "0" hides both buttons and shows tvThree.
        if (data.getOpenTimeState().equals("1")) {//进行中的，可做题
            tvTwo.setVisibility(View.VISIBLE);
            if("8".equals(data.getExamPaperType())){
                tvTwo.setText("开始做题");
            }else {
                tvTwo.setText("考试模式");
            }
        } else {//否则隐藏做题按钮
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.VISIBLE);
        }
        // This is checked last, so a paper with allowanswer "0" is blocked even while its open
        // state is "1", and a toast tells the user.
        if (data.getAllowanswer().equals("0")) {
            showLongToast("试卷暂未开放，请联系客服处理!");
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the paper type code to its display label. For types 1, 2, 5, 6, 7 and 10 it also makes
     * tvOne and tvTwo visible. Empty or unknown codes give an empty label and leave visibility
     * alone.
     */
    private String getType(String type) {
        String re = "";
        if (TextUtils.isEmpty(type)) return re;

        if (type.equals("0")) {
            re = "章节练习";
        } else if (type.equals("1")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            re = "历年真题";
        } else if (type.equals("2")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            re = "模拟试卷";
        } else if (type.equals("3")) {
            re = "每日一练";
        } else if (type.equals("4")) {
            re = "易错题";
        } else if (type.equals("5")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            re = "月测试题";
        } else if (type.equals("6")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            re = "周测试题";
        } else if (type.equals("7")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            re = "考后估分";
        } else if (type.equals("8")) {
            re = "模考大赛";
        } else if (type.equals("10")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            re = "课后训练";
        }
        return re;
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_model_details;
    }

    private boolean checkNum() {
        if (questionNum == 0) {
            showLongToast("暂无题目");
            return false;
        }
        return true;
    }

    private void showTipsDialog() {
        String text1 = "";
        String text2 = "";

        // When DateUtils.hasBegin is true for the end time and for the duration converted by
        // stToNum, the dialog warns that the contest is about to end, gives the end time as hours
        // and minutes, and adds a second line. Otherwise one two-line text is shown and text2
        // stays empty.
        if (DateUtils.hasBegin(openEndTime, AppUtils.getInstance().stToNum(totalTime))) {//即将结束
            text1 = "模考大赛即将结束，请在今天" + DateUtils.getHHMM(openEndTime) + "前交卷，超时考试成绩将不计入排名";
            text2 = "交卷后不可重做，请认真对待";
        } else {
            text1 = "大赛活动期间，交卷后不可重做\n" + "请认真对待本次考试";
        }

        dialog = DialogUtils.showConfirmTwoTipsDialog(TopicModelDetailsActivity.this, R.layout.dialog_confirm_two_tips, text1, text2, "知道了", "开始做题", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                // Confirming opens the questions with mode 1 only when there are questions, but
                // this screen finishes either way. The cancel callback does nothing.
                if (checkNum()) {
                    //开始做题
                    QuestionAnswerActivity.actionStart(TopicModelDetailsActivity.this, re_state, re_id, 1);
                }
                finish();
            }

            @Override
            public void cancel() {

            }
        });

    }


    @OnClick({R.id.tt_back_iv, R.id.tv_two, R.id.tv_one})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tv_two:
                showTipsDialog();
                break;
            case R.id.tv_one:
                // tvOne skips the dialog and opens the questions with mode 0.
                if (checkNum()) {
                    //继续练习
                    QuestionAnswerActivity.actionStart(TopicModelDetailsActivity.this, re_state, re_id, 0);
                }
                // Reached whether or not checkNum passed, so with no questions the toast shows and
                // the screen still closes.
                finish();
                break;
        }
    }
}
