/*
 * Builds and sends a question. Loading fetches the question types (52) and the subjects of the
 * project (28), each shown as a tag row; the project comes from the launch extras or, when none
 * was given, from the stored classify id and name. Submitting requires content and a subject. When
 * images were picked, request 21 returns upload settings, every image is uploaded, and the
 * question is sent with 44 once the last upload succeeds; without images 44 goes at once. imgList,
 * shared by the image grid and the upload step, ends with an empty add slot.
 */
package com.zk.wangxiao.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.MyFeedTagAdapter;
import com.zk.wangxiao.my.adapter.UpImageAdapter;
import com.zk.wangxiao.my.bean.FeedBackTypeBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 提问：问题类型(52)、科目(28)、内容与图片(21 上传)，提交(44)。
 */
public class QaSubmitActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.type_ft)
    TagFlowLayout typeFt;
    @BindView(R.id.subject_ft)
    TagFlowLayout subjectFt;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    private UpImageAdapter upImageAdapter;
    /** 已选图片路径，末尾一个 "" 为添加位 */
    private List<String> imgList = new ArrayList<>();
    /**
     * Remote results of uploads, in the order they succeed; listToSt joins them for 44.
     */
    private List<String> imgListOss = new ArrayList<>();
    /**
     * Parallel to the tags shown in subjectFt and typeFt, so a selected tag position indexes
     * straight into the list.
     */
    private List<ScreenBean.DataDTO> subjects = new ArrayList<>();
    private List<ScreenBean.DataDTO> types = new ArrayList<>();
    /**
     * Launch extras; projectId and projectName are replaced by the stored classification when
     * projectId is empty.
     */
    private String re_projectId;
    private String re_projectName;
    private String re_subjectId;
    /**
     * Passed unchanged as the kid argument of 44; null when opened through the no-argument
     * actionStart.
     */
    private String re_kid;
    /**
     * Cap on imgList counting the add slot, so at most 9 images.
     */
    private int size = 10;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, QaSubmitActivity.class));
    }

    public static void actionStart(Context context, String projectId, String projectName, String subjectId, String id) {
        Intent intent = new Intent(context, QaSubmitActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("kid", id);
        context.startActivity(intent);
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
    protected int getLayoutId() {
        return R.layout.activity_qa_submit;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("我要提问");
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        upImageAdapter = new UpImageAdapter(this);
        rv.setAdapter(upImageAdapter);
        // The empty entry is the add slot; picked paths go in front of it.
        imgList.add("");
        upImageAdapter.setNewInstance(imgList);
    }

    @Override
    protected void initData() {
        re_projectId = getIntent().getStringExtra("projectId");
        re_projectName = getIntent().getStringExtra("projectName");
        re_subjectId = getIntent().getStringExtra("subjectId");
        re_kid = getIntent().getStringExtra("kid");
        if (TextUtils.isEmpty(re_projectId)) {
            // Both are replaced together, so the name shown matches the id used for 28.
            re_projectId = MMKVUtils.getInstance().getString("classify_id");
            re_projectName = MMKVUtils.getInstance().getString("classify_name");
        }
        projectTv.setText(re_projectName);
        mPresenter.getData(52);
        // Subjects depend on the project, question types do not.
        mPresenter.getData(28, re_projectId);
    }

    @Override
    protected void initListener() {
        upImageAdapter.addChildClickViewIds(R.id.remove_iv, R.id.add_pic_tv);
        upImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.add_pic_tv) {
                // Limits the picker to the free slots: with 2 images imgList holds 3 entries, so
                // 10 - 3 = 7 more may be chosen.
                showPermissionsDialog(size - imgList.size());
            } else {
                upImageAdapter.removeAt(position);
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 200, e.g. 37/200.
                countTv.setText(s.length() + "/200");
            }
        });
    }

    @OnClick({R.id.tt_back_iv, R.id.submit_tv})
    public void onClick(View view) {
        // Checks run in order: empty content, then no subject; a type is not required. More than
        // one entry in imgList means at least one image besides the add slot, so the images are
        // uploaded first.
        if (view.getId() == R.id.tt_back_iv) {
            finish();
        } else if (TextUtils.isEmpty(et.getText().toString().trim())) {
            showLongToast("请输入提问内容");
        } else if (TextUtils.isEmpty(selected(subjectFt, subjects))) {
            showLongToast("请选择科目");
        } else if (imgList.size() > 1) {
            mPresenter.getData(21);
        } else {
            submit();
        }
    }

    private void submit() {
        // Sends the joined image urls, the trimmed content, kid, an empty string, then the
        // selected subject id and type id.
        mPresenter.getData(44, AppUtils.getInstance().listToSt(imgListOss), et.getText().toString().trim(), re_kid, "",
                selected(subjectFt, subjects), selected(typeFt, types));
    }

    /** 选中标签对应的 id，未选为 "" */
    private String selected(TagFlowLayout ft, List<ScreenBean.DataDTO> list) {
        // Returns on the first selected index, so only one selection counts; with none selected
        // the result is "".
        for (Integer i : ft.getSelectedList()) {
            return list.get(i).getId();
        }
        return "";
    }

    /**
     * Builds a new adapter from the names, replacing any earlier one, and returns it so the caller
     * can preselect.
     */
    private MyFeedTagAdapter showTags(TagFlowLayout ft, List<ScreenBean.DataDTO> list) {
        List<String> tags = new ArrayList<>();
        for (ScreenBean.DataDTO dto : list) {
            tags.add(dto.getName());
        }
        MyFeedTagAdapter tagAdapter = new MyFeedTagAdapter(tags, this);
        ft.setAdapter(tagAdapter);
        return tagAdapter;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 52:
                FeedBackTypeBean typeBean = (FeedBackTypeBean) t[0];
                if ("200".equals(typeBean.getCode()) && typeBean.getData() != null) {
                    Gson gson = new Gson();
                    // A Gson round trip copies matching fields from the type bean into ScreenBean
                    // items, so both tag rows share one item type and selected() works for both.
                    types = gson.fromJson(gson.toJson(typeBean.getData()), new TypeToken<List<ScreenBean.DataDTO>>() {
                    }.getType());
                    if (!types.isEmpty()) {
                        // The first type is preselected, so a type id is sent unless the user
                        // deselects it.
                        showTags(typeFt, types).setSelectedList(0);
                    }
                }
                break;
            case 28:
                ScreenBean screenBean = (ScreenBean) t[0];
                if ("200".equals(screenBean.getCode()) && screenBean.getData() != null) {
                    subjects = screenBean.getData();
                    MyFeedTagAdapter tagAdapter = showTags(subjectFt, subjects);
                    for (int i = 0; i < subjects.size(); i++) {
                        // Preselects the subject passed in; with no subjectId nothing matches and
                        // the user must choose.
                        if (subjects.get(i).getId().equals(re_subjectId)) {
                            tagAdapter.setSelectedList(i);
                        }
                    }
                }
                break;
            case 21:
                OssBean ossBean = (OssBean) t[0];
                if ("200".equals(ossBean.getCode())) {
                    // Cleared on each attempt, so the count starts from zero when the user submits
                    // again.
                    imgListOss.clear();
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String content) {
                            imgListOss.add(content);
                            // Success fires once per uploaded image; submit runs when the count
                            // reaches the number of images, which is the list size minus the add
                            // slot. Example: 3 images make imgList size 4, so submit runs on the
                            // third success.
                            if (imgListOss.size() == imgList.size() - 1) {
                                submit();
                            }
                        }

                        @Override
                        public void Fail() {
                            // Nothing is added to the count, so this attempt never reaches 44.
                            showLongToast("图片上传失败");
                        }
                    }, imgList);
                } else {
                    showLongToast("图片上传失败");
                }
                break;
            case 44:
                MainBean mainBean = (MainBean) t[0];
                if ("200".equals(mainBean.getCode())) {
                    showLongToast("提交成功");
                    finish();
                } else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // failing.
                    showLongToast("" + mainBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String error) {
        showLongToast(error);
    }

    private void showPermissionsDialog(int i) {
        // If either permission is missing, an explanation dialog comes first and only its OK goes
        // on; cancel does nothing.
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
        // selectImage is passed as the callback for the permission request, carrying the free-slot
        // count.
        PermissionUtils.getInstance().getPermissions(this, () -> selectImage(i),
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void selectImage(int i) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(false)
                .isAndroidQTransform(false)
                .maxSelectNum(i)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Each path goes in at size - 1, just before the add slot, which stays
                            // last; picks keep the order they were chosen in.
                            imgList.add(imgList.size() - 1, media.getRealPath());
                        }
                        upImageAdapter.setList(imgList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
