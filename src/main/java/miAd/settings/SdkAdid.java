/*
 * Holds the ad slot ids as string constants. The interstitial class reads
 * INTERSITIAL_HORIZONTAL_POS_ID for both its horizontal and its vertical slots.
 */
package miAd.settings;

public class SdkAdid {
    /**
     * 插屏广告id，该id可能是测试id，真实id从小米后台获取
     */
    public static final String INTERSITIAL_HORIZONTAL_POS_ID="YOUR_INTERSTITIAL_HORIZONTAL_POS_ID";
    public static final String INTERSITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    /**
     * 原生自渲染广告id，该id可能是测试id，真实id从小米后台获取
     */
    public static final String NATIVE_POS_ID = "YOUR_NATIVE_POS_ID";
    /**
     * 单独 draw 广告id，该id可能是测试id，真实id从小米后台获取
     */
    public static final String DRAW_POS_ID = "YOUR_DRAW_POS_ID";

    /**
     * All three feed ids hold the same value, so they cannot be told apart.
     */
    public static final String FEED_POS_ID_1 = "YOUR_FEED_POS_ID";
    public static final String FEED_POS_ID_2 = "YOUR_FEED_POS_ID";
    public static final String FEED_POS_ID_3 = "YOUR_FEED_POS_ID";
}
