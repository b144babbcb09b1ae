/*
 * Base presenter that holds its view and a context, and collects Rx subscriptions in one
 * CompositeDisposable that is disposed when the observed lifecycle reaches ON_DESTROY.
 * BaseFragment supplies the context through onAttach and registers the presenter as a lifecycle
 * observer. Subclasses add subscriptions with regiestDisposable and route loading indicators to
 * the view through showLoading and hideLoading.
 */
package com.dalmelor.exchanges.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 标识类，所有的Presenter都需要继承它
 */

public abstract class BasePresenter<V extends BaseView> implements LifecycleObserver {

    protected V mView;
    protected Context context;
    /**
     * Once disposed, the container disposes anything added to it at once, so subscriptions
     * registered after ON_DESTROY never run.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        attachView(view);
    }

    private void attachView(V view) {
        mView = view;
    }

    public void onAttach(Context context) {
        this.context = context;
    }
    /*
    Presenter中有Rx的订阅的话，P需要实现LifecycleObserver接口，
    这样等数据回来时，View已经不在前台了，就去掉订阅
    （P中防止内存泄漏做法：添加一个取消订阅的方法到View层，在DestroyEvent时候执行，
    实际不会耗时，因为没有走更新View的代码了）
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onUnAttach() {
        if (!compositeDisposable.isDisposed()) {
            // Disposing cancels every registered subscription, so later results never reach the
            // view.
            compositeDisposable.dispose();
        }
        context = null;
        // The subclass hook runs last, after subscriptions are cancelled and the context is
        // cleared.
        onPresenterDestory();
    }

    protected void regiestDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    public void clearDisposable() {
        // Cancels the current subscriptions but keeps the container usable, unlike the dispose in
        // onUnAttach.
        compositeDisposable.clear();
    }

    /**
     * Presenter销毁时需要销毁的内容
     */
    public void onPresenterDestory() {

    }

    /**
     * 请求网路时开始显示dia
     */
    public void showLoading() {
        if (mView != null) {
            mView.showLoadingView();
        }
    }

    /**
     * 请求网路结束时隐藏dialog
     */
    public void hideLoading() {
        if (mView != null) {
            mView.hintLoadingView();
        }
    }
}
