package com.prinenix.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {
    /**
     *   返回2个小数位
     */
    public static double getTwoDecimal(double value) {
        // Rounds half-even. For example, 3.14159 becomes "3.14", and 2.5 becomes "2.50", which
        // parses back to 2.5. The decimal point is a dot whatever the device's locale, as parsing
        // expects.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(value));

    }

}
