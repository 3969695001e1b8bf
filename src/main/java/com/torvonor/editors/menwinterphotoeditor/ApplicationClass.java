package com.torvonor.editors.menwinterphotoeditor;

import android.app.Application;

import com.a.a.m;
import com.a.a.n;
import com.a.a.u;
import com.onesignal.ak;

public class ApplicationClass extends Application {
    private static ApplicationClass instance;
    private n mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance() works for activities; it returns null until
        // this has run.
        instance = this;

        ak.a builder = ak.b(this);
        int displayOption = ak.k.c;
        ak.c().h = false;
        builder.i = displayOption;
        builder.f = true;
        ak.a(builder);

    }

    public static synchronized ApplicationClass getInstance() {
        return instance;
    }

    /**
     * The queue is created on the first request, from the application context so that it outlives
     * any single activity.
     */
    public final <T> void addToRequestQueue(m<T> request) {
        request.j = u.a;
        if (mRequestQueue == null) {
            mRequestQueue = com.a.a.a.m.a(getApplicationContext());
        }

        mRequestQueue.a(request);
    }
}
