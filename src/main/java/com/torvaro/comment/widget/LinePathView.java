/*
 * Signature view that keeps finished strokes in an offscreen white bitmap and only the stroke in
 * progress in path. Touches build path, and on lift or cancel it is painted into the bitmap
 * through cacheCanvas and reset; onDraw shows the bitmap with the live path on top. clear whites
 * out the bitmap, and save compresses that same bitmap, so a stroke is saved only once it has been
 * committed.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: black strokes on white. save(dir) writes the signature as dir/qm.png.
 */
public class LinePathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Created in onSizeChanged; while it is null, onDraw and the stroke commit skip it and save
     * throws.
     */
    private Bitmap bitmap;
    private Canvas cacheCanvas;
    private float lastX, lastY;
    private boolean touched;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new bitmap is filled white and the old one copied in at the top-left, so a signature
        // survives a resize, cropped if the view shrank.
        if (w > 0 && h > 0) {
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(bitmap);
            cacheCanvas.drawColor(Color.WHITE);
            if (old != null) {
                cacheCanvas.drawBitmap(old, 0, 0, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as control and the midpoint to the new point as end,
                // which smooths the line: from (0,0) to (10,4) the curve ends at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                // Only a move sets touched, so a bare tap does not count as drawn.
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                break;
        }
        // Stored after every event because the next move builds its curve from this point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Whether anything has been drawn since the last clear.
     */
    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        path.reset();
        touched = false;
        invalidate();
    }

    /**
     * Writes the signature to dirPath/qm.png, replacing an older one.
     */
    public void save(String dirPath) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dirPath);
        }
        if (bitmap == null) {
            throw new IOException("nothing drawn");
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "qm.png"))) {
            // PNG is lossless, so 100 has no effect; try-with-resources closes the stream, and an
            // IOException from opening or closing it reaches the caller.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
