/*
 * Gives a reusable transformer that runs the upstream work on RxJava's io scheduler and delivers
 * the results on the Android main thread.
 */
package com.dalmelor.exchanges.common.http;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求线程切换：在io线程请求，在主线程回调
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> compose(final Context context) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // observeOn acts only downstream, so operators chained after compose also run on
                // the main thread.
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
