/*
 * Volley POST request whose form body has the single field package_name set to the app's package
 * name; Volley calls getParams when it builds the body and passes the raw response string to the
 * listener.
 */
package com.torvonor.editors.menwinterphotoeditor;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class PackageRequest extends StringRequest {
    final EraseActivity activity;

    PackageRequest(EraseActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", this.activity.getPackageName());
        return params;
    }
}
