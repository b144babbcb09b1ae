/*
 * Shows the screen for the asset (fund) password and decides which of two fragments fills it. It
 * reads the asset password status from the cached user info: status 0 shows the first-time setting
 * fragment, and any other status shows the update fragment. The title text is chosen to match. The
 * back area closes the screen, and no presenter is used.
 */
package com.dalmelor.exchanges.ui.mine.password;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.GlobalVariable;

public class MoneyPasswordActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Stays 0 when the cached user or its info is null, so the setting flow is shown in that case.
     */
    private int type = 0;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_password;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        if(GlobalVariable.getUserInfo()!= null && GlobalVariable.getUserInfo().getInfo() != null){
            type = GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus();
        }
        // Both fragments are built, but only the one picked by type is added to the transaction.
        MoneyPasswrodSettingFragment settingFragment = new MoneyPasswrodSettingFragment();
        MoneyPasswrodUpdateFragment updateFragment = new MoneyPasswrodUpdateFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(type == 0){
            txvTitleContent.setText(getResources().getString(R.string.money_password_setting_title));
            transaction.add(R.id.fragment_container, settingFragment).show(settingFragment);
        }else{
            txvTitleContent.setText(getResources().getString(R.string.money_password_update_title));
            transaction.add(R.id.fragment_container, updateFragment).show(updateFragment);
        }
        // The transaction is committed only when the container holds no fragment yet; otherwise
        // nothing is added. commitAllowingStateLoss lets the commit go through even after state
        // has been saved.
        if(getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null){
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * Bound to the back layout through ButterKnife; its only case finishes the activity.
     */
    @OnClick({R.id.ll_back_layout})
    public void onViewClick(View view){
       switch (view.getId()){
           case R.id.ll_back_layout:
               finish();
               break;
       }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
