/*
 * Runs a screen for setting up grid trading orders. The user picks an exchange, then a market,
 * then a symbol/reference pair, fills in price bounds, stop loss, grid count, per-grid amount and
 * capital, and submits the order through the presenter. Presenter callbacks return the symbol
 * tree, the available balance and price precision, order results and the paged list of current
 * grid orders. The selection fields exchangeStr, symbol and reference are shared by the balance
 * request, the embedded chart child fragment and order creation, so a completed symbol selection
 * refreshes unit labels, balance and chart together. RxBus events for login, timer ticks and
 * refresh requests drive reloading or polling of the order list, and a share poster is captured
 * from a view and shared once storage permission is granted.
 */
package com.dalmelor.exchanges.ui.deal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.GridEntrustBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.ShareProfitBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.bean.TradeListBean;
import com.dalmelor.exchanges.bean.UserExchangeAssetBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ScreenshotUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.QuantizedTransactionPresenter;
import com.dalmelor.exchanges.ui.adpter.CurrentEntrustAdapter;
import com.dalmelor.exchanges.ui.adpter.DealExchangeNameAdpter;
import com.dalmelor.exchanges.ui.adpter.DealSymbolExchangeNameAdpter;
import com.dalmelor.exchanges.ui.adpter.DealSymbolNameAdpter;
import com.dalmelor.exchanges.ui.entrust.MyEntrustActivity;
import com.dalmelor.exchanges.ui.entrust.WaterRecordActivity;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.KycModeActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.ui.view.DialogCancel;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.utils.ShareUtils;
import com.dalmelor.exchanges.view.QuantizedTransactionView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, receiving each network result through the overridden callbacks
 * below, and as the listener for the more-menu popup opened from the three-dot icon.
 */
