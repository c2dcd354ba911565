// Stand-in for Firebase's AbtRegistrar (the code uses its internals or obfuscated names, which no served package offers): builds the A/B testing holder from the container.
package com.google.firebase.abt.component;

import android.content.Context;

import app.components.ProviderHolder;
import component.DependencyContainer;
import experiment.ExperimentInfo;

public final class AbtRegistrar {
    private AbtRegistrar() {}

    public static ProviderHolder aaaaa(DependencyContainer container) {
        return new ProviderHolder(container.get(Context.class), container.getProvider(ExperimentInfo.class));
    }
}
