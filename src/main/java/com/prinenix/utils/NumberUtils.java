package com.prinenix.utils;

import java.text.DecimalFormat;

public class NumberUtils {
    /**
     *   返回2个小数位
     */
    public static double getTwoDecimal(double i) {
        // Rounds half-even. For example, 3.14159 becomes "3.14", and 2.5 becomes "2.50", which
        // parses back to 2.5.
        DecimalFormat df = new DecimalFormat("#.00");
        return Double.parseDouble(df.format(i));

    }

}
