/*
 * Image view that drives its own image matrix. fitImage resets it to centre the image at
 * baseScale, the largest scale that fits, whenever the drawable or the view size changes. Pinches
 * and double taps go through zoom, which keeps the scale between baseScale and four times it, and
 * drags translate the matrix; after each change fixBounds moves the image back into place.
 * onTouchEvent feeds both detectors and asks the parent not to intercept while zoomed in.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image to the view, then zooms with two fingers (up to 4 times), pans
 * with one, and switches between fitted and 2 times with a double tap.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private float baseScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                fixBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = currentScale();
                // Above the fitted scale by more than 1% it returns to fitted, otherwise it goes
                // to twice fitted. The factor is divided by the current scale because postScale
                // multiplies: at base 0.5 and scale 0.5 the factor is 2, giving 1.0.
                zoom(scale > baseScale * 1.01f ? baseScale / scale : baseScale * 2 / scale, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // Returns early while the view has no size or the drawable has no intrinsic size;
        // onSizeChanged calls again once layout gives a size.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        baseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * baseScale) / 2, (getHeight() - d.getIntrinsicHeight() * baseScale) / 2);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reads only the x scale. Every postScale here uses one factor for x and y and nothing
        // rotates, so the y scale is the same.
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float fx, float fy) {
        float scale = currentScale();
        // Clamps the factor so the resulting scale stays within baseScale and four times it: at
        // scale 1.8 and base 0.5 the maximum is 2.0, so a pinch factor of 1.5 becomes 2.0/1.8,
        // about 1.11.
        factor = Math.max(baseScale / scale, Math.min(factor, baseScale * MAX_SCALE / scale));
        matrix.postScale(factor, factor, fx, fy);
        fixBounds();
    }

    /**
     * Keeps the image over the view: centred where it is smaller, edges not pulled inside where
     * it is larger.
     */
    private void fixBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Maps the drawable's bounds through the matrix to get where the image now lies in view
        // pixels.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Scroll and double tap are skipped during a pinch so the two gestures do not move the
        // matrix at the same time.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (getParent() != null) {
            // The 1% margin absorbs float error after a return to the fitted scale; while zoomed,
            // the parent is asked not to intercept, so drags pan the image.
            getParent().requestDisallowInterceptTouchEvent(currentScale() > baseScale * 1.01f);
        }
        return true;
    }
}
