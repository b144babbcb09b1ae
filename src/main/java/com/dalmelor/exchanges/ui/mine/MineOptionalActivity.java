/*
 * Shows the user's list of selected symbols and lets them reorder it, by dragging or by moving one
 * row to the top, and remove rows, reporting each change through MineOptionalPresenter. The list
 * is fetched through initData on every resume and arrives in getMineOptionalSuccess, which refills
 * the shared datas list that the adapter draws. An empty result swaps the list for the empty-state
 * panel. Every reorder sends the whole order as comma-joined symbol codes. Removals are queued by
 * symbol code in collectCodes, and each success or failure callback consumes the oldest queued
 * code, so the row removed is found by its code and not by where it sat at click time.
 */
package com.dalmelor.exchanges.ui.mine;

import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MineOptionalBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.RecyclerviewMoveUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.MineOptionalPresenter;
import com.dalmelor.exchanges.ui.adpter.MineOptionalAdpter;
import com.dalmelor.exchanges.view.LinearDecoration;
import com.dalmelor.exchanges.view.MineOptionalView;

import java.util.ArrayList;
import java.util.List;

public class MineOptionalActivity extends BaseActivity<MineOptionalPresenter> implements MineOptionalView {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;//标题


    @BindView(R.id.xr_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    MineOptionalAdpter mineOptionalAdpter;

    ItemTouchHelper mItemTouchHelper;
    /**
     * The adapter is given this list, and every change below edits it in place (clear, addAll,
     * remove, add at 0) and then calls notifyDataSetChanged so the rows are redrawn.
     */
    List<MineOptionalBean> datas =new ArrayList<>();


    private LinearLayoutManager layoutManager;
    private Vibrator vib;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_optional;
    }

    @Override
    protected MineOptionalPresenter createPresenter() {
        return new MineOptionalPresenter(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means that coming back from another screen, such as the add
        // screen opened in onClick, reloads the list.
        initData();
    }



    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.selected_symbol);


        // The vibrator is used only by the drag-start callback, for a 70 ms buzz.
        vib =(Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);


