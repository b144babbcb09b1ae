/*
 * Shows complaint evidence pictures alongside one special "add" cell. The add cell is represented
 * by a sentinel bean from getAddTag. A cell matching the sentinel shows a placeholder drawable
 * with its delete icon hidden. Every other cell loads the picture from its path and shows the
 * delete icon.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ComplaintPictureBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class ComplaintPictureAdapter extends BaseQuickAdapter<ComplaintPictureBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Created lazily on first use and then reused, so every call to getAddTag returns the same
     * instance.
     */
    private ComplaintPictureBean mComplaintPictureBean;
    private Context mContext;

    public ComplaintPictureAdapter(List<ComplaintPictureBean> data, Context context) {
        super(R.layout.item_complaint_picture, data);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintPictureBean item) {
        // A null entry binds nothing, so no image is loaded for that position.
        if (item == null) {
            return;
        }

        // Recognition depends on ComplaintPictureBean.equals against the shared sentinel. Putting
        // the instance returned by getAddTag into the data list is what produces the add cell.
        if (getAddTag().equals(item)) {
            helper.setGone(R.id.delete_iv,true);
            GlideUtils.getInstance(getContext()).loadReloadComplaint(getContext().getResources().getDrawable(R.mipmap.ic_loading_proof),(ImageView) helper.getView(R.id.picture_iv));
        } else {
            helper.setGone(R.id.delete_iv,false);
            // Real pictures are loaded from their stored path into the same ImageView the
            // placeholder uses.
            GlideUtils.getInstance(getContext()).loadReloadComplaint(item.getPathStr(),(ImageView) helper.getView(R.id.picture_iv));
        }

    }

    /**
     * Returns the single sentinel, built with "addTag" and an empty second value the first time it
     * is requested.
     */
    public ComplaintPictureBean getAddTag() {
        if (mComplaintPictureBean == null) {
            mComplaintPictureBean = new ComplaintPictureBean("addTag","");
        }

        return mComplaintPictureBean;
    }


}
