// Stand-in for Firebase's FirebaseCommonRegistrar (the app's merged Firebase code reaches into its internals, so Firebase is not a dependency): makes a value safe for a user-agent entry.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    /** Replaces spaces and slashes by underscores. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
