/*
 * Handles the identity-verification requests for a KycAuthView: uploading single document images
 * and submitting the collected image addresses. kycUploadImage sends one image as a multipart form
 * and returns the server's string result to the view. It also returns a caller-chosen slot number
 * so the view can match replies to photos. singaporeIdentityAuth sends only the non-empty
 * addresses, each normalised by formatPhotoUrl, as a map. Both methods use BasePresenter's
 * showLoading and hideLoading and route code 200 to success callbacks.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.KycAuthView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class KycAuthPresenter extends BasePresenter<KycAuthView> {

    public KycAuthPresenter(KycAuthView view) {
        super(view);
    }

    /**
     * type is sent to the server as a form field. localPhotoType is never sent; it is only echoed
     * back to the view callbacks. A null imgData returns before showLoading, so the view gets
     * neither an indicator nor any callback.
     */
    public void kycUploadImage(final byte[] imgData, final int type, final int localPhotoType) {
        if (imgData == null) return;
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, imgData);
        // The image travels as the part imageFile. Its file name is "kyc" followed by the current
        // time in milliseconds, so uploads made in different milliseconds get different names.
        builder.addFormDataPart("imageFile", "kyc" + System.currentTimeMillis(), requestBody);
        // The int is turned into its decimal text by concatenating with an empty string, so 2 is
        // sent as "2".
        builder.addFormDataPart("type", "" + type);
        // FORM makes the whole body multipart/form-data, the form encoding that the two parts are
        // sent as.
        builder.setType(MultipartBody.FORM);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).kycUploadImage(builder.build())
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<String> baseResult) {
                hideLoading();
                if (baseResult.getCode() == 200) {
                    // The string in the response's data field is handed back together with the
                    // slot number given by the caller.
                    mView.kycUploadImageSuccess(baseResult.getData(), localPhotoType);
                } else {
                    mView.kycUploadImageFail(baseResult.getMessage(), localPhotoType);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                // No message is passed on a transport failure, only the slot, so the view knows
                // which photo failed.
                mView.kycUploadImageError(localPhotoType);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Any argument that is null or empty is left out of the map entirely, so the request carries
     * only the documents supplied. For example, giving only the passport sends a single key,
     * passportUrl.
     */
    public void singaporeIdentityAuth(String nricFrontUrl, String nricBackUrl, String passportUrl,
                                      String addressCertificateUrl1,
                                      String addressCertificateUrl2,
                                      String addressCertificateUrl3) {
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(nricFrontUrl)) {
            hashMap.put("nricFrontUrl", formatPhotoUrl(nricFrontUrl));
        }
        if (!TextUtils.isEmpty(nricBackUrl)) {
            hashMap.put("nricBackUrl", formatPhotoUrl(nricBackUrl));
        }
        if (!TextUtils.isEmpty(passportUrl)) {
            hashMap.put("passportUrl", formatPhotoUrl(passportUrl));
        }
        if (!TextUtils.isEmpty(addressCertificateUrl1)) {
            hashMap.put("addressCertificateUrl1", formatPhotoUrl(addressCertificateUrl1));
        }
        if (!TextUtils.isEmpty(addressCertificateUrl2)) {
            hashMap.put("addressCertificateUrl2", formatPhotoUrl(addressCertificateUrl2));
        }
        if (!TextUtils.isEmpty(addressCertificateUrl3)) {
            hashMap.put("addressCertificateUrl3", formatPhotoUrl(addressCertificateUrl3));
        }

        RetrofitFactory.getServiceRetrofit().create(Apis.class).singaporeIdentityAuth(hashMap)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> baseResult) {
                hideLoading();
                if (baseResult.getCode() == 200) {
                    mView.singaporeIdentityAuthSuccess(baseResult.getData());
                } else {
                    mView.singaporeIdentityAuthFail(baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                // A failure here goes to the view's generic onError instead of a method named
                // after this request.
                mView.onError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    private String formatPhotoUrl(String photoUrl) {
        if (!TextUtils.isEmpty(photoUrl) && !photoUrl.contains("http://")
                && !photoUrl.contains("https://")) {
            return "http://" + photoUrl;
        } else {
            return photoUrl;
        }
    }
}
