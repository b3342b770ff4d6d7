/*
 * A drop-down single-choice list of ScreenBean.DataDTO items shown under an anchor view. show()
 * marks the entry whose name equals the passed string as checked. A tap records the new name,
 * re-marks the list, reports type, name and id to the listener, and then dismisses. Showing the
 * popup by either method dims the host window to half alpha, and dismiss restores it. re_str holds
 * the selection that the marking helpers compare against.
 */
package com.zk.wangxiao.questionbank.view;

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
import com.zk.wangxiao.study.bean.ElDataTypeBean;

import java.util.List;

public class QBHomeCheckPop extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv;
    private ElDataCheckAdapter checkAdapter;
    /**
     * Name of the selected entry; an item is checked when its getName() equals this.
     */
    private String re_str="";

    public QBHomeCheckPop(Activity context, View topView) {
        super(context);
        mContext=context;
        View view= LayoutInflater.from(context).inflate(R.layout.pop_qb_home_check,null);

        rv=view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        checkAdapter=new ElDataCheckAdapter(context);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(null);
    }
    /**
     * Each call installs a new item listener that captures this call's type, list and callback, so
     * one popup instance can serve several filters.
     */
    public void show(View view, int type, String Str, List<ScreenBean.DataDTO> screenData, OnPopItemClickListener clickListener){
        re_str=Str;
        rv.setAdapter(checkAdapter);
        // dealData changes the caller's list objects in place and hands back the same list.
        checkAdapter.setNewInstance(dealData(screenData));
        checkAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ScreenBean.DataDTO bean = (ScreenBean.DataDTO) adapter.getData().get(position);
            re_str=bean.getName();
            // Re-marked before dismissing, so the caller's list already carries the new check
            // state if it is shown again.
            checkAdapter.setNewInstance(dealData(screenData));
            // With a null listener a tap only updates the marks and closes the popup.
            if(clickListener!=null){
                clickListener.onItemClick(type,re_str,bean.getId());
            }
            dismiss();
        });

        setOutsideTouchable(true);
        setFocusable(true);
        showAsDropDown(view);



    }
    /* 显示pop后，背景颜色
     * @see android.widget.PopupWindow#showAsDropDown(android.view.View)
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        bgAlpha(0.5f);
    }

    /**
     * Also dims the window, so either way of showing the popup has the same effect.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.5f);
    }
    /* 恢复窗体背景颜色
     * @see android.widget.PopupWindow#dismiss()
     */
    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }

    /**
     * Sets isCheck to "1" on every item whose name equals re_str and "0" on the rest; with re_str
     * "A" and names [A, B, A] the flags become ["1", "0", "1"].
     */
    private List<ScreenBean.DataDTO> dealData(List<ScreenBean.DataDTO> data) {
        for (int i = 0; i < data.size(); i++) {
            if(re_str.equals(data.get(i).getName())){
                data.get(i).setIsCheck("1");
            }else{
                data.get(i).setIsCheck("0");
            }
        }
        return data;
    }
    /**
     * Applies the same marking rule to ElDataTypeBean items.
     */
    private List<ElDataTypeBean.DataDTO> dealTypeData(List<ElDataTypeBean.DataDTO> data) {
        for (int i = 0; i < data.size(); i++) {
            if(re_str.equals(data.get(i).getName())){
                data.get(i).setIsCheck("1");
            }else{
                data.get(i).setIsCheck("0");
            }
        }
        return data;
    }
    /** 设置窗体背景的透明度
     * @param f
     */
    private void bgAlpha(float f) {
        // Changes only the alpha of the host activity's window.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        mContext.getWindow().setAttributes(lp);
    }
    /**
     * Receives the type given to show() and the tapped item's name and id.
     */
    public interface OnPopItemClickListener{
        void onItemClick(int type, String Name, String Id);
    }
}
