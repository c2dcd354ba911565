// Stand-in for Firebase's ExecutorsRegistrar (the app's merged Firebase code reaches into its internals, so Firebase is not a dependency): the shared scheduled executor, made on first use.
package com.google.firebase.concurrent;

import inject.Provider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    private ExecutorsRegistrar() {}

    public static final Provider<ScheduledExecutorService> SCHEDULER = new Provider<ScheduledExecutorService>() {
        private ScheduledExecutorService executor;

        @Override
        public synchronized ScheduledExecutorService get() {
            if (executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor();
            }
            return executor;
        }
    };
}
