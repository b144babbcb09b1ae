/*
 * Shows a live list of move-brick entries that arrive as WsMoveBrickBean events on RxBus, and lets
 * the user choose one to trade. initView subscribes to the MQTT topic "realTime:move:brick" and
 * builds the adapter. Each accepted event is stamped with the current time and merged into mList
 * by id, newest first, with a random gap of 1 to 3 seconds between accepted events. Tapping a
 * row's buy view saves the exchange and pair as JSON in shared preferences, posts
 * "DEAL_SELECT_APPOINT_PAIRS" on RxBus and closes. A "save_move_success" string empties the list,
 * and onDestroy unregisters from RxBus and unsubscribes the topic.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.view.View;
import android.view.ViewGroup;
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
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.WsMoveBrickBean;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.adpter.MoveBrickAdpter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MoveBrickListActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    MoveBrickAdpter mAdpter;

    /**
     * The adapter wraps this list object, so updates change it in place and then notify.
     */
    List<WsMoveBrickBean> mList = new ArrayList<>();
    @BindView(R.id.ll_mc_layout)
    LinearLayout llMcLayout;
    /**
     * Minimum gap in seconds between accepted events. It starts at 1 and is redrawn from 1 to 3
     * after each accepted event.
     */
    private int countNum = 1;
    Random rand;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Paired with the unsubscribe of the same topic in onDestroy.
        MQTTManager.getInstance().subscribe("realTime:move:brick",2);
        txvTitleContent.setText(getResources().getString(R.string.move_brick));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new MoveBrickAdpter(mList);
        // Inflated with the RecyclerView's parent for layout parameters but not attached, because
        // the adapter places it as a header above the rows.
        View comment = getLayoutInflater().inflate(R.layout.comment_space, (ViewGroup) xrView.getParent(), false);
        mAdpter.addHeaderView(comment);
        xrView.setAdapter(mAdpter);
        setNoData();
        rand = new Random();
        // The hint layout shows only while "moveFirst" reads as its default true. Saving false
        // right away hides it on later opens.
        if(ShareprefUtils.getBoolean(this,"moveFirst",true)){
            llMcLayout.setVisibility(View.VISIBLE);
            ShareprefUtils.saveBoolea(this,"moveFirst",false);
        }
    }

    /**
     * Toggles between the list and the empty view by row count, so it must run after every change
     * to mList.
     */
    private void setNoData() {
        if(mList!=null&&mList.size()>0){
            rlNoEmpty.setVisibility(View.GONE);
            xrView.setVisibility(View.VISIBLE);
        }else {
            rlNoEmpty.setVisibility(View.VISIBLE);
            xrView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() { }

    @Override
    public void initListener() {
        if (mAdpter != null) {
            // The buy view must be registered as a child click id, or the child click listener
            // below never fires for it.
            mAdpter.addChildClickViewIds(R.id.txv_buy);
            mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view != null && view.getId() == R.id.txv_buy){
                    if(mList!=null&&mList.size()>0&&mList.size()>position){
                        DealSellSymbolBean bean = new DealSellSymbolBean();
                        bean.setExchange(mList.get(position).getBuy());
                        bean.setSymbol(mList.get(position).getSymbol());
                        bean.setReference(mList.get(position).getReference());
                        // The chosen exchange and pair travel through shared preferences under
                        // "KEY_DEAL_SELECT_APPOINT_PAIRS"; the RxBus string that follows only
                        // announces it.
                        ShareprefUtils.saveString(this,"KEY_DEAL_SELECT_APPOINT_PAIRS",GsonUtils.createJsonStr(bean));
                        RxBus.getDefault().post("DEAL_SELECT_APPOINT_PAIRS");
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected int provideContentViewId() {
        // RxBus registration happens here, and onDestroy undoes it.
        RxBus.getDefault().register(this);
        return R.layout.activity_move_brick_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        MQTTManager.getInstance().unsubscribe("realTime:move:brick");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    /**
     * Time of the last accepted event. Starting at 0 lets the first event through.
     */
    long currentTime =0;
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if(object instanceof WsMoveBrickBean){
            //按1~3秒的随机间隔刷新列表
            if(System.currentTimeMillis() - currentTime > countNum*1000){
                currentTime = System.currentTimeMillis();
                WsMoveBrickBean wsCancelOrderBean = (WsMoveBrickBean) object;
                // The fresh time stamp is what makes a replaced entry move to the top after
                // sorting.
                wsCancelOrderBean.setTime(System.currentTimeMillis());
                wsCancelOrderBean.setTimeStr(Tools.currentTime());
                updateList(wsCancelOrderBean);
                // nextInt(3) returns 0 to 2, so the next gap is 1, 2 or 3 seconds.
                countNum = rand.nextInt(3)+1;
                LogUtils.i("ylg3","countNum = "+countNum);
            }
        }
        if(object instanceof String){
            // A "save_move_success" string clears every entry and shows the empty view.
            if("save_move_success".equals(object.toString())){
                mList.clear();
                mAdpter.notifyDataSetChanged();
                setNoData();
            }
        }
    }

    /**
     * Replaces the entry with the same id in place, or inserts the new one at the front, and then
     * sorts by time stamp so the newest comes first.
     */
    private void updateList(WsMoveBrickBean body) {
        if(mList==null){
            mList = new ArrayList<>();
        }
        boolean add = false;
        if(mList.size()>0){
            for(int i=0;i<mList.size();i++){
                if(mList.get(i).getId().equals(body.getId())){
                    mList.set(i,body);
                    add = true;
                    break;
                }
            }
            if(!add){
                mList.add(0,body);
            }
            if(mList.size()>1){
                // Returns -1 when o1 is newer, which puts larger time stamps first.
                Collections.sort(mList, (o1, o2) -> {
                    if(Double.valueOf(o1.getTime()) > Double.valueOf(o2.getTime())){
                        return -1;
                    }else if(Double.valueOf(o1.getTime()) == Double.valueOf(o2.getTime())){
                        return 0;
                    }else{
                        return 1;
                    }
                });
            }

        }else{
            // The first entry goes straight in, with nothing to match or sort.
            mList.add(body);
        }
        mAdpter.notifyDataSetChanged();
        setNoData();
    }


    @OnClick({R.id.txv_select, R.id.img_mc_set, R.id.ll_back_layout,R.id.ll_mc_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_select:
                // Opens the filter screen; tapping img_mc_set does the same and also hides the
                // first-open hint.
                openActivity(MoveBrickFiltrateActivity.class);
                break;
            case R.id.img_mc_set:
                openActivity(MoveBrickFiltrateActivity.class);
                llMcLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_mc_layout:
                llMcLayout.setVisibility(View.GONE);
                break;
        }
    }

}
