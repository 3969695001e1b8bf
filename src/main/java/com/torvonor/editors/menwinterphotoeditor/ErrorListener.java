/*
 * Volley error callback for the package-name request: every error is ignored, so the preference
 * flag stays 0 and the request is sent again on the next launch.
 */
package com.torvonor.editors.menwinterphotoeditor;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorListener implements Response.ErrorListener {
    final EraseActivity activity;

    ErrorListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
