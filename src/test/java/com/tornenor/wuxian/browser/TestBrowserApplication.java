package com.tornenor.wuxian.browser;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

/**
 * The host's part under Robolectric: Fresco's native loader runs in test mode and its images are
 * decoded in Java-heap memory, as its native memory library is not here; and since
 * Robolectric keeps one class loader for many app starts, the app's process-wide singletons are
 * cleared before each start, as a new Android process would have them.
 */
public class TestBrowserApplication extends BrowserApplication {

    @Override
    public void onCreate() {
        // Each listed static field is reset to null, or to false when it is a primitive boolean,
        // so every getter builds its instance again against this start's context and stored prefs.
        clear("com.tornenor.wuxian.browser.prefs.AppPrefs", "instance");
        clear("com.tornenor.wuxian.browser.prefs.SettingsManager", "instance");
        clear("com.tornenor.wuxian.browser.prefs.UserManager", "instance");
        clear("com.tornenor.wuxian.browser.database.HomeDbHelper", "instance");
        clear("com.tornenor.wuxian.browser.ads.EventTracker", "instance", "firebaseAnalytics");
        clear("com.tornenor.wuxian.browser.ads.AdSdkHelper", "initialized");
        clear("com.tornenor.wuxian.browser.data.http.api.ApiClient", "token", "service");
        clear("org.simple.eventbus.EventBus", "instance");
        // This runs before super.onCreate(), which sets Fresco up with its defaults; after it,
        // Fresco is shut down and set up again with Java-heap buffer chunks.
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }

    /**
     * A class or field that cannot be found fails the app start, so state from an earlier test is
     * never silently kept.
     */
    private static void clear(String className, String... fields) {
        try {
            for (String name : fields) {
                Field field = Class.forName(className).getDeclaredField(name);
                field.setAccessible(true);
                // A primitive boolean field cannot take null, so it gets false instead.
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
