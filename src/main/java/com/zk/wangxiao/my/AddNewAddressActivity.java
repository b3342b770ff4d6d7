/*
 * Screen that adds or edits a delivery address. It reads an optional address and a mode from the
 * launching intent and fills the form in edit mode. On save it checks the inputs in order and
 * sends them through the presenter as api 18. In edit mode, a confirmed delete sends api 19 with
 * the address id. Both replies arrive in onResponse as a MainBean, and a 200 code sets RESULT_OK
 * and closes the screen. The region is kept in the province, city and town fields, not read back
 * from its text view.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.my.view.AddressSelectPop;
import com.zk.wangxiao.view.DialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增(type 2)或编辑(type 1)收货地址：姓名、手机号、地区(AddressSelectPop)、详细地址、默认；18 保存，编辑时可 19 删除。
 */
public class AddNewAddressActivity extends BaseActivity<NetPresenter, MyModel> implements View.OnClickListener {
    private EditText nameEt, phoneEt, detailEt;
    private TextView regionTv;
    private CheckBox defaultCb;
    /**
     * The address being edited, or null when adding. Its id is sent with both save and delete.
     */
    private AddressBean.DataDTO re_data;
    /**
     * Region parts, set either from the picker or from the edited address. An empty province is
     * what save treats as no region chosen.
     */
    private String province, city, town;

    /**
     * Builds the launch intent. Type 1 means edit, and any other value means add. initView reads
     * data back with getParcelableExtra.
     */
    public static Intent actionStart(Context context, AddressBean.DataDTO data, int type) {
        Intent intent = new Intent(context, AddNewAddressActivity.class);
        intent.putExtra("data", data);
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
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        nameEt = findViewById(R.id.name_et);
        phoneEt = findViewById(R.id.phone_et);
        detailEt = findViewById(R.id.detail_et);
        regionTv = findViewById(R.id.region_tv);
        defaultCb = findViewById(R.id.default_cb);
        TextView delTv = findViewById(R.id.del_tv);
        re_data = getIntent().getParcelableExtra("data");
        // Edit mode needs both type 1 and a passed address. Type 1 without data falls back to add
        // mode, so the fields of a null address are never read. The default of 2 means add when no
        // type is sent.
        boolean edit = getIntent().getIntExtra("type", 2) == 1 && re_data != null;
        ((TextView) findViewById(R.id.tt_title_tv)).setText(edit ? "编辑地址" : "新增地址");
        delTv.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (edit) {
            nameEt.setText(re_data.getName());
            phoneEt.setText(re_data.getPhone());
            detailEt.setText(re_data.getAddressDetail());
            province = re_data.getProvince();
            city = re_data.getCity();
            town = re_data.getTown();
            // town may be missing, so it is shown as an empty string. A saved address with no town
            // therefore reads like "A-B-".
            regionTv.setText(province + "-" + city + "-" + AppUtils.getInstance().nullToEmpty(town));
            // isDefault "0" marks the default address here, and save writes the checkbox back with
            // the same mapping.
            defaultCb.setChecked("0".equals(re_data.getIsDefault()));
        }
        // One listener serves all four clickable views; onClick tells them apart by id.
        for (View v : new View[]{findViewById(R.id.tt_back_iv), regionTv, delTv, findViewById(R.id.save_tv)}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.region_tv:
                // The keyboard is hidden first so it does not cover the region picker.
                AppUtils.getInstance().closeInputMethod(this, regionTv);
                // The callback overwrites all three region parts together. The text shows them
                // joined by hyphens; for example, picks A, B and C display as "A-B-C".
                new AddressSelectPop(this).show(regionTv, (s, s2, s3) -> {
                    province = s;
                    city = s2;
                    town = s3;
                    regionTv.setText(s + "-" + s2 + "-" + s3);
                });
                break;
            case R.id.del_tv:
                // Delete runs only after confirmation. The delete view is visible only in edit
                // mode, so re_data is set whenever okClick runs.
                DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "确定删除该地址？", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        mPresenter.getData(19, re_data.getId());
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.save_tv:
                save();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast: name, phone
     * format via isPhone, region, then detail. Only when all four pass is the request sent.
     */
    private void save() {
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showLongToast("请输入收货人姓名");
        } else if (!AppUtils.getInstance().isPhone(phone)) {
            showLongToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(province)) {
            showLongToast("请选择所在地区");
        } else if (TextUtils.isEmpty(detailEt.getText().toString().trim())) {
            showLongToast("请输入详细地址");
        } else {
            Map<String, Object> map = new HashMap<>();
            // id is added only when editing, so the same api 18 request covers both add and edit,
            // told apart by whether id is present.
            if (re_data != null) map.put("id", re_data.getId());
            map.put("name", name);
            map.put("phone", phone);
            map.put("province", province);
            map.put("city", city);
            map.put("town", town);
            map.put("addressDetail", detailEt.getText().toString().trim());
            // A checked box writes "0", matching how initView reads isDefault.
            map.put("isDefault", defaultCb.isChecked() ? "0" : "1");
            mPresenter.getData(18, map);
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Both api 18 and api 19 deliver a MainBean in t[0].
        MainBean bean = (MainBean) t[0];
        if ("200".equals(bean.getCode())) {
            // whichApi picks the message: 19 means delete, and any other value means save.
            showLongToast(whichApi == 19 ? "删除成功" : "保存成功");
            // RESULT_OK lets a caller that started this screen for a result tell that the address
            // was saved or deleted.
            setResult(RESULT_OK);
            finish();
        } else {
            showLongToast(bean.getMsg());
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Request failures for either api show their message, and the screen stays open so the
        // user can retry.
        showLongToast(errorMsg);
    }
}
