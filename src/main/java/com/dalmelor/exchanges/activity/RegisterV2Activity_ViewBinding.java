/*
 * Connects RegisterV2Activity to its layout. The constructor looks up each required view by
 * resource id and stores it in a field of the activity. It also hooks five views to the activity's
 * single onClick(View) through debouncing click listeners, and keeps those five views in this
 * object's own fields so unbind() can later detach the listeners. unbind() is meant to run once,
 * after construction: it clears the activity's view fields and the listeners, and a second call
 * fails.
 */
package com.dalmelor.exchanges.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.SoftKeyboardSizeWatchLayout;

public class RegisterV2Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets this to null, which is how a repeated
     * unbind is detected.
     */
    private RegisterV2Activity target;

    /**
     * The clickable views are held here only so unbind() can detach their listeners. The last two,
     * ll_country and ll_goto_login, are never stored on the activity.
     */
    private View imgCloseView;
    private View txvNumberView;
    private View btnStartView;
    private View llCountryView;
    private View llGotoLoginView;

    /**
     * Searches from the window's decor view, so every id may sit anywhere in the activity's whole
     * view tree. Call it only after the content view is set, or the required lookups fail.
     */
    @UiThread
    public RegisterV2Activity_ViewBinding(RegisterV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent from source. The typed lookups also throw if
     * the view has another class. A layout change that drops or retypes one of these ids therefore
     * makes construction fail rather than leave a null field.
     */
    @UiThread
    public RegisterV2Activity_ViewBinding(final RegisterV2Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // Debouncing drops a repeat click that arrives before the re-enable posted by the first
        // click has run, so a quick double tap reaches onClick once. All five listeners call the
        // same method, so the activity tells the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'lvLoginTitle'", TextView.class);
        target.tvProtocols = Utils.findRequiredViewAsType(source, R.id.tv_protocols, "field 'tvProtocols'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_number, "field 'txvNumber' and method 'onClick'");
        target.txvNumber = Utils.castView(view, R.id.txv_number, "field 'txvNumber'", TextView.class);
        txvNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        // Bound as a plain View, so no cast or type check happens for this field.
        target.loginMobilLine = Utils.findRequiredView(source, R.id.login_mobil_line, "field 'loginMobilLine'");
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        target.textCleanIv = Utils.findRequiredViewAsType(source, R.id.text_clean_iv, "field 'textCleanIv'", ImageView.class);
        target.loginMobilLl = Utils.findRequiredViewAsType(source, R.id.login_mobil_ll, "field 'loginMobilLl'", LinearLayout.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'edtPassword'", EditText.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
        target.mPasswordRulePrompt = Utils.findRequiredViewAsType(source, R.id.tv_password_rule_prompt, "field 'mPasswordRulePrompt'", TextView.class);
        target.loginCodeLl = Utils.findRequiredViewAsType(source, R.id.login_code_ll, "field 'loginCodeLl'", LinearLayout.class);
        target.loginPasswordLl = Utils.findRequiredViewAsType(source, R.id.ll_register_password, "field 'loginPasswordLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEditviewLayout = Utils.findRequiredViewAsType(source, R.id.ll_editview_layout, "field 'llEditviewLayout'", LinearLayout.class);
        target.loginSloan = Utils.findRequiredViewAsType(source, R.id.login_sloan, "field 'loginSloan'", ImageView.class);
        target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", SoftKeyboardSizeWatchLayout.class);
        target.mProtocolCheckBox = Utils.findRequiredViewAsType(source, R.id.chk_box_protocol, "field 'mProtocolCheckBox'", CheckBox.class);
        target.textCleanCode = Utils.findRequiredViewAsType(source, R.id.text_clean_code, "field 'textCleanCode'", ImageView.class);
        target.mPasswordClean = Utils.findRequiredViewAsType(source, R.id.iv_register_password_clean, "field 'mPasswordClean'", ImageView.class);
        // Only a click handler is bound for this id; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.ll_country, "method 'onClick'");
        llCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goto_login, "method 'onClick'");
        llGotoLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterV2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.lvLoginTitle = null;
        target.tvProtocols = null;
        target.txvNumber = null;
        target.tvCountry = null;
        target.loginMobilLine = null;
        target.edtMobile = null;
        target.textCleanIv = null;
        target.loginMobilLl = null;
        target.edtCode = null;
        target.edtPassword = null;
        target.btnGetCode = null;
        target.mPasswordRulePrompt = null;
        target.loginCodeLl = null;
        target.loginPasswordLl = null;
        target.btnStart = null;
        target.llEditviewLayout = null;
        target.loginSloan = null;
        target.rlTopLayout = null;
        target.mProtocolCheckBox = null;
        target.textCleanCode = null;
        target.mPasswordClean = null;

        // The anonymous listeners capture the activity, so removing them drops each view's
        // reference back to it.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        txvNumberView.setOnClickListener(null);
        txvNumberView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        llCountryView.setOnClickListener(null);
        llCountryView = null;
        llGotoLoginView.setOnClickListener(null);
        llGotoLoginView = null;
    }
}
