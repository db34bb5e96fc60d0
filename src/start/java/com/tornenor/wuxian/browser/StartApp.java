package com.tornenor.wuxian.browser;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.tornenor.wuxian.browser.data.http.api.ApiClient;
import com.tornenor.wuxian.browser.prefs.AppPrefs;
import com.tornenor.wuxian.browser.service.InitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's launcher, not a test: it plays the Android host in Robolectric. It starts the
 * API server stand-in on loopback and points the app at it, launches the manifest's launcher
 * activity as on a first install with the asked permissions allowed, runs the main looper and
 * creates the services the app starts, follows each screen the app moves to, and prints what the
 * app stored. A screenshot of each screen as it opens, and of its last frame before it hands off,
 * goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Wall-clock limit. The loop ends early only on a home screen once the init service has
     * stopped itself.
     */
    private static final long LIMIT_MS = 60000;
    private final File screens = new File("target/screens");
    private int shown;

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port; the app is pointed at the URL only once the
        // server is up.
        ApiServer server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.url());
        System.out.println("API server stand-in at " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch, so the app's permission requests find them already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);

        // app state 0 is the state in which the splash shows the app's own ads; a part of the app
        // outside this project stores it
        AppPrefs.getInstance(app).setAppState(0);
        // The launcher activity comes from the manifest rather than being named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        ServiceController<InitService> service = null;
        Bitmap frame = null;
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < LIMIT_MS) {
            // Moves the main looper's clock 50 ms per turn so posted delays fire; the real sleep
            // below gives the server and request threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // At most one started service is taken per turn; each gets a fresh controller that
            // replaces the one kept before.
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                System.out.println("service: " + started.getComponent().getShortClassName());
                // Robolectric does not run started services by itself, so onCreate and
                // onStartCommand with start id 1 are driven here.
                service = Robolectric.buildService(InitService.class, started).create().startCommand(0, 1);
            }
            // Only the current screen's started activities are checked; its last drawn frame is
            // saved before the next screen is built.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                System.out.println("  " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " finished" : "") + ", starts " + next.getComponent().getShortClassName());
                save(screen, frame);
                screen = show(next);
            }
            boolean home = screen instanceof MainActivity || screen.getClass().getSimpleName().equals("BrowserAcitivity");
            if (home && service != null && shadowOf(service.get()).isStoppedBySelf()) {
                break;
            }
            // Kept as the last frame; saved only when this screen hands off.
            frame = draw(screen);
            Thread.sleep(20);
        }
        AppPrefs prefs = AppPrefs.getInstance(app);
        System.out.println("stored: token=" + prefs.getToken() + " refreshToken=" + prefs.getRefreshToken());
        System.out.println("stored: user=" + new Gson().toJson(prefs.getUser()));
        System.out.println("stored: hasNews=" + prefs.hasNews() + " firstRun=" + prefs.isFirstRun()
                + " adsEnabled=" + prefs.isAdsEnabled() + " installTime=" + prefs.getInstallTime());
        System.out.println("init service stopped itself: " + (service != null && shadowOf(service.get()).isStoppedBySelf()));
        System.out.println("device info on the server: " + server.deviceInfo(com.tornenor.base.util.DeviceUtil.getDeviceId()));
        server.stop();
    }

    private Activity show(Intent intent) throws Exception {
        // The class comes from the intent's component, so any activity the app starts can be
        // built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its window can
        // be drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getSimpleName());
        save(activity, draw(activity));
        return activity;
    }

    /**
     * Draws the screen as the display shows it now; drawn on every turn of the loop, as frames
     * are, so that its images fade in.
     */
    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Before the first layout the decor view has no size; null is returned and save skips it.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void save(Activity activity, Bitmap bitmap) throws Exception {
        if (bitmap == null) {
            return;
        }
        screens.mkdirs();
        // A running number keeps the files in the order shown, e.g. the third screen,
        // MainActivity, gives 03-MainActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getAbsolutePath());
    }
}
