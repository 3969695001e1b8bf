package com.torvonor.editors.menwinterphotoeditor;

import com.a.a.a.l;
import com.a.a.o;

import java.util.HashMap;
import java.util.Map;

final class PackageRequest extends l {
    final EraseActivity activity;

    PackageRequest(EraseActivity activity, String recipename, o.b listener, o.a errorListener) {
        super(recipename, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Request parameters: only this app's package name is sent, under the key "package_name".
     */
    @Override
    public final Map<String, String> e() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", this.activity.getPackageName());
        return params;
    }
}
