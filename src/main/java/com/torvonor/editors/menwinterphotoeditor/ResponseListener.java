package com.torvonor.editors.menwinterphotoeditor;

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
    public final void onResponse(String data) {
        String str = (String) data;
        try {
            // Only a JSON status of "true" (any case) stores the flag; any other status leaves it
            // unset so the request is sent again. Unparsable replies are ignored.
            if (new JSONObject(str).getString("status").equalsIgnoreCase("true")) {
                SharedPreferences sd = this.activity.getSharedPreferences("my_pref", 0);
                SharedPreferences.Editor sedit = sd.edit();
                sedit.putInt("isadd_indownload", 1);
                // commit writes synchronously on the calling thread.
                sedit.commit();
            }
        } catch (JSONException e) {
        }
    }
}
