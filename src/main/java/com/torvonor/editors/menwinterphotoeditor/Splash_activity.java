/*
 * Shows a full-screen splash with text that blinks every 500 ms, then after 3 seconds opens
 * Start_Activity and finishes itself. Meanwhile it sends the same one-time package-name POST that
 * Select_frame sends, guarded by the "isadd_indownload" preference. It also requests url_ads on
 * every launch and keeps the raw reply in a static field for other screens. Both requests are
 * fire-and-forget on the application-wide Volley queue, so their replies may arrive after the
 * splash has gone.
 */
package com.torvonor.editors.menwinterphotoeditor;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Splash_activity extends AppCompatActivity {
    private TextView blinkingText;
    /**
     * Null until a url_ads reply that parses as JSON arrives, so readers must handle null,
     * especially if they run before the reply lands.
     */
    public static String adsResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Below API 16 the window flag hides the status bar; from 16 on, the system UI visibility
        // flag does it.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        SharedPreferences preferences_load = getSharedPreferences("my_pref", MODE_PRIVATE);
        int isadd_indownload = preferences_load.getInt("isadd_indownload", 0);
        // Identical logic to Select_frame: the request repeats on each launch until a reply with
        // status "true" sets the flag to 1.
        if (isadd_indownload == 0) {
            String url = getResources().getString(R.string.url_plus_one);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            SharedPreferences preferences_load = getSharedPreferences("my_pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences_load.edit();
                            editor.putInt("isadd_indownload", 1);
                            editor.commit();
                        }
                    } catch (JSONException e) {
                    }
                }
            }, new Response.ErrorListener() {
                // request errors are ignored
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("package_name", getPackageName());
                    return params;
                }
            };

            ApplicationClass.getInstance().addToRequestQueue(stringRequest);
        }
        // Sent on every launch, regardless of the flag above.
        String url = getResources().getString(R.string.url_ads);
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Parsed only to check that it is JSON; the raw string is stored. On invalid
                    // JSON, adsResponse keeps whatever value it had before.
                    JSONObject jsonObject = new JSONObject(response);
                    adsResponse = response;
                } catch (JSONException e) {

                    e.printStackTrace();

                    Log.e("Error", e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            // request errors are ignored
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("package_name", getPackageName());
                return params;
            }
        };
        ApplicationClass.getInstance().addToRequestQueue(stringRequest2);

        blinkingText = findViewById(R.id.tv);
        // Created on the main thread, so the delayed Runnable runs on the UI thread.
        Handler handler = new Handler();
        startBlinking();
        // finish() after startActivity removes the splash from the back stack, so Back from
        // Start_Activity does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash_activity.this, Start_Activity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);


    }

    /**
     * Each call waits 500 ms on a new thread, toggles the text on the UI thread, then calls itself
     * again until the activity is destroyed.
     */
    private void startBlinking() {
        // Always created on the main thread: on the first call from onCreate, and on later calls
        // from inside a Runnable posted to this same handler.
        final Handler uiHandler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the exception is swallowed and the toggle just
                    // happens early.
                    Thread.sleep(500); // Adjust the sleep time to control the blink frequency
                } catch (Exception e) {
                    // Ignore any exceptions
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Toggle the visibility of the text view
                        if (blinkingText.getVisibility() == View.VISIBLE) {
                            blinkingText.setVisibility(View.INVISIBLE);
                        } else {
                            blinkingText.setVisibility(View.VISIBLE);
                        }
                        // The check follows the toggle, so one more flip can happen after
                        // destruction. Each cycle starts a fresh thread, and the chain keeps
                        // running after finish() until the activity is actually destroyed.
                        if (!isDestroyed()) {
                            startBlinking(); // Call the method recursively
                        }
                    }
                });
            }
        }).start();
    }


}
