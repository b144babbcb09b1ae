/*
 * Binds over-the-counter order rows. It fills the text fields, picks a buy or sell background,
 * then applies a visibility scheme chosen by the list-wide status string set through setStatus.
 * Status "0" shows the actionable layout with a countdown, and each side's process and complaint
 * codes decide which appeal, complaint or customer-service views appear. Status "1" or "2" shows
 * the completed-total layout instead. Status is read on every bind, so setStatus must come before
 * binding or be followed by a refresh; null or any other value leaves those views as the layout or
 * reused row had them.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OutExchangeOrderListBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

/**
 * 场外交易订单
 */
public class OutExchangeOrderAdpter extends BaseQuickAdapter<OutExchangeOrderListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null until setStatus is called; every comparison uses the literal's equals, so null just
     * matches no branch.
     */
    private String status;

    public OutExchangeOrderAdpter(List<OutExchangeOrderListBean.ListBean> data) {
        super(R.layout.item_out_exchange_order, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OutExchangeOrderListBean.ListBean item) {
        // The total price is written into two views because only one of their layouts is visible
        // for a given status. The status text goes through statusStr, and the countdown through
        // Tools.getTimeToStr.
        helper.setText(R.id.txv_action, item.getActionStr())
                .setText(R.id.txv_symbol, item.getSymbol())
                .setText(R.id.txv_time, item.getCreateTime())
                .setText(R.id.txv_online_status, statusStr(item.getStatusStr()))
                .setText(R.id.txv_total_price, getContext().getString(R.string.out_exchange_price, item.getTotalPrice(),item.getReference()))
                .setText(R.id.txv_total_price_1, getContext().getString(R.string.out_exchange_price, item.getTotalPrice(),item.getReference()))
                .setText(R.id.txv_shengyu_time, Tools.getTimeToStr(item.getCountdownTime()))
                .setText(R.id.txv_price,item.getPrice())
                .setText(R.id.txv_balance_price,item.getAmount());

        // Only an exact "BUY" gets the buy background; any other action, including null, gets the
        // sell one.
        if ("BUY".equals(item.getAction())) {
            helper.getView(R.id.txv_action).setBackground(getContext().getResources().getDrawable(R.drawable.txv_circle_buy));
        } else {
            helper.getView(R.id.txv_action).setBackground(getContext().getResources().getDrawable(R.drawable.txv_circle_sell));
        }
        ((TextView) helper.getView(R.id.txv_online_status)).setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        // This branch first resets the shared views to defaults, so the per-side checks below only
        // need to switch individual views on or off.
        if ("0".equals(status)) {
            helper.getView(R.id.ll_click_layout).setVisibility(View.VISIBLE);//点击操作时显示
            helper.getView(R.id.ll_total_price_1_layout).setVisibility(View.GONE);//完成完成时显示
            helper.getView(R.id.ll_total_price_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.txv_appeal_kefu_time).setVisibility(View.GONE);
            helper.getView(R.id.ll_shengyu_time_layout).setVisibility(View.VISIBLE);
            //买单逻辑
            if ("BUY".equals(item.getAction())) {
                helper.getView(R.id.ll_complaint_layout).setVisibility(View.GONE);
                helper.getView(R.id.txv_appeal).setVisibility(View.GONE);
                // Buy side: process 6 with complaint status 1 shows the appeal label; process 7
                // shows the customer-service time and hides the countdown.
                if (6==item.getProcess() && 1==item.getComplaintStatus()){
                    helper.getView(R.id.txv_appeal).setVisibility(View.VISIBLE);
                }else if (7==item.getProcess()){
                    helper.getView(R.id.txv_appeal_kefu_time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_shengyu_time_layout).setVisibility(View.GONE);
                }
            }else {
                //卖单逻辑
                helper.getView(R.id.ll_complaint_layout).setVisibility(View.GONE);
                helper.getView(R.id.txv_appeal).setVisibility(View.GONE);
                // Sell side: complaint status 1 wins over the process checks. For example, process
                // 7 with complaint status 1 shows the complaint layout but keeps the countdown,
                // because the else-if chain stops there.
                if (1==item.getComplaintStatus()){
                    helper.getView(R.id.ll_complaint_layout).setVisibility(View.VISIBLE);
                }else if (6==item.getProcess()){
                    helper.getView(R.id.ll_shengyu_time_layout).setVisibility(View.GONE);
                }else if (7==item.getProcess()){
                    helper.getView(R.id.txv_appeal_kefu_time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_shengyu_time_layout).setVisibility(View.GONE);
                }
            }
            // Process 6 or 7 overrides the accent status color set just above with the fall color,
            // on either side.
            if (6==item.getProcess() || 7==item.getProcess()){
                ((TextView) helper.getView(R.id.txv_online_status)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
            }

        }else if ("1".equals(status) || "2".equals(status)){
            // Completed statuses swap the click layout for the completed total; the countdown and
            // appeal views are not touched here.
            helper.getView(R.id.ll_click_layout).setVisibility(View.GONE);//点击操作时显示
            helper.getView(R.id.ll_total_price_1_layout).setVisibility(View.VISIBLE);//完成完成时显示
            helper.getView(R.id.ll_total_price_layout).setVisibility(View.GONE);
        }

    }

    /**
     * Only stores the value; rows already bound keep their layout until the adapter rebinds them.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A null or empty input returns "". Otherwise each full-width comma becomes a newline, e.g.
     * "A，B" becomes "A\nB"; replaceAll treats the pattern as a regex, but this comma has no
     * special meaning there.
     */
    private String statusStr(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str.replaceAll("，", "\n");
        } else {
            return "";
        }
    }
}
