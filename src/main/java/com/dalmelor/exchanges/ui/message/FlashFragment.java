/*
 * Shows a paged list of news flashes with pull-to-refresh, load-more, a detail dialog and
 * screenshot sharing. initData and loadMore ask the presenter for one page of size items. The
 * result callbacks merge each page into mList, drive the load-more state and switch between the
 * list and the empty view, and they roll page back after a failure. Tapping an item opens a reused
 * FlashDialog. The share icon copies the item into the sv_layout text views, then a handler
 * message captures that layout and shares the image once storage permission is granted.
 */
package com.dalmelor.exchanges.ui.message;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.common.utils.ScreenshotUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.MessageNewsPresenter;
import com.dalmelor.exchanges.ui.adpter.MessageNewsAdpter;
import com.dalmelor.exchanges.ui.view.FlashDialog;
import com.dalmelor.exchanges.ui.view.ShareDialog;
import com.dalmelor.exchanges.utils.ShareUtils;
import com.dalmelor.exchanges.view.MessageNewView;

import java.util.ArrayList;
import java.util.List;

/**
 * 快讯
 */

public class FlashFragment extends BaseFragment<MessageNewsPresenter> implements MessageNewView {
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_content)
    TextView txvContent;
    @BindView(R.id.sv_layout)
    ScrollView svLayout;



    MessageNewsAdpter mAdpter;
    /**
     * The adapter is built over this list, so it is only cleared and refilled, never replaced.
     */
    List<NewsBean.ListBean> mList = new ArrayList<>();
    /**
     * Created on first use by showDialog and reused for later items.
     */
    private FlashDialog mFlashDialog = null;
    private ShareDialog mShareDialog =null;
    /**
     * The last page requested, starting at 1. loadMore raises it, initData resets it, and a failed
     * load lowers it again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Screenshot taken in the handler and read by the share call in initSavePermission.
     */
    private Bitmap bitmap;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_flash;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new MessageNewsAdpter(mList);
        xrView.setAdapter(mAdpter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the spinner at once; whichever list callback answers stops it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void loadData() {

    }

    public void refresh() {
        // Measures with zero (unspecified) specs first so the layout has a size before the spinner
        // is requested.
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override
    public void initData() {
        // A refresh always restarts at the first page, which makes the success callback replace
        // mList instead of appending to it.
        page = 1;
        mPresenter.getNewsList(page, size);
    }

    @Override
    public void initListener() {
        mAdpter.addChildClickViewIds(R.id.img_share, R.id.ll_item_layout);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_share:
                    // Positions outside mList are ignored.
                    if (null != mList && mList.size() > position) {
                        showShare(mList.get(position));
                    }
                    break;
                case R.id.ll_item_layout:
                    if (null != mList && position < mList.size()) {
                        showDialog(mList.get(position).getInfoTitle(), mList.get(position).getInfoSummary(), Tools.formatTime(mList.get(position).getInfoTime()));
                    }
                    break;
                default:
                    break;
            }

        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        // Tapping the empty view retries from page 1.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });

    }

    private void loadMore() {
        // For example, after page 2 has loaded this asks for page 3 with size 10; if that fails,
        // the fail callbacks set page back to 2, so the next attempt asks for page 3 again.
        page = page + 1;
        mPresenter.getNewsList(page, size);
    }


    @Override
    protected MessageNewsPresenter createPresenter() {
        return new MessageNewsPresenter(this);
    }

    @Override
    public void getNewsListSuccess(ArrayList<NewsBean.ListBean> list) {
        // The spinner stops whether or not the page had items.
        mSwipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            // Page 1 replaces the list, and later pages are appended to it.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page shows the empty view, while an empty later page marks the end of
            // the data.
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }

        }
    }

    @Override
    public void getNewsListFail(int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only later pages are rolled back, so a failed refresh stays at page 1 and the current
        // list stays visible.
        if (page > 1) {
            page = page - 1;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page = page - 1;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }


    /**
     * The dialog is built once, and its title, content and time are reset for each item.
     */
    private void showDialog(String title, String content, String time) {
        if (null == mFlashDialog) {
            mFlashDialog = FlashDialog.createDialog(getActivity());
        }
        mFlashDialog.setTitle(title);
        mFlashDialog.setContent(content);
        mFlashDialog.setTime(time);
        mFlashDialog.show();
    }

    private void showShare(NewsBean.ListBean entity) {
        // These text views are inside sv_layout, which is the area captured as the shared image.
        txvContent.setText(entity.getInfoSummary());
        txvTitle.setText(entity.getInfoTitle());
        txvTime.setText(entity.getInfoTime());
        // 通过消息延后截图，让布局先刷新
        Message message = new Message();
        message.what=1;
        handler.sendMessage(message);
    }
    /**
     * Bound to the looper of the thread that creates the fragment, so the screenshot runs only
     * when that looper reaches the message.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 is the only message this handler acts on.
            if(msg.what==1){
                // Captures sv_layout with the texts set by showShare, then asks for permission
                // before the image is written and shared.
                bitmap = ScreenshotUtil.getBitmapByView(svLayout);
                initSavePermission();
            }
        }
    };

    private void initSavePermission() {
        // Runtime permissions start at API 23; on older versions storage access comes with
        // install, so the image is shared at once.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermission = new RxPermissions(getActivity());
            // RxPermissions emits true only when both permissions are granted.
            rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    //分享截图
                    ShareUtils.shareImg(getActivity(), ScreenshotUtil.shareFile(bitmap, getActivity()));

                } else {
                    ToastUtil.shortToast(R.string.error_get_file_permission);
                }
            });
        } else {
            //分享截图
            ShareUtils.shareImg(getActivity(), ScreenshotUtil.shareFile(bitmap, getActivity()));

        }


    }


}
