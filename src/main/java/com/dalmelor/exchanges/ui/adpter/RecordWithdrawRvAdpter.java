/*
 * Shows withdrawal records grouped by date. Each outer row holds a date label and a nested list
 * that a RecordWithdrawAdpter builds from the group's getList(). Tapping a nested record puts that
 * record in a Bundle under "item" and starts RecordWithdrawDetailActivity from the outer adapter's
 * context. The child adapter also sets the status-based colours and icon of each nested row.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RecordWithdrawNewBean;
import com.dalmelor.exchanges.ui.mine.wallet.RecordWithdrawDetailActivity;

import java.util.List;

public class RecordWithdrawRvAdpter extends BaseQuickAdapter<RecordWithdrawNewBean, BaseViewHolder> implements LoadMoreModule {
    public RecordWithdrawRvAdpter(List<RecordWithdrawNewBean> data) {
        super(R.layout.item_record_withdraw_rv, data);
    }

    RecordWithdrawAdpter mRecordWithdrawAdpter;

    @Override
    protected void convert(BaseViewHolder holder, RecordWithdrawNewBean item) {
        holder.setText(R.id.txv_date, item.getDate());
        // The child list gets a new layout manager and adapter on each bind (the divider is added once), so a
        // recycled row shows only the current group's records.
        RecyclerView rv_child = holder.getView(R.id.xr_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_child.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // A new divider is built on every bind but attached only while the view has no decoration
        // yet. Each view keeps its first divider, and the ones built on later binds go unused.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.rxview_line));
        if (rv_child.getItemDecorationCount() == 0) {
            rv_child.addItemDecoration(itemDecoration);
        }
        RecordWithdrawAdpter adpter = new RecordWithdrawAdpter(item.getList());
        rv_child.setAdapter(adpter);
        adpter.notifyDataSetChanged();
        // The listener captures the item of this bind. Position indexes the same list given to the
        // child adapter, so the record passed to the detail screen is the one tapped, even after
        // the outer row is recycled for another date.
        adpter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // putSerializable takes a Serializable value, so the record type in getList() must
            // stay Serializable for this to compile.
            bundle.putSerializable("item", item.getList().get(position));
            Intent intent = new Intent(getContext(), RecordWithdrawDetailActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
    }
}
