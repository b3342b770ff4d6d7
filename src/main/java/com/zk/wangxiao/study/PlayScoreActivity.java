/*
 * Collects a stage evaluation made of four star ratings, a text whose length is counted against
 * 100, and images picked from the gallery. The OK button requires a nonzero overall rating. With
 * images, it first asks request 21 for upload credentials, uploads imgList through OssUtils,
 * gathers the returned URLs in imgListOss and then sends request 213. Without images, it sends 213
 * at once. imgList is seeded with a "" placeholder and new paths go in front of it, which is why
 * image counts subtract one. A "200" reply to 213 shows a toast and finishes with RESULT_OK after
 * 500 ms, and every failure path dismisses the loading dialog.
 */
package com.zk.wangxiao.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.UpImageSizeAdapter;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

//阶段评价
public class PlayScoreActivity extends BaseActivity<NetPresenter, CourseModel> {
    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * Starts the screen directly. The three ids travel as string extras and are read back in
     * initData, where a missing extra becomes null rather than the "" default.
     */
    public static void actionStart(Context mContext, String studentId, String subjectId,String learnPlanPhaseId) {
        Intent intent = new Intent(mContext, PlayScoreActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("learnPlanPhaseId", learnPlanPhaseId);
        mContext.startActivity(intent);
    }

    /**
     * Uses the same extras as actionStart but returns the Intent, so a caller can start it for a
     * result. A successful submit finishes the screen with RESULT_OK.
     */
    public static Intent actionStartIntent(Context mContext, String studentId, String subjectId,String learnPlanPhaseId) {
        Intent intent = new Intent(mContext, PlayScoreActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("learnPlanPhaseId", learnPlanPhaseId);
        return intent;
    }
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.ok_btn)
    ButtonZj okBtn;

    @BindView(R.id.rbar_1)
    MaterialRatingBar rbar1;//整体评价
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rbar_2)
    MaterialRatingBar rbar2;
    @BindView(R.id.rbar_3)
    MaterialRatingBar rbar3;
    @BindView(R.id.rbar_4)
    MaterialRatingBar rbar4;

    private UpImageSizeAdapter adapter;
    /**
     * Holds the local paths of picked images plus the "" placeholder. Both the upload completion
     * check and the picker limit count this placeholder as one entry.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Holds the URLs returned by the upload. It is cleared at the start of each "200" credential
     * reply, and submit joins it into the save request.
     */
    List<String> imgListOss = new ArrayList<>();//图片路径
    private String re_studentId = "";
    private String re_subjectId = "";
    private String re_learnPlanPhaseId = "";
    /**
     * Caps the number of imgList entries, placeholder included, that the picker may fill. On an
     * empty list the picker is offered 10 - 1 = 9 images.
     */
    private int size = 10;//可选择图片的数量

