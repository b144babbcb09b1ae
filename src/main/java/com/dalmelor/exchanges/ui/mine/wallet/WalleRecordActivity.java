/*
 * Shows withdraw and recharge records as two pages of a ViewPager, with two tab text views above
 * it. The intent extra "type" picks the starting page, and "symbol" is handed to both fragments
 * before they are paged in. setTabSelect keeps the tab styling in step with the page. It is called
 * at setup, from the page-selected callback and from the tab clicks, all using index 0 for
 * withdraw and 1 for recharge. initView reads the bound views, so binding must have happened
 * before it runs.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.ui.adpter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalleRecordActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_record_withdraw)
    TextView txvRecordWithdraw;
    @BindView(R.id.txv_record_recharge)
    TextView txvRecordRecharge;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    /**
     * Only 0 and 1 are acted on. Any other value leaves the pager on its first page and neither
     * tab styled by setTabSelect.
     */
    private int type = 0;
    private String symbol;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getString(R.string.record));
        type = getIntent().getIntExtra("type", 0);
        symbol = getIntent().getStringExtra("symbol");
        initFragment();
    }

    private void initFragment() {
        List<Fragment> list = new ArrayList<>();
        RecordRechargeFragment rechargeFragment = new RecordRechargeFragment();
        RecordWithdrawFragment withdrawFragment = new RecordWithdrawFragment();
        rechargeFragment.setSymbol(symbol);
        withdrawFragment.setSymbol(symbol);
        // The order of these adds fixes the page indices: 0 is withdraw, 1 is recharge. The type
        // extra, onClick and setTabSelect all rely on that mapping.
        list.add(withdrawFragment);
        list.add(rechargeFragment);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), list);

        vpMessage.setAdapter(adapter);
        // WalletRechargeActivity opens this screen with type 1, which styles the recharge tab and
        // shows page 1. The tab is styled here directly, so the first styling does not depend on
        // the page listener.
        if (0 == type) {
            setTabSelect(type);
            vpMessage.setCurrentItem(0);
        } else if (1 == type) {
            setTabSelect(type);
            vpMessage.setCurrentItem(1);
        }
    }

    @Override
    public void initListener() {
        // Keeps the tabs in step when the user swipes between pages. Only onPageSelected acts; the
        // scroll callbacks are left empty.
        vpMessage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (0 == position) {
                    setTabSelect(0);


                } else if (1 == position) {
                    setTabSelect(1);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this activity sends no requests of its own.
        return null;
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_record_withdraw, R.id.txv_record_recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_record_withdraw:
                // The tab is styled before the page switch. If the page changes, onPageSelected
                // applies the same style again, which has no further effect.
                setTabSelect(0);
                vpMessage.setCurrentItem(0);
                break;
            case R.id.txv_record_recharge:
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
                break;
        }
    }


    /**
     * For 0, withdraw gets the clicked left background and white text, while recharge gets the
     * default right background and focus-colour text; for 1 the roles swap. Other values change
     * nothing. The parameter hides the field of the same name.
     */
    private void setTabSelect(int type) {
        if (0 == type) {
            txvRecordWithdraw.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));

            txvRecordWithdraw.setTextColor(getResources().getColor(R.color.theme_white));
            txvRecordRecharge.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));

            txvRecordRecharge.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (1 == type) {
            txvRecordWithdraw.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));

            txvRecordWithdraw.setTextColor(getResources().getColor(R.color.theme_focus));
            txvRecordRecharge.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));

            txvRecordRecharge.setTextColor(getResources().getColor(R.color.theme_white));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    public void initData() {

    }
}
