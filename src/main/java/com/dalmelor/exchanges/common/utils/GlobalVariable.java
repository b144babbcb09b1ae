/*
 * Keeps the logged-in user in a static field and mirrors it as JSON in shared preferences under
 * one key, keeping the JPush alias in step with the user id. initUserInfo restores the field from
 * preferences when it is empty. saveUserInfo and saveInfo write it back, and Loginout clears it.
 * isLogined reads only the in-memory field, so after a process restart initUserInfo must run
 * before the answer reflects the stored user.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.bean.PersonalCenterResBean;
import com.dalmelor.exchanges.bean.UserInfo;

public class GlobalVariable {
	/**
	 * In-memory user; null means none is loaded.
	 */
	private static UserInfo mUserInfo;
    /**
     * Preferences key holding the serialized user.
     */
    private static String SaveFlag = "userinfo1";

    /**
     * Preferences key of the cached personal-center JSON, which getUserAvatarText reads.
     */
    public static final String SP_KEY_PERSONAL_CENTER_INFO = "personal_center";

    /**
     * A user counts as logged in only when one is loaded and its token is non-empty.
     */
    public static boolean isLogined () {

        if (mUserInfo!=null) {
            if (TextUtils.isEmpty(mUserInfo.getToken())) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
	/**
	 * Clears the stored user and the in-memory copy, resets the exTrip and User_We_Money
	 * preferences, removes the push alias by passing null, and clears all notifications.
	 */
	public static void Loginout(Context ctx){
        ShareprefUtils.saveBoolea(ctx, "exTrip", false);
        ShareprefUtils.saveString(ctx, SaveFlag, "");
        mUserInfo = null;
        ShareprefUtils.saveInt(ctx, "User_We_Money", 0);
        JPushManagerUtil.setAlias(null);
        JPushInterface.clearAllNotifications(MyApplication.getInstance());
	}
	public static void saveUserInfo (Context mContext, UserInfo mUserInfo) {
		GlobalVariable.mUserInfo = mUserInfo;
        // The field is assigned first, so getUserInfo returns the new user and the saved JSON
        // matches it.
        String userInfoJsonString = GsonUtils.createJsonStr(getUserInfo());
        ShareprefUtils.saveString(mContext, SaveFlag, userInfoJsonString);

		// The alias is updated only for a non-empty user id; otherwise the previous alias is left
		// unchanged.
		if(mUserInfo != null && mUserInfo.getInfo() != null && TextUtils.isEmpty(mUserInfo.getInfo().getUserId()) == false) {
			JPushManagerUtil.setAlias(mUserInfo.getInfo().getUserId());
		}
	}

    public static void saveInfo(Context mContext, UserInfo.InfoBean infoBean) {
        // Loads the stored user first, so info can be attached to it even after a restart; when no
        // user exists, nothing is saved.
        initUserInfo(mContext);
        if (mUserInfo == null) {
            return;
        }
        mUserInfo.setInfo(infoBean);
        String userInfoJsonString = GsonUtils.createJsonStr(getUserInfo());
        ShareprefUtils.saveString(mContext, SaveFlag, userInfoJsonString);

        if(infoBean != null && TextUtils.isEmpty(infoBean.getUserId()) == false) {
            JPushManagerUtil.setAlias(infoBean.getUserId());
        }
    }

	public static UserInfo getUserInfo () {
		return mUserInfo;
	}
    public static void setUserInfo (UserInfo info) {
         mUserInfo=info;
    }
	public static void initUserInfo (Context mContext) {
		String userInfoJsonString;
		// Preferences are read only when memory is empty, so an in-memory user always takes
		// precedence. A parse failure is ignored and leaves the field null.
		if (mUserInfo == null) {
            userInfoJsonString = ShareprefUtils.getString(mContext,SaveFlag, "");
            if (!TextUtils.isEmpty(userInfoJsonString.trim())) {
                try {
                    mUserInfo = new Gson().fromJson(userInfoJsonString, UserInfo.class);
                } catch (Exception e) {
                }
            }
		}

		String userId = null;
		if(mUserInfo != null && mUserInfo.getInfo() != null) {
			userId = mUserInfo.getInfo().getUserId();
		}
		// Runs on every call, so the alias becomes null when no user id is available.
		JPushManagerUtil.setAlias (userId);
	}

    /**
     * 头像显示的文字
     * @return
     */
    public static String getUserAvatarText () {
        String name = "";
        PersonalCenterResBean	personalCenterResBean = null;

        //没有可用的实名信息时，使用用户信息的手机号后两位
        try {
            String jsonStr = ShareprefUtils.getString(MyApplication.getInstance(), SP_KEY_PERSONAL_CENTER_INFO, "");
            if (!TextUtils.isEmpty(jsonStr)) {
                personalCenterResBean = GsonUtils.changeGsonToBean(jsonStr, PersonalCenterResBean.class);
            }

            // Uses the first character of the real name only when the cached record belongs to the
            // current user. Otherwise it uses the last two characters of the phone number, for
            // example "12345678901" gives "01". Any exception is caught, and the name set so far
            // (empty if none) is returned.
            if ((personalCenterResBean != null) && personalCenterResBean.getUserId().equals(mUserInfo.getInfo().getUserId())
                    && (personalCenterResBean.getRealName() != null)
                    && personalCenterResBean.getRealName().length() >= 1) {
                name = personalCenterResBean.getRealName().substring(0, 1);
            } else {
                String phone = mUserInfo.getInfo().getPhone();
                if (phone != null) {
                    if (phone.length() >= 2) {
                        name = phone.substring(phone.length() - 2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }


    private static final String testToken = "YOUR_TEST_TOKEN";


}
