/*
 * Shows the locally stored watch entries from JpWatchUtils, with an empty-state panel when there
 * are none. If nothing is stored, initData asks StareListPresenter for default settings. The
 * success callback saves each default through JpWatchUtils and posts HttpAddress.STARE_PUSH_LIST
 * on RxBus. The activity subscribes to that bus itself, so the event reloads mList from storage,
 * refreshes the adapter and recomputes the empty state. A one-time guide layout appears on the
 * first visit, tracked by the starePushFirst preference.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.JpWacthingBean;
import com.dalmelor.exchanges.bean.JpWacthingTimeBean;
import com.dalmelor.exchanges.bean.StareListBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.JpWatchUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.StareListPresenter;
import com.dalmelor.exchanges.ui.adpter.StarePushListRvAdpter;
import com.dalmelor.exchanges.view.StareListView;

import java.util.ArrayList;
import java.util.List;

public class StarePushListActivity extends BaseActivity<StareListPresenter> implements StareListView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.txv_empty)
    TextView txvEmpty;
    @BindView(R.id.ll_mc_layout)
    LinearLayout llMcLayout;

    List<JpWacthingTimeBean> mList = new ArrayList<>();
    StarePushListRvAdpter mAdpter;

    @Override
    public void initView() {
        enableSwipeFlag  = true;
        txvTitleContent.setText(getResources().getString(R.string.stare));
        txvEmpty.setText(R.string.data_none_to_setting);
        // Filled from local storage only; server defaults reach the list by being saved first and
        // then reloaded in the RxBus handler.
        mList.addAll(JpWatchUtils.getTimeWacthList());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new StarePushListRvAdpter(mList);
        xrView.setAdapter(mAdpter);
        setNoData();
        // The flag is cleared as soon as the guide is shown, so it appears only on the first
        // visit, even if the user leaves without dismissing it.
        if (ShareprefUtils.getBoolean(this,"starePushFirst",true)){
            llMcLayout.setVisibility(View.VISIBLE);
            ShareprefUtils.saveBoolea(this,"starePushFirst",false);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        updateDataFlag = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDataFlag = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in provideContentViewId; without it the bus would keep
        // delivering events to this destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onError() {

    }

    @Override
    public void initData() {
        // Defaults are requested only when nothing is stored locally, so existing saved settings
        // are left alone.
        if (null == mList || mList.size() == 0){
            mPresenter.getStarePushDefaultSettingList();
        }
    }

    @Override
    protected StareListPresenter createPresenter() {
        return new StareListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registration happens here, as a side effect of supplying the layout id, and is undone in
        // onDestroy.
        RxBus.getDefault().register(this);
        return R.layout.activity_stare_push_list;
    }

    @OnClick({R.id.img_setting, R.id.ll_back_layout,R.id.img_mc_set,R.id.ll_mc_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // The guide's set button opens StareListActivity and hides the guide; tapping the
            // guide layout itself only hides it.
            case R.id.img_mc_set:
                openActivity(StareListActivity.class);
                llMcLayout.setVisibility(View.GONE);
                break;
            case R.id.img_setting:
                openActivity(StareListActivity.class);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_mc_layout:
                llMcLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * An empty list hides the RecyclerView and shows rlNoEmpty; a non-empty one does the reverse.
     */
    private void setNoData() {
        if (null != mList && mList.size() > 0) {
            rlNoEmpty.setVisibility(View.GONE);
            xrView.setVisibility(View.VISIBLE);
        } else {
            rlNoEmpty.setVisibility(View.VISIBLE);
            xrView.setVisibility(View.GONE);
        }
    }


    /**
     * Delivered on the main thread because the handler changes the adapter and view visibility.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null){
            return;
        }
        // Only the STARE_PUSH_LIST string triggers a reload; null and every other event are
        // ignored.
        if (object instanceof String) {
            if (HttpAddress.STARE_PUSH_LIST.equals(object.toString())){
                mList.clear();
                mList.addAll(JpWatchUtils.getTimeWacthList());
                mAdpter.notifyDataSetChanged();
                setNoData();
            }
        }
    }

    @Override
    public void getStareListSuccess(ArrayList<StareListBean> list) {

    }

    @Override
    public void getStareListFail(int code) {

    }

    @Override
    public void delSuccess() {

    }

    @Override
    public void delFail(int code, String message) {

    }

    @Override
    public void getStarePushDefaultSettingListFail(int code) {

    }

    @Override
    public void getStarePushDefaultSettingListSuccess(ArrayList<JpWacthingBean> list) {
        // Each default is given type 0 before it is saved. For example, three defaults mean three
        // saves, one post and a single reload. A null or empty result saves nothing and posts
        // nothing, so the empty state remains.
        if (null != list && list.size() > 0){
            for (int i=0;i<list.size();i++){
                list.get(i).setType(0);
                JpWatchUtils.saveWacthItem(list.get(i));
            }
            RxBus.getDefault().post(HttpAddress.STARE_PUSH_LIST);
        }
    }
}
