/*
 * Lets the user send feedback (type 1), ask a question (type 2) or add a follow-up (type 3), with
 * text and up to nine images. Types 1 and 2 load their tag list first. On submit with images, the
 * code fetches upload credentials (21), uploads every local path, and posts 36 or 44 only after
 * the last upload reports success. Without images it posts at once. imgList holds local paths plus
 * a trailing placeholder, and imgListOss gathers the uploaded paths. The loading dialog stays up
 * from the submit check until the final response or the first failure.
 */
package com.zk.wangxiao.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.MyFeedTagAdapter;
import com.zk.wangxiao.my.adapter.UpImageAdapter;
import com.zk.wangxiao.my.bean.FeedBackTypeBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * type 1 意见反馈(类型 40，提交 36)；type 2 提问(问题类型 52，"kid"=课程)、type 3 追问("id"=问题)，提交 44。
 * 文字最多 200 字，图片最多 9 张(21 取 OSS 凭证后上传)。
 */
public class FeedbackActivity extends BaseActivity<NetPresenter, MyModel> {
    private TagFlowLayout flowLayout;
    private EditText et;
    private TextView countTv;
    private UpImageAdapter adapter;
    /**
     * initView adds a trailing empty string as the add-picture tile, and selectImage inserts
     * before it, so the real image count is size minus one.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Filled only by upload success callbacks and cleared before each upload run; submit joins it
     * with commas.
     */
    private final List<String> imgListOss = new ArrayList<>();
    /**
     * Parsed from the 40 or 52 response in the same order as the tags, so a selected tag position
     * indexes straight into this list.
     */
    private List<ScreenBean.DataDTO> types = new ArrayList<>();
    private int type;
    /**
     * Read from the intent and turned into empty strings when absent; passed only in the 44
     * submit.
     */
    private String re_id, re_kid;
    private Dialog loading;

    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("type", type);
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
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        // Missing extra falls back to feedback mode.
        type = getIntent().getIntExtra("type", 1);
        re_id = AppUtils.getInstance().nullToEmpty(getIntent().getStringExtra("id"));
        re_kid = AppUtils.getInstance().nullToEmpty(getIntent().getStringExtra("kid"));
        ((TextView) findViewById(R.id.tt_title_tv)).setText(type == 1 ? "意见反馈" : (type == 2 ? "提问" : "追问"));
        flowLayout = findViewById(R.id.flow_layout);
        flowLayout.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        et = findViewById(R.id.et);
        countTv = findViewById(R.id.count_tv);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UpImageAdapter(this);
        rv.setAdapter(adapter);
        // The placeholder must exist before the first setList, or selectImage's insert at size
        // minus one would use index -1.
        imgList.add("");
        adapter.setList(imgList);
        // Created once here and only shown in checkSubmit; every end path of a submit dismisses
        // it.
        loading = DialogUtils.showLoadingDialog(this);
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.submit_tv).setOnClickListener(v -> checkSubmit());
    }

    @Override
    protected void initData() {
        // Type 3 requests no tags, which matches its hidden flow layout.
        if (type == 1) mPresenter.getData(40);
        else if (type == 2) mPresenter.getData(52);
    }

    @Override
    protected void initListener() {
        adapter.addChildClickViewIds(R.id.remove_iv, R.id.add_pic_tv);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.remove_iv) {
                adapter.removeAt(position);
                // Re-point imgList at the adapter's own list so later inserts change the list the
                // adapter shows.
                imgList = adapter.getData();
            } else {
                // The size counts the placeholder. For example, three images plus the placeholder
                // is 4, so 10 - 4 = 6 more may be picked, keeping the total at nine.
                selectImage(10 - adapter.getData().size());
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
                countTv.setText(s.length() + "/200");
            }
        });
    }

    private void selectImage(int size) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(false)
                .isAndroidQTransform(false)
                .maxSelectNum(size)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Inserting at size minus one keeps the placeholder last. For example,
                            // [a, ""] plus b gives [a, b, ""].
                            imgList.add(imgList.size() - 1, media.getRealPath());
                        }
                        adapter.setList(imgList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private String selectedType() {
        // Returns an empty string when no tag is selected or the tags have not loaded, which makes
        // checkSubmit reject types 1 and 2. Only the first selected position is used.
        if (flowLayout.getSelectedList().isEmpty() || types.isEmpty()) return "";
        return types.get(flowLayout.getSelectedList().iterator().next()).getId();
    }

    private void checkSubmit() {
        // Follow-ups skip the type check because they show no tags.
        if (type != 3 && TextUtils.isEmpty(selectedType())) {
            showLongToast(type == 1 ? "请选择反馈类型" : "请选择问题类型");
        } else if (TextUtils.isEmpty(et.getText().toString().trim())) {
            showLongToast("请输入描述内容");
        } else {
            loading.show();
            // More than one entry means at least one real image besides the placeholder.
            if (imgList.size() > 1) mPresenter.getData(21);
            else submit();
        }
    }

    private void submit() {
        String images = AppUtils.getInstance().listToSt(imgListOss, ",");
        String content = et.getText().toString().trim();
        // Feedback sends images, content and type. The question path also passes the course and
        // question ids plus an empty string.
        if (type == 1) mPresenter.getData(36, images, content, selectedType());
        else mPresenter.getData(44, images, content, re_kid, re_id, "", selectedType());
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 40:
            case 52:
                FeedBackTypeBean typeBean = (FeedBackTypeBean) t[0];
                if ("200".equals(typeBean.getCode())) {
                    Gson gson = new Gson();
                    // Round-tripping through Gson turns the untyped data into a typed list of
                    // DataDTO.
                    types = gson.fromJson(gson.toJson(typeBean.getData()), new TypeToken<List<ScreenBean.DataDTO>>() {
                    }.getType());
                    List<String> tags = new ArrayList<>();
                    for (ScreenBean.DataDTO dto : types) tags.add(dto.getName());
                    MyFeedTagAdapter tagAdapter = new MyFeedTagAdapter(tags, this);
                    flowLayout.setAdapter(tagAdapter);
                    // Preselecting the first tag means a user who never taps a tag still passes
                    // the type check.
                    if (!tags.isEmpty()) tagAdapter.setSelectedList(0);
                }
                break;
            case 21:
                OssBean ossBean = (OssBean) t[0];
                if ("200".equals(ossBean.getCode())) {
                    // Clearing here makes the count check in Success start from zero on each
                    // retry.
                    imgListOss.clear();
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String filePath) {
                            imgListOss.add(filePath);
                            // Submits exactly once, when the success count reaches the image
                            // count. For example, with three images, the third success triggers
                            // submit.
                            if (imgListOss.size() == imgList.size() - 1) submit();
                        }

                        @Override
                        public void Fail() {
                            // The user can tap submit again, which restarts from a fresh
                            // credential request.
                            loading.dismiss();
                            showLongToast("图片上传失败，请重试");
                        }
                    }, imgList);
                } else {
                    loading.dismiss();
                    showLongToast(ossBean.getMsg());
                }
                break;
            case 36:
            case 44:
                loading.dismiss();
                MainBean bean = (MainBean) t[0];
                if ("200".equals(bean.getCode())) {
                    showLongToast(whichApi == 36 ? "提交成功，感谢您的反馈" : "提交成功");
                    finish();
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Any failed api, including the tag loads, dismisses the dialog and shows the message.
        loading.dismiss();
        showLongToast(errorMsg);
    }
}
