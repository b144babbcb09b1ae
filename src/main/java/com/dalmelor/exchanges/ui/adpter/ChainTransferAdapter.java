/*
 * Renders on-chain transfer records. Each row shows the hash, the amount with its symbol, the
 * time, and two nested address lists (sources and destinations). Each address list gets a fresh
 * ChainAddressAdapter on every bind. When a list has three or more entries, it can be collapsed to
 * its first three, and the expand state lives on the bean so it survives view recycling. Tapping
 * an arrow flips that flag and rebinds the whole list. Copy gestures on the hash and on addresses
 * are forwarded to the CopyListener set through setCopyListener; without one they do nothing.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ChainTransferBean;
import com.dalmelor.exchanges.common.interfaces.CopyListener;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.widgets.NestedRecyclerView;

import java.util.List;

public class ChainTransferAdapter extends BaseQuickAdapter<ChainTransferBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Appended after a space to each amount, e.g. amount 1.5 with symbol BTC shows "1.5 BTC".
     */
    private String mSymbolStr;
    /**
     * Read when a gesture fires, not when the row is bound, so setting it after binding still
     * takes effect.
     */
    private CopyListener mCopyListener;

    public ChainTransferAdapter(List<ChainTransferBean> data, String mSymbolStr) {
        super(R.layout.item_chain_transfer, data);

        this.mSymbolStr = mSymbolStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChainTransferBean item) {
        // The tv_sign badge is shown only when the wholesale flag is true. Appending "000" scales
        // the time value by 1000 in text form before it is formatted, e.g. 1700000000 becomes
        // "1700000000000".
        helper.setText(R.id.tv_hash, item.getTxid()).setText(R.id.tv_amount, item.getAmount() + " " + mSymbolStr)
                .setGone(R.id.tv_sign, !item.isWholesaleFlag())
                .setText(R.id.tv_time, Tools.formatTimeStamp(item.getTime() + "000"));
        // Theme colours are resolved on every bind through ThemeManager, so rows pick up the
        // current theme each time they are redrawn.
        helper.setBackgroundColor(R.id.v_divider,
                getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f1f1f1_00111e)));
        helper.setTextColor(R.id.tv_amount, getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));

        // Both a tap and a long press on the hash call onLongClickCopy with the transaction id.
        helper.getView(R.id.tv_hash).setOnClickListener(v -> {
            if (mCopyListener != null) {
                mCopyListener.onLongClickCopy(item.getTxid());
            }
        });

        helper.getView(R.id.tv_hash).setOnLongClickListener(v -> {
            if (mCopyListener != null) {
                mCopyListener.onLongClickCopy(item.getTxid());
            }
            // Returning true consumes the long press, so the click listener is not also fired for
            // the same gesture.
            return true;
        });

        ImageView fromImageView = helper.getView(R.id.iv_arrow_from);

        // The toggle is stored on the item, and the full-list rebind redraws this row with the
        // other address subset.
        fromImageView.setOnClickListener(v -> {
            item.setLocalFromAll(!item.isLocalFromAll());
            notifyDataSetChanged();
        });

        NestedRecyclerView fromRVChain = helper.getView(R.id.nrv_from);
        // A new layout manager is set on every bind because the nested RecyclerView may come from
        // a recycled row.
        LinearLayoutManager fromLinearLayout = new LinearLayoutManager(getContext());
        fromLinearLayout.setOrientation(RecyclerView.VERTICAL);
        fromRVChain.setLayoutManager(fromLinearLayout);

        if (item.getFrom() != null) {
            ChainAddressAdapter fromAdapter;
            // With fewer than three addresses, all are shown and the arrow is hidden. Otherwise
            // the arrow appears, e.g. five addresses show three while collapsed and all five while
            // expanded.
            if (item.getFrom().size() < 3) {
                fromAdapter = new ChainAddressAdapter(item.getFrom());
                fromImageView.setVisibility(View.GONE);
            } else {
                fromImageView.setVisibility(View.VISIBLE);
                fromImageView.setBackgroundColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_041b2d)));
                if (item.isLocalFromAll()) {
                    fromAdapter = new ChainAddressAdapter(item.getFrom());
                    fromImageView.setImageResource(R.mipmap.ic_exercise_up);
                } else {
                    // subList is a view backed by the item's own list, not a copy.
                    fromAdapter = new ChainAddressAdapter(item.getFrom().subList(0, 3));
                    fromImageView.setImageResource(R.mipmap.ic_exercise_down);
                }
            }

            // The position indexes the nested adapter's own data. When collapsed, that is the
            // truncated list, so it maps to the address actually shown. A tap calls onClickCopy
            // and a long press calls onLongClickCopy.
            fromAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mCopyListener != null) {
                    mCopyListener.onClickCopy(fromAdapter.getData().get(position));
                }
            });

            fromAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                if (mCopyListener != null) {
                    mCopyListener.onLongClickCopy(fromAdapter.getData().get(position));
                }
                return true;
            });

            fromRVChain.setAdapter(fromAdapter);
        } else {
            // Clearing the adapter stops a recycled row from keeping the previous item's
            // addresses.
            fromRVChain.setAdapter(null);
            fromImageView.setVisibility(View.GONE);
        }

        ImageView toImageView = helper.getView(R.id.iv_arrow_to);

        // The destination side mirrors the source side, using its own expand flag.
        toImageView.setOnClickListener(v -> {
            item.setLocalToAll(!item.isLocalToAll());
            notifyDataSetChanged();
        });

        NestedRecyclerView toRVChain = helper.getView(R.id.nrv_to);

        LinearLayoutManager toLinearLayout = new LinearLayoutManager(getContext());
        toLinearLayout.setOrientation(RecyclerView.VERTICAL);
        toRVChain.setLayoutManager(toLinearLayout);

        // Same rule as the source list: below three entries there is no arrow, and three or more
        // can be collapsed to the first three.
        if (item.getTo() != null) {
            ChainAddressAdapter toAdapter;
            if (item.getTo().size() < 3) {
                toAdapter = new ChainAddressAdapter(item.getTo());
                toImageView.setVisibility(View.GONE);
            } else {
                toImageView.setVisibility(View.VISIBLE);
                toImageView.setBackgroundColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_041b2d)));
                if (item.isLocalToAll()) {
                    toAdapter = new ChainAddressAdapter(item.getTo());
                    toImageView.setImageResource(R.mipmap.ic_exercise_up);
                } else {
                    toAdapter = new ChainAddressAdapter(item.getTo().subList(0, 3));
                    toImageView.setImageResource(R.mipmap.ic_exercise_down);
                }
            }

            toAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mCopyListener != null) {
                    mCopyListener.onClickCopy(toAdapter.getData().get(position));
                }
            });

            toAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                if (mCopyListener != null) {
                    mCopyListener.onLongClickCopy(toAdapter.getData().get(position));
                }
                return true;
            });

            toRVChain.setAdapter(toAdapter);
        } else {
            // A null destination list empties the nested view and hides its arrow.
            toRVChain.setAdapter(null);
            toImageView.setVisibility(View.GONE);
        }
    }

    public void setCopyListener(CopyListener copyListener) {
        this.mCopyListener = copyListener;
    }
}
