/*
 * Shows the merchant application entry screen, where an agreement checkbox controls the apply
 * button. Clicks arrive through the generated binding at onClick, which does one of four things:
 * it toggles the checkbox, opens the protocol web page, opens ApplyBusinessProtocolAdActivity or
 * closes the screen. The screen registers with RxBus when it supplies its layout and unregisters
 * in onDestroy. When the next screen posts "Send_Success" after a successful application, this
 * screen finishes too, so both close together.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.ui.web.AdApplyBusinessProtocolWebActivity;

public class ApplyBusinessAdActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.bt_apply)
    Button btApply;

    /**
     * Agreement checkbox state; it starts false, so the apply button starts disabled.
     */
    private boolean isSelectFlag = false;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.business_apply);
        // Syncs the checkbox image and the apply button with the initial false state.
        select();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen sends no requests of its own, so it creates no presenter.
        return null;
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if (event == null)
            return;

        // Only the exact string posted by ApplyBusinessProtocolAdActivity on success closes this
        // screen; every other event is ignored.
        if (event instanceof String && "Send_Success".equals(event.toString())) {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        // Registering here ties it to the moment the layout is requested; the unregister in
        // onDestroy balances it.
        RxBus.getDefault().register(this);
        return R.layout.activity_apply_business;
    }

    @OnClick({R.id.ll_back_layout, R.id.bt_apply, R.id.img_select,
            R.id.txv_protocol, R.id.txv_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_select:
            case R.id.img_select:
                // The text and the image both flip the same flag, so either one toggles the
                // agreement.
                isSelectFlag = !isSelectFlag;
                select();
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.bt_apply:
                //申请
                openActivity(ApplyBusinessProtocolAdActivity.class);
                break;
            case R.id.txv_protocol:
                //商家申请协议
                openActivity(AdApplyBusinessProtocolWebActivity.class);
                break;
        }
    }

    private void select(){
        if(!isSelectFlag){
            imgSelect.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck));
        }else{
            imgSelect.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check));
        }
        seApplyBtnEnable(isSelectFlag);
    }

    /**
     * The null check covers calls made while the views are not bound.
     */
    private void seApplyBtnEnable(boolean isSelect){
        if(btApply != null)
            btApply.setEnabled(isSelect);
    }
}
