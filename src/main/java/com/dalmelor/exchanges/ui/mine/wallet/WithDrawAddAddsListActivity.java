/*
 * Shows a paged list of withdrawal addresses for the `symbol` passed in the intent. A tap either
 * returns the chosen address's id and remark as a `RESULT_OK` result, or, in edit mode, toggles
 * that row for batch deletion. `initData` and `loadMore` ask the presenter for a page, and the
 * presenter answers through `getAddsListSuccess`, `getAddsListFail` or `onError`, which merge rows
 * into `mList`, the list shared with the adapter. Deleting runs from the delete button to the
 * confirm dialog, then `mOptionalDelFace`, `deleteData`, `mPresenter.delAdds` and
 * `delAddsSuccess`. `delAddsSuccess` drops the selected rows, posts a `DelAddsBean` on `RxBus` and
 * leaves edit mode. Adding an address opens another screen with request code 1, and a `RESULT_OK`
 * from it reloads page 1.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.DelAddsBean;
import com.dalmelor.exchanges.bean.WithdrawSelectAddsListBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.WithdrawSelectAddsPresenter;
import com.dalmelor.exchanges.ui.adpter.AddsListAdpter;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;
import com.dalmelor.exchanges.view.WithdrawSelectAddsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 提现地址选择列表页面
 */
public class WithDrawAddAddsListActivity extends BaseActivity<WithdrawSelectAddsPresenter> implements WithdrawSelectAddsView {

    /**
     * One-based page number. `loadMore` increases it before the request, and `loadMoreFailed`
     * steps it back if that request fails.
     */
    private int page = 1;

    /**
     * Number of rows asked for per page.
     */
    private int size = 10;

    @BindView(R.id.xr_view)
    RecyclerView xrView;
    /**
     * The list given to the adapter. Every change is made in place on this object and then
     * followed by `notifyDataSetChanged`.
     */
    List<WithdrawSelectAddsListBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    AddsListAdpter mAdpter;

