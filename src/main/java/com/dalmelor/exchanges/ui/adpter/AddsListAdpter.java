/*
 * Shows a list of saved withdrawal addresses, each row holding a remark and an address. While edit
 * mode is on, each row also shows a circle image that reflects the item's own select flag.
 * Selection state is kept on the list items, not in the adapter. Changing a selection means
 * updating the item and then rebinding it.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.WithdrawSelectAddsListBean;

import java.util.List;

public class AddsListAdpter extends BaseQuickAdapter<WithdrawSelectAddsListBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Edit mode starts off. Every bind reads it to decide whether the selection circle is shown.
     */
    private  boolean isEditFlag;

    public AddsListAdpter(List<WithdrawSelectAddsListBean.ListBean> mLoansList) {
        super(R.layout.item_adds_list, mLoansList);
        isEditFlag = false;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so all circles appear or disappear together.
     */
    public void setEditFlag(boolean isEditFlag) {
        this.isEditFlag = isEditFlag;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawSelectAddsListBean.ListBean item) {
        helper.setText(R.id.txv_remark,item.getRemark())
                .setText(R.id.txv_adds,item.getAddr());
        if (isEditFlag){
            helper.getView(R.id.img_picture).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_picture).setVisibility(View.GONE);
        }
        // The drawable is chosen even while the image is hidden, so it already matches the item
        // once edit mode turns on.
        if (item.isSelectFlag()){
            ((ImageView)helper.getView(R.id.img_picture)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.choice_circle_select_true));
        }else {
            ((ImageView)helper.getView(R.id.img_picture)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.choice_circle_select_false));
        }
    }
}
