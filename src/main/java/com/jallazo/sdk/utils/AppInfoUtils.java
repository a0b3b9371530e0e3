package com.jallazo.sdk.utils;

public final class AppInfoUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
