// Stand-in for Firebase's LibraryVersionComponent (the app's merged Firebase code reaches into its internals, so Firebase is not a dependency): its version extractor.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Object context);
    }
}
