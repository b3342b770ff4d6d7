/*
 * Shows a bottom popup that lists projects in a RecyclerView and gathers the checkbox choices into
 * a map from subject to class ID. Callers use show(), which builds a fresh adapter, clears the
 * map, wires the adapter's checkbox callbacks to it and attaches a bottom button that passes the
 * map to the caller's listener. Showing the popup dims the host Activity's window to half alpha,
 * and dismissing it restores full alpha.
 */
package com.zk.wangxiao.home.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.home.adapter.GetNewGiftCheckAdapter;
import com.zk.wangxiao.home.bean.NewGiftClassesListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewGiftCheckProjectPop extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv;
    /**
     * Keyed by subject, so it holds at most one class per subject; the listener gets this same
     * instance, not a snapshot.
     */
    private Map<String, String> labelMap = new HashMap<>();
    private TextView tv;

    public interface OnBottomClickListener {
        void onBottomClick(Map<String, String> labelMap);
    }

    public NewGiftCheckProjectPop(Activity context) {
        super(context);
        mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_new_gift_check, null);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        tv = view.findViewById(R.id.bottom_tv);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(127));
    }

    /**
     * Each call installs a new adapter and clears labelMap, so choices from an earlier show do not
     * carry over.
     */
    public void show(View view, List<NewGiftClassesListBean.DataDTO> projectList, OnBottomClickListener listener) {
        GetNewGiftCheckAdapter adapter = new GetNewGiftCheckAdapter(mContext);
        rv.setAdapter(adapter);
        adapter.setNewInstance(projectList);

        labelMap.clear();

        adapter.setOnCbClickListener(new GetNewGiftCheckAdapter.OnCbClickListener() {
            @Override
            public void cbClick(boolean ischeck, String subject, String classID) {
                // Checking adds or overwrites the subject's entry; unchecking removes the subject
                // whatever classID it held.
                if (ischeck) {
                    labelMap.put(subject, classID);
                } else {
                    labelMap.remove(subject);
                }
            }

            @Override
            public void cbInnerClick(String subject, String classID) {
                // Always puts, replacing any class already stored for the subject; with A stored,
                // choosing B leaves only B.
                labelMap.put(subject, classID);
            }
        });

        // With a null listener the button does nothing, and the popup is not dismissed here either
        // way.
        tv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBottomClick(labelMap);
            }
        });

        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // show() goes through this override, so every bottom display dims the Activity.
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

}
