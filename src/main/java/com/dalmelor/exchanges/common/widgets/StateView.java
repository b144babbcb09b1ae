package com.dalmelor.exchanges.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.conf.HttpAddress;

import java.util.HashMap;
import java.util.Map;

/**
 * An invisible, zero-sized view injected into an activity's content or a fragment's root. It
 * inflates its retry, empty and loading layers on first use and shows one of them over the
 * content at a time; showContent hides them all again.
 * <p>
 * In a FrameLayout or RelativeLayout a layer is stacked on top of the content. In any other
 * parent (a LinearLayout root, say) the content views are hidden while a layer shows and get
 * their visibility back on showContent.
 */
public class StateView extends View {

    /**
     * State codes passed to OnInflateListener. 2: the loading layer, which holds loading_iv.
     */
    public static final int EMPTY = 0;
    public static final int RETRY = 1;
    public static final int LOADING = 2;

    private View mEmptyView;
    private View mRetryView;
    private View mLoadingView;

    private OnRetryClickListener mRetryClickListener;
    private OnEmptyClickListener mEmptyClickListener;
    private OnInflateListener mInflateListener;

    /**
     * Visibility of the parent's other children, saved while a layer covers them in a parent that
     * cannot stack views. Empty while the content shows.
     */
    private Map<View, Integer> mHiddenContent = new HashMap<>();

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    /**
     * 注入到Activity的内容布局（android.R.id.content）
     */
    public static StateView inject(Activity activity) {
        return inject(activity.findViewById(android.R.id.content));
    }

    /**
     * 注入到一个ViewGroup（Fragment的根布局）
     * A view that cannot take another child (not a
     * ViewGroup, a list or a scroll view) gets none, and null is returned.
     */
    public static StateView inject(View view) {
        if (!(view instanceof ViewGroup) || view instanceof AdapterView || view instanceof RecyclerView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return null;
        }
        ViewGroup parent = (ViewGroup) view;
        StateView stateView = new StateView(parent.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(0, 0));
        return stateView;
    }

    /**
     * 显示错误（无网络）层
     * Returns the layer, which holds no_network_back_iv.
     */
    public View showRetry() {
        if (mRetryView == null) {
            mRetryView = inflate(R.layout.state_view_retry, RETRY);
            if (mRetryView == null) return null;
            mRetryView.setOnClickListener(v -> {
                if (mRetryClickListener != null) {
                    mRetryClickListener.onRetryClick();
                }
            });
            mRetryView.findViewById(R.id.no_network_back_iv).setOnClickListener(v -> {
                if (mRetryClickListener != null) {
                    mRetryClickListener.closeRetry();
                }
            });
        }
        showLayer(mRetryView);
        return mRetryView;
    }

    /**
     * 显示空数据层
     */
    public View showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflate(R.layout.state_view_empty, EMPTY);
            if (mEmptyView == null) return null;
            mEmptyView.setOnClickListener(v -> {
                if (mEmptyClickListener != null) {
                    mEmptyClickListener.onEmptyClick();
                }
            });
            mEmptyView.findViewById(R.id.state_empty_back_iv).setOnClickListener(v -> {
                if (mEmptyClickListener != null) {
                    mEmptyClickListener.closeEmpty();
                }
            });
        }
        showLayer(mEmptyView);
        return mEmptyView;
    }

    /**
     * 显示加载层
     * Its loading_iv starts invisible: the inflate listener sets the animation.
     */
    public View showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflate(R.layout.state_view_loading, LOADING);
            if (mLoadingView == null) return null;
        }
        showLayer(mLoadingView);
        return mLoadingView;
    }

    /**
     * 显示内容：隐藏所有层
     */
    public void showContent() {
        setLayerVisibility(mRetryView, GONE);
        setLayerVisibility(mEmptyView, GONE);
        setLayerVisibility(mLoadingView, GONE);
        for (Map.Entry<View, Integer> entry : mHiddenContent.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        mHiddenContent.clear();
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        mEmptyClickListener = listener;
    }

    public void setOnInflateListener(OnInflateListener listener) {
        mInflateListener = listener;
    }

    /**
     * Inflates a layer into this view's parent, full size, and reports it to the inflate
     * listener. Returns null when this view is no longer attached to a parent.
     */
    private View inflate(@LayoutRes int layoutRes, int state) {
        if (!(getParent() instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) getParent();
        View layer = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        // Screens draw under a translucent status bar, so the layer starts below it.
        layer.setPadding(layer.getPaddingLeft(), layer.getPaddingTop() + HttpAddress.screenTopHeight,
                layer.getPaddingRight(), layer.getPaddingBottom());
        layer.setVisibility(GONE);
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mInflateListener != null) {
            mInflateListener.onInflate(state, layer);
        }
        return layer;
    }

    private void showLayer(View layer) {
        setLayerVisibility(mRetryView, layer == mRetryView ? VISIBLE : GONE);
        setLayerVisibility(mEmptyView, layer == mEmptyView ? VISIBLE : GONE);
        setLayerVisibility(mLoadingView, layer == mLoadingView ? VISIBLE : GONE);
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent == null) return;
        if (parent instanceof FrameLayout || parent instanceof RelativeLayout) {
            layer.bringToFront();
        } else if (mHiddenContent.isEmpty()) {
            // The content is hidden once per covering; switching between layers keeps the saved
            // visibility.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child == this || child == mRetryView || child == mEmptyView || child == mLoadingView) {
                    continue;
                }
                mHiddenContent.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
    }

    private void setLayerVisibility(View layer, int visibility) {
        if (layer != null) {
            layer.setVisibility(visibility);
        }
    }

    /**
     * 错误层：点击层重试，点击返回键关闭
     */
    public interface OnRetryClickListener {
        void onRetryClick();

        void closeRetry();
    }

    /**
     * 空数据层：点击层重新加载，点击返回键关闭
     */
    public interface OnEmptyClickListener {
        void onEmptyClick();

        void closeEmpty();
    }

    /**
     * Called once per layer, right after it is inflated: state is EMPTY, RETRY or LOADING.
     */
    public interface OnInflateListener {
        void onInflate(int state, View view);
    }
}
