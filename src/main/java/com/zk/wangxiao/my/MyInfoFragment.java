/*
 * Drives the profile tab: it shows the avatar, nickname, masked phone number, new-user badge and
 * unread-message badge, plus a three-section option list and shortcut buttons that open other
 * screens. Every onResume reloads the stored avatar and, when logged in, sends presenter requests
 * 15 (user info) and 109 (unread count), whose results come back through onResponse under the same
 * numbers. Changing the avatar chains a permission check, the image picker, request 21 for upload
 * credentials, the upload, and request 16 to save the new icon URL, which is then written to the
 * local database. Scanning uses a result launcher registered in onAttach, and the host is told
 * about study jumps and the red dot through JumpListener.
 */
package com.zk.wangxiao.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.ChangeHostActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.home.GetNewGiftActivity;
import com.zk.wangxiao.home.bean.JumpNewGiftBean;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.MsgNoReadBean;
import com.zk.wangxiao.my.adapter.MyMineAdapter;
import com.zk.wangxiao.my.bean.InfoOptionBean;
import com.zk.wangxiao.my.bean.MyBzrBean;
import com.zk.wangxiao.my.bean.MyListEntity;
import com.zk.wangxiao.my.bean.MyXGSCodeBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.bean.ScanCodeBean;
import com.zk.wangxiao.my.bean.UserInfoBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.points.PointsMallActivity;
import com.zk.wangxiao.study.LocalNewElDataActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter is inherited as mPresenter and is called with integer request codes; successes
 * return to onResponse and failures to onError with the same code, so each code here must match
 * the one handled below.
 */
