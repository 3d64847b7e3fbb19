/*
 * Each method turns both doubles into BigDecimal through Double.toString, computes exactly, and
 * converts back to double once at the end.
 */
package com.quataro.youdaqishi.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic through BigDecimal, so distances and ratios do not pick up binary
 * floating point noise.
 */
public class DecimalFormatUtils {

    /**
     * v1 / v2 rounded half up to scale places, e.g. 1530 / 1000 with scale 2 gives 1.53.
     */
    public static double divide(double v1, double v2, int scale) {
        // Double.toString gives the shortest decimal for the double, so 0.1 becomes exactly 0.1.
        // new BigDecimal(0.1) would keep the long binary expansion instead.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero v2 throws ArithmeticException. NaN or infinite inputs already fail in the
        // BigDecimal constructor with NumberFormatException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // No rounding is applied, so the result carries every digit of the exact product until
        // doubleValue.
        return b1.multiply(b2).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // For example, subtract(0.3, 0.1) gives 0.2, where plain double subtraction gives
        // 0.19999999999999998.
        return b1.subtract(b2).doubleValue();
    }
}
