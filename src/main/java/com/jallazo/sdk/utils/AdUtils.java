package com.jallazo.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;

public final class AdUtils {
    private static final Random RANDOM = new Random();

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return String.valueOf(String.valueOf(s).hashCode());
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Picks an index with probability weight / sum of weights; -1 when no weight is positive.
     */
    public static int randomWeightedIndex(List<Integer> weights) {
        int sum = 0;
        for (Integer w : weights) sum += Math.max(0, w == null ? 0 : w);
        if (sum <= 0) return -1;
        int r = RANDOM.nextInt(sum);
        for (int i = 0; i < weights.size(); i++) {
            Integer w = weights.get(i);
            r -= Math.max(0, w == null ? 0 : w);
            if (r < 0) return i;
        }
        return -1;
    }
}