        layoutManager =new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        // Drag start gives haptic feedback, and drag end sends the order read from datas through
        // updateOptionalSort; the moving callback does nothing.
        OnItemDragListener onItemDragListener =new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                vib.vibrate(70);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                updateOptionalSort();
            }
        };
        mineOptionalAdpter =new MineOptionalAdpter(datas);

        // The header is inflated with the RecyclerView's parent for its layout params, but with
        // attach set to false, because the adapter, not the parent, takes ownership of it.
        View view =getLayoutInflater().inflate(R.layout.optional_head_view, (ViewGroup) mRecyclerView.getParent(), false);
        mineOptionalAdpter.addHeaderView(view);
        mRecyclerView.addItemDecoration( new LinearDecoration(this,1,5,R.drawable.linear_decoration_new_home_shadow));

        mineOptionalAdpter.getDraggableModule().setDragEnabled(true);
        mineOptionalAdpter.getDraggableModule().setOnItemDragListener(onItemDragListener);

        mRecyclerView.setAdapter(mineOptionalAdpter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner shows until getMineOptionalSuccess, getMineOptionalFail or onError turns it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void initData() {
        // This only starts the request, and its result comes back through getMineOptionalSuccess,
        // getMineOptionalFail or onError.
        mPresenter.getOptionalList();
    }

    @Override
    public void initListener() {
        // Child views must be registered by id here, or the child click listener below is not
        // called for them.
        mineOptionalAdpter.addChildClickViewIds(R.id.img_first,R.id.img_collect);
        mineOptionalAdpter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()){

                case R.id.img_first:
                    // The row moves to the top, all rows are redrawn, the list scrolls up and the
                    // new order is sent; for example, clicking position 3 in [A,B,C,D] gives
                    // [D,A,B,C] and sends "D,A,B,C".
                    if(position>0) {//非第一条才操作
                        topData(position);
                        mineOptionalAdpter.notifyDataSetChanged();
                        RecyclerviewMoveUtils.smoothMoveToPosition(mRecyclerView, 0);
                        updateOptionalSort();
                    }
                    break;
                case R.id.img_collect:
                    // The bounds check drops a click whose position no longer exists in datas.
                    if( datas!=null && datas.size()>position){
                        // Stored because the success callback does not carry the position.
                        // collectOptionalSuccess removes the row with the oldest pending code.
                        collectPosition =position;
                        collectCodes.add(datas.get(position).getSymbolCode());
                        mPresenter.collectOptional(datas.get(position).getSymbolCode());
                    }
                    break;
            }
        });
        // Pull-to-refresh and a tap on the empty panel both refetch the list.
        mSwipeRefreshLayout.setOnRefreshListener(()-> initData());
        rlNoEmpty.setOnClickListener(view -> initData());



    }



    @OnClick({R.id.ll_back_layout,R.id.ll_add_layout,R.id.img_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_layout:
            case R.id.img_add:
                openActivity(MineAddOptionalActivity.class);

                break;
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }




    @Override
    public void getMineOptionalSuccess(ArrayList<MineOptionalBean> beans) {
        mSwipeRefreshLayout.setRefreshing(false);

        // A null or empty result shows the empty panel and hides the list, but leaves datas
        // untouched.
        if(beans!=null && beans.size()>0){
            hintLoadingView();
            datas.clear();
            datas.addAll(beans);
            mineOptionalAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }else{
            rlNoEmpty.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMineOptionalFail(int ret) {
        // A failure only stops the spinner, and the rows and panels stay as they were.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A saved order is announced on RxBus with COLLECT_FLAG, the same event that a successful
     * removal posts.
     */
    @Override
    public void updateMineOptionalSortSuccess(String s) {
        //收藏状态标识
        RxBus.getDefault().post(HttpAddress.COLLECT_FLAG);
    }

    @Override
    public void updateMineOptionalSortFail(int code) {

    }

    /**
     * The click handler sets this value, and collectOptionalSuccess overwrites it with the index
     * it finds by code, or with -1.
     */
    private int collectPosition=0;
    /**
     * Symbol codes of pending removals, oldest first.
     */
    private final List<String> collectCodes = new ArrayList<>();

    /**
     * This is a linear search for the first row whose symbol code matches, and it returns -1 when
     * the symbol is no longer in datas, for example after a refresh dropped it.
     */
    private int indexOfSymbol(String code) {
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(code, datas.get(i).getSymbolCode())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void collectOptionalSuccess(String s) {
        // Looking up the current index lets removals survive shifts between the click and the
        // reply: if datas is [X,A,B] and A and B are queued from positions 1 and 2, A is removed
        // first and B is then found at index 1. An empty queue gives -1, and nothing is removed.
        collectPosition = collectCodes.isEmpty() ? -1 : indexOfSymbol(collectCodes.remove(0));
        if( datas!=null && collectPosition>=0 && datas.size()>collectPosition){
            ToastUtil.shortToast(R.string.cancel_success);
            datas.remove(collectPosition);
            mineOptionalAdpter.notifyDataSetChanged();
            //收藏状态标识
            RxBus.getDefault().post(HttpAddress.COLLECT_FLAG);

            // Removing the last row switches the screen to the empty panel.
            if(datas==null || datas.size()==0){//删除为空
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void collectOptionalFail(int code) {
        // A failed removal drops the oldest pending code so later successes stay matched to their
        // own requests, and the row itself stays.
        if (!collectCodes.isEmpty()) collectCodes.remove(0);

    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        // After an error every pending removal is forgotten, so later success callbacks find an
        // empty queue and remove nothing.
        collectCodes.clear();
    }

    /**
     * 更新条目顺序
     */
    private void updateOptionalSort(){
        // The codes are joined in list order with commas, so [A,B,C] gives "A,B,C" and a single
        // row gives just its code. An empty list sends nothing.
        if(datas!=null && datas.size()>0) {
            //排序
            StringBuffer stringBuffer = new StringBuffer();

            if (datas.size() == 1) {
                stringBuffer.append(datas.get(0).getSymbolCode());
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (i == 0) {
                        stringBuffer.append(datas.get(i).getSymbolCode());
                    }else{
                        stringBuffer.append("," + datas.get(i).getSymbolCode());
                    }
                }
            }
            mPresenter.updateOptionalSort(stringBuffer.toString());
        }
    }

    private void topData(int position){
        // An out-of-range position is ignored. Otherwise the row is taken out and put back at
        // index 0, which shifts every row that was above it down by one.
        if(datas!=null && datas.size()>position) {
            MineOptionalBean bean = datas.get(position);
            datas.remove(position);
            datas.add(0, bean);
        }
    }
}
