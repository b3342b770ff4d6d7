/*
 * Drives the question bank home screen: it picks up the current category from MMKV, loads its
 * subject list (API 28) and its answer statistics (API 77), and shows an exam countdown. onResume,
 * the category-picker result and pull-to-refresh all start these requests once the user is logged
 * in. Replies come back through onResponse: API 28 fills screenData for the subject popup, and API
 * 77 fills the statistics views through dealView. projectId and subjectId are the shared request
 * keys. Choosing a subject stores its id in GlobalDataManager so the label can be restored when
 * the subject list arrives again. Taps on the tiles open practice screens, each with its own
 * numeric mode.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.home.ChooseProjectActivity;
import com.zk.wangxiao.questionbank.bean.ExamHomeBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.QBHomeCheckPop;
import com.zk.wangxiao.view.DialogUtils;

import java.util.List;
import java.util.function.Consumer;

public class QuestionBankFragment
    extends BaseFragment<NetPresenter, QBModel> {

  @BindView(R.id.select_tv)
  TextView selectTv;
  @BindView(R.id.share_iv)
  ImageView shareIv;
  @BindView(R.id.refresh)
  SwipeRefreshLayout refresh;
  @BindView(R.id.rl_one)
  RelativeLayout rlOne;
  @BindView(R.id.rl_two)
  RelativeLayout rlTwo;
  @BindView(R.id.rl_three)
  RelativeLayout rlThree;
  @BindView(R.id.rl_four)
  RelativeLayout rlFour;
  @BindView(R.id.rl_five)
  RelativeLayout rlFive;
  @BindView(R.id.rl_six)
  RelativeLayout rlSix;
  @BindView(R.id.rl_seven)
  RelativeLayout rlSeven;
  @BindView(R.id.day_rv)
  RecyclerView dayRv;
  @BindView(R.id.rl_ele)
  RelativeLayout rlEle;
  @BindView(R.id.rl_twe)
  RelativeLayout rlTwe;
  @BindView(R.id.tv_1_1)
  TextView tv11;
  @BindView(R.id.tv_1_2)
  TextView tv12;
  @BindView(R.id.tv_1_3)
  TextView tv13;
  @BindView(R.id.tv_1_2_state)
  TextView tv12State;
  @BindView(R.id.tv_rl_2)
  TextView tvRl2;
  @BindView(R.id.tv_2_1)
  TextView tv21;
  @BindView(R.id.tv_2_2)
  TextView tv22;
  @BindView(R.id.tv_2_3)
  TextView tv23;
  @BindView(R.id.tv_rl_3)
  TextView tvRl3;
  @BindView(R.id.tv_rl_4)
  TextView tvRl4;
  @BindView(R.id.one_tv)
  TextView oneTv;
  @BindView(R.id.cd_ll)
  LinearLayout cdLl;

  private Context mContext;
  private String projectId = ""; //类目id
  private String subjectId = ""; //科目id
  /**
   * Null until the first successful API 28 reply. After that, index 0 is always the synthetic "全部"
   * entry with an empty id.
   */
  private List<ScreenBean.DataDTO> screenData = null;
  private QBHomeCheckPop qbHomeCheckPop;
  private Dialog shareDialog;
  /**
   * Holds the last countdown string that was drawn, so onResume rebuilds the countdown list only
   * when the stored value changes.
   */
  private String remainDays = "";

  private ActivityResultLauncher<Intent> launcher;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
    // Registration happens in onAttach because the Activity Result API needs launchers registered
    // before the fragment reaches STARTED.
    launcher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
          @Override
          public void onActivityResult(ActivityResult result) {
            // After the category picker returns, the category is read again from MMKV and the
            // subject is reset to "全部". Both requests are then sent again for the new category.
            projectId = MMKVUtils.getInstance().getString("classify_id");

            if (IconJumpUtils.getInstance().isLogin(getContext())) {
              subjectId = "";
              GlobalDataManager.getInstance().setQbHomeSubjectId("");
              oneTv.setText("全部");
              mPresenter.getData(28, projectId);
              getHomeNetData();
            }
          }
        });
  }

  @Override
  public void onResume() {
    super.onResume();
    // A non-empty stored category that differs from the current one resets the subject filter. An
    // empty stored value keeps the previous projectId.
    String temp = MMKVUtils.getInstance().getString("classify_id");
    selectTv.setText(MMKVUtils.getInstance().getString("classify_name"));
    if (!TextUtils.isEmpty(temp)) {
      if (!projectId.equals(temp)) {
        projectId = temp;
        subjectId = "";
        GlobalDataManager.getInstance().setQbHomeSubjectId("");
      }
    }

    // Logged out, no request is sent and dealView(null) shows zeros on every counter.
    if (IconJumpUtils.getInstance().isLogin(getContext())) {
      mPresenter.getData(28, projectId);
      getHomeNetData();
    } else {
      dealView(null);
    }
    if (!remainDays.equals(MMKVUtils.getInstance().getString("examRemainDays"))) {
      remainDays = MMKVUtils.getInstance().getString("examRemainDays");
      dealDownTime(remainDays);
    }

    // Every return to this screen sets examType back to "0" and clears the competition id. This
    // undoes values such as the "8" written by the rl_nine tap.
    MMKVUtils.getInstance().put("examType", "0");
    MMKVUtils.getInstance().put("examCompetitionId", "");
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
    StatusBarUtils.setPaddingSmart(getContext(), selectTv);
    StatusBarUtils.setPaddingSmart(getContext(), shareIv);
  }

  @Override
  protected void initData() {
    projectId = MMKVUtils.getInstance().getString("classify_id");
    // The popup is anchored on the countdown row, and showCheckPop later passes the same view to
    // show.
    qbHomeCheckPop = new QBHomeCheckPop(getActivity(), cdLl);
    oneTv.setText("全部");
  }

  @Override
  protected void initListener() {
    // The spinner is stopped at once instead of waiting for the reply. When logged out, refreshing
    // does nothing else.
    refresh.setOnRefreshListener(() -> {
      if (IconJumpUtils.getInstance().isLogin(getContext())) {
        getHomeNetData();
      }
      refresh.setRefreshing(false);
    });
  }

  @Override
  public void onResponse(int whichApi, Object[] datas) {
    switch (whichApi) {
      case 28:
        ScreenBean screenBean = (ScreenBean) datas[0];
        if (screenBean.getCode().equals("200")) {
          screenData = screenBean.getData();
          // A synthetic entry with an empty id is put at the front of the list the bean returned.
          // The popup therefore always offers "全部" as its first choice.
          ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
          dto.setName("全部");
          dto.setId("");
          screenData.add(0, dto);

          // The label is restored from the globally saved subject id. An empty saved id matches
          // the synthetic entry, so the label shows "全部". A saved id that is not in the list
          // leaves the label unchanged.
          screenData.stream()
              .filter(dto1 -> GlobalDataManager.getInstance().getQbHomeSubjectId().equals(dto1.getId()))
              .findFirst().ifPresent(new Consumer<ScreenBean.DataDTO>() {
                @Override
                public void accept(ScreenBean.DataDTO dto) {
                  oneTv.setText(dto.getName());
                }
              });
        } else {
          showLongToast(screenBean.getMsg());
        }
        break;
      case 77:
        ExamHomeBean examHomeBean = (ExamHomeBean) datas[0];
        if (examHomeBean.getCode().equals("200")) {
          // A non-200 code or empty data leaves the previous statistics on screen. Errors are
          // likewise ignored, because onError is empty.
          if (examHomeBean.getData() != null) {
            dealView(examHomeBean.getData());
          }
        }
        break;
    }
  }

  @Override
  public void onError(int whichApi, String errorMsg) {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_question_bank;
  }

  private void dealView(ExamHomeBean.DataDTO data) {
    if (data != null) {
      tv11.setText(String.valueOf(data.getAnswerQuestionNumber()));
      tv12.setText(String.valueOf(data.getAnswerCorrectRatio()));
      tv13.setText(String.valueOf(data.getTodayAnswerQuestionNumber()));

      // A null direction leaves whatever arrow was set before. The value -1 shows a down arrow, 1
      // shows an up arrow, and any other value clears the drawable.
      if (data.getAnswerCorrectRatioDirection() != null) {
        if (data.getAnswerCorrectRatioDirection() == -1) {
          tv12State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tk_home_down, 0);
        } else if (data.getAnswerCorrectRatioDirection() == 1) {
          tv12State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tk_home_up, 0);
        } else {
          tv12State.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
      }

      // Each label is the prefix, then the answered count, a slash and the total. For example, 2
      // answered of 5 gives "今日完成2/5".
      tvRl2.setText("今日完成" + data.getAnsweredExamPaper3Number() + "/" + data.getExamPaper3Number());
      tvRl3.setText("往年真题" + data.getAnsweredExamPaper1Number() + "/" + data.getExamPaper1Number());
      tvRl4.setText("实战演练" + data.getAnsweredExamPaper2Number() + "/" + data.getExamPaper2Number());
    } else {
      tv11.setText("0");
      tv12.setText("0");
      tv13.setText("0");

      tvRl2.setText("今日完成 0/0");
      tvRl3.setText("往年真题 0/0");
      tvRl4.setText("实战演练 0/0");
    }
  }

  private void dealDownTime(String dayStr) {

    // The countdown row is shown only when the numeric value of the string is positive. Otherwise
    // the whole row is hidden.
    if (AppUtils.getInstance().stToNum(dayStr) > 0) {
      cdLl.setVisibility(View.VISIBLE);

      // Horizontal scrolling is turned off, so the items of the countdown stay fixed in a single
      // row.
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public boolean canScrollHorizontally() {
          return false;
        }
      };

      dayRv.setLayoutManager(layoutManager);
      // Each string in the list that splitToList returns for the stored value becomes one item,
      // with its text put in R.id.tv.
      BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_down_time,
          AppUtils.getInstance().splitToList(dayStr, "")) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
          baseViewHolder.setText(R.id.tv, s);
        }
      };
      dayRv.setAdapter(adapter);
    } else {
      cdLl.setVisibility(View.GONE);
    }

  }

  private void showCheckPop() {
    // The current label text is passed to the popup, and screenData must be loaded first; the
    // one_rl handler checks this. A chosen subject updates the label, the request key and the
    // global store, then reloads the statistics.
    qbHomeCheckPop.show(cdLl, 1, oneTv.getText().toString().trim(), screenData, (pos, name, id) -> {
      oneTv.setText(name);
      subjectId = id;
      GlobalDataManager.getInstance().setQbHomeSubjectId(subjectId);
      getHomeNetData();
    });
  }

  private void getHomeNetData() {
    // API 77 always uses the current projectId and subjectId, so those fields must be updated
    // before this is called.
    mPresenter.getData(77, projectId, subjectId);
  }

  private void showShareDialog() {
    String titleStr = MMKVUtils.getInstance().getString("classify_name") + "：题库";
    // The share link is built by replacing the projectIdStr and projectNameStr placeholders in the
    // host's template with the stored category id and name.
    String urlStr = HostConfig.getInstance().getTkShareUrl(-1)
        .replace("projectIdStr", MMKVUtils.getInstance().getString("classify_id"))
        .replace("projectNameStr", MMKVUtils.getInstance().getString("classify_name"));

    shareDialog = DialogUtils.showShareDialog(getActivity(), R.layout.dialog_share, 1, new DialogUtils.ViewHadClick() {
      @Override
      public void viewClick(int id) {
        CommonUtils.getInstance().showShare(getContext(), id,
            titleStr,
            "超全题库，拔高必备。快来一起做题吧~",
            urlStr + "&fromScan=true",
            2);
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops a spinner that is still running, so it is not left showing when the fragment resumes.
    if (refresh.isRefreshing()) {
      refresh.setRefreshing(false);
    }
  }

  @OnClick({R.id.share_iv, R.id.select_tv, R.id.one_rl, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_six,
      R.id.rl_seven, R.id.rl_eight, R.id.rl_ten, R.id.rl_ele, R.id.rl_nine, R.id.tv_2_1, R.id.tv_2_2, R.id.tv_2_3, R.id.rl_twe, R.id.go_count_rl})
  public void onBindClick(View view) {
    switch (view.getId()) {
      //分享
      case R.id.share_iv:
        showShareDialog();
        break;
      case R.id.one_rl:
        // A size of 2 or more means at least one real subject exists beside the synthetic "全部"
        // entry. A null list means no API 28 reply has succeeded yet.
        if (screenData != null && screenData.size() >= 2) {
          showCheckPop();
        } else {
          showLongToast("暂无更多科目！");
        }
        break;
      //选择类目
      case R.id.select_tv:
        // The launcher is created in onAttach, so this guard only matters if a click arrives
        // before the fragment is attached.
        if (launcher == null)
          return;

        Intent intent = new Intent(mContext, ChooseProjectActivity.class);
        intent.putExtra("type", 0);
        launcher.launch(intent);
        break;
      case R.id.rl_one:
        GatherNewActivity.actionStart(getContext(), 4);

        break;
      case R.id.rl_two:
        ActivityUtils.jumpToActivity(getContext(), StudyDayActivity.class, null);

        break;
      case R.id.rl_three:
        GatherNewActivity.actionStart(getContext(), 6);

        break;
      case R.id.rl_four:
        GatherNewActivity.actionStart(getContext(), 7);

        break;
      case R.id.rl_five:
        GatherNewActivity.actionStart(getContext(), 8);

        break;
      case R.id.rl_six:
        GatherNewActivity.actionStart(getContext(), 9);

        break;
      case R.id.rl_seven:
        GatherNewActivity.actionStart(getContext(), 10);

        break;
      case R.id.rl_eight:
        GatherNewActivity.actionStart(getContext(), 11);

        break;
      case R.id.rl_ten:
        GatherNewActivity.actionStart(getContext(), 13);

        break;
      case R.id.rl_ele:
        GatherNewActivity.actionStart(getContext(), 14);

        break;
      case R.id.rl_twe:
        GatherNewActivity.actionStart(getContext(), 16);

        break;
      // Unlike the other tiles, this one opens GatherActivity and then sets examType to "8".
      // onResume sets it back to "0" when the user returns here.
      case R.id.rl_nine:
        GatherActivity.actionStart(getContext(), 12);
        MMKVUtils.getInstance().put("examType", "8");
        break;
      case R.id.tv_2_1:
        // When checkLoginAndJump returns true, the tap ends here without opening the practice
        // screen. The same guard protects the next three entries.
        if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
          return;
        }
        GatherNewActivity.actionStart(getContext(), 1);

        break;
      case R.id.tv_2_2:
        if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
          return;
        }
        GatherNewActivity.actionStart(getContext(), 2);

        break;
      case R.id.tv_2_3:
        if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
          return;
        }
        GatherActivity.actionStart(getContext(), 3);
        break;
      // 本周答题情况
      case R.id.go_count_rl:
        if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
          return;
        }

        ActivityUtils.jumpToActivity(getContext(), CountQBWeekActivity.class, null);

        break;
    }
  }
}
