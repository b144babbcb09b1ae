/*
 * Lets the user reorder, pin to top and multi-select followed trading pairs, then sends the
 * resulting list to OptionalEditPresenter as one comma-separated string. initView loads the list
 * from the intent and sets up a draggable adapter. initData builds the save and delete
 * confirmation dialogs, and initListener handles item taps and the pin icon. mIsDrag records
 * whether the order changed, which decides whether leaving asks to save; selection flags live on
 * each CollectSymbolBean and drive the bottom bar. followsChangeSuccess either closes the screen
 * after a save or drops the deleted items locally after an unfollow.
 */
package com.dalmelor.exchanges.ui.money;

import android.app.Service;
import android.os.Vibrator;
import android.text.TextUtils;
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
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CollectSymbolBean;
import com.dalmelor.exchanges.common.utils.RecyclerviewMoveUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.pop.CallPhoneDialog;
import com.dalmelor.exchanges.presenter.OptionalEditPresenter;
import com.dalmelor.exchanges.ui.adpter.OptionalEditAdapter;
import com.dalmelor.exchanges.view.LinearDecoration;
import com.dalmelor.exchanges.view.OptionalEditView;

import java.util.ArrayList;

public class OptionalEditActivity extends BaseActivity<OptionalEditPresenter> implements OptionalEditView {

    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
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
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Items in display order; each item's selected flag is the selection state that the counting
     * and string-building methods read.
     */
    private ArrayList<CollectSymbolBean> mCollectionList = new ArrayList<>();
    /**
     * Filled by getEditedCollectStr with the selected items, and consumed by followsChangeSuccess
     * to remove them after a successful unfollow.
     */
    private ArrayList<CollectSymbolBean> mDeleteList = new ArrayList<>();
    private OptionalEditAdapter mEditAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Tracks whether the select-all toggle is on; setBottomStatus recomputes it after single taps
     * so the next select-all click flips the right way.
     */
    private boolean mIsAllSelected = false;
    private CallPhoneDialog mSaveDialog, mDeleteDialog;
    /**
     * Set to true after any drag ends or any pin to top, and never reset in this class; it gates
     * the save prompt on back and the save call on complete.
     */
    private boolean mIsDrag = false;
    private Vibrator vib;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_optional_edit;
    }

    @Override
    protected OptionalEditPresenter createPresenter() {
        return new OptionalEditPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.edit_optional);
        // Starts the delete button label at zero selected.
        tvDelete.setText(getString(R.string.delete_amount, 0));
        // The extra may be absent, which leaves an empty list; items are appended to the existing
        // list rather than replacing the field.
        if (getIntent().getSerializableExtra("COLLECTION_LIST") != null) {
            mCollectionList.addAll((ArrayList<CollectSymbolBean>) getIntent().getSerializableExtra("COLLECTION_LIST"));
        }
        vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        layoutManager = new LinearLayoutManager(this);
        xrView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
                //拖拽结束后视为已调整过顺序
                mIsDrag = true;
            }
        };
        mEditAdapter = new OptionalEditAdapter(mCollectionList);

        xrView.addItemDecoration(new LinearDecoration(this, RecyclerView.VERTICAL, 4, R.color.transparent));
        // Enables drag reordering through the adapter's draggable module; the listener vibrates
        // when a drag starts and marks the order as changed when it ends.
        mEditAdapter.getDraggableModule().setDragEnabled(true);
        mEditAdapter.getDraggableModule().setOnItemDragListener(listener);
        xrView.setAdapter(mEditAdapter);

    }

    @Override
    public void initData() {
        //已经调整过顺序的
        mSaveDialog = CallPhoneDialog.builder(this)
                .setContent(getString(R.string.is_save_modify_content))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.confirm))
                .setCallBack(new CallPhoneDialog.CallPhoneCB() {
                    @Override
                    public void onCall() {
                        // Saving sends the whole list in its current order and passes true, so the
                        // success callback closes the screen.
                        mPresenter.followsChange(getSortedCollectStr(), true);
                    }

                    @Override
                    public void onCancel() {
                        // Declining to save leaves without sending the new order.
                        finish();
                    }
                });
        mDeleteDialog = CallPhoneDialog.builder(this)
                .setContent(getString(R.string.delete_select_optional_confirm))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.confirm))
                .setCallBack(new CallPhoneDialog.CallPhoneCB() {
                    // Confirming sends only the unselected items with false, so on success the
                    // screen stays open and removes the deleted items from its list.
                    @Override
                    public void onCall() {
                        //将更改后的关注的币对列表传过去
                        mPresenter.followsChange(getEditedCollectStr(), false);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void initListener() {
        mEditAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击选中
            if (null == mCollectionList || position >= mCollectionList.size()) {
                return;
            }
            boolean check = !mCollectionList.get(position).isSelected();
            mCollectionList.get(position).setSelected(check);
            // Redraws all rows, then recounts the selection for the bottom bar.
            mEditAdapter.notifyDataSetChanged();
            setBottomStatus();
        });
        // Registers the pin icon as a child click target so the child listener receives its taps.
        mEditAdapter.addChildClickViewIds(R.id.iv_stick);
        mEditAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.iv_stick) {
//                    点击置顶,并视为 早已调整过顺序
                if (i > 0) {
                    // Row 0 is already first, so the enclosing check skips it.
                    mIsDrag = true;
                    topData(i);
                    mEditAdapter.notifyDataSetChanged();
                    // Scrolls back to the first row so the pinned item is visible.
                    RecyclerviewMoveUtils.smoothMoveToPosition(xrView, 0);
                }

            }
        });
    }

    @OnClick({R.id.ll_back_layout, R.id.tv_complete, R.id.ll_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back asks whether to save only when the order changed; otherwise it closes at once.
            case R.id.ll_back_layout:
                if (mIsDrag) {
                    //是否需要保存排序结果
                    mSaveDialog.showDialog();
                } else {
                    finish();
                }
                break;
            // Complete saves without asking when the order changed, and just closes when it did
            // not.
            case R.id.tv_complete:
                //将更改后的关注的币对列表传过去
                if (mIsDrag) {
                    mPresenter.followsChange(getSortedCollectStr(), true);
                } else {
                    finish();
                }
                break;
            // Flips select-all from its current state, which setBottomStatus keeps in step with
            // single taps.
            case R.id.ll_select_all:
                //        全选
                setCollectListStatus(!mIsAllSelected);
                break;
            case R.id.tv_delete:
                //取消关注
                getEditedCollectStr();
                // The string returned by getEditedCollectStr is discarded here; the call refills
                // mDeleteList so this empty check sees the current selection.
                if (mDeleteList.size() == 0) {
                    //            提示  未选中任何数据，不能删除
                    ToastUtil.shortToast(R.string.select_none_to_delete);
                } else {
//                    确认删除
                    mDeleteDialog.showDialog();
                }
                break;
        }
    }

    /**
     * Runs after the presenter reports success. It posts "RELOAD_LIST" on RxBus for other
     * subscribers, then either closes the screen after a save or, after a delete, removes the
     * collected items, clears mDeleteList and recounts the selection.
     */
    @Override
    public void followsChangeSuccess(Object result, boolean isFinish) {
        //        这里需要返回或刷新列表
        RxBus.getDefault().post("RELOAD_LIST");
        if (isFinish) {
            finish();
        } else {
            if (null != mDeleteList) {
                // Removes the items gathered by the last getEditedCollectStr call, which is the
                // list the delete dialog sent.
                mCollectionList.removeAll(mDeleteList);
                mEditAdapter.notifyDataSetChanged();
                mDeleteList.clear();
                setBottomStatus();
            }
        }
    }

    @Override
    public void followsChangeFail(int code) {
    }

    @Override
    public void onError() {

    }

    /**
     * Moves the item at pos to the front and shifts the earlier items down by one; for [A, B, C]
     * and pos 2 the list becomes [C, A, B]. Out-of-range positions are ignored.
     */
    private void topData(int pos) {
        if (null != mCollectionList && mCollectionList.size() > pos) {
            CollectSymbolBean data = mCollectionList.get(pos);
            mCollectionList.remove(pos);
            mCollectionList.add(0, data);
        }
    }

    /**
     * Rebuilds mDeleteList from the selected items and returns the unselected ones joined by
     * commas, in list order. An item with an empty reference is written as its symbol alone,
     * otherwise as exchange:symbol:reference. With every item selected the result is an empty
     * string.
     */
    private String getEditedCollectStr() {
        String dstStr = "";
        mDeleteList.clear();
        for (CollectSymbolBean data : mCollectionList) {
            if (data.isSelected())
                mDeleteList.add(data);
            else {
                // A comma is added only once something has been written, so the result has no
                // leading separator.
                dstStr = TextUtils.isEmpty(dstStr) ? dstStr : dstStr + ",";
                dstStr = TextUtils.isEmpty(data.getReference()) ?
                        dstStr + data.getSymbol() : dstStr + data.getExchange() + ":" + data.getSymbol() + ":" + data.getReference();
            }
        }
        return dstStr;
    }

    /**
     * Joins every item in current order, using the same per-item format as getEditedCollectStr.
     * For a first item with symbol BTCUSDT and no reference, and a second with exchange E, symbol
     * ETH and reference USD, the result is "BTCUSDT,E:ETH:USD".
     */
    private String getSortedCollectStr() {
        String dstStr = "";
        for (CollectSymbolBean data : mCollectionList) {
            dstStr = TextUtils.isEmpty(dstStr) ? dstStr : dstStr + ",";
            dstStr = TextUtils.isEmpty(data.getReference()) ?
                    dstStr + data.getSymbol() : dstStr + data.getExchange() + ":" + data.getSymbol() + ":" + data.getReference();
        }
        return dstStr;
    }

    /**
     * Sets or clears every item's selected flag at once. The delete label shows the full count
     * when selecting and zero when clearing; for example, 5 items with select-all on gives 5.
     */
    private void setCollectListStatus(boolean allSelected) {
        for (CollectSymbolBean data : mCollectionList) {
            data.setSelected(allSelected);
        }
        mEditAdapter.notifyDataSetChanged();
        mIsAllSelected = allSelected;
        tvDelete.setText(getString(R.string.delete_amount, mIsAllSelected ? mCollectionList.size() : 0));
        ivSelectAll.setImageResource(mIsAllSelected ? R.drawable.choice_rect_square_select : R.drawable.choice_rect_square_select_false);
    }

    /**
     * Counts the selected items for the delete label and turns select-all on when every item is
     * selected: 3 of 3 gives true and 2 of 3 gives false. An empty list counts as 0 of 0, so it
     * shows as all selected.
     */
    private void setBottomStatus() {
        int selectCount = 0;
        //取消关注
        for (CollectSymbolBean data : mCollectionList) {
            if (data.isSelected())
                selectCount++;
        }
        tvDelete.setText(getString(R.string.delete_amount, selectCount));
        if (mCollectionList.size() == selectCount) {
            //            手动点击勾选至满时，将全选置为true ，否则为false
            mIsAllSelected = true;
        } else {
            mIsAllSelected = false;
        }
        ivSelectAll.setImageResource(mIsAllSelected ? R.drawable.choice_rect_square_select : R.drawable.choice_rect_square_select_false);
    }
}
