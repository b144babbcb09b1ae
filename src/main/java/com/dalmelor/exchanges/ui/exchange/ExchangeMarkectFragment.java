/*
 * Shows one market's ticker list in a paged RecyclerView with a sortable header, requesting rows
 * through the presenter and drawing them in the view callbacks. The sort column and direction are
 * read from HttpAddress.marketsMap for this market in initView, changed by header clicks in
 * setImgView, and written back to that map. Pull-to-refresh and the empty panel reload page 1,
 * while the load-more module appends the next page. RxBus events switch the price display, gate a
 * timer-driven refresh and run it; that refresh re-fetches every loaded row and only overwrites
 * last prices.
 */
package com.dalmelor.exchanges.ui.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.ExchangeHiddenChangBean;
import com.dalmelor.exchanges.bean.ExchangeMarkectBean;
import com.dalmelor.exchanges.bean.MarketsBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.ExchangeMarkectsPresenter;
import com.dalmelor.exchanges.ui.adpter.ExchangeMarkectAdpter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.ExchangeMarkectView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeMarkectFragment extends BaseFragment<ExchangeMarkectsPresenter> implements ExchangeMarkectView, View.OnClickListener {

    /**
     * Bundle key for the market argument; newInstance writes it and initView reads it back.
     */
    private static final String MARKECT = "marktect";

    @BindView(R.id.xr_view)
    RecyclerView xrView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    ExchangeMarkectAdpter mAdpter;

    List<ExchangeMarkectBean> mList = new ArrayList<>();


    /**
     * Market identifier from the arguments; it is the key into HttpAddress.marketsMap and is sent
     * with every presenter request.
     */
    private String marktect;
    //列表的排序字段
    private String sort = "symbol";
    //排序方式，支持：desc（降序），asc（升序）
    private String order = "asc";

    /**
     * Starts at 1; loadMore increments it, loadRefresh resets it, and the timer refresh uses page
     * * size to cover all loaded rows.
     */
    private int page = 1;
    /**
     * Rows asked for per page request.
     */
    private int size = 10;

    private View headerView;
    //当选中时,更新排序方式，上升或者下降
    ImageView img24Up, img24Down,
            imgPriceUp, imgPriceDown, imgIncreaseUp, imgIncreaseDown;
    //记录是哪种点击，1,24小时交易量，2最新价，3,涨幅
    private int type = 1;
    //记录排序种类，true升序，false降序
    private boolean upOrDownFlag = false;

    /**
     * The market travels in the arguments Bundle rather than a constructor, so Android can restore
     * it when it recreates the fragment.
     */
    public static ExchangeMarkectFragment newInstance(String marktect) {
        ExchangeMarkectFragment fragment = new ExchangeMarkectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MARKECT, marktect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_markect;
    }

    @Override
    public void initView(View view) {
        // Needed for onRxBusMainEventThread to receive events; onDestroy unregisters.
        RxBus.getDefault().register(this);
        if (getArguments() != null) {
            marktect = getArguments().getString(MARKECT);
            // Restores the sort saved by setImgView for this market; with no saved entry, type
            // stays 1, sort stays "symbol" and the flag stays false.
            MarketsBean map = HttpAddress.marketsMap.get(marktect);
            if (map != null) {
                //更新排序参数
                this.type = map.getType();
                if (this.type == 2) {
                    sort = "price";
                } else if (this.type == 3) {
                    sort = "increase";
                }
                //这里设置为非
                this.upOrDownFlag = !map.isUpOrDownFlag();
            }

        }


        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置为垂直布局，这也是默认的
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrView.setLayoutManager(manager);
        mAdpter = new ExchangeMarkectAdpter(mList);
        //头部
        headerView = getLayoutInflater().inflate(R.layout.comment_exchange, (ViewGroup) xrView.getParent(), false);
        // Must run after headerView is inflated and after the bound views exist, because
        // setImgView also sets order, shows the spinner and writes marketsMap.
        initHead();
        mAdpter.addHeaderView(headerView);
        xrView.setAdapter(mAdpter);

        //跟随用户设置值
        mAdpter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        //加载和更新
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until a presenter callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initHead() {
        headerView.findViewById(R.id.ll_24_value_layout).setOnClickListener(this);
        headerView.findViewById(R.id.ll_new_price_layout).setOnClickListener(this);
        headerView.findViewById(R.id.ll_new_increase_layout).setOnClickListener(this);
        img24Up = headerView.findViewById(R.id.img_24_up);
        img24Down = headerView.findViewById(R.id.img_24_down);
        imgPriceUp = headerView.findViewById(R.id.img_price_up);
        imgPriceDown = headerView.findViewById(R.id.img_price_down);
        imgIncreaseUp = headerView.findViewById(R.id.img_increase_up);
        imgIncreaseDown = headerView.findViewById(R.id.img_increase_down);
        setImgView(this.type);
    }

    @Override
    public void initData() {
        // When rows are already held, no request is made and only the spinner is stopped;
        // otherwise page 1 is fetched.
        if (mList != null && mList.size() > 0) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            page = 1;
            // The final false routes the response to the replace-or-append path in
            // getExchangeMarkectSuccess, not the price-only update.
            mPresenter.getExchangeMarkect(page, size, marktect, sort, order, false);

        }
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    loadRefresh();
                });
        //详情H5链接
        mAdpter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a position outside mList before reading the tapped row.
            if (mList != null && mList.size() > position) {
                // The detail page URL carries the tapped row's symbol, exchange and reference,
                // followed by the extra query text from Tools.urlStr.
                String url = HttpAddress.WEB_H5_IP + "/PriceDetails?symbol=" + mList.get(position).getSymbol() + "&exchange=" + mList.get(position).getExchange() + "&refrence=" + mList.get(position).getReference()
                        + Tools.urlStr(getActivity());
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(FlightWebAcitvity.class, bundle);
            }
        });

        // Tapping the empty panel shows the spinner and reloads page 1.
        rlNoEmpty.setOnClickListener(v -> {
            //相当于主动让加载进度条显示在界面上，加载进度效果
            mSwipeRefreshLayout.measure(0, 0);
            mSwipeRefreshLayout.setRefreshing(true);
            loadRefresh();
        });

        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();

        });


    }

    private void loadMore() {
        // Advances before the request, so the response is appended after existing rows.
        page++;
        mPresenter.getExchangeMarkect(page, size, marktect, sort, order, false);
    }

    private void loadRefresh() {
        page = 1;
        mPresenter.getExchangeMarkect(page, size, marktect, sort, order, false);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ExchangeMarkectsPresenter createPresenter() {
        return new ExchangeMarkectsPresenter(this);
    }


    @Override
    public void getExchangeMarkectSuccess(ArrayList<ExchangeMarkectBean> list, boolean isUpdate, int type) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (isUpdate) {
            updateList(list);
        } else {
            if (list != null && list.size() > 0) {
                if (type == 1) {
                    mList.clear();
                }
                mList.addAll(list);
                mAdpter.notifyDataSetChanged();
                rlNoEmpty.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                // Marks this page done so the load-more module can ask for the next one.
                mAdpter.getLoadMoreModule().loadMoreComplete();
            } else {
                if (type == 1) {
                    //说明这是加载第一页
                    mAdpter.getLoadMoreModule().loadMoreFail();
                    rlNoEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    //页数超了后不再进行加载更多，因为没有数据了
                    mAdpter.getLoadMoreModule().loadMoreEnd(false);

                }
            }
        }
    }


    /**
     * For each held row, finds the first incoming row with the same non-empty symbol and copies
     * only its last price. Held rows with no match keep old values and incoming symbols not held
     * are not added. If either list is empty nothing changes and no redraw happens.
     */
    private void updateList(ArrayList<ExchangeMarkectBean> list) {
        if (list != null && list.size() > 0 && mList != null && mList.size() > 0) {
            for (ExchangeMarkectBean share : mList) {
                for (ExchangeMarkectBean lastBean : list) {
                    if (!TextUtils.isEmpty(share.getSymbol()) && share.getSymbol().equals(lastBean.getSymbol())) {
                        //更新价格
                        share.setLastPrice(lastBean.getLastPrice());
                        break;
                    }
                }
            }
            mAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getExchangeMarkectListFail(int code) {
        // A failed load hides the list and shows the empty panel, whose click handler retries page
        // 1.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        rlNoEmpty.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);

    }

    @Override
    public void onError() {
        // Same handling as a failed load: stop the spinner, fail load-more and show the empty
        // panel.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        rlNoEmpty.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // sort is set first, setImgView then works out order, and loadRefresh fetches page 1 with
        // both.
        switch (v.getId()) {
            case R.id.ll_24_value_layout:
                sort = "symbol";
                setImgView(1);
                loadRefresh();
                break;
            case R.id.ll_new_price_layout:
                sort = "price";
                setImgView(2);
                loadRefresh();
                break;
            case R.id.ll_new_increase_layout:
                sort = "increase";
                setImgView(3);
                loadRefresh();
                break;
        }
    }

    /**
     * Clicking the current column again flips the direction; a different column starts descending
     * (flag false). Example: price ascending, click price gives descending; then click increase
     * gives descending on increase, with its down arrow highlighted and the other arrows reset. A
     * type other than 1 to 3 leaves the icons alone but still updates order and the saved entry.
     */
    private void setImgView(int type) {
        //重置
        if (1 == type) {
            if (this.type == type) {
                if (upOrDownFlag) {
                    upOrDownFlag = false;
                    img24Up.setImageResource(R.mipmap.ic_up_default);
                    img24Down.setImageResource(R.mipmap.ic_down_click);
                } else {
                    upOrDownFlag = true;
                    img24Up.setImageResource(R.mipmap.ic_up_click);
                    img24Down.setImageResource(R.mipmap.ic_down_default);
                }
            } else {
                //非当前类型，都是进来就排序吧
                img24Up.setImageResource(R.mipmap.ic_up_default);
                img24Down.setImageResource(R.mipmap.ic_down_click);
                upOrDownFlag = false;
            }
            imgPriceUp.setImageResource(R.mipmap.ic_up_default);
            imgPriceDown.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);

        } else if (2 == type) {
            if (this.type == type) {
                if (upOrDownFlag) {
                    upOrDownFlag = false;
                    imgPriceUp.setImageResource(R.mipmap.ic_up_default);
                    imgPriceDown.setImageResource(R.mipmap.ic_down_click);
                } else {
                    upOrDownFlag = true;
                    imgPriceUp.setImageResource(R.mipmap.ic_up_click);
                    imgPriceDown.setImageResource(R.mipmap.ic_down_default);
                }
            } else {
                //非当前类型，都是进来就排序吧
                imgPriceUp.setImageResource(R.mipmap.ic_up_default);
                imgPriceDown.setImageResource(R.mipmap.ic_down_click);
                upOrDownFlag = false;
            }

            img24Up.setImageResource(R.mipmap.ic_up_default);
            img24Down.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
        } else if (3 == type) {
            if (this.type == type) {
                if (upOrDownFlag) {
                    upOrDownFlag = false;
                    imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
                    imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
                } else {
                    upOrDownFlag = true;
                    imgIncreaseUp.setImageResource(R.mipmap.ic_up_click);
                    imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
                }
            } else {
                //非当前类型，都是进来就排序吧
                imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
                imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
                upOrDownFlag = false;
            }

            imgPriceUp.setImageResource(R.mipmap.ic_up_default);
            imgPriceDown.setImageResource(R.mipmap.ic_down_default);
            img24Up.setImageResource(R.mipmap.ic_up_default);
            img24Down.setImageResource(R.mipmap.ic_down_default);
        }
        // Updated only after the branches, since they compare against the previous type.
        this.type = type;
        // true maps to "asc" and false to "desc", overriding the field's initial value.
        if (upOrDownFlag) {
            order = "asc";
        } else {
            order = "desc";
        }
        //相当于主动让加载进度条显示在界面上，加载进度效果
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        // Saved per market, so a later fragment for the same market restores this sort in
        // initView.
        MarketsBean bean = new MarketsBean();
        bean.setMarktect(marktect);
        bean.setType(this.type);
        bean.setUpOrDownFlag(upOrDownFlag);
        HttpAddress.marketsMap.put(marktect, bean);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        RxBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        //hidden为ture时表示隐藏fragment
        if (!hidden) {
            // updateDataFlag gates the timer refresh, so a hidden fragment skips it.
            updateDataFlag = true;
        } else {
            updateDataFlag = false;
        }
    }

    /***
     * 接收RxBus事件并更新数据
     **/
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        // Each event type is checked on its own, so several branches could run for one object.
        if (object == null) {
            return;
        }
        if (object instanceof MinePriceShowBean) {
            MinePriceShowBean event = (MinePriceShowBean) object;
            // Switches how prices are shown and redraws the loaded rows.
            mAdpter.setPriceType(event.getType());
            mAdpter.notifyDataSetChanged();
        }
        //5秒更新行情
        if (object instanceof TimerBean && updateDataFlag) {
            LogUtils.i("ylg", "ExchangMarkectFragment update per 5s" + marktect);
            //如果是加载到第二页或者其他，那么刷新是需要把前面页数的数据都加载并刷新
            mPresenter.getExchangeMarkect(1, page * size, marktect, sort, order, true);
        }
        // Lets other screens turn the timer refresh on or off.
        if (object instanceof ExchangeHiddenChangBean) {
            ExchangeHiddenChangBean bean = (ExchangeHiddenChangBean) object;
            if (bean.isTimeFlag()) {
                updateDataFlag = true;
            } else {
                updateDataFlag = false;
            }
        }

    }


}
