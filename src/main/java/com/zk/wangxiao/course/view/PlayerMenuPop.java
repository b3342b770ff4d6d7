/*
 * Shows the course catalogue in a half-screen-wide, full-height popup pinned to the end edge and
 * backed by a CourseMenuAdapter. Each show call replaces the chapter list and the lesson-tap
 * handler. A tap closes the popup before the chosen lesson is handed to the caller's
 * OnLessonClick.
 */
package com.zk.wangxiao.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.adapter.CourseMenuAdapter;
import com.zk.wangxiao.course.bean.ChildrenDTO;
import com.zk.wangxiao.course.bean.ChildrenDTO1;

import java.util.List;

/**
 * The catalogue at the right of the full-screen player; picking a lesson plays it.
 */
public class PlayerMenuPop extends PopupWindow {

    private Activity mContext;
    private CourseMenuAdapter adapter;

    public PlayerMenuPop(Activity context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_player_menu, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CourseMenuAdapter(context);
        rv.setAdapter(adapter);
        setContentView(view);
        // Half of the real screen width, computed once here and not recomputed later.
        setWidth(SysUtils.getRealScreenWidth(context) / 2);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        // Touches outside the popup are allowed to dismiss it.
        setOutsideTouchable(true);
    }

    public void show(View anchor, List<ChildrenDTO> chapters, OnLessonClick listener) {
        adapter.setNewInstance(chapters);
        adapter.setTwoClickListener(lesson -> {
            // Dismissing first means the menu is already gone when the listener runs.
            dismiss();
            listener.onLessonClick(lesson);
        });
        showAtLocation(anchor, Gravity.END, 0, 0);
    }

    public interface OnLessonClick {
        void onLessonClick(ChildrenDTO1 lesson);
    }
}
