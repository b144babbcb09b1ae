/*
 * Binds the feedback screen's views and click handlers to FeedbackActivity's fields and clears
 * them again. The constructor looks up each required view by id under the source view and assigns
 * it to the activity's field. Taps on the finish button and on the back layout are routed to
 * onViewClick through debouncing listeners. unbind() nulls every field and listener and can run
 * only once, because a second call throws IllegalStateException.
 */
package com.dalmelor.exchanges.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f09007d;

  private View view7f090257;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.mWordsCount = Utils.findRequiredViewAsType(source, R.id.tv_words_count, "field 'mWordsCount'", TextView.class);
    // Looked up once and kept, since the same view fills the mFinishBtn field and also receives
    // the click listener.
    view7f09007d = Utils.findRequiredView(source, R.id.btn_finish, "field 'mFinishBtn' and method 'onViewClick'");
    target.mFinishBtn = Utils.castView(view7f09007d, R.id.btn_finish, "field 'mFinishBtn'", Button.class);
    view7f09007d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPhoneOrQQ = Utils.findRequiredViewAsType(source, R.id.et_feedback_phone_qq, "field 'mPhoneOrQQ'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mContent'", EditText.class);
    view7f090257 = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    view7f090257.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.mWordsCount = null;
    target.mFinishBtn = null;
    target.mPhoneOrQQ = null;
    target.mContent = null;

    // Listeners are detached so the views no longer hold the activity after unbinding.
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
