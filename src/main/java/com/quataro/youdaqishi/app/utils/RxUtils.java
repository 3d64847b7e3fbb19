/*
 * Each method returns a transformer to pass to compose on a presenter's request. applySchedulers
 * also wraps the request in the view's showLoading and hideLoading; bindToLifecycle does not.
 */
package com.quataro.youdaqishi.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the presenters' requests. Both run the request on the io scheduler, deliver
 * the result on the main thread and end with the view's lifecycle.
 */
public class RxUtils {

    /**
     * Also shows the view's loading state from subscription until the request ends.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        // The first subscribeOn, nearest the source, runs the request on io. The second only moves
        // the subscription itself, and with it doOnSubscribe's showLoading, onto the main thread.
        // doFinally calls hideLoading on completion, on error and on disposal, including when the
        // lifecycle binding ends the stream.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
