/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Number formatting for chart texts and axis labels.
 */
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * The value with exactly {@code precision} decimals, rounded half up: (1.005, 2) gives "1.01",
     * (3, 2) gives "3.00". A negative precision counts as 0; NaN and infinities give "--".
     */
    public static String keepPrecision(double value, int precision) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        return new BigDecimal(String.valueOf(value))
                .setScale(Math.max(precision, 0), RoundingMode.HALF_UP)
                .toPlainString();
    }

    /**
     * Like {@link #keepPrecision} but with the trailing zeros removed, for axis labels:
     * (2.50, 4) gives "2.5", (3, 2) gives "3".
     */
    public static String keepPrecisionR(double value, int precision) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        BigDecimal d = new BigDecimal(String.valueOf(value))
                .setScale(Math.max(precision, 0), RoundingMode.HALF_UP)
                .stripTrailingZeros();
        if (d.signum() == 0) {
            return "0";
        }
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }
}
