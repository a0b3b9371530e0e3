// Stand-in for the GroMore ad SDK (not served): per-network slot options (nothing to set in the stand-in).
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static Option.Builder getGMAdSlotGDTOption() { return new Option.Builder(); }
    public static Option.Builder getGMAdSlotBaiduOption() { return new Option.Builder(); }

    public static class Option { public static class Builder { public Option build() { return new Option(); } } }
}
