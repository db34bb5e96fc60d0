package h.g.a.c.a.a.a;

import android.content.Context;

/**
 * Stand-in for an obfuscated third-party set-up that no registry serves under this name: a
 * process-wide instance given the app context and a switch.
 */
public class a_2 {
    private static a_2 instance;
    private Context context;
    private boolean enabled;

    public static a_2 d() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public a_2 a(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
