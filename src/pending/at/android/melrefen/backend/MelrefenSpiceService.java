/*
 * RoboSpice service that returns START_NOT_STICKY from onStartCommand, so Android does not restart
 * it after killing it, and that uses a SpiceCacheManager as its cache manager.
 */
package at.android.melrefen.backend;

import android.app.Application;
import android.content.Intent;

import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.exception.CacheCreationException;

import unnamed.SpiceCacheManager;

public class MelrefenSpiceService extends SpiceService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        return START_NOT_STICKY;
    }

    @Override
    public SpiceCacheManager createCacheManager(Application application) throws CacheCreationException {
        return new SpiceCacheManager();
    }
}
