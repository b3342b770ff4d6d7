/*
 * Shows the files of one course item with their download state, and drives their download.
 * initView reads the id and type, requests the list as api 50 and registers a local receiver.
 * onResponse fills the list, and dealList marks files already in the download folder. The download
 * button starts DownloadService or opens a finished file, and the receiver feeds the service's
 * progress, success and pause broadcasts back through dealBackList. Both paths change the shared
 * listData objects that the adapter shows, matching items by file name.
 */
package com.zk.wangxiao.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileBean;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.QPVideoActivity;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.download.DownloadService;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.adapter.CourseHandoutAdapter;
import com.zk.wangxiao.course.bean.WatchKjListBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.study.bean.ElDataAddressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public class CourseHandoutFragment extends BaseFragment<NetPresenter, CourseModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;

    /**
     * re_kId and re_type are read from the arguments written by newInstance under the keys "id"
     * and "type"; re_type picks the empty-list tip.
     */
    private String re_kId;
    private int re_type;
    /**
     * Default empty-list tip, kept when re_type is not 1, 2 or 3.
     */
    private String tipsStr = "数据~";
    private Timer timer;
    private CourseHandoutAdapter adapter;
    /**
     * Holds the last list from api 50. dealList and dealBackList change download state on these
     * same objects the adapter shows, so a change appears after the adapter redraws.
     */
    private List<WatchKjListBean.DataDTO> listData = new ArrayList<>();

    /**
     * Stores the id and type in the arguments so that initView can read them back, also after the
     * fragment is recreated.
     */
    public static CourseHandoutFragment newInstance(String id, int re_type){
        CourseHandoutFragment instance = new CourseHandoutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putInt("type",re_type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_handout;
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
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getArguments() != null) {
            re_kId = getArguments().getString("id");
            re_type = getArguments().getInt("type");
        }
        // The tip is chosen before the request so that the empty branch of onResponse for api 50
        // can show it.
        if (re_type == 1){
            tipsStr = "暂无课件~";
        }else if (re_type == 2){
            tipsStr = "暂无讲义~";
        }else if (re_type == 3){
            tipsStr = "暂无资料~";
        }
        adapter = new CourseHandoutAdapter(getContext());
        rv.setAdapter(adapter);
        // Starts the list request; the answer arrives in onResponse as api 50.
        mPresenter.getData(50, re_kId);

        //注册广播
        IntentFilter intentFilter = new IntentFilter("bc_down");
        intentFilter.addAction("bc_down");
        intentFilter.addAction("bc_down_suc");
        intentFilter.addAction("bc_down_pause");
        // Registered here and removed in onDestroyView, so broadcasts only reach the list while
        // this view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);

    }

    @Override
    protected void initListener() {
        //下载
        adapter.setDownBtnCtrlClickListener((pos, download) -> {
            // When checkLoginAndJump returns true, the click stops here and nothing is downloaded
            // or opened.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())){
                return;
            }
            Intent i = new Intent(getContext(), DownloadService.class);
            i.putExtra("url",download.getUrl());
            i.putExtra("id",download.getId());
            i.putExtra("name",download.getName());
            // A courseware's first download (state 0) is reported with its id (51).
            if (download.getDownType() == 0) {
                mPresenter.getData(51, Collections.singletonList(download.getId()));
            }
            // downType follows dealList and the receiver: 2 is a paused or partial file on disk, 3
            // is complete and 4 is in progress. States 0 to 2 all start the service with action
            // "0x01", while 4 sends action "0x02".
            switch (download.getDownType()){
                case 0: // 下载
                case 1: // 继续下载
                case 2: //断点
                    i.setAction("0x01");
                    getContext().startService(i);
                    break;
                case 3:
                    // Files whose type ends in "mp4" are played from their url; other files are
                    // opened from the download folder under the same name that dealList matches
                    // against.
                    if (download.getType().trim().endsWith("mp4")) {
                        QPVideoActivity.actionStart(getContext(),download.getUrl().trim());
                    } else {
                        FileOperationUtils.openFile(getContext(), AppUtils.getInstance().getKJPath() + "/" + download.getName());
                    }
                    break;
                case 4:
                    i.setAction("0x02");
                    getContext().startService(i);
                    break;
            }

        });
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 50:
                // Code "200" with a non-empty list shows the items with their state taken from
                // disk; any other answer shows the empty view with tipsStr.
                WatchKjListBean bean = (WatchKjListBean) t[0];
                if (bean.getCode().equals("200") && !bean.getData().isEmpty()){
                    listData = bean.getData();
                    adapter.setNewInstance(dealList());
                    empty_rl.setVisibility(View.GONE);
                }else {
                    empty_rl.setVisibility(View.VISIBLE);
                    tv.setText(tipsStr);
                }
                break;
            // Api 150 returns a file address. With code "200" and data present it starts
            // DownloadService with action "0x01", as a download click does; otherwise it shows a
            // toast.
            case 150:
                ElDataAddressBean bean1 = (ElDataAddressBean) t[0];
                if ("200".equals(bean1.getCode())) {
                    if (bean1.getData() != null) {
                        Intent i = new Intent(getContext(), DownloadService.class);
                        i.putExtra("url",bean1.getData().getFileUrl());
                        i.putExtra("id",bean1.getData().getId());
                        i.putExtra("name",bean1.getData().getFilename());
                        i.setAction("0x01");
                        getContext().startService(i);

                    } else {
                        showLongToast("下载地址为空！");
                    }
                } else {
                    showLongToast("下载地址为空！");
                }
                break;
        }
    }

    /**
     * Matches each file in the download folder to list items of equal name and sets their state
     * from the size ratio. Example: a size of 300 on disk against a listed 1200 gives
     * (int)(300/1200*100) = 25, so state 2 at progress 25. Disk 1300 against listed 1200 gives
     * 108, above 100, so state 3, as does an exact size match. A listed size of 0 with a non-empty
     * file divides to infinity, which casts to Integer.MAX_VALUE and also counts as complete.
     */
    private List<WatchKjListBean.DataDTO> dealList(){
        List<FileBean> s = FileOperationUtils.getFilesAllMsg(AppUtils.getInstance().getKJPath());
        // A null or empty folder listing leaves every item with the state it came with.
        if (s != null && s.size()>0){
            for (int i = 0; i < s.size(); i++) {
                for (int i1 = 0; i1 < listData.size(); i1++) {
                    if (s.get(i).getName().equals(listData.get(i1).getName())){
                        if (listData.get(i1).getSize() == s.get(i).getSize()){
                            listData.get(i1).setDownType(3);
                        }else {
                            int a = (int) ((double) s.get(i).getSize()/(double) listData.get(i1).getSize() *100);
                            if (a > 100){
                                listData.get(i1).setDownType(3);
                            }else {
                                listData.get(i1).setDownType(2);
                                listData.get(i1).setProgress(a);
                            }
                        }
                    }
                }
            }
        }
        return listData;
    }

    /**
     * Applies a broadcast's state and progress to every item whose name equals the broadcast name,
     * and redraws the list once per match. With no list loaded it returns null and changes
     * nothing.
     */
    private List<WatchKjListBean.DataDTO> dealBackList(String name,int type,int progress){
        if (listData.isEmpty()){
            return null;
        }
        for (int i = 0; i < listData.size(); i++) {
            if (name.equals(listData.get(i).getName())) {
                listData.get(i).setProgress(progress);
                listData.get(i).setDownType(type);
                adapter.notifyDataSetChanged();
            }

        }
        return listData;
    }

    //广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            LogUtils.getInstance().d("name----"+name+"----"+action);
            // "bc_down" becomes state 4 with its progress, "bc_down_suc" becomes state 3 with
            // progress 0, and "bc_down_pause" becomes state 2 keeping its progress; progress
            // defaults to 0 when the extra is absent.
            if (action.equals("bc_down")) {
                int p = intent.getIntExtra("progress",0);
                dealBackList(name,4,p);
            } else if (action.equals("bc_down_suc")) {
                dealBackList(name,3,0);
            } else if (action.equals("bc_down_pause")) {
                int p = intent.getIntExtra("progress",0);
                dealBackList(name,2,p);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, while getContext still returns the host.
        if (receiver != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        super.onDestroyView();
    }
}
