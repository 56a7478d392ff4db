// Stand-in for the ad SDK's minified listener set: applies an action to each listener on its executor.
package com.google.android.gms.internal.ads;

import java.util.Set;

import ads.internal.ExecutorBinding;
import ads.internal.ListenerAction;

public class o2_2<T> {
    public final Set<ExecutorBinding<T>> listeners;

    public o2_2(Set<ExecutorBinding<T>> listeners) {
        this.listeners = listeners;
    }

    public final synchronized void T(ListenerAction action) {
        for (ExecutorBinding<T> binding : listeners) {
            binding.executor.execute(() -> action.accept(binding.listener));
        }
    }
}
