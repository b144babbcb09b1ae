/*
 * Callbacks, extending BaseView, for filing a complaint: loading reason strings, uploading images
 * and submitting, each with a success and a failure method, plus onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

import java.util.ArrayList;

public interface ComplaintView extends BaseView {
    void getComplaintReasonListSuccess(ArrayList<String> data);

    /**
     * This failure receives only an int named pos, with no code or message.
     */
    void getComplaintReasonListFail(int pos);

    /**
     * One uploaded image reports both a local and a net string together with its position.
     */
    void getComplaintUploadImgSuccess(String local, String net, int pos);

    void getComplaintUploadImgListFail(int pos, int code);

    void complaintSubmitSuccess();

    void complaintSubmitListFail(int pos, String msg);

    void onError();
}
