/*
 * Holds the process-wide Application object: it sets up OneSignal push notifications at launch,
 * exposes itself through a static accessor, and owns one Volley queue that screens add requests
 * to.
 */
package com.torvonor.editors.menwinterphotoeditor;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;

public class ApplicationClass extends Application {
    private static ApplicationClass instance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }

    /**
     * Returns null until onCreate has run, because only onCreate assigns the field.
     */
    public static synchronized ApplicationClass getInstance() {
        return instance;
    }

    public final <T> void addToRequestQueue(Request<T> request) {
        request.setTag(VolleyLog.TAG);
        // The queue is built on the first request and reused afterwards; it uses the application
        // context, so it lives as long as the process.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        mRequestQueue.add(request);
    }
}
