package com.dalmelor.exchanges.bean;

/**
 * The logged-in user as returned by login: the session token and the user's profile (also
 * returned alone by /api/user/info). Kept by GlobalVariable. On a failed login (code 200202)
 * message carries the text to show.
 */
public class UserInfo {

    private String token;
    private InfoBean info;
    private String message;

    public String getToken() {
        return token;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The user's profile and security settings. The status fields are 0 = not set up / none and
     * 1 = set up (merchantStatus: 0 none, 1 applying, 2 merchant; certificationStatus: the
     * ID-verification level). follows is the comma-separated local watch list.
     */
    public static class InfoBean {

        private String userId;
        private String phone;
        private String nickname;
        private String iconUrl;
        private String follows;
        private String nationalityCode;
        private int merchantStatus;
        private int assetPasswordStatus;
        private int paymentSettingStatus;
        private int googleAuthStatus;
        private int certificationStatus;

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getFollows() {
            return follows;
        }

        public String getNationalityCode() {
            return nationalityCode;
        }

        public int getMerchantStatus() {
            return merchantStatus;
        }

        public void setMerchantStatus(int merchantStatus) {
            this.merchantStatus = merchantStatus;
        }

        public int getAssetPasswordStatus() {
            return assetPasswordStatus;
        }

        public void setAssetPasswordStatus(int assetPasswordStatus) {
            this.assetPasswordStatus = assetPasswordStatus;
        }

        public int getPaymentSettingStatus() {
            return paymentSettingStatus;
        }

        public void setPaymentSettingStatus(int paymentSettingStatus) {
            this.paymentSettingStatus = paymentSettingStatus;
        }

        public int getGoogleAuthStatus() {
            return googleAuthStatus;
        }

        public void setGoogleAuthStatus(int googleAuthStatus) {
            this.googleAuthStatus = googleAuthStatus;
        }

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }
    }
}