    @BindView(R.id.rl_no_empty)                 //无数据
            RelativeLayout rlNoEmpty;

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.txv_complete)
    TextView txvComplete;

    @BindView(R.id.txv_all)
    TextView txvAll;

    @BindView(R.id.txv_delete)
    TextView txvDelete;

    @BindView(R.id.txv_add_adds)
    TextView txvAddAdds;

    /**
     * True while in edit mode. Row taps then toggle selection instead of returning a result, and
     * the back key leaves edit mode instead of closing the screen.
     */
    private boolean isEditFlag = false;

    /**
     * Marks that the request in flight is a load-more rather than a refresh, so only a failed
     * load-more rolls back `page`.
     */
    private boolean loadingMore = false;

    private OptionalDelDialog mOptionalDelDialog = null;

    /**
     * Given to the confirm dialog and run when the user confirms deletion.
     */
    OptionalDelFace mOptionalDelFace = ()->{
        deleteData();
    };

    /**
     * Coin symbol taken from the intent. It is sent with every list request and passed on to the
     * add-address screen.
     */
    private String symbol;

    /**
     * Comma-joined ids of the rows sent in the last delete request.
     */
    private String delAdds;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_with_draw_add_adds_list;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.withdraw_adds_title));
        symbol = getIntent().getStringExtra("symbol");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加Android自带的分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(dividerItemDecoration);
        mAdpter = new AddsListAdpter(mList);
        xrView.setAdapter(mAdpter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the spinner at once. Any of the list callbacks turns it off again.
        swipeLayout.setRefreshing(true);

    }

    @Override
    public void initData() {
        // Restarts at page 1, and a non-empty page-1 result replaces the whole list. Used by
        // pull-to-refresh, a tap on the empty view and a return from the add screen.
        page = 1;
        loadingMore = false;
        mPresenter.getAddsList(page,size,symbol);
    }

    @Override
    public void initListener() {
        mAdpter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a position that no longer fits the current list.
            if(mList != null && mList.size() > position){
                if(isEditFlag){            //编辑状态
                    mList.get(position).setSelectFlag(!mList.get(position).isSelectFlag());
                    mAdpter.notifyDataSetChanged();
                    // Re-checks whether any row is selected, so the delete button matches the
                    // selection.
                    isDeleteEnabled();
                }else{                     //非编辑状态
                    Intent intent = new Intent();
                    intent.putExtra("adds",mList.get(position).getId());
                    intent.putExtra("remark",mList.get(position).getRemark());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        swipeLayout.setOnRefreshListener(()->{
            initData();
        });

        rlNoEmpty.setOnClickListener((v) -> {
            initData();
        });

        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });

    }

    /**
     * Asks for the next page. For example, with `page` at 2 it sends a request for page 3 with
     * `loadingMore` set.
     */
    private void loadMore(){
        page = page +1;
        loadingMore = true;
        mPresenter.getAddsList(page,size,symbol);
    }

    /**
     * Acts only for a failed load-more. If page 3 fails, `page` goes back to 2, so the next scroll
     * asks for page 3 again.
     */
    private void loadMoreFailed(){
        if(loadingMore){
            loadingMore = false;
            page = page - 1;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected WithdrawSelectAddsPresenter createPresenter() {
        return new WithdrawSelectAddsPresenter(this);
    }

    @Override
    public void getAddsListSuccess(ArrayList<WithdrawSelectAddsListBean.ListBean> mData) {
        swipeLayout.setRefreshing(false);
        loadingMore = false;
        // A non-empty page-1 result replaces the rows and a later page appends. An empty result on
        // page 1 shows the empty view, and on a later page it marks the end of loading.
        if(mData != null && mData.size() > 0){
            if(page == 1){
                mList.clear();
            }
            mList.addAll(mData);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        }else{
            if(page == 1){
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
            }else{
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getAddsListFail(int code) {
        swipeLayout.setRefreshing(false);
        loadMoreFailed();
    }

    @Override
    public void delAddsSuccess(String mData) {
        ToastUtil.shortToast(getString(R.string.delete_success));
        if(mList != null && mList.size() > 0){
            // Removes through the iterator, because removing from `mList` inside a for-each loop
            // would throw `ConcurrentModificationException`.
            for(Iterator<WithdrawSelectAddsListBean.ListBean> it = mList.iterator(); it.hasNext();){
                WithdrawSelectAddsListBean.ListBean value = it.next();
                if(value.isSelectFlag()){
                    it.remove();
                }
            }
            mAdpter.notifyDataSetChanged();
        }
        // Shows the empty view when the delete removed every row.
        if(mList == null || mList.size() == 0){
            rlNoEmpty.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }

        //通知地址已删除
        DelAddsBean delAddsBean = new DelAddsBean();
        delAddsBean.setDelFlag(true);
        // Tells `RxBus` subscribers that addresses were deleted.
        RxBus.getDefault().post(delAddsBean);

        // Leaves edit mode and clears the selection flags on any rows that remain.
        complete();
    }

    @Override
    public void delAddsFail(int code, String mData) {
        ToastUtil.shortToast(mData);
    }

    @Override
    public void onError() {
        swipeLayout.setRefreshing(false);
        loadMoreFailed();
    }

    @OnClick({R.id.ll_back_layout,
              R.id.txv_complete,    //完成
              R.id.txv_all,         //编辑
              R.id.txv_delete,      //删除
              R.id.txv_add_adds,    //添加提现地址
              R.id.rl_bottom_layout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_complete:
                complete();
                break;
            case R.id.txv_all:
                eidt();
                break;
            case R.id.txv_delete:
                showDialog();
                break;
            case R.id.txv_add_adds:      //添加提现地址
                Bundle bundle = new Bundle();
                bundle.putString("symbol",symbol);
                // Request code 1 is the one `onActivityResult` checks before reloading.
                openActivity(WithDrawAddAddsActivity.class,1,bundle);
                break;
        }
    }

    /**
     * Leaves edit mode: restores the edit label, shows the add button, disables delete, hides the
     * complete button and unselects every row.
     */
    private void complete(){
        txvAll.setText(getResources().getString(R.string.adds_title_edit));
        txvAddAdds.setVisibility(View.VISIBLE);
        txvDelete.setEnabled(false);
        txvComplete.setVisibility(View.GONE);
        isEditFlag = false;
        mAdpter.setEditFlag(isEditFlag);
        if(mList != null && mList.size() > 0){
            for(WithdrawSelectAddsListBean.ListBean bean:mList){
                bean.setSelectFlag(false);
            }
            mAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode the back key only leaves edit mode; otherwise it closes the screen. Either
        // way the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isEditFlag){
                complete();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Enables the delete button only if at least one row is selected.
     */
    private void isDeleteEnabled(){
        txvDelete.setEnabled(false);
        if(mList != null && mList.size() > 0){
            for(WithdrawSelectAddsListBean.ListBean bean:mList){
                if(bean.isSelectFlag()){
                    txvDelete.setEnabled(true);
                    break;
                }
            }
        }
    }

    /**
     * Works as a two-stage button. If its text equals the edit label, the screen enters edit mode
     * and the text becomes the select-all label; otherwise every row is selected. The mode is read
     * from the button text, so the labels set here and in `complete` must stay matched. With an
     * empty list it shows a toast and changes nothing.
     */
    private void eidt(){
        if(mList == null || mList.size() == 0){
            ToastUtil.shortToast(getString(R.string.address_none_and_add_first));
            return;
        }
        txvAddAdds.setVisibility(View.GONE);
        if(getResources().getString(R.string.adds_title_edit).equals(txvAll.getText().toString().trim())){
            txvAll.setText(getResources().getString(R.string.adds_title_all));
            isEditFlag = true;
            txvDelete.setEnabled(false);
            txvComplete.setVisibility(View.VISIBLE);
            mAdpter.setEditFlag(isEditFlag);
        }else {
            if(mList != null && mList.size() > 0){
                for(WithdrawSelectAddsListBean.ListBean bean:mList){
                    bean.setSelectFlag(true);
                }
                mAdpter.notifyDataSetChanged();
            }
            isDeleteEnabled();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when request 1 returns `RESULT_OK`.
        if (requestCode == 1&& resultCode ==RESULT_OK) {
            initData();
        }
    }

    private void showDialog(){
        // Creates the dialog once and reuses it, but sets its callback and text again before each
        // show.
        if(mOptionalDelDialog == null){
            mOptionalDelDialog = OptionalDelDialog.createDialog(this);
        }
        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mOptionalDelDialog.setContent(getString(R.string.delete_tips));
        mOptionalDelDialog.show();
    }

    private void deleteData(){
        if(mList != null && mList.size() > 0){
            StringBuffer stringBuffer = new StringBuffer();
            // Builds a leading-comma string, for example ",5,9" for selected ids 5 and 9.
            // `substring(1)` turns that into "5,9". If no row is selected the buffer stays empty
            // and no request is sent.
            for(int i=0;i<mList.size();i++){
                if(mList.get(i).isSelectFlag()){
                    stringBuffer.append("," + mList.get(i).getId());
                }
            }
            if(!TextUtils.isEmpty(stringBuffer.toString())){
                delAdds = stringBuffer.toString().substring(1,stringBuffer.toString().length());
                mPresenter.delAdds(delAdds);
            }
        }
    }

}
