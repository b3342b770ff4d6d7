/*
 * Floating panel that can be dragged around inside its parent and that reports a short touch as a
 * tap. It takes every touch away from its children. Movement starts only after the finger passes
 * the system touch slop, measured from the down point. After that, each move shifts the panel by
 * the latest finger delta, clamped to the parent. A lift without a drag runs performClick, then
 * onDragViewClickListener if one is set.
 */
package com.zk.wangxiao.vhall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torvaro.comment.utils.SysUtils;

/**
 * 可拖动的小窗（文档/视频），轻点回调 onDragViewClick。
 */
public class DragView extends RelativeLayout {
    private onDragViewClickListener onDragViewClickListener;
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private final int touchSlop;

    public interface onDragViewClickListener {
        void onDragViewClick();
    }

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        this.onDragViewClickListener = listener;
    }

    /** 横屏时小窗放大 */
    public void setSizeByOut(boolean landscape) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params, for example when the view was never added to a parent, the size
        // is left unchanged.
        if (lp == null) return;
        lp.width = SysUtils.dp2px(getContext(), landscape ? 200 : 120);
        // The landscape and portrait pairs keep nearly the same aspect ratio, about 1.77, so only
        // the scale changes.
        lp.height = SysUtils.dp2px(getContext(), landscape ? 113 : 68);
        setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture, including ones that start on a child, to this view's
        // onTouchEvent, so children never see touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // view-relative coordinates during the drag.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point, and once it is exceeded, dragging
                // stays true until the next down.
                if (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float x = getX() + event.getRawX() - lastX;
                    float y = getY() + event.getRawY() - lastY;
                    if (parent != null) {
                        // Clamps the view fully inside the parent. For example, parent 1080 wide,
                        // view 360, proposed x 800 gives 720. A parent smaller than the view pins
                        // it at 0.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                }
                // These update on every move, even before dragging starts, so the first drag step
                // moves by one event's delta instead of jumping by the whole slop.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    if (onDragViewClickListener != null) onDragViewClickListener.onDragViewClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
