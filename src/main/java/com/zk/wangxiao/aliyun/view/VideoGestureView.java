/*
 * Turns raw touches into player gestures. onTouchEvent feeds every event to a GestureDetector,
 * whose callbacks forward taps and drags to the optional listener, and onTouchEvent itself reports
 * each lift or cancel as touchUp. The direction field is shared between callbacks: it is cleared
 * on each new touch and set once by the first scroll, so every later move of that touch keeps the
 * same kind.
 */
package com.zk.wangxiao.aliyun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Touch layer over a video: tap, double tap, long press, release, and drags. The direction of a
 * drag is fixed by its first move: 1 vertical on the left half (brightness), 2 vertical on the
 * right half (volume), 3 horizontal (seek).
 */
public class VideoGestureView extends RelativeLayout {

    private VideoGestureListener videoGestureListener;
    private final GestureDetector detector;
    private int direction;

    public VideoGestureView(Context context) {
        this(context, null);
    }

    public VideoGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true is what lets the detector see the rest of the gesture, and
                // clearing direction lets the next drag pick its kind anew.
                direction = 0;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout, so a double tap does not also
                // count as a click.
                if (videoGestureListener != null) videoGestureListener.click();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (videoGestureListener != null) videoGestureListener.doubleClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (videoGestureListener != null) videoGestureListener.longClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the change since the previous scroll event (old
                // minus new), not since touch down. For example, a first move of dx -12 and dy 3
                // locks the drag to 3.
                if (direction == 0) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) direction = 3;
                    else direction = e2.getX() < getWidth() / 2f ? 1 : 2;
                }
                // Despite the interface's parameter names, startX and startY receive these
                // per-event deltas, and moveX and moveY receive the current finger position.
                if (videoGestureListener != null)
                    videoGestureListener.onMoving(direction, (int) distanceX, (int) distanceY, (int) e2.getX(), (int) e2.getY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector has no callback for the end of a drag, so lifts are reported here, after
        // every gesture including taps.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && videoGestureListener != null) {
            videoGestureListener.touchUp();
        }
        return true;
    }

    public void setVideoGestureListener(VideoGestureListener videoGestureListener) {
        this.videoGestureListener = videoGestureListener;
    }

    public interface VideoGestureListener {
        void doubleClick();

        void click();

        void longClick();

        void touchUp();

        void onMoving(int direction, int startX, int startY, int moveX, int moveY);
    }
}
