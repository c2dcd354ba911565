// Stand-in for Glide's RequestBuilder (the app's inlined icon request reaches into its internals, which Glide keeps private): loads an in-memory Drawable into a view target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import options.BaseLoadOptions;
import target.ViewTarget;

public final class RequestBuilder<T> extends BaseLoadOptions {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    /** The Drawable to load. */
    public Drawable model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /** Sets the Drawable to load. */
    public RequestBuilder<T> load(Drawable drawable) {
        model = drawable;
        return this;
    }

    /** Takes over the flags and cache strategy of the given options. */
    public RequestBuilder<T> apply(BaseLoadOptions options) {
        flags |= options.flags;
        if (options.cacheStrategy != null) {
            cacheStrategy = options.cacheStrategy;
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RequestBuilder<T> clone() {
        return (RequestBuilder<T>) super.clone();
    }

    /** Starts the request: the loaded resource is handed to the target on the main thread. */
    public void into(ViewTarget target, BaseLoadOptions options) {
        Drawable resource = model;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.setResource(resource);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> target.setResource(resource));
        }
    }
}
