// Stand-in for Glide's RequestOptions (the code uses its internals or obfuscated names, which no served package offers): options made from a cache strategy.
package options;

import cache.CacheStrategy;

public final class LoadOptions extends BaseLoadOptions {
    public static LoadOptions ofCacheStrategy(CacheStrategy strategy) {
        LoadOptions options = new LoadOptions();
        options.cacheStrategy = strategy;
        return options;
    }
}
