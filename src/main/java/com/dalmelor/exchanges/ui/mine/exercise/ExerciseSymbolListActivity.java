/*
 * Shows a vertical list of trading symbols given by the caller and hands the tapped one back.
 * initView reads the "symbolList" and "symbol" extras, builds the adapter over that same list and
 * passes it the current symbol. initListener then attaches the item click, so it needs the adapter
 * that initView made. A tap puts the chosen symbol in a result intent with RESULT_OK and closes
 * the screen. getSymbolListSuccess can instead refill the list from the presenter. The extra keys
 * match the bundle the transfer screen builds for request code 4.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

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
import com.dalmelor.exchanges.presenter.ExerciseSymbolListPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseSymbolListAdpter;
import com.dalmelor.exchanges.view.ExerciseSymbolListView;

import java.util.ArrayList;
import java.util.List;

public class ExerciseSymbolListActivity extends BaseActivity<ExerciseSymbolListPresenter> implements ExerciseSymbolListView {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    ExerciseSymbolListAdpter mSymbolAdpter;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    /**
     * The adapter and the item-click handler share this list. initView replaces it with the intent
     * extra, so it is null if the caller sends no "symbolList".
     */
    List<String> mSymbolList = new ArrayList<>();
    private String symbolStr = "";
    private String fromExchange = "";
    private String toExchagne = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_symbol_list;
    }

    @Override
    protected ExerciseSymbolListPresenter createPresenter() {
        return new ExerciseSymbolListPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));

        txvTitleContent.setText(getResources().getString(R.string.money_record_symbol_select));
        // Swaps the initial empty list for the caller's list, which the adapter below wraps
        // directly rather than copying.
        mSymbolList = getIntent().getStringArrayListExtra("symbolList");
        symbolStr = getIntent().getStringExtra("symbol");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line_exercise));
        xrView.addItemDecoration(decoration);
        mSymbolAdpter = new ExerciseSymbolListAdpter(mSymbolList);
        // Gives the adapter the caller's current selection, so it can tell that row apart from the
        // others.
        mSymbolAdpter.setCurrentStr(symbolStr);
        xrView.setAdapter(mSymbolAdpter);

    }

    @Override
    public void initData() {
    }

    @Override
    public void onError() {

    }

    @Override
    public void getSymbolListSuccess(ArrayList<String> mList) {
        // A null or empty response leaves the list and adapter untouched. Otherwise the old list
        // is cleared in place, or recreated when it is null or empty, then refilled and handed to
        // the adapter.
        if (mList != null && mList.size() > 0) {
            if (mSymbolList != null && mSymbolList.size() > 0) {
                mSymbolList.clear();
            } else {
                mSymbolList = new ArrayList<>();
            }
            mSymbolList.addAll(mList);
            mSymbolAdpter.replaceData(mSymbolList);
            mSymbolAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSymbolListFail(int errCode) {
    }

    @OnClick(R.id.ll_back_layout)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back_layout) {
            finish();
        }
    }

    @Override
    public void initListener() {
        // Tapping the empty-state layout runs initData again.
        rlNoEmpty.setOnClickListener(view -> initData());
        if (mSymbolAdpter != null) {
            // Return the chosen symbol to the calling screen
            mSymbolAdpter.setOnItemClickListener((adapter, view, position) -> {
                // Ignores a position past the end of the list. For example, position 3 with only 3
                // symbols does nothing.
                if (mSymbolList != null && mSymbolList.size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra("symbol", mSymbolList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

    }


}
