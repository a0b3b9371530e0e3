// Stand-in for the Kuaishou ad SDK (not served): an ad inside another ad.
package com.kwad.sdk.api;

public interface KsInnerAd {
    interface KsInnerAdInteractionListener { void onAdShow(KsInnerAd ad); void onAdClicked(KsInnerAd ad); }
}
