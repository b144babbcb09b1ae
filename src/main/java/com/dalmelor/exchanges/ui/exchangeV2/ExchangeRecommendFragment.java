/*
 * Shows a list of exchange trading-pair rows under a horizontally scrolling header, in one of four
 * modes taken from the "fragment_type" argument: search result, smart recommendation, exchange
 * main batch, or collected pairs. initData or refreshUI reads the arguments, sets the layout and
 * edit mode, then httpLoadSwitch asks the presenter for one page. The presenter replies through
 * onGetExchangeRecommendResult, which fills mList and sets the load-more state. RxBus TimerBean
 * events call httpLoadAllUpdate to fetch all loaded rows again with isUpdate true, and
 * isStopUpdateList keeps those results from overwriting a paged load still in flight. Row
 * selections are stored through CoinUtils and announced as OptionalSelectBean events.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.OptionalActivityBean;
import com.dalmelor.exchanges.bean.OptionalSelectBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.CoinUtils;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendItemBean;
import com.dalmelor.exchanges.ui.exchangeV2.view.MyHScrollView;
import com.dalmelor.exchanges.ui.view.FlashDialog;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view interface; every presenter answer for the four modes comes back
 * through onGetExchangeRecommendResult, with isUpdate telling a timer refresh apart from a paged
 * load.
 */
public class ExchangeRecommendFragment extends BaseFragment<ExchangeRecommendFragmentPresenter> implements ExchangeRecommendFragmentView {


    @BindView(R.id.xr_view)
    RecyclerView xrView;
    /**
     * Built over mList itself, so the code changes mList in place (clear and addAll) and then
     * notifies the adapter instead of handing it a new list.
     */
    ExchangeRecommendAdapter mAdpter;
    /**
     * One animator is shared by the shadow fade-in and fade-out; each new animation cancels a
     * running one first, so the two never fight over alpha.
     */
    ObjectAnimator animatorShadow;

    /**
     * Backing list of the adapter; it is never reassigned, only cleared and refilled.
     */
    List<ExchangeRecommendItemBean> mList = new ArrayList<>();
    /**
     * Last requested page, counted from 1; in exchange main mode it is set to 0 after the last
     * batch, so the next loadMore wraps back to page 1.
     */
    private int page = 1;
    /**
     * Page size of the current request; each load sets it to 10 first and exchange main mode then
     * lowers it to SIZE_EXCHANGE_MAIN.
     */
    private int size = 10;
    private final int SIZE_EXCHANGE_MAIN = 5;
    /**
     * Starts true, so the first setEditMode call from initData or refreshUI puts the list in
     * selecting state.
     */
    private boolean isEditMode = true;  // 当前是否可以编辑，即选择pair状态。

    @BindView(R.id.btn_select_all)
    Button mSelectAllBtn;
    @BindView(R.id.btn_change_another)
    Button mChangeAnotherBtn;
    @BindView(R.id.sv_over_scroll_shadow)
    View mScrollViewShadow;

