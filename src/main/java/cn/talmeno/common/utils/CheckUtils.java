/*
 * Holds small static checks for input values.
 */
package cn.talmeno.common.utils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 校验工具
 */
public class CheckUtils {

    /**
     * 大陆手机号：1开头的11位数字
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");

    /**
     * 是否为手机号，调用前需判断是否为空
     */
    public static boolean isMobileNO(String mobile) {
        // matches requires the whole string to fit, so "10000000000" passes while the ten-digit
        // "1000000000" fails.
        return MOBILE_PATTERN.matcher(mobile).matches();
    }

    /**
     * 集合为null或者没有元素
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }
}
