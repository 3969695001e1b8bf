package com.torvonor.editors.menwinterphotoeditor;

import com.a.a.o;

/**
 * Error callback for PackageRequest. It declares no handler of its own, so failures leave the
 * download flag unset.
 */
final class ErrorListener implements o.a {
    final EraseActivity activity;

    ErrorListener(EraseActivity activity) {
        this.activity = activity;
    }

}
