/*
 * Horizontal list that claims each gesture on touch down by asking its parent not to intercept. It
 * hands the gesture back once the finger has moved further vertically than horizontally.
 */
package com.zk.wangxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在竖向滑动布局里的横向列表：横向滑动时不让父布局拦截事件
 */
public class NestedRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so secondary-pointer down and up events match neither case and
        // pass straight through.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 竖向为主的滑动交还给父布局
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    // Distances are measured from the down point; for example, dx 5 and dy 12
                    // releases the gesture. Once released, the list does not claim the gesture
                    // again until the next down.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
