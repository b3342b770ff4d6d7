/*
 * Shows a full-width menu popup below a given view with two text items and a switch, and reports
 * each choice through OnPopItemClickListener as a position code. The codes are 0 and 1 for the
 * text items, 2 when the switch is turned on and 3 when it is turned off. The constructor inflates
 * the layout and sizes the popup once. show must run on each opening to refresh the switch from
 * the stored "jsq" value, rebind the handlers and relabel the second item through upCollectTv.
 */
package com.zk.wangxiao.questionbank.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;

public class CheckPop extends PopupWindow {
    private Activity mContext;
    private TextView tv0,tv1;
    private SwitchCompat oneSw;


    public CheckPop(Activity context, View topView) {
        super(context);

        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_check, null, false);
        tv0 = view.findViewById(R.id.tv0);
        tv1 = view.findViewById(R.id.tv1);
        oneSw = view.findViewById(R.id.one_sw);

        View bg = view.findViewById(R.id.bg);
        bg.setOnClickListener(v -> {
            dismiss();
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int topH = StatusBarUtils.getStatusBarHeight(context);
        // The popup fills the screen below the top bar: screen height minus topView height minus
        // status bar height, e.g. 2340 - 150 - 80 = 2110 pixels. topView must already be laid out,
        // or its height reads 0.
        setHeight(context.getResources().getDisplayMetrics().heightPixels - topView.getHeight() - topH);
        setBackgroundDrawable(null);

    }

    public interface OnPopItemClickListener{
        void onItemClick(int position);
    }
    public void show(View view, String isFavorite,OnPopItemClickListener onPopItemClickListener) {
        // The switch is set before the new listener is attached, and the isPressed check below
        // keeps a listener from an earlier show from firing on this programmatic change.
        oneSw.setChecked("on".equals(MMKVUtils.getInstance().getString("jsq")));
        upCollectTv(isFavorite);
        tv0.setOnClickListener(v -> {
            // With a null listener, taps do nothing, not even dismiss.
            if (onPopItemClickListener!=null){
                onPopItemClickListener.onItemClick(0);
                dismiss();
            }
        });
        tv1.setOnClickListener(v -> {
            if (onPopItemClickListener!=null){
                onPopItemClickListener.onItemClick(1);
                dismiss();
            }
        });
        oneSw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed()){
                if (onPopItemClickListener!=null){
                    if(isChecked){
                        onPopItemClickListener.onItemClick(2);
                    }else {
                        onPopItemClickListener.onItemClick(3);
                    }
                    dismiss();
                }
            }
        });
        setOutsideTouchable(true);
        setFocusable(true);
        // Gravity.TOP with y = view.getHeight() places the popup's top edge that many pixels below
        // the top of the window.
        showAtLocation(view, Gravity.TOP, 0, view.getHeight());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    public void upCollectTv(String isFavorite){
        // isFavorite must be non-null because equals is called on it. "1" picks the first label
        // and the selected state, and any other value picks the second label.
        tv1.setText(isFavorite.equals("1")?"取消收藏":"收藏本题");
        tv1.setSelected(isFavorite.equals("1"));
    }

}
