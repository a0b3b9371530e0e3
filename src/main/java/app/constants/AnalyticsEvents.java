/*
 * String keys for analytics events, held as compile-time constants in a class that cannot be
 * instantiated from outside. Keys are matched as exact text and mix lower case, upper case,
 * underscores and hyphens, so each value must be kept character for character.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsEvents {
    @NotNull
    public static final String SEARCH_KEYWORD = "search_keyword";
    @NotNull
    public static final String AD_SCREEN = "AD_screen";
    @NotNull
    public static final String AD_FEED = "AD_feed";
    @NotNull
    public static final String AD_STOP = "AD_stop";
    @NotNull
    public static final String AD_TITLES = "AD_titles";
    @NotNull
    public static final String FOLLOW = "follow";
    @NotNull
    public static final String VOTE = "vote";
    @NotNull
    public static final String POST = "post";
    @NotNull
    public static final String LIKE = "like";
    @NotNull
    public static final String DOWNLOAD = "download";
    @NotNull
    public static final String PLAY_VIDEO = "play_video";
    @NotNull
    public static final String VIEWTIME_VIDEO = "viewtime_video";
    @NotNull
    public static final String LISTEN_MODE = "liston_mode";
    @NotNull
    public static final String REFRESH_TIMELINE = "refresh_timeline";
    /**
     * PLAY_PERSONAL and PERSONAL_PLAY are two different keys that differ only in word order;
     * turning one into the other would merge them.
     */
    @NotNull
    public static final String PLAY_PERSONAL = "play-personal";
    @NotNull
    public static final String PERSONAL_PLAY = "personal-play";
    @NotNull
    public static final String URL_NULL = "url_null";
    @NotNull
    public static final String CLICK_LUCK = "click_luck";
    @NotNull
    public static final String CLICK_GOLD_SHOP = "click_gold_shop";
    @NotNull
    public static final String FINISH_TASK = "finish_task";
    @NotNull
    public static final String SUAN_MING = "SUAN_MING";

    /**
     * The sole instance, since the constructor is private; every member is static, so it carries
     * no state.
     */
    @NotNull
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private AnalyticsEvents() {
    }
}
