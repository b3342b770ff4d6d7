/*
 * Drops down a two-level column picker below an anchor view, with first-level columns in one list
 * and second-level entries in another. A click on a first-level item reports level 1 with its id
 * and title, marks only items with that id as selected and hides the second list. setList2 fills
 * and shows the second list, whose clicks report level 2. When show() finds a selected first-level
 * entry with an empty id titled "全部", it fills the second list with a single selected "全部" entry.
 * Only showAtLocation dims the Activity, but dismiss always restores full alpha.
 */
package com.zk.wangxiao.home.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ZXColumnBean;
import com.zk.wangxiao.my.adapter.ZxPopSelect2Adapter;
import com.zk.wangxiao.my.adapter.ZxPopSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZxSelectPop extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv1, rv2;
    private ZxPopSelectAdapter adapter1;
    private ZxPopSelect2Adapter adapter2;
    private DataCallBack callBack;

    public void setCallBack(DataCallBack callBack) {
        this.callBack = callBack;
    }

    public interface DataCallBack {
        /**
         * From is 1 for a first-level click and 2 for a second-level click.
         */
        void backClumId(int From, String lcId, String lcName);
    }

    public ZxSelectPop(Activity context) {
        super(context);
        mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_zx_select, null);
        rv1 = view.findViewById(R.id.rv);
        rv2 = view.findViewById(R.id.rv1);

        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        rv2.setLayoutManager(new LinearLayoutManager(mContext));
        adapter1 = new ZxPopSelectAdapter(mContext);
        adapter2 = new ZxPopSelect2Adapter(mContext);
        rv1.setAdapter(adapter1);
        rv2.setAdapter(adapter2);

        view.findViewById(R.id.bg_iv).setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(127));
    }

    public void show(View view, List<ZXColumnBean.DataDTO> columnList1) {
        adapter1.setNewInstance(null);
        adapter1.setNewInstance(columnList1);
        adapter1.setOnItemClickListener((adapter, view1, position) -> {
            // The item is read from the adapter's current data at the clicked position.
            ZXColumnBean.DataDTO dataDTO = (ZXColumnBean.DataDTO) adapter.getData().get(position);

            // The callback fires before the selection flags are updated.
            if (callBack != null) {
                callBack.backClumId(1, dataDTO.getId(), dataDTO.getTitle());
            }

            // Selection is matched by id, so every item sharing the clicked id is marked selected
            // and all others are cleared.
            for (int i = 0; i < columnList1.size(); i++) {
                columnList1.get(i).setSelect(columnList1.get(i).getId().equals(dataDTO.getId()));
            }
            adapter1.setList(columnList1);

            // Each first-level click hides the second list, and only a later setList2 call shows
            // it again.
            rv2.setVisibility(View.GONE);
        });
        // If several entries match, setList2 runs for each one, and each run builds and installs
        // the same single-entry list.
        for (ZXColumnBean.DataDTO dataDTO : columnList1) {
            if (TextUtils.isEmpty(dataDTO.getId()) && dataDTO.getTitle().equals("全部") && dataDTO.isSelect()) {
                List<ZXColumnBean.DataDTO> columnList2 = new ArrayList<>();
                columnList2.add(0, new ZXColumnBean.DataDTO("", "全部", "", true));
                setList2(columnList2);
            }
        }

        setOutsideTouchable(true);
        setFocusable(true);
        // This path goes through the showAsDropDown override, which does not dim the Activity.
        showAsDropDown(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1.0f);
    }

    private void bgAlpha(float a) {

        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = a;

        mContext.getWindow().setAttributes(layoutParams);
    }

    /**
     * Replaces the second-level data and rebinds its click handler to the new list, so the flags
     * updated on a click belong to the list most recently passed in.
     */
    public void setList2(List<ZXColumnBean.DataDTO> columnList2) {
        rv2.setVisibility(View.VISIBLE);
        adapter2.setNewInstance(null);
        adapter2.setNewInstance(columnList2);
        // The lambda parameter named adapter1 is the clicked adapter, here adapter2, not the
        // first-level field.
        adapter2.setOnItemClickListener((adapter1, view, position) -> {
            ZXColumnBean.DataDTO dataDTO = (ZXColumnBean.DataDTO) adapter1.getData().get(position);
            for (int i = 0; i < columnList2.size(); i++) {
                columnList2.get(i).setSelect(columnList2.get(i).getId().equals(dataDTO.getId()));
            }
            adapter2.setList(columnList2);

            // Unlike the first level, the flags are updated before the callback fires.
            if (callBack != null) {
                callBack.backClumId(2, dataDTO.getId(), dataDTO.getTitle());
            }
        });
    }
}
