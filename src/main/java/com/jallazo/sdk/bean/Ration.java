/*
 * Holds one weighted platform choice for an ad position.
 */
package com.jallazo.sdk.bean;

public class Ration {
    public String appId;
    public String posId;
    public int width;
    public int height;
    public int weight;
    public int platformId;

    /**
     * It sets ids, weight and platformId; width and height stay 0 until set directly.
     */
    public Ration(String appId, String posId, int weight,int platformId) {
        this.appId = appId;
        this.posId = posId;
        this.weight = weight;
        this.platformId=platformId;
    }
}
