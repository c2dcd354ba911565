// Stand-in for Glide's Glide entry point (the code uses its internals or obfuscated names, which no served package offers): one shared instance that hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static Glide instance;

    /** Returns a request manager bound to the shared Glide and the given context. */
    public static synchronized RequestManager with(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return new RequestManager(instance, context);
    }
}
