/*
 * Shows one partition's header and a sortable, paged list of its entries, and refreshes prices in
 * place when a timer event arrives. initView reads the partition id from the intent and wires the
 * adapter. initData then asks the presenter for the header info and page 1 of the list. The
 * presenter answers through the view callbacks further down, which fill mList, toggle the empty
 * view and drive the adapter's load-more footer. Sort clicks change sort and order through
 * setImgView before reloading, and page, loadingMore and mList are the state shared by loading,
 * paging and error handling.
 */
package com.dalmelor.exchanges.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.PartitionInfoBean;
import com.dalmelor.exchanges.bean.PartitionListBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.MessageConceptPartitionPresenter;
import com.dalmelor.exchanges.ui.adpter.MessageConceptParitionAdpter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.MessageConceptPartitionView;

import java.util.ArrayList;
import java.util.List;

public class MessageConceptPartitionActivity extends BaseActivity<MessageConceptPartitionPresenter> implements MessageConceptPartitionView {
    @BindView(R.id.appBar)
    AppBarLayout  appBar;
    @BindView(R.id.xr_view)
    RecyclerView  xrView;
    @BindView(R.id.spacer_header)
    Space         spacerHeader;
    @BindView(R.id.img_24_up)
    ImageView     img24Up;
    @BindView(R.id.img_24_down)
    ImageView     img24Down;
    @BindView(R.id.img_price_up)
    ImageView     imgPriceUp;
    @BindView(R.id.img_price_down)
    ImageView     imgPriceDown;
    @BindView(R.id.img_increase_up)
    ImageView     imgIncreaseUp;
    @BindView(R.id.img_increase_down)
    ImageView     imgIncreaseDown;
    @BindView(R.id.img_24_up_1)
    ImageView     img24Up1;
    @BindView(R.id.img_24_down_1)
    ImageView     img24Down1;
    @BindView(R.id.img_price_up_1)
    ImageView     imgPriceUp1;
    @BindView(R.id.img_price_down_1)
    ImageView     imgPriceDown1;
    @BindView(R.id.img_increase_up_1)
    ImageView     imgIncreaseUp1;
    @BindView(R.id.img_increase_down_1)
    ImageView     imgIncreaseDown1;
    @BindView(R.id.txv_desc)
    TextView      txvDesc;
    @BindView(R.id.txv_title_content)
    TextView      txvTitleContent;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    MessageConceptParitionAdpter mAdpter;
    @BindView(R.id.ll_title_1_layout)
    LinearLayout llTitle1Layout;
    @BindView(R.id.ll_money_title_layout)
    LinearLayout llCommendMoneyLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * page is the last page requested, starting at 1, and size is rows per page. The timer refresh
     * multiplies them to cover everything loaded so far, for example 10 * 3 = 30 rows.
     */
    private int     page            = 1;
    private int     size            = 10;
    private String  id;
    private String  sort            = "rank";     //按排名排序
    private String  order           = "desc";     //降序
    /**
     * type remembers the last column chosen through setImgView: 1 rank, 2 volume, 3 price, 4
     * increase. upOrDownFlag true means that column is ascending, and setImgView turns it into
     * order.
     */
    private int     type            = 1;
    private boolean upOrDownFlag    = true;

    /**
     * Rows shown by the list. The list is passed to the adapter at creation and changed in place,
     * and each change is followed by notifyDataSetChanged.
     */
    List<PartitionListBean> mList = new ArrayList<>();

    //头部title伸缩阀值
    private int     mHeight = 10;

    /**
     * Set once partition info arrives. The next global layout pass then removes the height
     * listener, so mHeight keeps the height measured with the description filled in.
     */
    private boolean isDescFlag = false;

