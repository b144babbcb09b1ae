/*
 * Connects the view fields of LoginV2Activity and its single onClick handler to the views of its
 * layout, and undoes that link in unbind. The constructor finds each view by ID under a root view,
 * casts it to the field's type and stores it on the activity. Seven views also get a click
 * listener that forwards to target.onClick, and this class keeps those views so unbind can detach
 * their listeners. Construction must run on the UI thread after the activity's layout is in place,
 * and unbind may run only once.
 */
package com.dalmelor.exchanges.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.SoftKeyboardSizeWatchLayout;

@SuppressWarnings("unchecked")
public class LoginV2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private LoginV2Activity target;

  /**
   * Each view that carries a click listener is held in its own field like this one, so unbind can
   * still clear the listener after the activity's view fields are nulled.
   */
  private View imgCloseClickView;

  private View rbChinaClickView;

  private View rbEnClickView;

  private View txvNumberClickView;

  private View btnStartClickView;

  private View gotoRegisterClickView;

  private View forgetPasswordClickView;

  @UiThread
  public LoginV2Activity_ViewBinding(LoginV2Activity target) {
    // Uses the window's decor view as the search root, so every ID must exist somewhere in the
    // activity's window. The activity must already be attached for getWindow to return a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginV2Activity_ViewBinding(final LoginV2Activity target, View source) {
    this.target = target;

    View view;
    // If img_close is absent, findRequiredView throws IllegalStateException with the field and
    // method names in its message. A layout without this view therefore fails here, not later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a type mismatch in the layout also
    // fails at bind time.
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // re-enables it, so a fast double tap runs onClick once. Every clickable view here routes to
    // the same onClick, which must tell them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_china, "field 'rbChina' and method 'onClick'");
    target.rbChina = Utils.castView(view, R.id.rb_china, "field 'rbChina'", RadioButton.class);
    rbChinaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_en, "field 'rbEn' and method 'onClick'");
    target.rbEn = Utils.castView(view, R.id.rb_en, "field 'rbEn'", RadioButton.class);
    rbEnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.rgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rgLayout'", RadioGroup.class);
    target.lvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'lvLoginTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_number, "field 'txvNumber' and method 'onClick'");
    target.txvNumber = Utils.castView(view, R.id.txv_number, "field 'txvNumber'", TextView.class);
    txvNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loginMobilLine is kept as a plain View, so no cast is needed.
    target.loginMobilLine = Utils.findRequiredView(source, R.id.login_mobil_line, "field 'loginMobilLine'");
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.textCleanIv = Utils.findRequiredViewAsType(source, R.id.text_clean_iv, "field 'textCleanIv'", ImageView.class);
    target.loginMobilLl = Utils.findRequiredViewAsType(source, R.id.login_mobil_ll, "field 'loginMobilLl'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtPassword'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    target.loginCodeLl = Utils.findRequiredViewAsType(source, R.id.login_code_ll, "field 'loginCodeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEditviewLayout = Utils.findRequiredViewAsType(source, R.id.ll_editview_layout, "field 'llEditviewLayout'", LinearLayout.class);
    target.loginSloan = Utils.findRequiredViewAsType(source, R.id.login_sloan, "field 'loginSloan'", ImageView.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", SoftKeyboardSizeWatchLayout.class);
    target.textCleanCode = Utils.findRequiredViewAsType(source, R.id.text_clean_code, "field 'textCleanCode'", ImageView.class);
    // The register view and the forget-password view get only a listener and no field on the
    // activity, so this class holds the only reference used to clear them.
    view = Utils.findRequiredView(source, R.id.tv_goto_register, "method 'onClick'");
    gotoRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    forgetPasswordClickView = view;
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
    LoginV2Activity target = this.target;
    // Target is cleared just below, before any other work. A repeated unbind therefore finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // is still referenced.
    target.imgClose = null;
    target.rbChina = null;
    target.rbEn = null;
    target.rgLayout = null;
    target.lvLoginTitle = null;
    target.txvNumber = null;
    target.loginMobilLine = null;
    target.edtMobile = null;
    target.textCleanIv = null;
    target.loginMobilLl = null;
    target.edtPassword = null;
    target.btnGetCode = null;
    target.loginCodeLl = null;
    target.btnStart = null;
    target.llEditviewLayout = null;
    target.loginSloan = null;
    target.rlTopLayout = null;
    target.textCleanCode = null;

    // Removing the listeners drops each anonymous listener's reference to the activity, so the
    // view tree no longer keeps it reachable.
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    rbChinaClickView.setOnClickListener(null);
    rbChinaClickView = null;
    rbEnClickView.setOnClickListener(null);
    rbEnClickView = null;
    txvNumberClickView.setOnClickListener(null);
    txvNumberClickView = null;
    btnStartClickView.setOnClickListener(null);
    btnStartClickView = null;
    gotoRegisterClickView.setOnClickListener(null);
    gotoRegisterClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
  }
}
