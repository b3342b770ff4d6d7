/*
 * Moves a ViewPager2 to a page over a chosen time by faking a drag. A ValueAnimator runs from 0 to
 * the total pixel distance, and each frame drags by the change since the last frame, between
 * beginFakeDrag and endFakeDrag.
 */
package com.zk.wangxiao.base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2按指定时长平滑切换页面
 */
public class MyPagerHelper {

    public static void setCurrentItem(ViewPager2 pager, int item, long duration) {
        // Example: width 1080, going from page 1 to page 3, gives 2160 px. A target equal to the
        // current page gives 0 and switches directly.
        int pxToDrag = pager.getWidth() * (item - pager.getCurrentItem());
        // 还没测量或正在拖动时直接切换
        if (pxToDrag == 0 || pager.isFakeDragging()) {
            pager.setCurrentItem(item);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, pxToDrag);
        int[] previous = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // The value is negated because moving content left advances the pager. previous is a
            // one-slot array so the lambda can update it.
            pager.fakeDragBy(-(value - previous[0]));
            previous[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                pager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pager.endFakeDrag();
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}