public class QuantizedTransactionFragment extends BaseFragment<QuantizedTransactionPresenter> implements QuantizedTransactionView, TransactionMorePopWindow.OnTransactionMoreListener{
    @BindView(R.id.xr_delegation)
    RecyclerView rvDelegation;
    // 最高价格
    @BindView(R.id.et_price_highest)
    EditText etPriceHighest;
    // 最低价格
    @BindView(R.id.et_price_lowest)
    EditText etPriceLowest;
    // 止损价格
    @BindView(R.id.et_price_stop_loss)
    EditText etPriceStopLoss;
    // 网格数量
    @BindView(R.id.et_grid_count)
    EditText etGridCount;
    // 每格买入
    @BindView(R.id.et_grid_buy_count)
    EditText etGridBuyCount;
    // 投入本金
    @BindView(R.id.et_input_cost)
    EditText etInputCost;
    // 可用
    @BindView(R.id.tv_most_can_use)
    TextView tvMostCanUse;
    // 创建
    @BindView(R.id.btn_create_order)
    Button btnCreateOrder;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.sv_layout)
    ScrollView svLayout;
    // 最高买价单位
    @BindView(R.id.tv_price_highest_unit)
    TextView tvPriceHighestUNit;
    // 最低买价单位
    @BindView(R.id.tv_price_lowest_unit)
    TextView tvPriceLowestUNit;
    // 止损买价单位
    @BindView(R.id.tv_price_stop_loss_unit)
    TextView tvPriceStopLossUNit;
    // 每格买入单位
    @BindView(R.id.tv_grid_buy_count_unit)
    TextView tvGridBuyCountUNit;
    // 投入本金单位
    @BindView(R.id.tv_input_cost_unit)
    TextView tvInputCostUNit;
    // 全部
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_exchange_name_layout)
    LinearLayout llExchangeNameLayout;
    @BindView(R.id.rv_exchange_name)
    RecyclerView rvExchangeName;
    @BindView(R.id.ll_deal_exchange_layout)
    LinearLayout llDealExchangeLayout;
    @BindView(R.id.ll_symbol_name_layout)
    LinearLayout llSymbolNameLayout;
    @BindView(R.id.rv_symbol_exchange)
    RecyclerView rvSymbolExchange;
    @BindView(R.id.rv_symbol)
    RecyclerView rvSymbol;
    @BindView(R.id.ll_deal_symbol_layout)
    LinearLayout llDealSymbolLayout;
    @BindView(R.id.img_exchange_name)
    ImageView imgExchangeName;
    @BindView(R.id.img_symbol_name)
    ImageView imgSymbolName;
    @BindView(R.id.img_increase_up)
    ImageView imgIncreaseUp;
    @BindView(R.id.img_increase_down)
    ImageView imgIncreaseDown;
    @BindView(R.id.ll_percent_layout)
    LinearLayout llPercentLayout;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.txv_exchange_name)
    TextView txvExchangeName;
    @BindView(R.id.txv_symbol_name)
    TextView txvSymbolName;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_pairs)
    TextView tvPairs;
    @BindView(R.id.tv_automated_transaction)
    TextView tvAutomatedTransaction;
    @BindView(R.id.tv_auto_exchange_times)
    TextView tvAutoExchangeTimes;

    /**
     * Currently selected exchange; together with symbol and reference it must be non-empty before
     * getUserExchangeAsset sends a balance request.
     */
    private String exchangeStr;
    private String symbolStr;
    /**
     * Market name of the selected pair, used here only to mark the highlighted row in the middle
     * dropdown list.
     */
    private String pairsStr;
    private String symbol;
    /**
     * Quote side of the selected pair; it labels the price and capital inputs and is appended to
     * the amount shown in the create-confirmation dialog.
     */
    private String reference;

    /**
     * The three selection lists form a cascade (exchange, then its pairs, then each pair's
     * symbols) and are refilled in place with clear and addAll, so the adapters built in
     * initRecycler keep pointing at the same list objects.
     */
    private List<TradeListBean> mList = new ArrayList<>();
    private List<TradeListBean.PairsBean> mListPairs = new ArrayList<>();
    private List<TradeListBean.PairsBean.SrBean> mListSymbol = new ArrayList<>();
    /**
     * Backing list for the current-orders adapter; it is replaced by full refreshes and polls and
     * appended to by load-more pages.
     */
    private List<GridEntrustBean> mEntrustList = new ArrayList<>();
    private DealExchangeNameAdpter mExchangeNameAdapter;
    private DealSymbolExchangeNameAdpter mSymbolExchangeNameAdapter;
    private DealSymbolNameAdpter mSymbolNameAdapter;
    private CurrentEntrustAdapter mEntrustAdapter;

    private QuantizedKLineFragment mQuantizedKLineFragment;

    private ApplyBussinessDialog mToAuthDialog;
    private TransactionMorePopWindow mTransactionMorePopWindow;

    /**
     * One-based page of the order list; full refreshes reset it to 1, loadMore increments it, and
     * getPolicyListFail steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Page size for the order list; a page shorter than this ends paging, and timer polls request
     * page * size rows in one call.
     */
    private int size = 50;
    /**
     * Raw available balance as a string, "0.0" until the first balance response; the "all" button
     * copies it and checkParams caps the capital with it.
     */
    private String mAsset = "0.0";
    /**
     * Grid count bounds are held as strings because checkParams compares them with Tools.subStr
     * alongside the user's text.
     */
    private String mMinGridCount = "4";
    private String mMaxGridCount = "100";

    /**
     * Maximum decimal places allowed in the price and amount inputs; 2 until a balance response
     * supplies the pair's precision, and the text watchers read this field on every edit.
     */
    private int mPrecision = 2;

    /**
     * Screenshot of the share poster, written by the handler immediately before initSavePermission
     * reads it.
     */
    private Bitmap bitmap;
    /**
     * Confirmation dialog shared by order cancel and order create; each path overwrites its
     * callback, title and content before showing it, so the last setup wins.
     */
    private DialogCancel mCreateTipsDlg = null;
    /**
     * Uuid of the most recently confirmed cancel; cancelGridOrderSuccess uses it to find which
     * rows to mark.
     */
    private String mCancelUuid;
    /**
     * True from loadMore until the next non-poll order-list result, so the failure handler rolls
     * back page only for load-more requests.
     */
    private boolean mLoadingMore;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; it is
     * used only to defer the poster capture to a later pass of that loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // showShare sends what == 1 after filling the poster texts; the capture runs here,
            // outside that call, then sharing starts.
            if (msg.what == 1) {
                bitmap= ScreenshotUtil.getBitmapByView(svLayout);
                initSavePermission();
            }

        }
    };

    /**
     * Shares the captured bitmap as a file, asking for storage read/write permission first where
     * runtime permissions exist.
     */
    private void initSavePermission() {
        // From API 23 (M) these permissions must be granted at run time; below it they are granted
        // at install, so sharing proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            ShareUtils.shareImg(getActivity(), ScreenshotUtil.shareFile(bitmap, getActivity()));
                        } else {
                            // A denial only shows a toast; the bitmap stays in the field and is
                            // replaced on the next share.
                            ToastUtil.shortToast(R.string.error_get_file_permission);
                        }
                    });
        } else {
            ShareUtils.shareImg(getActivity(), ScreenshotUtil.shareFile(bitmap, getActivity()));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_quantized_transaction;
    }

    @Override
    public void initView(View view) {
        // Registration lets onRxBusMainEventThread receive login, timer and refresh events;
        // onDestroy unregisters so a destroyed fragment gets none.
        RxBus.getDefault().register(this);
        // A single filter array instance is given to all six inputs, so every field has the same
        // input filtering.
        InputFilter[] emojiFilters = new InputFilter[1];
        emojiFilters[0] = new EditInputFilter();
        // 设置输入框过滤器
        etPriceHighest.setFilters(emojiFilters);
        etPriceLowest.setFilters(emojiFilters);
        etPriceStopLoss.setFilters(emojiFilters);
        etGridCount.setFilters(emojiFilters);
        etGridBuyCount.setFilters(emojiFilters);
        etInputCost.setFilters(emojiFilters);
        // Installs one decimal-limit watcher per numeric field; it runs once here, and later
        // precision changes take effect because the watchers read mPrecision when text changes.
        setPrecisions();
        initRecycler();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Pull-to-refresh is enabled only while the scroll view sits at its top (scrollY 0), so
        // dragging down inside scrolled content scrolls instead of refreshing.
        if (svLayout != null)
            svLayout.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (null != mSwipeRefreshLayout)
                    mSwipeRefreshLayout.setEnabled(svLayout.getScrollY() == 0);
            });
        // The button looks disabled while the IP limit flag is set; the click handler checks the
        // same flag, and REFRESH_IP_LIMIT_STATUS events repaint this background.
        btnCreateOrder.setBackgroundResource(HttpAddress.isIpLimited ? R.mipmap.ic_button_bg_unclick : R.mipmap.ic_button_bg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Builds a vertical layout manager per list (a manager cannot be shared between RecyclerViews)
     * and binds each adapter to its backing list once.
     */
    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置线性布局
        manager.setOrientation(LinearLayout.VERTICAL);
        // This divider instance is added to both the exchange list and the symbol list; the middle
        // pairs list gets none.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // 设置分割线资源文件
        divider.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        rvExchangeName.setLayoutManager(manager);
        rvExchangeName.addItemDecoration(divider);
        mExchangeNameAdapter = new DealExchangeNameAdpter(mList);
        rvExchangeName.setAdapter(mExchangeNameAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        //设置线性布局
        manager2.setOrientation(LinearLayout.VERTICAL);
        rvSymbolExchange.setLayoutManager(manager2);
        mSymbolExchangeNameAdapter = new DealSymbolExchangeNameAdpter(mListPairs);
        rvSymbolExchange.setAdapter(mSymbolExchangeNameAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        //设置线性布局
        manager3.setOrientation(LinearLayout.VERTICAL);
        rvSymbol.setLayoutManager(manager3);
        rvSymbol.addItemDecoration(divider);
        mSymbolNameAdapter = new DealSymbolNameAdpter(mListSymbol);
        rvSymbol.setAdapter(mSymbolNameAdapter);

        LinearLayoutManager manager4 = new LinearLayoutManager(getActivity());
        //设置线性布局
        manager4.setOrientation(LinearLayout.VERTICAL);
        rvDelegation.setLayoutManager(manager4);
        mEntrustAdapter = new CurrentEntrustAdapter(mEntrustList);
        // Inflated with a null parent because the adapter attaches it itself; it shows whenever
        // the current-orders list is empty.
        @SuppressLint("InflateParams") View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_entrust_empty_view, null);
        mEntrustAdapter.setEmptyView(emptyView);
        rvDelegation.setAdapter(mEntrustAdapter);
    }

    @Override
    public void initData() {
        // The spinner started here is stopped by the order-list success, failure or error
        // callbacks, or right away by getPolicyList when not logged in.
        mSwipeRefreshLayout.setRefreshing(true);
        page = 1;
        // Requests the exchange/pair/symbol tree; getTradeListSuccess then selects the first entry
        // of each level and loads the balance and chart.
        mPresenter.tradeGridSymbolList();
        getPolicyList();
    }

    @Override
    public void initListener() {
        // A pull refresh restarts the order list from page 1 and reloads the chart and balance for
        // the current selection.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getPolicyList();
            refreshKLine();
            getUserExchangeAsset();
            // The symbol tree is fetched again only when it is still empty, so a refresh keeps the
            // user's current selection.
            if (null == mList || mList.size() == 0) {
                mPresenter.tradeGridSymbolList();
            }
        });
        // 交易所名称
        mExchangeNameAdapter.setOnItemClickListener((base, holder, position) -> {
            // The click is ignored unless the chosen exchange has at least one pair with at least
            // one symbol, since the first pair and its first symbol become the new default
            // selection.
            if (mList != null && mList.size() > position
                    && mList.get(position).getPairs() != null && mList.get(position).getPairs().size() > 0
                    && mList.get(position).getPairs().get(0).getSr() != null && mList.get(position).getPairs().get(0).getSr().size() > 0) {
                exchangeStr = mList.get(position).getExchange();
                pairsStr = mList.get(position).getPairs().get(0).getMarket();
                symbol = mList.get(position).getPairs().get(0).getSr().get(0).getSymbol();
                reference = mList.get(position).getPairs().get(0).getSr().get(0).getReference();
                // Example: symbol "BTC" and reference "USDT" give "BTC/USDT", the string the
                // symbol adapter compares to highlight its row.
                symbolStr = symbol + "/" + reference;
                txvExchangeName.setText(exchangeStr);
                txvSymbolName.setText(symbolStr);
                mExchangeNameAdapter.setCurrentStr(exchangeStr);
                mExchangeNameAdapter.notifyDataSetChanged();

                // Repopulates the lower two levels from the chosen exchange, so the pair and
                // symbol dropdowns only list what that exchange offers.
                mListPairs.clear();
                mListPairs.addAll(mList.get(position).getPairs());
                mSymbolExchangeNameAdapter.setCurrentStr(pairsStr);
                mSymbolExchangeNameAdapter.notifyDataSetChanged();

                mListSymbol.clear();
                mListSymbol.addAll(mList.get(position).getPairs().get(0).getSr());
                mSymbolNameAdapter.setCurrentStr(symbolStr);
                mSymbolNameAdapter.notifyDataSetChanged();
                // The dropdown closes after the pick, then unit labels, balance and chart are
                // reloaded for the new selection.
                llDealExchangeLayout.setVisibility(View.GONE);
                imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                setGridTransactionUnit(symbol, reference);
                getUserExchangeAsset();
                refreshKLine();
            }
        });
        // 交易对
        mSymbolExchangeNameAdapter.setOnItemClickListener((base, holder, position) -> {
            // Picking a market needs at least one symbol in it; the symbol fields move to its
            // first entry and the symbol list is refilled, while title, units, balance and chart
            // update when a symbol itself is picked.
            if (mListPairs != null && mListPairs.size() > position
                    && mListPairs.get(position).getSr() != null && mListPairs.get(position).getSr().size() > 0) {
                pairsStr = mListPairs.get(position).getMarket();
                symbol = mListPairs.get(position).getSr().get(0).getSymbol();
                reference = mListPairs.get(position).getSr().get(0).getReference();
                symbolStr = symbol + "/" + reference;
                mSymbolExchangeNameAdapter.setCurrentStr(pairsStr);
                mSymbolExchangeNameAdapter.notifyDataSetChanged();

                mListSymbol.clear();
                mListSymbol.addAll(mListPairs.get(position).getSr());
                mSymbolNameAdapter.setCurrentStr(symbolStr);
                mSymbolNameAdapter.notifyDataSetChanged();
            }
        });
        // 交易对
        mSymbolNameAdapter.setOnItemClickListener((base, holder, position) -> {
            // A symbol click commits the selection: title, unit labels, balance and chart follow
            // the clicked symbol and reference.
            if (mListSymbol != null && mListSymbol.size() > position) {
                symbol = mListSymbol.get(position).getSymbol();
                reference = mListSymbol.get(position).getReference();
                symbolStr = symbol + "/" + reference;
                txvSymbolName.setText(symbolStr);
                imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                setGridTransactionUnit(symbol, reference);
                getUserExchangeAsset();
                llDealSymbolLayout.setVisibility(View.GONE);
                imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                mSymbolNameAdapter.setCurrentStr(symbolStr);
                mSymbolNameAdapter.notifyDataSetChanged();
                refreshKLine();
            }
        });
        // 当前委托点击事件
        mEntrustAdapter.addChildClickViewIds(R.id.tv_operate, R.id.tv_share_profit, R.id.tv_trade_detail);
        mEntrustAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_operate:
                    if (mCreateTipsDlg == null) {
                        mCreateTipsDlg = DialogCancel.createDialog(getContext());
                    }
                    // The uuid is read at click time and captured by the callback, so the
                    // confirmed cancel targets the clicked order even if a poll replaces the list
                    // while the dialog is open.
                    String cancelUuid = mEntrustList.get(position).getUuid();
                    mCreateTipsDlg.setmOptionalDelFace(() -> {
                        showLoadingView();
                        // Stored before the request so cancelGridOrderSuccess can mark every row
                        // with this uuid as cancelling.
                        mCancelUuid = cancelUuid;
                        mPresenter.cancelGridOrder(position, cancelUuid);

                    });
                    mCreateTipsDlg.setTitle(getContext().getResources().getString(R.string.tips));
                    mCreateTipsDlg.setContent(getContext().getResources().getString(R.string.cancel_entrust_tips));
                    mCreateTipsDlg.show();
                    break;
                case R.id.tv_share_profit:
                    // The result arrives in getShareProfitSuccess, which fills the poster views
                    // and triggers the capture and share.
                    mPresenter.getShareProfit(mEntrustList.get(position).getUuid());
                    break;
                case R.id.tv_trade_detail:
                    String exchange = mEntrustList.get(position).getExchange();
                    // The pair string is split at its first slash: "BTC/USDT" gives symbol "BTC"
                    // and reference "USDT" for the detail screen.
                    String symbol = mEntrustList.get(position).getPair().substring(0, mEntrustList.get(position).getPair().indexOf("/"));
                    String reference = mEntrustList.get(position).getPair().substring(mEntrustList.get(position).getPair().indexOf("/") + 1);
                    QuantizedTransactionDetailActivity.startActivity(getActivity(), exchange, symbol, reference, mEntrustList.get(position).getUuid());
                    break;
                default:

                    break;
            }
        });
        // 当前委托加载更多
        mEntrustAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected QuantizedTransactionPresenter createPresenter() {
        return new QuantizedTransactionPresenter(this);
    }

    @OnClick({R.id.iv_question, R.id.ll_deal_exchange_layout, R.id.ll_deal_symbol_layout, R.id.ll_exchange_name_layout, R.id.ll_symbol_name_layout, R.id.btn_create_order, R.id.img_deal_menu, R.id.tv_all})
    public void onclick(View view) {
        switch (view.getId()) {
            // 问号按钮
            case R.id.iv_question:
                Bundle bundle = new Bundle();
                // The help page address is the app base address followed by the "/zh/" path.
                bundle.putString("url", HttpAddress.APP_ADDRESS + "/zh/");
                openActivity(FlightWebAcitvity.class, bundle);
                break;
            case R.id.tv_all:
                // Copies the raw balance, not the display string, so the capital check in
                // checkParams compares like with like.
                if (!TextUtils.isEmpty(mAsset)) {
                    etInputCost.setText(mAsset);
                }
                break;
            // 创建订单
            case R.id.btn_create_order:
                    // Checks run in order: IP limit, then login, then identity verification; only
                    // a user passing all three reaches parameter validation.
                    if (HttpAddress.isIpLimited) {
                        ToastUtil.shortToast(R.string.limited_tip);
                        return;
                    }
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                        return;
                    }
                    if (!IdAuthUtils.isIdAuth()) {
                        showToAuthDialog();
                        return;
                    }
                    checkParams();
                break;
            // 交易所名称
            case R.id.ll_exchange_name_layout:
                setExchangeVisibility();
                break;
            // 交易对
            case R.id.ll_symbol_name_layout:
                setSymbolVisibility();
                break;
            // 交易所名称按钮
            case R.id.ll_deal_exchange_layout:
                // The opened dropdown overlay is itself clickable, so a tap on it closes the
                // dropdown and restores the arrow and text color.
                llDealExchangeLayout.setVisibility(View.GONE);
                imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                txvExchangeName.setTextColor(getResources().getColor(R.color.theme_text_color));
                break;
            // 交易对按钮
            case R.id.ll_deal_symbol_layout:
                llDealSymbolLayout.setVisibility(View.GONE);
                imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                txvSymbolName.setTextColor(getResources().getColor(R.color.theme_text_color));
                break;
            // 三个小点
            case R.id.img_deal_menu:
                // The popup is built once and reused; it is only shown when not already visible,
                // anchored under the exchange name.
                if (mTransactionMorePopWindow == null) {
                    mTransactionMorePopWindow = new TransactionMorePopWindow(getContext());
                    mTransactionMorePopWindow.setOnTransactionMoreListener(this);
                }
                if (!mTransactionMorePopWindow.isShowing()) {
                    mTransactionMorePopWindow.showAsDropDown(txvExchangeName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 交易所名称
     */
    private void setExchangeVisibility(){
        // Closes the symbol dropdown first so at most one dropdown is open, then toggles the
        // exchange dropdown, switching arrow icon and title color with it.
        llDealSymbolLayout.setVisibility(View.GONE);
        imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
        txvSymbolName.setTextColor(getResources().getColor(R.color.theme_text_color));
        if (llDealExchangeLayout.getVisibility() == View.VISIBLE) {
            llDealExchangeLayout.setVisibility(View.GONE);
            imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
            txvExchangeName.setTextColor(getResources().getColor(R.color.theme_text_color));
        } else {
            llDealExchangeLayout.setVisibility(View.VISIBLE);
            imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_up));
            txvExchangeName.setTextColor(getResources().getColor(R.color.theme_title));
        }
    }

    /**
     * 交易对布局
     */
    private void setSymbolVisibility(){
        // Mirror of setExchangeVisibility: closes the exchange dropdown, then toggles the symbol
        // dropdown with its arrow and title color.
        llDealExchangeLayout.setVisibility(View.GONE);
        imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
        txvExchangeName.setTextColor(getResources().getColor(R.color.theme_text_color));
        if (llDealSymbolLayout.getVisibility() == View.VISIBLE) {
            llDealSymbolLayout.setVisibility(View.GONE);
            txvSymbolName.setTextColor(getResources().getColor(R.color.theme_text_color));
            imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
        } else {
            llDealSymbolLayout.setVisibility(View.VISIBLE);
            txvSymbolName.setTextColor(getResources().getColor(R.color.theme_title));
            imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_up));
        }
    }

    /**
     * 设置交易单位
     *
     * @param symbol   币种
     * @param unit     单位
     */
    private void setGridTransactionUnit(String symbol, String unit) {
        // 最高买价单位
        tvPriceHighestUNit.setText("(" + unit + ")");
        // 最低买价单位
        tvPriceLowestUNit.setText("(" + unit + ")");
        // 止损买价单位
        tvPriceStopLossUNit.setText("(" + unit + ")");
        // 单格买份额
        tvGridBuyCountUNit.setText("(" + symbol + ")");
        // 投入本金单位
        tvInputCostUNit.setText("(" + unit + ")");
    }

    /**
     * 校验参数
     */
    private void checkParams() {
        // All six values are trimmed strings; they are passed to the presenter as text, not parsed
        // numbers.
        String priceHighest = etPriceHighest.getText().toString().trim();
        String priceLowest = etPriceLowest.getText().toString().trim();
        String priceStopLoss = etPriceStopLoss.getText().toString().trim();
        String gridCount = etGridCount.getText().toString().trim();
        String gridBuyCount = etGridBuyCount.getText().toString().trim();
        String inputCost = etInputCost.getText().toString().trim();
        // Each field must be non-empty and not the literal string "0"; the first failing field
        // shows its own hint and stops validation.
        if (TextUtils.isEmpty(priceHighest) || "0".equals(priceHighest)) {
            ToastUtil.shortToast(R.string.price_highest_hint);
            return;
        }
        if (TextUtils.isEmpty(priceLowest) || "0".equals(priceLowest)) {
            ToastUtil.shortToast(R.string.price_lowest_hint);
            return;
        }
        if (TextUtils.isEmpty(priceStopLoss) || "0".equals(priceStopLoss)) {
            ToastUtil.shortToast(R.string.price_stop_loss_hint);
            return;
        }
        if (TextUtils.isEmpty(gridCount) || "0".equals(gridCount)) {
            ToastUtil.shortToast(R.string.grid_count_hint);
            return;
        }
        if (TextUtils.isEmpty(gridBuyCount) || "0".equals(gridBuyCount)) {
            ToastUtil.shortToast(R.string.input_grid_buy_count);
            return;
        }
        if (TextUtils.isEmpty(inputCost) || "0".equals(inputCost)) {
            ToastUtil.shortToast(R.string.input_cost_hint);
            return;
        }

        // Ordering rules follow: highest price not below lowest, lowest not below stop loss, grid
        // count within mMinGridCount to mMaxGridCount, and capital not above mAsset; each rejects
        // only when the Tools.subStr result parses to a negative value.
        if ( Double.valueOf(Tools.subStr(priceHighest, priceLowest)) < 0 ) {
            ToastUtil.shortToast(R.string.error_price_highest_below_lowest);
            return;
        }
        if ( Double.valueOf(Tools.subStr(priceLowest, priceStopLoss)) < 0 ) {
            ToastUtil.shortToast(R.string.error_price_lowest_below_stop_loss);
            return;
        }
        if ( Double.valueOf(Tools.subStr(gridCount, mMinGridCount)) < 0 ) {
            ToastUtil.shortToast(getString(R.string.grid_amount_min, mMinGridCount));
            return;
        }
        if ( Double.valueOf(Tools.subStr(mMaxGridCount, gridCount)) < 0 ) {
            ToastUtil.shortToast(getString(R.string.grid_amount_max, mMaxGridCount));
            return;
        }
        if ( Double.valueOf(Tools.subStr(mAsset, inputCost)) < 0 ) {
            ToastUtil.shortToast(R.string.error_input_cost_over_useful);
            return;
        }

        // The dialog is created lazily and shared with the cancel flow, so the callback is
        // reassigned every time before showing.
        if (null == mCreateTipsDlg) {
            mCreateTipsDlg = DialogCancel.createDialog(getContext());
        }
        mCreateTipsDlg.setmOptionalDelFace(() -> {
            createOrder(priceHighest, priceLowest, priceStopLoss, gridCount, gridBuyCount, inputCost);
        });
        mCreateTipsDlg.setTitle(getString(R.string.warm_tips));
        // The dialog text shows half the capital with the reference appended: capital "100" and
        // reference "USDT" give "50USDT"; dividing a decimal by 2 always ends, so the unrounded
        // divide cannot throw.
        mCreateTipsDlg.setContent(Html.fromHtml(getString(R.string.create_quantized_transaction_tips,
                new BigDecimal(inputCost).divide(new BigDecimal(2)) + reference)));
        mCreateTipsDlg.show();
    }

    /**
     *  创建网格订单
     */
    private void createOrder(String priceHighest, String priceLowest, String priceStopLoss, String gridCount, String gridBuyCount, String inputCost) {
        // The button stays disabled until the create success, failure or error callback re-enables
        // it, blocking a second submit while the request runs.
        showLoadingView();
        btnCreateOrder.setEnabled(false);
        mPresenter.createGridOrder(exchangeStr, symbol, reference, priceHighest, priceLowest, priceStopLoss, gridCount, gridBuyCount, inputCost);
    }

    @Override
    public void getTradeListSuccess(List<TradeListBean> data) {
        // The whole response is accepted only when its first exchange has a pair with a symbol,
        // because that first path becomes the default selection; otherwise the previous tree and
        // selection remain.
        if (data != null && data.size() > 0 && data.get(0).getPairs() != null && data.get(0).getPairs().size() != 0 && data.get(0).getPairs().get(0).getSr() != null
                && data.get(0).getPairs().get(0).getSr().size() > 0) {
            mList.clear();
            mList.addAll(data);

            mListPairs.clear();
            mListPairs.addAll(mList.get(0).getPairs());

            mListSymbol.clear();
            mListSymbol.addAll(mList.get(0).getPairs().get(0).getSr());
            mSymbolNameAdapter.notifyDataSetChanged();

            exchangeStr = mList.get(0).getExchange();
            pairsStr = mList.get(0).getPairs().get(0).getMarket();
            symbol = mList.get(0).getPairs().get(0).getSr().get(0).getSymbol();
            reference = mList.get(0).getPairs().get(0).getSr().get(0).getReference();
            symbolStr = symbol + "/" + reference;
            txvExchangeName.setText(exchangeStr);
            txvSymbolName.setText(symbolStr);
            setGridTransactionUnit(symbol, reference);
            getUserExchangeAsset();
            // The chart child fragment is created here with the default selection; refreshKLine
            // only updates it once this has run.
            addKLineContent();
            mExchangeNameAdapter.setCurrentStr(exchangeStr);
            mExchangeNameAdapter.notifyDataSetChanged();
            mSymbolExchangeNameAdapter.setCurrentStr(pairsStr);
            mSymbolExchangeNameAdapter.notifyDataSetChanged();
            mSymbolNameAdapter.setCurrentStr(symbolStr);
            mSymbolNameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTradeListFail(int code, String msg) {
        ToastUtil.shortToast(R.string.toast_get_data_fail);
    }

    @Override
    public void getTradeListError() {
        ToastUtil.shortToast(R.string.toast_get_data_fail);
    }

    @Override
    public void getUserExchangeAssetSuccess(UserExchangeAssetBean userExchangeAssetBean) {
        // An empty available asset keeps the previous mAsset value. Precision is always taken from
        // the response and read by the input watchers.
        if (!TextUtils.isEmpty(userExchangeAssetBean.getAvailableAsset())){
            mAsset = userExchangeAssetBean.getAvailableAsset();
        }
        mPrecision = userExchangeAssetBean.getPriceUnitPrecision();
        // The label uses the display string from the response, while mAsset keeps the raw value
        // used for validation.
        tvMostCanUse.setText(getString(R.string.most_can_use) + userExchangeAssetBean.getAvailableAssetStr());
    }

    @Override
    public void getUserExchangeAssetFail(int code, String msg) {
        // Only the label falls back to "0.0" here; mAsset keeps whatever value it last held.
        ToastUtil.shortToast(msg);
        tvMostCanUse.setText(getString(R.string.most_can_use) + "0.0");
    }

    @Override
    public void createGridOrderSuccess() {
        // After success the form is emptied and both balance and order list are reloaded, the list
        // from whatever page is current.
        clearEditContent();
        hintLoadingView();
        btnCreateOrder.setEnabled(true);
        ToastUtil.shortToast(R.string.create_order_success);
        getUserExchangeAsset();
        getPolicyList();
    }

    @Override
    public void createGridOrderFail(int code, String msg) {
        hintLoadingView();
        btnCreateOrder.setEnabled(true);
        // Three known error codes map to local messages; any other code shows the server's message
        // as given.
        if (600002 == code) {
            ToastUtil.shortToast(R.string.create_grid_order_fail_1);
        } else if (600003 == code) {
            ToastUtil.shortToast(R.string.create_grid_order_fail_2);
        } else if (400001 == code) {
            ToastUtil.shortToast(R.string.create_grid_order_fail_3);
        } else {
            ToastUtil.shortToast(msg);
        }

    }

    @Override
    public void onCreateGridOrderError() {
        // On a transport error the loading view is hidden and the button re-enabled with no toast.
        hintLoadingView();
        btnCreateOrder.setEnabled(true);
    }

    @Override
    public void cancelGridOrderSuccess(int position) {
        hintLoadingView();
        // Rows are not removed; every row whose uuid matches mCancelUuid is relabeled as
        // cancelling, and the balance is reloaded.
        for (GridEntrustBean bean : mEntrustList) {
            if (TextUtils.equals(bean.getUuid(), mCancelUuid)) {
                bean.setStatusName(getString(R.string.cancelling));
            }
        }
        mEntrustAdapter.notifyDataSetChanged();
        getUserExchangeAsset();
    }

    @Override
    public void cancelGridOrderFail(int code, String msg) {
        ToastUtil.shortToast(msg);
        hintLoadingView();
    }

    @Override
    public void onCancelGridOrderError() {
        hintLoadingView();
    }

    @Override
    public void getPolicyListSuccess(List<GridEntrustBean> data, boolean isPolling) {
        // Every result stops the pull-refresh spinner, whether it comes from a poll or a normal
        // request.
        mSwipeRefreshLayout.setRefreshing(false);
        // A poll replaces the whole list with the returned rows and skips the load-more
        // bookkeeping and mLoadingMore.
        if (isPolling) {
            mEntrustList.clear();
            mEntrustList.addAll(data);
            mEntrustAdapter.notifyDataSetChanged();
            return;
        }
        mLoadingMore = false;
        if (data != null && data.size() > 0) {
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                mEntrustList.clear();
            }
            mEntrustList.addAll(data);
            mEntrustAdapter.notifyDataSetChanged();
            // A page shorter than size means no more data, e.g. 30 rows with size 50 ends paging;
            // a full page leaves load-more available.
            if (data.size() < size) {
                mEntrustAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mEntrustAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty first page clears the list so the empty view shows; an empty later page
            // just ends paging.
            if (page == 1) {
                mEntrustList.clear();
                mEntrustAdapter.notifyDataSetChanged();
                mEntrustAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                mEntrustAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getPolicyListFail(int code, String msg) {
        // Only a failed load-more steps page back, e.g. page 3 failing returns to 2 so the next
        // load-more asks for page 3 again.
        if (mLoadingMore && page > 1) {
            page = page - 1;
        }
        mLoadingMore = false;
        ToastUtil.shortToast(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        mEntrustAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getShareProfitSuccess(ShareProfitBean shareProfitBean) {
        showShare(shareProfitBean);
    }

    @Override
    public void getShareProfitFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }


    @Override
    public void onError() {
        // Generic error only stops the spinner; list and selection keep their state.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 获取当前交易币种余额
     */
    private void getUserExchangeAsset() {
        // Does nothing when logged out or before a full exchange/symbol/reference selection
        // exists, such as before the first trade list arrives.
        if (GlobalVariable.isLogined() && !TextUtils.isEmpty(exchangeStr) && !TextUtils.isEmpty(symbol) && !TextUtils.isEmpty(reference)) {
            mPresenter.getUserExchangeAsset(exchangeStr, symbol, reference);
        }
    }

    /**
     * 获取网格交易列表
     */
    private void getPolicyList() {
        // When logged out no request is sent, so the spinner has to be stopped here or it would
        // keep spinning.
        if (GlobalVariable.isLogined()) {
            mPresenter.getPolicyList(false, page, size,false);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 展示分享收益的画报
     */
    private void showShare(ShareProfitBean shareProfitBean) {
        // Fills the off-screen poster fields from the response before the capture is requested.
        tvProfit.setText(shareProfitBean.getAccumulatedIncome());
        tvPairs.setText(shareProfitBean.getTradePair());
        tvAutomatedTransaction.setText(shareProfitBean.getStrategyExecutionTime());
        tvAutoExchangeTimes.setText(shareProfitBean.getOrderCount());
        // The capture runs from the handler rather than inline, on a later pass of the message
        // loop.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * 重置输入框的数据
     */
    private void clearEditContent() {
        // Clearing the fields re-runs the decimal watchers on empty text, which return early
        // because no dot is found.
        etPriceHighest.setText("");
        etPriceLowest.setText("");
        etPriceStopLoss.setText("");
        etGridCount.setText("");
        etGridBuyCount.setText("");
        etInputCost.setText("");
    }

    /**
     * 实名认证弹窗回调
     */
    ApplyBussinessFace mToAuthFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            // Chinese users go to the profile info screen, others to the KYC mode screen; in both
            // cases the dialog is dismissed afterwards.
            if (IdAuthUtils.isChineseUser()) {
                openActivity(MineCenterInfoActivity.class);
            } else {
                openActivity(KycModeActivity.class);
            }
            applyToAuthDialogDismiss();
        }

        @Override
        public void cancel() {
            applyToAuthDialogDismiss();
        }
    };

    /**
     * The dialog is created lazily; its callback, button text and message are set on every show.
     */
    private void showToAuthDialog() {
        if (null == mToAuthDialog) {
            mToAuthDialog = ApplyBussinessDialog.createDialog(getContext());
        }
        mToAuthDialog.setmApplyBussinessFace(mToAuthFace);
        mToAuthDialog.setOk(getString(R.string.auth_go));
        mToAuthDialog.setContent(getString(R.string.not_real_name_authentication));
        mToAuthDialog.show();
    }

    /**
     * 关闭实名认证弹窗
     */
    private void applyToAuthDialogDismiss() {
        // The reference is cleared after dismissing so the next showToAuthDialog builds a fresh
        // dialog.
        if (null != mToAuthDialog) {
            mToAuthDialog.dismiss();
            mToAuthDialog = null;
        }
    }

    /**
     * Grid count is left out: it gets the shared input filter but no decimal-place limit.
     */
    private void setPrecisions() {
        setPrecision(etPriceHighest, mPrecision);
        setPrecision(etPriceLowest, mPrecision);
        setPrecision(etPriceStopLoss, mPrecision);
        setPrecision(etGridBuyCount, mPrecision);
        setPrecision(etInputCost, mPrecision);
    }

    /**
     * Adds a watcher that trims digits beyond mPrecision after the dot; it reads the field at edit
     * time, so the value from the latest balance response applies.
     */
    private void setPrecision(EditText et, int precision) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Example with mPrecision 2: "1.234" has its dot at index 1 and three decimals, so
                // the character at index 4 is deleted, leaving "1.23".
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                // No dot (-1) or a leading dot (0) is left as typed.
                if (posDot <= 0) return;
                if (text.length() - posDot - 1 > mPrecision) {
                    // Deleting from the Editable fires afterTextChanged again, so a longer tail
                    // such as "1.2345" loses one extra digit per pass until two remain.
                    s.delete(posDot + mPrecision + 1, posDot + mPrecision + 2);
                }
            }
        });
    }

    private void addKLineContent() {
        // A new chart fragment is added to the container on each successful trade list load, built
        // with the default selection.
        mQuantizedKLineFragment = QuantizedKLineFragment.newInstance(exchangeStr, symbol, reference);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction mFragTransaction = fm.beginTransaction();
        mFragTransaction.add(R.id.fragment_container_k_line, mQuantizedKLineFragment).show(mQuantizedKLineFragment);
        // Allowing state loss lets the add go through even when the result arrives after the host
        // saved its state, where a plain commit would throw IllegalStateException.
        mFragTransaction.commitAllowingStateLoss();
    }

    private void refreshKLine() {
        // Does nothing until addKLineContent has created the chart; after that it pushes the
        // current selection and reloads the chart data.
        if (null != mQuantizedKLineFragment) {
            mQuantizedKLineFragment.setParams(exchangeStr, symbol, reference);
            mQuantizedKLineFragment.initData();
        }
    }

    /**
     * Marks the request as a load-more so getPolicyListFail can step page back if it fails.
     */
    private void loadMore() {
        page = page + 1;
        mLoadingMore = true;
        getPolicyList();
    }

    @SuppressLint("CheckResult")
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object msg) {
        // Null events are ignored; the checks below are independent, so one event is tested
        // against every kind in turn.
        if (msg == null) {
            return;
        }
        //登陆
        if (msg instanceof LoginBusBean) {
            // A login event with a logged-in user reloads the balance and restarts the order list;
            // a logout event clears the list and shows a "0.0" balance.
            if (((LoginBusBean) msg).getLogin()) {
                if (GlobalVariable.isLogined()) {
                    getUserExchangeAsset();
                    page = 1;
                    getPolicyList();
                }
            } else {
                mEntrustList.clear();
                mEntrustAdapter.notifyDataSetChanged();
                tvMostCanUse.setText(getString(R.string.most_can_use) + "0.0");
            }
        }
        // 定时刷新
        if (msg instanceof TimerBean && updateDataFlag && NetWorkUtils.isAvailable(getContext())
                && GlobalVariable.isLogined() && mEntrustList.size() > 0) {
            // Polls only while the fragment is visible, the network is up, the user is logged in
            // and rows are loaded; it refetches the first page * size rows in one request, e.g.
            // page 3 asks for 150 rows, so every row loaded so far is refreshed.
            mPresenter.getPolicyList(false, 1, page * size, true);
        }
        //刷新当前委托
        if ("REFRESH_QUANTIZED_CURRENT_ENTRUST_LIST".equals(msg.toString())){
            // A refresh request by string event restarts the order list from page 1 and reloads
            // the balance.
            page = 1;
            getPolicyList();
            getUserExchangeAsset();
        }
        // Repaints the create button for the current IP limit flag; the null check covers events
        // arriving before the views are bound.
        if ("REFRESH_IP_LIMIT_STATUS".equals(msg.toString())){
            if(btnCreateOrder != null){
                btnCreateOrder.setBackgroundResource(HttpAddress.isIpLimited ? R.mipmap.ic_button_bg_unclick : R.mipmap.ic_button_bg);
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility drives updateDataFlag, which gates timer polling in onRxBusMainEventThread so
        // a hidden fragment does not poll.
        if (isVisibleToUser) {
            updateDataFlag = true;
        } else {
            updateDataFlag = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onEntrustClick() {
        // Logged-out users are sent to login; otherwise the order history opens with the
        // IS_QUANTIZATION flag set to true.
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_QUANTIZATION", true);
            openActivity(MyEntrustActivity.class, bundle);
        }
    }

    @Override
    public void onWaterBillClick() {
        // Same login check as onEntrustClick, then opens the water record screen with no extras.
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
        } else {
            openActivity(WaterRecordActivity.class);
        }
    }
}
