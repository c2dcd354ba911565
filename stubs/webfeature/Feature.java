// Stand-in for androidx.webkit's internal ConditionallySupportedFeature: a named WebView feature.
package webfeature;

public interface Feature {

    String getFeatureName();

    /** True when the device can use the feature. */
    boolean isAvailable();
}
