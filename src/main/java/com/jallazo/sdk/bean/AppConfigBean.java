/*
 * Holds an app-list response: a code, a message and app entries.
 */
package com.jallazo.sdk.bean;

import java.util.ArrayList;

public class AppConfigBean {
    public int code = 0;
    public String message = "";

    /**
     * Starts empty, so an absent list still iterates.
     */
    public ArrayList<AppListBean> rts = new ArrayList<>();

    /**
     * One listed app, with display texts, a link and a type.
     */
    public static class AppListBean {
        public String bkg;
        public String desc;
        public String icon;
        public String title;
        public String url;
        public int type;
    }
}
