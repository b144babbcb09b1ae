/*
 * Keeps the user's verification level as an int under KEY_AUTH_STATUS in app preferences, through
 * ShareprefUtils, and answers level and region checks from it. The no-argument methods read the
 * stored values and pass them to the overloads that take an argument.
 */
package com.dalmelor.exchanges.common.utils;

import com.dalmelor.exchanges.MyApplication;

public class IdAuthUtils {
    public static final int  AUTH_FAILED                =-1;
    public static final int  UNAUTHORIZED               = 0;
    public static final int  ID_AUTH_SUCCESS            = 1;
    public static final int  ADVANCED_AUTH_SUCCESS      = 2;
    /**
     * 8 means a review is under way, and it passes neither isIdAuth nor isAdvancedIdAuth.
     */
    public static final int KYC_AUTH_REVIEWING          = 8;
    public static final int KYC_AUTH_SUCCESS            = 9;
    public static boolean isIdAuth() {
        return IdAuthUtils.isIdAuth(getAuthStatus());
    }

    public static boolean isChineseUser(String countryCode) {
        return "+86".equals(countryCode) || "86".equals(countryCode);
    }

    /**
     * Uses "65" when no country code is stored, which gives false.
     */
    public static boolean isChineseUser() {
        return isChineseUser(ShareprefUtils.getString(MyApplication.getInstance(),
                "KEY_LOGIN_COUNTRY_CODE", "65"));
    }

    public static int getAuthStatus() {
        return ShareprefUtils.getInt(MyApplication.getInstance(),
                "KEY_AUTH_STATUS", UNAUTHORIZED);
    }

    public static void saveAuthStatus(int statusCode) {
        ShareprefUtils.saveInt(MyApplication.getInstance(),
                "KEY_AUTH_STATUS", statusCode);
    }

    public static boolean isAdvancedIdAuth(int authStatus) {
        return authStatus == ADVANCED_AUTH_SUCCESS || authStatus == KYC_AUTH_SUCCESS;
    }

    public static boolean isIdAuth(int authStatus) {
        // 1 passes here but not in isAdvancedIdAuth; 2 and 9 pass both, and -1 or 0 pass neither.
        return authStatus == ID_AUTH_SUCCESS ||
                authStatus == ADVANCED_AUTH_SUCCESS || authStatus == KYC_AUTH_SUCCESS;
    }
}
