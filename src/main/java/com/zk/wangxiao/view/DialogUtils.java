/*
 * Builds, shows and returns the app's dialogs, each made by inflating a layout into an AlertDialog
 * themed with MyDialogStyle, fitting its window, filling texts and wiring clicks. Centered dialogs
 * use a wrap-content window; the phone, share and gender dialogs use a full-width window at the
 * bottom with the dialogBottomAnim animation. Button clicks close through dismissDialog and then
 * notify the caller through ConfirmClick or ViewHadClick, or close with no callback at all. Every
 * builder except showLoadingDialog calls show() itself. The class keeps no state, so calls are
 * independent.
 */
package com.zk.wangxiao.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.points.bean.PointsSignSuccessBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * All members are static and the class has no fields, so each call returns a new Dialog. The
 * layout passed in must contain every view id that the method looks up, because each lookup result
 * is used at once with setText or setOnClickListener.
 */
public class DialogUtils {

    /**
     * Returns a centered, undimmed, non-cancelable dialog around R.layout.loading but never shows
     * it, unlike every other builder here. The caller shows it and later closes it with
     * dismissDialog.
     */
    public static Dialog showLoadingDialog(Context context) {

        // Inflating with a null parent drops the root's own layout_width and layout_height, so the
        // window sizing below decides the final size.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.loading, null);
        // Every builder in the class uses the MyDialogStyle theme, so a change to that style
        // affects them all.
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();


        // The window already exists once create() has run, so it can be adjusted here even though
        // show() has not been called.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A dimAmount of 0 leaves the screen behind the spinner undimmed.
        lp.dimAmount = 0;
        window.setAttributes(lp);
        // This overrides the builder's setCancelable(true). After create(), the back key no longer
        // cancels, so only dismissDialog or dismiss() closes the loading dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);//触摸屏幕外不可操作

        return dialog;
    }

