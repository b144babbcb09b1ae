/*
 * Callbacks, extending BaseView, for a comments-on-me list: loading it and marking a comment read
 * each have success, fail and error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommentMeBean;

import java.util.ArrayList;

public interface CommentMeView extends BaseView {

    void getCommentMeSuccess(ArrayList<CommentMeBean> data);

    void getCommentMeFail(String msg);

    void getCommentMeError();

    /**
     * Receives a position along with the result object.
     */
    void setCommentReadSuccess(Object data, int pos);

    void setCommentReadFail(String msg);

    void setCommentReadError();

}
