/*
 * Callbacks, extending BaseView, for a face-invite friend list delivered as one bean, plus
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.FaceInviteFriendBean;

public interface FaceInviteFriendListView extends BaseView {

    void getFaceInviteFriendListSuccess(FaceInviteFriendBean data);

    /**
     * The failure's single int is named totalSize, not code.
     */
    void getFaceInviteFriendListFail(int totalSize);

    void onError();
}
