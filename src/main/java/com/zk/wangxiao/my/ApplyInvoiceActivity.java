/*
 * Collects the invoice details for one order and sends them to the server as a map of fields. The
 * launching intent, built by actionStart, carries order, member and company data, which initData
 * copies into the re_ fields. Two radio groups choose the invoice kind and the header kind; each
 * change clears the inputs and calls whatShow to toggle the company, proof and email sections. A
 * proof image is picked in selectImage, which requests api 21, and that reply uploads the file and
 * stores the returned path in imagePathOss. submit validates the visible fields and sends api 25
 * or 196, and a reply code of "200" returns RESULT_OK and closes the screen.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.ShowBigImageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests go out through mPresenter.getData with an api number, and replies come back to
 * onResponse under the same number: 21 for upload credentials, 25 and 196 for submission.
 */
public class ApplyInvoiceActivity extends BaseActivity<NetPresenter, MyModel> {
    /**
     * rb1_1 to rb1_3 in rg1 choose the invoice kind and rb2_1/rb2_2 in rg2 choose the header kind.
     * submit reads their checked state directly instead of keeping its own copy.
     */
    @BindView(R.id.rb1_1)
    RadioButton rb11;
    @BindView(R.id.rb1_2)
    RadioButton rb12;
    @BindView(R.id.rb1_3)
    RadioButton rb13;
    @BindView(R.id.rb2_1)
    RadioButton rb21;
    @BindView(R.id.rb2_2)
    RadioButton rb22;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.ge_name_et)
    EditText geNameEt;
    /**
     * Bound as a TextView, and submit never reads it; the personal payload sends re_memberPhone
     * instead.
     */
    @BindView(R.id.ge_phone_et)
    TextView gePhoneEt;
    @BindView(R.id.qy_name_et)
    EditText qyNameEt;
    @BindView(R.id.qy_msg_2_flag_tv)
    TextView qyMsgFlagTv2;
    @BindView(R.id.qy_msg_1_flag_tv)
    TextView qyMsgFlagTv1;
    @BindView(R.id.qy_msg_3_flag_tv)
    TextView qyMsgFlagTv3;
    @BindView(R.id.qy_msg_4_flag_tv)
    TextView qyMsgFlagTv4;
    @BindView(R.id.qy_code_et)
    EditText qyCodeEt;
    @BindView(R.id.zc_bank_et)
    EditText zcBankEt;
    @BindView(R.id.zc_account_et)
    EditText zcAccountEt;
    @BindView(R.id.zc_add_et)
    EditText zcAddEt;
    @BindView(R.id.zc_phone_et)
    EditText zcPhoneEt;
    @BindView(R.id.address_ll)
    RelativeLayout addressLl;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.add_people_tv)
    TextView addPeopleTv;
    @BindView(R.id.add_details_tv)
    TextView addDetailsTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.tt_ll)
    LinearLayout ttLl;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.tt_left_iv)
    ImageView ttLeftIv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.qy_send)
    LinearLayout qySend;
    @BindView(R.id.qy_send_name_et)
    EditText qySendNameEt;
    @BindView(R.id.qy_send_phone_et)
    EditText qySendPhoneEt;
    @BindView(R.id.qy_send_add_et)
    EditText qySendAddEt;
    @BindView(R.id.big_price_tips_tv)
    TextView bigPriceTipsTv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.emall_et)
    EditText emallEt;
    @BindView(R.id.emall_ll)
    LinearLayout emallLl;
    @BindView(R.id.gr_name_ll)
    LinearLayout grNameLl;
    @BindView(R.id.gr_phone_ll)
    LinearLayout grPhoneLl;
    @BindView(R.id.qy_vs)
    LinearLayout qyVsView;
    @BindView(R.id.qy_msg_vs)
    LinearLayout qyMsgVsView;
    @BindView(R.id.remove_iv)
    ImageView removeIv;
    @BindView(R.id.small_iv)
    ShapeableImageView smallIv;
    @BindView(R.id.prove_inner_rl)
    RelativeLayout proveInnerRl;
    @BindView(R.id.prove_rl)
    RelativeLayout proveRl;
    /**
     * Each re_ string is overwritten by getStringExtra in initData, which gives null for a missing
     * key, so these "" defaults do not survive a launch without extras.
     */
    private String re_orderId = "";
    private String re_orderMoney = "";
    private String re_memberName = "";
    private String re_memberPhone = "";
    private String re_invoiceId = "";
    private String re_payCategory = "";
    private String re_payCompany = "";
    /**
     * When this is 2, company submissions go to api 196 and include re_invoiceId; any other value
     * sends them to api 25.
     */
    private int re_type;
    /**
     * Set only by dealAddressView when an address comes back from MyAddressActivity.
     */
    private String re_addressId;
    /**
     * imagePath holds the local file picked in selectImage. imagePathOss holds the path returned
     * by the upload, and that path is what is shown, sent as "certificate" and checked by
     * checkAll.
     */
    private String imagePath;
    private String imagePathOss;

    /**
     * Builds the intent but does not start it, so the caller decides how to launch it. The extra
     * keys must match the ones read in initData, and a successful submit reports RESULT_OK to a
     * caller that started it for a result.
     */
    public static Intent actionStart(Context context, String orderId, String orderMoney, String memberName, String memberPhone, String payCategory,
                                     String payCompany, String invoiceId, int type) {
        Intent intent = new Intent(context, ApplyInvoiceActivity.class);
        //传值
        intent.putExtra("id", orderId);
        intent.putExtra("money", orderMoney);
        intent.putExtra("name", memberName);
        intent.putExtra("phone", memberPhone);
        intent.putExtra("payCategory", payCategory);
        intent.putExtra("payCompany", payCompany);
        intent.putExtra("invoiceId", invoiceId);
        intent.putExtra("type", type);
        return intent;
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
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected void initView() {
        // The company section starts visible; after this, whatShow controls its visibility on
        // every radio change.
        ttTitleTv.setText("申请发票");
        qyVsView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_orderId = getIntent().getStringExtra("id");
            re_orderMoney = getIntent().getStringExtra("money");
            re_memberName = getIntent().getStringExtra("name");
            re_memberPhone = getIntent().getStringExtra("phone");
            re_payCategory = getIntent().getStringExtra("payCategory");
            re_payCompany = getIntent().getStringExtra("payCompany");
            re_invoiceId = getIntent().getStringExtra("invoiceId");
            re_type = getIntent().getIntExtra("type", 0);
        }
        // A payCategory of "1" locks the company name to payCompany when one is given. It also
        // disables and greys the personal header rb22, so the user can only pick a company header.
        if (re_payCategory.equals("1")) {
            if (!TextUtils.isEmpty(re_payCompany)) {
                qyNameEt.setEnabled(false);
                qyNameEt.setText(re_payCompany);
            }
            rb22.setEnabled(false);
            rb22.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_check_circle_dot_unable, 0, 0, 0);
            rb22.setTextColor(ContextCompat.getColor(this, R.color.c_99));
        }

        // Appends the unit and colours every character except the last. For money "99.00" the text
        // is "99.00元" (length 6), so the span covers indices 0 to 5 and leaves "元" uncoloured.
        SpannableString spannableString = new SpannableString(re_orderMoney + "元");
        //金额部分着色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5000")), 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceTv.setText(spannableString);
        // clearMsg does not reset these two views, so the prefilled member data survive radio
        // changes.
        geNameEt.setText(AppUtils.getInstance().nullToEmpty(re_memberName));
        gePhoneEt.setText(AppUtils.getInstance().nullToEmpty(re_memberPhone));
    }

    @Override
    protected void initListener() {
        // 发票类型监听
        rg1.setOnCheckedChangeListener((group, checkedId) -> {
            // Wiping the inputs on every kind change keeps values typed for one invoice kind out
            // of another kind's submission.
            clearMsg();
            switch (checkedId) {
                case R.id.rb1_1:
                    // Ordinary electronic kind: company sections are hidden only if the personal
                    // header is checked, and the proof section is hidden because the second
                    // argument is true.
                    whatShow(rb22.isChecked(), true);

                    //显示邮箱
                    emallLl.setVisibility(View.VISIBLE);
                    //显示个人抬头
                    rb22.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb1_2:
                {
                    // Same visibility as rb1_1 except the email row, which is hidden for this
                    // kind.
                    whatShow(rb22.isChecked(), true);

                    //隐藏邮箱
                    emallLl.setVisibility(View.GONE);
                }
                break;
                case R.id.rb1_3: {
                    // Passing false shows the proof section. Hiding rb22 here, and rb13 in the
                    // rb2_2 case, means the special kind and the personal header are never offered
                    // together.
                    whatShow(rb22.isChecked(), false);

                    //显示邮箱
                    emallLl.setVisibility(View.VISIBLE);
                    //隐藏个人抬头
                    rb22.setVisibility(View.GONE);
                }
                break;
            }
        });

        // 抬头类型监听
        rg2.setOnCheckedChangeListener((group, checkedId) -> {
            clearMsg();
            switch (checkedId) {
                case R.id.rb2_1:
                    // Company header: company sections are shown, and the proof section stays
                    // hidden unless neither rb11 nor rb12 is checked, which means rb13 is checked.
                    whatShow(false, rb11.isChecked() || rb12.isChecked());

                    grNameLl.setVisibility(View.GONE);
                    grPhoneLl.setVisibility(View.GONE);

                    //显示专票
                    rb13.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb2_2:
                    // Personal header: company and bank sections are hidden. For example, with
                    // rb11 checked the call is whatShow(true, true), which also hides the proof
                    // section.
                    whatShow(true, !rb13.isChecked());

                    //隐藏专票
                    rb13.setVisibility(View.GONE);

                    grNameLl.setVisibility(View.VISIBLE);
                    grPhoneLl.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // Returning true for a key event with KEYCODE_ENTER consumes a hardware Enter key on these
        // inputs. Editor actions that arrive with a null event return false and get the default
        // handling.
        geNameEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        qyNameEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        qyCodeEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        zcAddEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        zcBankEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        zcAccountEt.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    /**
     * Leaves geNameEt, remarkEt and the proof image untouched. The payCompany lock is reapplied at
     * the end because the company name field was just emptied.
     */
    private void clearMsg() {
        emallEt.setText("");
        qyNameEt.setText("");
        qyCodeEt.setText("");
        zcBankEt.setText("");
        zcAccountEt.setText("");
        zcAddEt.setText("");
        zcPhoneEt.setText("");
        qySendAddEt.setText("");
        qySendNameEt.setText("");
        qySendPhoneEt.setText("");

        if (re_payCategory.equals("1")
                && !TextUtils.isEmpty(re_payCompany)) {
            qyNameEt.setEnabled(false);
            qyNameEt.setText(re_payCompany);
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            // Reply to the getData(21) sent by selectImage. The credentials configure OssUtils,
            // and imagePath is then uploaded under a key made from the current millis and a random
            // integer from 0 to 999999; for example, millis 1234 and random 0.5 give
            // "1234/500000.jpg". A code other than "200" ends the case with no upload and no
            // message.
            case 21:
                OssBean ossBean = (OssBean) t[0];
                if (ossBean.getCode().equals("200")) {
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String path) {
                            LogUtils.getInstance().d("---Success: " + path);
                            imagePathOss = path;
                            // Posting to the UI thread makes the thumbnail load and the visibility
                            // change in refreshProveImg run on the main thread, whichever thread
                            // delivers Success. imagePathOss is now non-empty, so both icons
                            // appear.
                            runOnUiThread(() -> {
                                GlideEngine.getInstance().loadImage(ApplyInvoiceActivity.this, imagePathOss, smallIv);
                                refreshProveImg();
                            });
                        }

                        @Override
                        public void Fail() {
                            showLongToast("图片上传失败");
                        }
                    }, imagePath, System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ".jpg");
                }
                break;
            // Both submit endpoints share this reply handling. On "200" the caller gets RESULT_OK
            // and the screen closes; otherwise the server message is shown and the form stays
            // filled.
            case 25:
            case 196: {
                MainBean mainBean = (MainBean) t[0];
                if (mainBean.getCode().equals("200")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showLongToast(mainBean.getMsg());
                }
            }
            break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.address_ll, R.id.submit_tv, R.id.prove_inner_rl, R.id.remove_iv, R.id.small_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            // Type 1 is passed to the address list, and the chosen address comes back through
            // launcher.
            case R.id.address_ll:
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("type", 1);
                launcher.launch(intent);
                break;
            case R.id.submit_tv:
                // submit runs only when AppUtils.isCanClick(1000) returns true, which gates
                // repeated taps on the button.
                if (AppUtils.isCanClick(1000)) {
                    submit();
                }
                break;
            // The toast only reports the missing camera and storage permissions; selectImage is
            // still called either way, with a limit of one image.
            case R.id.prove_inner_rl: {
                //照相机存储相关权限
                if (!XXPermissions.isGranted(this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    showLongToast("需要获取存储、相机权限以选择图片!");
                }
                selectImage(1);
            }
            break;
            case R.id.small_iv: {
                // The viewer receives a one-element list holding the uploaded path and starts at
                // index 0.
                ShowBigImageActivity.actionStart(this, new ArrayList<String>() {
                    {
                        add(imagePathOss);
                    }
                }, 0);
            }
            break;
            // Drops the current proof so a new image must be uploaded before a special invoice can
            // pass checkAll.
            case R.id.remove_iv:
                clearProveImgPath();
                break;

        }
    }

    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * is started, as registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                // addressData takes the returned value even when it is null, but the address views
                // change only for a non-null address.
                AddressBean.DataDTO data = result.getData().getParcelableExtra("data");
                addressData = data;
                if (data != null) {
                    dealAddressView(this.addressData);
                }
            }
        }
    });

    private AddressBean.DataDTO addressData;

    /**
     * The detail line joins province, city, town and detail with no separators between them.
     */
    private void dealAddressView(AddressBean.DataDTO data) {
        re_addressId = data.getId();
        addPeopleTv.setText(data.getName() + "   " + data.getPhone());
        addDetailsTv.setText(data.getProvince() + data.getCity() + data.getTown() + data.getAddressDetail());
    }

    /**
     * Always starts with orderId, money and the trimmed remark; the checked radios then select one
     * of three payloads. A failed check shows its own toast and stops without sending anything.
     */
    private void submit() {
        AppUtils.getInstance().closeInputMethod(this, submitTv);
        Map<String, Object> stringStringMap = new HashMap<>();

        //必传
        //订单ID
        stringStringMap.put("orderId", re_orderId);
        stringStringMap.put("money", re_orderMoney);
        //备注
        stringStringMap.put("remark", remarkEt.getText().toString().trim());

        if (rb11.isChecked()) {
            // The rb11 branch covers the ordinary electronic kind: company header when rb21 is
            // checked, personal header otherwise.
            if (rb21.isChecked()) { //公司 普票
                if (checkQy()
                        && checkEmall()
                ) {
                    //开票信息
                    stringStringMap.put("bankAccount", removeSpace(zcBankEt.getText().toString()));
                    stringStringMap.put("bankAccounts", removeSpace(zcAccountEt.getText().toString()));
                    stringStringMap.put("registeredAddress", removeSpace(zcAddEt.getText().toString()));
                    stringStringMap.put("phone", removeSpace(zcPhoneEt.getText().toString()));
                    //移除值为空的项
                    stringStringMap.entrySet().removeIf(stringObjectEntry -> TextUtils.isEmpty((String) stringObjectEntry.getValue()));

                    // header and type are Integers, so they are put after removeIf, because the
                    // filter casts every value to String and would throw ClassCastException on
                    // them. The filter drops blank bank fields and a blank remark or orderId; for
                    // example, remark "" is not sent. companyName, taxNumber and email are added
                    // after the filter and are always present.
                    stringStringMap.put("header", 2);
                    stringStringMap.put("type", 1);
                    stringStringMap.put("companyName", removeSpace(qyNameEt.getText().toString()));
                    stringStringMap.put("taxNumber", removeSpace(qyCodeEt.getText().toString()));
                    stringStringMap.put("email", removeSpace(emallEt.getText().toString()));

                    // Only company payloads use re_type; the personal branch below always uses api
                    // 25.
                    if (re_type == 2) {
                        stringStringMap.put("invoiceId", removeSpace(re_invoiceId));
                        mPresenter.getData(196, stringStringMap);
                    } else {
                        mPresenter.getData(25, stringStringMap);
                    }

                }
            } else { //个人 普票
                // Personal ordinary invoice: header 1, type 1. This branch skips the empty-value
                // filter, so a blank remark is sent as "".
                if (checkGr() && checkEmall()) {
                    stringStringMap.put("header", 1);
                    stringStringMap.put("type", 1);
                    stringStringMap.put("memberName", removeSpace(geNameEt.getText().toString()));
                    stringStringMap.put("phone", removeSpace(re_memberPhone));
                    stringStringMap.put("email", removeSpace(emallEt.getText().toString()));
                    mPresenter.getData(25, stringStringMap);
                }
            }
        } else {
            // Special invoice with a company header. checkAll requires an uploaded proof, which is
            // sent as "certificate" before the filter runs, so it is never dropped.
            if (rb13.isChecked()) { //公司 专票
                if (checkQy() && checkAll() && checkEmall()) {
                    //资料
                    stringStringMap.put("certificate", imagePathOss);
                    stringStringMap.put("companyName", removeSpace(qyNameEt.getText().toString()));
                    stringStringMap.put("taxNumber", removeSpace(qyCodeEt.getText().toString()));
                    //开票信息
                    stringStringMap.put("bankAccount", removeSpace(zcBankEt.getText().toString()));
                    stringStringMap.put("bankAccounts", removeSpace(zcAccountEt.getText().toString()));
                    stringStringMap.put("registeredAddress", removeSpace(zcAddEt.getText().toString()));
                    stringStringMap.put("phone", removeSpace(zcPhoneEt.getText().toString()));
                    stringStringMap.put("email", removeSpace(emallEt.getText().toString()));
                    //移除值为空的项
                    stringStringMap.entrySet().removeIf(stringObjectEntry -> TextUtils.isEmpty((String) stringObjectEntry.getValue()));

                    // Type 4 and header 2 are added after the filter for the same String-cast
                    // reason as in the ordinary company branch.
                    stringStringMap.put("type", 4);
                    stringStringMap.put("header", 2);
                    if (re_type == 2) {
                        stringStringMap.put("invoiceId", removeSpace(re_invoiceId));
                        mPresenter.getData(196, stringStringMap);
                    } else {
                        mPresenter.getData(25, stringStringMap);
                    }
                }
            }
        }
    }

    /**
     * Checks the name first, then the tax number, and stops at the first empty one with its own
     * toast.
     */
    private boolean checkQy() {
        if (TextUtils.isEmpty(qyNameEt.getText().toString())) {
            showLongToast("请输入企业名称");
            return false;
        }
        if (TextUtils.isEmpty(qyCodeEt.getText().toString())) {
            showLongToast("请输入纳税人识别号");
            return false;
        }
        return true;
    }

    /**
     * replaceAll treats " " as a pattern that matches only the ASCII space, so tabs and other
     * whitespace stay. For example, "91 1101 08" becomes "91110108".
     */
    private String removeSpace(String str) {
        return str.replaceAll(" ", "");
    }

    private boolean checkGr() {
        if (TextUtils.isEmpty(geNameEt.getText().toString())) {
            showLongToast("请输入个人名称");
            return false;
        }
        return true;
    }

    /**
     * Empty input and a format rejected by AppUtils.isEmail each get a separate toast; only input
     * that passes both checks returns true.
     */
    private boolean checkEmall() {
        if (TextUtils.isEmpty(emallEt.getText().toString())) {
            showLongToast("请输入邮箱地址");
            return false;
        }
        if (!AppUtils.getInstance().isEmail(emallEt.getText().toString())) {

            showLongToast("请输入正确邮箱地址");
            return false;
        }
        return true;
    }

    private boolean checkAddress() {
        if (TextUtils.isEmpty(re_addressId)) {
            showLongToast("请选择收货地址");
            return false;
        }
        return true;
    }

    /**
     * A blank receiver phone passes; only a filled-in number is checked with isPhone.
     */
    private boolean checkSendAddress() {
        if (!TextUtils.isEmpty(qySendPhoneEt.getText().toString())) {
            if (!AppUtils.getInstance().isPhone(qySendPhoneEt.getText().toString())) {
                showLongToast("请输入正确接收人手机号");
                return false;
            }
        }

        return true;
    }

    /**
     * Checks the uploaded path, not imagePath, so a picked image whose upload has not succeeded
     * still fails here.
     */
    private boolean checkAll() {
        if (TextUtils.isEmpty(imagePathOss)) {
            showLongToast("请上传在职证明");
            return false;
        }
        return true;
    }

    /**
     * grChecked hides both company sections and putongChecked hides the proof section.
     * refreshProveImg then keeps the thumbnail icons matched to the current upload.
     */
    private void whatShow(boolean grChecked, boolean putongChecked) {
        qyVsView.setVisibility(grChecked ? View.GONE : View.VISIBLE);
        qyMsgVsView.setVisibility(grChecked ? View.GONE : View.VISIBLE);
        proveRl.setVisibility(putongChecked ? View.GONE : View.VISIBLE);
        refreshProveImg();
    }

    /**
     * The thumbnail and remove icon are shown exactly when imagePathOss is non-empty. Loading the
     * image is done in the upload callback, not here.
     */
    private void refreshProveImg() {
        LogUtils.getInstance().d("---refreshProveImg --- " + imagePathOss);
        if (TextUtils.isEmpty(imagePathOss)) {
            smallIv.setVisibility(View.GONE);
            removeIv.setVisibility(View.GONE);
        } else {
            smallIv.setVisibility(View.VISIBLE);
            removeIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both paths are reset, so checkAll fails until a new upload succeeds. The old image stays in
     * smallIv but is hidden.
     */
    private void clearProveImgPath() {
        imagePathOss = "";
        imagePath = "";
        refreshProveImg();
    }

    /**
     * 选择图片
     */
    private void selectImage(int maxCount) {
        // Opens the gallery for images only, with no crop, no compression and portrait
        // orientation, and returns straight away in single-select mode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                .isEnableCrop(false)
                .isCompress(false)
                .isAndroidQTransform(false)
                .maxSelectNum(maxCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The first selected item's path is stored before getData(21), because the
                        // api 21 reply uploads whatever imagePath holds when it arrives.
                        imagePath = result.get(0).getRealPath();
                        mPresenter.getData(21);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
