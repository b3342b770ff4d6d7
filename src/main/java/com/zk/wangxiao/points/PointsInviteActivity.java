/*
 * Shows how many friends the user has invited as "current/total", read from launch extras, and
 * lays out five milestone nodes in a 5-column grid. Tapping iv3 or the title's right icon sends
 * request 170. A successful response carries a URL that is encoded into a 400×400 QR bitmap and
 * shown with the inviter's name in a bottom dialog. The dialog offers four share targets plus a
 * save option, and each one captures the dialog's share card as a bitmap. The dialog is held in a
 * field so that onDestroy can dismiss it.
 */
package com.zk.wangxiao.points;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yzq.zxinglibrary.encode.CodeCreator;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.points.adapter.InvatePointsNodeAdapter;
import com.zk.wangxiao.points.bean.PointsInviteBean;
import com.zk.wangxiao.points.bean.PointsInviteNodeBean;
import com.zk.wangxiao.points.bean.PointsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */
public class PointsInviteActivity extends BaseActivity<NetPresenter, PointsModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.people_num_tv)
    TextView peopleNumTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bg_iv)
    ImageView bgIv;

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.rule_ll)
    LinearLayout ruleLl;

    /**
     * Filled from the "cur" and "total" extras and default to 0 when those are absent.
     */
    private int totalSize, curSize;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }


    /**
     * The extra keys "name", "cur" and "total" must match the ones initData reads.
     */
    public static void actionStart(Context context, String re_name, int curSize, int totalSize) {
        Intent intent = new Intent(context, PointsInviteActivity.class);
        intent.putExtra("name", re_name);
        intent.putExtra("cur", curSize);
        intent.putExtra("total", totalSize);
        context.startActivity(intent);
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Printed on the share card. It stays null when no "name" extra was passed.
     */
    private String re_name;
    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleRl);
        // Five columns fit the five milestone nodes built in initProgressData into one row.
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            re_name = getIntent().getStringExtra("name");
            curSize = getIntent().getIntExtra("cur",0);
            totalSize = getIntent().getIntExtra("total",0);
        }
        // For example, cur 3 and total 20 display as "3/20".
        peopleNumTv.setText(curSize+"/"+totalSize);
        initProgressData();
    }

    private void initProgressData() {
        List<PointsInviteNodeBean> list = new ArrayList<>();

        // Thresholds are 1, 3, 5, 10 and 20 invites. The first flag is true once a node's
        // threshold is reached, and the second is true while the count is still below the next
        // threshold; the last node always passes true. Traced with curSize 4, node 1 is (true,
        // false), node 2 is (true, true) and nodes 3 to 5 are (false, true). So the latest reached
        // node is the only one with both flags true.
        list.add(new PointsInviteNodeBean(curSize>0,curSize < 3,1));
        list.add(new PointsInviteNodeBean(curSize>2,curSize < 5,2));
        list.add(new PointsInviteNodeBean(curSize>4,curSize < 10,3));
        list.add(new PointsInviteNodeBean(curSize>9,curSize < 20,4));
        list.add(new PointsInviteNodeBean(curSize>19,true,5));

        InvatePointsNodeAdapter invatePointsNodeAdapter = new InvatePointsNodeAdapter(this);
        rv.setAdapter(invatePointsNodeAdapter);
        invatePointsNodeAdapter.setNewInstance(list);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only request 170 is handled. The code is compared as the string "200", and any other
        // code shows the server's message as a long toast.
        if (whichApi == 170) {
            PointsInviteBean bean = (PointsInviteBean) t[0];
            if (bean.getCode().equals("200")) {
                // The null last argument means no logo bitmap is drawn over the QR code.
                Bitmap bitmap = CodeCreator.createQRCode(bean.getData().getUrl(), 400, 400, null);
                showShareDialog(bitmap);
            } else {
                showLongToast(bean.getMsg());
            }
        }
    }
    /**
     * Replaced on every successful 170 response, so only the most recent dialog is dismissed in
     * onDestroy.
     */
    private Dialog dialog;
    private void showShareDialog(Bitmap codeUrl) {
        View localView = LayoutInflater.from(this).inflate(R.layout.dialog_share_points_invite, null);
        dialog = new AlertDialog.Builder(this, R.style.MyDialogStyle).setView(localView)
                .setCancelable(true).create();
        // The window is adjusted only after show(). It is pinned to the bottom with zero decor
        // padding, and the match-parent width set in lp takes effect once setAttributes runs
        // below.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.dialogBottomAnim);  //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        RelativeLayout share_rl = localView.findViewById(R.id.share_rl);
        TextView name_tv = localView.findViewById(R.id.name_tv);
        ImageView code_iv = localView.findViewById(R.id.code_iv);

        name_tv.setText(re_name);
        // If no bitmap is given, the image keeps whatever the layout defines.
        if (codeUrl != null) code_iv.setImageBitmap(codeUrl);

        dialogWindow.setAttributes(lp);

        // One listener serves all five buttons. The save button (dl_ll) first writes a snapshot of
        // share_rl to the gallery, then every button, dl_ll included, passes its own id and a
        // fresh snapshot to showShareImage before the dialog closes.
        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.dl_ll){
                CommonUtils.getInstance().saveImageToGallery(this, AppUtils.createViewBitmap(share_rl));
            }
            CommonUtils.getInstance().showShareImage(PointsInviteActivity.this,v.getId(), "示例学堂", "示例学堂",  AppUtils.createViewBitmap(share_rl), -1);
            dialog.dismiss();
        };
        localView.findViewById(R.id.wechat_ll).setOnClickListener(listener);
        localView.findViewById(R.id.pyq_ll).setOnClickListener(listener);
        localView.findViewById(R.id.qq_ll).setOnClickListener(listener);
        localView.findViewById(R.id.qzone_ll).setOnClickListener(listener);
        localView.findViewById(R.id.dl_ll).setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_invite;
    }

    @OnClick({R.id.tt_back_iv,R.id.rule_ll,R.id.iv3,R.id.tt_right_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.iv3:
            // Both icons request the invite data (170, argument 14). Each tap sends a new request
            // and, on success, opens a new dialog.
            case R.id.tt_right_iv:

                mPresenter.getData(170, 14);
                break;
            case R.id.rule_ll:
                ActivityUtils.jumpToActivity(this,PointInviteRuleActivity.class,null);
                break;
        }
    }
}
