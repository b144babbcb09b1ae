/*
 * Shows the logged-in user's own posts by placing a TopicFragment into the fragment container, and
 * closes on the back image. The screen has no presenter, so createPresenter returns null.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.GlobalVariable;

public class MyDynamicsActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_dynamics;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getResources().getString(R.string.my_dynamics));
        // The fragment gets the logged-in user's id from the user info stored in GlobalVariable.
        // The other three arguments are passed as fixed values.
        TopicFragment mTopicFragment = TopicFragment.newInstance(false, GlobalVariable.getUserInfo().getInfo().getUserId(),"",false);
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.add(R.id.fragment_container, mTopicFragment)
                .show(mTopicFragment);
        // commitAllowingStateLoss lets the transaction commit even after the activity's state has
        // been saved, at the cost that it may not be restored.
        mTransaction.commitAllowingStateLoss();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.image_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
