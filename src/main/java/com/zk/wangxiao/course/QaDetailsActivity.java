/*
 * Shows one question with its pictures and answers, and lets the user post a follow-up reply with
 * pictures or close the conversation. Loading starts in initData with request 53 for the question
 * ID. onResponse fills the header, picture grid and answer list and decides whether the reply area
 * is shown. A reply goes either straight to request 44, or first through request 21 for upload
 * settings, an upload of the picked images and then request 44 with the returned addresses.
 * imgList is shared by the picker, the upload grid and the submit path, starting with a single
 * empty entry that picked paths are inserted in front of.
 */
package com.zk.wangxiao.course;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.course.adapter.CourseQaDetailsAdapter;
import com.zk.wangxiao.course.adapter.QaImageAdapter;
import com.zk.wangxiao.course.bean.QaDetailsBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.FeedbackActivity;
import com.zk.wangxiao.my.adapter.UpImageAdapter;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.view.DialogUtils;
import com.zk.wangxiao.view.ShowBigImageActivity;

import java.util.ArrayList;
import java.util.List;

public class QaDetailsActivity extends BaseActivity<NetPresenter,CourseModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.q_rv)
    RecyclerView qRv;
    @BindView(R.id.q_tv)
    TextView qTv;
    @BindView(R.id.q_name_tv)
    TextView qNameTv;
    @BindView(R.id.q_time_tv)
    TextView qTimeTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.zw_ll)
    LinearLayout zw_ll;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.check_rv)
    RecyclerView check_rv;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.close_this_tv)
    TextView closeThisTv;
    @BindView(R.id.close_tips_tv)
    TextView closeTipsTv;
    private QaImageAdapter qaImageAdapter;
    private CourseQaDetailsAdapter adapter;
    private UpImageAdapter upImageAdapter;
    /**
     * Local paths of picked images plus the empty entry added in initData and clearSubView; its
     * size minus one is the count that must finish uploading before submit.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Addresses returned by successful uploads, joined into the picture argument of request 44;
     * stays empty when no image was picked.
     */
    List<String> imgListOss = new ArrayList<>();
    private String re_kId;
    /**
     * Question ID from the intent, used for loading, the follow-up screen, closing and as the
     * target of submitted replies.
     */
    private String re_qId;
    /**
     * Overwritten in initData by the intent extra, which is null when the two-argument actionStart
     * was used, and that value is passed on to request 44.
     */
    private String re_studentId = "";
    /**
     * Used to size the picker: the number still selectable is this minus the current entries of
     * the upload grid, the empty entry included.
     */
    private int size = 10;
    /**
     * Kept so onPause can dismiss the success dialog.
     */
    private Dialog tipsDialog;
    /**
     * Question type copied from the latest load result and sent back with each reply.
     */
    private String type = "";

    /**
     * Starts the screen without a student ID extra.
     */
    public static void actionStart(Context context, String qId, String kId) {
        Intent intent = new Intent(context, QaDetailsActivity.class);
        intent.putExtra("kId", kId);
        intent.putExtra("qId", qId);
        context.startActivity(intent);
    }

    public static void actionStart(Context context,String qId, String kId, String studentId) {
        Intent intent = new Intent(context, QaDetailsActivity.class);
        intent.putExtra("kId", kId);
        intent.putExtra("qId", qId);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("问题详情");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_kId = getIntent().getStringExtra("kId");
            re_qId = getIntent().getStringExtra("qId");
            re_studentId = getIntent().getStringExtra("studentId");
        }

        //网络请求
        mPresenter.getData(53, re_qId);


        // Pictures attached to the question, three per row; filled in dealView.
        qRv.setLayoutManager(new GridLayoutManager(this, 3));
        qaImageAdapter = new QaImageAdapter(this);
        qRv.setAdapter(qaImageAdapter);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseQaDetailsAdapter(this);
        rv.setAdapter(adapter);
        // Upload grid for the reply; the empty entry added next is its first item.
        check_rv.setLayoutManager(new GridLayoutManager(this, 3));
        upImageAdapter = new UpImageAdapter(this);
        check_rv.setAdapter(upImageAdapter);
        imgList.add("");
        upImageAdapter.setNewInstance(imgList);

    }

    @Override
    protected void initListener() {
        // Answer images open in the full-screen viewer at the tapped position, using a copy of the
        // list.
        adapter.setOnImgClickListener((pos, list) -> {
            ShowBigImageActivity.actionStart(QaDetailsActivity.this, new ArrayList<>(list), pos);
        });
        upImageAdapter.addChildClickViewIds(R.id.remove_iv, R.id.add_pic_tv);
        upImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.add_pic_tv:
                    // Example: two picked images plus the empty entry make 3 items, so the picker
                    // allows 10 - 3 = 7 more.
                    showPermissionsDialog(size - adapter.getData().size());
                    break;
                case R.id.remove_iv:
                    upImageAdapter.removeAt(position);
                    // Re-points imgList at the adapter's data after removal, so later size checks
                    // and uploads see what the grid shows.
                    imgList =(List<String>) adapter.getData();
                    break;
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length out of 200; the toast fires only when the length is
                // exactly 200.
                countTv.setText(editable.length() + "/200");
                if (editable.length() == 200) {
                    showLongToast("请重点描述问题，最多能输入200个字");
                }
            }
        });

    }

    /**
     * One handler for the four IDs wired by ButterKnife; follow_q_ll has no field in this class.
     */
    @OnClick({R.id.tt_back_iv, R.id.submit_btn, R.id.follow_q_ll,R.id.close_this_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.submit_btn:
                // More than one entry means at least one real image besides the empty entry, so
                // upload settings are fetched first; otherwise the reply goes out with an empty
                // picture list.
                if (imgList.size() > 1) {
                    mPresenter.getData(21);
                } else {
                    submit();
                }
                break;
            case R.id.follow_q_ll:
                // Follow-up questions are written in FeedbackActivity with type 3 and the two IDs
                // this screen was started with.
                Intent intent = new Intent(QaDetailsActivity.this, FeedbackActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("id", re_qId);
                intent.putExtra("kid", re_kId);
                startActivity(intent);
                break;
            case R.id.close_this_tv:
                // Request 163 ends the conversation; the screen closes only when the server
                // answers with code 200.
                mPresenter.getData(163, re_qId);
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            // Type and answers are taken only on code 200; any other code leaves the screen
            // unchanged without a message.
            case 53:
                QaDetailsBean bean = (QaDetailsBean) t[0];
                if (bean.getCode().equals("200")) {
                    type =bean.getData().getType();
                    adapter.setNewInstance(bean.getData().getAnswerList());
                    dealView(bean.getData());
                }
                break;
            case 44:
                MainBean b = (MainBean) t[0];
                if (b.getCode().equals("200")) {

                    // Confirming the success dialog reloads the question so the new answer
                    // appears, then resets the reply form.
                    tipsDialog = DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one, "提交成功", new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {

                            mPresenter.getData(53, re_qId);
                            clearSubView();

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    showLongToast("" + b.getMsg());
                }
                break;
            case 21:
                OssBean bean1 = (OssBean) t[0];
                if (bean1.getCode().equals("200")) {
                    // Emptied before each upload round so addresses from an earlier attempt are
                    // not counted.
                    imgListOss.clear();
                    OssUtils.getInstance().init(bean1.getData());
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                                                          @Override
                                                          public void Success(String content) {
                                                              imgListOss.add(content);
                                                              // With 3 picked images imgList holds 4 entries, so
                                                              // submit runs on the third successful upload.
                                                              if (imgListOss.size() == imgList.size() - 1) {
                                                                  submit();
                                                                  LogUtils.getInstance().d("=--4--" + imgListOss.size());
                                                              }
                                                          }

                                                          @Override
                                                          public void Fail() {
                                                              showLongToast("图片上传失败");
                                                          }
                                                      }
                            , imgList);
                } else {
                    showLongToast("" + bean1.getMsg());
                }
                break;
            case 163:
                MainBean b1 = (MainBean) t[0];
                if ("200".equals(b1.getCode())){
                    showLongToast("会话已结束！");
                    finish();
                }else {
                    showLongToast(b1.getMsg());
                }
                break;

        }
    }

    private void dealView(QaDetailsBean.DataDTO qData) {
        // Reply area visibility changes only when myQuestion is 1: state "2" hides the input and
        // shows the closed notice, any other state shows the input.
        if (qData.getMyQuestion() != null && qData.getMyQuestion() ==1) {
            if (!TextUtils.isEmpty(qData.getState()) && "2".equals(qData.getState())){
                zw_ll.setVisibility(View.GONE);
                closeTipsTv.setVisibility(View.VISIBLE);
            }else {
                zw_ll.setVisibility(View.VISIBLE);
                closeTipsTv.setVisibility(View.GONE);
            }
        }
        qTv.setText(qData.getTitle());
        qNameTv.setText("提问者：" + qData.getNickname());
        qTimeTv.setText(qData.getCreateTime());
        // The picture field is turned into a list by AppUtils; the grid and its click handler are
        // set only when that list has entries.
        List<String> list1 = AppUtils.getInstance().splitToList1(qData.getPicture());
        if (list1 != null && list1.size() > 0) {
            qaImageAdapter.setNewInstance(list1);
            qaImageAdapter.setOnItemClickListener( (adapter, view, position) -> {
                ShowBigImageActivity.actionStart(QaDetailsActivity.this, new ArrayList<>(list1), position);
            });
        }
    }

    /**
     * Returns the reply form to its starting state: one empty entry in the grid, no upload
     * addresses and no text.
     */
    private void clearSubView() {
        imgList.clear();
        imgListOss.clear();
        imgList.add("");
        upImageAdapter.setNewInstance(imgList);
        et.setText("");
        upImageAdapter.setNewInstance(imgList);
    }

    /**
     * Only the trimmed text is checked for emptiness; the request carries the untrimmed text with
     * the joined addresses, question ID, question type and student ID.
     */
    private void submit() {
        String content = et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showLongToast("请输入提问内容");
        } else {

            mPresenter.getData(44, AppUtils.getInstance().listToSt(imgListOss), et.getText().toString(), "",re_qId,"",type,re_studentId);
        }
    }


    /**
     * 请求权限
     */
    private void showPermissionsDialog(int i) {
        // The explanation dialog appears only if camera and storage are not both granted;
        // confirming it goes on to the permission request, and if both are granted the request
        // path is taken directly.
        if (!XXPermissions.isGranted(this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
            DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one, "为了实现图片上传功能，需要访问您的相机和存储权限，"
                    + getString(R.string.permissions_tips), new DialogUtils.ConfirmClick() {
                @Override
                public void okClick() {
                    getPermissionsX(i);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            getPermissionsX(i);
        }
    }

    private void getPermissionsX(int i) {

        // selectImage, with the remaining count i, is handed over as the action to run for the
        // camera and storage permissions.
        PermissionUtils.getInstance().getPermissions(this,
                () -> selectImage(i),
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void selectImage(int i) {
        // Image-only gallery picker in portrait, without crop or compression, limited to i
        // selections.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置竖屏显示
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(false)
                .isAndroidQTransform(false)
                .maxSelectNum(i)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Each path goes in at index 0, so the empty entry stays last and
                            // picked images appear in reverse order of the result list.
                            imgList.add(0, media.getRealPath());
                        }
                        upImageAdapter.setList(imgList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onError(int whichApi, String error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_details;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the success dialog whenever the screen is paused.
        DialogUtils.dismissDialog(tipsDialog);
    }
}
