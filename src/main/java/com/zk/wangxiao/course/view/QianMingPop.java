/*
 * Shows a bottom popup holding a LinePathView signature pad with close, clear, full-screen and
 * finish controls. Finish refuses an untouched pad. A failed save shows a toast and leaves both
 * the drawing and the popup in place. The full-screen control only notifies the host through
 * OnFullClick and leaves the popup as it is.
 */
package com.zk.wangxiao.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.torvaro.comment.define.Constants;
import com.torvaro.comment.widget.LinePathView;
import com.zk.wangxiao.R;

import java.io.IOException;

/**
 * Bottom signature pad: "完成" saves the drawing as Constants.QM_FILEPATH/qm.png and closes the
 * pop; the full-screen button hands over to the host (QianMingActivity).
 */
public class QianMingPop extends PopupWindow {

    private Activity mContext;
    private LinePathView pathView;
    private OnFullClick onFullClick;

    public QianMingPop(Activity context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_qian_ming, null);
        pathView = view.findViewById(R.id.mPathView);
        view.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.clear_iv).setOnClickListener(v -> pathView.clear());
        view.findViewById(R.id.full_iv).setOnClickListener(v -> {
            // Nothing happens when no listener is set.
            if (onFullClick != null) onFullClick.fullClick();
        });
        view.findViewById(R.id.finish_tv).setOnClickListener(v -> {
            // getTouched guards against saving a blank pad: the user gets a toast and the popup
            // stays open.
            if (!pathView.getTouched()) {
                Toast.makeText(mContext, "请先签名再点击完成", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                pathView.save(Constants.QM_FILEPATH);
            } catch (IOException e) {
                Toast.makeText(mContext, "签名文件保存失败", Toast.LENGTH_LONG).show();
                return;
            }
            // The pad is cleared only after a successful save, so the next show starts with an
            // empty pad.
            pathView.clear();
            dismiss();
        });
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(127));
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnFullClick(OnFullClick onFullClick) {
        this.onFullClick = onFullClick;
    }

    public interface OnFullClick {
        void fullClick();
    }
}