public class MyInfoFragment extends BaseFragment<NetPresenter, MyModel> {
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.more_rl)
    RelativeLayout moreRl;
    @BindView(R.id.one_iv)
    ImageView oneIv;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_iv)
    ImageView twoIv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.three_iv)
    ImageView threeIv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.four_iv)
    ImageView fourIv;
    @BindView(R.id.four_tv)
    TextView fourTv;
    @BindView(R.id.five_iv)
    ImageView fiveIv;
    @BindView(R.id.five_tv)
    TextView fiveTv;
    @BindView(R.id.my_new_iv)
    ImageView myNewIv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tv_badge_num)
    TextView tv_badge_num;
    @BindView(R.id.ts_phone_tv)
    TextView tsPhoneTv;

    private Dialog newShareDialog;
    private String normalPicUrl = "";
    /**
     * Icon URL read from the local user record on each resume; case 16 rewrites that record, so a
     * saved avatar shows up here on the next resume.
     */
    private String dbPicUrl = "";
    /**
     * Local file path of the picked image, set in setHead just before request 21 and read by case
     * 21 as the upload source, so it must be assigned before that request is sent.
     */
    private String imagePath = "";
    /**
     * URL returned by a successful upload; it is sent as the icon parameter of request 16 and then
     * stored locally and shown when that request succeeds.
     */
    private String imagePathOss = "";

    private MyMineAdapter adapter;
    /**
     * Backing list shared with the adapter: sections 1, 2 and 3 in that order, so index 2 is
     * always section 3, which case 15 may swap for its other variant.
     */
    private List<MyListEntity> myListEntities = new ArrayList<>();
    /**
     * Stays null until request 15 succeeds; the badge click and the share dialog check it before
     * use.
     */
    private UserInfoBean.DataDTO userInfoData;
    /**
     * Registered in onAttach because the Activity Result API requires registration before the
     * fragment is started; getPermissionsX launches the scanner through it.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Optional host callback; every use checks it for null, so the fragment works without one.
     */
    private JumpListener jumpListener;

    public void setJumpListener(JumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only RESULT_OK with non-null data is handled; cancelling the scanner does nothing. The
        // decoded text in "codedContent" is parsed as JSON into ScanCodeBean.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // A missing extra gives null, and Gson returns null for null input, so that
                    // case falls through to the toast below.
                    String str = result.getData().getStringExtra("codedContent");
                    LogUtils.getInstance().d("result---" + str);
                    Gson gson = new Gson();
                    try {
                        ScanCodeBean scanCodeBean = gson.fromJson(str, ScanCodeBean.class);
                        // Both fields must be non-empty; type "1" opens the enter screen and any
                        // other type opens the login screen, e.g. {"type":"1","content":"x"} goes
                        // to ScanEnterActivity and {"type":"2","content":"x"} to
                        // ScanLoginActivity.
                        if (scanCodeBean != null && !TextUtils.isEmpty(scanCodeBean.getType()) && !TextUtils.isEmpty(scanCodeBean.getContent())) {
                            if ("1".equals(scanCodeBean.getType())) {
                                //进场
                                ScanEnterActivity.actionStart(getContext(), scanCodeBean.getType(), scanCodeBean.getContent());
                            } else {
                                //登录
                                ScanLoginActivity.actionStart(getContext(), scanCodeBean.getType(), scanCodeBean.getContent());
                            }
                        } else {
                            // Parsed but incomplete codes get the same message as text that is not
                            // JSON, shown in the catch below.
                            showLongToast("无法识别该二维码，请重新扫码");
                        }
                    } catch (JsonSyntaxException e) {
                        //非本app二维码
                        LogUtils.getInstance().e(e.toString());
                        showLongToast("无法识别该二维码，请重新扫码");
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        fab.setVisibility(View.GONE);
        // Pads the top bar by the status bar height so the header is not drawn under it.
        StatusBarUtils.setPaddingSmart(getContext(), topRl);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every section starts as variant 0; only section 3 (index 2) is later replaced with
        // variant 1, so keep this insertion order.
        myListEntities.add(new MyListEntity(1, new InfoOptionBean().getInfoOptions(1, 0)));
        myListEntities.add(new MyListEntity(2, new InfoOptionBean().getInfoOptions(2, 0)));
        myListEntities.add(new MyListEntity(3, new InfoOptionBean().getInfoOptions(3, 0)));
        adapter = new MyMineAdapter(myListEntities, getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // The item passed back is cast to InfoOptionBean and its type number selects the
        // destination in jumpTo; an item of another class would fail the cast.
        adapter.setViewClickListener(new MyMineAdapter.OnViewClickListener() {
            @Override
            public <T> void itemClick(int flag, T bean) {
                InfoOptionBean infoOptionBean = (InfoOptionBean) bean;
                jumpTo(infoOptionBean.getType());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes logins, logouts and profile edits made on other screens
        // show when the user returns.
        initInfo();
    }

    private void initInfo() {
        /**
         * 判断是否登录
         */
        dbPicUrl = DBManager.getIcon(getContext());
        // The stored avatar is loaded whether or not the user is logged in, with bg_zw_people as
        // the fallback image.
        GlideEngine.getInstance().loadImage(getContext(), dbPicUrl, R.drawable.bg_zw_people, headIv);
        // When logged out, the header is reset, the badge is hidden and the host's red dot is
        // cleared, and no request is sent; when logged in, requests 15 and 109 are sent, and their
        // replies update the header and badges asynchronously.
        if (!IconJumpUtils.getInstance().isLogin(getContext())) {
            nameTv.setText("未登录");
            accountTv.setText("");
            GlideEngine.getInstance().loadDrawable(getContext(), R.drawable.ic_my_new_1, myNewIv);
            tv_badge_num.setVisibility(View.GONE);
            if (jumpListener != null) {
                jumpListener.upDateRedDot(false);
            }
        } else {
            //获取用户信息
            mPresenter.getData(15);
            //查看消息红点
            mPresenter.getData(109);
        }
    }

    @Override
    public void onResponse(int which, Object[] t) {
        // t[0] holds the parsed reply for the request number; each case casts it to its own bean,
        // and codes not listed here are ignored.
        switch (which) {
            case 109:
                MsgNoReadBean msgNoReadBean = (MsgNoReadBean) t[0];
                // A code other than "200" leaves both the badge and the host's dot as they were.
                if (msgNoReadBean.getCode().equals("200")) {
                    boolean isShowRed = false;
                    // For example, notRead = 3 turns the badge and dot on, while notRead = 0 or
                    // missing data turns them off.
                    if (msgNoReadBean.getData() != null && msgNoReadBean.getData().getNotRead() > 0) {
                        isShowRed = true;
                    }
                    if (jumpListener != null) {
                        jumpListener.upDateRedDot(isShowRed);
                    }
                    tv_badge_num.setVisibility(isShowRed ? View.VISIBLE : View.GONE);
                }
                break;
            case 15:
                UserInfoBean infoBean = (UserInfoBean) t[0];
                if (infoBean.getCode().equals("200")) {
                    userInfoData = infoBean.getData();
                    // When isAfter24 is false for the account's creation time, the new-user badge
                    // is shown with ic_my_new_2; otherwise it is hidden. The badge click below
                    // repeats the same test.
                    if (AppUtils.getInstance().isAfter24(userInfoData.getCreateTime())) {
                        myNewIv.setVisibility(View.GONE);
                    } else {
                        myNewIv.setVisibility(View.VISIBLE);
                        GlideEngine.getInstance().loadDrawable(getContext(), R.drawable.ic_my_new_2, myNewIv);
                    }
                    if (userInfoData.isBackTransaction()) {
                        // Replaces section 3 with its variant 1 at the same position. The size
                        // check protects the fixed index, and the remove-then-add keeps the list
                        // at three entries even on repeated responses.
                        if (myListEntities.size() > 2) {
                            myListEntities.remove(2);
                            myListEntities.add(new MyListEntity(3, new InfoOptionBean().getInfoOptions(3, 1)));
                            adapter.notifyDataSetChanged();
                        }
                    }
                    nameTv.setText(userInfoData.getNickName());
                    // The label is prefixed and the phone number goes through setHideTelNumber
                    // before display.
                    accountTv.setText("账号：" + AppUtils.getInstance().setHideTelNumber(userInfoData.getPhone()));
                }
                break;
            case 111:
                MyBzrBean bzrBean = (MyBzrBean) t[0];
                // Opens the mini-program in mode 1 only when a head-teacher record with a
                // non-empty WeChat code image exists; otherwise it shows the same toast onError
                // uses.
                if ("200".equals(bzrBean.getCode()) && bzrBean.getData() != null && !TextUtils.isEmpty(bzrBean.getData().getWeixinCodeImage())) {
                    CommonUtils.getInstance().openWxXcx(getContext(), 1, "");
                } else {
                    showLongToast("暂未分配班主任");
                }
                break;
            case 193:
                MyXGSCodeBean codeBean = (MyXGSCodeBean) t[0];
                // Reply to request 193 from option 13; a non-empty list opens the mini-program in
                // mode 2.
                if ("200".equals(codeBean.getCode()) && codeBean.getData() != null && codeBean.getData().size() > 0) {
                    CommonUtils.getInstance().openWxXcx(getContext(), 2, "");
                } else {
                    showLongToast("暂未分配学管师");
                }
                break;
            case 16:
                MainBean mainBean = (MainBean) t[0];
                if (mainBean.getCode().equals("200")) {
                    // Writing the uploaded URL into the stored user record keeps DBManager.getIcon
                    // in step, so the next initInfo loads the new avatar.
                    UserInfoEntity infoEntity = DBManager.getUser(getContext());
                    infoEntity.setIcon(imagePathOss);
                    DBManager.updateUserInfo(getContext(), infoEntity);
                    GlideEngine.getInstance().loadImage(getContext(), imagePathOss, R.drawable.bg_zw_people, headIv);
                    showLongToast("保存成功");
                } else {
                    showLongToast(mainBean.getMsg());
                }
                break;
            case 21:
                LogUtils.getInstance().d("---" + imagePath);
                OssBean ossBean = (OssBean) t[0];
                if (ossBean.getCode().equals("200")) {
                    // Credentials from the reply must initialise OssUtils before upload. The
                    // object name is milliseconds, a slash and a random 0–999999 integer, e.g.
                    // 1234567890123/48213.jpg. A code other than "200" ends the chain silently.
                    OssUtils.getInstance().init(ossBean.getData());
                    // Upload chain: request 21 returns storage credentials, the upload stores the
                    // picked file, Success calls saveInfo (request 16), and case 16 writes the
                    // icon locally. Fail shows a toast, and the avatar and local icon stay
                    // unchanged.
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String url) {
                            // The URL is stored first because saveInfo reads the field rather than
                            // taking a parameter.
                            imagePathOss = url;
                            saveInfo();
                        }

                        @Override
                        public void Fail() {
                            showLongToast("头像上传失败，请重试");

                        }
                    }, imagePath, System.currentTimeMillis() + "/" + ((int) (Math.random() * 1000000)) + ".jpg");
                }
                break;
        }
    }

    @Override
    public void onError(int which, String error) {
        // Only 111 and 193 report failures, with the same text as their empty-data replies; failed
        // requests 15, 109, 16 and 21 show nothing.
        switch (which) {
            case 111:
                showLongToast("暂未分配班主任");
                break;
            case 193:
                showLongToast("暂未分配学管师");
                break;
        }
    }

    /**
     * Maps an option type to its destination. The login check runs first, and a true result from
     * checkLoginAndJump stops here; type numbers not listed below do nothing.
     */
    private void jumpTo(int which) {
        // 客服(5)和帮助中心(7)无需登录
        if (which != 5 && which != 7 && IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
            return;
        }
        switch (which) {
            case 0:
                //个人信息
                ActivityUtils.jumpToActivity(getContext(), PersonalInfoActivity.class, null);
                break;
            case 1:
                ActivityUtils.jumpToActivity(getContext(), DlVideoCenterActivity.class, null);
                break;
            case 2:
                //跳转学习
                if (jumpListener != null) {
                    // Switching to study is left to the host; with no listener set, this option
                    // does nothing.
                    jumpListener.jumpStudy();
                }
                break;
            case 3:
                //我的地址
                ActivityUtils.jumpToActivity(getContext(), MyAddressActivity.class, null);
                break;
            case 4:
                //票据
                ActivityUtils.jumpToActivity(getContext(), InvoiceAndReceiptActivity.class, null);
                break;
            case 5:
                // Customer service is one of the two options that skip the login check above.
                CommonUtils.getInstance().showBaiduKeFu(getContext());
                break;
            case 6:
                //意见反馈 type==1
                FeedbackActivity.actionStart(getContext(), 1);
                break;
            case 7:
                //帮助中心
                ActivityUtils.jumpToActivity(getContext(), HelpCenterActivity.class, null);
                break;
            case 8:
                //我的班主任
                ActivityUtils.jumpToActivity(getContext(), MyBzrActivity.class, null);
                break;
            case 9:
                //我的关注
                MyFollowActivity.actionStart(getContext(), 1);
                break;
            case 10:
                //我的下载
                LocalNewElDataActivity.actionStart(getContext(), "");
                break;
            case 11:
                //小程序端-->我的优惠券
                CommonUtils.getInstance().openWxXcx(getContext(), 0, "");
                break;
            case 12:
                //我的直播预约
                ActivityUtils.jumpToActivity(getContext(), MyLiveSubscribeActivity.class, null);
                break;
            // Request 193 is sent when the item is tapped (on the line that follows), and the
            // choice to open the mini-program or show a toast is made in onResponse or onError.
            case 13:
                //我的学管师
                mPresenter.getData(193);
                break;
            case 14:
                //我的售后
                ActivityUtils.jumpToActivity(getContext(), MyAfterSalesActivity.class, null);
                break;
            case 15:
                //我的直播优惠券
                CommonUtils.getInstance().openWxXcx(getContext(), 3, "");
                break;
            // Does nothing until request 15 has filled userInfoData.
            case 16:
                //每日宣传
                showNewShareDialog();
                break;
        }
    }

    @OnClick({R.id.scan_iv, R.id.setting_iv, R.id.head_iv, R.id.more_rl, R.id.msg_iv, R.id.my_new_iv,
            R.id.fab, R.id.four_tv, R.id.one_tv, R.id.three_tv, R.id.five_tv, R.id.ts_phone_tv, R.id.two_tv})
    public void onClick(View view) {
        // Scan, avatar, profile, badge and the order and coupon shortcuts check login first;
        // settings, messages, points mall, the phone number and the floating button do not.
        switch (view.getId()) {
            case R.id.scan_iv:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                getPermissions();
                break;
            case R.id.setting_iv:
                ActivityUtils.jumpToActivity(getContext(), SettingsActivity.class, null);
                break;
            case R.id.head_iv:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                showPermissionsDialog();
                break;
            case R.id.more_rl:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                ActivityUtils.jumpToActivity(getContext(), PersonalInfoActivity.class, null);
                break;
            case R.id.msg_iv:
                ActivityUtils.jumpToActivity(getContext(), MsgCenterActivity.class, null);
                break;
            case R.id.my_new_iv:
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                if (userInfoData != null) {
                    // The gift screen opens only while the new-user badge condition from case 15
                    // still holds, and only after user info has arrived.
                    if (!AppUtils.getInstance().isAfter24(userInfoData.getCreateTime())) {
                        GetNewGiftActivity.actionStart(getContext(), 3, new JumpNewGiftBean(userInfoData.getCreateTime(), userInfoData.getRegisterReceive(), userInfoData.getIsGiftClass()));
                    }
                }
                break;
            case R.id.four_tv:
                //优惠券
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                MyCouponActivity.actionStart(getContext(), 0);
                break;
            case R.id.five_tv:
                //售后订单
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                MyOrderActivity.actionStart(getContext(), 2);
                break;
            case R.id.two_tv:
                //积分商城
                ActivityUtils.jumpToActivity(getContext(), PointsMallActivity.class, null);
                break;
            case R.id.three_tv:
                //在途订单
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                MyOrderActivity.actionStart(getContext(), 1);
                break;
            case R.id.one_tv:
                //全部订单
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                MyOrderActivity.actionStart(getContext(), 0);
                break;
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            case R.id.ts_phone_tv:
                Intent intent = new Intent();
                //系统默认的action，用来打开默认的电话界面
                intent.setAction(Intent.ACTION_DIAL);
                //需要拨打的号码
                intent.setData(Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent);
                break;
            case R.id.fab:
                ActivityUtils.jumpToActivity(getContext(), ChangeHostActivity.class, null);
                break;
        }
    }

    private void showPermissionsDialog() {
        // If either permission is missing, an explanation dialog comes first and only its OK
        // button asks for permissions; cancel does nothing. If both are granted, the picker path
        // starts at once.
        if (!XXPermissions.isGranted(getContext(), "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            String str = "为了实现设置头像功能，需要访问您的相机和存储权限，" + getString(R.string.permissions_tips);
            DialogUtils.showConfirmOneDialog(getActivity(), R.layout.dialog_confirm_one, str, new DialogUtils.ConfirmClick() {
                @Override
                public void okClick() {
                    getPermissionsHead();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            getPermissionsHead();
        }
    }

    private void showNewShareDialog() {
        // The share URL needs the user's id, so nothing is shown before user info has loaded.
        if (userInfoData == null) {
            return;
        }
        newShareDialog = DialogUtils.showShareDialogCancel(getActivity(), R.layout.dialog_share_image_msg_c_b, 1, v -> {
            // The literal text "userId" in the configured share URL is replaced with the real id.
            CommonUtils.getInstance().showShare(getContext(), v, "你学习，我请\"课\"", "好课派送中，快来领取吧！", HostConfig.getInstance().getNormalShareUrl(0).replace("userId", userInfoData.getId()), 0);
        });
    }

    private void getPermissionsHead() {
        // The same two permissions checked in showPermissionsDialog are requested here, and
        // setHead is passed as the callback.
        PermissionUtils.getInstance().getPermissions(getContext(), () -> {
            setHead();
        }, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void setHead() {
        // Single-image gallery, portrait only, crop forced on at a 1:1 ratio with rotation off and
        // no compression; isSingleDirectReturn returns right after the one pick.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)
                .isCompress(false)
                .isAndroidQTransform(false)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The cropped file is preferred when cropping happened, otherwise the real
                        // path; request 21 then fetches upload credentials, and case 21 uploads
                        // this path.
                        imagePath = result.get(0).isCut() ? result.get(0).getCutPath() : result.get(0).getRealPath();
                        LogUtils.getInstance().d(imagePath);
                        mPresenter.getData(21);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void saveInfo() {
        // Only the icon field is sent; case 16 handles the reply.
        Map<String, String> params = new HashMap<>();
        params.put("icon", imagePathOss);
        mPresenter.getData(16, params);
    }

    private void getPermissions() {
        // Scanning needs only the camera, unlike the avatar path, which also needs storage.
        if (!XXPermissions.isGranted(getContext(), "android.permission.CAMERA")) {
            String str = "为了实现扫一扫，需要访问您的相机权限，" + getString(R.string.permissions_tips);
            DialogUtils.showConfirmOneDialog(getActivity(), R.layout.dialog_confirm_one, str, new DialogUtils.ConfirmClick() {
                @Override
                public void okClick() {
                    getPermissionsX();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            getPermissionsX();
        }
    }

    private void getPermissionsX() {
        PermissionUtils.getInstance().getPermissions(getContext(), () -> {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            config.setDecodeBarCode(true);
            config.setShowbottomLayout(false);
            config.setFullScreenScan(false);
            // The scanner reads its settings from the "zxingConfig" extra: beep, vibration and
            // barcode decoding on, bottom bar hidden, and a framed (not full-screen) scan area.
            intent.putExtra("zxingConfig", config);
            if (launcher != null) {
                launcher.launch(intent);
            }
        }, "android.permission.CAMERA");
    }

    /**
     * 权限设置页面返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1025 is checked, and it just logs whether camera permission is now granted;
        // nothing is retried.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(getContext(), "android.permission.CAMERA")) {
                LogUtils.getInstance().d("权限页面成功---");
            } else {
                LogUtils.getInstance().d("权限页面失败---");
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Implemented by the host: jumpStudy is called for option type 2, and upDateRedDot is called
     * with false when logged out and with the unread result from request 109.
     */
    public interface JumpListener {
        void jumpStudy();

        void upDateRedDot(boolean isShow);
    }
}
