// Stand-in for Firebase's AbtRegistrar (the app's merged Firebase code reaches into its internals, so Firebase is not a dependency): builds the A/B testing holder from the container.
package com.google.firebase.abt.component;

import android.content.Context;

import app.components.ProviderHolder;
import component.DependencyContainer;
import experiment.ExperimentInfo;

public final class AbtRegistrar {
    private AbtRegistrar() {}

    public static ProviderHolder createComponent(DependencyContainer container) {
        return new ProviderHolder(container.get(Context.class), container.getProvider(ExperimentInfo.class));
    }
}
