/*
 * Looks up the views of an order detail screen and stores them on the activity's fields, then
 * sends taps on 21 of those views to the activity's single onClick method. The constructor does
 * all the work in one pass. It finds each view by resource id under a root view, casts it to the
 * field's type and assigns it to the activity. For every clickable view it also keeps its own
 * reference and attaches a listener. unbind reverses this. It clears the activity's fields, then
 * detaches and drops every listener, and it can succeed only once per instance.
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

/**
 * Implements ButterKnife's Unbinder, so the only cleanup callers need is the single unbind method.
 * The class keeps just the activity and the click target views. The activity's own fields hold
 * everything else.
 */
public class OutExchangeOrderBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null doubles as the
   * marker that unbinding already happened.
   */
  private OutExchangeOrderBuyDetailActivity target;

  /**
   * Each click field holds the exact View a listener was attached to. unbind can then detach it
   * independently of the activity's fields, which it clears first.
   */
  private View clickTotalPrice;

  private View clickRealName;

  private View clickBankName;

  private View clickBankReanName;

  private View clickBankBanlance;

  private View clickBankAccount;

  private View clickWechatAccount;

  private View clickAlipayAccount;

  private View clickContactLayout;

  private View clickSaveAppeal;

  private View clickComplaintPicture1;

  private View clickComplaintPicture2;

  private View clickComplaintPicture3;

  private View clickAppealPicture1;

  private View clickAppealPicture2;

  private View clickAppealPicture3;

  /**
   * This and the four click fields after it (cancel, change pay layout, save not pay, help) have
   * no matching field on the activity. This object holds the only reference through which their
   * listeners can be removed.
   */
  private View clickBackLayout;

  private View clickCancel;

  private View clickChangePayLayout;

  private View clickSaveNotPay;

  private View clickHelp;

  /**
   * Convenience constructor that uses the activity's whole window as the search root.
   */
  @UiThread
  public OutExchangeOrderBuyDetailActivity_ViewBinding(
      OutExchangeOrderBuyDetailActivity target) {
    // Because the decor view is the root, the activity's content view must already be set.
    // Otherwise the required lookups find nothing and construction fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view. Every lookup uses a "required" helper, which throws if
   * an id is absent or the view has the wrong type. So the inflated layout must contain every id
   * referenced below, and a partial binding is never left behind on success.
   */
  @UiThread
  public OutExchangeOrderBuyDetailActivity_ViewBinding(
      final OutExchangeOrderBuyDetailActivity target, View source) {
    // Stored before any lookup so that unbind can find the activity. The target parameter is final
    // because each anonymous listener below captures it.
    this.target = target;

    // Scratch reference reused for each view that is both a field and a click target, or only a
    // click target.
    View view;
    // findRequiredViewAsType is a lookup plus a cast. The quoted text is only the description
    // ButterKnife puts into the exception message if the view is missing or of the wrong class.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.llCancelLayout = Utils.findRequiredViewAsType(source, R.id.ll_cancel_layout, "field 'llCancelLayout'", LinearLayout.class);
    target.imgStatus1 = Utils.findRequiredViewAsType(source, R.id.img_status_1, "field 'imgStatus1'", ImageView.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.vwStatus1 = Utils.findRequiredView(source, R.id.vw_status_1, "field 'vwStatus1'");
    target.txvStatus1 = Utils.findRequiredViewAsType(source, R.id.txv_status_1, "field 'txvStatus1'", TextView.class);
    target.txvOrderStatus = Utils.findRequiredViewAsType(source, R.id.txv_order_status, "field 'txvOrderStatus'", TextView.class);
    target.txvOrder = Utils.findRequiredViewAsType(source, R.id.txv_order, "field 'txvOrder'", TextView.class);
    target.txvOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_order_time, "field 'txvOrderTime'", TextView.class);
    // Views that carry both a field and a click handler are looked up once as a plain View. The
    // description names both uses, so an error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.txv_total_price, "field 'txvTotalPrice' and method 'onClick'");
    // castView narrows the same instance to TextView for the field. The uncast reference is kept
    // below for listener removal.
    target.txvTotalPrice = Utils.castView(view, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    clickTotalPrice = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before handing the click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same target.onClick and passes the tapped view.
        // The activity must tell the 21 sources apart by the view it receives, usually its id.
        target.onClick(p0);
      }
    });
    // Amount and price are display-only and get no listener, unlike the total price above.
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_real_name, "field 'txvRealName' and method 'onClick'");
    target.txvRealName = Utils.castView(view, R.id.txv_real_name, "field 'txvRealName'", TextView.class);
    clickRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bank block follows one pattern. The title and layout are plain fields, while the name,
    // holder name, branch (field names kept as spelled) and account each also get a click
    // listener.
    target.txvBankTitle = Utils.findRequiredViewAsType(source, R.id.txv_bank_title, "field 'txvBankTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_bank_name, "field 'txvBankName' and method 'onClick'");
    target.txvBankName = Utils.castView(view, R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    clickBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_bank_rean_name, "field 'txvBankReanName' and method 'onClick'");
    target.txvBankReanName = Utils.castView(view, R.id.txv_bank_rean_name, "field 'txvBankReanName'", TextView.class);
    clickBankReanName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_bank_banlance, "field 'txvBankBanlance' and method 'onClick'");
    target.txvBankBanlance = Utils.castView(view, R.id.txv_bank_banlance, "field 'txvBankBanlance'", TextView.class);
    clickBankBanlance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_bank_account, "field 'txvBankAccount' and method 'onClick'");
    target.txvBankAccount = Utils.castView(view, R.id.txv_bank_account, "field 'txvBankAccount'", TextView.class);
    clickBankAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container for the bank rows, bound so the activity can show or hide the whole group at
    // once.
    target.llBankLayout = Utils.findRequiredViewAsType(source, R.id.ll_bank_layout, "field 'llBankLayout'", LinearLayout.class);
    target.txvWechatTitle = Utils.findRequiredViewAsType(source, R.id.txv_wechat_title, "field 'txvWechatTitle'", TextView.class);
    // The WeChat account row is the only clickable view in its group. The name text and code image
    // are fields only.
    view = Utils.findRequiredView(source, R.id.txv_wechat_account, "field 'txvWechatAccount' and method 'onClick'");
    target.txvWechatAccount = Utils.castView(view, R.id.txv_wechat_account, "field 'txvWechatAccount'", TextView.class);
    clickWechatAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvWechatName = Utils.findRequiredViewAsType(source, R.id.txv_wechat_name, "field 'txvWechatName'", TextView.class);
    target.imgWechatCode = Utils.findRequiredViewAsType(source, R.id.img_wechat_code, "field 'imgWechatCode'", ImageView.class);
    target.llWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_wechat_layout, "field 'llWechatLayout'", LinearLayout.class);
    target.txvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.txv_alipay_title, "field 'txvAlipayTitle'", TextView.class);
    // The Alipay group mirrors the WeChat one: only the account row is clickable.
    view = Utils.findRequiredView(source, R.id.txv_alipay_account, "field 'txvAlipayAccount' and method 'onClick'");
    target.txvAlipayAccount = Utils.castView(view, R.id.txv_alipay_account, "field 'txvAlipayAccount'", TextView.class);
    clickAlipayAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvAlipayName = Utils.findRequiredViewAsType(source, R.id.txv_alipay_name, "field 'txvAlipayName'", TextView.class);
    target.imgAlipayCode = Utils.findRequiredViewAsType(source, R.id.img_alipay_code, "field 'imgAlipayCode'", ImageView.class);
    target.llAlipayLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay_layout, "field 'llAlipayLayout'", LinearLayout.class);
    // The two cards and the layouts after them are bound regardless of order state. This class
    // sets no visibility, so which card shows is left to the activity.
    target.cvPayNotLayout = Utils.findRequiredViewAsType(source, R.id.cv_pay_not_layout, "field 'cvPayNotLayout'", CardView.class);
    target.cvPayLayout = Utils.findRequiredViewAsType(source, R.id.cv_pay_layout, "field 'cvPayLayout'", CardView.class);
    target.llSaveNotPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_not_pay_layout, "field 'llSaveNotPayLayout'", LinearLayout.class);
    target.cvExchangeHintLayout = Utils.findRequiredViewAsType(source, R.id.cv_exchange_hint_layout, "field 'cvExchangeHintLayout'", CardView.class);
    // The contact card is itself the click target, so taps anywhere on the card reach onClick as
    // that CardView.
    view = Utils.findRequiredView(source, R.id.cv_contact_layout, "field 'cvContactLayout' and method 'onClick'");
    target.cvContactLayout = Utils.castView(view, R.id.cv_contact_layout, "field 'cvContactLayout'", CardView.class);
    clickContactLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSavePayLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_pay_layout, "field 'llSavePayLayout'", LinearLayout.class);
    target.txvSavePayTime = Utils.findRequiredViewAsType(source, R.id.txv_save_pay_time, "field 'txvSavePayTime'", TextView.class);
    target.txvSaveNotPayTime = Utils.findRequiredViewAsType(source, R.id.txv_save_not_pay_time, "field 'txvSaveNotPayTime'", TextView.class);
    // The "pay" group repeats the bank, Alipay and WeChat details a second time under separate
    // ids. None of these views gets a listener.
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
    // Second plain-View status marker, bound without a cast like vwStatus1.
    target.vwStatus0 = Utils.findRequiredView(source, R.id.vw_status_0, "field 'vwStatus0'");
    target.llStatus0Layout = Utils.findRequiredViewAsType(source, R.id.ll_status_0_layout, "field 'llStatus0Layout'", LinearLayout.class);
    target.txvStatus0 = Utils.findRequiredViewAsType(source, R.id.txv_status_0, "field 'txvStatus0'", TextView.class);
    target.txvSaveAppealTime = Utils.findRequiredViewAsType(source, R.id.txv_save_appeal_time, "field 'txvSaveAppealTime'", TextView.class);
    // Of the save-step views, only this text takes clicks. The times and layouts around it are
    // display-only.
    view = Utils.findRequiredView(source, R.id.txv_save_appeal, "field 'txvSaveAppeal' and method 'onClick'");
    target.txvSaveAppeal = Utils.castView(view, R.id.txv_save_appeal, "field 'txvSaveAppeal'", TextView.class);
    clickSaveAppeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSaveAppealLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_appeal_layout, "field 'llSaveAppealLayout'", LinearLayout.class);
    target.txvSaveKefuTime = Utils.findRequiredViewAsType(source, R.id.txv_save_kefu_time, "field 'txvSaveKefuTime'", TextView.class);
    target.llSaveKefuLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_kefu_layout, "field 'llSaveKefuLayout'", LinearLayout.class);
    // Complaint text fields. Field names are used as spelled because the description strings must
    // match them.
    target.txvComplaintBussiness = Utils.findRequiredViewAsType(source, R.id.txv_complaint_bussiness, "field 'txvComplaintBussiness'", TextView.class);
    target.txvComplaintTitle = Utils.findRequiredViewAsType(source, R.id.txv_complaint_title, "field 'txvComplaintTitle'", TextView.class);
    target.txvComplaintReason = Utils.findRequiredViewAsType(source, R.id.txv_complaint_reason, "field 'txvComplaintReason'", TextView.class);
    target.txvComplaintContent = Utils.findRequiredViewAsType(source, R.id.txv_complaint_content, "field 'txvComplaintContent'", TextView.class);
    // The three complaint pictures are bound one by one with identical handling. Each is a
    // separate click source, and onClick receives whichever ImageView was tapped.
    view = Utils.findRequiredView(source, R.id.img_complaint_picture_1, "field 'imgComplaintPicture1' and method 'onClick'");
    target.imgComplaintPicture1 = Utils.castView(view, R.id.img_complaint_picture_1, "field 'imgComplaintPicture1'", ImageView.class);
    clickComplaintPicture1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_complaint_picture_2, "field 'imgComplaintPicture2' and method 'onClick'");
    target.imgComplaintPicture2 = Utils.castView(view, R.id.img_complaint_picture_2, "field 'imgComplaintPicture2'", ImageView.class);
    clickComplaintPicture2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_complaint_picture_3, "field 'imgComplaintPicture3' and method 'onClick'");
    target.imgComplaintPicture3 = Utils.castView(view, R.id.img_complaint_picture_3, "field 'imgComplaintPicture3'", ImageView.class);
    clickComplaintPicture3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvComplaintLayout = Utils.findRequiredViewAsType(source, R.id.cv_complaint_layout, "field 'cvComplaintLayout'", CardView.class);
    // The appeal block repeats the complaint block's shape under its own ids: four text fields,
    // three clickable pictures and a card container.
    target.txvAppealBussiness = Utils.findRequiredViewAsType(source, R.id.txv_appeal_bussiness, "field 'txvAppealBussiness'", TextView.class);
    target.txvAppealTitle = Utils.findRequiredViewAsType(source, R.id.txv_appeal_title, "field 'txvAppealTitle'", TextView.class);
    target.txvAppealReason = Utils.findRequiredViewAsType(source, R.id.txv_appeal_reason, "field 'txvAppealReason'", TextView.class);
    target.txvAppealContent = Utils.findRequiredViewAsType(source, R.id.txv_appeal_content, "field 'txvAppealContent'", TextView.class);
    // The appeal pictures use separate click fields from the complaint pictures, so each of the
    // six can be detached on its own in unbind.
    view = Utils.findRequiredView(source, R.id.img_appeal_picture_1, "field 'imgAppealPicture1' and method 'onClick'");
    target.imgAppealPicture1 = Utils.castView(view, R.id.img_appeal_picture_1, "field 'imgAppealPicture1'", ImageView.class);
    clickAppealPicture1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_appeal_picture_2, "field 'imgAppealPicture2' and method 'onClick'");
    target.imgAppealPicture2 = Utils.castView(view, R.id.img_appeal_picture_2, "field 'imgAppealPicture2'", ImageView.class);
    clickAppealPicture2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_appeal_picture_3, "field 'imgAppealPicture3' and method 'onClick'");
    target.imgAppealPicture3 = Utils.castView(view, R.id.img_appeal_picture_3, "field 'imgAppealPicture3'", ImageView.class);
    clickAppealPicture3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvAppealLayout = Utils.findRequiredViewAsType(source, R.id.cv_appeal_layout, "field 'cvAppealLayout'", CardView.class);
    // The last two field-only bindings. After them, only click-only views remain.
    target.txvRemindHint1 = Utils.findRequiredViewAsType(source, R.id.txv_remind_hint_1, "field 'txvRemindHint1'", TextView.class);
    target.txvRemindHint2 = Utils.findRequiredViewAsType(source, R.id.txv_remind_hint_2, "field 'txvRemindHint2'", TextView.class);
    // A click-only binding. The description mentions just the method, no activity field is
    // assigned, and clickBackLayout becomes the sole reference kept.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    clickBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel text, click-only. It is distinct from llCancelLayout, which was bound earlier as a
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.txv_cancel, "method 'onClick'");
    clickCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Change-pay layout, click-only. The whole layout is the tap area.
    view = Utils.findRequiredView(source, R.id.ll_change_pay_layout, "method 'onClick'");
    clickChangePayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only. The layout with a similar name earlier in the constructor has no listener.
    view = Utils.findRequiredView(source, R.id.txv_save_not_pay, "method 'onClick'");
    clickSaveNotPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding. If this lookup throws, every assignment above has already been made to the
    // activity, but this constructor never completes.
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    clickHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass override call this method. Otherwise the fields and listeners
   * below would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and nulled before any clearing. A second call then sees
    // null and throws at once instead of touching views again.
    OutExchangeOrderBuyDetailActivity target = this.target;
    // Thrown on any call after the first successful unbind, and also if target was never set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, in the same order. After unbinding, the
    // activity's view fields read as null, so code that runs afterwards must not dereference them.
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
    target.cvPayNotLayout = null;
    target.cvPayLayout = null;
    target.llSaveNotPayLayout = null;
    target.cvExchangeHintLayout = null;
    target.cvContactLayout = null;
    target.llSavePayLayout = null;
    target.txvSavePayTime = null;
    target.txvSaveNotPayTime = null;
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
    target.vwStatus0 = null;
    target.llStatus0Layout = null;
    target.txvStatus0 = null;
    target.txvSaveAppealTime = null;
    target.txvSaveAppeal = null;
    target.llSaveAppealLayout = null;
    target.txvSaveKefuTime = null;
    target.llSaveKefuLayout = null;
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
    target.txvRemindHint1 = null;
    // Only fields set by the constructor are cleared. The five click-only views were never stored
    // on the activity, so nothing for them is cleared there.
    target.txvRemindHint2 = null;

    // Each anonymous listener captures the activity. Replacing it with null breaks the path from
    // the view back to the activity, and the view reference is dropped right after.
    clickTotalPrice.setOnClickListener(null);
    clickTotalPrice = null;
    clickRealName.setOnClickListener(null);
    clickRealName = null;
    clickBankName.setOnClickListener(null);
    clickBankName = null;
    clickBankReanName.setOnClickListener(null);
    clickBankReanName = null;
    clickBankBanlance.setOnClickListener(null);
    clickBankBanlance = null;
    clickBankAccount.setOnClickListener(null);
    clickBankAccount = null;
    clickWechatAccount.setOnClickListener(null);
    clickWechatAccount = null;
    clickAlipayAccount.setOnClickListener(null);
    clickAlipayAccount = null;
    clickContactLayout.setOnClickListener(null);
    clickContactLayout = null;
    clickSaveAppeal.setOnClickListener(null);
    clickSaveAppeal = null;
    clickComplaintPicture1.setOnClickListener(null);
    clickComplaintPicture1 = null;
    clickComplaintPicture2.setOnClickListener(null);
    clickComplaintPicture2 = null;
    clickComplaintPicture3.setOnClickListener(null);
    clickComplaintPicture3 = null;
    clickAppealPicture1.setOnClickListener(null);
    clickAppealPicture1 = null;
    clickAppealPicture2.setOnClickListener(null);
    clickAppealPicture2 = null;
    clickAppealPicture3.setOnClickListener(null);
    clickAppealPicture3 = null;
    // The five click-only views are detached the same way. Since the activity has no field for
    // them, skipping these lines would leave their listeners in place with no other code able to
    // reach them.
    clickBackLayout.setOnClickListener(null);
    clickBackLayout = null;
    clickCancel.setOnClickListener(null);
    clickCancel = null;
    clickChangePayLayout.setOnClickListener(null);
    clickChangePayLayout = null;
    clickSaveNotPay.setOnClickListener(null);
    clickSaveNotPay = null;
    // The final pair. After this, the binding holds no views and no activity, and any further
    // unbind call fails at the null check above.
    clickHelp.setOnClickListener(null);
    clickHelp = null;
  }
}
