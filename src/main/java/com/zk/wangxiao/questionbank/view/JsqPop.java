/*
 * Runs a calculator popup whose grid of keys from Constants.jspStr feeds each tap to one click
 * handler. That handler edits the shared textBuffer through writeText and delText, and updateText
 * mirrors the buffer into the expression view with a live AutoCalc preview. "=" or "Ans" runs
 * doCalc, which makes the previewed result the new buffer and sets isCalced, so the next digit
 * starts fresh while an operator continues from the result. lastStr, isCalced and isCalcAndError
 * carry state between taps and decide whether input replaces or appends. show resets everything,
 * and showing or dismissing dims or restores the host window.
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

import com.torvaro.comment.CalcUtils.AutoCalc;
import com.torvaro.comment.CalcUtils.AutoCalcException;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.adapter.CountAdapter;

import java.util.ArrayList;
import java.util.List;

public class JsqPop extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv;
    private List<String> re_rvStr = new ArrayList<>();
    private String allList = "";
    private CountAdapter countAdapter;
    private TextView editTv, resultTv;
    private boolean isDot;
    private boolean isResult;
    private String value;
    private String valueSt;
    private String lastStr  = ""; // 上一次按下的键
    private StringBuilder textBuffer = new StringBuilder("0"); // 输入缓冲区
    private boolean isCalced = false;                                   // 是否运算过
    private boolean isCalcAndError = false;                        // 是否运算过且错误
    private final int TEXT_MAX_LENGTH = 50;
    /**
     * Holds the latest preview from autoCalc.preCalc, because doCalc checks it for the error
     * marker "错误" even after updateText has hidden that text.
     */
    private String resultStrTv = "";
    private AutoCalc autoCalc;
    private ImageView close;

    public JsqPop(Activity activity) {
        super(activity);
        this.mContext = activity;
        re_rvStr = Constants.jspStr;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_jsp, null);
        rv = view.findViewById(R.id.rv);
        editTv = view.findViewById(R.id.edit);
        resultTv = view.findViewById(R.id.result);
        close = view.findViewById(R.id.close_iv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        countAdapter = new CountAdapter(mContext);
        rv.setAdapter(countAdapter);
        countAdapter.setNewInstance(re_rvStr);
        setContentView(view);
        initAdapterListener();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(0x7F));
    }
    private void initAdapterListener() {
        countAdapter.setOnItemClickListener((adapter, view, position) -> {
            String str= (String) adapter.getData().get(position);
            LogUtils.getInstance().d("str---" + str);
            LogUtils.getInstance().d("lastStr---str---" + lastStr);
            if ("C".equals(str)) {
                clearText();
                return;
            }
            if ("$".equals(str)) {
                delText();
                lastStr = "";
                return;
            }
            // A second "=" or "Ans" straight after one is ignored, so a shown result is not
            // evaluated again.
            if (("=".equals(lastStr) || "Ans".equals(lastStr)) && ("=".equals(str) || "Ans".equals(str))) {
                return;
            }
            // 两个运算符连续输入时，用新的替换旧的
            if (!"=".equals(lastStr) && !"Ans".equals(lastStr)
                    && !TextUtils.isDigitsOnly(str) && !TextUtils.isDigitsOnly(lastStr)
                    && !"^".equals(lastStr) && !"=".equals(str) && !"Ans".equals(str)
                    && !"(".equals(str) && !")".equals(str) && !")".equals(lastStr)
                    && (!"%".equals(lastStr) || "%".equals(str))) {
                // For example, with buffer "5+", lastStr "+" and key "×", every test passes,
                // delText drops "+", and the later writeText appends "×" to give "5×". After "%"
                // only another "%" is replaced, so "%" followed by "+" keeps both.
                delText();
            }
            // A digit right after "%" removes the "%" first, so "50%" followed by "3" becomes
            // "503".
            if ("%".equals(lastStr) && TextUtils.isDigitsOnly(str)) {
                delText();
            }
            // A digit after ")" gets an explicit "×", so "(1+2)" followed by "3" gives "(1+2)×3".
            if (TextUtils.isDigitsOnly(str)
                    && ")".equals(lastStr)) {
                writeText("×", true, false);
                writeText(str, false, false);
            } else if (TextUtils.isDigitsOnly(str) || ".".equals(str) || ")".equals(str)) {
                writeText(str, false, false);
            } else if ("(".equals(str) || "√".equals(str)) {
                // isLeft makes writeText wrap a plain number: "12" then "(" gives "(12)", and "√"
                // gives "√12". Otherwise the symbol is appended.
                writeText(str, true, true);
            } else if ("^".equals(str)) {
                // "^" always writes "^2", which delText removes as a pair and updateText shows as
                // a superscript.
                writeText(str, true, false);
                writeText("2", false, false);
            } else if ("=".equals(str) || "Ans".equals(str)) {
                doCalc();

            }else{
                writeText(str, true, false);
            }
            // lastStr is set here, after C and $ have returned ($ only clears it), so those keys
            // never become lastStr.
            lastStr = str;
        });
        close.setOnClickListener(v -> {
            dismiss();
        });
    }


    public void show(View view) {
        initData();
        // Outside touches do not dismiss it, so the close icon is how the popup itself gets
        // dismissed.
        setOutsideTouchable(false);
        setFocusable(false);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    private void initData() {
        editTv.setText("");
        resultTv.setText("");
        initCalc();
    }

    private void initCalc() {
        textBuffer = new StringBuilder("0");
        isCalced = false;
        autoCalc = new AutoCalc();
        this.autoCalc.addCalcFunctionActuatorSolver("test2", 0, false, false, (result, builderWww, num, numNext, variable) -> "", "");
    }

    private void clearText() {
        isCalcAndError = false;
        textBuffer = new StringBuilder("0");
        writeText("0", false, false);
    }

    private void writeText(String text, boolean isOp, boolean isLeft) {
        // && binds tighter than ||, so the buffer is replaced when it is the bare "0" and the text
        // is not ".", after a failed calculation, or after any calculation when the text is not an
        // operator. So "0" then "." gives "0.", and "7" pressed after a result of "12" starts "7".
        if (textBuffer.toString().equals("0") && !text.equals(".") || isCalcAndError || isCalced && !isOp) {
            textBuffer = new StringBuilder(text);
        } else if (textBuffer.length() < 50) {
            if (isLeft && autoCalc.testIsNumber(textBuffer.toString())) {
                textBuffer.insert(0, text);
                if (text.endsWith("(")) {
                    textBuffer.append(")");
                }
            } else {
                textBuffer.append(text);
            }
        }
        LogUtils.getInstance().d("textBuffer---" + textBuffer);
        isCalcAndError = false;
        isCalced = false;
        updateText();
    }

    private void delText() {
        // 删除需要触发textChanged
        if (textBuffer.length() > 0) {
            textBuffer.deleteCharAt(textBuffer.length() - 1);
        }
        // After "^" a second character is removed, so "3^2" goes back to "3" in one press. The
        // length check keeps at least one character.
        if (textBuffer.length() > 1 && "^".equals(lastStr)) {
            textBuffer.deleteCharAt(textBuffer.length() - 1);
        }
        // The buffer never stays empty: it falls back to "0", which writeText then treats as
        // replaceable.
        if (textBuffer.length() == 0) {
            textBuffer.append("0");
        }
        updateText();
    }
    private void updateText() {

        editTv.setText(Html.fromHtml(textBuffer.toString().replace("^2", "<sup>2</sup>"),Html.FROM_HTML_MODE_COMPACT));

        resultStrTv = autoCalc.preCalc(textBuffer);
        LogUtils.getInstance().d("updateText---" + textBuffer);
        resultTv.setText(!resultStrTv.contains("错误") ? resultStrTv : "");
    }
    private void doCalc() {
        if (autoCalc.preSolveParentheses(false, textBuffer).equals("0")) return;
        if (isCalcAndError) return;
        // The preview text, with "=" stripped, becomes the new buffer, so the value computed by
        // the last updateText is reused rather than recalculated.
        textBuffer = new StringBuilder(resultTv.getText().toString().replace("=", ""));
        String result = textBuffer.toString();
        if (resultStrTv.contains("错误")) {
            resultTv.setText(resultStrTv);
        } else {
            editTv.setText(result);
        }
        // When this is true, the next writeText replaces the buffer and any further "=" returns
        // early.
        isCalcAndError = !autoCalc.isLastSuccess();
        isCalced = true;

        if (isCalcAndError) {
            Exception exception = autoCalc.getLastException();
            if (exception != null && !(exception instanceof AutoCalcException)) {
                Log.d("showException---", "e: " + exception);
            }
        }
    }



    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host activity window to half opacity while the popup is shown, and dismiss
        // restores it to 1.
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }

    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

}
