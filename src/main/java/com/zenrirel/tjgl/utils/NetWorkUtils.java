/*
 * Validates email and mobile number strings with matches on the whole string; null yields false
 * instead of an exception.
 */
package com.zenrirel.tjgl.utils;

/**
 * 输入格式的校验
 */
public class NetWorkUtils {

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 11位、1开头的手机号
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
