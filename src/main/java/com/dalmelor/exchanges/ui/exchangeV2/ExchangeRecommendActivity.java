/*
 * Hosts one ExchangeRecommendFragment and sets the title from the list type in the intent. The
 * intent extras become the fragment's arguments, so any extra added before the fragment is created
 * reaches the fragment too.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.CoinUtils;

/**
 * 交易对列表（近期收藏交易对列表/智能推荐交易对列表/筛选出的交易对列表）
 * */
public class ExchangeRecommendActivity extends BaseActivity {

    /**
     * 筛选结果列表
     * */
    public static final int TYPE_SEARCH_RESULT = 0;
    /**
     * 智能推荐列表
     * */
    public static final int TYPE_SMART = 1;
    /**
     * 交易所Tab 首页嵌套列表
     * */
    public static final int TYPE_EXCHANGE_MAIN = 2;
    /**
     * 交易所Tab  近期收藏列表
     * */
    public static final int TYPE_EXCHANGE_COLLECT = 3;
    public static final String KEY_TYPE_FRAGMENT = "fragment_type";
    public static final String KEY_EXCHANGE = "exchangeStr";
    public static final String KEY_SYMBOL_REFERENCE = "symbolReferenceStr";
    public static final String KEY_COLLECTED_ESR = "collectedESR";
    public static final String KEY_PDR_ENUM_NAME = "pdrEnumName";
    public static final String KEY_PD_ENUM_NAME = "pdEnumName";
    private int mFragmentType;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_recommend;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // A missing type falls back to TYPE_SEARCH_RESULT. Types 2 and 3 leave the title as the
        // layout sets it.
        mFragmentType = getIntent().getIntExtra(KEY_TYPE_FRAGMENT, TYPE_SEARCH_RESULT);
        switch (mFragmentType) {
            case TYPE_SMART:
                // Adds the collected pairs to the intent before its extras are copied into the
                // fragment's arguments below, so this must stay ahead of setArguments.
                getIntent().putExtra(KEY_COLLECTED_ESR, CoinUtils.getCollectPair());
                txvTitleContent.setText(getResources().getString(R.string.smart_recommend));
                break;
            case TYPE_SEARCH_RESULT:
                txvTitleContent.setText(getResources().getString(R.string.filter_result));
                break;
        }
        // After the activity is recreated, the fragment is already in the container; adding it
        // again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        Fragment ft = new ExchangeRecommendFragment();
        ft.setArguments(getIntent().getExtras());
        // Commits even after state has been saved, so the add can be lost instead of throwing.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, ft).show(ft).commitAllowingStateLoss();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.ll_back_layout)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:

                finish();

                break;
        }
    }
}
