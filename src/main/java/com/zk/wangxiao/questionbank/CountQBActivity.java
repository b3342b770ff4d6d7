/*
 * Shows a weekly study report for the question bank: the user's avatar and name, then two sections
 * comparing this week with last week, one for the number of questions answered and one for the
 * answer accuracy. initData requests report 145 from the presenter, onResponse keeps the returned
 * bean in tkCountBean, and fillView fills the text views and draws both bar charts with this
 * week's data. Tapping a week tab calls buttonSwitch, which redraws one chart from the stored bean
 * and swaps the tab styling. check1 and check2 remember which week each chart shows, so a tap on
 * the tab already selected does nothing.
 */
package com.zk.wangxiao.questionbank;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.questionbank.bean.TkCountBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.ArrayList;
import java.util.List;

public class CountQBActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.top_time_tv)
    TextView topTimeTv;
    @BindView(R.id.tv_1_3)
    TextView tv13;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.tv_1_2_state)
    TextView tv12State;
    @BindView(R.id.tv_2_3)
    TextView tv23;
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.tv_2_2_state)
    TextView tv22State;
    @BindView(R.id.bar1)
    BarChart bar1;
    @BindView(R.id.bar2)
    BarChart bar2;
    @BindView(R.id.this_week_1)
    TextView thisWeek1;
    @BindView(R.id.last_week_1)
    TextViewZj lastWeek1;
    @BindView(R.id.this_week_2)
    TextView thisWeek2;
    @BindView(R.id.last_week_2)
    TextViewZj lastWeek2;
    @BindView(R.id.go_wrong_tips_tv)
    TextView goWrongTipsTv;
    @BindView(R.id.go_wrong_tv)
    TextView goWrongTv;
    @BindView(R.id.name_tv)
    TextView nameTv;

    private String projectId = "";//考试项目ID
    private String subjectId = "";//考试科目ID
    /**
     * Week shown in the question-count chart: 1 means this week and 2 means last week. It starts
     * at 1 because fillView first draws this week's list.
     */
    private int check1 = 1;
    /**
     * Same flag for the accuracy chart. onBindClick updates it before calling buttonSwitch.
     */
    private int check2 = 1;
    /**
     * Holds the last successful response so the charts can be redrawn when a tab is tapped. It
     * stays null until report 145 returns, and buttonSwitch returns early in that case.
     */
    private TkCountBean tkCountBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_qbactivity;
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
        // Adds status-bar padding to the title bar so it is not drawn under the status bar.
        StatusBarUtils.setPaddingSmart(this, titleView);

        ttTitleTv.setText("学习周报");
        GlideEngine.getInstance().loadImage(this, DBManager.getIcon(this), R.drawable.bg_zw_people, headIv);
        nameTv.setText("Hi，" + DBManager.getNickName(this));
    }

    @Override
    protected void initData() {
        // subjectId is never assigned here, so the request is sent with an empty subject ID.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        mPresenter.getData(145, projectId, subjectId);
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // 145 is the API code passed to getData in initData. Other codes are ignored.
        if (whichApi == 145) {
            tkCountBean = (TkCountBean) t[0];
            // The view is filled only when the response code is the string "200". Any other code
            // leaves the screen unfilled.
            if (tkCountBean.getCode().equals("200")) {
                TkCountBean.DataDTO dataDTO = tkCountBean.getData();
                fillView(dataDTO);
            }
        }
    }

    //数据填充
    private void fillView(TkCountBean.DataDTO dataDTO) {
        // Shows the report period as "start-end".
        topTimeTv.setText(dataDTO.getStartDate() + "-" + dataDTO.getEndDate());

        tv11.setText(String.valueOf(dataDTO.getLastWeekAnswerQuestionNumber()));
        tv12.setText(dataDTO.getWeekAQRCompare() + "%");
        tv13.setText(String.valueOf(dataDTO.getThisWeekAnswerQuestionNumber()));
        // A null direction leaves the arrow view hidden. A direction of -1 turns the percentage
        // red with a down arrow, and 1 turns it green with an up arrow. Any other value makes the
        // arrow view visible but sets no icon or colour here.
        if (dataDTO.getWeekAQRCompareDirection() != null) {
            tv12State.setVisibility(View.VISIBLE);
            if (AppUtils.getInstance().stToNum(dataDTO.getWeekAQRCompareDirection()) == -1) {
                tv12.setTextColor(getColor(R.color.c_f_3b_3c));
                tv12State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_count_tk_down, 0);
            } else if (AppUtils.getInstance().stToNum(dataDTO.getWeekAQRCompareDirection()) == 1) {
                tv12.setTextColor(getColor(R.color.c_0a_b5_29));
                tv12State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_count_tk_up, 0);
            }
        }
        // Draws this week's counts first, which matches the initial value 1 of check1.
        initBar1Data(dataDTO.getThisWeekAQRdateList(), bar1, 1);

        tv21.setText(dataDTO.getLastWeekAnswerCorrectRatio() + "%");
        tv22.setText(dataDTO.getWeekACRCompare() + "%");
        tv23.setText(dataDTO.getThisWeekAnswerCorrectRatio() +"%");
        // Same direction handling as the question-count comparison above, applied to the accuracy
        // comparison.
        if (dataDTO.getWeekACRCompareDirection() != null) {
            tv22State.setVisibility(View.VISIBLE);
            if (AppUtils.getInstance().stToNum(dataDTO.getWeekACRCompareDirection()) == -1) {
                tv22.setTextColor(getColor(R.color.c_f_3b_3c));
                tv22State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_count_tk_down, 0);
            } else if (AppUtils.getInstance().stToNum(dataDTO.getWeekACRCompareDirection()) == 1) {
                tv22.setTextColor(getColor(R.color.c_0a_b5_29));
                tv22State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_count_tk_up, 0);
            }
        }
        // Type 2 makes the bar labels end in "%".
        initBar1Data(dataDTO.getThisWeekACRdateList(), bar2, 2);

        // Shows one of two tip messages: the first when this week's accuracy is below 70 and the
        // second otherwise. For example, "65" gives the first and "70" gives the second. With a
        // null ratio the tip text is left unchanged.
        if (dataDTO.getThisWeekAnswerCorrectRatio() != null) {
            goWrongTipsTv.setText(AppUtils.getInstance().stToNum(dataDTO.getThisWeekAnswerCorrectRatio()) < 70 ? "您目前正确率偏低，还需要多练习哦~" : "你的正确率不错，还要继续保持哦~");
        }
    }

    /**
     * One handler for the back button, the four week tabs and the button that opens the
     * wrong-answers screen.
     */
    @OnClick({R.id.tt_back_iv, R.id.this_week_1, R.id.last_week_1, R.id.this_week_2, R.id.last_week_2, R.id.go_wrong_tv})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.this_week_1:
                // The flag is changed only when the tapped week differs from the one shown, so
                // repeated taps do not redraw the chart.
                if (check1 != 1) {
                    check1 = 1;
                    buttonSwitch(1);
                }
                break;
            case R.id.last_week_1:
                if (check1 != 2) {
                    check1 = 2;
                    buttonSwitch(2);
                }
                break;
            case R.id.this_week_2:
                if (check2 != 1) {
                    check2 = 1;
                    buttonSwitch(3);
                }
                break;
            case R.id.last_week_2:
                if (check2 != 2) {
                    check2 = 2;
                    buttonSwitch(4);
                }
                break;
            case R.id.go_wrong_tv:
                GatherNewActivity.actionStart(this, 1);
                break;
        }
    }

    /**
     * type selects both the chart and the week: 1 is this week's counts, 2 last week's counts, 3
     * this week's accuracy and 4 last week's accuracy. Each case redraws the chart from the stored
     * bean and highlights the tab that was tapped.
     */
    private void buttonSwitch(int type) {
        if (tkCountBean == null || tkCountBean.getData() == null) {
            return;
        }
        LogUtils.getInstance().d("buttonSwitch----" + type);
        switch (type) {
            case 1:
                initBar1Data(tkCountBean.getData().getThisWeekAQRdateList(), bar1, 1);
                tvChangeView(thisWeek1, lastWeek1);
                break;
            case 2:
                initBar1Data(tkCountBean.getData().getLastWeekAQRdateList(), bar1, 1);
                tvChangeView(lastWeek1, thisWeek1);
                break;
            case 3:
                initBar1Data(tkCountBean.getData().getThisWeekACRdateList(), bar2, 2);
                tvChangeView(thisWeek2, lastWeek2);
                break;
            case 4:
                initBar1Data(tkCountBean.getData().getLastWeekACRdateList(), bar2, 2);
                tvChangeView(lastWeek2, thisWeek2);
                break;
        }
    }

    /**
     * The first view is styled as selected, with dark text on a white background. The second gets
     * white text and no background.
     */
    private void tvChangeView(TextView changeTv, TextView unChangeTv) {
        changeTv.setTextColor(getColor(R.color.c_33));
        changeTv.setBackgroundResource(R.drawable.bg_white_all);

        unChangeTv.setTextColor(getColor(R.color.white));
        unChangeTv.setBackgroundResource(0);
    }

    /**
     * Draws one chart with one bar per list item, in list order. The bar's x value is its list
     * index, and that index is also used to look up the axis label. type 2 adds a "%" suffix to
     * the value labels, and any other type shows plain integers.
     */
    private void initBar1Data(List<TkCountBean.DataDTO.ListDTO> lists, BarChart barChart, int type) {
        List<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            // Each bar is given a height of at least 0.5 so that days with no activity still show
            // a small bar. For example, num "0" becomes 0.5, and the value formatter below turns
            // that into 0 and shows no label.
            entries.add(new BarEntry(i, Math.max(0.5f, AppUtils.getInstance().stToNum(lists.get(i).getNum()))));
        }

        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        // 设置图表不与用户交互
        barChart.setTouchEnabled(false); // 禁用触摸事件
        barChart.setDragEnabled(false); // 禁用拖动
        barChart.setScaleEnabled(false); // 禁用缩放
        barChart.setPinchZoom(false); // 禁止双指缩放
        barChart.setDoubleTapToZoomEnabled(false);//禁止双击缩放
        // The chart is read-only: touch, drag and every kind of zoom are turned off.
        barChart.setScaleXEnabled(false);
        // 设置图表动画
        barChart.animateY(800, Easing.Linear);
        // 设置图表底部外边距
        barChart.setExtraBottomOffset(5f);
        // 获取 X 轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true); // 显示 X 轴标签
        xAxis.setDrawAxisLine(false); // 禁用 X 轴线
        xAxis.setDrawGridLines(false); // 禁用网格线
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(14);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Maps each x position back to the date of its list item. For example, with 7 items the
        // value 8 maps to index 1. Negative positions get an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value >= 0) {
                    return lists.get((int) value % lists.size()).getDate();
                } else {
                    return "";
                }
            }
        });

        // 禁用 Y 轴
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);

        // 禁用图例
        barChart.getLegend().setEnabled(false);
        LogUtils.getInstance().d("entries---" + entries.size());

        BarDataSet dataSet = new BarDataSet(entries, "barsss");
        dataSet.setValueTextColor(getColor(R.color.c_33)); // 设置值文本颜色
        dataSet.setValueTextSize(12); // 设置值文本大小
        // Each bar is filled with a gradient that runs from the light blue colour to white.
        dataSet.setGradientColor(getColor(R.color.c_blue_f0), getColor(R.color.white));

        BarData barData = new BarData(dataSet);
        // Width is measured in x-axis units, so each bar fills half of the space between two
        // neighbouring indexes.
        barData.setBarWidth(0.5f); // 设置柱状图宽度

        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is cut to an int, so values below 1 show no label. For example, 37
                // shows "37%" for type 2 and "37" otherwise.
                int data = (int) value;
                if (data == 0) {
                    return "";
                } else {
                    if (type == 2) {
                        return data + "%";
                    } else {
                        return String.valueOf(data);
                    }
                }
            }
        });
        // Replaces any earlier data set, so switching weeks redraws the chart rather than adding
        // more bars.
        barChart.setData(barData);
        barChart.invalidate();
        barChart.setVisibility(View.VISIBLE);
    }
}
