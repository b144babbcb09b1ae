package com.dalmelor.exchanges.bean;

/**
 * The user's personal-center data (/api/user/personal_center), also cached as JSON under
 * "personal_center". certificationStatus: the ID-verification level (1, 2 and 9 show the
 * verified identity).
 */
public class PersonalCenterResBean {

    private String userId;
    private String userName;
    private String headUrl;
    private String realName;
    private String nationality;
    private String nationalityCode;
    private String cardNum;
    private int certificationStatus;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }
}
