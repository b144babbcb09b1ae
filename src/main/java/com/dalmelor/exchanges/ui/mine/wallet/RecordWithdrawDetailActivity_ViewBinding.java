/*
 * Connects RecordWithdrawDetailActivity's view fields to the views in its layout, and routes
 * clicks on four rows to the activity's onClick. The one-argument constructor binds against the
 * activity's decor view. The four clicked views are kept in fields so that unbind can remove their
 * listeners after clearing every bound field.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RecordWithdrawDetailActivity_ViewBinding implements Unbinder {
    private RecordWithdrawDetailActivity target;

    /**
     * The clickable views, one per row routed to onClick, held only so that unbind can detach
     * their listeners.
     */
    private View view7f0902a1;
    private View view7f090257;
    private View view7f09024e;
    private View view7f090301;

    @UiThread
    public RecordWithdrawDetailActivity_ViewBinding(RecordWithdrawDetailActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordWithdrawDetailActivity_ViewBinding(final RecordWithdrawDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, so the layout
        // must contain all of them.
        target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
        target.tvDetailId = Utils.findRequiredViewAsType(source, R.id.tv_detail_id, "field 'tvDetailId'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
        target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
        target.tvTimeData = Utils.findRequiredViewAsType(source, R.id.tv_time_data, "field 'tvTimeData'", TextView.class);
        target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'llTimeLayout'", LinearLayout.class);
        target.tvExchangeHash = Utils.findRequiredViewAsType(source, R.id.tv_exchange_hash, "field 'tvExchangeHash'", TextView.class);
        // The hash row is both a bound field and a click target, so it is looked up once and then
        // cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_hash_layout, "field 'llHashLayout' and method 'onClick'");
        target.llHashLayout = Utils.castView(view, R.id.ll_hash_layout, "field 'llHashLayout'", LinearLayout.class);
        view7f0902a1 = view;
        // DebouncingOnClickListener drops a click that follows another too closely. It passes the
        // clicked view on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRechargeAdds = Utils.findRequiredViewAsType(source, R.id.tv_recharge_adds, "field 'tvRechargeAdds'", TextView.class);
        // The back, address and status rows are click targets only and get no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_adds_layout, "method 'onClick'");
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record_detail_status_layout, "method 'onClick'");
        view7f090301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordWithdrawDetailActivity target = this.target;
        // Unbinding twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitleContent = null;
        target.tvDetailId = null;
        target.tvStatus = null;
        target.tvFee = null;
        target.tvAccountNum = null;
        target.tvRemark = null;
        target.tvGetTime = null;
        target.tvTimeName = null;
        target.tvTimeData = null;
        target.llTimeLayout = null;
        target.tvExchangeHash = null;
        target.llHashLayout = null;
        target.tvRechargeAdds = null;

        // The listeners capture target, so removing them stops these views from holding the
        // activity after unbinding.
        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
    }
}
