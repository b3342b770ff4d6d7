/*
 * Shows a bottom popup that walks the user through up to three levels of region lists, parsed once
 * from a cached JSON string, then reports the chosen names. show resets the walk and lists the top
 * level. Each tap on the single ListView either descends through showList or finishes through
 * done. The province and city fields are the walk's state: both null means the first list is
 * showing, only province set means the second, and both set means the third.
 */
package com.zk.wangxiao.my.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.AddDataHolder;
import com.zk.wangxiao.my.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省-市-区三级地区选择：逐级点选，选完区（或该市无下级）回调 (省, 市, 区)。数据为启动时缓存的 "address"。
 */
public class AddressSelectPop extends PopupWindow {
    private final Activity activity;
    private final ListView lv;
    private final TextView titleTv;
    /**
     * Stays empty if the cached value is missing or fails to parse, and show treats that as data
     * not loaded yet.
     */
    private List<CityBean> provinces = new ArrayList<>();
    private CityBean province;
    private CityBean.Children city;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(String province, String city, String town);
    }

    public AddressSelectPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_address_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        lv = getContentView().findViewById(R.id.lv);
        titleTv = getContentView().findViewById(R.id.title_tv);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        // A cached value that is not a String throws ClassCastException here, and the catch
        // swallows it like a parse error.
        try {
            List<CityBean> list = new Gson().fromJson((String) AddDataHolder.getInstance().getData("address"),
                    new TypeToken<List<CityBean>>() {
                    }.getType());
            if (list != null) provinces = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // position indexes the list that showList last put in the adapter, which was built from
        // the same list read here, so the two stay aligned. Example: tap A (cities [B]), tap B
        // (towns [C]), tap C, and the result is onSelect(A, B, C). If B had no towns, the second
        // tap would give onSelect(A, B, "").
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (province == null) {
                province = provinces.get(position);
                if (province.getChildren() == null || province.getChildren().isEmpty()) done("", "");
                else showList("请选择城市", province.getChildren());
            } else if (city == null) {
                city = province.getChildren().get(position);
                if (city.getChildren() == null || city.getChildren().isEmpty()) done(city.getName(), "");
                else showList("请选择区县", city.getChildren());
            } else {
                done(city.getName(), city.getChildren().get(position).getName());
            }
        });
    }

    private void done(String c, String town) {
        if (listener != null) listener.onSelect(province.getName(), c, town);
        dismiss();
    }

    /**
     * Each element must be a CityBean or a CityBean.Children; anything else fails the cast to
     * Children.
     */
    private void showList(String title, List<?> items) {
        titleTv.setText(title);
        List<String> names = new ArrayList<>();
        for (Object o : items) {
            names.add(o instanceof CityBean ? ((CityBean) o).getName() : ((CityBean.Children) o).getName());
        }
        lv.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }

    public void show(View anchor, OnSelectListener listener) {
        this.listener = listener;
        // Clearing both levels makes every opening start from the first list, even if the last
        // walk was left halfway.
        province = null;
        city = null;
        if (provinces.isEmpty()) {
            android.widget.Toast.makeText(activity, "地址数据加载中，请稍后再试", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        showList("请选择省份", provinces);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
