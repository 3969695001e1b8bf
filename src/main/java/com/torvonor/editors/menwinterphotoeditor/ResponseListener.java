/*
 * Parses the server reply as JSON and, when its "status" value reads "true" in any letter case,
 * stores 1 under "isadd_indownload" so EraseActivity stops sending the request.
 */
package com.torvonor.editors.menwinterphotoeditor;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ResponseListener implements Response.Listener<String> {
    final EraseActivity activity;

    ResponseListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // getString turns a boolean into text, so both {"status":true} and {"status":"TRUE"}
            // match.
            if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                SharedPreferences prefs = this.activity.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("isadd_indownload", 1);
                // commit writes the preference synchronously before returning.
                editor.commit();
            }
        } catch (JSONException e) {
        }
    }
}