    @BindView(R.id.ll_edit_layout)
    View mSelectEditLayout;
    @BindView(R.id.chk_select_all)
    CheckBox mSelectAllCheckBox;
    @BindView(R.id.tv_prompt)
    TextView mPromptTv;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_top)
    TextView tvTop;

    /**
     * Keys of the selected rows in exchange main mode, built as exchange + symbol + reference;
     * updateList uses them to restore check marks after a timer refresh replaces the row objects.
     */
    private List<String> mExchangeMainSelect = new ArrayList<>();
    private View headerView;
    private OptionalDelDialog mOptionalDelDialog;
    /**
     * Makes setLoadingView ignore its first call, so the first loadRefresh does not show the
     * activity's loading view on top of the swipe spinner.
     */
    private boolean isLoadFirst = true;
    /**
     * Price currency type, read from shared preferences here and replaced by MinePriceShowBean
     * events; it picks the header currency symbol and is passed to the adapter.
     */
    private int mPriceType;
    private TextView mPriceTypeTv;


    @Override
    protected ExchangeRecommendFragmentPresenter createPresenter() {
        return new ExchangeRecommendFragmentPresenter(this);
    }

    @Override
    public void initView(View view) {
        // Paired with unregister in onDestroy; events arrive in onRxBusMainEventThread.
        RxBus.getDefault().register(this);
        mPriceType = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrView.setLayoutManager(manager);
        initHead(view);

        mAdpter = new ExchangeRecommendAdapter(mList);
        // initHead must run before this line, because headerView is only assigned there.
        mAdpter.setHeadScrollView((MyHScrollView) headerView.findViewById(R.id.hsv_exchange));

        xrView.setAdapter(mAdpter);
        mAdpter.setPriceType(mPriceType);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until the first non-update result turns it off in
        // onGetExchangeRecommendResult.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    MyHScrollView scrollView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mPriceLast;
    private TextView mPriceBase;

    /**
     * Binds the header views, sets their price labels and wires horizontal scroll and the two info
     * dialogs.
     */
    private void initHead(View view) {
        headerView = view.findViewById(R.id.head);
        mPriceTypeTv = headerView.findViewById(R.id.txv_money_value);
        mPriceLast = headerView.findViewById(R.id.tv_last_price);
        mPriceBase = headerView.findViewById(R.id.tv_base_exchange_price);
        updateHeadPriceType();

        scrollView = headerView.findViewById(R.id.hsv_exchange);
        // Each header scroll shows the shadow. The arrow shows right-pointing within 50 px of the
        // start, left-pointing once the right edge reaches the content width, and is hidden in
        // between. Example: width 300 and content 800; scrollX 20 gives the right arrow, scrollX
        // 500 gives 800 >= 800 and the left arrow, scrollX 200 hides it. In collect edit mode the
        // arrow is left alone, since updateListColumn hides it there.
        scrollView.setScrollChangeAlwaysListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            showScrollViewShadow();
            if (isEditMode && mFragmentType == ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT) {
                return;
            }

            if (scrollView.getScrollX() < 50) {
                mHeadArrowRight.setImageResource(R.mipmap.arrow_right);
                mHeadArrowRight.setVisibility(View.VISIBLE);
            } else if (scrollView.getScrollX() + scrollView.getWidth() >= scrollView.getChildAt(0).getMeasuredWidth()) {
                mHeadArrowRight.setImageResource(R.mipmap.arrow_left_blue);
                mHeadArrowRight.setVisibility(View.VISIBLE);
            } else {
                mHeadArrowRight.setVisibility(View.GONE);
            }
        });

        // Tapping the percent and gap header cells opens an explanatory dialog with an empty time
        // line.
        headerView.findViewById(R.id.rl_price_percent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashDialog dialog = FlashDialog.createDialog(getActivity());
                dialog.setTitle(getString(R.string.price_gap_percent));
                dialog.setContent(getString(R.string.price_gap_percent_desc));
                dialog.setTime("");
                dialog.show();
            }
        });

        headerView.findViewById(R.id.rl_price_gap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashDialog dialog = FlashDialog.createDialog(getActivity());
                dialog.setTitle(getString(R.string.price_gap));
                dialog.setContent(getString(R.string.price_gap_desc));
                dialog.setTime("");
                dialog.show();
            }
        });
    }

    /**
     * Set by onResume, onPause and onHiddenChanged; a timer refresh runs only while it is true.
     */
    private boolean isVisibleToUser;

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    /**
     * Public re-entry point. Unlike initData, it re-reads the price type, updates the adapter and
     * header, and goes through loadRefresh, which empties the list and resets the select-all box
     * before requesting page 1.
     */
    public void refreshUI() {
        if (getArguments() != null) {
            mFragmentType = getArguments().getInt("fragment_type");
            exchangeStr = getArguments().getString("exchangeStr");
            symbolReferenceStr = getArguments().getString("symbolReferenceStr");
            pdEnumName = getArguments().getString("pdEnumName");
            pdrEnumName = getArguments().getString("pdrEnumName");
            collectedESR = getArguments().getString("collectedESR");
        }

        if (mFragmentType != ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN) {
            setSmartRecommendLayoutStatus(false);
        } else {
            setSmartRecommendLayoutStatus(true);
        }
        // 模式切换
        setEditMode(isEditMode);

        mPriceType = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        if (mAdpter != null) {
            mAdpter.setPriceType(mPriceType);
            mAdpter.notifyDataSetChanged();
        }
        updateHeadPriceType();
        loadRefresh();
    }

    /**
     * Appends the current currency symbol to the three header price labels; each view is
     * null-checked because refreshUI may call this before initHead has bound them.
     */
    private void updateHeadPriceType() {
        if (mPriceTypeTv != null) {
            mPriceTypeTv.setText(getString(R.string.price_gap) + getPriceTypeSymbol());
        }
        if (mPriceLast != null) {
            mPriceLast.setText(getString(R.string.last_price) + getPriceTypeSymbol());
        }
        if (mPriceBase != null) {
            mPriceBase.setText(getString(R.string.base_exchange_price) + getPriceTypeSymbol());
        }
    }

    /**
     * Maps mPriceType 1 to 4 to its symbol; 0 or any other value keeps the initial "¥".
     */
    private String getPriceTypeSymbol() {
        String str = "¥";
        switch (mPriceType) {
            case 1:
                str = "$";
                break;
            case 2:

                str = "円";
                break;
            case 3:
                str = "₩";
                break;
            case 4:
                str = "S$";
                break;
            default:
                break;
        }
        return str;
    }

    private int mFragmentType;
    private String exchangeStr;
    private String symbolReferenceStr;
    private String pdEnumName;
    private String pdrEnumName;
    private String collectedESR;
    /**
     * First load: reads the same arguments as refreshUI and requests page 1 without clearing mList
     * or touching the loading view.
     */
    @Override
    public void initData() {

        if (getArguments() != null) {
            mFragmentType = getArguments().getInt("fragment_type");
            exchangeStr = getArguments().getString("exchangeStr");
            symbolReferenceStr = getArguments().getString("symbolReferenceStr");
            pdEnumName = getArguments().getString("pdEnumName");
            pdrEnumName = getArguments().getString("pdrEnumName");
            collectedESR = getArguments().getString("collectedESR");
        }

        if (mFragmentType != ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN) {
            setSmartRecommendLayoutStatus(false);
        } else {
            setSmartRecommendLayoutStatus(true);
        }
        // 模式切换
        setEditMode(isEditMode);

        page = 1;
        httpLoadSwitch();
    }

    /**
     * True from the start of a paged request until its non-update result arrives, on success or
     * failure; while true, both httpLoadAllUpdate and updateList return at once.
     */
    private boolean isStopUpdateList;

    /**
     * Requests page `page` of `size` rows with isUpdate false. Search uses getExchangeMarkect with
     * the filter strings, smart and exchange main use getExchangeRecommend with collectedESR (main
     * with 5 rows), and collect uses getExchangeCollect.
     */
    private void httpLoadSwitch() {
        isStopUpdateList = true;
        size = 10;
        switch (mFragmentType) {
            case ExchangeRecommendActivity.TYPE_SEARCH_RESULT:
                if (mPresenter != null) {
                    mPresenter.getExchangeMarkect(page, size, exchangeStr, symbolReferenceStr, pdEnumName, pdrEnumName, false);
                }
                break;
            case ExchangeRecommendActivity.TYPE_SMART:
                if (mPresenter != null) {
                    mPresenter.getExchangeRecommend(page, size, collectedESR, false);
                }
                break;
            case ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN:
                size = SIZE_EXCHANGE_MAIN;
                if (mPresenter != null) {
                    mPresenter.getExchangeRecommend(page, size, collectedESR, false);
                }
                break;
            case ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT:
                if (mPresenter != null) {
                    mPresenter.getExchangeCollect(page, size, collectedESR, false);
                }
                break;
        }
    }

    /**
     * 定时刷新已加载的全部数据
     */
    private void httpLoadAllUpdate() {
        // Skips while a paged request is pending, so a refresh result cannot race with the page
        // being loaded.
        if (isStopUpdateList) {
            return;
        }

        // Fetches every loaded row again in one request: page 1 with size * page rows. For
        // example, after three pages of 10 it asks for 30.
        size = 10;
        switch (mFragmentType) {
            case ExchangeRecommendActivity.TYPE_SEARCH_RESULT:
                if (mPresenter != null) {
                    mPresenter.getExchangeMarkect(1, size * page, exchangeStr, symbolReferenceStr, pdEnumName, pdrEnumName, true);
                }
                break;
            case ExchangeRecommendActivity.TYPE_SMART:
                if (mPresenter != null) {
                    mPresenter.getExchangeRecommend(1, size * page, collectedESR, true);
                }
                break;
            case ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN:
                size = SIZE_EXCHANGE_MAIN;
                if (mPresenter != null) {
                    // In exchange main mode the refresh does not fetch a new batch. It asks
                    // getExchangeCollect for exactly the pairs now in mList, formatted by
                    // CoinUtils, so the shown five rows keep their identity.
                    String selectedPairs = CoinUtils.formatPairToCollectStyle(mList, true);
                    mPresenter.getExchangeCollect(1, size, selectedPairs, true);
                }
                break;
            case ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT:
                if (mPresenter != null) {
                    mPresenter.getExchangeCollect(1, size * page, collectedESR, true);
                }
                break;
        }
    }

    @Override
    public void initListener() {
        // Pull-to-refresh and the empty placeholder both go through loadRefresh, which restarts at
        // page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadRefresh);
        mAdpter.setOnItemClickListener((adapter, view, position) -> onListItemClick(adapter, view, position));
        // Registers the horizontally scrolling row part as a child click target, so taps there
        // select the row just like taps elsewhere on it.
        mAdpter.addChildClickViewIds(R.id.ll_scroll_content);
        mAdpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view != null && view.getId() == R.id.ll_scroll_content) {
                    onListItemClick(adapter, view, position);
                }
            }
        });
        // The empty-state layout works as a retry button; the spinner is shown before loadRefresh
        // starts.
        rlNoEmpty.setOnClickListener(view -> {
            mSwipeRefreshLayout.measure(0, 0);
            mSwipeRefreshLayout.setRefreshing(true);
            loadRefresh();
        });
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });

        // Sets every row's flag to the box state. resetCheckBox calls setChecked(false), which
        // fires this listener only when the box was checked, and then clears all row selections.
        mSelectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (ExchangeRecommendItemBean bean : mList) {
                    bean.setSelect(isChecked);
                }
                mAdpter.notifyDataSetChanged();
            }
        });

        // The gesture detector sees the event first; if it does not consume it (not a tap, not a
        // mostly vertical move), the event goes to the header scroll view, so horizontal drags
        // over the list move the header. Returning false lets the RecyclerView keep its own
        // scrolling.
        xrView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetectorCompat != null && !gestureDetectorCompat.onTouchEvent(event)) {
                    if (scrollView != null) {
                        scrollView.onTouchEvent(event);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Does nothing when the adapter's select icon type is 0, which updateListSelectIcon sets in
     * viewing mode for every mode except exchange main. Search and smart rows are added to or
     * removed from the stored collection at once. Exchange main rows only change the local key
     * set, and collect rows only flip their flag until execDelete runs.
     */
    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mList != null && mList.size() > position) {
            if (mAdpter.getSelectIconType() <= 0) {
                return;
            }
            ExchangeRecommendItemBean bean = mList.get(position);
            switch (mFragmentType) {
                case ExchangeRecommendActivity.TYPE_SEARCH_RESULT:
                case ExchangeRecommendActivity.TYPE_SMART:
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                        adapter.notifyItemChanged(position);
                        updateCollectData(bean, true);
                    } else {
                        // 选中，则保存更新收藏对字符串
                        if (CoinUtils.containCollectPair(bean) || CoinUtils.getCollectPairSize() < CoinUtils.MAX_COLLECT_PAIR_NUM) {
                            if (!CoinUtils.containCollectPair(bean)){
                                updateCollectData(bean, false);
                            }

                            bean.setSelect(true);
                            adapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.shortToast(getString(R.string.max_collect_pair_1d, CoinUtils.MAX_COLLECT_PAIR_NUM));
                        }
                    }
                    break;
                case ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN:
                    // The key set is updated from the state before the flip: a selected row is
                    // removed, an unselected one is added.
                    if (bean.isSelect()) {
                        updateExchangeMainSelect(bean, true);

                    } else {
                        updateExchangeMainSelect(bean, false);
                    }
                    bean.setSelect(!bean.isSelect());
                    adapter.notifyItemChanged(position);
                    break;
                default:
                    bean.setSelect(!bean.isSelect());
                    adapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    /**
     * Advances the page and requests it; in exchange main mode this moves to the next batch, which
     * loadExchangeMain replaces rather than appends.
     */
    private void loadMore() {
        page++;
        httpLoadSwitch();
    }

    /**
     * Smart mode reloads collectedESR from CoinUtils here, because updateCollectData leaves it
     * unchanged in smart mode during browsing. The list is cleared before the request so stale
     * rows do not stay on screen.
     */
    private void loadRefresh() {
        page = 1;
        if (mFragmentType == ExchangeRecommendActivity.TYPE_SMART) {
            collectedESR = CoinUtils.getCollectPair();
        }
        // 清空列表数据
        clearListData();
        setLoadingView(true);
        httpLoadSwitch();
        // 重置checkBox状态
        resetCheckBox();
    }

    @OnClick({R.id.btn_change_another, R.id.btn_select_all, R.id.tv_delete, R.id.tv_select_all, 2131296748})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_another:
                // The button stays disabled until the next result re-enables it. Example with
                // totalSize 12 and batches of 5: clicks request pages 2 and 3; after page 3,
                // loadExchangeMain sets page to 0, and the next click asks for page 1 again.
                setChangeAnotherBtnStatus(false);
                loadMore();
                break;
            case R.id.btn_select_all:
                // Adds to the collection only if at least one row is checked; the whole mList is
                // passed to CoinUtils.saveCollectPair, then an OptionalSelectBean data event is
                // posted.
                boolean isSelected = false;
                for (ExchangeRecommendItemBean bean : mList) {
                    if (bean.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    updateCollectData(false);
                    OptionalSelectBean bean = new OptionalSelectBean();
                    bean.setDataFlag(true);
                    RxBus.getDefault().post(bean);
                    ToastUtil.shortToast(R.string.add_success);
                } else {
                    ToastUtil.shortToast(R.string.exchange_pair_select_please);
                }

                break;
            case R.id.tv_delete:
                execDelete();
                break;
            case R.id.tv_select_all:
                // Toggling the box fires its change listener, which applies the new state to every
                // row.
                mSelectAllCheckBox.toggle();
                break;

            default:
                break;
        }
    }

    /**
     * 适合有选择更改的场景，如收藏页
     *
     * @param isDelete
     */
    private void updateCollectData(boolean isDelete) {
        // Passes the whole list to CoinUtils and then reloads collectedESR, so later collect
        // requests use the updated pair string.
        if (isDelete) {
            CoinUtils.deleteCollectPair(mList);
        } else {
            CoinUtils.saveCollectPair(mList);
        }
        collectedESR = CoinUtils.getCollectPair();
    }

    /**
     * 更新收藏数据
     *
     * @param bean
     * @param isDelete
     */
    private void updateCollectData(ExchangeRecommendItemBean bean, boolean isDelete) {
        // Saving shows a success toast, but removing does not. In smart mode collectedESR is not
        // reloaded, so the running recommendation paging keeps the same pair set until the next
        // loadRefresh.
        if (isDelete) {
            CoinUtils.deleteCollectPair(bean);
        } else {
            ToastUtil.shortToast(R.string.add_success);
            CoinUtils.saveCollectPair(bean);
        }
        if (mFragmentType != ExchangeRecommendActivity.TYPE_SMART){
            collectedESR = CoinUtils.getCollectPair();
        }
        OptionalSelectBean selectBean = new OptionalSelectBean();
        selectBean.setDataFlag(true);
        RxBus.getDefault().post(selectBean);

        // OptionalActivityBean(true) is posted only on this fragment instance's first collection
        // change; hasCloseNearActivity then blocks it for the rest of the instance's life.
        if (!hasCloseNearActivity) {
            hasCloseNearActivity = true;
            RxBus.getDefault().post(new OptionalActivityBean(true));
        }
    }

    private boolean hasCloseNearActivity;

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Showing the fragment turns timer refreshes back on, and hiding it turns them off.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        isVisibleToUser = !hidden;
        if (!hidden){
            updateDataFlag = true;
        }else{
            updateDataFlag = false;
        }
    }

    /**
     * A price-type event re-renders adapter and header at once. A TimerBean triggers a full
     * refresh only while updates are allowed, the fragment is visible and mList has rows, since
     * updateList ignores results for an empty list anyway.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof MinePriceShowBean) {
            MinePriceShowBean bean = (MinePriceShowBean) object;
            mPriceType = bean.getType();
            mAdpter.setPriceType(bean.getType());
            mAdpter.notifyDataSetChanged();
            updateHeadPriceType();
        }
        if (object instanceof TimerBean) {
            if (updateDataFlag && isVisibleToUser && hasData()) {
                LogUtils.i("ylg", "ExchangeRecommendFragment update per 5s");
                httpLoadAllUpdate();
            }
        }
    }

    /**
     * In collect mode, editing turns off load-more, pull-to-refresh and timer refreshes (the
     * latter only while visible, so selections are not overwritten), hides extra columns and shows
     * the delete bar. The other modes keep full columns and no edit bar; only their select icon
     * depends on the mode.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (mFragmentType == ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT) {
            if (isVisibleToUser) {
                updateDataFlag = !isEditMode;
            }
            // 切换列表加载模式
            updateListLoadModeSwitch(!isEditMode);

            // 修改列表列数，编辑模式隐藏部分列
            updateListColumn(isEditMode);

            if (mSelectEditLayout != null) {
                mSelectEditLayout.setVisibility(isEditMode?View.VISIBLE:View.GONE);
            }
            // 重置checkbox
            resetCheckBox();
        } else {
            updateListColumn(false);
            if (mSelectEditLayout != null) {
                mSelectEditLayout.setVisibility(View.GONE);
            }
        }

        // 收藏icon显示策略处理
        updateListSelectIcon(isEditMode);
    }

    /**
     * 修改列表每行列数
     *
     * @param isEditMode
     */
    private void updateListColumn(boolean isEditMode) {
        // Scrolls the header back to its start before columns are hidden, so the remaining columns
        // are not left scrolled out of view.
        if (isEditMode && scrollView != null) {
            scrollView.scrollTo(0, 0);
        }

        // Only the column layout is switched here; the adapter is notified later by
        // updateListSelectIcon in setEditMode.
        ExchangeRecommendAdapter adapter = mAdpter;
        if (adapter != null) {
            mAdpter.setEditMode(isEditMode);
        }
        // The percent, last price, base price and base exchange header cells are hidden together
        // in edit mode, matching the columns the adapter drops.
        if (headerView != null) {
            View percentView = headerView.findViewById(R.id.rl_price_percent);
            if (percentView != null) {
                percentView.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            }
            View lastPriceView = headerView.findViewById(R.id.rl_last_price);
            if (lastPriceView != null) {
                lastPriceView.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            }

            View basePriceView = headerView.findViewById(R.id.rl_base_exchange_price);
            if (basePriceView != null) {
                basePriceView.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            }

            View baseHouseView = headerView.findViewById(R.id.rl_base_exchange_house);
            if (baseHouseView != null) {
                baseHouseView.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            }
        }


        if (mHeadArrowRight != null) {
            mHeadArrowRight.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        }

    }

    @BindView(R.id.iv_arrow_right)
    ImageView mHeadArrowRight;

    /**
     * 重置checkbox选择状态
     */
    private void resetCheckBox() {
        // Unchecking a checked box fires its listener and clears every row's selection; an already
        // unchecked box stays as it is.
        if (mSelectAllCheckBox != null) {
            mSelectAllCheckBox.setChecked(false);
        }
    }


    /**
     * 设置智能推荐布局样式信息
     *
     * @param isShow
     */
    private void setSmartRecommendLayoutStatus(boolean isShow) {
        // The bottom bar and top text show only in exchange main mode. The prompt shows smart text
        // plus risk text, risk text alone for collect, or nothing for the other modes.
        if (rlBottom != null) {
            rlBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        if (tvTop != null) {
            tvTop.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (mPromptTv != null) {
            switch (mFragmentType) {
                case ExchangeRecommendActivity.TYPE_SMART:
                    mPromptTv.setText(getString(R.string.smart_recommend_prompt) + "\n" + getString(R.string.smart_recommend_prompt_risk));
                    mPromptTv.setVisibility(View.VISIBLE);
                    break;
                case ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT:
                    mPromptTv.setText(getString(R.string.smart_recommend_prompt_risk));
                    mPromptTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    mPromptTv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void updateListSelectIcon(boolean isEditMode) {
        // Icon types: viewing mode gives 1 for exchange main and 0 otherwise; edit mode gives 2
        // for search and smart and 1 for exchange main and collect. Type 0 makes onListItemClick
        // ignore taps.
        int selectIconType = 0;
        if (!isEditMode) {  // 观察模式
            if (mFragmentType == ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN) {  //平台精选
                selectIconType = 1;
            } else {
                selectIconType = 0;
            }
        } else {  //编辑模式
            if (mFragmentType == ExchangeRecommendActivity.TYPE_SEARCH_RESULT || mFragmentType == ExchangeRecommendActivity.TYPE_SMART) {
                selectIconType = 2;
            } else {
                selectIconType = 1;
            }
        }

        if (mAdpter != null) {
            mAdpter.setSelectIconType(selectIconType);
            mAdpter.notifyDataSetChanged();
        }
    }

    /**
     * 列表加载模式切换
     *
     * @param isEdit
     */
    private void updateListLoadModeSwitch(boolean isEdit) {
        // The listener is cleared and set again around the enable change, so loadMore stays the
        // only load-more callback. Pull-to-refresh is switched on and off together with load-more.
        if (!isEdit) {
            if (mAdpter != null) {
                mAdpter.getLoadMoreModule().setOnLoadMoreListener(null);
                mAdpter.getLoadMoreModule().setEnableLoadMore(false);
                mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    loadMore();
                });
            }
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setEnabled(false);
            }
        } else {
            if (mAdpter != null) {
                mAdpter.getLoadMoreModule().setOnLoadMoreListener(null);
                mAdpter.getLoadMoreModule().setEnableLoadMore(true);
                mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    loadMore();
                });
            }
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setEnabled(true);
            }
        }
    }

    public boolean hasData() {
        return mList != null && mList.size() > 0;
    }

    /**
     * 重置所有收藏的状态
     *
     * @param list
     */
    private void checkCollectPair(List<ExchangeRecommendItemBean> list) {
        // Only search and smart rows take their check mark from the stored collection; the other
        // modes keep the flags they were given.
        if (mFragmentType == ExchangeRecommendActivity.TYPE_SEARCH_RESULT || mFragmentType == ExchangeRecommendActivity.TYPE_SMART) {
            for (ExchangeRecommendItemBean bean : list) {
                bean.setSelect(CoinUtils.containCollectPair(bean));
            }
        }
    }

    /**
     * 执行删除
     */
    private void execDelete() {
        // Builds the list of rows to keep (the unchecked ones); nothing is removed until the user
        // confirms the dialog.
        List<ExchangeRecommendItemBean> result = new ArrayList<>();
        boolean hasSelected = false;  // 是否有选中条目
        for (ExchangeRecommendItemBean bean : mList) {
            if (!bean.isSelect()) {
                result.add(bean);
            } else {
                hasSelected = true;
            }
        }
        if (!hasSelected) {
            ToastUtil.shortToast(R.string.select_pairs_to_delete);
            return;
        }
        showDialog(result);
    }

    private void showDialog(List<ExchangeRecommendItemBean> result) {
        // The dialog is created once and reused, but each call sets a new callback bound to the
        // current keep list.
        if (mOptionalDelDialog == null) {
            mOptionalDelDialog = OptionalDelDialog.createDialog(getContext());
        }
        mOptionalDelDialog.setmOptionalDelFace(new OptionalDelFace() {
            @Override
            public void ok() {
                // The collection is updated first, while mList still holds the checked rows,
                // because CoinUtils receives the whole list; the rows are dropped from mList only
                // after that.
                updateCollectData(true);

                if (result.size() > 0) {
                    mList.clear();
                    mList.addAll(result);
                    mAdpter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    mAdpter.notifyDataSetChanged();
                    // When every row was deleted, an OptionalSelectBean with the no-data flag is
                    // posted; the change button call acts only in exchange main mode.
                    setChangeAnotherBtnStatus(false);
                    OptionalSelectBean bean = new OptionalSelectBean();
                    bean.setNoDataFlag(true);
                    RxBus.getDefault().post(bean);
                }
            }
        });
        mOptionalDelDialog.setContent(getString(R.string.delete_tips));
        mOptionalDelDialog.show();
    }

    @Override
    public void onGetExchangeRecommendResult(com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean data, String msg, boolean isUpdate) {
        // Timer results only swap rows through updateList and leave the spinner, paging and
        // load-more state as they are; a null update is ignored.
        if (isUpdate) {
            if (data != null) {
                updateList(data.getList());
            }
            return;
        }
        // 隐藏加载图
        setLoadingView(false);
        // 下拉刷新动画复原
        mSwipeRefreshLayout.setRefreshing(false);
        // A paged result, even a failed one, ends the blocking of timer refreshes.
        isStopUpdateList = false;
        setChangeAnotherBtnStatus(true);

        // 数据异常处理。
        if (data == null) {
            // On failure the server message, if any, is shown as a toast; the retry state with its
            // back icon hidden appears only when no rows are loaded.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.shortToast(msg);
            }

            if (mList == null || mList.size() <= 0) {
                if (mStateView != null) {
                    View view = mStateView.showRetry();
                    if (view != null) {
                        view = view.findViewById(R.id.no_network_back_iv);
                    }
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
            mAdpter.getLoadMoreModule().loadMoreFail();
            // Step back to the page before the failed request, so a retry asks for it again.
            if (page > 0) {
                page--;
            }
            return;
        }
        // Saved before loadExchangeMain can set page to 0, so the empty check below still sees the
        // requested page.
        int tempPage = page;
        List<ExchangeRecommendItemBean> list = data.getList();
        if (list != null && list.size() > 0) {
            // 根据不同的界面加载状态，加载对应模式的列表： 自定义收藏，平台精选，默认
            if (mFragmentType != ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN) {
                // Check marks are synced with the stored collection before the rows are shown.
                checkCollectPair(list);
                loadExchangeDefault(list, data.getTotalSize());
            } else {
                loadExchangeMain(list, data.getTotalSize());
            }
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            // More pages remain while page < ceil(total / size). Search with 23 rows and size 10
            // gives 3 pages, so page 2 completes normally and page 3 ends. Collect mode also ends
            // once page reaches ceil(collected count / size). Exchange main uses a total of 5 and
            // can have page 0 after a wrap, so it always ends with loadMoreEnd(true).
            if (page < (getTotalSizeForLoadMore(data.getTotalSize()) + size - 1) / size && page != 0) {
                if (mFragmentType == ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT) {
                    if (page >= (CoinUtils.getCollectPairSize() + size - 1) / size) {
                        mAdpter.getLoadMoreModule().loadMoreEnd(false);
                    }else {
                        mAdpter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    mAdpter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                if (mFragmentType == ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN) {
                    mAdpter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    mAdpter.getLoadMoreModule().loadMoreEnd(false);
                }
            }
        } else {
            // An empty first page shows the empty placeholder in place of the list; an empty later
            // page just ends loading.
            if (tempPage == 1) {
                //数据为空
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }

    }

    /**
     * 获取判断是否还能加载更多时使用的总条数
     *
     * @param totalSize
     * @return
     */
    private int getTotalSizeForLoadMore(int totalSize) {
        // Exchange main counts one fixed batch of SIZE_EXCHANGE_MAIN and collect counts the
        // locally stored pairs; other modes use the server total.
        int loadMoreSize = totalSize;
        switch (mFragmentType) {
            case ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN:
                loadMoreSize = SIZE_EXCHANGE_MAIN;
                break;
            case ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT:
                loadMoreSize = CoinUtils.getCollectPairSize();
                break;
        }
        return loadMoreSize;
    }

    /**
     * @param list
     */
    private void updateList(List<ExchangeRecommendItemBean> list) {
        // Skips while a paged load is pending or while mList is empty (for example just after
        // clearListData), so a late timer result cannot refill a list being reloaded.
        if (isStopUpdateList) {
            return;
        }
        if (list != null && list.size() > 0) {
            // 列表为空则直接返回
            if (mList == null || mList.size() <= 0) {
                return;
            }

            // 重置勾选项, 根据不同状态加载数据选中状态
            if (mFragmentType == ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN) {  // 平台精选界面
                for (ExchangeRecommendItemBean bean : list) {
                    // New row objects lose their flags, so the selection is rebuilt from the key
                    // set, which survives refreshes.
                    if (mExchangeMainSelect.contains(bean.getExchange() + bean.getSymbol() + bean.getReference())) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }
            } else {
                checkCollectPair(list);
            }
            mList.clear();
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
        }
    }

    /**
     * 加载改变平台精选界面内容
     *
     * @param list
     * @param totalSize
     */
    private void loadExchangeMain(List<ExchangeRecommendItemBean> list, int totalSize) {
        // Each new batch starts fully selected and the key set is rebuilt from it.
        mExchangeMainSelect.clear();
        for (ExchangeRecommendItemBean bean : list) {
            bean.setSelect(true);
            mExchangeMainSelect.add(bean.getExchange() + bean.getSymbol() + bean.getReference());
        }
        // For example, with totalSize 12 and size 5, page 3 reaches ceil(12/5) = 3 and page
        // becomes 0, so the next loadMore asks for page 1.
        if (page >= (totalSize + size - 1) / size) {
            page = 0;
        }
        mList.clear();
        mList.addAll(list);
        mAdpter.notifyDataSetChanged();

        // Load-more scrolling is switched off in this mode; batches change only through the change
        // button.
        updateListLoadModeSwitch(false);
    }

    /**
     * 更新主力交易所字符串集合
     *
     * @param bean
     * @param isRemove true，移除。false,添加
     */
    private void updateExchangeMainSelect(ExchangeRecommendItemBean bean, boolean isRemove) {
        // Adding checks first, so a key is never stored twice; removing a missing key changes
        // nothing.
        if (bean == null) {
            return;
        }
        String key = bean.getExchange() + bean.getSymbol() + bean.getReference();
        if (isRemove) {
            mExchangeMainSelect.remove(key);
        } else {
            if (!mExchangeMainSelect.contains(key)) {
                mExchangeMainSelect.add(key);
            }
        }
    }

    /**
     * 加载改变自定义收藏画面及搜索交易所画面状态（本质列表外观无区别）
     *
     * @param list
     * @param totalSize
     */
    private void loadExchangeDefault(List<ExchangeRecommendItemBean> list, int totalSize) {
        // Page 1 replaces the rows and later pages append; load-more is switched on again because
        // collect edit mode may have turned it off.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(list);
        mAdpter.notifyDataSetChanged();
        updateListLoadModeSwitch(true);
    }


    /**
     * 设置更换一批按钮
     *
     * @param enabled
     */
    private void setChangeAnotherBtnStatus(boolean enabled) {
        // Only exchange main mode has this button; in other modes the call changes nothing.
        if (mFragmentType == ExchangeRecommendActivity.TYPE_EXCHANGE_MAIN) {
            if (mChangeAnotherBtn != null) {
                mChangeAnotherBtn.setEnabled(enabled);
            }
        }
    }


    /**
     * Decides which list touches stay with the list. A tap becomes a click on the row under the
     * finger, and mostly vertical moves are consumed so they are not forwarded to the header
     * scroll view.
     */
    private GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
        //判定是否为触摸滑动的参数值。当滑动距离大于该值时，才判定为滑动
        final float FLIP_DISTANCE = 60;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 点击事件处理
            if (xrView != null){
                View view = xrView.findChildViewUnder(e.getX(), e.getY());
                if (view != null){
                    view.callOnClick();
                }
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 滑动事件处理
            if (Math.abs(distanceX) < FLIP_DISTANCE && Math.abs(distanceY) > FLIP_DISTANCE) {
                // 判定为垂直方向滑动
                return true;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // 快速滑动处理
            if (Math.abs(e1.getX() - e2.getX()) < FLIP_DISTANCE && Math.abs(e1.getY() - e2.getY()) > FLIP_DISTANCE) {
                return true;
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    });

    /**
     * 控制加载动画，首次调用时跳过
     *
     * @param isShow
     */
    private void setLoadingView(boolean isShow) {
        // The first call is dropped whether it asks to show or to hide. Later calls reach the
        // loading view only when the host is a BaseActivity.
        if (isLoadFirst) {
            isLoadFirst = false;
            return;
        }
        if (getActivity() == null || !(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (isShow) {
            baseActivity.showLoadingView();
        } else {
            baseActivity.hintLoadingView();
        }
    }

    /**
     * Empties the rows and notifies the adapter, so the screen does not keep showing rows that are
     * no longer in the list.
     */
    private void clearListData() {
        if (mList != null) {
            mList.clear();
        }
        if (mAdpter != null) {
            mAdpter.notifyDataSetChanged();
        }
    }

    /**
     * The shadow fades in over 200 ms if it is hidden. Each scroll event pushes the hide 300 ms
     * further away, so the shadow stays while scrolling continues and fades out over 1000 ms once
     * scrolling stops. Collect edit mode shows no shadow.
     */
    private void showScrollViewShadow() {
        if (mFragmentType == ExchangeRecommendActivity.TYPE_EXCHANGE_COLLECT && isEditMode) {
            return;
        }
        if (mScrollViewShadow == null) {
            return;
        } else {
            if (mScrollViewShadow.getVisibility() != View.VISIBLE) {
                if (animatorShadow != null && animatorShadow.isRunning()) {
                    animatorShadow.cancel();
                }
                animatorShadow = ObjectAnimator.ofFloat(mScrollViewShadow, "alpha", 0f, 1.0f).setDuration(200);
                animatorShadow.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mScrollViewShadow.setVisibility(View.VISIBLE);
                    }
                });
                animatorShadow.start();
            }

            mScrollViewShadow.removeCallbacks(mRunnableHideScrollViewShadow);
            mScrollViewShadow.postDelayed(mRunnableHideScrollViewShadow, 300);
        }
    }

    /**
     * Cancels a fade-in still running before fading out, and sets the shadow to GONE only when the
     * fade-out ends.
     */
    private Runnable mRunnableHideScrollViewShadow = new Runnable() {
        @Override
        public void run() {
            if (mScrollViewShadow != null) {
                if (animatorShadow != null && animatorShadow.isRunning()) {
                    animatorShadow.cancel();
                }
                animatorShadow = ObjectAnimator.ofFloat(mScrollViewShadow, "alpha", 1f, 0f).setDuration(1000);
                animatorShadow.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mScrollViewShadow.setVisibility(View.GONE);
                    }
                });
                animatorShadow.start();
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_recommend;
    }
}
