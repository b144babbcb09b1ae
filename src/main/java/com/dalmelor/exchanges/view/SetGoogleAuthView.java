/*
 * Callbacks for fetching auth data as a GoogleAuthBean and then setting it; each step reports
 * success or an int-coded failure, with onError shared by both.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.GoogleAuthBean;

public interface SetGoogleAuthView extends BaseView {
    public void getGoogleAuthSuccess(GoogleAuthBean bean);
    public void getGoogleAuthFail(int code);
    public void setGoogleAuthSuccess();
    public void setGoogleAuthFail(int code);
    public void onError();
}
