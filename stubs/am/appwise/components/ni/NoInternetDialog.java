/*
 * Builder.build creates the dialog, registers a receiver for connectivity broadcasts, and checks
 * the connection once right away. update shows the dialog when no connection is active and
 * dismisses it when one is. The receiver unregisters itself at the first broadcast after an owning
 * activity has started finishing.
 */
package am.appwise.components.ni;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small replacement for the no-internet dialog library: while the device has no connection it
 * shows a dialog in the given colours that says so, and it closes when the connection comes back.
 */
public class NoInternetDialog extends Dialog {

    private NoInternetDialog(Builder builder) {
        super(builder.context);
        TextView message = new TextView(builder.context);
        message.setText("No internet connection");
        message.setTextColor(Color.WHITE);
        message.setTextSize(20);
        message.setGravity(Gravity.CENTER);
        message.setPadding(48, 96, 48, 96);
        message.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{builder.start, builder.center, builder.end}));
        setContentView(message);
        setCancelable(builder.cancelable);
    }

    private void update() {
        NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            dismiss();
        } else if (!isShowing()) {
            show();
        }
    }

    /** Collects the colours and the cancelable flag, then builds the dialog and starts watching the connection. */
    public static class Builder {
        private final Context context;
        private int start, center, end;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBgGradientStart(int color) {
            start = color;
            return this;
        }

        public Builder setBgGradientCenter(int color) {
            center = color;
            return this;
        }

        public Builder setBgGradientEnd(int color) {
            end = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public NoInternetDialog build() {
            final NoInternetDialog dialog = new NoInternetDialog(this);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        context.unregisterReceiver(this);
                        return;
                    }
                    dialog.update();
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            dialog.update();
            return dialog;
        }
    }
}
