package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push-notification service's entry point: there is no push service here. It
 * only holds the settings that ApplicationClass passes at start-up.
 */
public class OneSignal {

    /** Display options for incoming notifications. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Start-up settings, filled in by the caller and handed on by init(). */
    public static class Builder {
        OSInFocusDisplayOption displayOption;
        boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }
}
