// Stand-in for androidx.webkit's internal WebViewFeatureInternal enum: the features the platform offers.
package webfeature;

import android.os.Build;

public enum FeatureCatalog implements Feature {
    FORCE_DARK("FORCE_DARK", 29);

    public final String featureName;
    /** The first API level whose platform WebSettings has the feature. */
    public final int minSdk;

    FeatureCatalog(String featureName, int minSdk) {
        this.featureName = featureName;
        this.minSdk = minSdk;
    }

    @Override
    public String getFeatureName() {
        return featureName;
    }

    @Override
    public boolean isAvailable() {
        return Build.VERSION.SDK_INT >= minSdk;
    }
}
