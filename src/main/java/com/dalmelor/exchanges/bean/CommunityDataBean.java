/*
 * Profile statistics and certification details for a community user. The counts are Strings, and
 * the sample shows countDynamic as null, so callers must handle a null count before parsing.
 * identityCertificationStatus is a primitive int that reads 0 when absent.
 * communityCertificationType is a boxed Integer that can be null (blank in the sample), so
 * assigning its getter result to an int without a null check throws NullPointerException.
 */
package com.dalmelor.exchanges.bean;

public class CommunityDataBean {


    /**
     * countFans : 11
     * countFollow : 0
     * countDynamic : null
     * identityCertificationStatus : 0
     * identityCertificationName :
     * communityCertificationType :
     * communityCertificationName :
     * intro : aaa
     */

    private String countFans;
    private String countFollow;
    /**
     * Null in the sample, unlike the other two counts.
     */
    private String countDynamic;
    private int identityCertificationStatus;
    private String identityCertificationName;
    /**
     * Boxed so that an absent value stays null instead of becoming 0.
     */
    private Integer communityCertificationType;
    private String communityCertificationName;
    private String intro;

    public String getCountFans() {
        return countFans;
    }

    public void setCountFans(String countFans) {
        this.countFans = countFans;
    }

    public String getCountFollow() {
        return countFollow;
    }

    public void setCountFollow(String countFollow) {
        this.countFollow = countFollow;
    }

    public String getCountDynamic() {
        return countDynamic;
    }

    public void setCountDynamic(String countDynamic) {
        this.countDynamic = countDynamic;
    }

    public int getIdentityCertificationStatus() {
        return identityCertificationStatus;
    }

    public void setIdentityCertificationStatus(int identityCertificationStatus) {
        this.identityCertificationStatus = identityCertificationStatus;
    }

    public String getIdentityCertificationName() {
        return identityCertificationName;
    }

    public void setIdentityCertificationName(String identityCertificationName) {
        this.identityCertificationName = identityCertificationName;
    }


    /**
     * May return null; check before unboxing.
     */
    public Integer getCommunityCertificationType() {
        return communityCertificationType;
    }

    public void setCommunityCertificationType(Integer communityCertificationType) {
        this.communityCertificationType = communityCertificationType;
    }

    public String getCommunityCertificationName() {
        return communityCertificationName;
    }

    public void setCommunityCertificationName(String communityCertificationName) {
        this.communityCertificationName = communityCertificationName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
