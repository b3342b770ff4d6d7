package com.torvaro.comment.CalcUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calculator behind JsqPop. Reads numbers, + - × ÷ (also * /), ^ (power), √ (square root of what
 * follows), % (hundredths of what precedes), parentheses, a leading minus, and the operators added
 * with addCalcFunctionActuatorSolver. Precedence, loosest first: + -, × ÷ (also a number written
 * straight before "(" or "√", as in 2√9), a leading minus, ^ and √, %. ^ groups from the right,
 * the others from the left. Results keep 12 significant digits. Bad input throws
 * AutoCalcException; preCalc catches it and remembers it for isLastSuccess/getLastException.
 */
public class AutoCalc {

    /**
     * Works out an added operator.
     *
     * @param name       the operator as written
     * @param expression the whole expression being worked out
     * @param num        the operand before it (0 when it takes none)
     * @param numNext    the operand after it (0 when it takes none)
     * @param variable   the text given when it was added
     * @return the value as text
     */
    public interface CalcFunctionActuatorSolver {
        String solve(String name, StringBuilder expression, double num, double numNext, String variable);
    }

    private static final class Function {
        int priority;
        boolean left, right;
        CalcFunctionActuatorSolver solver;
        String variable;
    }

    private static final int ADD = 1, MUL = 2, POW = 3, POSTFIX = 4;

    private final Map<String, Function> functions = new LinkedHashMap<>();
    private boolean lastSuccess = true;
    private Exception lastException;

    // parser state of the expression being worked out
    private String text;
    private StringBuilder source;
    private int pos;

    /**
     * Adds an operator written as name. It takes an operand before it when left is set and one
     * after it when right is set (with neither it is a constant). priority places a two-operand
     * one among the built-ins: 1 as + -, 2 as × ÷, 3 as ^.
     */
    public void addCalcFunctionActuatorSolver(String name, int priority, boolean left, boolean right,
                                              CalcFunctionActuatorSolver solver, String variable) {
        Function f = new Function();
        f.priority = priority;
        f.left = left;
        f.right = right;
        f.solver = solver;
        f.variable = variable;
        functions.put(name, f);
    }

    /**
     * Whether the text is a plain number, such as "12", "-3.5" or "0.".
     */
    public boolean testIsNumber(String st) {
        return st != null && st.matches("-?(\\d+\\.?\\d*|\\.\\d+)");
    }

    /**
     * The expression with the missing ")" added at the end ("0" when it is empty); with apply the
     * builder gets them too.
     */
    public String preSolveParentheses(boolean apply, StringBuilder expression) {
        int open = 0;
        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);
            if (c == '(') {
                open++;
            } else if (c == ')' && open > 0) {
                open--;
            }
        }
        StringBuilder closing = new StringBuilder();
        for (int i = 0; i < open; i++) {
            closing.append(')');
        }
        if (apply) {
            expression.append(closing);
        }
        String result = expression.toString() + (apply ? "" : closing);
        return result.isEmpty() ? "0" : result;
    }

    /**
     * Works out the expression (missing ")" are added): "=value", or "错误：reason" when it can't.
     */
    public String preCalc(StringBuilder expression) {
        try {
            String result = calc(preSolveParentheses(false, expression));
            lastSuccess = true;
            lastException = null;
            return "=" + result;
        } catch (Exception e) {
            lastSuccess = false;
            lastException = e;
            return "错误：" + (e instanceof AutoCalcException ? e.getMessage() : "无法计算");
        }
    }

    public boolean isLastSuccess() {
        return lastSuccess;
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * The value of the expression as text.
     */
    public String calc(String expression) throws AutoCalcException {
        text = expression.replace(" ", "");
        source = new StringBuilder(expression);
        pos = 0;
        if (text.isEmpty()) {
            throw new AutoCalcException("表达式为空");
        }
        double value = expr(ADD);
        if (pos < text.length()) {
            throw new AutoCalcException("无法识别“" + text.substring(pos) + "”");
        }
        return format(value);
    }

    private static String format(double value) throws AutoCalcException {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new AutoCalcException("结果无效");
        }
        if (value == 0) {
            return "0";
        }
        return new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros().toPlainString();
    }

    private double expr(int minPriority) throws AutoCalcException {
        double left = unary();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            String name = functionAt(pos);
            if (name != null && functions.get(name).left) {
                Function f = functions.get(name);
                int priority = f.right ? f.priority : POSTFIX;
                if (priority < minPriority) {
                    break;
                }
                pos += name.length();
                left = solve(name, f, left, f.right ? expr(priority + 1) : 0);
            } else if (c == '%') {
                pos++;
                left = left / 100;
            } else if (c == '^') {
                if (POW < minPriority) {
                    break;
                }
                pos++;
                left = Math.pow(left, expr(POW));
            } else if (c == '×' || c == '*' || c == '÷' || c == '/') {
                if (MUL < minPriority) {
                    break;
                }
                pos++;
                double right = expr(MUL + 1);
                if ((c == '÷' || c == '/') && right == 0) {
                    throw new AutoCalcException("除数不能为0");
                }
                left = c == '÷' || c == '/' ? left / right : left * right;
            } else if (c == '+' || c == '-') {
                if (ADD < minPriority) {
                    break;
                }
                pos++;
                double right = expr(ADD + 1);
                left = c == '+' ? left + right : left - right;
            } else if ((c == '(' || c == '√' || Character.isDigit(c) || c == '.' || name != null) && MUL >= minPriority) {
                left = left * expr(MUL + 1);
            } else {
                break;
            }
        }
        return left;
    }

    private double unary() throws AutoCalcException {
        if (pos >= text.length()) {
            throw new AutoCalcException("表达式不完整");
        }
        char c = text.charAt(pos);
        String name = functionAt(pos);
        if (name != null && !functions.get(name).left) {
            Function f = functions.get(name);
            pos += name.length();
            return solve(name, f, 0, f.right ? expr(POW) : 0);
        }
        if (c == '-' || c == '+') {
            pos++;
            double value = expr(POW);
            return c == '-' ? -value : value;
        }
        if (c == '√') {
            pos++;
            double value = expr(POW);
            if (value < 0) {
                throw new AutoCalcException("负数不能开方");
            }
            return Math.sqrt(value);
        }
        if (c == '(') {
            pos++;
            double value = expr(ADD);
            if (pos >= text.length() || text.charAt(pos) != ')') {
                throw new AutoCalcException("括号不匹配");
            }
            pos++;
            return value;
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        if (start == pos) {
            throw new AutoCalcException("无法识别“" + c + "”");
        }
        try {
            return Double.parseDouble(text.substring(start, pos));
        } catch (NumberFormatException e) {
            throw new AutoCalcException("数字格式错误");
        }
    }

    /**
     * The longest added operator name starting at index, or null.
     */
    private String functionAt(int index) {
        String found = null;
        for (String name : functions.keySet()) {
            if (!name.isEmpty() && text.startsWith(name, index) && (found == null || name.length() > found.length())) {
                found = name;
            }
        }
        return found;
    }

    private double solve(String name, Function f, double num, double numNext) throws AutoCalcException {
        String value = f.solver.solve(name, source, num, numNext, f.variable);
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            throw new AutoCalcException("“" + name + "”无法计算");
        }
    }
}