    /**
     * True while a load-more request is in flight, so a failure can step the page counter back.
     */
    private boolean loadingMore = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_concept_partition;
    }

    @Override
    public void initView() {
        // Registering here lets onRxBusMainEventThread receive price-unit and timer events until
        // onDestroy unregisters.
        RxBus.getDefault().register(this);
        // The same id is sent with every presenter call, both for the header info and for list
        // pages.
        id = getIntent().getStringExtra("id");
        enableSwipeFlag = true;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new MessageConceptParitionAdpter(mList);
        xrView.setAdapter(mAdpter);
        // The starting price unit comes from saved preferences, falling back to
        // HttpAddress.defaultPriceType. Later switches arrive as MinePriceShowBean events.
        mAdpter.setPriceType(ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner is on before the first request goes out. Both list callbacks and onError
        // turn it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        initHeadView();
    }

    @Override
    public void initData() {
        // Used for the first load, pull-to-refresh, tapping the empty view and every sort change.
        // Page goes back to 1, so the success callback clears mList before adding the new rows.
        mPresenter.getPartitionInfo(id);
        page = 1;
        // The final false marks this as a normal page load rather than a timer refresh, so the
        // reply takes the paging branch of getPartitionListSuccess.
        mPresenter.getBitCoinList(page, size, id, sort, order, false);
    }

    @Override
    public void initListener() {
        mAdpter.setOnItemClickListener((adapter, view, position) -> {
            // The size check skips a click whose position is no longer in mList, such as after a
            // refresh returned fewer rows.
            if (mList != null && mList.size() > position) {
                // The detail URL is built from the web base address, the row's symbol and the
                // suffix from Tools.urlStr, then opened in the web activity.
                String url = HttpAddress.WEB_H5_IP + "/moneyMarketDetails?symbol=" + mList.get(position).getSymbol() + Tools.urlStr(this);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(FlightWebAcitvity.class, bundle);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());

        rlNoEmpty.setOnClickListener(v -> initData());
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

        // Remeasures the header on every layout pass, because its height changes once the title
        // and description text arrive.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //减去触发开始阀值
                mHeight = llContent.getHeight() - DensityUtil.dip2px(MessageConceptPartitionActivity.this, 4);
                if (isDescFlag) {
                    llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            //当verticalOffset大于指定高度 显示最新价总市值标题
            if (Math.abs(verticalOffset) < mHeight) {
                llTitle1Layout.setVisibility(View.GONE);
                llCommendMoneyLayout.setVisibility(View.VISIBLE);
                spacerHeader.setVisibility(View.GONE);
            } else {
                llTitle1Layout.setVisibility(View.VISIBLE);
                llCommendMoneyLayout.setVisibility(View.GONE);
                spacerHeader.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadMore() {
        // Advances page before the request and sets loadingMore, so a failure can step back. A
        // success keeps the new page and clears the flag.
        page++;
        loadingMore = true;
        mPresenter.getBitCoinList(page, size, id, sort, order, false);
    }

    private void initHeadView() {

    }

    @Override
    protected MessageConceptPartitionPresenter createPresenter() {
        return new MessageConceptPartitionPresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        // Events of other types are ignored. A price-unit event and a timer event are each handled
        // on their own.
        if (event == null) return;
        if (event instanceof MinePriceShowBean) {// 价格单位切换
            MinePriceShowBean minePriceShowBean = (MinePriceShowBean) event;
            // Only the display unit changes, so the rows are redrawn without a new request.
            mAdpter.setPriceType(minePriceShowBean.getType());
            mAdpter.notifyDataSetChanged();
        }
        if (event instanceof TimerBean) {
            if (updateDataFlag) {
                // Refetches every loaded row in one call: with page 3 and size 10 it asks for page
                // 1 with 30 rows. isUpdate true routes the reply to updateList, which patches rows
                // instead of clearing and re-adding them.
                mPresenter.getBitCoinList(1, size * page, id, sort, order, true);
            }
        }
    }

    @OnClick({R.id.ll_24_value_layout, R.id.ll_new_value_layout, R.id.ll_24_value_layout_1, R.id.ll_new_value_layout_1, R.id.ll_new_price_layout, R.id.ll_new_price_layout_1, R.id.ll_new_increase_layout, R.id.ll_new_increase_layout_1, R.id.ll_back_layout})
    public void onClick(View view) {
        // Each sort column has two buttons, one per title row, mapped to the same case. setImgView
        // runs before initData, so order is already updated when the request is built.
        switch (view.getId()) {
            case R.id.ll_24_value_layout:
            case R.id.ll_24_value_layout_1: // 24小时交易价值
                sort = "volume";
                setImgView(2);
                initData();
                break;
            case R.id.ll_new_value_layout:
            case R.id.ll_new_value_layout_1:// 最新排名
                sort = "rank";
                setImgView(1);
                initData();
                break;
            case R.id.ll_new_price_layout:
            case R.id.ll_new_price_layout_1:// 最新价格
                sort = "price";
                setImgView(3);
                initData();
                break;
            case R.id.ll_new_increase_layout:
            case R.id.ll_new_increase_layout_1:
                page = 1;
                sort = "increase";
                setImgView(4);
                initData();
                break;
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    public void getPartitionInfoSuccess(PartitionInfoBean partitionInfoBean) {
        // Null info leaves the title and description unchanged and isDescFlag false, so the height
        // listener keeps remeasuring.
        if (partitionInfoBean != null) {
            txvTitleContent.setText(partitionInfoBean.getName());
            txvDesc.setText(partitionInfoBean.getDescription());
            isDescFlag = true;
        }
    }

    @Override
    public void getPartitionInfoFail(int errorCode) {

    }

    @Override
    public void getPartitionListSuccess(ArrayList<PartitionListBean> partitionlist, boolean isUpdate, int pageNum) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Timer refreshes return early without touching loadingMore or the load-more footer, since
        // they never moved the page.
        if (isUpdate) {
            updateList(partitionlist);
            return;
        }
        loadingMore = false;
        if (partitionlist != null && partitionlist.size() > 0) {
            // pageNum 1 means a fresh load, so old rows are dropped before the new ones are
            // appended. Later pages only append.
            if (pageNum == 1) {
                mList.clear();
            }
            mList.addAll(partitionlist);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            xrView.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page shows the empty view, which reloads on tap. An empty later page
            // ends load-more, so no further pages are requested.
            if (pageNum == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                xrView.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void updateList(ArrayList<PartitionListBean> partitionlist) {
        // Only existing rows are updated. Symbols new in the reply are not added, and rows absent
        // from the reply keep their old values. For each row, the inner loop stops at the first
        // reply entry with the same symbol, and rows with an empty symbol are skipped.
        if (partitionlist != null && partitionlist.size() > 0 && mList != null && mList.size() > 0) {
            for (PartitionListBean news : mList) {
                for (PartitionListBean newss : partitionlist) {
                    if (!TextUtils.isEmpty(news.getSymbol()) && news.getSymbol().equals(newss.getSymbol())) {
                        news.setVolume(newss.getVolume());
                        news.setIncrease(newss.getIncrease());
                        news.setRank(newss.getRank());
                        news.setCnyPrice(newss.getCnyPrice());
                        news.setUsdPrice(newss.getUsdPrice());
                        news.setJpyPrice(newss.getJpyPrice());
                        news.setKrwPrice(newss.getKrwPrice());
                        break;
                    }
                }
            }
            mAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPartitionListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        // The branch follows page rather than which request failed. At page 1 the list is replaced
        // by the empty view; above 1 a pending load-more steps back, and anything else ends the
        // load-more footer.
        if (page == 1) {
            mAdpter.getLoadMoreModule().loadMoreFail();
            rlNoEmpty.setVisibility(View.VISIBLE);
            xrView.setVisibility(View.GONE);
        } else if (loadingMore) {
            // A failed load-more steps the counter back so the same page can be requested again.
            page--;
            loadingMore = false;
        } else {
            mAdpter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        // Same handling as getPartitionListFail, for failures that carry no error code. For
        // example, if a load-more of page 3 fails, page goes back to 2, so the next scroll asks
        // for page 3 again.
        if (page == 1) {
            mAdpter.getLoadMoreModule().loadMoreFail();
            rlNoEmpty.setVisibility(View.VISIBLE);
            xrView.setVisibility(View.GONE);
        } else if (loadingMore) {
            page--;
            loadingMore = false;
        } else {
            mAdpter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * Sets the arrow images for the chosen column and derives order from upOrDownFlag. It then
     * turns on the spinner for the initData call that onClick makes right after.
     */
    private void setImgView(int i) {
        if (1 == i) {
            img24Up.setImageResource(R.mipmap.ic_up_default);
            img24Down.setImageResource(R.mipmap.ic_down_default);
            imgPriceUp.setImageResource(R.mipmap.ic_up_default);
            imgPriceDown.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
            img24Up1.setImageResource(R.mipmap.ic_up_default);
            img24Down1.setImageResource(R.mipmap.ic_down_default);
            imgPriceUp1.setImageResource(R.mipmap.ic_up_default);
            imgPriceDown1.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp1.setImageResource(R.mipmap.ic_up_default);
            imgIncreaseDown1.setImageResource(R.mipmap.ic_down_default);
            // Rank ignores direction: the flag is cleared, so order below becomes desc every time.
            upOrDownFlag = false;
        } else if (2 == i) {
            // Clicking the column that is already active flips its direction. Switching to a
            // different column starts with the down arrow and descending order.
            if (type == i) {
                if (upOrDownFlag) {
                    upOrDownFlag = false;
                    img24Up.setImageResource(R.mipmap.ic_up_default);
                    img24Down.setImageResource(R.mipmap.ic_down_click);
                    img24Up1.setImageResource(R.mipmap.ic_up_default);
                    img24Down1.setImageResource(R.mipmap.ic_down_click);
                } else {
                    upOrDownFlag = true;
                    img24Up.setImageResource(R.mipmap.ic_up_click);
                    img24Down.setImageResource(R.mipmap.ic_down_default);
                    img24Up1.setImageResource(R.mipmap.ic_up_click);
                    img24Down1.setImageResource(R.mipmap.ic_down_default);
                }
            } else {
                img24Up.setImageResource(R.mipmap.ic_up_default);
                img24Down.setImageResource(R.mipmap.ic_down_click);
                img24Up1.setImageResource(R.mipmap.ic_up_default);
                img24Down1.setImageResource(R.mipmap.ic_down_click);
                upOrDownFlag = false;
            }
            // The other columns' arrows go back to default, so at most one column shows a
            // highlighted arrow.
            imgPriceUp.setImageResource(R.mipmap.ic_up_default);
            imgPriceDown.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
            imgPriceUp1.setImageResource(R.mipmap.ic_up_default);
            imgPriceDown1.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp1.setImageResource(R.mipmap.ic_up_default);
            imgIncreaseDown1.setImageResource(R.mipmap.ic_down_default);
        } else if (3 == i) {
            if (type == i) {
                if (upOrDownFlag) {
                    upOrDownFlag = false;
                    imgPriceUp.setImageResource(R.mipmap.ic_up_default);
                    imgPriceDown.setImageResource(R.mipmap.ic_down_click);
                    imgPriceUp1.setImageResource(R.mipmap.ic_up_default);
                    imgPriceDown1.setImageResource(R.mipmap.ic_down_click);
                } else {
                    upOrDownFlag = true;
                    imgPriceUp.setImageResource(R.mipmap.ic_up_click);
                    imgPriceDown.setImageResource(R.mipmap.ic_down_default);
                    imgPriceUp1.setImageResource(R.mipmap.ic_up_click);
                    imgPriceDown1.setImageResource(R.mipmap.ic_down_default);
                }
            } else {
                imgPriceUp.setImageResource(R.mipmap.ic_up_default);
                imgPriceDown.setImageResource(R.mipmap.ic_down_click);
                imgPriceUp1.setImageResource(R.mipmap.ic_up_default);
                imgPriceDown1.setImageResource(R.mipmap.ic_down_click);
                upOrDownFlag = false;
            }
            img24Up.setImageResource(R.mipmap.ic_up_default);
            img24Down.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
            img24Up1.setImageResource(R.mipmap.ic_up_default);
            img24Down1.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp1.setImageResource(R.mipmap.ic_up_default);
            imgIncreaseDown1.setImageResource(R.mipmap.ic_down_default);
        } else if (4 == i) {
            if (type == i) {
                if (upOrDownFlag) {
                    upOrDownFlag = false;

                    imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);

                    imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
                    imgIncreaseUp1.setImageResource(R.mipmap.ic_up_default);

                    imgIncreaseDown1.setImageResource(R.mipmap.ic_down_click);
                } else {
                    upOrDownFlag = true;

                    imgIncreaseUp.setImageResource(R.mipmap.ic_up_click);
                    imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
                    imgIncreaseUp1.setImageResource(R.mipmap.ic_up_click);
                    imgIncreaseDown1.setImageResource(R.mipmap.ic_down_default);
                }
            } else {
                imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
                imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
                imgIncreaseUp1.setImageResource(R.mipmap.ic_up_default);
                imgIncreaseDown1.setImageResource(R.mipmap.ic_down_click);
                upOrDownFlag = false;
            }
            imgPriceUp.setImageResource(R.mipmap.ic_up_default);
            imgPriceDown.setImageResource(R.mipmap.ic_down_default);
            img24Up.setImageResource(R.mipmap.ic_up_default);
            img24Down.setImageResource(R.mipmap.ic_down_default);
            imgPriceUp1.setImageResource(R.mipmap.ic_up_default);
            imgPriceDown1.setImageResource(R.mipmap.ic_down_default);
            img24Up1.setImageResource(R.mipmap.ic_up_default);
            img24Down1.setImageResource(R.mipmap.ic_down_default);
        }
        // type is saved only after the branches, so the type == i checks above compare against the
        // previous click.
        type = i;
        // Example: the first price click after rank gives the down arrow and desc, the second
        // gives the up arrow and asc, and the third returns to desc.
        if (upOrDownFlag) {
            order = "asc";
        } else {
            order = "desc";
        }
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
    }

}
