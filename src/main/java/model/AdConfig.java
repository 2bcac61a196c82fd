/*
 * Plain get/set pairs for three on/off ad switches and a set of string keys and links; nothing
 * checks, trims or converts what is stored. InterstitialHelper loads an interstitial only when
 * both isFullAdsSTATUS and isIntrestialSTATUS read true, and passes getAdInter as the unit id. A
 * setter given null stores it, and the matching getter then returns null instead of the empty
 * default.
 */
package model;

/**
 * Ad and link settings the launcher reads from the "admodel" preferences; fresh ones are all
 * false or empty.
 */
public class AdConfig {
    /**
     * Master switch: while false, InterstitialHelper.register loads nothing even if the
     * interstitial switch is true.
     */
    private boolean fullAdsSTATUS;
    /**
     * Read together with fullAdsSTATUS; both must be true before register starts a load.
     */
    private boolean intrestialSTATUS;
    private boolean bannerSTATUS;
    private String ironSourceKey = "";
    private String playGame = "";
    private String playQuiz = "";
    private String adAppId = "";
    /**
     * Handed as the ad unit id to InterstitialAd.load in InterstitialHelper.register; an empty
     * value is passed on unchanged.
     */
    private String adInter = "";
    private String adBanner = "";
    private String adNative = "";
    private String fbInter = "";
    private String fbBanner = "";
    private String fbNative = "";
    private String privacy = "";
    private String moreApp = "";
    private String qureka = "";

    public boolean isFullAdsSTATUS() {
        return fullAdsSTATUS;
    }

    public void setFullAdsSTATUS(boolean fullAdsSTATUS) {
        this.fullAdsSTATUS = fullAdsSTATUS;
    }

    public boolean isIntrestialSTATUS() {
        return intrestialSTATUS;
    }

    public void setIntrestialSTATUS(boolean intrestialSTATUS) {
        this.intrestialSTATUS = intrestialSTATUS;
    }

    public boolean isBannerSTATUS() {
        return bannerSTATUS;
    }

    public void setBannerSTATUS(boolean bannerSTATUS) {
        this.bannerSTATUS = bannerSTATUS;
    }

    public String getIronSourceKey() {
        return ironSourceKey;
    }

    public void setIronSourceKey(String ironSourceKey) {
        this.ironSourceKey = ironSourceKey;
    }

    public String getPlayGame() {
        return playGame;
    }

    public void setPlayGame(String playGame) {
        this.playGame = playGame;
    }

    public String getPlayQuiz() {
        return playQuiz;
    }

    public void setPlayQuiz(String playQuiz) {
        this.playQuiz = playQuiz;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getAdInter() {
        return adInter;
    }

    public void setAdInter(String adInter) {
        this.adInter = adInter;
    }

    public String getAdBanner() {
        return adBanner;
    }

    public void setAdBanner(String adBanner) {
        this.adBanner = adBanner;
    }

    public String getAdNative() {
        return adNative;
    }

    public void setAdNative(String adNative) {
        this.adNative = adNative;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getMoreApp() {
        return moreApp;
    }

    public void setMoreApp(String moreApp) {
        this.moreApp = moreApp;
    }

    public String getQureka() {
        return qureka;
    }

    public void setQureka(String qureka) {
        this.qureka = qureka;
    }
}
