// Stand-in for the GroMore ad SDK (not served): price info of a shown ad (none is ever shown).
package com.bytedance.msdk.api;

public interface GMAdEcpmInfo {
    String getAdNetworkPlatformId(); String getAdNetworkRitId(); String getReqBiddingType(); String getPreEcpm(); String getLevelTag(); String getErrorMsg();
}
