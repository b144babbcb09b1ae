/*
 * Shows the user's stare entries fetched through StareListPresenter and lets the user add, edit or
 * delete them. The list is reloaded on every onResume, on pull-to-refresh and after a successful
 * delete. Each load refills mList with the server entries followed by one locally built
 * placeholder row. Edit and delete act on a row only when its id is non-empty. Delete stores that
 * id in currentId and asks for confirmation through a reused OptionalDelDialog, whose callback
 * passes the id to the presenter. An empty result shows a prompt layout and, once per activity
 * instance, opens StareAddActivity.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.JpWacthingBean;
import com.dalmelor.exchanges.bean.StareListBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.StareListPresenter;
import com.dalmelor.exchanges.ui.adpter.StareListAdpter;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;
import com.dalmelor.exchanges.view.StareListView;

import java.util.ArrayList;
import java.util.List;

public class StareListActivity extends BaseActivity<StareListPresenter> implements StareListView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.xr_view)
    RecyclerView xrView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Prompt shown only when the loaded list is empty; tapping it opens StareAddActivity with type
     * 0, the same as img_setting.
     */
    @BindView(R.id.ll_click_layout)
    LinearLayout llClickLayout;

    /**
     * Backing list shared with mAdpter; it is cleared and refilled in place and never reassigned,
     * so the adapter always sees the same instance.
     */
    List<StareListBean> mList = new ArrayList<>();
    StareListAdpter mAdpter;

    /**
     * Limits the automatic jump to StareAddActivity on an empty result to one time. Because
     * onResume reloads the list, coming back from that screen with the list still empty would
     * otherwise open it again and again.
     */
    private boolean isFirstFrom = true;

    /**
     * Makes onResume show the full-screen loading view only for the first load; later resumes
     * reload without it.
     */
    private boolean isFirstLoading = true;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.stare_setting));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new StareListAdpter(mList);
        View view = getLayoutInflater().inflate(R.layout.comment_space,
                (ViewGroup) xrView.getParent(), false);
        mAdpter.addHeaderView(view);
        xrView.setAdapter(mAdpter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner is shown before the first request; getStareListSuccess, getStareListFail and
        // onError each turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // getStareList takes no page argument, so load-more is marked as ended from the start.
        mAdpter.getLoadMoreModule().loadMoreEnd(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoading){
            isFirstLoading = false;
            showLoadingView();
        }
        // Runs on every resume, so entries added or edited in StareAddActivity appear when the
        // user comes back.
        mPresenter.getStareList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.getStareList());
        mAdpter.addChildClickViewIds(R.id.txv_edit, R.id.txv_del);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            // The bounds check against mList drops clicks whose position no longer exists after
            // the list was cleared and refilled.
            if (null != mList && mList.size() > position) {
                switch (view.getId()) {
                    case R.id.txv_edit:
                        // Rows with an empty id are ignored; edit passes type 1 and the row's bean
                        // as a Serializable extra.
                        if (!TextUtils.isEmpty(mList.get(position).getId())){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",1);
                            bundle.putSerializable("bean",mList.get(position));
                            openActivity(StareAddActivity.class,bundle);
                        }
                        break;
                    case R.id.txv_del:
                        if (!TextUtils.isEmpty(mList.get(position).getId())){
                            // Kept in a field because the confirmation callback runs later, only
                            // after the user accepts the dialog.
                            currentId = mList.get(position).getId();
                            showDialog();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    OptionalDelDialog mOptionalDelDialog ;


    private void showDialog(){
        // The dialog is created once and reused; its callback and text are set again on each show.
        if (mOptionalDelDialog==null){
            mOptionalDelDialog = OptionalDelDialog.createDialog(this);
        }
        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mOptionalDelDialog.setContent(getString(R.string.is_sure_to_delete));
        mOptionalDelDialog.show();
    }

    /**
     * Reads currentId at confirm time, so it deletes whichever row's delete button was tapped
     * last.
     */
    OptionalDelFace mOptionalDelFace= ()-> {
            mPresenter.delStare(this.currentId);
    };



    @Override
    protected StareListPresenter createPresenter() {
        return new StareListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_stare_list;
    }

    private String currentId;

    @OnClick({R.id.img_setting, R.id.ll_back_layout,R.id.ll_click_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_setting:
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                openActivity(StareAddActivity.class,bundle);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_click_layout:
                bundle = new Bundle();
                bundle.putInt("type",0);
                openActivity(StareAddActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void getStareListSuccess(ArrayList<StareListBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        hintLoadingView();
        // Example: server entries A and B give mList = [A, B, placeholder], because the
        // placeholder is added first and addAll(0, list) inserts the server entries ahead of it.
        if (null != list && list.size() > 0) {
            mList.clear();
            StareListBean mStareListBean = new StareListBean();
            mStareListBean.setExchanges("");
            mStareListBean.setPairs("");
            mStareListBean.setFrequency(1);
            mStareListBean.setMargin("-1");
            mStareListBean.setMarginRate(-1);
            mList.add(mStareListBean);
            mList.addAll(0,list);
            mAdpter.notifyDataSetChanged();
            mAdpter.getLoadMoreModule().loadMoreComplete();
            llClickLayout.setVisibility(View.GONE);
        } else {
            // A null or empty result shows the prompt, leaves only the placeholder row and clears
            // all JPush notifications.
            llClickLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
            mList.clear();
            StareListBean mStareListBean = new StareListBean();
            mStareListBean.setExchanges("");
            mStareListBean.setPairs("");
            mStareListBean.setFrequency(1);
            mStareListBean.setMargin("-1");
            mStareListBean.setMarginRate(-1);
            mList.add(mStareListBean);
            mAdpter.notifyDataSetChanged();
            JPushInterface.clearAllNotifications(MyApplication.getInstance());
            if (isFirstFrom){
                isFirstFrom = false;
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                openActivity(StareAddActivity.class,bundle);
            }
        }
    }

    @Override
    public void getStareListFail(int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Stops the spinner and marks load-more as failed; mList keeps its previous contents.
        mAdpter.getLoadMoreModule().loadMoreFail();
        hintLoadingView();
    }

    @Override
    public void delSuccess() {
        ToastUtil.shortToast(R.string.delete_stare_success);
        // Reloads from the server instead of removing the row locally, so the list reflects what
        // the delete actually changed.
        mPresenter.getStareList();
    }

    @Override
    public void delFail(int code, String message) {
        // Shows the message passed by the presenter as it is.
        ToastUtil.shortToast(message);
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        // Same cleanup as getStareListFail, then the base class's error handling.
        requstOnErr();
    }

    @Override
    public void getStarePushDefaultSettingListFail(int code) {

    }

    @Override
    public void getStarePushDefaultSettingListSuccess(ArrayList<JpWacthingBean> list) {

    }
}
