/*
 * Displays and edits the signed-in user's profile: avatar, real name, nickname, gender, birthday
 * and province/city. It also shows a panel of profile-completion points. On start it parses cached
 * address JSON into picker lists, then requests the profile (id 15) and the points state (id 176);
 * the profile reply is written to the local DB and shown from there. Each edit updates its label
 * and calls saveInfo with a field code, which sends request 16; on success the stored user is
 * merged from the labels and fields, and points are re-requested. The fields province, city,
 * seleData, imagePath and imagePathOss carry picker and upload results from the callbacks to
 * saveInfo and the response handler.
 */
package com.zk.wangxiao.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.home.bean.AddDataHolder;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.bean.CityBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.bean.UserInfoBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.points.bean.PointsAllBean;
import com.zk.wangxiao.points.bean.PointsAllBean.DataDTO.InfoVoListDTO;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each int passed to mPresenter.getData has a matching case in onResponse: 15 profile, 16 save, 21
 * upload settings and 176 points; only 15 has an error case in onError.
 */
public class PersonalInfoActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.real_name_tv)
    TextView realNameTv;
    @BindView(R.id.real_name_rl)
    RelativeLayout realNameRl;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.nickname_rl)
    RelativeLayout nicknameRl;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.gender_rl)
    RelativeLayout genderRl;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_rl)
    RelativeLayout birthdayRl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_rl)
    RelativeLayout cityRl;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.points_total_tv)
    TextView pointsTotalTv;
    @BindView(R.id.points_1)
    TextView points1;
    @BindView(R.id.points_2)
    TextView points2;
    @BindView(R.id.points_3)
    TextView points3;
    @BindView(R.id.points_4)
    TextView points4;
    @BindView(R.id.points_5)
    TextView points5;
    @BindView(R.id.points_tips_1)
    TextViewZj pointsTips1;
    @BindView(R.id.points_tips_2)
    TextViewZj pointsTips2;
    @BindView(R.id.points_tips_3)
    TextViewZj pointsTips3;
    @BindView(R.id.points_tips_4)
    TextViewZj pointsTips4;
    @BindView(R.id.points_tips_5)
    TextViewZj pointsTips5;
    /**
     * Kept so onPause can dismiss it; it stays null until the gender row has been tapped.
     */
    private Dialog genderDialog;

    List<CityBean> cityBeans;
    List<List<CityBean.Children>> Childrens;
    private OptionsPickerView pvOptions;//城市选择器
    /**
     * Provinces, index-aligned with options2Items (city names for each province) and options3Items
     * (one placeholder per city), so index i in each list means the same province.
     */
    private List<CityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * province and city hold the last city-picker choice and start empty; saveInfo(6) sends them
     * and the update-success branch stores them.
     */
    private String province = "";
    private String city = "";
    //pickerView
    private TimePickerView pvTime;
    //上传头像
    private String imagePath = "";
    /**
     * Set only by the upload success callback; when non-empty, a successful save also stores it as
     * the icon and reloads the avatar.
     */
    private String imagePathOss = "";
    private OssBean.DataDTO dto;

    //保存日期
    private Date seleData = null;

    @Override
    protected void initView() {
        // Pads the title bar so it clears the status bar.
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("个人信息");
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before the city picker opens, because showCityPickerView reads the lists it
        // fills.
        initJsonData();
        // The profile and points requests go out together, and each reply is handled on its own in
        // onResponse.
        mPresenter.getData(15);
        mPresenter.getData(176);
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
        return R.layout.activity_personal_info;
    }

    /**
     * NickNameActivity returns the text in the "nickName" extra for both fields, and the result
     * code tells them apart: RESULT_OK means nickname, 1 means real name. A missing extra becomes
     * "", and a result with no data Intent is ignored. Only the label changes here; for a nickname
     * the points panel is also re-requested.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        int code = result.getResultCode();
        if (result.getData() != null) {
            String result_nickName;
            if (result.getData().getStringExtra("nickName") == null) {
                result_nickName = "";
            } else result_nickName = result.getData().getStringExtra("nickName");
            //1真实姓名，-1 昵称
            if (code == RESULT_OK) {
                //昵称
                nicknameTv.setText(result_nickName);
                mPresenter.getData(176);
            } else if (code == 1) {
                //真实姓名
                realNameTv.setText(result_nickName);
            }
        }
    });


    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            //查询个人信息
            case 15:
                // Only a "200" reply refreshes the stored user, but dealView runs either way, so
                // the previously stored profile is still shown.
                UserInfoBean bean = (UserInfoBean) t[0];
                if (bean.getCode().equals("200")) {
                    Gson gson = new Gson();
                    // A Gson round trip through JSON copies each field whose name matches into a
                    // UserInfoEntity.
                    UserInfoEntity entity = gson.fromJson(gson.toJson(bean.getData()), UserInfoEntity.class);
                    // The old record is deleted before the new one is inserted, so the stored user
                    // is replaced rather than added to.
                    DBManager.delUserInfo(this);
                    DBManager.insertUserInfo(this, entity);
                }
                dealView();
                break;
            case 16:
                // A save changes one field, so the stored user is updated from the current labels
                // and fields rather than fetched again. Empty labels leave their stored values
                // alone, but province and city are always written, as "" when nothing was picked.
                MainBean beanUpdate = (MainBean) t[0];
                if (beanUpdate.getCode().equals("200")) {
                    UserInfoEntity entity1 = DBManager.getUser(this);
                    if (!TextUtils.isEmpty(nicknameTv.getText().toString().trim()))
                        entity1.setNickName(nicknameTv.getText().toString());
                    if (!TextUtils.isEmpty(realNameTv.getText().toString().trim()))
                        entity1.setRealName(realNameTv.getText().toString());
                    entity1.setProvince(TextUtils.isEmpty(province) ? "" : province);
                    entity1.setCity(TextUtils.isEmpty(city) ? "" : city);

                    // Stored as the digit string of the date's long value, which dealView later
                    // checks with isDigitsOnly and parses back with Long.parseLong.
                    if (seleData != null)
                        entity1.setBirth("" + DateUtils.dateParserLong(seleData));
                    if (!TextUtils.isEmpty(imagePathOss)) {
                        entity1.setIcon(imagePathOss);
                        GlideEngine.getInstance().loadImage(this, imagePathOss, R.drawable.bg_zw_people, headIv);
                    }
                    if (!TextUtils.isEmpty(genderTv.getText().toString().trim()))
                        entity1.setGender(genderTv.getText().toString());
                    DBManager.updateUserInfo(this, entity1);
                    // The reply data is parsed as JSON, and scoreTrade is cast to Double because
                    // that is the type the data was parsed with. A missing key, another type or a
                    // parse error leaves 0. For example, scoreTrade 5.0 gives the toast "积分+5",
                    // while 0 gives "保存成功".
                    int isScoreTrade = 0;
                    try {
                        JSONObject json = new JSONObject(beanUpdate.getData().toString());
                        isScoreTrade = ((Double) json.get("scoreTrade")).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showLongToast(isScoreTrade == 0 ? "保存成功" : "积分+" + isScoreTrade);
                    // Re-requested because a save can change the points state shown in the panel.
                    mPresenter.getData(176);
                } else {
                    showLongToast(beanUpdate.getMsg());
                }
                break;
            case 21:
                OssBean ossBean = (OssBean) t[0];
                if (ossBean.getCode().equals("200")) {
                    // A non-"200" reply is ignored silently, so no upload starts. The object key
                    // is the current time in milliseconds, a slash, a random integer from 0 to
                    // 999999 and ".jpg", for example "<millis>/123456.jpg".
                    dto = ossBean.getData();
                    // Upload settings must be set before upload is called. On success the returned
                    // path is saved as the icon. On failure a toast shows and the old avatar
                    // stays.
                    OssUtils.getInstance().init(dto);
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String path) {
                            // The path is kept in the field before saveInfo(1) sends it, because
                            // the request-16 success branch reads imagePathOss to update the
                            // stored icon and the avatar view.
                            imagePathOss = path;
                            saveInfo(1);
                        }

                        @Override
                        public void Fail() {
                            showLongToast("头像上传失败，请重试");
                        }
                    }, imagePath, System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ".jpg");
                }
                break;
            case 176:
                PointsAllBean pointsInfoBean = (PointsAllBean) t[0];
                // The constant comes first, so a null code counts as failure instead of throwing.
                if ("200".equals(pointsInfoBean.getCode())) {
                    dealViewUserPoints(pointsInfoBean.getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps only the entries whose fillType is "1" and shows their share of five as a whole
     * percent: 3 entries give 3*100/5 = 60, shown as "60%". Type "8" goes to slot 1, "11" to 2,
     * "12" to 3, "9" to 4 and "10" to 5; each matched slot hides its tip and enables its label.
     * Other types still count toward the percentage, so more than five kept entries would show
     * over 100%. Slots are only ever enabled here, never reset.
     */
    private void dealViewUserPoints(PointsAllBean.DataDTO data) {
        List<InfoVoListDTO> l6 = data.getInfoVoList().stream().filter(new Predicate<InfoVoListDTO>() {
            @Override
            public boolean test(InfoVoListDTO infoVoListDTO) {
                //筛选
                return "1".equals(infoVoListDTO.getFillType());
            }
        }).collect(Collectors.toList());
        //换算进度条
        pointsTotalTv.setText((l6.size() * 100 / 5) + "%");
        //积分显示
        for (InfoVoListDTO infoVoList : l6) {
            switch (infoVoList.getType()) {
                case "8":
                    pointsTips1.setVisibility(View.GONE);
                    points1.setEnabled(true);
                    break;
                case "9":
                    pointsTips4.setVisibility(View.GONE);
                    points4.setEnabled(true);
                    break;
                case "10":
                    pointsTips5.setVisibility(View.GONE);
                    points5.setEnabled(true);
                    break;
                case "11":
                    pointsTips2.setVisibility(View.GONE);
                    points2.setEnabled(true);
                    break;
                case "12":
                    pointsTips3.setVisibility(View.GONE);
                    points3.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * Renders from the DB record rather than from a reply, which lets the error path reuse it. A
     * null user leaves every view unchanged.
     */
    private void dealView() {
        UserInfoEntity user = DBManager.getUser(this);
        if (user != null) {
            GlideEngine.getInstance().loadImage(this, user.getIcon(), R.drawable.bg_zw_people, headIv);
            LogUtils.getInstance().d("url---" + user.getIcon());
            realNameTv.setText(TextUtils.isEmpty(user.getRealName()) ? "" : user.getRealName());
            nicknameTv.setText(TextUtils.isEmpty(user.getNickName()) ? "" : user.getNickName());
            genderTv.setText(TextUtils.isEmpty(user.getGender()) ? "" : user.getGender());
            // The birthday is shown only when it is a digit-only timestamp; otherwise the label
            // keeps its current text.
            if (!TextUtils.isEmpty(user.getBirth()) && TextUtils.isDigitsOnly(user.getBirth())) {
                birthdayTv.setText(DateUtils.stampToTime(Long.parseLong(user.getBirth()), "yyyy.MM.dd"));
            }
            // These locals shadow the province and city fields, so the picker state saveInfo(6)
            // sends is not changed here.
            String province = user.getProvince();
            String city = user.getCity();
            // The province is shown alone when it equals the city or the city is "直辖市". If either
            // part is null, the non-null parts are joined: province "A" with a null city gives
            // "A", and a null province with city "B" gives " B", with a leading space.
            if (province != null && city != null) {
                if (province.equals(city) || city.equals("直辖市")) {
                    cityTv.setText(province);
                } else {
                    cityTv.setText(province + " " + city);
                }
            } else {
                cityTv.setText((province == null ? "" : province) + ((city == null) ? "" : (" " + city)));
            }
        }
    }

    /**
     * Only a failed profile fetch is reported; it falls back to showing the stored record. Other
     * failures are ignored.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 15:
                showLongToast("获取个人信息失败！");
                dealView();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.gender_rl, R.id.birthday_rl, R.id.city_rl, R.id.tt_right_tv, R.id.head_rl, R.id.nickname_rl, R.id.real_name_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.gender_rl:
                // Only taps on female_tv or male_tv set the label and save; any other id passed to
                // the callback does nothing.
                genderDialog = DialogUtils.showGenderDialog(this, R.layout.dialog_gender, i -> {
                    if (i == R.id.female_tv) {
                        genderTv.setText("女");
                        saveInfo(4);
                    } else if (i == R.id.male_tv) {
                        genderTv.setText("男");
                        saveInfo(4);
                    }
                });
                break;

            case R.id.birthday_rl:
                showTimePickerView();
                break;
            case R.id.city_rl:
                showCityPickerView();
                break;
            case R.id.head_rl:
                showPermissionsDialog();
                break;
            case R.id.nickname_rl: {
                //昵称
                Intent intent = new Intent(this, NickNameActivity.class);
                // The type extra selects the field NickNameActivity edits (2 nickname, 1 real
                // name), and its result comes back through launcher.
                intent.putExtra("type", 2);
                launcher.launch(intent);
            }
            break;
            case R.id.real_name_rl: {
                //真实姓名
                Intent intent = new Intent(this, NickNameActivity.class);
                intent.putExtra("type", 1);
                launcher.launch(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds a one-field request by code: 1 icon, 2 real name, 3 nickname, 4 gender, 5 birth, 6
     * province and city. An unknown code sends an empty map.
     */
    private void saveInfo(int type) {
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case 1:
                map.put("icon", imagePathOss);
                break;
            case 2:
                map.put("realName", realNameTv.getText().toString());
                break;
            case 3:
                map.put("nickName", nicknameTv.getText().toString());
                break;
            case 4:
                map.put("gender", genderTv.getText().toString());
                break;
            case 5:
                map.put("birth", DateUtils.getDateStr(seleData));
                break;
            case 6:
                map.put("province", province);
                map.put("city", city);
                break;
            default:
                break;
        }

        // Empty values are dropped before sending, so saveInfo(6) with no city picked still sends
        // request 16, but with an empty map.
        map.entrySet().removeIf(stringStringEntry -> TextUtils.isEmpty(stringStringEntry.getValue()));
        mPresenter.getData(16, map);

    }

    /**
     * Reads the address JSON cached under "address". A parse failure gives an empty province list,
     * and the city picker then shows its no-data toast instead of opening. Each city gets one
     * third-level list holding a single "", but only the first two levels are passed to the
     * picker.
     */
    private void initJsonData() {
        String data2 = (String) AddDataHolder.getInstance().getData("address");
        ArrayList<CityBean> jsonBean = parseData(data2);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // Children entries are cast to CityBean.Children before their names are taken.
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                CityList.add(((CityBean.Children) jsonBean.get(i).getChildren().get(c)).getName());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Each array element is parsed by Gson on its own. Any exception, from null or malformed
     * input, ends the loop and returns what was parsed so far: a failure at element k keeps
     * elements 0 to k-1.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                CityBean entity = gson.fromJson(jsonArray.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showTimePickerView() {// 弹出日期选择器
        // A new picker is built on every tap, replacing the one in pvTime.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                seleData = date;
                birthdayTv.setText(DateUtils.getDateStr2(date));
            }
        }).setLayoutRes(R.layout.view_pickerview_time, v -> {
            TextView tvSubmit = v.findViewById(R.id.tv_finish);
            TextView tvCancel = v.findViewById(R.id.tv_cancle);

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData fires onTimeSelect, which sets seleData and the label, and only
                    // then can saveInfo(5) read the new date. Calling it after saveInfo would send
                    // the previous date or null.
                    pvTime.returnData();
                    pvTime.dismiss();
                    saveInfo(5);
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the picker without changing seleData or the label.
                    pvTime.dismiss();
                }
            });
        })
                .setTextColorCenter(ContextCompat.getColor(this, R.color.c_33))
                .setTextColorOut(ContextCompat.getColor(this, R.color.c_99))
                .setContentTextSize(14)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)// 是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    private void showCityPickerView() {// 弹出城市选择器
        // An empty list means the address data was missing or failed to parse.
        if (options1Items.isEmpty()) {
            showLongToast("暂无城市数据");
            return;
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                // "直辖市" as the city shows just the province, matching how dealView displays it.
                if (city.equals("直辖市")) {
                    cityTv.setText(province);
                } else {
                    cityTv.setText(province + " " + city);
                }
            }
        }).setLayoutRes(R.layout.view_pickerview_city, v -> {
            TextView tvSubmit = v.findViewById(R.id.tv_finish);
            TextView tvCancel = v.findViewById(R.id.tv_cancle);
            tvSubmit.setOnClickListener(view -> {
                // Same order as the date picker: returnData sets province and city through
                // onOptionsSelect before saveInfo(6) sends them.
                pvOptions.returnData();
                pvOptions.dismiss();
                saveInfo(6);
            });

            tvCancel.setOnClickListener(view -> {
                pvOptions.dismiss();
            });
        })
                .setTextColorCenter(ContextCompat.getColor(this, R.color.c_33))
                .setTextColorOut(ContextCompat.getColor(this, R.color.c_99))
                .setContentTextSize(14)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Only two levels are set, so the options3 index given to the callback is not used.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }


    /**
     * 初次获取权限
     */
    private void showPermissionsDialog() {
        // When camera and storage access are both granted, the explanation dialog is skipped;
        // otherwise it shows first, and permissions are requested only after OK. Cancel does
        // nothing.
        boolean isGranted = XXPermissions.isGranted(this, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (!isGranted) {

            DialogUtils.showConfirmOneDialog(PersonalInfoActivity.this,
                    R.layout.dialog_confirm_one,
                    "为了实现设置头像功能，需要访问您的相机和存储权限，"
                            + getString(R.string.permissions_tips),
                    new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {
                            getPermissionsX();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else getPermissionsX();
    }

    private void getPermissionsX() {
        // setHead is passed as the callback that opens the gallery.
        PermissionUtils.getInstance().getPermissions(this, () -> setHead(), Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }


    private void setHead() {
        // Single image, cropped square, uncompressed. The cropped file is what gets uploaded.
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
                        // Uses the cropped file when the item was cut, else the original path.
                        // Request 21 then fetches upload settings, and its reply performs the
                        // upload.
                        imagePath = result.get(0).isCut() ? result.get(0).getCutPath() : result.get(0).getRealPath();
                        LogUtils.getInstance().d(imagePath);
                        mPresenter.getData(21);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the gender dialog when the activity pauses.
        DialogUtils.dismissDialog(genderDialog);
    }
}
