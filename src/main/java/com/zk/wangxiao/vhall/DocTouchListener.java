/*
 * Turns touch events on an ImageView into a Matrix: one finger pans and two fingers pinch-zoom.
 * Each move restarts from startMatrix, the matrix at the last gesture change, and applies the
 * whole offset or scale since then, so steps never compound.
 */
package com.zk.wangxiao.vhall;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片/文档的触摸缩放：单指拖动，双指捏合缩放。
 */
public class DocTouchListener implements View.OnTouchListener {
    private final Matrix matrix = new Matrix();
    private final Matrix startMatrix = new Matrix();
    private float startX, startY, startDis, midX, midY;
    private boolean zoom;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Because of this cast, attach the listener only to an ImageView.
        ImageView iv = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // setImageMatrix only takes effect with the MATRIX scale type; copying the current
                // image matrix first keeps the image from jumping.
                iv.setScaleType(ImageView.ScaleType.MATRIX);
                matrix.set(iv.getImageMatrix());
                startMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                zoom = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDis = distance(event);
                // Ignores pairs closer than 10 px, because startDis divides the later distance and
                // a tiny start would make the scale explode.
                if (startDis > 10f) {
                    startMatrix.set(matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    zoom = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.set(startMatrix);
                if (zoom && event.getPointerCount() > 1) {
                    // For example, a start distance of 200 and a current distance of 300 give a
                    // scale of 1.5 about the midpoint fixed at pinch start.
                    float scale = distance(event) / startDis;
                    matrix.postScale(scale, scale, midX, midY);
                } else if (!zoom) {
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zoom = false;
                startMatrix.set(matrix);
                // Rebases on the finger that stays, so a drag that continues after a pinch does
                // not jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                startX = event.getX(keep);
                startY = event.getY(keep);
                break;
        }
        iv.setImageMatrix(matrix);
        // Returning true keeps the gesture's later events coming to this listener.
        return true;
    }

    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
