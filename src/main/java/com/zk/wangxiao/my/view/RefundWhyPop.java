/*
 * Shows a bottom popup listing reasons in a RecyclerView with the current value marked, and hands
 * back the tapped item's value and label before closing. show fills the adapter and opens the
 * window. The click listener, set once in the constructor, does the reporting.
 */
package com.zk.wangxiao.my.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.my.adapter.RefundReasonAdapter;
import com.zk.wangxiao.questionbank.bean.TypeDTO;

import java.util.List;

/**
 * 售后原因底部弹窗：列出 182 的原因，当前值打勾，点选一项回调 (value, label) 并关闭。
 */
public class RefundWhyPop extends PopupWindow {
    private final RefundReasonAdapter adapter;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(String value, String label);
    }

    public RefundWhyPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_refund_why, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        RecyclerView rv = getContentView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RefundReasonAdapter(activity);
        rv.setAdapter(adapter);
        getContentView().findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Reads the item from the adapter's current data, which is the list passed to the last
            // show.
            TypeDTO item = adapter.getData().get(position);
            if (listener != null) listener.onSelect(item.getValue(), item.getLabel());
            dismiss();
        });
    }

    public void show(View anchor, String selectedValue, List<TypeDTO> list, OnSelectListener listener) {
        this.listener = listener;
        // The listener is stored before this check, so a null list still replaces it but never
        // opens the window.
        if (list == null) return;
        for (TypeDTO dto : list) {
            // Marks the passed objects themselves. With selectedValue "2", an item of value "2"
            // gets "1" and all others get "0". A null selectedValue or a null item value marks
            // nothing.
            dto.setIsCheck(dto.getValue() != null && dto.getValue().equals(selectedValue) ? "1" : "0");
        }
        adapter.setList(list);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
