/*
 * Groups push messages by time, with each row showing a time label and hosting a nested vertical
 * RecyclerView. The nested list gets a StarePushListAdpter built from that group's list. Every
 * bind creates a fresh layout manager and adapter, so a recycled row never shows another group's
 * messages.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.JpWacthingTimeBean;

import java.util.List;

public class StarePushListRvAdpter extends BaseQuickAdapter<JpWacthingTimeBean, BaseViewHolder> implements LoadMoreModule {
    public StarePushListRvAdpter(List<JpWacthingTimeBean> data) {
        super(R.layout.item_stare_push_list_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JpWacthingTimeBean item) {
        helper.
                setText(R.id.txv_date, item.getTime());
        RecyclerView recyclerView = helper.getView(R.id.xr_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The new adapter already holds the group's list when it is set, so the notify call only
        // forces a redraw.
        final StarePushListAdpter myAdapter = new StarePushListAdpter(item.getList());
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }
}
