/*
 * Connects the widgets of an order detail screen to the fields of
 * OutExchangeOrderSellDetailActivity and sends their clicks to its onClick method, using the
 * Butter Knife runtime helpers. The constructor looks up each widget by resource id under a root
 * view, casts it to the field's declared type and stores it on the activity. Fifteen of the
 * widgets also get a debouncing click listener that forwards to target.onClick. Those fifteen are
 * also held in this object's own fields, because unbind needs them to detach the listeners. unbind
 * clears every activity field and listener once and refuses a second call.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class OutExchangeOrderSellDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is non-null from construction until unbind, which
   * sets it to null and uses that null to detect a repeated call.
   */
  private OutExchangeOrderSellDetailActivity target;

  /**
   * Each of the fifteen View fields from here down holds a widget that received a click listener.
   * They are kept only so unbind can call setOnClickListener(null) on them. Widgets that only fill
   * an activity field are not kept here.
   */
  private View txvTotalPriceView;

  private View txvRealNameView;

  private View cvContactLayoutView;

  private View txvSaveNotPayView;

  private View cvApplyComplaintLayoutView;

  private View imgComplaintPicture1View;

  private View imgComplaintPicture2View;

  private View imgComplaintPicture3View;

  private View imgAppealPicture1View;

  private View imgAppealPicture2View;

  private View imgAppealPicture3View;

  private View llBackLayoutView;

  private View txvCancelView;

  private View llChangePayLayoutView;

  private View imgHelpView;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window.
   * The layout must already be in the window, for example after setContentView; otherwise the
   * first lookup finds nothing and throws.
   */
  @UiThread
  public OutExchangeOrderSellDetailActivity_ViewBinding(
      OutExchangeOrderSellDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, running the lookups in the order written. Each lookup
   * throws IllegalStateException if its id is absent under source or the view is not of the
   * required class, and that stops the rest of the binding. The target parameter is final because
   * every anonymous listener below captures it.
   */
  @UiThread
  public OutExchangeOrderSellDetailActivity_ViewBinding(
      final OutExchangeOrderSellDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each widget that needs both a field and a listener, so the same
    // found instance is cast, stored and given the listener.
    View view;
    // The quoted description plays no part in the lookup. It only goes into the exception message
    // when the id is missing or the cast fails.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.llCancelLayout = Utils.findRequiredViewAsType(source, R.id.ll_cancel_layout, "field 'llCancelLayout'", LinearLayout.class);
    target.imgStatus1 = Utils.findRequiredViewAsType(source, R.id.img_status_1, "field 'imgStatus1'", ImageView.class);
    // Plain findRequiredView with no cast, so vwStatus1 accepts a view of any class from the
    // layout.
    target.vwStatus1 = Utils.findRequiredView(source, R.id.vw_status_1, "field 'vwStatus1'");
    target.txvStatus1 = Utils.findRequiredViewAsType(source, R.id.txv_status_1, "field 'txvStatus1'", TextView.class);
    target.txvOrderStatus = Utils.findRequiredViewAsType(source, R.id.txv_order_status, "field 'txvOrderStatus'", TextView.class);
    target.txvOrder = Utils.findRequiredViewAsType(source, R.id.txv_order, "field 'txvOrder'", TextView.class);
    target.txvOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_order_time, "field 'txvOrderTime'", TextView.class);
    // The description names both the field and the onClick method, so a failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.txv_total_price, "field 'txvTotalPrice' and method 'onClick'");
    // castView checks the view already found against TextView instead of searching again. That
    // same instance then goes to the listener and to the txvTotalPriceView field.
    target.txvTotalPrice = Utils.castView(view, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    txvTotalPriceView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the library re-enables
    // clicks on the main thread, so a quick double tap reaches onClick once. doClick is the hook
    // it calls for an accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick. The activity must
        // therefore tell the fifteen widgets apart by the View it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    // Same pattern as the total price widget: find once, cast, keep for unbind, then attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.txv_real_name, "field 'txvRealName' and method 'onClick'");
    target.txvRealName = Utils.castView(view, R.id.txv_real_name, "field 'txvRealName'", TextView.class);
    txvRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bank, wechat and alipay groups below are bound only as fields. None of them gets a
    // listener from this class.
    target.txvBankTitle = Utils.findRequiredViewAsType(source, R.id.txv_bank_title, "field 'txvBankTitle'", TextView.class);
    target.txvBankName = Utils.findRequiredViewAsType(source, R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    target.txvBankReanName = Utils.findRequiredViewAsType(source, R.id.txv_bank_rean_name, "field 'txvBankReanName'", TextView.class);
    target.txvBankBanlance = Utils.findRequiredViewAsType(source, R.id.txv_bank_banlance, "field 'txvBankBanlance'", TextView.class);
    target.txvBankAccount = Utils.findRequiredViewAsType(source, R.id.txv_bank_account, "field 'txvBankAccount'", TextView.class);
    target.llBankLayout = Utils.findRequiredViewAsType(source, R.id.ll_bank_layout, "field 'llBankLayout'", LinearLayout.class);
    target.txvWechatTitle = Utils.findRequiredViewAsType(source, R.id.txv_wechat_title, "field 'txvWechatTitle'", TextView.class);
    target.txvWechatAccount = Utils.findRequiredViewAsType(source, R.id.txv_wechat_account, "field 'txvWechatAccount'", TextView.class);
    target.txvWechatName = Utils.findRequiredViewAsType(source, R.id.txv_wechat_name, "field 'txvWechatName'", TextView.class);
    target.imgWechatCode = Utils.findRequiredViewAsType(source, R.id.img_wechat_code, "field 'imgWechatCode'", ImageView.class);
    target.llWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_wechat_layout, "field 'llWechatLayout'", LinearLayout.class);
    target.txvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.txv_alipay_title, "field 'txvAlipayTitle'", TextView.class);
    target.txvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.txv_alipay_account, "field 'txvAlipayAccount'", TextView.class);
    target.txvAlipayName = Utils.findRequiredViewAsType(source, R.id.txv_alipay_name, "field 'txvAlipayName'", TextView.class);
    target.imgAlipayCode = Utils.findRequiredViewAsType(source, R.id.img_alipay_code, "field 'imgAlipayCode'", ImageView.class);
    target.llAlipayLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay_layout, "field 'llAlipayLayout'", LinearLayout.class);
    target.cvPayLayout = Utils.findRequiredViewAsType(source, R.id.cv_pay_layout, "field 'cvPayLayout'", CardView.class);
    // A CardView that is both a field and a click target. Its layout element must be a CardView or
    // a subclass for castView to succeed.
    view = Utils.findRequiredView(source, R.id.cv_contact_layout, "field 'cvContactLayout' and method 'onClick'");
    target.cvContactLayout = Utils.castView(view, R.id.cv_contact_layout, "field 'cvContactLayout'", CardView.class);
    cvContactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvSaveNotPayTime = Utils.findRequiredViewAsType(source, R.id.txv_save_not_pay_time, "field 'txvSaveNotPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_save_not_pay, "field 'txvSaveNotPay' and method 'onClick'");
    target.txvSaveNotPay = Utils.castView(view, R.id.txv_save_not_pay, "field 'txvSaveNotPay'", TextView.class);
    txvSaveNotPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay-side fields repeat the bank, alipay and wechat grouping with their own ids, all
    // without listeners.
    target.txvPayType = Utils.findRequiredViewAsType(source, R.id.txv_pay_type, "field 'txvPayType'", TextView.class);
    target.txvPayBankName = Utils.findRequiredViewAsType(source, R.id.txv_pay_bank_name, "field 'txvPayBankName'", TextView.class);
    target.txvPayBankRealName = Utils.findRequiredViewAsType(source, R.id.txv_pay_bank_real_name, "field 'txvPayBankRealName'", TextView.class);
    target.txvPayBankBanlanceName = Utils.findRequiredViewAsType(source, R.id.txv_pay_bank_banlance_name, "field 'txvPayBankBanlanceName'", TextView.class);
    target.txvPayBankAccount = Utils.findRequiredViewAsType(source, R.id.txv_pay_bank_account, "field 'txvPayBankAccount'", TextView.class);
    target.llPayBankLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_bank_layout, "field 'llPayBankLayout'", LinearLayout.class);
    target.txvPayAlipayAccount = Utils.findRequiredViewAsType(source, R.id.txv_pay_alipay_account, "field 'txvPayAlipayAccount'", TextView.class);
    target.txvPayAlipayName = Utils.findRequiredViewAsType(source, R.id.txv_pay_alipay_name, "field 'txvPayAlipayName'", TextView.class);
    target.llPayAlipayLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_alipay_layout, "field 'llPayAlipayLayout'", LinearLayout.class);
    target.txvPayWechatAccount = Utils.findRequiredViewAsType(source, R.id.txv_pay_wechat_account, "field 'txvPayWechatAccount'", TextView.class);
    target.txvPayWechatName = Utils.findRequiredViewAsType(source, R.id.txv_pay_wechat_name, "field 'txvPayWechatName'", TextView.class);
    target.llPayWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_wechat_layout, "field 'llPayWechatLayout'", LinearLayout.class);
    target.txvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_pay_total_price, "field 'txvPayTotalPrice'", TextView.class);
    target.txvPayTime = Utils.findRequiredViewAsType(source, R.id.txv_pay_time, "field 'txvPayTime'", TextView.class);
    // Clickable CardView like cvContactLayout, forwarding to the same onClick.
    view = Utils.findRequiredView(source, R.id.cv_apply_complaint_layout, "field 'cvApplyComplaintLayout' and method 'onClick'");
    target.cvApplyComplaintLayout = Utils.castView(view, R.id.cv_apply_complaint_layout, "field 'cvApplyComplaintLayout'", CardView.class);
    cvApplyComplaintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another untyped View lookup, like vwStatus1.
    target.vwStatus0 = Utils.findRequiredView(source, R.id.vw_status_0, "field 'vwStatus0'");
    target.llStatus0Layout = Utils.findRequiredViewAsType(source, R.id.ll_status_0_layout, "field 'llStatus0Layout'", LinearLayout.class);
    target.txvStatus0 = Utils.findRequiredViewAsType(source, R.id.txv_status_0, "field 'txvStatus0'", TextView.class);
    // The complaint block binds four text fields and then three clickable pictures. Each picture
    // has its own id, activity field and kept view.
    target.txvComplaintBussiness = Utils.findRequiredViewAsType(source, R.id.txv_complaint_bussiness, "field 'txvComplaintBussiness'", TextView.class);
    target.txvComplaintTitle = Utils.findRequiredViewAsType(source, R.id.txv_complaint_title, "field 'txvComplaintTitle'", TextView.class);
    target.txvComplaintReason = Utils.findRequiredViewAsType(source, R.id.txv_complaint_reason, "field 'txvComplaintReason'", TextView.class);
    target.txvComplaintContent = Utils.findRequiredViewAsType(source, R.id.txv_complaint_content, "field 'txvComplaintContent'", TextView.class);
    // The three complaint picture blocks differ only in id, field and kept-view name. Adding a
    // fourth would need a matching kept field and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.img_complaint_picture_1, "field 'imgComplaintPicture1' and method 'onClick'");
    target.imgComplaintPicture1 = Utils.castView(view, R.id.img_complaint_picture_1, "field 'imgComplaintPicture1'", ImageView.class);
    imgComplaintPicture1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_complaint_picture_2, "field 'imgComplaintPicture2' and method 'onClick'");
    target.imgComplaintPicture2 = Utils.castView(view, R.id.img_complaint_picture_2, "field 'imgComplaintPicture2'", ImageView.class);
    imgComplaintPicture2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_complaint_picture_3, "field 'imgComplaintPicture3' and method 'onClick'");
    target.imgComplaintPicture3 = Utils.castView(view, R.id.img_complaint_picture_3, "field 'imgComplaintPicture3'", ImageView.class);
    imgComplaintPicture3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvComplaintLayout = Utils.findRequiredViewAsType(source, R.id.cv_complaint_layout, "field 'cvComplaintLayout'", CardView.class);
    // The appeal block mirrors the complaint block with its own ids: four text fields, then three
    // clickable pictures.
    target.txvAppealBussiness = Utils.findRequiredViewAsType(source, R.id.txv_appeal_bussiness, "field 'txvAppealBussiness'", TextView.class);
    target.txvAppealTitle = Utils.findRequiredViewAsType(source, R.id.txv_appeal_title, "field 'txvAppealTitle'", TextView.class);
    target.txvAppealReason = Utils.findRequiredViewAsType(source, R.id.txv_appeal_reason, "field 'txvAppealReason'", TextView.class);
    target.txvAppealContent = Utils.findRequiredViewAsType(source, R.id.txv_appeal_content, "field 'txvAppealContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_appeal_picture_1, "field 'imgAppealPicture1' and method 'onClick'");
    target.imgAppealPicture1 = Utils.castView(view, R.id.img_appeal_picture_1, "field 'imgAppealPicture1'", ImageView.class);
    imgAppealPicture1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_appeal_picture_2, "field 'imgAppealPicture2' and method 'onClick'");
    target.imgAppealPicture2 = Utils.castView(view, R.id.img_appeal_picture_2, "field 'imgAppealPicture2'", ImageView.class);
    imgAppealPicture2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_appeal_picture_3, "field 'imgAppealPicture3' and method 'onClick'");
    target.imgAppealPicture3 = Utils.castView(view, R.id.img_appeal_picture_3, "field 'imgAppealPicture3'", ImageView.class);
    imgAppealPicture3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvAppealLayout = Utils.findRequiredViewAsType(source, R.id.cv_appeal_layout, "field 'cvAppealLayout'", CardView.class);
    // The fields from here to txvRemindHint2 are plain lookups without listeners.
    target.txvSaveKefuTime = Utils.findRequiredViewAsType(source, R.id.txv_save_kefu_time, "field 'txvSaveKefuTime'", TextView.class);
    target.llSaveKefuLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_kefu_layout, "field 'llSaveKefuLayout'", LinearLayout.class);
    target.llSaveNotPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_not_pay_layout, "field 'llSaveNotPayLayout'", LinearLayout.class);
    target.txvRemindHint1 = Utils.findRequiredViewAsType(source, R.id.txv_remind_hint_1, "field 'txvRemindHint1'", TextView.class);
    target.txvRemindHint2 = Utils.findRequiredViewAsType(source, R.id.txv_remind_hint_2, "field 'txvRemindHint2'", TextView.class);
    // From here on, four widgets are bound for clicks only. Their description names just the
    // method, no activity field is assigned, and the kept view field is the only reference this
    // class holds to them.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding for the cancel control. llCancelLayout, bound above as a field, is a
    // separate id with no listener.
    view = Utils.findRequiredView(source, R.id.txv_cancel, "method 'onClick'");
    txvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pay_layout, "method 'onClick'");
    llChangePayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click-only binding. After it the activity has every field set and all fifteen listeners
    // attached.
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    imgHelpView = view;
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
    // Reads the field into a local so the activity's fields can still be cleared after this.target
    // is nulled.
    OutExchangeOrderSellDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice, so unbind works once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything else is cleared. Even if a later step throws, another unbind
    // call is refused.
    this.target = null;

    // Clears each field the constructor assigned, in the same order. Afterwards the activity's
    // view fields are null, and code that reads them would get null.
    target.txvTitleContent = null;
    target.llCancelLayout = null;
    target.imgStatus1 = null;
    target.vwStatus1 = null;
    target.txvStatus1 = null;
    target.txvOrderStatus = null;
    target.txvOrder = null;
    target.txvOrderTime = null;
    target.txvTotalPrice = null;
    target.txvAmount = null;
    target.txvPrice = null;
    target.txvRealName = null;
    target.txvBankTitle = null;
    target.txvBankName = null;
    target.txvBankReanName = null;
    target.txvBankBanlance = null;
    target.txvBankAccount = null;
    target.llBankLayout = null;
    target.txvWechatTitle = null;
    target.txvWechatAccount = null;
    target.txvWechatName = null;
    target.imgWechatCode = null;
    target.llWechatLayout = null;
    target.txvAlipayTitle = null;
    target.txvAlipayAccount = null;
    target.txvAlipayName = null;
    target.imgAlipayCode = null;
    target.llAlipayLayout = null;
    target.cvPayLayout = null;
    target.cvContactLayout = null;
    target.txvSaveNotPayTime = null;
    target.txvSaveNotPay = null;
    target.txvPayType = null;
    target.txvPayBankName = null;
    target.txvPayBankRealName = null;
    target.txvPayBankBanlanceName = null;
    target.txvPayBankAccount = null;
    target.llPayBankLayout = null;
    target.txvPayAlipayAccount = null;
    target.txvPayAlipayName = null;
    target.llPayAlipayLayout = null;
    target.txvPayWechatAccount = null;
    target.txvPayWechatName = null;
    target.llPayWechatLayout = null;
    target.txvPayTotalPrice = null;
    target.txvPayTime = null;
    target.cvApplyComplaintLayout = null;
    target.vwStatus0 = null;
    target.llStatus0Layout = null;
    target.txvStatus0 = null;
    target.txvComplaintBussiness = null;
    target.txvComplaintTitle = null;
    target.txvComplaintReason = null;
    target.txvComplaintContent = null;
    target.imgComplaintPicture1 = null;
    target.imgComplaintPicture2 = null;
    target.imgComplaintPicture3 = null;
    target.cvComplaintLayout = null;
    target.txvAppealBussiness = null;
    target.txvAppealTitle = null;
    target.txvAppealReason = null;
    target.txvAppealContent = null;
    target.imgAppealPicture1 = null;
    target.imgAppealPicture2 = null;
    target.imgAppealPicture3 = null;
    target.cvAppealLayout = null;
    target.txvSaveKefuTime = null;
    target.llSaveKefuLayout = null;
    target.llSaveNotPayLayout = null;
    target.txvRemindHint1 = null;
    target.txvRemindHint2 = null;

    // Detaches each listener before dropping the kept view. The anonymous listeners hold the
    // captured activity, so removing them ends the views' reference to it through this binding.
    txvTotalPriceView.setOnClickListener(null);
    txvTotalPriceView = null;
    txvRealNameView.setOnClickListener(null);
    txvRealNameView = null;
    cvContactLayoutView.setOnClickListener(null);
    cvContactLayoutView = null;
    txvSaveNotPayView.setOnClickListener(null);
    txvSaveNotPayView = null;
    cvApplyComplaintLayoutView.setOnClickListener(null);
    cvApplyComplaintLayoutView = null;
    imgComplaintPicture1View.setOnClickListener(null);
    imgComplaintPicture1View = null;
    imgComplaintPicture2View.setOnClickListener(null);
    imgComplaintPicture2View = null;
    imgComplaintPicture3View.setOnClickListener(null);
    imgComplaintPicture3View = null;
    imgAppealPicture1View.setOnClickListener(null);
    imgAppealPicture1View = null;
    imgAppealPicture2View.setOnClickListener(null);
    imgAppealPicture2View = null;
    imgAppealPicture3View.setOnClickListener(null);
    imgAppealPicture3View = null;
    // The four click-only widgets are released here too. They have no activity field to clear
    // above.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    txvCancelView.setOnClickListener(null);
    txvCancelView = null;
    llChangePayLayoutView.setOnClickListener(null);
    llChangePayLayoutView = null;
    // Last cleanup step. Afterwards this object holds no views and no activity reference.
    imgHelpView.setOnClickListener(null);
    imgHelpView = null;
  }
}
