package com.torvaro.comment.CalcUtils;

/**
 * An expression AutoCalc can't work out; the message is shown to the user.
 */
public class AutoCalcException extends Exception {

    public AutoCalcException(String message) {
        super(message);
    }
}
