package com.torvaro.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Bottom panel whose height is set with slideView and changed by dragging a handle. The
 * listener hears when a drag starts and ends, and gets the new bounds after each change.
 */
public class BottomSheetLinearLayout extends LinearLayout {

    public interface TouchListener {
        void backTouchState(int left, int top, int right, int bottom);

        void backTouchMoveState(boolean isMove);
    }

    private TouchListener touchListener;
    private float lastY;
    private int sheetHeight = -1;

    public BottomSheetLinearLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Sets the panel height in px.
     */
    public void slideView(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        sheetHeight = Math.max(height, 0);
        lp.height = sheetHeight;
        setLayoutParams(lp);
        // The bounds are only known after the new layout pass.
        post(() -> {
            if (touchListener != null) {
                touchListener.backTouchState(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }

    /**
     * Feeds a touch on the drag handle v: dragging up makes the panel taller, down smaller,
     * between the handle's height and maxOffset.
     */
    public void slideView(int maxOffset, View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                if (touchListener != null) {
                    touchListener.backTouchMoveState(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - lastY;
                lastY = event.getRawY();
                // The height last set, as the layout may not have caught up between two moves.
                int height = (int) ((sheetHeight >= 0 ? sheetHeight : getHeight()) - dy);
                slideView(Math.max(v.getHeight(), Math.min(height, maxOffset)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.backTouchMoveState(false);
                }
                break;
            default:
                break;
        }
    }
}
