// Stand-in for Walle channel reader (not served): this build writes no channel into the package, so there is none to read.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {}

    /** No channel was written: null, which AppUtils.getChannel turns into its default. */
    public static String getChannel(Context context) {
        return null;
    }
}
