/*
 * Shows the exchange screen's title bar and hosts an ExchangeRecommendFragment child. The child
 * gets "collect" mode when CoinUtils.getCollectPair() is non-empty and "main" mode otherwise.
 * refreshUI recomputes that mode, the add-coin button, the edit button and the search icon, then
 * adds the child or asks it to refresh. It runs from initView, onResume, onHiddenChanged(false),
 * and from RxBus OptionalSelectBean events while visible. The fragment registers with RxBus in
 * initView and unregisters in onDestroy.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.AllMarketsSelectBean;
import com.dalmelor.exchanges.bean.ExchangeHiddenChangBean;
import com.dalmelor.exchanges.bean.MessageClickBean;
import com.dalmelor.exchanges.bean.OptionalSelectBean;
import com.dalmelor.exchanges.bean.OptionalSelectSaveStutasBean;
import com.dalmelor.exchanges.common.utils.CoinUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.presenter.ExchangePresenter;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.exchange.ExchangeAllMarketsActivity;
import com.dalmelor.exchanges.view.ExchangeView;

import java.util.ArrayList;

public class ExchangeFragment extends BaseFragment<ExchangePresenter> implements ExchangeView {
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.txv_edit)
    TextView txvEdit;

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ll_edit_layout)
    LinearLayout llEditLayout;
    @BindView(R.id.ll_go_select_coin)
    LinearLayout llGoSelectCoin;

    // 2 when no pair is collected, 3 otherwise
    private int mFragmentType = ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN;
    /**
     * Created on first use in setSmartRecommendStatus and reused afterwards; each refresh gives it
     * a new arguments Bundle.
     */
    private ExchangeRecommendFragment recommendFragment;
    /**
     * Flipped by the edit button, and forced back to false by refreshUI when nothing is collected.
     */
    private boolean isEditMode;

    private ExchangeHiddenChangBean bean = new ExchangeHiddenChangBean();
    /**
     * Passed to ExchangeAllMarketsActivity under the key "markert".
     */
    ArrayList<String> mList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_v2;
    }

    /**
     * True between onResume and onPause and while not hidden; RxBus events only refresh at once
     * when this is set.
     */
    private boolean isVisibleToUser;

    @Override
    public void onHiddenChanged(boolean hidden) {
        isVisibleToUser = !hidden;
        if (recommendFragment != null) {
            // Forwarded so the child sees the same hidden state as this fragment.
            recommendFragment.onHiddenChanged(hidden);
        }
        // On becoming visible, the state view shows retry when there is no network and shows
        // content otherwise.
        if (!hidden) {
            refreshUI();
            if (!NetWorkUtils.isAvailable(getActivity()) && mStateView != null) {
                mStateView.showRetry();
            } else {
                mStateView.showContent();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        refreshUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    public void initView(View view) {
        // Paired with unregister in onDestroy, so events keep arriving while the fragment is
        // paused or hidden.
        RxBus.getDefault().register(this);
        //判断输入对象所属类是否为MainActivity，或所属类的父类是否为MainActivit
        if (getActivity() instanceof MainActivity) {
            // The back button only makes sense when this fragment sits in its own activity and not
            // inside MainActivity.
            llBackLayout.setVisibility(View.GONE);
        } else {
            llBackLayout.setVisibility(View.VISIBLE);
        }
        txvTitleContent.setText(getString(R.string.smart_exchange));
        refreshUI();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.img_search, R.id.txv_edit, R.id.ll_go_select_coin, R.id.ll_back_layout})
    public void onClick(View view) {
        // Each case is picked by the clicked view's id.
        switch (view.getId()) {
            case R.id.img_search://筛选币种信息
                openActivity(ExchangeFilterMainActivity.class);
                break;
            case R.id.img_markets_more://打开所有市场
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("markert", mList);
                openActivity(ExchangeAllMarketsActivity.class, bundle);
                break;
            case R.id.txv_edit://编辑
                // The child's edit state, this button's label and the search icon all follow the
                // new value; the search icon is hidden while editing.
                isEditMode = !isEditMode;
                if (recommendFragment != null) {
                    recommendFragment.setEditMode(isEditMode);
                }
                ((TextView) view).setText(isEditMode ? R.string.finish : R.string.edit);
                if (imgSearch != null) {
                    imgSearch.setVisibility(isEditMode ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            case R.id.ll_go_select_coin:
                openActivity(ExchangeFilterMainActivity.class);
                break;
            case R.id.ll_back_layout:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getAllMarketsListSuccess(ArrayList<String> mList) {

    }

    @Override
    public void getAllMarketsListFail(int responseCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void refreshUI() {
        // A normal refresh is skipped when the child already has data. For example, onResume with
        // data present returns here, but after an OptionalSelectBean event sets updateDataFlag the
        // refresh runs in full.
        if (!updateDataFlag) {
            if (recommendFragment != null && recommendFragment.hasData()) {
                return;
            }
        }
        // Cleared so that the next plain refresh can skip again.
        updateDataFlag = false;
        //判断是否有已收藏的交易对
        boolean flag = !TextUtils.isEmpty(CoinUtils.getCollectPair());
        //如果没有选择将"添加"按钮展示出来
        llGoSelectCoin.setVisibility(flag ? View.GONE : View.VISIBLE);
        mFragmentType = flag ? ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT : ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN;
        txvEdit.setEnabled(flag);
        // With nothing collected the edit button is disabled, so edit mode is dropped and the
        // label is reset to match.
        if (!flag) {
            isEditMode = false;
            txvEdit.setText(R.string.edit);
        }
        if (imgSearch != null) {
            imgSearch.setVisibility(isEditMode ? View.INVISIBLE : View.VISIBLE);
        }

        // Passes hide=false and no parent view, so the child is added or refreshed but the
        // container's visibility is left as it is.
        setSmartRecommendStatus(null, false);
    }

    private void addTitleData() {
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        // Handles bus events on the main thread; a null event is ignored.
        if (object == null) {
            return;
        }
        if (object instanceof MessageClickBean) {
            MessageClickBean mMessageClickBean = (MessageClickBean) object;
            int num = mMessageClickBean.getNum();

        } else if (object instanceof AllMarketsSelectBean) {
            // nothing to do on market selection
        } else if (object instanceof OptionalSelectBean) {
            OptionalSelectBean bean = (OptionalSelectBean) object;

            // Both flags force the next refresh. If the fragment is not visible, the flag stays
            // set and onResume or onHiddenChanged does the refresh later.
            if (bean.isDataFlag()) {//选择data
                updateDataFlag = true;
                if (isVisibleToUser) {
                    refreshUI();
                }
            }
            if (bean.isNoDataFlag()) {
                updateDataFlag = true;
                if (isVisibleToUser) {
                    refreshUI();
                }
            }
        }
        // A separate if, not else-if. If both flags are true, the edit layout ends up VISIBLE
        // because the second check wins.
        if (object instanceof OptionalSelectSaveStutasBean) {
            OptionalSelectSaveStutasBean bean = (OptionalSelectSaveStutasBean) object;
            if (bean.isChangeMarkectFlag()) {
                llEditLayout.setVisibility(View.GONE);
            }
            if (bean.isSaveEditStutasFlag()) {
                llEditLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With hide=true the container is hidden and the child is removed. Otherwise the child gets
     * the current mode and collected pairs, and is then attached or refreshed.
     */
    private void setSmartRecommendStatus(View parentView, boolean hide) {
        if (hide) {
            getView().findViewById(R.id.fragment_container_recommend).setVisibility(View.GONE);
            if (recommendFragment != null) {
                getFragmentManager().beginTransaction().remove(recommendFragment).commitAllowingStateLoss();
            }
        } else {
            if (recommendFragment == null) {
                recommendFragment = new ExchangeRecommendFragment();
            }
            // Arguments are rebuilt on every call, so the child reads the mode and collected pairs
            // from the latest refreshUI.
            recommendFragment.setEditMode(isEditMode);
            Bundle bundle = new Bundle();
            bundle.putInt("fragment_type", mFragmentType);
            bundle.putString("collectedESR", CoinUtils.getCollectPair());
            recommendFragment.setArguments(bundle);
            // The first call attaches the child with commitAllowingStateLoss, which does not throw
            // after the activity has saved its state. Later calls only ask the child to refresh.
            if (!recommendFragment.isAdded()) {
                getFragmentManager().beginTransaction()
                        .add(R.id.fragment_container_recommend, recommendFragment)
                        .disallowAddToBackStack()
                        .show(recommendFragment)
                        .commitAllowingStateLoss();

            } else {
                recommendFragment.refreshUI();
            }

            // The container is only made visible when a parent view is passed.
            if (parentView != null) {
                View view = parentView.findViewById(R.id.fragment_container_recommend);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
