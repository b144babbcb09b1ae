/*
 * Shows recharge records grouped by date. Each outer row holds a date label and a nested list that
 * a RecordRechargeAdpter builds from the group's getList(). Tapping a nested record puts that
 * record in a Bundle under "item" and starts RecordDetailActivity from the outer adapter's
 * context.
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
import com.dalmelor.exchanges.bean.RecordRechargeNewBean;
import com.dalmelor.exchanges.ui.mine.wallet.RecordDetailActivity;

import java.util.List;

public class RecordRechargeRvAdpter extends BaseQuickAdapter<RecordRechargeNewBean, BaseViewHolder> implements LoadMoreModule {
    public RecordRechargeRvAdpter(List<RecordRechargeNewBean> data) {
        super(R.layout.item_record_withdraw_rv, data);
    }

    RecordWithdrawAdpter mRecordWithdrawAdpter;

    @Override
    protected void convert(BaseViewHolder holder, RecordRechargeNewBean item) {
        holder.setText(R.id.txv_date, item.getDate());
        // The child list gets a new layout manager and adapter on each bind (the divider is added
        // once per view), so a recycled row shows only the current group's records.
        RecyclerView rv_child = holder.getView(R.id.xr_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_child.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The count is zero only the first time this view is bound, so recycled views do not stack
        // another divider on each bind and draw duplicate lines.
        if (rv_child.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
            itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.rxview_line));
            rv_child.addItemDecoration(itemDecoration);
        }
        RecordRechargeAdpter adpter = new RecordRechargeAdpter(item.getList());
        rv_child.setAdapter(adpter);
        adpter.notifyDataSetChanged();
        // The listener captures the item of this bind. Position indexes the same list handed to
        // the child adapter, so the record sent is the one tapped.
        adpter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // putSerializable takes a Serializable value, so the record type in getList() must
            // stay Serializable for this call to compile.
            bundle.putSerializable("item", item.getList().get(position));
            Intent intent = new Intent(getContext(), RecordDetailActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
    }
}
