/*
 * Connects a `FaceInviteFriendListActivity` to its layout: it looks up three views by id into the
 * activity's fields and routes back-layout clicks to the activity's `onClick` through a debouncing
 * listener. `unbind` undoes both, and a second call throws.
 */
package com.dalmelor.exchanges.ui.mine.face_invite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FaceInviteFriendListActivity_ViewBinding implements Unbinder {
  private FaceInviteFriendListActivity target;

  /**
   * Keeps the view that carries the click listener so `unbind` can detach it.
   */
  private View view2131296855;

  @UiThread
  public FaceInviteFriendListActivity_ViewBinding(FaceInviteFriendListActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceInviteFriendListActivity_ViewBinding(FaceInviteFriendListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent or the view has another type, so a layout
    // change surfaces here and not later as a null field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a double tap finishes only once.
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
    FaceInviteFriendListActivity target = this.target;
    // Clearing `target` first makes a repeated `unbind` fail fast instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.txvTitleContent = null;
    target.rvFriend = null;

    // Removes the listener so the view no longer holds a reference back to the cleared activity.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
