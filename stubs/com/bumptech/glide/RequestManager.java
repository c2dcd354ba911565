// Stand-in for Glide's RequestManager (the code uses its internals or obfuscated names, which no served package offers): holds the Glide instance and context requests are built with.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
