/*
 * Rate-limits ad requests with a token bucket, keeping one limiter per caller class. getInstance
 * builds a limiter from a JSON config whose "throttle" field sets both the bucket size and the
 * tokens refilled per minute. It caches that limiter by class. Each isThrottling call refills
 * tokens for the time elapsed since the last refill, caps them at the rate, and spends one token
 * if any is left. Only getInstance is synchronized, so isThrottling calls on one instance are not
 * serialised with each other.
 */
package com.qq.e.union.adapter.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThrottleUtil {

    private static final String THROTTLE_KEY = "throttle";
    private static final String TAG = "ThrottleUtil";

    /**
     * Bucket capacity and tokens restored per 60 000 ms. The bucket starts full.
     */
    private final int adThrottlingRate;

    /**
     * 额度
     */
    private AtomicLong remainingBudget;

    /**
     * 上一次检查的时间
     */
    private long lastCheckTime = -1L;

    /**
     * Keyed by the caller's class, so each class gets its own independent budget.
     */
    private static volatile Map<Class, ThrottleUtil> instances = new HashMap<Class, ThrottleUtil>();

    private ThrottleUtil(int adThrottlingRate) {
        this.adThrottlingRate = adThrottlingRate;
        this.remainingBudget = new AtomicLong(adThrottlingRate);
    }

    private static ThrottleUtil fromJson(String cfg) {
        if (TextUtils.isEmpty(cfg)) {
            return null;
        }

        ThrottleUtil instance = null;
        try {
            JSONObject jsonObject = new JSONObject(cfg);
            // optInt returns 0 when the key is missing, which gives a limiter that allows the
            // first call and then throttles every later one.
            instance = new ThrottleUtil(jsonObject.optInt(THROTTLE_KEY));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return instance;
    }

    /**
     * An empty or invalid cfg stores null for the class, so the next call finds null and tries to
     * parse its cfg again.
     */
    public synchronized static ThrottleUtil getInstance(String cfg, Class subClass) {
        ThrottleUtil instance = instances.get(subClass);
        if (null == instance) {
            instance = fromJson(cfg);
            instances.put(subClass, instance);
        }
        return instance;
    }

    public int getAdThrottlingRate() {
        return adThrottlingRate;
    }

    /**
     * 频率是否过高
     *
     * @return true: 过高，拉取广告请求可以停放
     * false：正常，拉取广告请求可以放开
     */
    public boolean isThrottling() {
        // The first call always passes without spending a token.
        if (lastCheckTime == -1L) {
            lastCheckTime = SystemClock.elapsedRealtime();
            return false;
        }

        long checkTime = SystemClock.elapsedRealtime();
        long timeInterval = checkTime - lastCheckTime;

        // 每分钟恢复 adThrottlingRate 个额度
        long tokenIncrease = new Double(timeInterval * (adThrottlingRate / 60000.0)).longValue();

        // The clock only moves when at least one whole token was earned, so short gaps add up
        // across calls instead of each rounding to zero. The fractional part is dropped when it
        // does move.
        if (tokenIncrease > 0) {
            lastCheckTime = checkTime;
        }

        Log.d(TAG, "throttling old:" + remainingBudget + " increase:" + tokenIncrease);
        remainingBudget.addAndGet(tokenIncrease);
        // The cap keeps long idle periods from building more than adThrottlingRate tokens of
        // burst.
        if (remainingBudget.get() > adThrottlingRate) {
            remainingBudget.set(adThrottlingRate);
        }

        // With a budget of 0 the request is refused and nothing is spent. Otherwise one token is
        // used.
        if (remainingBudget.get() < 1) {
            return true;
        } else {
            remainingBudget.decrementAndGet();
            return false;
        }
    }
}
