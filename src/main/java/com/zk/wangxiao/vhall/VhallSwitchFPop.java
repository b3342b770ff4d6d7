/*
 * Dark drop-down list under an anchor for choosing a playback speed (type 1) or a definition (any
 * other type). show adds one centred white TextView per entry, then shows the popup. A tap reports
 * the choice to the listener and dismisses the popup.
 */
package com.zk.wangxiao.vhall;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvaro.comment.utils.SysUtils;

import java.util.List;

/**
 * 播放倍速(type 1)或清晰度(type 2)选择弹窗。
 */
public class VhallSwitchFPop extends PopupWindow {
    private final Activity mContext;
    private final LinearLayout ll;

    public interface ItemClickListener {
        void itemClick(int position, String... s);

        void itemFluencyClick(String dpi);
    }

    public VhallSwitchFPop(Activity context) {
        super(context);
        mContext = context;
        ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // ARGB colour: black with alpha 0xCC, roughly 80% opaque.
        ll.setBackgroundColor(0xCC000000);
        setContentView(ll);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent but non-null background, together with outside-touchable and focusable,
        // lets a touch outside or the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor, List<Float> speeds, List<String> dpis, int type, ItemClickListener listener) {
        // Only the list for the chosen type is read, so the other list may be null; the listener
        // must be non-null by the time an item is tapped.
        int size = type == 1 ? speeds.size() : dpis.size();
        for (int i = 0; i < size; i++) {
            int pos = i;
            TextView tv = new TextView(mContext);
            tv.setTextColor(Color.WHITE);
            int p = SysUtils.dp2px(mContext, 10);
            // With p at 10dp, each row has 20dp horizontal and 10dp vertical padding.
            tv.setPadding(p * 2, p, p * 2, p);
            tv.setGravity(Gravity.CENTER);
            // Speeds render through Float's string form, so 1.5f shows "1.5x"; definitions go
            // through VhallUtils.getDefinition.
            tv.setText(type == 1 ? speeds.get(i) + "x" : VhallUtils.getDefinition(dpis.get(i)));
            tv.setOnClickListener(v -> {
                if (type == 1) {
                    listener.itemClick(pos, String.valueOf(speeds.get(pos)));
                } else {
                    listener.itemFluencyClick(dpis.get(pos));
                }
                dismiss();
            });
            ll.addView(tv);
        }
        showAsDropDown(anchor);
    }
}
