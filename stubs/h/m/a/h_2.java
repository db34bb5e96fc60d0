package h.m.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Stand-in for the permission requester under its obfuscated name, which no registry serves.
 * c(permissions) asks the system for those not yet granted and emits one Boolean: whether all of
 * them are granted now.
 */
public class h_2 {
    static final int REQUEST_CODE = 42;
    private final Activity activity;

    public h_2(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> c(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.just(missing.isEmpty());
    }
}