    /**
     * Created once in initData and shown from the OK click. It is dismissed on any error, on the
     * save response, and in onPause.
     */
    private Dialog loadingDialog;

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleView);
        ttTitleTv.setText("阶段评价");

    }

    @Override
    protected void initData() {
        if(getIntent()!=null){
            re_studentId = getIntent().getStringExtra("studentId");
            re_subjectId = getIntent().getStringExtra("subjectId");
            re_learnPlanPhaseId = getIntent().getStringExtra("learnPlanPhaseId");
        }
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UpImageSizeAdapter(this, 9);
        rv.setAdapter(adapter);
        imgList.add("");//添加图片的占位项
        adapter.setNewInstance(imgList);
        // Building the dialog here does not show it. onBindClick shows it only after a request has
        // been sent.
        loadingDialog = DialogUtils.showLoadingDialog(this);

    }

    @Override
    protected void initListener() {
        // Both child views route to one listener, and position is the adapter row that holds the
        // clicked view.
        adapter.addChildClickViewIds(R.id.remove_iv, R.id.add_pic_tv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.remove_iv:
                    //移除某个位置的数据
                    this.adapter.removeAt(position);
                    // Reads the list back from the adapter after the removal, so imgList and the
                    // adapter agree on the row count used by the upload check and the picker
                    // limit.
                    imgList = (List<String>) adapter.getData();
                    break;
                case R.id.add_pic_tv:
                    // Remaining picks are 10 minus the current entries, placeholder included. For
                    // example, 3 images plus the placeholder make 4 entries, which leaves 6.
                    selectImage(size - adapter.getData().size());
                    break;
            }
        });

        et.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //edittext输入框输入字符数量变化监听会获得
                countTv.setText(s.length()+"/100");
                // The label only reports the length. The toast fires when the length is exactly
                // 100.
                if(s.length()==100){
                    showLongToast("请重点描述，最多能输入100个字");
                }

            }
        });
    }


    /**
     * Handles the two steps of a submission: 21 returns upload credentials and 213 is the result
     * of saving the evaluation.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 21://上传图片
                OssBean ossBean = (OssBean) t[0];
                if (ossBean.getCode().equals("200")) {
                    imgListOss.clear();
                    // OssUtils must be initialised with this response's credentials before
                    // uploadList runs. uploadList receives imgList with its "" placeholder still
                    // in it.
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String url) {
                            imgListOss.add(url);
                            // Each uploaded image adds one URL, and submit runs once the URL count
                            // equals the entry count minus the placeholder. For example, 3 images
                            // plus the placeholder make 4 entries, so submit runs after the 3rd
                            // URL.
                            if (imgListOss.size() == (imgList.size() - 1)) {//减去那个添加的数据
                                submit();
                            }
                        }

                        @Override
                        public void Fail() {//有图片上传失败，也直接提交
                            // The save then carries only the URLs collected before the failure.
                            submit();
                        }

                    }, imgList);
                } else {
                    // A non-"200" credential reply skips the upload entirely. imgListOss is not
                    // cleared on this path before saving.
                    submit();
                }
                break;
            case 213://提交
                MainBean mainBean = (MainBean) t[0];
                if ("200".equals(mainBean.getCode())) {
                    DialogUtils.dismissDialog(loadingDialog);
                    showLongToast("提交成功");
                    // The toast appears first. Setting the result and finishing are delayed by 500
                    // ms on a Handler created on the main thread.
                    new Handler().postDelayed(() -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }, 500);

                } else {
                    DialogUtils.dismissDialog(loadingDialog);
                    showLongToast(mainBean.getMsg());
                }
                break;

            default:
                break;
        }
    }

    /**
     * An error on the credential request still saves the evaluation without uploading, while any
     * other error is shown as a toast. The loading dialog is dismissed in every case, even while
     * that fallback save is in flight.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {

            case 21://上传图片
               submit();
                break;
            default:
                showLongToast(errorMsg);
                break;
        }
        DialogUtils.dismissDialog(loadingDialog);
    }
    /**
     * Only the overall rating is required before submitting.
     */
    private boolean submitCheck() {
        return checkAllRatings();
    }
    /**
     * Sends request 213 with the phase id, student id, subject id, trimmed text and joined image
     * URLs, then the four ratings truncated to whole numbers. For example, 3.5 stars is sent as
     * "3".
     */
    private void submit() {
            mPresenter.getData(213,re_learnPlanPhaseId, re_studentId,re_subjectId,et.getText().toString().trim()
           ,AppUtils.getInstance().listToSt(imgListOss),String.valueOf((int)rbar1.getRating()), String.valueOf((int)rbar2.getRating()),
            String.valueOf((int)rbar3.getRating()),String.valueOf((int)rbar4.getRating()));
    }

    private boolean checkTextIn() {

        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            showLongToast("请输入内容");
            return false;
        }
        return true;
    }

    private boolean checkAllRatings() {

        // A rating of 0 means no star is chosen on the overall bar. The other three bars may stay
        // at 0.
        if (rbar1.getRating() == 0) {
            showLongToast("请选择整体评价");
            return false;
        }

        return true;
    }

    private boolean checkTextImage() {
        if (imgList .size() < 2) {
            showLongToast("请选择图片");
            return false;
        }
        return true;
    }

    /**
     * Opens the gallery for images only, capped at the given count, with cropping, compression and
     * the Android Q sandbox copy all turned off.
     */
    private void selectImage(int size) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(false)//是否压缩
                .isAndroidQTransform(false)//是否处理Android Q 拷贝至应用沙盒的操作
                .maxSelectNum(size)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Each result is inserted at index 0, so the placeholder stays last
                            // and a batch ends up reversed. For example, picks A then B give B, A,
                            // "".
                            imgList.add(0, media.getRealPath());
                        }
                        adapter.setList(imgList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
    @OnClick({R.id.tt_back_iv, R.id.ok_btn})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.ok_btn:
                // AppUtils.isCanClick(1000) gates repeated taps before validation and any request.
                if(AppUtils.isCanClick(1000)){
                    if (submitCheck()) {
                        // More than one entry means at least one real image beside the
                        // placeholder, so the upload path through request 21 is taken.
                        if (imgList.size() > 1) {//有图片，要上传图片
                            mPresenter.getData(21);
                        } else {
                            submit();
                        }
                        // The dialog is shown after the request has been issued. A response that
                        // arrives first dismisses it before it appears.
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Dismissing here stops the dialog from staying up over a paused screen. A later response
     * dismisses it again without harm.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DialogUtils.dismissDialog(loadingDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_score;
    }


}
