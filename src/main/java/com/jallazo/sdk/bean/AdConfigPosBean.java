/*
 * One ad position, identified by id and markId, with its per-platform settings.
 */
package com.jallazo.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class AdConfigPosBean {
    public int id = 0;
    public String markId = "";
    public String customName = "";
    /**
     * Starts empty rather than null, so a position with no platforms can still be iterated.
     */
    public List<AdConfigPlatformBean> config = new ArrayList<>();
}
