/*
 * Lets the user reorder a list of quotation sections by dragging and returns the new order to the
 * caller. initView reads the sections from the intent, keeps a copy of their starting order, and
 * attaches a draggable adapter. The save button compares the current and starting order by each
 * item's index and sets a result only when they differ. The screen uses no presenter.
 */
package com.dalmelor.exchanges.ui.money;

import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.QuotationDragBean;
import com.dalmelor.exchanges.ui.adpter.QuotationDragSortAdapter;
import com.dalmelor.exchanges.view.LinearDecoration;

import java.util.ArrayList;

public class QuotationDragSortActivity extends BaseActivity {

    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.xr_view)
    RecyclerView mRecyclerView;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Current section order, as shown and dragged, which is returned to the caller on save; mInits
     * below holds the starting order for comparison.
     */
    private ArrayList<QuotationDragBean> mTitlesBeans = new ArrayList<>();
    //初始化的排序顺序
    private ArrayList<QuotationDragBean> mInits = new ArrayList<>();

    private QuotationDragSortAdapter marketDragSortAdapter;
    private LinearLayoutManager layoutManager;

    private Vibrator vib;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_quotation_drag_sort;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen talks to no presenter, so none is created.
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.all_sections);

        // Expects the "DRAG_SORT_TITLES" extra to be present; if it is absent the field becomes
        // null and the next addAll throws NullPointerException.
        mTitlesBeans = (ArrayList<QuotationDragBean>) getIntent().getSerializableExtra("DRAG_SORT_TITLES");
        // addAll copies the element references into a separate list, so reordering mTitlesBeans
        // later leaves mInits in the starting order.
        mInits.addAll(mTitlesBeans);
        vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //拖拽监听
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                vib.vibrate(70);//震动70毫秒
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        };
        marketDragSortAdapter = new QuotationDragSortAdapter(mTitlesBeans);

        mRecyclerView.addItemDecoration(new LinearDecoration(this, RecyclerView.VERTICAL, 4, R.color.transparent));
        // Turns on drag reordering; the listener acts only when a drag begins, by vibrating.
        marketDragSortAdapter.getDraggableModule().setDragEnabled(true);
        marketDragSortAdapter.getDraggableModule().setOnItemDragListener(listener);
        mRecyclerView.setAdapter(marketDragSortAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Back is bound to the arrow image rather than the surrounding layout, and it closes without a
     * result.
     */
    @OnClick({R.id.image_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_save:
                // If nothing changed, saving closes without setting a result, so the caller gets
                // the default result.
                if (isChange()) {
                    Intent intent = new Intent();
                    intent.putExtra("DRAG_SORT_TITLES_BACK", mTitlesBeans);
                    // The result code is QuotationFragment's constant, and the reordered list
                    // travels under "DRAG_SORT_TITLES_BACK".
                    setResult(QuotationFragment.QUOTATION_DRAG_SORT_RES, intent);
                }
                finish();
                break;
        }
    }

    /**
     * Reports a change when any position holds an item whose index differs from the one there at
     * the start. For example, starting indices [0, 1, 2] and current [1, 0, 2] differ at position
     * 0, which gives true. Lists of different sizes give false, as do identical orders.
     */
    private boolean isChange() {
        if (mTitlesBeans.size() != mInits.size()) {
            return false;
        }
        for (int i = 0; i < mTitlesBeans.size(); i++) {
            if (mTitlesBeans.get(i).getIndex() != mInits.get(i).getIndex()) {
                return true;
            }
        }
        return false;
    }
}
