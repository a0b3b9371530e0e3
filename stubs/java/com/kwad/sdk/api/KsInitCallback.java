// Stand-in for the Kuaishou ad SDK (not served): init result.
package com.kwad.sdk.api;

public interface KsInitCallback { void onSuccess(); void onFail(int code, String msg); }
