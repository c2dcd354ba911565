/*
 * Bundles an Android context with a provider of ExperimentInfo and a HashMap cache that starts
 * empty for each instance; this class itself never reads or fills them.
 */
package app.components;

import android.content.Context;

import java.util.HashMap;

import experiment.ExperimentInfo;
import inject.Provider;

public final class ProviderHolder {

    public final Context context;
    public final Provider<ExperimentInfo> provider;
    public final HashMap cache = new HashMap();

    public ProviderHolder(Context context, Provider<ExperimentInfo> provider) {
        this.context = context;
        this.provider = provider;
    }
}
