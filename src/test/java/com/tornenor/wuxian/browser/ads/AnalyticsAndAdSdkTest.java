/*
 * Checks two parts of ad-side setup under Robolectric. EventTracker events should reach
 * FirebaseAnalytics.logEvent only once the shared instance exists. AdSdkHelper should hand out its
 * ad manager only while its initialized flag is set. The LogEvents shadow replaces logEvent and
 * appends each event name to the static events list.
 */
package com.tornenor.wuxian.browser.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** Events are seen where they enter the real FirebaseAnalytics: its logEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsAndAdSdkTest.LogEvents.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsAndAdSdkTest {
    /**
     * Static because the shadow object Robolectric creates has no link to the test instance; the
     * first test clears it before use.
     */
    static final List<String> events = new ArrayList<>();
    Context c = RuntimeEnvironment.getApplication();

    @Implements(FirebaseAnalytics.class)
    public static class LogEvents {
        @Implementation
        protected void logEvent(String name, Bundle params) {
            events.add(name);
        }
    }

    @Test
    public void eventsReachFirebaseOnlyAfterGetInstance() {
        events.clear();
        // A tracker built directly, before any getInstance call, logs nothing.
        new EventTracker(c).logSearchHot();
        assertTrue(events.isEmpty());
        EventTracker.getInstance(c).logSearchHot();
        // After getInstance has run, a separately constructed tracker logs too, so the analytics
        // handle is shared by all trackers.
        new EventTracker(c).logVideoRecommendEnter();
        assertEquals(Arrays.asList("search_hot", "video_recomment_enter"), events);
    }

    @Test
    public void adManagerOnlyAfterInit() throws Exception {
        assertNotNull(AdSdkHelper.getAdManager());
        Field f = AdSdkHelper.class.getDeclaredField("initialized");
        f.setAccessible(true);
        // Forcing the flag back to false makes getAdManager throw until init runs again.
        f.set(null, false);
        assertThrows(RuntimeException.class, AdSdkHelper::getAdManager);
        AdSdkHelper.init(c);
        assertNotNull(AdSdkHelper.getAdManager());
    }
}
