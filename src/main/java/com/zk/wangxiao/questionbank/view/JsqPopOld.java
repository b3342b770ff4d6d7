/*
 * A popup calculator that slides up from the bottom of the screen. Its key labels come from the
 * caller and are laid out four per row. Each key tap goes to one click listener, which builds an
 * expression string in allList and shows it in the edit view, with "*" drawn as a superscript 2.
 * On "=" or "Ans" the string is handed to Formulautil.caculate and the answer appears in the
 * result view. show() resets that state through initData before the popup opens. showAtLocation
 * dims the host window to half alpha and dismiss restores full alpha.
 */
package com.zk.wangxiao.questionbank.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.utils.Formulautil;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.adapter.CountAdapter;

import java.util.ArrayList;
import java.util.List;

public class JsqPopOld extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv;
    private CountAdapter countAdapter;
    private TextView edit, result,tv;
    private ImageView close;
    /**
     * Text of the last key appended, or the last character left after a backspace; the rule that
     * replaces a repeated operator reads it.
     */
    private String lastStr="";
    /**
     * Expression typed so far; a squared term is stored as "*" here and only turned into
     * superscript markup for display.
     */
    private String allList="";
    private String value;
    private String valueSt;
    private List<String> re_rvStr=new ArrayList<>();
    /**
     * True once the current number has a "."; any key that is neither a digit nor "." clears it,
     * so "1.5+2" may still take a second dot.
     */
    private boolean isDot;
    /**
     * True right after an evaluation; it decides whether the next key starts a new expression or
     * continues from the answer.
     */
    private boolean isResult;
    public JsqPopOld(Activity context, List<String> rvStr) {
        super(context);
        mContext=context;
        re_rvStr=rvStr;
        View view= LayoutInflater.from(context).inflate(R.layout.pop_jsp,null);
        rv=view.findViewById(R.id.rv);
        edit=view.findViewById(R.id.edit);
        result=view.findViewById(R.id.result);
        close=view.findViewById(R.id.close_iv);
        rv.setLayoutManager(new GridLayoutManager(mContext,4));
        countAdapter=new CountAdapter(mContext);
        rv.setAdapter(countAdapter);
        countAdapter.setNewInstance(re_rvStr);
        setContentView(view);
        initAdapterListener();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.pop_from_bottom);
        this.setBackgroundDrawable(new ColorDrawable(0x7f));
    }
    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void show(View parent) {
        // Reset on every show, so reopening the popup never shows the previous expression or
        // answer.
        initData();
        this.setOutsideTouchable(false);
        this.setFocusable(false);
        // 在窗口底部显示，无偏移
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    private void initData() {
        isResult = false;
        isDot = false;
        allList = "";
        lastStr="";
        edit.setText("");
        result.setText(allList);


    }
    private void initAdapterListener() {
        countAdapter.setOnItemClickListener((adapter, view, position) -> {
            value = (String) adapter.getData().get(position);
            Log.d("initAdapterListener----",value);
            String st11=allList;
            Formulautil js=new Formulautil();
           if ("0".equals(st11)) {
               edit.setText("");
           }
            // Operators and command keys end the current number, so the next number may take its
            // own decimal point.
            if (!TextUtils.isDigitsOnly(value) && !value.equals(".")) {//不是数字也不是小数点
                isDot = false;
            }

            if (value.equals("Ans") || value.equals("=")) {
                // Evaluates only when there is something to evaluate and the text is not the
                // "null" left by a failed calculation.
                if (!lastStr.equals("=") && !TextUtils.isEmpty(allList) && !allList.equals("null")) {
                    // The "=" is appended before display so the edit line shows the whole
                    // equation; then allList is replaced by the answer, so later keys continue
                    // from it.
                    allList += "=";
                    edit.setText(Html.fromHtml(allList.replace("*", "<sup>2</sup>"),Html.FROM_HTML_MODE_COMPACT));
                    allList = String.valueOf(js.caculate(allList));

                    // An empty or "null" answer shows the error text instead.
                    result.setText(!TextUtils.isEmpty(allList) && !allList.equals("null") ? allList : "错误！");
                    isResult = true;
                }
            } else if (value.equals("C")) {
                allList = "";
                edit.setText("");
                result.setText(allList);
                isResult = false;
            } else if (value.equals("$")) {
                if (isResult ) {
                    allList = "";
                } else {
                    if (allList.length() > 0) {
                        allList = allList.substring(0, allList.length() - 1);
                    }
                }
                // Recomputed from the remaining text so the operator-replacement rule sees the
                // true previous key; "12+" becomes "12" with lastStr "2".
                lastStr = allList.length() > 0 ? allList.substring(allList.length() - 1) : "";
                edit.setText(Html.fromHtml(allList.replace("*", "<sup>2</sup>"),Html.FROM_HTML_MODE_COMPACT));
                result.setText("");
                isResult = false;
            } else {
                // A digit after an answer starts fresh, while an operator continues from it:
                // answer "9" then "+" gives "9+".
                if (TextUtils.isDigitsOnly(value) && isResult) {
                    allList = "";
                }

                if (value.equals(".")) {
                    // A second dot in the same number is ignored and nothing else changes.
                    if (isDot)
                        return;
                    isDot = true;
                }
                // A bracket after an answer, or any key after a failed "null" answer, clears the
                // expression and is itself discarded.
                if ((value.equals("(") || value.equals(")")) && isResult
                        || isResult && allList.equals("null")) {
                    allList = "";
                    edit.setText("");
                    isResult = false;
                    return;
                }
                isResult = false;

                if (allList.length() > 0) {
                    // Two operators in a row: the new one replaces the old one. This does not
                    // happen when the new key is "(" or the last key was a digit, "(", ")" or "*".
                    // Example: "5+" then "-" gives "5-".
                    if (!TextUtils.isDigitsOnly(value) && !TextUtils.isDigitsOnly(lastStr)
                            && !value.equals("(") && !lastStr.equals("(") && !lastStr.equals(")") && !lastStr.equals("*")) {
                        allList = allList.substring(0, allList.length() - 1);
                    }
                }
                // "*" is added as superscript markup so the display renders it; the next two steps
                // show it and then store it back as "*". Example: "3" then "*" stores "3*" and
                // displays 3 with a superscript 2.
                if (value.equals("*")) {
                    allList+="<sup>2</sup>";
                }else{
                    allList+=value;
                }
                edit.setText(Html.fromHtml(allList.replace("*", "<sup>2</sup>"),Html.FROM_HTML_MODE_COMPACT));
                allList = allList.replace("<sup>2</sup>", "*");
                lastStr = value;
            }

        });
        // Goes through the overridden dismiss, so the window alpha is restored as well.
        close.setOnClickListener(v -> {
            dismiss();
        });
    }
    /* 显示pop后，背景颜色
     * @see android.widget.PopupWindow#showAtLocation(android.view.View, int, int,
     * int)
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.5f);
    }
    /* 恢复窗体背景颜色
     * @see android.widget.PopupWindow#dismiss()
     */
    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }
    /** 设置窗体背景的透明度
     * @param f
     */
    private void bgAlpha(float f) {
        // Read-modify-write of the host activity's window attributes, so only alpha changes and
        // the other attributes are kept.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        mContext.getWindow().setAttributes(lp);
    }
}
