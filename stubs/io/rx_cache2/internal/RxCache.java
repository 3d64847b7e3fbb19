// Stand-in for RxCache (not served): only its Builder, which MVPArms' RxCacheConfiguration hands to
// the app. No cache is built: the app asks for no cache-backed service.
package io.rx_cache2.internal;

public final class RxCache {

    private RxCache() {
    }

    /**
     * Builder of the response cache (kept in the configured cache folder).
     */
    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredData) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredData;
            return this;
        }
    }
}
