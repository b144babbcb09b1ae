/*
 * Shows a vertical list of strings received in the "exchangeList" intent extra and returns the one
 * the user taps. initView reads the extras, builds the list with a divider and hands the
 * "exchangeStr" extra to the adapter as its current value. initListener has to run after initView,
 * because it attaches the item click handler only when the adapter already exists. A tap on a
 * valid row puts the chosen string under "exchangeStr" in a result Intent with RESULT_OK and
 * finishes. The back control finishes without setting a result.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.app.Activity;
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

public class ExerciseAccountSelectActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    MoneyFiltrateSymbolSelectAdpter mExchangeAdpter;

    /**
     * Replaced in initView by the intent extra through an unchecked cast. It becomes null if the
     * extra is absent, and the click handler checks for that.
     */
    List<String> exchangeList = new ArrayList<>();
    String exchangeStr;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_account_select;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // The top bar uses the same background colour as the other exercise screens in this
        // package.
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));
        exchangeList = (List<String>) getIntent().getSerializableExtra("exchangeList");
        exchangeStr = getIntent().getStringExtra("exchangeStr");
        LinearLayoutManager manager = new LinearLayoutManager(ExerciseAccountSelectActivity.this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line_exercise));
        xrView.addItemDecoration(decoration);

        txvTitleContent.setText(getResources().getString(R.string.exercise_exchang_account));

        // The adapter is built on the same list object that the click handler later indexes, so
        // row positions map directly to exchangeList entries.
        mExchangeAdpter = new MoneyFiltrateSymbolSelectAdpter(exchangeList);
        mExchangeAdpter.setCurrentStr(exchangeStr);
        mExchangeAdpter.setColorFlag(1);
        xrView.setAdapter(mExchangeAdpter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Tapping the empty view calls initData, which does nothing on this screen.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });
        if (mExchangeAdpter != null) {
            mExchangeAdpter.setOnItemClickListener((adapter, view, position) -> {
                // The null and size checks stop a missing list or a stale position from throwing.
                // In that case the tap does nothing and the screen stays open.
                if (exchangeList != null && exchangeList.size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra("exchangeStr", exchangeList.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter because this screen makes no requests of its own.
        return null;
    }

    @OnClick(R.id.ll_back_layout)
    public void onClick(View view) {
        // Only the back layout is routed here, so this check always passes when the click comes
        // from the binding.
        if (view.getId() == R.id.ll_back_layout) {
            finish();
        }
    }
}
