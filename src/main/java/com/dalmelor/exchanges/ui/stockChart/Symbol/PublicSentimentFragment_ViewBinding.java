/*
 * Binds the views that PublicSentimentFragment uses to its fields and routes one click to its
 * code, as ButterKnife's Unbinder contract requires. The constructor looks up each view by id in
 * the inflated root, casts it to the field's widget type and assigns it. It also attaches a
 * debounced click listener to the empty-state text, which forwards to the fragment's onclick.
 * unbind reverses all of this: it nulls every field and detaches the listener, and it may run only
 * once per binding.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dalmelor.exchanges.R;

public class PublicSentimentFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment's fields; it is set to null in unbind, which is how
   * a second unbind is detected.
   */
  private PublicSentimentFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still remove the click listener after
   * that field has been nulled.
   */
  private View tvSentimentEmptyView;

  @UiThread
  public PublicSentimentFragment_ViewBinding(final PublicSentimentFragment target, View source) {
    this.target = target;

    View view;
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvCannon = Utils.findRequiredViewAsType(source, R.id.tv_cannon, "field 'tvCannon'", TextView.class);
    target.tvOneTop = Utils.findRequiredViewAsType(source, R.id.tv_one_top, "field 'tvOneTop'", TextView.class);
    target.tvTokenInsight = Utils.findRequiredViewAsType(source, R.id.tv_token_insight, "field 'tvTokenInsight'", TextView.class);
    target.tvSphinx = Utils.findRequiredViewAsType(source, R.id.tv_sphinx, "field 'tvSphinx'", TextView.class);
    target.tvIcodrops = Utils.findRequiredViewAsType(source, R.id.tv_icodrops, "field 'tvIcodrops'", TextView.class);
    target.tvFireball = Utils.findRequiredViewAsType(source, R.id.tv_fireball, "field 'tvFireball'", TextView.class);
    target.tvGithubSubmissions = Utils.findRequiredViewAsType(source, R.id.tv_github_submissions, "field 'tvGithubSubmissions'", TextView.class);
    target.tvFacebookFans = Utils.findRequiredViewAsType(source, R.id.tv_facebook_fans, "field 'tvFacebookFans'", TextView.class);
    target.tvTwitterFans = Utils.findRequiredViewAsType(source, R.id.tv_twitter_fans, "field 'tvTwitterFans'", TextView.class);
    target.tvGithubOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_github_order_count, "field 'tvGithubOrderCount'", TextView.class);
    target.chartGithub = Utils.findRequiredViewAsType(source, R.id.chart_github, "field 'chartGithub'", LineChart.class);
    target.tvGithubTitle = Utils.findRequiredViewAsType(source, R.id.tv_github_title, "field 'tvGithubTitle'", TextView.class);
    target.tvGithubCommitRecord = Utils.findRequiredViewAsType(source, R.id.tv_github_commit_record, "field 'tvGithubCommitRecord'", TextView.class);
    target.llGithubChart = Utils.findRequiredViewAsType(source, R.id.ll_github_chart, "field 'llGithubChart'", LinearLayout.class);
    target.llSentimentContent = Utils.findRequiredViewAsType(source, R.id.ll_sentiment_content, "field 'llSentimentContent'", LinearLayout.class);
    target.llSentimentEmpty = Utils.findRequiredViewAsType(source, R.id.ll_sentiment_empty, "field 'llSentimentEmpty'", LinearLayout.class);
    // Fetched first as a plain View so the same object can both be cast into the field and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sentiment_empty, "field 'tvSentimentEmpty' and method 'onclick'");
    target.tvSentimentEmpty = Utils.castView(view, R.id.tv_sentiment_empty, "field 'tvSentimentEmpty'", TextView.class);
    tvSentimentEmptyView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, not this.target, so the call still reaches the
        // fragment until the listener itself is removed.
        target.onclick(clickedView);
      }
    });
    // No type is requested here, so the field receives the view as a plain View without a cast.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvTwitterTitle = Utils.findRequiredViewAsType(source, R.id.tv_twitter_title, "field 'tvTwitterTitle'", TextView.class);
    target.chartTwitter = Utils.findRequiredViewAsType(source, R.id.chart_twitter, "field 'chartTwitter'", LineChart.class);
    target.llTwitterChart = Utils.findRequiredViewAsType(source, R.id.ll_twitter_chart, "field 'llTwitterChart'", LinearLayout.class);
    target.tvFacebookTitle = Utils.findRequiredViewAsType(source, R.id.tv_facebook_title, "field 'tvFacebookTitle'", TextView.class);
    target.chartFacebook = Utils.findRequiredViewAsType(source, R.id.chart_facebook, "field 'chartFacebook'", LineChart.class);
    target.llFacebookChart = Utils.findRequiredViewAsType(source, R.id.ll_facebook_chart, "field 'llFacebookChart'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it; a second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the fragment's view fields can still be
    // nulled below.
    PublicSentimentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the view hierarchy once its views go away.
    target.tvRating = null;
    target.tvCannon = null;
    target.tvOneTop = null;
    target.tvTokenInsight = null;
    target.tvSphinx = null;
    target.tvIcodrops = null;
    target.tvFireball = null;
    target.tvGithubSubmissions = null;
    target.tvFacebookFans = null;
    target.tvTwitterFans = null;
    target.tvGithubOrderCount = null;
    target.chartGithub = null;
    target.tvGithubTitle = null;
    target.tvGithubCommitRecord = null;
    target.llGithubChart = null;
    target.llSentimentContent = null;
    target.llSentimentEmpty = null;
    target.tvSentimentEmpty = null;
    target.viewBottom = null;
    target.tvTwitterTitle = null;
    target.chartTwitter = null;
    target.llTwitterChart = null;
    target.tvFacebookTitle = null;
    target.chartFacebook = null;
    target.llFacebookChart = null;

    // Clearing the listener breaks the path from the view back to the fragment held by the
    // anonymous class.
    tvSentimentEmptyView.setOnClickListener(null);
    tvSentimentEmptyView = null;
  }
}
