package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CacheSnapshotTask implements Callable {
   public final int type;
   public final Object payload;

   public CacheSnapshotTask(Object payload, int type) {
      this.type = type;
      this.payload = payload;
   }

   @Override
   public final Object call() {
      Object result;
      switch (this.type) {
         case 0:
            CacheRequest request = (CacheRequest)this.payload;
            Objects.requireNonNull(request);
            result = GlobalServices.instance.cacheStore.load(request.key);
            break;

         default:
            boolean updated = false;
            CacheHolder holder = (CacheHolder)this.payload;
            ResponseCache cache = holder.cache;
            String cachedJson = "";

            synchronized(cache) {
               if (Experiments.instance.flags.get(FeatureFlags.RESPONSE_CACHE_ENABLED)) {
                  if (cache.isAvailable()) {
                     // the expiry is kept in seconds; an expired entry is reset to an empty object
                     if (cache.expirySeconds < GlobalServices.instance.clock.currentTimeMillis() / 1000L) {
                        cache.cachedJson = "{}";
                        cache.expirySeconds = Long.MAX_VALUE;
                     } else if (!cache.cachedJson.equals("{}")) {
                        cachedJson = cache.cachedJson;
                     }
                  }
               }
            }

            ResponseCache current = holder.cache;
            synchronized(current) {
               updated = current.updated;
            }

            result = new CacheResult(cachedJson, updated, GlobalServices.instance.runtimeConfig.isEnabled());
            break;
      }

      return result;
   }
}
