/*
 * Drawing view that keeps each stroke as its own Path with the colour current when it began, so
 * strokes can be removed and restored one by one. A touch-down creates a stroke and appends it at
 * once, moves extend it, and lifting ends it; onDraw paints every stroke in list order over a
 * transparent background. undo moves the newest stroke to undone, redo moves it back, and a new
 * stroke empties undone. clearAll, undo and redo each finish in refresh, which repaints and
 * notifies the listener.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent drawing board with undo/redo of whole strokes. The listener hears every touch and
 * is told after clearAll, undo and redo, so buttons can follow isTouched/isCanUndo/isCanRedo.
 */
public class PaintBoardView extends View {

    public interface MyTouchListener {
        void touchListener(MotionEvent event);

        void refreshListener();
    }

    /**
     * The colour is fixed at creation, so setPaintColor affects only strokes begun afterwards.
     */
    private static final class Stroke {
        final Path path = new Path();
        final int color;

        Stroke(int color) {
            this.color = color;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Used as a stack: its last element is the most recently undone stroke, so redo restores
     * strokes in reverse order of undoing.
     */
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private int paintColor = Color.RED;
    private float lastX, lastY;
    private boolean touched;
    private MyTouchListener myTouchListener;

    public PaintBoardView(Context context) {
        this(context, null);
    }

    public PaintBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setMyTouchListener(MyTouchListener listener) {
        myTouchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke stroke : strokes) {
            paint.setColor(stroke.color);
            canvas.drawPath(stroke.path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(paintColor);
                current.path.moveTo(x, y);
                // Appended on down, not on lift, so the stroke is drawn live as it grows; emptying
                // undone drops the redo history once new drawing starts.
                strokes.add(current);
                undone.clear();
                touched = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Quadratic curve with the previous point as control and the midpoint to the
                    // new point as end, for a smooth line.
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                current = null;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Called for every event, moves included, after the state has changed, so the listener can
        // read isCanUndo right away.
        if (myTouchListener != null) {
            myTouchListener.touchListener(event);
        }
        return true;
    }

    /**
     * Whether anything has been drawn since the board was last cleared.
     */
    public boolean isTouched() {
        return touched;
    }

    public boolean isCanUndo() {
        return !strokes.isEmpty();
    }

    public boolean isCanRedo() {
        return !undone.isEmpty();
    }

    public void clearAll() {
        strokes.clear();
        undone.clear();
        // Reset only here: undoing every stroke makes isCanUndo false but leaves touched true.
        touched = false;
        refresh();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
        }
        refresh();
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
        }
        refresh();
    }

    private void refresh() {
        invalidate();
        if (myTouchListener != null) {
            myTouchListener.refreshListener();
        }
    }
}