    /**
     * Bottom sheet whose layout must contain call_tv and cancel_tv. Tapping call_tv opens the
     * dialer with tel filled in and then closes the sheet.
     */
    public static Dialog showPhoneDialog(Activity context, int layId, String tel) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        // show() runs before the window is adjusted, so the gravity, animation and size written
        // next apply to the window the dialog has already set up. Every builder that shows its
        // dialog keeps this same order.
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogBottomAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT together with the zero decor padding set above makes the sheet span the
        // full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView callTv = dialogView.findViewById(R.id.call_tv);
        // The label is the fixed prefix 呼叫 followed by tel exactly as passed, and the same string
        // is appended to the tel: URI below.
        callTv.setText("呼叫 " + tel);
        callTv.setOnClickListener(v -> {
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is involved.
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + tel));
            context.startActivity(intent);
            // The dialer is started before the sheet closes. dismissDialog ignores a dialog that
            // is no longer showing.
            dismissDialog(dialog);
        });
        // Cancel only closes the sheet and reports nothing back.
        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(v ->
                dismissDialog(dialog));

        return dialog;
    }

    /**
     * Centered dialog that only shows tips in title_tv. No click listener is attached, so it
     * closes through cancelling (it is built cancelable) or when the caller dismisses the returned
     * Dialog.
     */
    public static Dialog showTipsDialog(Activity context, int layId, String tips) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        // title_tv is the only id this method needs in the layout.
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        titleTv.setText(tips);

        return dialog;
    }

    /**
     * Centered two-button dialog that keeps the layout's own button labels. ok_tv closes the
     * dialog and then calls okClick; cancel_tv only closes it and never calls
     * confirmClick.cancel().
     */
    public static Dialog showConfirmDialog(Activity context, int layId, String tips, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        titleTv.setText(tips);
        // Replaces any gravity set in the layout with horizontal centering, so each line of a
        // multi-line message is centered.
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);

        dialogView.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            // The dialog closes before the callback, so it is already gone when okClick runs and
            // the callback can open another dialog or leave the screen.
            dismissDialog(dialog);
            // confirmClick may be null; the button then only closes the dialog.
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(v ->
                dismissDialog(dialog));

        return dialog;
    }

    /**
     * Sets no text. ok_view leads to okClick and close_view leads to cancel, each after the dialog
     * closes. A back-key cancel closes the dialog without calling either callback, because no
     * cancel listener is registered.
     */
    public static Dialog showNewDialog(Activity context, int layId, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        dialogView.findViewById(R.id.ok_view).setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        dialogView.findViewById(R.id.close_view).setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.cancel();
            }
        });

        return dialog;
    }



    /**
     * Callback for the confirm dialogs. okClick follows the positive button. cancel is called only
     * by builders that wire a view to it, and never on back-key or outside-touch cancellation,
     * since no builder registers a cancel listener.
     */
    public interface ConfirmClick {
        void okClick();

        void cancel();
    }

    /**
     * Like the six-argument showConfirmDialog, plus a close_iv view. close_iv closes with no
     * callback, cancel_tv closes and calls cancel, and ok_tv closes and calls okClick. cancelStr
     * and okStr relabel the two buttons.
     */
    public static Dialog showConfirmDialogCanClose(Activity context, int layId, String tips, String
            cancelStr, String okStr, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        // close_iv lets the user back out without the caller hearing either okClick or cancel.
        dialogView.findViewById(R.id.close_iv).setOnClickListener(v -> dismissDialog(dialog));
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancel_tv);
        TextView okTv = (TextView) dialogView.findViewById(R.id.ok_tv);
        titleTv.setText(tips);
        cancelTv.setText(cancelStr);
        okTv.setText(okStr);
        // As in the other confirm builders, this overrides the layout's gravity, so each line of
        // tips is centered horizontally.
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);

        okTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        // Unlike the four-argument showConfirmDialog, cancel here does report to
        // confirmClick.cancel after closing.
        cancelTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.cancel();
            }
        });

        return dialog;
    }

    /**
     * The int layout id selects this overload over the boolean one. It works like
     * showConfirmDialogCanClose but without close_iv, so the layout need not contain one. Both
     * buttons take labels from the caller, and each reports through its own callback.
     */
    public static Dialog showConfirmDialog(Activity context, int layId, String tips, String
            cancelStr, String okStr, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancel_tv);
        TextView okTv = (TextView) dialogView.findViewById(R.id.ok_tv);
        titleTv.setText(tips);
        cancelTv.setText(cancelStr);
        okTv.setText(okStr);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);

        okTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        cancelTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.cancel();
            }
        });

        return dialog;
    }

    /**
     * Fills title_tv with titles and tips_tv with tips, so the layout must provide both. Buttons
     * are wired as in the six-argument showConfirmDialog.
     */
    public static Dialog showConfirmTwoTipsDialog(Activity context, int layId, String titles, String tips, String
            cancelStr, String okStr, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        // tips_tv holds the body text; only title_tv is re-centered, so tips_tv keeps the
        // alignment set in the layout.
        TextView tipsTv = (TextView) dialogView.findViewById(R.id.tips_tv);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancel_tv);
        TextView okTv = (TextView) dialogView.findViewById(R.id.ok_tv);
        tipsTv.setText(tips);
        titleTv.setText(titles);
        cancelTv.setText(cancelStr);
        okTv.setText(okStr);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);

        okTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        cancelTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.cancel();
            }
        });

        return dialog;
    }


    /**
     * A type of 1 gives a single-button form by hiding cancel_tv and the divider line_center; any
     * other value shows both buttons. The layout must also contain close_iv.
     */
    public static Dialog showConfirmTwoTipsDialogCanCancel(Activity context, int type, int layId, String titles,
                                                           String tips, String cancelStr, String okStr,
                                                           ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        TextView tipsTv = (TextView) dialogView.findViewById(R.id.tips_tv);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancel_tv);
        TextView okTv = (TextView) dialogView.findViewById(R.id.ok_tv);
        View lineCenter = (View) dialogView.findViewById(R.id.line_center);
        // Views set to GONE take no touches, so with type 1 the cancel listener set below never
        // fires, even though its text is still assigned.
        if (type == 1) {
            lineCenter.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }

        tipsTv.setText(tips);
        titleTv.setText(titles);
        cancelTv.setText(cancelStr);
        okTv.setText(okStr);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);

        okTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        cancelTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.cancel();
            }
        });
        // close_iv calls dismiss() directly and notifies neither callback.
        dialogView.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Uses separate title_tv and msg_tv views. Here the message, not the title, is centered
     * horizontally. Buttons behave as in showConfirmDialogCanClose without a close view.
     */
    public static Dialog showConfirmTitleMsgDialog(Activity context, int layId, String title, String msg,
                                                   String cancelStr, String okStr,
                                                   ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        TextView msgTv = (TextView) dialogView.findViewById(R.id.msg_tv);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancel_tv);
        TextView okTv = (TextView) dialogView.findViewById(R.id.ok_tv);

        titleTv.setText(title);
        msgTv.setText(msg);
        cancelTv.setText(cancelStr);
        okTv.setText(okStr);
        msgTv.setGravity(Gravity.CENTER_HORIZONTAL);

        okTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        cancelTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.cancel();
            }
        });
        return dialog;
    }


    /**
     * The boolean second argument selects this overload, and it always inflates
     * dialog_confirm_relogin. canCancel goes to the builder. With false, neither the back key nor
     * an outside touch closes the dialog, so only ok_tv, cancel_tv or the caller can close it.
     */
    public static Dialog showConfirmDialog(Activity context, boolean canCancel, String tips, String
            cancelStr, String okStr, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_relogin, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(canCancel)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancel_tv);
        TextView okTv = (TextView) dialogView.findViewById(R.id.ok_tv);
        // tips goes into title_tv. This layout has no separate body view looked up here.
        titleTv.setText(tips);
        cancelTv.setText(cancelStr);
        okTv.setText(okStr);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);

        okTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        cancelTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.cancel();
            }
        });

        return dialog;
    }

    /**
     * Single-button dialog whose ok_tv keeps the layout's label. ok closes the dialog and then
     * calls okClick; this builder never calls cancel.
     */
    public static Dialog showConfirmOneDialog(Activity context, int layId, String tips, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        // title_tv and ok_tv are the only ids needed; any other view in the layout is left as
        // inflated.
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        titleTv.setText(tips);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);

        dialogView.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });

        return dialog;
    }

    /**
     * Same as the four-argument form, but ok_tv is relabeled with buttonStr.
     */
    public static Dialog showConfirmOneDialog(Activity context, int layId, String tips, String
            buttonStr, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        TextView okTv = (TextView) dialogView.findViewById(R.id.ok_tv);
        titleTv.setText(tips);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        okTv.setText(buttonStr);
        okTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });

        return dialog;
    }

    /**
     * Adds canCancel to the five-argument form. With false, back-key and outside-touch
     * cancellation are blocked, leaving ok_tv or the caller as the only ways to close it.
     */
    public static Dialog showConfirmOneDialog(Activity context, boolean canCancel, int layId, String tips,
                                              String
                                                      buttonStr, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(canCancel)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        TextView okTv = (TextView) dialogView.findViewById(R.id.ok_tv);
        titleTv.setText(tips);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        okTv.setText(buttonStr);
        okTv.setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });

        return dialog;
    }


    /**
     * Bottom sheet of share targets. All target rows share one listener that passes the clicked
     * view's id to hadClick and then closes the sheet, so the caller tells targets apart by id.
     * cancel_tv only closes the sheet. type decides how many rows are wired.
     */
    public static Dialog showShareDialog(Activity con, int layId, int type, ViewHadClick hadClick) {
        View dialogView = LayoutInflater.from(con).inflate(layId, null);
        Dialog shareDialog = new AlertDialog.Builder(con, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        shareDialog.show();

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogBottomAnim);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Here the callback runs before the dialog closes, the reverse of the ConfirmClick
        // builders, so hadClick sees the sheet still showing.
        View.OnClickListener listener = v -> {
            if (hadClick != null) {
                // getId returns the row's resource id; for example, tapping wechat_ll passes
                // R.id.wechat_ll.
                hadClick.viewClick(v.getId());
            }
            dismissDialog(shareDialog);
        };

        // Cancel uses its own listener, so hadClick never receives R.id.cancel_tv.
        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissDialog(shareDialog));
        dialogView.findViewById(R.id.wechat_ll).setOnClickListener(listener);
        dialogView.findViewById(R.id.pyq_ll).setOnClickListener(listener);
        dialogView.findViewById(R.id.qq_ll).setOnClickListener(listener);
        dialogView.findViewById(R.id.qzone_ll).setOnClickListener(listener);
        // browser_ll, copy_ll and refresh_ll are looked up only for SHARE_MSG. A layout used with
        // SHARE need not contain those ids, while one used with SHARE_MSG must.
        if (type == ShareType.SHARE_MSG) {
            dialogView.findViewById(R.id.browser_ll).setOnClickListener(listener);
            dialogView.findViewById(R.id.copy_ll).setOnClickListener(listener);
            dialogView.findViewById(R.id.refresh_ll).setOnClickListener(listener);
        }

        return shareDialog;
    }

    /**
     * Same as showShareDialog, except that root_rl also closes the sheet, so a tap on the layout's
     * root area outside the target rows closes it. The layout must contain root_rl.
     */
    public static Dialog showShareDialogCancel(Activity con, int layId, int type, ViewHadClick hadClick) {
        View dialogView = LayoutInflater.from(con).inflate(layId, null);
        Dialog shareDialog = new AlertDialog.Builder(con, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        shareDialog.show();

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogBottomAnim);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        View.OnClickListener listener = v -> {
            if (hadClick != null) {
                hadClick.viewClick(v.getId());
            }
            dismissDialog(shareDialog);
        };

        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissDialog(shareDialog));
        // root_rl fires no callback, so to the caller this path looks the same as the cancel
        // button.
        dialogView.findViewById(R.id.root_rl).setOnClickListener(v -> dismissDialog(shareDialog));
        dialogView.findViewById(R.id.wechat_ll).setOnClickListener(listener);
        dialogView.findViewById(R.id.pyq_ll).setOnClickListener(listener);
        dialogView.findViewById(R.id.qq_ll).setOnClickListener(listener);
        dialogView.findViewById(R.id.qzone_ll).setOnClickListener(listener);
        if (type == ShareType.SHARE_MSG) {
            dialogView.findViewById(R.id.browser_ll).setOnClickListener(listener);
            dialogView.findViewById(R.id.copy_ll).setOnClickListener(listener);
            dialogView.findViewById(R.id.refresh_ll).setOnClickListener(listener);
        }

        return shareDialog;
    }

    /**
     * Bottom sheet offering male_tv and female_tv. The chosen view's id goes to hadClick before
     * the sheet closes, and cancel_tv closes it without a callback. The local variable named
     * shareDialog holds this gender dialog.
     */
    public static Dialog showGenderDialog(Activity con, int layId, ViewHadClick hadClick) {
        View dialogView = LayoutInflater.from(con).inflate(layId, null);
        Dialog shareDialog = new AlertDialog.Builder(con, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        shareDialog.show();

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogBottomAnim);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        View.OnClickListener listener = v -> {
            if (hadClick != null) {
                hadClick.viewClick(v.getId());
            }
            dismissDialog(shareDialog);
        };

        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissDialog(shareDialog));
        dialogView.findViewById(R.id.male_tv).setOnClickListener(listener);
        dialogView.findViewById(R.id.female_tv).setOnClickListener(listener);

        return shareDialog;
    }


    /**
     * Centered dialog whose three views dia_cancel_tv, dia_ok_tv and dia_xy_tv all report their id
     * to hadClick and then close the dialog, so tapping dia_xy_tv closes it too. canCancel
     * controls back-key and outside-touch cancellation as in the boolean showConfirmDialog.
     */
    public static Dialog showConfirmInnerDialog(Activity context, boolean canCancel, int layId, ViewHadClick hadClick) {

        View dialogView = LayoutInflater.from(context).inflate(layId, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(canCancel)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        View.OnClickListener listener = v -> {
            if (hadClick != null) {
                hadClick.viewClick(v.getId());
            }
            dismissDialog(dialog);
        };

        // Because all three views share one listener, the caller must switch on the id to tell
        // cancel from ok.
        dialogView.findViewById(R.id.dia_cancel_tv).setOnClickListener(listener);
        dialogView.findViewById(R.id.dia_ok_tv).setOnClickListener(listener);
        dialogView.findViewById(R.id.dia_xy_tv).setOnClickListener(listener);

        return dialog;
    }


    /**
     * 签到dialog
     */
    public static Dialog showPointSignDialog(Activity context, String num, ConfirmClick confirmClick) {

        // Uses the fixed layout dialog_points_sign, centered and wrap-content like the confirm
        // dialogs.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_points_sign, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView numTv = dialogView.findViewById(R.id.points_num_tv);
        // num is shown with a leading plus sign, so "5" becomes "+5". ok_tv is the only wired
        // view, and it calls okClick after closing.
        numTv.setText("+" + num);
        dialogView.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });

        return dialog;
    }


    /***
     * 连续签到
     */
    public static Dialog showPointSignSuccessDialog(Activity context, List<PointsSignSuccessBean.DataDTO>dataList,int currWeek) {
        // Styles seven day cells from dataList and writes a run count into days_tv. Each entry
        // picks its cell by its week number, and currWeek decides which cells count as past. Only
        // ok_tv is wired, and it takes no callback.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_points_sign_success, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Cell n is made of rl_n, points_ic_ivn and points_num_tvn. All three groups are looked up
        // once before the loop, and the switch picks one cell per entry.
        RelativeLayout rl1 = dialogView.findViewById(R.id.rl_1);
        RelativeLayout rl2 = dialogView.findViewById(R.id.rl_2);
        RelativeLayout rl3 = dialogView.findViewById(R.id.rl_3);
        RelativeLayout rl4 = dialogView.findViewById(R.id.rl_4);
        RelativeLayout rl5 = dialogView.findViewById(R.id.rl_5);
        RelativeLayout rl6 = dialogView.findViewById(R.id.rl_6);
        RelativeLayout rl7 = dialogView.findViewById(R.id.rl_7);

        ImageView iv1 =  dialogView.findViewById(R.id.points_ic_iv1);
        ImageView iv2 =  dialogView.findViewById(R.id.points_ic_iv2);
        ImageView iv3 =  dialogView.findViewById(R.id.points_ic_iv3);
        ImageView iv4 =  dialogView.findViewById(R.id.points_ic_iv4);
        ImageView iv5 =  dialogView.findViewById(R.id.points_ic_iv5);
        ImageView iv6 =  dialogView.findViewById(R.id.points_ic_iv6);
        ImageView iv7 =  dialogView.findViewById(R.id.points_ic_iv7);

        TextView tv1 = dialogView.findViewById(R.id.points_num_tv1);
        TextView tv2 = dialogView.findViewById(R.id.points_num_tv2);
        TextView tv3 = dialogView.findViewById(R.id.points_num_tv3);
        TextView tv4 = dialogView.findViewById(R.id.points_num_tv4);
        TextView tv5 = dialogView.findViewById(R.id.points_num_tv5);
        TextView tv6 = dialogView.findViewById(R.id.points_num_tv6);
        TextView tv7 = dialogView.findViewById(R.id.points_num_tv7);

        TextView daysTv = dialogView.findViewById(R.id.days_tv);

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Window size is applied before the loop, so the cell styling below does not depend on
        // when the attributes were set.
        window.setAttributes(lp);

        int currWeekNum;
        // currWeekNum is the day before currWeek, with 1 wrapping to 7: currWeek 4 gives 3, and
        // currWeek 1 gives 7. Cells numbered below currWeekNum are treated as past days in the
        // loop.
        if (currWeek == 1) {
            currWeekNum = 7;
        } else {
            currWeekNum = currWeek - 1;
        }
        // dayNum starts at 1, goes up by one for each signed entry below currWeekNum, and drops
        // back to 1 on any unsigned one there. The result therefore depends on the order of
        // dataList.
        int dayNum =1;

        for (PointsSignSuccessBean.DataDTO bean: dataList){
            // The week-number string is turned into an int through AppUtils. A value outside 1 to
            // 7 matches no case and styles no cell, but it still affects dayNum if it is below
            // currWeekNum.
            int beanNum = AppUtils.getInstance().stToNum(bean.getWeekNum());
            // Trace with currWeek 5, so currWeekNum is 4, and entries for days 1, 2 and 3 that are
            // signed, unsigned and signed, in that order: dayNum goes from 1 to 2, back to 1, then
            // to 2. Entries for days 4 to 7 leave it unchanged.
            if(beanNum<currWeekNum){
                if(bean.isSignType()){
                    dayNum+=1;
                }else {
                    dayNum =1;
                }
            }
            // Each case applies one of three looks. A signed day gets points_dialog_sing_all, the
            // sign icon and text colour #A3BDFF. An unsigned day below currWeekNum keeps its
            // background and gets the unsign icon and #878787. An unsigned day from currWeekNum on
            // gets the nosign icon, #4F77FF and a per-day background.
            switch (beanNum){
                case 1:
                    if(bean.isSignType()){
                        rl1.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sing_all));
                        tv1.setTextColor(Color.parseColor("#A3BDFF"));
                        iv1.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sign));
                    }else {
                        if(beanNum<currWeekNum){
                            tv1.setTextColor(Color.parseColor("#878787"));
                            iv1.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_unsign));
                        }else {
                            tv1.setTextColor(Color.parseColor("#4F77FF"));
                            // Day 1 takes points_dialog_sing_all in this branch, while days 2 to 7
                            // each use their own points_dialog_nosingN drawable.
                            rl1.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sing_all));
                            iv1.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosign));
                        }
                    }

                    break;
                case 2:
                    if(bean.isSignType()){
                        rl2.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sing_all));
                        tv2.setTextColor(Color.parseColor("#A3BDFF"));
                        iv2.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sign));
                    }else {
                        if(beanNum<currWeekNum){
                            tv2.setTextColor(Color.parseColor("#878787"));
                            iv2.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_unsign));
                        }else {
                            tv2.setTextColor(Color.parseColor("#4F77FF"));
                            rl2.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosing2));
                            iv2.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosign));
                        }
                    }

                    break;
                case 3:
                    if(bean.isSignType()){
                        rl3.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sing_all));
                        tv3.setTextColor(Color.parseColor("#A3BDFF"));
                        iv3.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sign));
                    }else {
                        if(beanNum<currWeekNum){
                            tv3.setTextColor(Color.parseColor("#878787"));
                            iv3.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_unsign));
                        }else {
                            tv3.setTextColor(Color.parseColor("#4F77FF"));
                            rl3.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosing3));
                            iv3.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosign));
                        }
                    }
                    break;
                case 4:
                    if(bean.isSignType()){
                        rl4.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sing_all));
                        tv4.setTextColor(Color.parseColor("#A3BDFF"));
                        iv4.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sign));
                    }else {
                        if(beanNum<currWeekNum){
                            tv4.setTextColor(Color.parseColor("#878787"));
                            iv4.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_unsign));
                        }else {
                            tv4.setTextColor(Color.parseColor("#4F77FF"));
                            rl4.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosing4));
                            iv4.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosign));
                        }
                    }

                    break;
                case 5:
                    if(bean.isSignType()){
                        rl5.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sing_all));
                        tv5.setTextColor(Color.parseColor("#A3BDFF"));
                        iv5.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sign));
                    }else {
                        if(beanNum<currWeekNum){
                            tv5.setTextColor(Color.parseColor("#878787"));
                            iv5.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_unsign));
                        }else {
                            tv5.setTextColor(Color.parseColor("#4F77FF"));
                            rl5.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosing5));
                            iv5.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosign));
                        }
                    }

                    break;
                case 6:
                    if(bean.isSignType()){
                        rl6.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sing_all));
                        tv6.setTextColor(Color.parseColor("#A3BDFF"));
                        iv6.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sign));
                    }else {
                        if(beanNum<currWeekNum){
                            tv6.setTextColor(Color.parseColor("#878787"));
                            iv6.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_unsign));
                        }else {
                            tv6.setTextColor(Color.parseColor("#4F77FF"));
                            rl6.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosing6));
                            iv6.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosign));
                        }
                    }

                    break;
                // In day 7, the signed branch sets points_dialog_sing_all7 and the text colour
                // only, and the later unsigned branch changes background and text only. In both
                // branches iv7 keeps the icon from the layout.
                case 7:
                    if(bean.isSignType()){
                        rl7.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_sing_all7));
                        tv7.setTextColor(Color.parseColor("#A3BDFF"));
                    }else {
                        if(beanNum<currWeekNum){
                            tv7.setTextColor(Color.parseColor("#878787"));
                            iv7.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_unsign));
                        }else {
                            tv7.setTextColor(Color.parseColor("#4F77FF"));
                            rl7.setBackground(ContextCompat.getDrawable(context,R.drawable.points_dialog_nosing7));
                        }
                    }

                    break;
            }
        }
        // dayNum is shown as a plain integer, for example 2 in the trace above.
        daysTv.setText(dayNum+"");
        // ok_tv only closes the dialog; this builder takes no callback.
        dialogView.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            dismissDialog(dialog);
        });

        return dialog;
    }


    /**
     * Centered confirm dialog on dialog_points_get_goods. scoreStr fills msg_tv exactly as given,
     * ok_tv closes and then calls okClick, and cancel_tv only closes the dialog.
     */
    public static Dialog showPointExchangeGoods(Activity context, String scoreStr, ConfirmClick confirmClick) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_points_get_goods, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView tipsTv = dialogView.findViewById(R.id.msg_tv);
        tipsTv.setText(scoreStr);

        dialogView.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            dismissDialog(dialog);
            if (confirmClick != null) {
                confirmClick.okClick();
            }
        });
        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissDialog(dialog));

        return dialog;
    }

    /**
     * Centered dialog showing the image at imgUrl in ad_iv. It takes no callback and is closed by
     * close_iv or the back key, because outside touches are disabled below.
     */
    public static Dialog showRuleDialog(Activity context, String imgUrl) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rank_rule, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ImageView adIv = dialogView.findViewById(R.id.ad_iv);
        // The dialog is already showing when GlideEngine is asked to load imgUrl into ad_iv.
        GlideEngine.getInstance().loadImage(context, imgUrl, adIv);
        // close_iv calls dismiss() directly, without going through dismissDialog.
        dialogView.findViewById(R.id.close_iv).setOnClickListener(v -> dialog.dismiss());

        window.setAttributes(lp);
        // Only outside touches are disabled; the builder's setCancelable(true) still lets the back
        // key cancel.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }



    /**
     * Shared close path used by most buttons above. A null dialog is ignored, a dialog that is not
     * showing is left alone, and any exception from dismiss() is caught and logged at debug level
     * under the tag DialogUtils instead of reaching the click handler.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null) return;
        try {
            // Checking isShowing first makes a second call on the same dialog do nothing, so a
            // double tap closes the dialog once.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.d("DialogUtils", "dismissDialog: " + e.getMessage());
        }
    }

    /**
     * Receives only the resource id of the clicked view, for example R.id.male_tv from the gender
     * sheet, so callers switch on that id.
     */
    public interface ViewHadClick {
        void viewClick(int id);
    }

    /**
     * Its default viewClick forwards to onTypeChooseStart, so an implementation can be passed
     * wherever a ViewHadClick is expected while only onTypeChooseStart is written. Overriding
     * viewClick skips that forwarding.
     */
    public interface OnShareCallBack extends ViewHadClick {
        void onTypeChooseStart(int id);

        default void viewClick(int id) {
            onTypeChooseStart(id);
        }
    }

    /**
     * Allowed values for the share dialogs' type argument. With SOURCE retention, the annotation
     * serves compile-time lint checks only and is absent at runtime.
     */
    @IntDef({ShareType.SHARE, ShareType.SHARE_MSG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
        // Wires only the cancel button and the four rows wechat_ll, pyq_ll, qq_ll and qzone_ll.
        int SHARE = 1;
        // Also wires browser_ll, copy_ll and refresh_ll to the shared row listener.
        int SHARE_MSG = 2;
    }
}
