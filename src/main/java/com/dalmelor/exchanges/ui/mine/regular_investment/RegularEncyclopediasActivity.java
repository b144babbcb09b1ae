/*
 * A screen that sets its title and opens one of six web chapters in FlightWebAcitvity, each
 * chapter reached from its own row. Views and clicks are wired through ButterKnife annotations.
 * Layout, start-up callbacks and openActivity come from BaseActivity.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;

/**
 * * 类描述：定投百科
 */
public class RegularEncyclopediasActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_regular_encyclopedias;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.regular_encyclopedias));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * No presenter is used: this screen makes no requests of its own, so null goes back to the
     * base class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The back row finishes the activity. Each numbered row appends its chapter path to
     * HttpAddress.APP_ADDRESS and opens the result in the web screen.
     */
    @OnClick({R.id.ll_back_layout, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_one:
                toWebActivity(HttpAddress.APP_ADDRESS + "/api/regular_essay/chapter_one");
                break;
            case R.id.ll_two:
                toWebActivity(HttpAddress.APP_ADDRESS + "/api/regular_essay/chapter_two");
                break;
            case R.id.ll_three:
                toWebActivity(HttpAddress.APP_ADDRESS + "/api/regular_essay/chapter_three");
                break;
            case R.id.ll_four:
                toWebActivity(HttpAddress.APP_ADDRESS + "/api/regular_essay/chapter_four");
                break;
            case R.id.ll_five:
                toWebActivity(HttpAddress.APP_ADDRESS + "/api/regular_essay/chapter_five");
                break;
            case R.id.ll_six:
                toWebActivity(HttpAddress.APP_ADDRESS + "/api/regular_essay/chapter_six");
                break;
        }
    }

    /**
     * The address is passed under the key "url", so the receiving screen must read it under the
     * same key.
     */
    private void toWebActivity(String url) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        openActivity(FlightWebAcitvity.class, mBundle);
    }
}
