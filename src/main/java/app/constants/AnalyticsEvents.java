package app.constants;

import annotations.NonNull;

/**
 * The string values identify the events, not the field names. Spelling, case and separators must
 * stay exactly as written.
 */
public final class AnalyticsEvents {
    @NonNull
    public static final String SEARCH_KEYWORD = "search_keyword";
    /**
     * The AD_ values keep the upper-case prefix; "ad_screen" would be a different string.
     */
    @NonNull
    public static final String AD_SCREEN = "AD_screen";
    @NonNull
    public static final String AD_FEED = "AD_feed";
    @NonNull
    public static final String AD_STOP = "AD_stop";
    @NonNull
    public static final String AD_TITLES = "AD_titles";
    @NonNull
    public static final String FOLLOW = "follow";
    @NonNull
    public static final String VOTE = "vote";
    @NonNull
    public static final String POST = "post";
    @NonNull
    public static final String LIKE = "like";
    @NonNull
    public static final String DOWNLOAD = "download";
    @NonNull
    public static final String PLAY_VIDEO = "play_video";
    @NonNull
    public static final String VIEWTIME_VIDEO = "viewtime_video";
    @NonNull
    public static final String LISTEN_MODE = "liston_mode";
    @NonNull
    public static final String REFRESH_TIMELINE = "refresh_timeline";
    /**
     * Two distinct values using hyphens, not underscores: "play-personal" and "personal-play".
     * Keep them apart.
     */
    @NonNull
    public static final String PLAY_PERSONAL = "play-personal";
    @NonNull
    public static final String PERSONAL_PLAY = "personal-play";
    @NonNull
    public static final String URL_NULL = "url_null";
    @NonNull
    public static final String CLICK_LUCK = "click_luck";
    @NonNull
    public static final String CLICK_GOLD_SHOP = "click_gold_shop";
    @NonNull
    public static final String FINISH_TASK = "finish_task";
    @NonNull
    public static final String SUAN_MING = "SUAN_MING";

    /**
     * Only instance, since the constructor is private.
     */
    @NonNull
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private AnalyticsEvents() {
    }
}
