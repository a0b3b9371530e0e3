/*
 * Holds an ad configuration response: result code and message, timing and count settings,
 * per-platform average floats, an optional update payload and a list of ad positions.
 */
package com.jallazo.sdk.bean;

import java.util.ArrayList;

public class AdConfigBean {
    public int code = 0;
    public String message = "";
    public int configExpireMinutes = 0;
    public int adCount = 0;
    public int lSpace = 0;
    public int pSpace = 0;
    public int noADtime = 0;
    public int expire = 0;
    public int sSpace = 0;
    public float gdtAverageInterstitial = 0f;
    public float gdtAverageVideo = 0f;
    public float gdtAverageSplash = 0f;
    public float gdtAverageNative = 0f;
    public UpdateData data;

    /**
     * Starts as an empty list, not null, so callers can iterate positions when none are set.
     */
    public ArrayList<AdConfigPosBean> rts = new ArrayList<>();
}
