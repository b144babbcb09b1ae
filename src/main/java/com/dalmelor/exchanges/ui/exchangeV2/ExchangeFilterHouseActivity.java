/*
 * Lets the user pick exchange codes from a list loaded from the server, then returns the choice to
 * the caller. Codes passed in through the "content-tag" extra are split into mSelectList. That
 * list is kept in step with each bean's select flag as rows or the select-all box are tapped. The
 * presenter fetches the list and reports back through onGetExchangeFilterHouse, which marks beans
 * already chosen and switches between the list and the empty view. Confirm puts a display string,
 * the joined codes of the selected rows and the select-all state into the result.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeFilterHouseBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFilterHouseActivity extends BaseActivity<ExchangeFilterHousePresenter> implements ExchangeFilterHouseView {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.xr_view)
    RecyclerView xrView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    @BindView(R.id.chk_select_all)
    CheckBox mSelectAll;

    private ExchangeFilterHouseAdapter mAdapter;

    /**
     * This list is handed to the adapter as its data, so refreshes clear and refill this same
     * instance and then notify the adapter.
     */
    private List<ExchangeFilterHouseBean> mList = new ArrayList<>();

    /**
     * Filled from the "content-tag" extra before any load, so it may hold codes the server list
     * lacks; its size, not the count of selected rows, decides the confirm display.
     */
    private List<String> mSelectList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_filter_house;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.exchange_house));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xrView.setLayoutManager(layoutManager);
        mAdapter = new ExchangeFilterHouseAdapter(mList);
        xrView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Fills mSelectList so the first loaded list can mark codes chosen earlier.
        parseSelectInfo();
    }

    @Override
    public void initData() {
        // The spinner is set by hand because setRefreshing does not fire the refresh listener.
        mSwipeRefreshLayout.setRefreshing(true);
        loadRefresh();
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadRefresh());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a click whose position is beyond the current list.
            if (null != mList && mList.size() > position) {
                ExchangeFilterHouseBean bean = mList.get(position);
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()) {
                    // The flag and mSelectList change together; the contains check stops a code,
                    // for example one from the extra, from being added twice.
                    if (!mSelectList.contains(bean.getExchangeCode())) {
                        mSelectList.add(bean.getExchangeCode());
                    }
                } else {
                    mSelectList.remove(bean.getExchangeCode());
                }
                mAdapter.notifyItemChanged(position);
                // Re-derives the select-all box: selecting the last of three unselected rows
                // checks it, and deselecting any row clears it.
                updateCheckBoxSelectAll();
            }
        });
        rlNoEmpty.setOnClickListener(view -> {
            mSwipeRefreshLayout.measure(0, 0);
            // Retrying from the empty view reruns the same load with the spinner showing.
            mSwipeRefreshLayout.setRefreshing(true);
            loadRefresh();
        });
    }

    @OnClick({R.id.ll_back_layout, R.id.btn_confirm, R.id.chk_select_all})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.btn_confirm:
                //选择完成
                String selectInfo = buildSelectInfo();
                // "content-tag" comes from the selected rows in mList, so codes from the extra
                // that the loaded list lacks are dropped; it uses the key parseSelectInfo reads.
                Intent intent = new Intent();
                //String 交易所/机 显示 content
                intent.putExtra("content", buildSelectShow(mSelectList.size()));
                //String 交易所/机 code content-tag
                intent.putExtra("content-tag", selectInfo);
                //boolean 是否是全选
                intent.putExtra("isSelectAll", mSelectAll.isChecked());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.chk_select_all:
                // A CheckBox has already toggled when its click arrives. Checked puts every loaded
                // code into the rebuilt mSelectList; unchecked leaves it empty, which also drops
                // codes from the extra.
                mSelectList.clear();
                for (ExchangeFilterHouseBean bean : mList) {
                    bean.setSelect(mSelectAll.isChecked());
                    if (mSelectAll.isChecked()){
                        mSelectList.add(bean.getExchangeCode());
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void loadRefresh() {
        mPresenter.getExchangeHouseList();
    }

    @Override
    protected ExchangeFilterHousePresenter createPresenter() {
        return new ExchangeFilterHousePresenter(this);
    }

    @Override
    public void onGetExchangeFilterHouse(List<ExchangeFilterHouseBean> list, String errorMsg) {
        // Every callback stops the spinner, whether it reports success or failure.
        mSwipeRefreshLayout.setRefreshing(false);
        // A null list means failure: the refresh layout is hidden and the empty view shown. mList
        // keeps its old rows and the select-all box is left as it is.
        if (list == null) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.shortToast(errorMsg);
            }
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // Marks incoming beans before they replace mList, so choices from the extra or earlier
        // taps survive a refresh.
        for (ExchangeFilterHouseBean b : list) {
            if (mSelectList.contains(b.getExchangeCode())) {
                b.setSelect(true);
            }
        }
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // An empty but non-null list keeps the refresh layout visible and also shows the empty
        // view.
        if (null != mList && mList.size() > 0) {
            rlNoEmpty.setVisibility(View.GONE);
        } else {
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
        updateCheckBoxSelectAll();
    }

    private void updateCheckBoxSelectAll() {
        if (null != mSelectAll) {
            // Starts false on an empty list, so select-all is never checked when nothing is
            // loaded; with three rows and one unselected the loop also ends false.
            boolean all = !mList.isEmpty();
            for (ExchangeFilterHouseBean bean : mList) {
                if (!bean.isSelect()) {
                    all = false;
                    break;
                }
            }
            mSelectAll.setChecked(all);
        }
    }

    /**
     * Each selected code is followed by HttpAddress.SPLIT_COMMA, then the last character is
     * deleted to drop the trailing separator. With nothing selected the result is an empty string.
     */
    private String buildSelectInfo() {
        StringBuilder builder = new StringBuilder();
        for (ExchangeFilterHouseBean bean : mList) {
            if (bean.isSelect()) {
                builder.append(bean.getExchangeCode()).append(HttpAddress.SPLIT_COMMA);
            }
        }
        if (builder.length() >= 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * With more than two selected, R.string.select_num shows the count. Otherwise
     * R.string.select_already lists the selected codes from mList; for example, two selected codes
     * A and B give "A,B".
     */
    private String buildSelectShow(int selectCount) {
        if (selectCount > 2) {
            return getString(R.string.select_num, String.valueOf(selectCount));
        } else {
            StringBuilder selectedCodes = new StringBuilder();
            for (ExchangeFilterHouseBean b : mList) {
                if (b.isSelect()) {
                    selectedCodes.append(b.getExchangeCode()).append(",");
                }
            }
            if (selectedCodes.length() > 0) {
                selectedCodes.deleteCharAt(selectedCodes.length() - 1);
            }
            return getString(R.string.select_already, selectedCodes.toString());
        }
    }

    //解析已选择项
    private void parseSelectInfo(){
        // An empty or missing extra leaves mSelectList empty. Otherwise String.split treats
        // HttpAddress.SPLIT_COMMA as a regular expression, and each piece is added as is, with no
        // duplicate check.
        String selectInfo = getIntent().getStringExtra("content-tag");
        if (TextUtils.isEmpty(selectInfo)){
            return;
        }
        String[] split = selectInfo.split(HttpAddress.SPLIT_COMMA);
        for (int i=0;i<split.length;i++){
            mSelectList.add(split[i]);
        }
    }
}
