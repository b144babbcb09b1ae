/*
 * Shows a list of strings handed over in the launching Intent and returns the one the user taps as
 * the activity result. initView reads the "exchangeList" and "exchangeStr" extras, sets up a
 * vertical RecyclerView with dividers and gives the adapter the list and the current value.
 * initListener then hooks item taps, each of which puts the chosen string under "exchangeStr" and
 * finishes with RESULT_OK. The back layout finishes without a result, and no presenter is used.
 */
package com.dalmelor.exchanges.ui.mine.coinAccount;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.ui.adpter.MoneyFiltrateSymbolSelectAdpter;

import java.util.ArrayList;
import java.util.List;

public class CoinAccountSelectActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    /**
     * Replaced in initView by the extra, which is null when the caller passed no "exchangeList".
     */
    List<String> exchangeList=new ArrayList<>();
    MoneyFiltrateSymbolSelectAdpter mExchangeAdpter;
    String exchangeStr;

    @Override
    public void initView() {
        enableSwipeFlag=true;
        // Unchecked cast: the caller must put a serializable List of String under this key.
        exchangeList= (List<String>) getIntent().getSerializableExtra("exchangeList");
        exchangeStr=getIntent().getStringExtra("exchangeStr");
        LinearLayoutManager manager=new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);

        manager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(dividerItemDecoration);

        txvTitleContent.setText(getResources().getString(R.string.deal_exchang_account));
        mExchangeAdpter=new MoneyFiltrateSymbolSelectAdpter(exchangeList);
        // Passes the caller's current value to the adapter alongside the list.
        mExchangeAdpter.setCurrentStr(exchangeStr);
        xrView.setAdapter(mExchangeAdpter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });
        // The item listener is attached only if initView has already created the adapter.
        if(mExchangeAdpter!=null){
            mExchangeAdpter.setOnItemClickListener((adapter, view, i) -> {
                // Skips taps when the list is null or the position lies past its end, so get
                // cannot throw.
                if(exchangeList!=null&&exchangeList.size()>i) {
                    Intent intent=new Intent();
                    // Uses the same key that initView reads, so the result carries the chosen
                    // string under the name the input used.
                    intent.putExtra("exchangeStr",exchangeList.get(i));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_back_layout) {
            // No result is set, so the caller receives RESULT_CANCELED with no data.
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_record_select;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
