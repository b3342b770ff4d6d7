/*
 * Hosts a drawing board in a full-width dialog with clear, undo, redo and close controls, and dims
 * each control while it has nothing to act on. Callers build it with actionStart and open it with
 * showDialog. The first call adds the fragment and later calls re-show the same dialog. hideDialog
 * only hides the window, so the fragment and its board stay alive between showings. onStart makes
 * the window transparent and undimmed, with the activity's visible height. initView and both board
 * callbacks go through refreshView, which reads the board's touched, undo and redo flags.
 */
package com.zk.wangxiao.questionbank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.widget.PaintBoardView;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseDialogFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.model.CourseModel;

public class PaintBoardDialogFragment extends BaseDialogFragment<NetPresenter, CourseModel> {

    @BindView(R.id.paint_ll1)
    LinearLayout paintLl1;
    @BindView(R.id.paint_ll2)
    LinearLayout paintLl2;
    @BindView(R.id.paint_ll3)
    LinearLayout paintLl3;
    @BindView(R.id.paint_close)
    ImageView paintClose;
    @BindView(R.id.paint)
    PaintBoardView paint;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * Always returns a fresh instance with an empty argument bundle.
     */
    public static PaintBoardDialogFragment actionStart(Context context) {
        PaintBoardDialogFragment bar = new PaintBoardDialogFragment();
        Bundle bundle = new Bundle();
        bar.setArguments(bundle);
        return bar;
    }

    /**
     * isAdded tells a first show, which must go through the FragmentManager under a fixed tag,
     * from a repeat, which only re-shows the existing Dialog window.
     */
    public  void showDialog(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, "PaintBoardDialogFragment");
        } else {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Uses Dialog.hide rather than dismiss, so the fragment stays added and the next showDialog
     * takes the re-show branch.
     */
    public void hideDialog() {
        if (!isHidden()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.hide();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = getDialog().getWindow();
            if (window != null){
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A visible height of 0, or no activity, falls back to MATCH_PARENT so the window
                // never gets a zero height.
                if (getActivity() != null && getShowHeight(getActivity()) > 0) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getShowHeight(getActivity()));
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                WindowManager.LayoutParams params = window.getAttributes();
                // A dimAmount of 0 leaves the screen behind the board undarkened.
                params.dimAmount = 0f;
                window.setAttributes(params);
            }
        }

        if (isVisible()){
            hideDialog();
        }
    }


    /**
     * Returns the height of the area of the activity window that is visible on screen. For
     * example, a frame from top 72 to bottom 1920 gives 1848.
     */
    private int getShowHeight (Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        return height;
    }

    @Override
    protected void initView() {
        // The board starts with the colour resource c_red_28. refreshView then sets the first
        // alpha states before any touch.
        paint.setPaintColor(ContextCompat.getColor(getContext(),R.color.c_red_28));
        refreshView();
    }

    @Override
    protected void initListener() {
        if (paint!=null){
            paint.setMyTouchListener(new PaintBoardView.MyTouchListener() {
                @Override
                public void touchListener(MotionEvent event) {
                    // Only ACTION_UP refreshes the controls, so flags are re-read once per
                    // finished stroke rather than on every move event.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        refreshView();
                    }
                }

                @Override
                public void refreshListener() {
                    refreshView();
                }
            });
        }
    }


    /**
     * Each icon and label pair gets alpha 1.0 while its flag is true and 0.7 otherwise. The fields
     * are null after unbinding, hence the check.
     */
    private void refreshView() {
        if (paint!=null){
            tv1.setAlpha(paint.isTouched()?1.0f:0.7f);
            iv1.setAlpha(paint.isTouched()?1.0f:0.7f);
            tv2.setAlpha(paint.isCanUndo()?1.0f:0.7f);
            iv2.setAlpha(paint.isCanUndo()?1.0f:0.7f);
            tv3.setAlpha(paint.isCanRedo()?1.0f:0.7f);
            iv3.setAlpha(paint.isCanRedo()?1.0f:0.7f);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_paint_board;
    }

    @Override
    public void onResponse(int whichApi, Object[] bodys) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick({R.id.paint_ll1, R.id.paint_ll2, R.id.paint_ll3, R.id.paint_close})
    public void onBindClick(View view){
        switch (view.getId()){
            // Clear, undo and redo call the board directly. The close control hides the dialog
            // instead of dismissing it, so the drawing is kept for the next showDialog.
            case R.id.paint_ll1:
                paint.clearAll();
                break;
            case R.id.paint_ll2:
                paint.undo();
                break;
            case R.id.paint_ll3:
                paint.redo();
                break;
            case R.id.paint_close:
                hideDialog();
                break;
        }
    }
}
