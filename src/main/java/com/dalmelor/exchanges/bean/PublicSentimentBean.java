/*
 * Collects metrics for a single subject: sixteen string fields and three trend series, each a list
 * of num/time points. The three nested point classes share the same two string fields and
 * accessors but are separate types, so a list built for one series cannot be passed to another
 * series' setter. All values are strings, so charting means parsing num and time first.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class PublicSentimentBean {

    /**
     * The six strings from artillery through fireball are independent; the class derives no total
     * or ranking from them.
     */
    private String artillery;
    private String oneTop;
    private String tokenInsight;
    private String sphinx;
    private String icoDrops;
    private String fireball;
    /**
     * The four github counters are text; compared as strings, "900" ranks above "1200", so parse
     * them before ordering.
     */
    private String githubCommit;
    private String githubStar;
    private String githubFollow;
    private String githubFork;
    /**
     * Each fan count is stored as received, with no parsing or formatting here.
     */
    private String facebookFans;
    private String twitterFans;
    /**
     * The two index values and two submit values are independent strings, null until set.
     */
    private String wechatIndex;
    private String baiduIndex;
    private String monthSubmit;
    private String flockSubmit;
    /**
     * Each of the three lists is null until its setter runs, so check before iterating; a null
     * list and an empty list are different states for callers.
     */
    private List<GithubTrendLineVOSBean> githubTrendLineVOS;
    private List<FacebookTrendLineVOSBean> facebookTrendLineVOS;
    private List<TwitterTrendLineVOSBean> twitterTrendLineVOS;

    public String getArtillery() {
        return artillery;
    }

    public void setArtillery(String artillery) {
        this.artillery = artillery;
    }

    public String getOneTop() {
        return oneTop;
    }

    public void setOneTop(String oneTop) {
        this.oneTop = oneTop;
    }

    public String getTokenInsight() {
        return tokenInsight;
    }

    public void setTokenInsight(String tokenInsight) {
        this.tokenInsight = tokenInsight;
    }

    public String getSphinx() {
        return sphinx;
    }

    public void setSphinx(String sphinx) {
        this.sphinx = sphinx;
    }

    public String getIcoDrops() {
        return icoDrops;
    }

    public void setIcoDrops(String icoDrops) {
        this.icoDrops = icoDrops;
    }

    public String getFireball() {
        return fireball;
    }

    public void setFireball(String fireball) {
        this.fireball = fireball;
    }

    public String getGithubCommit() {
        return githubCommit;
    }

    public void setGithubCommit(String githubCommit) {
        this.githubCommit = githubCommit;
    }

    public String getGithubStar() {
        return githubStar;
    }

    public void setGithubStar(String githubStar) {
        this.githubStar = githubStar;
    }

    public String getGithubFollow() {
        return githubFollow;
    }

    public void setGithubFollow(String githubFollow) {
        this.githubFollow = githubFollow;
    }

    public String getGithubFork() {
        return githubFork;
    }

    public void setGithubFork(String githubFork) {
        this.githubFork = githubFork;
    }

    public String getFacebookFans() {
        return facebookFans;
    }

    public void setFacebookFans(String facebookFans) {
        this.facebookFans = facebookFans;
    }

    public String getTwitterFans() {
        return twitterFans;
    }

    public void setTwitterFans(String twitterFans) {
        this.twitterFans = twitterFans;
    }

    public String getWechatIndex() {
        return wechatIndex;
    }

    public void setWechatIndex(String wechatIndex) {
        this.wechatIndex = wechatIndex;
    }

    public String getBaiduIndex() {
        return baiduIndex;
    }

    public void setBaiduIndex(String baiduIndex) {
        this.baiduIndex = baiduIndex;
    }

    public String getMonthSubmit() {
        return monthSubmit;
    }

    public void setMonthSubmit(String monthSubmit) {
        this.monthSubmit = monthSubmit;
    }

    public String getFlockSubmit() {
        return flockSubmit;
    }

    public void setFlockSubmit(String flockSubmit) {
        this.flockSubmit = flockSubmit;
    }

    public List<GithubTrendLineVOSBean> getGithubTrendLineVOS() {
        return githubTrendLineVOS;
    }

    public void setGithubTrendLineVOS(List<GithubTrendLineVOSBean> githubTrendLineVOS) {
        this.githubTrendLineVOS = githubTrendLineVOS;
    }

    public List<FacebookTrendLineVOSBean> getFacebookTrendLineVOS() {
        return facebookTrendLineVOS;
    }

    public void setFacebookTrendLineVOS(List<FacebookTrendLineVOSBean> facebookTrendLineVOS) {
        this.facebookTrendLineVOS = facebookTrendLineVOS;
    }

    public List<TwitterTrendLineVOSBean> getTwitterTrendLineVOS() {
        return twitterTrendLineVOS;
    }

    public void setTwitterTrendLineVOS(List<TwitterTrendLineVOSBean> twitterTrendLineVOS) {
        this.twitterTrendLineVOS = twitterTrendLineVOS;
    }

    /**
     * One point of the github series; nothing here orders points by time, so a chart shows them in
     * the list order it was given.
     */
    public static class GithubTrendLineVOSBean {

        private String num;
        /**
         * Kept as text; sorting points by it matches time order only when every value uses one
         * fixed-width format.
         */
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Holds the point's value as text; a num that does not parse has to be handled by the
         * caller.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Same two fields and accessors as GithubTrendLineVOSBean, kept as its own type so the
     * facebook list is typed on its own.
     */
    public static class FacebookTrendLineVOSBean {

        private String num;
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * A third copy of the point shape for the twitter series; editing one nested class leaves the
     * other two unchanged, so a layout change has to be made in all three.
     */
    public static class TwitterTrendLineVOSBean {

        private String num;
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNum() {

            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
