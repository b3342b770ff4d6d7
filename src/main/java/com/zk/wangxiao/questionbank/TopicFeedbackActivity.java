/*
 * Collects feedback on one question: the user picks a category in two tag rows, types a
 * description and submits. initData stores the question and paper ids from the Intent and sends
 * two requests with id 182, tagged 0 and 1. onResponse uses that tag to decide whether a reply
 * fills the top row or the second row, and it preselects the first tag of each. Tapping a top tag
 * reloads only the second row. Submit sends request 85 with the text, the selected values of both
 * rows and the two ids, and a "200" reply closes the screen.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.MyFeedTagAdapter;
import com.zk.wangxiao.questionbank.bean.TypeDTO;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：题目反馈页
 */
public class TopicFeedbackActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.one_ft)
    TagFlowLayout topFt;
    @BindView(R.id.two_ft)
    TagFlowLayout twoFt;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private Dialog tipsDialog;
    /**
     * typeDTOS1 backs the top row and typeDTOS2 the second; the tag positions index into these
     * lists in checkType and checkType2.
     */
    private List<TypeDTO> typeDTOS1;
    private List<TypeDTO> typeDTOS2;
    private String re_questionId = "";
    private String re_examPaperId = "";

    public static void actionStart(Context context, String questionId, String examPaperId) {
        Intent intent = new Intent(context, TopicFeedbackActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("examPaperId", examPaperId);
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
        return R.layout.activity_topic_feedback;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("反馈有奖");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_questionId = getIntent().getStringExtra("questionId");
            re_examPaperId = getIntent().getStringExtra("examPaperId");
        }
        // onResponse reads results[1] as this 0 or 1 tag to decide which row a reply fills.
        mPresenter.getData(182, "tiku_feedback", 0);
        mPresenter.getData(182, "tiku_error", 1);
    }

    @Override
    protected void initListener() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, for example "37/200"; the toast fires only
                // when the length is exactly 200.
                countTv.setText(s.length() + "/200");
                if (s.length() == 200) {
                    showLongToast("请重点描述问题，最多能输入200个字");
                }
            }
        });
        // getNetTypeStr(position + 1) maps tag position 0 to tiku_error, 1 to tiku_optimize and 2
        // to tiku_repeat, and later positions give "" and send nothing. Each request is tagged 1,
        // so its reply replaces the second row and resets its selection.
        topFt.setOnTagClickListener((view, position, parent) -> {
            String typeStr = getNetTypeStr(position + 1);
            if (!TextUtils.isEmpty(typeStr)) {
                mPresenter.getData(182, typeStr, 1);
            }
            return false;
        });
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] results) {
        switch (whichApi) {
            case 85://提交
                MainBean mainBean = (MainBean) results[0];
                // A non-200 reply keeps the screen open and shows the server message; appending ""
                // turns a null message into the text "null".
                if (mainBean.getCode().equals("200")) {
                    showLongToast("提交成功，您的反馈被采纳后会有积分奖励");
                    finish();
                } else {
                    showLongToast(mainBean.getMsg() + "");
                }
                break;
            case 182:
                MainBean bean = (MainBean) results[0];
                // The data is serialised back to JSON and parsed as List<TypeDTO>, which turns
                // whatever getData returns into typed objects.
                Gson gson = new Gson();
                if ("200".equals(bean.getCode())) {
                    // results[1] is cast to int, so the reply must carry an Integer at that index.
                    int type = (int) results[1];//区分请求的哪个类型
                    if (type == 0) {
                        typeDTOS1 = gson.fromJson(gson.toJson(bean.getData()), new TypeToken<List<TypeDTO>>() {
                        }.getType());
                        List<String> tags = new ArrayList<>();
                        for (TypeDTO typeDTO : typeDTOS1) {
                            tags.add(typeDTO.getLabel());
                        }
                        MyFeedTagAdapter tagAdapter = new MyFeedTagAdapter(tags, this);
                        topFt.setAdapter(tagAdapter);
                        // Preselecting index 0 means checkType normally has a selection to read
                        // even if the user taps nothing.
                        tagAdapter.setSelectedList(0);//设置第一个默认选中
                    } else if (type == 1) {
                        typeDTOS2 = gson.fromJson(gson.toJson(bean.getData()), new TypeToken<List<TypeDTO>>() {
                        }.getType());
                        List<String> tags = new ArrayList<>();
                        for (TypeDTO typeDTO : typeDTOS2) {
                            tags.add(typeDTO.getLabel());
                        }
                        MyFeedTagAdapter tagAdapter = new MyFeedTagAdapter(tags, this);
                        twoFt.setAdapter(tagAdapter);
                        tagAdapter.setSelectedList(0);//设置第一个默认选中
                    }
                }
                break;
        }

    }

    @OnClick({R.id.tt_back_iv, R.id.tv_submit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tv_submit:
                // The conditions run in order, so checkData runs only when
                // AppUtils.isCanClick(3000) returns true.
                if (AppUtils.isCanClick(3000) && checkData()) {
                    submit();
                }

                // Logs the raw text on every submit tap, whether or not the request was sent.
                LogUtils.getInstance().d("et---" + et.getText());
                break;
        }
    }

    private void submit() {
        mPresenter.getData(85, et.getText().toString().trim(), checkType(), checkType2(), re_questionId, re_examPaperId);
    }

    private boolean checkData() {
        // Whitespace-only text is trimmed to "" here, as in submit, and fails this check.
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            showLongToast("请输入描述内容");
            return false;
        }
        return true;
    }

    /**
     * Takes the first index of the top row's selection and returns that entry's value. For
     * example, selection {1} with three entries returns entry 1's value, while an empty selection
     * or an index past the end returns "".
     */
    private String checkType() {
        List<Integer> list = new ArrayList<>(topFt.getSelectedList());
        if (list.size() > 0 && typeDTOS1.size() > list.get(0)) return typeDTOS1.get(list.get(0)).getValue();
        return "";
    }

    /**
     * Same lookup for the second row against typeDTOS2, which is replaced each time a top-tag
     * reload arrives.
     */
    private String checkType2() {
        List<Integer> list = new ArrayList<>(twoFt.getSelectedList());
        if (list.size() > 0 && typeDTOS2.size() > list.get(0)) return typeDTOS2.get(list.get(0)).getValue();
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        DialogUtils.dismissDialog(tipsDialog);
    }

    /**
     * 请求辅助，如： tiku_error tiku_optimize tiku_repeat
     */
    private String getNetTypeStr(int type) {
        // Numbers start at 1 to match position + 1 from the top row's click listener; any other
        // number gives "".
        String reStr = "";
        if (type == 1) {
            reStr = "tiku_error";
        } else if (type == 2) {
            reStr = "tiku_optimize";
        } else if (type == 3) {
            reStr = "tiku_repeat";
        }
        return reStr;
    }
}
