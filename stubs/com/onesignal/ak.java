package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push-notification service's entry point: there is no push service here. It
 * only holds the settings that ApplicationClass passes at start-up.
 */
public class ak {
    private static final ak settings = new ak();
    public boolean h;

    /** Start-up settings, filled in by the caller and handed back to a(a). */
    public static class a {
        public int i;
        public boolean f;
    }

    /** Display options for incoming notifications. */
    public static class k {
        public static final int c = 2;
    }

    public static a b(Context context) {
        return new a();
    }

    public static ak c() {
        return settings;
    }

    public static void a(a builder) {
    }
}
