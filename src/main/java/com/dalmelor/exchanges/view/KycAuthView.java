/*
 * Callbacks for an image upload and an identity check; all three upload callbacks pass back an int
 * type.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface KycAuthView extends BaseView{

    void kycUploadImageSuccess(String data, int type);
    void kycUploadImageFail(String error, int type);
    void kycUploadImageError(int type);

    void singaporeIdentityAuthSuccess(Object data);
    void singaporeIdentityAuthFail(String error);

    void onError();
}
