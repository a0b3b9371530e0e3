/*
 * Abstract base declaring load, show and release hooks for one ad platform.
 */
package com.jallazo.sdk.ad;

public abstract class AdPlatform {


    public abstract void load();

    public abstract void show();

    public abstract void release();
}
