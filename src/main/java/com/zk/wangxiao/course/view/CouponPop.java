/*
 * Builds a full-width popup from the pop_coupon layout whose close icon dismisses it. The class
 * adds no show method, so callers open it through PopupWindow's own methods.
 */
package com.zk.wangxiao.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zk.wangxiao.R;

/**
 * Bottom pop of the order's coupons (never shown by the order screen, which only closes it).
 */
public class CouponPop extends PopupWindow {

    public CouponPop(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_coupon, null);
        view.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
        setContentView(view);
        // The width fills the screen while the height follows the inflated layout's content.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(127));
    }
}
