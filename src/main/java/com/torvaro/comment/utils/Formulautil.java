package com.torvaro.comment.utils;

import com.torvaro.comment.CalcUtils.AutoCalc;

/**
 * Calculator of the old popup (JsqPopOld): there "*" stands for "squared" and the expression ends
 * with "=".
 */
public class Formulautil {

    /**
     * The value as text, or null when the expression can't be worked out.
     */
    public Object caculate(String expression) {
        try {
            String expr = expression.replace("*", "^2");
            if (expr.endsWith("=")) {
                expr = expr.substring(0, expr.length() - 1);
            }
            return new AutoCalc().calc(expr);
        } catch (Exception e) {
            return null;
        }
    }
}
