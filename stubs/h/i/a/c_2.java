package h.i.a;

import h.g.a.a_2;
import h.i.a.b.b_2;

/**
 * Stand-in for an obfuscated request library's process-wide set-up that no registry serves under
 * this name: its client, cache mode, cache time and retry count.
 */
public class c_2 {
    private static c_2 instance;
    private a_2 client;
    private b_2 cacheMode;
    private long cacheTime;
    private int retryCount;

    public static c_2 i() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public c_2 a(a_2 client) {
        this.client = client;
        return this;
    }

    public c_2 a(b_2 cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public c_2 a(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public c_2 a(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
