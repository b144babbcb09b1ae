/*
 * A web-based tab whose page is reloaded in response to visibility and bus events. The first time
 * the fragment is unhidden it reloads once. A COLLECT_FLAG string on the bus schedules one reload
 * for the next onResume. A login or logout event refreshes the token, reloads at once and shows a
 * matching toast.
 */
package com.dalmelor.exchanges.ui.optional;

import android.text.TextUtils;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.ui.flagment.BaseWebFragment;

/**
 * 自选
 */
public class OptionalFragment extends BaseWebFragment {
    /**
     * Starts true and is cleared after the first reload on becoming visible, so later unhiding
     * does not reload.
     */
    private boolean flag = true;
    /**
     * Set by a COLLECT_FLAG bus event and consumed by the next onResume, so at most one reload
     * follows however many events arrived.
     */
    private boolean resumeFlag = false;

    @Override
    public void onResume() {
        super.onResume();
        if (resumeFlag) {
            reload();
            resumeFlag = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void initFlagment() {
        // Registration happens here and is undone in onDestroy.
        RxBus.getDefault().register(this);
        setTitleName(getString(R.string.main_tab_optional));
        setVisibilityAdd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && flag) {
            reload();
            flag = false;
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        if (o == null) {
            return;
        }

        // Only non-empty String events are compared against COLLECT_FLAG; other strings are
        // ignored.
        if (o instanceof String && !TextUtils.isEmpty(o.toString())) {
            if (HttpAddress.COLLECT_FLAG.equals(o.toString()) ) {
                resumeFlag = true;
            }
        }

        if (o instanceof LoginBusBean) {
            LoginBusBean loginBusBean = (LoginBusBean) o;

            // The token is refreshed before the reload so the reloaded page reflects the new login
            // state.
            refreshToken();
            reload();

            if (loginBusBean.getLogin()) {
                ToastUtil.shortToast(R.string.login_success);
            } else {
                ToastUtil.shortToast(R.string.log_out);
            }
        }
    }
}
