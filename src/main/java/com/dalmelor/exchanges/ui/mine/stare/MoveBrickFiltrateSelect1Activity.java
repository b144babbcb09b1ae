/*
 * Shows a checkable list of either trading pairs or exchanges and hands the chosen codes back to
 * the caller. The integer extra HttpAddress.SYMBOL_FROM picks the mode: 0 for pairs, 1 for
 * exchanges. initView reads that mode and seeds mSelectList from the "content-tag" extra, then
 * initData asks EntrustFiltrateSelectPresenter for the matching list. The success callbacks
 * rebuild mList, marking a row selected when its code is already in mSelectList. Row taps and the
 * select-all box keep mSelectList and the row flags in step, and confirm packs the selection into
 * a RESULT_OK intent.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.app.Activity;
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
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.bean.SymbolListBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.presenter.EntrustFiltrateSelectPresenter;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeFilterHouseAdapter;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeFilterHouseBean;
import com.dalmelor.exchanges.view.EntrustFiltrateSelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择交易对或交易所
 */
public class MoveBrickFiltrateSelect1Activity extends BaseActivity<EntrustFiltrateSelectPresenter> implements EntrustFiltrateSelectView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.chk_select_all)
    CheckBox mSelectAll;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    /**
     * Wraps mList itself, so every change to mList needs a notify call before the rows redraw.
     */
    private ExchangeFilterHouseAdapter mAdapter;

    /**
     * Rows on screen. Each successful load clears and refills this same list object rather than
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private List<ExchangeFilterHouseBean> mList = new ArrayList<ExchangeFilterHouseBean>();
    /**
     * Codes the user has chosen. It is filled from the incoming tag before any rows exist, so it
     * can hold codes that never become rows. Row flags are recomputed from it on every load.
     */
    private List<String> mSelectList = new ArrayList<String>();
    /**
     * 0 loads pairs and 1 loads exchanges. Any other value leaves the title unset and makes
     * loadRefresh do nothing.
     */
    private int from = 0;/**跳转过来的页面标识*/

    @Override
    public void initView() {
        enableSwipeFlag = true;
        from = getIntent().getIntExtra(HttpAddress.SYMBOL_FROM,0);
        if (from == 0){
            txvTitleContent.setText(getResources().getString(R.string.exchange_pair));
        }else if(1 == from){
            txvTitleContent.setText(getResources().getString(R.string.exchange_house));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        xrView.setLayoutManager(manager);
        mAdapter = new ExchangeFilterHouseAdapter(mList);
        xrView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Must run before initData starts a load, so that the success callbacks can already mark
        // preselected rows.
        parseSelectInfo();
    }

    @Override
    public void initData() {
        // Turning the spinner on from code does not fire the refresh listener, so the load is
        // started directly on the next line.
        mSwipeRefreshLayout.setRefreshing(true);
        loadRefresh();
    }

    @Override
    public void initListener() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadRefresh());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps whose position lies outside mList are ignored.
            if (mList != null && mList.size() > position) {
                ExchangeFilterHouseBean bean = mList.get(position);
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()){
                    // The contains check keeps codes unique.
                    if (!mSelectList.contains(bean.getExchangeCode())){
                        mSelectList.add(bean.getExchangeCode());
                    }
                }else{
                    // Because codes are kept unique, removing the first match removes the only
                    // one.
                    mSelectList.remove(bean.getExchangeCode());
                }
                mAdapter.notifyItemChanged(position);
                // Deselecting any row unchecks the box, and selecting the last unselected row
                // checks it.
                updateCheckBoxSelectAll();
            }
        });

        rlNoEmpty.setOnClickListener(v -> {
            mSwipeRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mSwipeRefreshLayout.setRefreshing(true);
            loadRefresh();
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exchange_filter_house;
    }

    @OnClick({R.id.ll_back_layout,R.id.chk_select_all,R.id.btn_confirm})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ll_back_layout:
                finish();
                break;
            // The CheckBox has already toggled itself before this handler runs, so isChecked()
            // gives the new state. Checked marks every row and rebuilds mSelectList from all row
            // codes. Unchecked leaves mSelectList empty, which also drops preselected codes that
            // matched no row.
            case R.id.chk_select_all:
                mSelectList.clear();
                for (ExchangeFilterHouseBean bean:mList){
                    bean.setSelect(mSelectAll.isChecked());
                    if (mSelectAll.isChecked()){ mSelectList.add(bean.getExchangeCode());}
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_confirm:
                // The caller receives three extras: "content" holds the display text,
                // "content-tag" the joined codes, and "isSelectAll" the box state.
                String tag = buildSelectInfo();
                Intent intent = new Intent();
                intent.putExtra("content",buildSelectShow(countSelected()));
                intent.putExtra("content-tag",tag);
                intent.putExtra("isSelectAll",mSelectAll.isChecked());
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Results come back asynchronously through the getSymbolList* or getExchangeList* callbacks
     * below.
     */
    private void loadRefresh() {
        if (from == 0) {
            mPresenter.getSupportSymbolList();
        } else if (1 == from) {
            mPresenter.getSupportExchangeList();
        }
    }

    @Override
    protected EntrustFiltrateSelectPresenter createPresenter() {
        return new EntrustFiltrateSelectPresenter(this);
    }

    @Override
    public void onError() {

    }

    /**
     * 更新全选CheckBox
     */
    private void updateCheckBoxSelectAll() {
        // The field is null once the bindings have been cleared.
        if (mSelectAll != null){
            // Checked when every row is selected. For example, 4 rows with 4 selected rows
            // gives checked.
            mSelectAll.setChecked(mList.size() == countSelected());
        }
    }

    /**
     * Counts the row flags rather than the size of mSelectList, because mSelectList can hold codes
     * that have no row.
     */
    private int countSelected() {
        int count = 0;
        for (ExchangeFilterHouseBean bean : mList) {
            if (bean.isSelect()) count++;
        }
        return count;
    }

    /***
     * 记录选择
     * @return
     */
    private String buildSelectInfo() {
        // Joins selected codes in list order with HttpAddress.SPLIT_COMMA. parseSelectInfo splits
        // on the same separator, so this tag can be passed back in as "content-tag" to preselect
        // the same rows.
        StringBuilder sb = new StringBuilder();
        for (ExchangeFilterHouseBean bean:mList){
            if (bean.isSelect()){
                sb.append(bean.getExchangeCode());
                sb.append(HttpAddress.SPLIT_COMMA);
            }
        }
        // With nothing selected the result is empty; otherwise the last appended character is
        // deleted.
        if(sb.length()>=1){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    //构建已选择后列表的内容显示
    private String buildSelectShow(int selectSize){
        // With 3 selected, this returns select_num filled with "3". With 1 or 2 selected, the
        // codes are listed instead, e.g. "BTC/USDT,ETH/USDT". With 0 selected, select_already is
        // filled with an empty string.
        if (selectSize > 2){
            return getString(R.string.select_num,String.valueOf(selectSize));
        }
        //最大取2个
        StringBuilder builder = new StringBuilder();
        for(ExchangeFilterHouseBean bean:mList){
            if(bean.isSelect()){
                builder.append(bean.getExchangeCode());
                builder.append(",");
            }
        }
        if (builder.length() > 0) builder.deleteCharAt(builder.length()-1);
        return getString(R.string.select_already,builder.toString());
    }

    /***
     * 解析初始选择
     */
    private void parseSelectInfo(){
        String selectInfo = getIntent().getStringExtra("content-tag");
        if (!TextUtils.isEmpty(selectInfo)){
            // String.split treats the separator as a regular expression and drops trailing empty
            // pieces.
            String[] arr = selectInfo.split(HttpAddress.SPLIT_COMMA);
            for (int i=0;i<arr.length;i++){
                mSelectList.add(arr[i]);
            }
        }
    }


    @Override
    public void getExchangeListSuccess(ArrayList<String> results) {
        // The spinner is stopped first, so it ends in both the empty and the filled branch.
        mSwipeRefreshLayout.setRefreshing(false);
        //设置数据
        if (results == null || results.size() == 0) {
            // An empty or null result hides the list and shows the empty view. mList is left as it
            // was.
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }else{
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mList.clear();
            for(String bean:results){
                ExchangeFilterHouseBean houseBean = new ExchangeFilterHouseBean();
                houseBean.setExchangeCode(bean);
                // A row starts selected only if its code was chosen before, which keeps earlier
                // choices across a pull to refresh.
                if (mSelectList.contains(bean)){ houseBean.setSelect(true);}
                else{ houseBean.setSelect(false);}
                mList.add(houseBean);
            }
            mAdapter.notifyDataSetChanged();

            if (mList != null && mList.size() > 0) {
                rlNoEmpty.setVisibility(View.GONE);
            } else {
                rlNoEmpty.setVisibility(View.VISIBLE);
            }

            //如果数据相等则全选选中
            updateCheckBoxSelectAll();
        }
    }

    @Override
    public void getExchangeListFail(int errorCode) {
        // A failure only stops the spinner; the current rows and view visibility stay as they are.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void getSymbolListSuccess(ArrayList<SymbolListBean> results) {
        mSwipeRefreshLayout.setRefreshing(false);
        //设置数据
        if (results == null || results.size() == 0) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mList.clear();
            for(SymbolListBean bean:results){
                ExchangeFilterHouseBean houseBean = new ExchangeFilterHouseBean();
                // Pair codes are symbol and reference joined by "/", so a symbol BTC with
                // reference USDT gives "BTC/USDT". The incoming tag must use the same form to
                // match.
                houseBean.setExchangeCode(bean.getSymbol() + "/" + bean.getReference());

                if (mSelectList.contains(houseBean.getExchangeCode())){ houseBean.setSelect(true);}
                else{ houseBean.setSelect(false);}
                mList.add(houseBean);
            }
            mAdapter.notifyDataSetChanged();

            if (mList != null && mList.size() > 0) {
                rlNoEmpty.setVisibility(View.GONE);
            } else {
                rlNoEmpty.setVisibility(View.VISIBLE);
            }

            //如果数据相等则全选选中
            updateCheckBoxSelectAll();
        }
    }

    @Override
    public void getSymbolListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getEntrustTypeSuccess(ArrayList<EntrustTypeBean> arrayList) {

    }

    @Override
    public void getEntrustTypeFail(int errorCode) {

    }

}
