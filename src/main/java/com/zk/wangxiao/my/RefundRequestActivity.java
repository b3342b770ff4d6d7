/*
 * Runs one after-sales request for a purchased class: a refund, a class change, a delay or a
 * change of study manager, chosen by the int "type" extra. initData reads the order bean and type,
 * and fills the screen. It then fetches request 182, which supplies the reason options for
 * RefundWhyPop. The user picks a reason, adds a description and up to nine images, and confirms in
 * a dialog. If images exist, request 21 returns an OssBean and OssUtils uploads them; otherwise
 * submit() is called at once. submit() sends the form as request 185, or as 159 for type 4, and
 * onResponse closes this screen on code "200".
 */
package com.zk.wangxiao.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.RefundScoreAdapter;
import com.zk.wangxiao.my.adapter.UpImageAdapter;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.my.view.RefundWhyPop;
import com.zk.wangxiao.questionbank.bean.TypeDTO;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefundRequestActivity extends BaseActivity<NetPresenter, MyModel> {

    //top
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    //商品
    @BindView(R.id.in_top_tv)
    TextView inTopTv;
    @BindView(R.id.in_sku_iv)
    ShapeableImageView inSkuIv;
    @BindView(R.id.in_name_tv)
    TextView inNameTv;
    @BindView(R.id.in_type_tv)
    TextView inTypeTv;
    //原因
    @BindView(R.id.yy_tv)
    TextView yyTv;
    //退回金额
    @BindView(R.id.tj_tv)
    TextView tjTv;
    //描述
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    //确认
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.tj_tips_tv)
    TextView tjTipsTv;
    @BindView(R.id.tj_tv_xing)
    TextView tjTvXing;
    @BindView(R.id.tj_t_tv)
    TextView tjTTv;
    @BindView(R.id.yy_t_tv)
    TextView yyTTv;
    @BindView(R.id.sub_rv)
    RecyclerView sub_rv;
    @BindView(R.id.shxz_tv)
    TextView shxz_tv;


    /**
     * Set only when type is 0 and the order's apply type is "3"; it shows one score row per
     * subject in re_date's list.
     */
    private RefundScoreAdapter scoreAdapter;
    /**
     * Order passed in the "data" extra; submit() and checkScore() read it without their own null
     * check.
     */
    private RefundOrderJumpBean re_date;
    /**
     * Request kind from the "type" extra, defaulting to 0. Type 1, 2 and 3 change the title and
     * the reason list; type 4 sends through request 159 and every other type through 185.
     */
    private int re_type;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }


    private UpImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_requset;
    }

    /**
     * Makes a three-column image grid and seeds imgList with a single "" entry, which keeps the
     * add button as the last cell.
     */
    @Override
    protected void initView() {
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UpImageAdapter(this);
        rv.setAdapter(adapter);
        imgList.add("");
        adapter.setNewInstance(imgList);
    }

    /**
     * Puts no "type" extra, so initData reads the default 0 and treats the request as a refund.
     */
    public static void actionStart(Context context, RefundOrderJumpBean data) {
        Intent intent = new Intent(context, RefundRequestActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, RefundOrderJumpBean data, int type) {
        Intent intent = new Intent(context, RefundRequestActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Type 4 shows the order price as the refund amount. Type 0 replaces it with a gray notice and
     * shows the rules link, plus the subject score list when apply type is "3". The title and the
     * reason-list key passed to request 182 depend only on re_type; types 0, 4 and any other value
     * share the refund branch and its price row.
     */
    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_date = getIntent().getParcelableExtra("data");
            re_type = getIntent().getIntExtra("type", 0);
        }
        if (re_date != null) {
            inTopTv.setVisibility(View.VISIBLE);
            inTopTv.setText("班课信息");
            inTypeTv.setText(re_date.getProductCategory());
            inNameTv.setText(re_date.getProductName());
            GlideEngine.getInstance().loadImage(this, re_date.getIcon(), R.drawable.bg_zw_item, inSkuIv);
            if (re_type == 4) {
                tjTv.setText("￥" + re_date.getPrice());
            } else if (re_type == 0) {
                tjTipsTv.setVisibility(View.GONE);
                tjTvXing.setVisibility(View.GONE);
                shxz_tv.setVisibility(View.VISIBLE);
                tjTv.setTextColor(ContextCompat.getColor(this, R.color.c_99));
                yyTTv.setTextColor(ContextCompat.getColor(this, R.color.c_33));
                tjTTv.setTextColor(ContextCompat.getColor(this, R.color.c_33));
                tjTv.setTextSize(12);
                tjTv.setText("提交退款申请后，系统会自动计算可退款金额，待您确认该金额目签订退款协议后开始进行退费流程。");

                if ("3".equals(re_date.getApplyType())) {
                    score_ll.setVisibility(View.VISIBLE);
                    sub_rv.setLayoutManager(new LinearLayoutManager(this));
                    scoreAdapter = new RefundScoreAdapter(this);
                    sub_rv.setAdapter(scoreAdapter);
                    scoreAdapter.setNewInstance(re_date.getList());
                }

            }
        }
        if (re_type == 1) {
            ttTitleTv.setText("申请班课更换");
            mPresenter.getData(182, "class_replace_reason");
        } else if (re_type == 2) {
            ttTitleTv.setText("申请班课延期");
            mPresenter.getData(182, "class_delay_reason");
        } else if (re_type == 3) {
            ttTitleTv.setText("申请更换学管");
            mPresenter.getData(182, "replace_manager_reason");
        } else {
            ttTitleTv.setText("申请班课退订");
            tuifei_price_rl.setVisibility(View.VISIBLE);
            mPresenter.getData(182, "refund_remarks_study");
        }

        // The pop-up and the loading dialog are made once here and reused on every show.
        whyPop = new RefundWhyPop(this);
        loading = DialogUtils.showLoadingDialog(this);
    }

    /**
     * Uses the adapter made in initView, so initView must have run first. The score listener is
     * attached only if initData has already built scoreAdapter.
     */
    @Override
    protected void initListener() {
        adapter.addChildClickViewIds(R.id.remove_iv, R.id.add_pic_tv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.remove_iv:
                    // Removing through the adapter and then pointing imgList at the adapter's data
                    // keeps both views of the list the same.
                    this.adapter.removeAt(position);
                    imgList = (List<String>) adapter.getData();
                    break;
                case R.id.add_pic_tv:
                    // With permission missing it only shows a toast and still opens the picker.
                    if (!XXPermissions.isGranted(this, "android.permission.CAMERA",
                            "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        showLongToast("需要获取存储、相机权限以选择图片!");
                    }
                    // The adapter's data includes the placeholder, so with size 10 the first pick
                    // allows 10 - 1 = 9 images. After 3 images the data size is 4 and the next
                    // pick allows 6, so the total never goes past 9.
                    selectImage(size - adapter.getData().size());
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
                // Shows the live length against 200. The toast fires only when the length is
                // exactly 200.
                countTv.setText(editable.length() + "/200");
                if (editable.length() == 200) {
                    showLongToast("请重点描述问题，最多能输入200个字");
                }
            }
        });
        if (scoreAdapter != null) {
            // Writes the entered score into each entry of re_date's list whose subjectId matches.
            // submit() and checkScore() later read the scores from there.
            scoreAdapter.setListener((subjectId, score) -> {
                if (re_date != null && !re_date.getList().isEmpty()) {
                    for (int k = 0; k < re_date.getList().size(); k++) {
                        if (re_date.getList().get(k).getSubjectId().equals(subjectId)) {
                            re_date.getList().get(k).setScore(score);
                        }
                    }
                }
            });
        }
    }

    /**
     * Empty until the request 182 response fills it, so the pop-up has no options before then.
     */
    private List<TypeDTO> listType = new ArrayList<>();
    private Dialog loading;

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 21:
                // Any code other than "200" skips the upload and submits with an empty image list.
                // On success imgListOss is cleared first, so a retry starts from nothing.
                OssBean bean = (OssBean) t[0];
                if (bean.getCode().equals("200")) {
                    imgListOss.clear();
                    OssUtils.getInstance().init(bean.getData());
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String filePath) {
                            imgListOss.add(filePath);
                            // imgList also holds the empty placeholder for the add button
                            if (imgListOss.size() == imgList.size() - 1) {
                                submit();
                            }
                        }

                        @Override
                        public void Fail() {
                            // A single failed upload submits at once with only the paths collected
                            // so far.
                            submit();
                        }
                    }, imgList);
                } else {
                    submit();
                }
                break;
            case 182:
                MainBean beanReason = (MainBean) t[0];
                Gson gson = new Gson();
                // Round-trips the untyped data through JSON to get a typed List<TypeDTO>.
                listType = gson.fromJson(gson.toJson(beanReason.getData()), new TypeToken<List<TypeDTO>>() {
                }.getType());
                break;
            case 185:
                MainBean beanParent = (MainBean) t[0];
                // On success it closes Refund2DetailsActivity. It then waits 500 ms before
                // dismissing the loading dialog and finishing.
                if ("200".equals(beanParent.getCode())) {
                    ActivityUtils.getAppManager().finishActivity(Refund2DetailsActivity.class);
                    new Handler().postDelayed(() -> {
                        loading.dismiss();
                        finish();
                    }, 500);
                } else {
                    loading.dismiss();
                    showLongToast(beanParent.getMsg());
                }
                break;
            case 159:
                MainBean beanParentT = (MainBean) t[0];
                if ("200".equals(beanParentT.getCode())) {
                    // Same flow as request 185, but for type 4 it closes RefundProgressActivity
                    // instead.
                    ActivityUtils.getAppManager().finishActivity(RefundProgressActivity.class);
                    new Handler().postDelayed(() -> {
                        loading.dismiss();
                        finish();
                    }, 500);
                } else {
                    loading.dismiss();
                    showLongToast(beanParentT.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String str) {
        if (whichApi == 21) {
            submit();
        } else {
            DialogUtils.dismissDialog(loading);
        }
    }

    /**
     * Cap on grid cells, counting the placeholder.
     */
    private int size = 10;

    List<String> imgList = new ArrayList<>();
    /**
     * Upload results in completion order. submit() joins them with commas as certImage.
     */
    List<String> imgListOss = new ArrayList<>();

    /**
     * Builds one form for every type. For type 0 with apply type "3" it adds the per-subject
     * scores, and it returns without sending anything if checkScore() fails.
     */
    private void submit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("certImage", AppUtils.getInstance().listToSt(imgListOss, ","));
        map.put("describle", et.getText().toString().trim());
        map.put("orderId", re_date.getId());
        map.put("refundMoney", re_date.getPrice());
        map.put("refundremarks", reasonValue);
        map.put("type", re_type);
        if (re_type == 0) {
            if ("3".equals(re_date.getApplyType())) {
                if (!checkScore()) return;
                List<HashMap<String, String>> list = new ArrayList<>();
                for (RefundOrderJumpBean.ListDTO dto : re_date.getList()) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("score", dto.getScore());
                    data.put("subjectId", dto.getSubjectId());
                    data.put("subjectName", dto.getSubjectName());
                    list.add(data);
                }
                if (!list.isEmpty()) {
                    map.put("applyRefundDetailDTOList", list);
                }
            }
            mPresenter.getData(185, map);
        } else if (re_type == 4) {
            mPresenter.getData(159, map);
        } else {
            mPresenter.getData(185, map);
        }
    }

    /**
     * Returns false when there is no order or the subject list is empty. Otherwise it stops at the
     * first subject with an empty score, shows a toast naming that subject, and returns false.
     */
    private boolean checkScore() {
        if (re_date != null && !re_date.getList().isEmpty()) {
            for (RefundOrderJumpBean.ListDTO dto : re_date.getList()) {
                if (TextUtils.isEmpty(dto.getScore())) {
                    showLongToast("请输入" + dto.getSubjectName() + "分数");
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }


    private RefundWhyPop whyPop;
    /**
     * Key of the chosen reason, sent as refundremarks; the empty string means no reason has been
     * chosen yet.
     */
    private String reasonValue = "";

    private void showWhyPop() {
        // Passes the current key so the pop-up can mark it. On pick it stores the key, shows the
        // text in dark color and removes the arrow drawable.
        whyPop.show(yyTv, reasonValue, listType, (integer, text) -> {
            reasonValue = integer;
            yyTv.setText(text);
            yyTv.setTextColor(ContextCompat.getColor(this, R.color.c_33));
            yyTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        });
    }

    private Dialog sureDialog;

    private void showSureDialog() {
        sureDialog = DialogUtils.showConfirmTitleMsgDialog(this, R.layout.dialog_confirm_title_msg,
                "确定要申请吗", "申请后课程无法学习哦", "取消", "确定",
                new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        loading.show();
                        // A size above 1 means at least one real image besides the placeholder, so
                        // credentials are fetched through request 21 before submitting.
                        if (imgList.size() > 1) {
                            mPresenter.getData(21);
                        } else {
                            submit();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        DialogUtils.dismissDialog(sureDialog);
        if (whyPop != null && whyPop.isShowing()) {
            whyPop.dismiss();
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.yy_tv, R.id.dr_sure_bt, R.id.shxz_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.yy_tv:
                AppUtils.getInstance().closeInputMethod(this, yyTv);
                showWhyPop();
                break;
            case R.id.dr_sure_bt:
                // A reason is required. Score checks run here so a missing score is caught before
                // the confirm dialog, and submit() checks again.
                if (TextUtils.isEmpty(reasonValue)) {
                    showLongToast("请选择退款原因！");
                } else {
                    AppUtils.getInstance().closeInputMethod(this, yyTv);
                    if (re_type == 0 && "3".equals(re_date.getApplyType())) {
                        if (!checkScore()) return;
                    }
                    showSureDialog();
                }
                break;
            case R.id.shxz_tv:
                CommonUtils.getInstance().showAgreement(this, "示例学苑售后细则", 5);
                break;
        }
    }

    @BindView(R.id.score_ll)
    LinearLayout score_ll;
    @BindView(R.id.tuifei_price_rl)
    RelativeLayout tuifei_price_rl;

    /**
     * Opens the image gallery for at most size picks, with no crop or compression.
     */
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
                            // Each path is inserted at index 0, so new images come first and the
                            // "" placeholder stays last.
                            imgList.add(0, media.getRealPath());
                        }
                        adapter.setList(imgList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
