/*
 * Puts the title, input and count views into an EditIntroActivity's fields and sends clicks on the
 * back row and the save button to its OnClick. unbind undoes both and can run only once.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class EditIntroActivity_ViewBinding implements Unbinder {
  private EditIntroActivity target;

  private View llBackLayoutView;

  private View tvSaveView;

  /**
   * Searches the whole window from its decor view, so the activity's content view must be set
   * first.
   */
  @UiThread
  public EditIntroActivity_ViewBinding(EditIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another type throws here, with the quoted field or method in the
   * message.
   */
  @UiThread
  public EditIntroActivity_ViewBinding(final EditIntroActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'OnClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw. Removing the listeners drops each view's
    // captured reference to the activity.
    EditIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.etIntro = null;
    target.tvCount = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
