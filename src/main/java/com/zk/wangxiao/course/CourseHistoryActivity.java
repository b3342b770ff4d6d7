/*
 * Shows the user's listening history, lets them resume a course from it, and lets them pick and
 * delete records. initData loads the list as api 60, and the right icon and text switch edit mode
 * through updateRight. In edit mode, checkLists holds the picked rows, kept in step with the
 * select-all box by dealListData and dealCheckOneClick. The delete button sends their ids as api
 * 61, and a successful delete reloads the list from page 1.
 */
package com.zk.wangxiao.course;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.adapter.CourseHistoryAdapter;
import com.zk.wangxiao.course.bean.CourseHistoryBean;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.PlayerLatestBean;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseHistoryActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.all_cb)
    CheckBox allCb;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;

    private String classifyId;
    private int pageNum = 1;
    private int pageSize = 10;
    private CourseHistoryAdapter adapter;
    /**
     * Current list from api 60. These same objects are ticked by dealListData and shown by the
     * adapter, and the field stays null until the first successful load.
     */
    private List<CourseHistoryBean.DataDTO.DataDTO1> historyLists;
    /**
     * Student id from the "id" extra set by actionStart; it is sent with each history request.
     */
    private String re_studentId = "";
    /**
     * Rows picked for deletion, kept in step with allCb and with the count on the delete button.
     */
    private List<CourseHistoryBean.DataDTO.DataDTO1> checkLists = new ArrayList<>();

    public static void actionStart(Context context,String id){
        Intent intent = new Intent(context,CourseHistoryActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_history;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleView);
        ttRightIv.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_del));
        ttRightIv.setVisibility(View.VISIBLE);
        ttRightTv.setText("");
        ttTitleTv.setText("听课记录");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseHistoryAdapter(this);
        rv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            re_studentId = getIntent().getStringExtra("id");
        }
        // The classify id is read from MMKV under "classify_id"; together with pageNum and
        // pageSize it forms the api 60 request.
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        mPresenter.getData(60,pageNum,pageSize,classifyId,re_studentId);

    }

    @Override
    protected void initListener() {
        allCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user tap, so the setChecked calls in dealCheckOneClick
            // and updateRight do not select or clear every row. Example: unticking one of three
            // picked rows sets allCb to false in code; without this check, that would also clear
            // the other two.
            if (buttonView.isPressed()){
                dealListData(isChecked ? 1 : 2);
            }
        });
        // Each row's checkbox change updates checkLists and the button count.
        adapter.setOnCbClickListener((isChecked, dataDTO1, pos) -> {
            dealCheckOneClick(isChecked,dataDTO1);
        });

        adapter.addChildClickViewIds(R.id.keep_tv);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CourseHistoryBean.DataDTO.DataDTO1 dataDTO = (CourseHistoryBean.DataDTO.DataDTO1) adapter1.getData().get(position);
            // Rows of course type "0" open VhallPlayBackActivity with a LiveBean holding the
            // course and webinar ids. Other rows open WatchCourseActivity only when they have a
            // series title, so any remaining rows do nothing on tap.
            if (dataDTO.getCourseType() != null && dataDTO.getCourseType().equals("0")) { //录播
                LiveBean liveBean = new LiveBean();
                liveBean.setId(dataDTO.getCourseId());
                liveBean.setWebinarId(dataDTO.getWebinarId());
                liveBean.setCurrKi("");
                VhallPlayBackActivity.actionStart(this,liveBean,2);
            }else { //点播
                if (!TextUtils.isEmpty(dataDTO.getCourseSeriesTitle())) {//系列课
                    PlayerLatestBean.DataDTO dataDTO1 = new PlayerLatestBean.DataDTO();
                    dataDTO1.setCourseId(dataDTO.getCourseId());
                    dataDTO1.setCourseSeriesId(dataDTO.getCourseSeriesId());
                    WatchCourseActivity.actionStart(this,dataDTO1,dataDTO.getStudentId());
                }
            }
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 60: //没有做分页
                CourseHistoryBean bean = (CourseHistoryBean) t[0];
                if (bean.getCode().equals("200")){
                    // The old list is emptied and then replaced by the new one, which the adapter
                    // takes as its data; a code other than "200" keeps the old rows.
                    if (historyLists != null){
                        historyLists.clear();
                    }
                    historyLists = bean.getData().getData();
                    adapter.setNewInstance(historyLists);
                }
                // The empty view is set after every api 60 answer, and also on any error.
                adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_course,"暂无课程~"));
                break;
            case 61:
                MainBean bean1 = (MainBean) t[0];
                // After a successful delete, the list is reloaded from page 1 so that the removed
                // rows disappear.
                if (bean1.getCode().equals("200")){
                    pageNum = 1;
                    mPresenter.getData(60,pageNum,pageSize,classifyId,re_studentId);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_course,"暂无课程~"));
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.delete_btn, R.id.tt_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                // The right text leaves edit mode; the right icon enters it.
                updateRight(false);
                break;
            case R.id.tt_right_iv:
                updateRight(true);
                break;
            case R.id.delete_btn:
                // With nothing picked, the click does nothing, which also keeps deleteCharAt from
                // running on an empty buffer. Ids are joined with commas and the last comma is
                // dropped: picks 7 and 9 give "7,9," and then "7,9".
                if (checkLists.size()>0){
                    StringBuffer stringBuffer = new StringBuffer();
                    for (CourseHistoryBean.DataDTO.DataDTO1 dataDTO1 : checkLists) {
                        stringBuffer.append(dataDTO1.getId() +",");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    mPresenter.getData(61,stringBuffer.toString());
                    LogUtils.getInstance().d("del---id = "+stringBuffer.toString());
                    //清空已选列表
                    checkLists.clear();
                    // Picks are cleared and edit mode is left at once, before the delete answer
                    // arrives; the list refresh comes with the api 61 response.
                    bottomRl.setVisibility(View.GONE);
                    updateRight(false);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Entering edit mode works only when the adapter has rows. It clears every pick, unticks
     * allCb, shows the bottom bar and checkboxes, and swaps the icon for text. Leaving only hides
     * these and does not clear checkLists or the row ticks; the next entry clears them through
     * dealListData(2).
     */
    private void updateRight(boolean isEdit){
        if (isEdit){
            if (adapter.getData().size()>0){
                dealListData(2);
                allCb.setChecked(false);
                deleteBtn.setText("删除");
                bottomRl.setVisibility(View.VISIBLE);
                ttRightIv.setVisibility(View.GONE);
                ttRightTv.setText("取消");
                adapter.showCheckBox(true);
            }
        }else{
            adapter.showCheckBox(false);
            bottomRl.setVisibility(View.GONE);
            ttRightIv.setVisibility(View.VISIBLE);
            ttRightTv.setText("");
        }
    }
    /**
     * An argument of 1 puts every row into checkLists and shows the count on the button; 2 unticks
     * all rows and empties checkLists; any other value only redraws. It reads historyLists, so it
     * relies on a load having succeeded.
     */
    private void dealListData(int a){
        if (a == 1){ //全选
            checkLists.clear();
            for (int i = 0; i < historyLists.size(); i++) {
                historyLists.get(i).setCheck(true);
                checkLists.add(historyLists.get(i));
            }
            deleteBtn.setText("删除（"+checkLists.size()+"）");
        }else if (a == 2){
            //已选列表清空
            checkLists.clear();
            for (int i = 0; i < historyLists.size(); i++) {
                historyLists.get(i).setCheck(false);
            }
            deleteBtn.setText("删除");

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The contains check keeps a row from being added twice. When the picks reach the list size,
     * allCb is ticked in code; for example, ticking the third of three rows gives size 3.
     * Unticking a row removes it, shows the count or plain text at zero, and always unticks allCb.
     */
    private void dealCheckOneClick(boolean isCheck,CourseHistoryBean.DataDTO.DataDTO1 dataDTO1){
        if (isCheck){
            if (!checkLists.contains(dataDTO1)){
                checkLists.add(dataDTO1);
                deleteBtn.setText("删除（"+checkLists.size()+"）");
            }
            if (historyLists != null && checkLists.size() == historyLists.size()){
                allCb.setChecked(true);
            }
        }else{
            if (checkLists.contains(dataDTO1)){
                checkLists.remove(dataDTO1);
                if (checkLists.size()>0){
                    deleteBtn.setText("删除（"+checkLists.size()+"）");
                }else{
                    deleteBtn.setText("删除");
                }
            }
            if (allCb.isChecked()){
                allCb.setChecked(false);
            }
        }
    }
}
