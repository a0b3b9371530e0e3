// Stand-in for the GroMore ad SDK (not served): load callback of the full-screen video ad.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdLoadCallback {
    void onFullVideoAdLoad(); void onFullVideoCached(); void onFullVideoLoadFail(AdError error);
}
