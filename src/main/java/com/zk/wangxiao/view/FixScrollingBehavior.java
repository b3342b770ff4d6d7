/*
 * Lets the standard behavior place the scrolling view below its AppBarLayout, then sets the view's
 * bottom padding to the bar's total scroll range plus its current top. For example, a range of 300
 * and a top of -100 give 200, and the padding drops to 0 when the bar is fully collapsed.
 */
package com.zk.wangxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior  {
    private AppBarLayout appBarLayout;

    public FixScrollingBehavior() {
        super();
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean retVal = super.onDependentViewChanged(parent, child, dependency);

        // The padding is set and a relayout requested only when the value differs. The method
        // returns true if either this step or the base class moved the child.
        boolean paddingChanged = calculateBottomPadding(appBarLayout) != child.getPaddingBottom();
        if (paddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), calculateBottomPadding(appBarLayout));
            child.requestLayout();
        }

        return paddingChanged || retVal;
    }

    private int calculateBottomPadding(AppBarLayout dependency) {
        return dependency.getTotalScrollRange() + dependency.getTop();
    }
}
