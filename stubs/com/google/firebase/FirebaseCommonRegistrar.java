// Stand-in for Firebase's FirebaseCommonRegistrar (the code uses its internals or obfuscated names, which no served package offers): makes a value safe for a user-agent entry.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    /** Replaces spaces and slashes by underscores. */
    public static String aaaaaa(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
