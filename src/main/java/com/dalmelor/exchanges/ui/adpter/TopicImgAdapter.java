/*
 * Binds a list of image strings to item_topic_img rows, loading each one into iv_img through
 * GlideUtils. Unless preview was turned off at construction, tapping an image opens
 * PhotoPreviewActivity with the tapped position and a copy of the adapter's current list.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.ui.community.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind; stays true unless the two-argument constructor passes false, so the
     * one-argument constructor always allows preview.
     */
    private boolean mCanPreview = true;

    public TopicImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_topic_img, data);
    }

    public TopicImgAdapter(@Nullable List<String> data, boolean canPreview) {
        super(R.layout.item_topic_img, data);
        mCanPreview = canPreview;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this holder and its
        // click listener for another item while the flag is set.
        holder.setIsRecyclable(false);
        GlideUtils.getInstance(getContext()).load(item, (ImageView) holder.getView(R.id.iv_img));
        if (mCanPreview) {
            holder.getView(R.id.iv_img).setOnClickListener(view -> {
                // The position is read when the click happens, so it reflects the row's index at
                // that moment; the list is copied so the preview gets a snapshot rather than the
                // adapter's live list.
                PhotoPreviewActivity.previewPhotos(getContext(), holder.getAdapterPosition(), new ArrayList<>(getData()));
            });
        }
    }
}
