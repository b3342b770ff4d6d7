/*
 * Shows a full-width drop-down list of screen items under an anchor view, so the user can pick
 * one. `show` fills the prebuilt screen adapter after marking the item whose name equals the given
 * string with `isCheck` "1" and the rest "0". On a tap it stores the tapped name in the shared
 * `re_str` and re-marks the list. It then passes `pos`, name and id to the listener and dismisses.
 * Here `pos` is only passed back to the listener and does not choose an adapter.
 */
package com.zk.wangxiao.study.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.study.adapter.ElDataCheckAdapter;
import com.zk.wangxiao.study.adapter.ElDataCheckTypeAdapter;
import com.zk.wangxiao.study.bean.ElDataTypeBean;

import java.util.List;

public class ElLocalCheckPop extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv;
    private ElDataCheckTypeAdapter typeAdapter;
    private ElDataCheckAdapter checkAdapter;
    /**
     * The selected name, compared exactly with `equals` against item names. `show` and each tap
     * overwrite it.
     */
    private String re_str = "";

    public interface OnPopItemClickListener {
        /**
         * Gets back the `pos` given to `show` together with the tapped item's name and id.
         */
        void onItemClick(int pos_,String name_,String id_);
    }

    public ElLocalCheckPop(Activity context, View view) {
        super(context);
        mContext = context;

        // Both adapters are built here, but `show` only ever attaches the screen adapter.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_el_check, null);
        rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        typeAdapter = new ElDataCheckTypeAdapter(context);
        checkAdapter = new ElDataCheckAdapter(context);

        // A tap on the `bg` view inside the layout closes the popup.
        contentView.findViewById(R.id.bg).setOnClickListener(v -> {
            dismiss();
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
    }

    public void show(View parent, int pos, String str,List<ScreenBean.DataDTO> screenDTO, OnPopItemClickListener onDemoItemClickListener) {
        this.re_str = str;
        // `screenDTO` must be non-null, because `dealData` calls `size()` on it.
        rv.setAdapter(checkAdapter);
        // The flags are written into the caller's own list objects, which stay marked after
        // dismissal.
        checkAdapter.setNewInstance(dealData(screenDTO));
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScreenBean.DataDTO dto = (ScreenBean.DataDTO) adapter.getData().get(position);
            re_str = dto.getName();
            // Re-marking after the tap leaves the tapped name as the only "1". For example, with
            // str "X" and a tap on "Y", "X" becomes "0" and "Y" becomes "1".
            checkAdapter.setNewInstance(dealData(screenDTO));
            if (onDemoItemClickListener != null) {
                onDemoItemClickListener.onItemClick(pos,re_str,dto.getId());
            }
            dismiss();
        });


        // 设置 PopupWindow 外部区域是否可触摸
        setOutsideTouchable(true);
        // 设置 PopupWindow 是否能响应外部点击事件。
        setFocusable(true);
        // 在 parent 的正下方显示
        showAsDropDown(parent);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //改数据状态
    private List<ScreenBean.DataDTO> dealData(List<ScreenBean.DataDTO> list){
        // Items with a null name get "0", and duplicates of the selected name all get "1". A null
        // `re_str` throws `NullPointerException` here.
        for (int i=0;i<list.size();i++){
            if (re_str.equals(list.get(i).getName())){
                list.get(i).setIsCheck("1");
            }else {
                list.get(i).setIsCheck("0");
            }
        }
        return list;
    }

    //改数据状态
    private List<ElDataTypeBean.DataDTO> dealTypeData(List<ElDataTypeBean.DataDTO> list){
        for (int i=0;i<list.size();i++){
            if (re_str.equals(list.get(i).getName())){
                list.get(i).setIsCheck("1");
            }else {
                list.get(i).setIsCheck("0");
            }
        }
        return list;
    }

    //设置添加屏幕背景透明度

    private void bgAlpha(float f) {

        // Changes the alpha attribute of the host activity's entire window.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();

        lp.alpha = f;

        mContext.getWindow().setAttributes(lp);

    }
}
