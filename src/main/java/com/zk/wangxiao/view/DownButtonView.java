/*
 * A composite download button. It inflates a layout that holds a progress bar, a state label and a
 * second text view, and setType redraws them for the paused, finished or downloading state.
 * Touches on the label or on the second view go to an OnDownCtrlClick listener as click(1),
 * whatever the current state. A local broadcast receiver copies the "progress" extra of "bc_down"
 * intents into the bar. It is unregistered from LocalBroadcastManager when the view leaves its
 * window.
 */
package com.zk.wangxiao.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

/**
 * 带进度条的下载btn
 */
public class DownButtonView extends RelativeLayout {

    private ProgressBar dl_progress;
    private TextViewZj dl_state_tv;
    private TextView dl_iv;

    /**
     * This is null until setOnDownCtrlClick is called, and touches before then are ignored.
     */
    private OnDownCtrlClick onDownCtrlClick;

    public void setOnDownCtrlClick(OnDownCtrlClick onDownCtrlClick) {
        this.onDownCtrlClick = onDownCtrlClick;
    }

    public DownButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_progress_btn, this);
        dl_progress = findViewById(R.id.dl_progress);
        dl_state_tv = findViewById(R.id.dl_state_tv);
        dl_iv = findViewById(R.id.dl_state_iv);

        // onTouch runs for every MotionEvent of a gesture (down, any moves, up), so one tap can
        // call click(1) more than once. Returning false leaves the event unconsumed.
        dl_state_tv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    if (onDownCtrlClick != null) {
                        LogUtils.getInstance().d("dl_state_tv---" + (onDownCtrlClick != null));
                        onDownCtrlClick.click(1);
                    }
                return false;
            }
        });
        // This view forwards touches the same way as the label, so the two views act as one
        // control.
        dl_iv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    if (onDownCtrlClick != null) {
                        LogUtils.getInstance().d("dl_state_tv---" + (onDownCtrlClick != null));
                        onDownCtrlClick.click(1);
                    }
                return false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * Each case changes only the properties it names, and nothing is reset. After type 3 hides the
     * bar, a later type 2 or 4 updates its value but the bar stays hidden, and the outline set by
     * type 3 remains. Any type other than 2, 3 or 4 leaves the view unchanged.
     */
    public void setType(int type, int progress){
        switch (type){
            case 2://下载暂停
                dl_iv.setVisibility(GONE);
                dl_progress.setProgress(progress);
                dl_state_tv.setText("暂停");
                dl_state_tv.setTextColor(ContextCompat.getColor(getContext(),R.color.c_33));
                break;
            case 3://下载完成
                dl_iv.setVisibility(GONE);
                // The bar is set to full before it is hidden, and the progress argument is
                // ignored.
                dl_progress.setProgress(100);
                dl_progress.setVisibility(GONE);
                dl_state_tv.setText("查看");
                dl_state_tv.setStrokeWidth(2);
                dl_state_tv.setContentColor(Color.TRANSPARENT);
                dl_state_tv.setStrokeColor(Color.parseColor("#ff912f"));
                // This later call overrides the raw width of 2 above, so the final stroke width is
                // whatever SysUtils.dp2px returns for 2.
                dl_state_tv.setStrokeWidth(SysUtils.dp2px(getContext(),2));
                dl_state_tv.setTextColor(Color.parseColor("#ff912f"));
                break;
            case 4://下载中
                dl_iv.setVisibility(GONE);
                dl_state_tv.setText("下载中");
                dl_state_tv.setTextColor(Color.parseColor("#ff912f"));
                dl_progress.setProgress(progress);
                break;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        if(receiver!=null)LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    /**
     * The receiver is created along with the view, so the null check on detach always passes. Only
     * "bc_down" has an effect, and a missing "progress" extra sets the bar to 0.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String key =intent.getAction();
            if(key.equals("bc_down")){
                int progress= intent.getIntExtra("progress",0);
                dl_progress.setProgress(progress);
            }else if(key.equals("bc_down_suc")){
            }else if(key.equals("bc_down_pause")){
            }
        }
    };

    public interface OnDownCtrlClick{
        void click(int state);
    }
}
