/*
 * Shows a weekly question-bank summary for the category stored under "classify_id": initData
 * requests API 145, and a "200" response first fills the header figures (fillView) and then scales
 * four per-day lists into bar heights (dealData). Two seven-column grids show this week's
 * answered-question counts and correct ratios. Each grid has a this-week/last-week toggle that
 * swaps in the stored list. check1 and check2 record the selected toggle so repeated taps do
 * nothing. The lists live in fields filled by dealData, so buttonSwitch does nothing until a
 * response has been handled.
 */
package com.zk.wangxiao.questionbank;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zk.wangxiao.questionbank.adapter.CountQbAdapter;
import com.zk.wangxiao.questionbank.bean.TkCountBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.ArrayList;
import java.util.List;

public class CountQBWeekActivity extends BaseActivity<NetPresenter, QBModel> {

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
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;


    /**
     * adapter is built with type 1 and feeds rv1 (question counts); adapter1 is built with type 2
     * and feeds rv2 (correct ratios).
     */
    private CountQbAdapter adapter;
    private CountQbAdapter adapter1;

    /**
     * subjectId keeps its initial value in this class and is passed unchanged with every request.
     */
    private String projectId="",subjectId="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_week_qbactivity;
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        // Reads the same MMKV store that initData reads "classify_id" from, so the title and the
        // requested data refer to one category.
        ttTitleTv.setText(MMKVUtils.getInstance().getString("classify_name"));
        GlideEngine.getInstance()
                .loadImage(this, DBManager.getIcon(this), R.drawable.bg_zw_people, headIv);
        nameTv.setText("Hi，" + DBManager.getNickName(this));
        // Seven cells per row, so each list's entries wrap into rows of seven.
        rv1.setLayoutManager(new GridLayoutManager(this,7));
        rv2.setLayoutManager(new GridLayoutManager(this,7));
        adapter=new CountQbAdapter(this,1);
        adapter1=new CountQbAdapter(this,2);
        rv1.setAdapter(adapter);
        rv2.setAdapter(adapter1);


    }

    @Override
    protected void initData() {
        projectId=MMKVUtils.getInstance().getString("classify_id");
        // The number 145 tags this request; onResponse acts only on that same number.
        mPresenter.getData(145, projectId, subjectId);
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    private TkCountBean tkCountBean;
    /**
     * These four lists keep the scaled entries after dealData, so the toggles can swap lists
     * without recomputing heights.
     */
    private List<TkCountBean.DataDTO.ListDTO> weekAQR;
    private List<TkCountBean.DataDTO.ListDTO> lastAQR;
    private List<TkCountBean.DataDTO.ListDTO> weekACR;
    private List<TkCountBean.DataDTO.ListDTO> lastACR;

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 145) {
            tkCountBean = (TkCountBean) t[0];
            // Any other code leaves the screen unchanged. fillView runs before dealData, and both
            // read the same DataDTO.
            if (tkCountBean.getCode().equals("200")) {
                fillView(tkCountBean.getData());
                dealData(tkCountBean.getData());
            }
        }
    }

    // Question counts are scaled to the week's maximum; correct ratios are percentages.
    private void dealData(TkCountBean.DataDTO dto) {
        weekAQR = dto.getThisWeekAQRdateList();
        // The largest count becomes the full height; orElse(0) covers an empty list.
        int max = weekAQR.stream().mapToInt(dto1 -> AppUtils.getInstance().stToNum(dto1.getNum())).max().orElse(0);
        for (int i = 0; i < weekAQR.size(); i++) {
            // The max==0 check keeps an all-zero week from dividing by zero; every bar gets 0
            // instead. Example: counts 3, 6 and 12 give max 12 and heights 0.25, 0.5 and 1.0.
            weekAQR.get(i).setViewheight(max==0?0:AppUtils.getInstance().stToNum(weekAQR.get(i).getNum())*1.0 / max);
        }
        lastAQR = dto.getLastWeekAQRdateList();
        int max1 = lastAQR.stream().mapToInt(dto1 -> AppUtils.getInstance().stToNum(dto1.getNum())).max().orElse(0);
        for (int i = 0; i < lastAQR.size(); i++) {
            lastAQR.get(i).setViewheight(max1==0?0:AppUtils.getInstance().stToNum(lastAQR.get(i).getNum())*1.0 / max1);
        }
        weekACR = dto.getThisWeekACRdateList();
        for (int i = 0; i < weekACR.size(); i++) {
            // Ratios are percentages, so dividing by 100 maps "85" to 0.85 without comparing days;
            // values are not clamped.
            weekACR.get(i).setViewheight(AppUtils.getInstance().stToNum(weekACR.get(i).getNum())*1.0 / 100);
        }
        lastACR = dto.getLastWeekACRdateList();
        for (int i = 0; i < lastACR.size(); i++) {
            lastACR.get(i).setViewheight(AppUtils.getInstance().stToNum(lastACR.get(i).getNum())*1.0 / 100);
        }


        // Both grids start on this week's data, which matches check1 and check2 starting at 1.
        adapter.setNewInstance(weekAQR);
        adapter1.setNewInstance(weekACR);
    }

    private void fillView(TkCountBean.DataDTO dto) {
        // Shows the period as start and end joined by a hyphen.
        topTimeTv.setText(dto.getStartDate() + "-" + dto.getEndDate());
        tv11.setText(String.valueOf(dto.getLastWeekAnswerQuestionNumber()));
        tv12.setText(dto.getWeekAQRCompare());
        tv13.setText(String.valueOf(dto.getThisWeekAnswerQuestionNumber()));
        // The state view appears only when a direction is present. A direction of "-1" turns the
        // change red and prefixes a minus; any other value turns it green.
        if (dto.getWeekAQRCompareDirection() != null) {
            tv12State.setVisibility(View.VISIBLE);
            if (dto.getWeekAQRCompareDirection() != null &&
                    dto.getWeekAQRCompareDirection().equals("-1")) {
                tv12.setTextColor(getColor(R.color.c_f_3b_3c));
                tv12.setText("-" + dto.getWeekAQRCompare());
            } else {
                tv12.setTextColor(getColor(R.color.c_0a_b5_29));
            }
        }
        tv21.setText(dto.getLastWeekAnswerCorrectRatio() + "%");
        tv23.setText(dto.getThisWeekAnswerCorrectRatio() + "%");
        tv22.setText(dto.getWeekACRCompare() + "%");
        // The ratio change shows its direction as an arrow drawable. A direction parsed as -1
        // gives the down arrow, 1 gives the up arrow, and any other number leaves the drawable
        // unset.
        if (dto.getWeekACRCompareDirection() != null) {
            tv22State.setVisibility(View.VISIBLE);
            if (AppUtils.getInstance().stToNum(dto.getWeekACRCompareDirection()) == -1) {
                tv22State.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_count_tk_down, 0);
            } else if (AppUtils.getInstance().stToNum(dto.getWeekACRCompareDirection()) == 1) {
                tv22State.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_count_tk_up, 0);
            }
        }

        if (dto.getThisWeekAnswerCorrectRatio() != null) {
            // The threshold is 70: "65" selects the first message, while "70" or more selects the
            // second.
            goWrongTipsTv.setText(AppUtils.getInstance().stToNum(dto.getThisWeekAnswerCorrectRatio()) < 70 ?
                    "您目前正确率偏低，还需要多练习哦~" :
                    "你的正确率不错，还要继续保持哦~");
        }
    }


    /**
     * Draws one bar per list entry on a static BarChart with only bottom date labels; type 2 adds
     * a percent sign to the bar values.
     */
    private void initBar1Data(List<TkCountBean.DataDTO.ListDTO> listDTOS, BarChart barChart, int type) {

        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < listDTOS.size(); i++) {
            // A floor of 0.5 keeps a zero day visible as a stub. Its label is hidden because the
            // value formatter truncates 0.5 to 0.
            entries.add(new BarEntry(i, Math.max(0.5f, AppUtils.getInstance().stToNum(listDTOS.get(i).getNum()))));
        }

        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        // All touch, drag and zoom are off, so the chart is display-only.
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleXEnabled(false);

        barChart.animateY(800, Easing.Linear);
        barChart.setExtraBottomOffset(5f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(14);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value >= 0) {
                    // X values are bar indices, so each index maps back to its entry's date;
                    // negative values get an empty label.
                    return listDTOS.get((int) value % listDTOS.size()).getDate();
                }
                return "";
            }
        });
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        LogUtils.getInstance().d("entries---" + entries.size());
        BarDataSet barDataSet = new BarDataSet(entries, "barsss");
        barDataSet.setValueTextColor(getColor(R.color.c_33));
        barDataSet.setValueTextSize(12);
        barDataSet.setGradientColor(getColor(R.color.c_blue_f0), getColor(R.color.white));
        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.5f);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int intvalue = (int) value;
                // Truncation makes values below 1, including the 0.5 floor, print nothing.
                if (intvalue == 0) {
                    return "";
                }
                return type == 2 ? intvalue + "%" : String.valueOf(intvalue);
            }
        });
        barChart.setData(barData);

        barChart.invalidate();
        barChart.setVisibility(View.VISIBLE);
    }


    /**
     * 1 means this week is selected and 2 means last week; check1 belongs to the count grid and
     * check2 to the ratio grid.
     */
    private int check1=1;
    private int check2=1;

    /**
     * Indexes 1 and 2 toggle the count grid, and 3 and 4 toggle the ratio grid. The guard skips
     * the switch until a response has been stored.
     */
    private void buttonSwitch(int index) {
        if (tkCountBean == null || tkCountBean.getData() == null) {
            return;
        }
        LogUtils.getInstance().d("buttonSwitch----" + index);
        switch (index) {
            case 1:
                tvChangeView(thisWeek1, lastWeek1);
                adapter.setNewInstance(weekAQR);
                break;
            case 2:
                tvChangeView(lastWeek1, thisWeek1);
                adapter.setNewInstance(lastAQR);
                break;
            case 3:
                tvChangeView(thisWeek2, lastWeek2);
                adapter1.setNewInstance(weekACR);
                break;
            case 4:
                tvChangeView(lastWeek2, thisWeek2);
                adapter1.setNewInstance(lastACR);
                break;
        }
    }

    /**
     * The first view gets the selected look (dark text on a white background); the second gets
     * white text and no background.
     */
    private void tvChangeView(TextView textViewBlack, TextView textViewWhite) {
        textViewBlack.setTextColor(getColor(R.color.c_33));
        textViewBlack.setBackgroundResource(R.drawable.bg_white_all);
        textViewWhite.setTextColor(getColor(R.color.white));
        textViewWhite.setBackgroundResource(0);
    }


    @OnClick({R.id.tt_back_iv,R.id.this_week_1, R.id.last_week_1, R.id.this_week_2, R.id.last_week_2,
            R.id.go_wrong_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.this_week_1:
                // The check skips a tap on the tab that is already selected, so the adapter is not
                // reset to the same list.
                if(check1!=1) {
                    check1=1;
                    buttonSwitch(1);
                }
                break;
            case R.id.last_week_1:
                if(check1!=2) {
                    check1=2;
                    buttonSwitch(2);
                }
                break;
            case R.id.this_week_2:
                if(check2!=1) {
                    check2=1;
                    buttonSwitch(3);
                }
                break;
            case R.id.last_week_2:
                if(check2!=2) {
                    check2=2;
                    buttonSwitch(4);
                }
                break;
            case R.id.go_wrong_tv:
                GatherNewActivity.actionStart(this,1);
                break;
        }
    }

}
