/*
 * One platform's settings within an ad position, with an integer weight and flags.
 */
package com.jallazo.sdk.bean;

public class AdConfigPlatformBean {
    public int platformId = 0;
    public String appid = "";
    public String posid = "";
    public int weight = 0;
    public int templete = 0;
    public int isvideo = 0;

}
