/*
 * Lets a user evaluate a course's lecturer with four rating bars, feedback tags, a comment and an
 * attached picture, and then sends it all in one request. On start it requests the tag dictionary
 * (request 92) and splits the tags into five buckets by their description value. It shows the
 * bucket matching the first bar's rating and swaps it whenever that rating changes. Submitting
 * first requests upload credentials (21) when a picture is attached, uploads it, and then sends
 * the evaluation (126); a failed upload or credential request still sends it without the picture.
 * imgList keeps an empty placeholder entry at its end, so a size above one means a real picture is
 * attached.
 */
package com.zk.wangxiao.course;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.MyScoreTagAdapter;
import com.zk.wangxiao.my.adapter.UpImageSizeAdapter;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.questionbank.bean.DictAllBean;
import com.zk.wangxiao.questionbank.bean.TypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TeacherScoreActivity extends BaseActivity<NetPresenter,CourseModel> {
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.rbar_1)
    MaterialRatingBar rbar1;
    @BindView(R.id.rbar_2)
    MaterialRatingBar rbar2;
    @BindView(R.id.rbar_3)
    MaterialRatingBar rbar3;
    @BindView(R.id.rbar_4)
    MaterialRatingBar rbar4;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.one_ft)
    TagFlowLayout oneFt;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ok_btn)
    ButtonZj okBtn;
    /**
     * Full tag dictionary from request 92; tagList1 to tagList5 hold its entries whose description
     * is "1" to "5", and entries with any other description go into no bucket.
     */
    List<TypeDTO> tagList;
    List<TypeDTO> tagList1=new ArrayList<>();
    List<TypeDTO> tagList2=new ArrayList<>();
    List<TypeDTO> tagList3=new ArrayList<>();
    List<TypeDTO> tagList4=new ArrayList<>();
    List<TypeDTO> tagList5=new ArrayList<>();
    private MyScoreTagAdapter tagAdapter;
    private UpImageSizeAdapter adapter;
    /**
     * Local paths of chosen pictures followed by the empty placeholder; imgListOss collects the
     * URLs returned by the upload.
     */
    List<String> imgList=new ArrayList<>();
    List<String> imgListOss=new ArrayList<>();
    /**
     * Total slots in the image grid, placeholder included, which leaves room for one picture: 2 -
     * 1 = 1 before any pick and 2 - 2 = 0 after one.
     */
    private  int size=2;
    /**
     * Course id sent with the evaluation, read from the "courseId" extra that actionStart puts in;
     * it becomes null if that extra is absent.
     */
    private String re_courseId="";
    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_score;
    }

    /**
     * Callers must pass the course id here, because initData reads it back under the same
     * "courseId" key.
     */
    public static void actionStart(Context context,String courseId) {
        Intent intent = new Intent(context, TeacherScoreActivity.class);
        intent.putExtra("courseId",courseId);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("讲师评价");
    }
    /**
     * Backing list shared with tagAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<TypeDTO> list=new ArrayList<>();
    @Override
    protected void initData() {
        if(getIntent()!=null){
            re_courseId=getIntent().getStringExtra("courseId");
        }
        // Seeds the grid with the placeholder, so it has one item before any picture is chosen.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UpImageSizeAdapter(this,1);
        rv.setAdapter(adapter);
        imgList.add("");
        adapter.setNewInstance(imgList);
        mPresenter.getData(92);
        tagAdapter=new MyScoreTagAdapter(list,this);
        oneFt.setAdapter(tagAdapter);
    }

    @OnClick({R.id.tt_back_iv,R.id.ok_btn})
    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.ok_btn: //提交
                // Goes ahead only when AppUtils.isCanClick(1000) allows it and the overall rating
                // is set; with a picture attached the evaluation is sent at the end of the upload
                // path in onResponse, otherwise straight away.
                if(AppUtils.isCanClick(1000)){
                    if(submitCheck()){
                        if(imgList.size()>1){
                            mPresenter.getData(21);
                        }else{
                            submit();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        adapter.addChildClickViewIds(R.id.remove_iv,R.id.add_pic_tv);
        // After removeAt, imgList points at the adapter's own data list, so later additions in
        // selectImage go into that same list.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()){
                case R.id.remove_iv:
                    TeacherScoreActivity.this.adapter.removeAt(i);
                    imgList=TeacherScoreActivity.this.adapter.getData();
                    break;
                case R.id.add_pic_tv:
                    // The toast only informs; the picker opens whether or not the permissions are
                    // granted.
                    if(!XXPermissions.isGranted(TeacherScoreActivity.this, "android.permission.CAMERA","android.permission.MANAGE_EXTERNAL_STORAGE")){
                        showLongToast("需要获取存储、相机权限以选择图片!");
                    }
                    // The picker's limit is the free slot count, based on the adapter's current
                    // item count including the placeholder.
                    selectImage(size-adapter.getData().size());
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
                // Shows the running length against 100 and warns when the text reaches exactly 100
                // characters.
                countTv.setText(editable.length()+"/100");
                if(editable.length()==100){
                    showLongToast("请重点描述，最多能输入100个字");
                }
            }
        });
        // The rating is truncated to an int, e.g. 3.5 becomes 3, which picks the bucket and the
        // label; 0 leaves the tag list empty and the label unchanged.
        rbar1.setOnRatingChangeListener((ratingBar, rating) -> {
            list.clear();
            switch ((int)rating){
                case 1:
                    list.addAll(tagList1);
                    tvScore.setText("非常差");
                    break;
                case 2:
                    list.addAll(tagList2);
                    tvScore.setText("差");break;
                case 3:
                    list.addAll(tagList3);
                    tvScore.setText("一般");break;
                case 4:
                    list.addAll(tagList4);
                    tvScore.setText("好");break;
                case 5:
                    list.addAll(tagList5);
                    tvScore.setText("非常好");break;
            }
            if(tagAdapter!=null){
                tagAdapter.notifyDataChanged();
            }
        });

        // On each tag tap the submit button is enabled only while at least one selected tag maps
        // to a value.
        oneFt.setOnTagClickListener((view, position, parent) -> {
            if(getTagValue().isEmpty()){
                okBtn.setBackColor(ContextCompat.getColor(TeacherScoreActivity.this, R.color.c_99));
                okBtn.setEnabled(false);
            }else{
                okBtn.setBackColor(ContextCompat.getColor(TeacherScoreActivity.this, R.color.c_blue_ef));
                okBtn.setEnabled(true);
            }
            return false;
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // whichApi is the code that was passed to mPresenter.getData, so each case handles the
        // reply to one request.
        switch (whichApi){
            case 92:
                DictAllBean bean=(DictAllBean)t[0];
                if("200".equals(bean.getCode())){
                    tagList=bean.getData().getEvaluation_label();
                    if(!tagList.isEmpty()){
                        for (TypeDTO bean1:tagList) {
                            if("1".equals(bean1.getDescription())){
                                tagList1.add(bean1);
                            }else if("2".equals(bean1.getDescription())){
                                tagList2.add(bean1);
                            }else if("3".equals(bean1.getDescription())){
                                tagList3.add(bean1);
                            }else if("4".equals(bean1.getDescription())){
                                tagList4.add(bean1);
                            }else if("5".equals(bean1.getDescription())){
                                tagList5.add(bean1);
                            }
                        }
                        // The five-rating tags are shown before the user touches the first bar.
                        list.addAll(tagList5);
                        tagAdapter.notifyDataChanged();
                    }
                }
                break;
            case 21:
                OssBean ossBean = (OssBean) t[0];
                if(ossBean.getCode().equals("200") ){
                    imgListOss.clear();
                    OssUtils.getInstance().init(ossBean.getData());
                    // Each successful upload adds a URL, and submit runs when the count reaches
                    // imgList.size() - 1, the number of real pictures, e.g. one picture gives 2 -
                    // 1 = 1; a failure submits with whatever URLs were collected so far.
                    OssUtils.getInstance().uploadList(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String url) {
                            imgListOss.add(url);
                            if(imgListOss.size()==imgList.size()-1){
                                submit();
                            }
                        }
                        @Override
                        public void Fail() {
                            submit();
                        }
                    },imgList);
                }else{
                    // Without upload credentials the evaluation is still submitted, with no image.
                    submit();
                }
                break;

            case 126:
                MainBean bean2=(MainBean) t[0];
                if("200".equals(bean2.getCode())){
                    showLongToast("提交成功");
                    // Closes the screen half a second after the success toast.
                    new Handler().postDelayed(() -> finish(),500);
                }else{
                    showLongToast(bean2.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed credential request still submits the evaluation without a picture; other errors
        // just show their message.
        if(whichApi==21){
            submit();
        }else{
            showLongToast(errorMsg);
        }
    }

    /**
     * Only the first bar is required; the other bars, the text, the tags and the picture may be
     * left empty.
     */
    private boolean submitCheck(){
        if(checkAllRatings()){
            return true;
        }
        return false;
    }
    /**
     * Sends request 126 with the course id, the four bar ratings as whole numbers, the trimmed
     * comment, the first uploaded URL or an empty string, and the selected tag values, or null
     * when none map to a value.
     */
    private void submit(){
        /* 老师评分
         courseId（评价课程） grade（星级数1-5） content
         老师星级：grade（星级数1-5）
        content
        image*/
        mPresenter.getData(126,re_courseId,
                String.valueOf((int)rbar1.getRating()),
                et.getText().toString().trim(),
                imgListOss==null||imgListOss.size()==0?"":imgListOss.get(0),
                String.valueOf((int)rbar2.getRating()),
                String.valueOf((int)rbar3.getRating()),
                String.valueOf((int)rbar4.getRating()),
                getTagValue().isEmpty()?null:getTagValue());
    }

    private boolean checkFlow(){
        if(oneFt.getSelectedList().isEmpty()){
            showLongToast("请选择评价内容");
            return false;
        }
        return true;
    }
    List<String> listTagV=new ArrayList<>();
    //tag值集合
    private List<String> getTagValue(){
        // Maps each selected position in oneFt to the tag at that position in the bucket for the
        // first bar's rating; the rating is compared exactly, so 0 or a non-whole rating yields no
        // values. listTagV is reused and cleared on each call, so a returned list changes on the
        // next call.
        Set<Integer> selectIndex = oneFt.getSelectedList();
        listTagV.clear();
        for (Integer index : new ArrayList<>(selectIndex) ) {
            if(rbar1.getRating()==1){
                listTagV.add(tagList1.get(index).getValue());
            }else if(rbar1.getRating()==2){
                listTagV.add(tagList2.get(index).getValue());
            }else if(rbar1.getRating()==3){
                listTagV.add(tagList3.get(index).getValue());
            }else if(rbar1.getRating()==4){
                listTagV.add(tagList4.get(index).getValue());
            }else if(rbar1.getRating()==5){
                listTagV.add(tagList5.get(index).getValue());
            }
        }
        LogUtils.getInstance().d("getTagValue---"+listTagV.size());
        return listTagV;
    }

    private boolean checkTextIn(){
        if(TextUtils.isEmpty(et.getText().toString().trim())){
            showLongToast("请输入内容");
            return false;
        }
        return true;
    }

    private boolean checkAllRatings(){
        if(rbar1.getRating()==0){
            showLongToast("请选择整体评价");
            return false;
        }
        return true;
    }

    private boolean checkRatings(){
        if(rbar2.getRating()==0){
            showLongToast("请选择课程内容");
            return false;
        }
        if(rbar3.getRating()==0){
            showLongToast("请选择讲师评价");
            return false;
        }
        if(rbar4.getRating()==0){
            showLongToast("请选择听课体验");
            return false;
        }
        return true;
    }

    private boolean checkTextImage() {
        if(imgList.size()<2){
            showLongToast("请选择图片");
            return false;
        }
        return true;
    }

    //选择上传图片
    private void selectImage(int size) {
        // Opens the gallery for images only, up to size pictures, with no cropping or compression,
        // and returns real file paths; cancelling leaves imgList unchanged.
        PictureSelector.create(TeacherScoreActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(false)// 是否压缩
                .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .maxSelectNum(size)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each picked path goes to the front, keeping the placeholder last, and
                        // then the whole list is handed back to the adapter.
                        for (LocalMedia media : result) {
                            imgList.add(0,media.getRealPath());
                        }
                        TeacherScoreActivity.this.adapter.setList(imgList);
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
