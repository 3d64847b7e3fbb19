// Stand-in for MVPArms (not served): RxLifecycleUtils. A stream bound to a view ends when the
// view's activity or fragment is destroyed.
package com.jess.arms.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * The view must be an activity or fragment (a lifecycle owner).
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't a lifecycle owner");
        }
        final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        // MVPArms ends the stream at the lifecycle event that pairs with the one it was bound in
        // (bound after onResume, it ends at onPause), but this stub always waits for ON_DESTROY.
        return upstream -> upstream.takeUntil(destroyed(lifecycle));
    }

    /**
     * Emits once when the lifecycle reaches ON_DESTROY (at once if it already has). The observer is
     * added and removed on the main thread, where the lifecycle lives.
     */
    private static Observable<Lifecycle.Event> destroyed(Lifecycle lifecycle) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                emitter.onComplete();
                return;
            }
            GenericLifecycleObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                    emitter.onComplete();
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
