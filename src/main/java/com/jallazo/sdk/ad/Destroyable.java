/*
 * A single destroy() hook; destroyAdManagers calls it on recorded managers that implement it.
 */
package com.jallazo.sdk.ad;

public interface Destroyable {
    void destroy();
}
