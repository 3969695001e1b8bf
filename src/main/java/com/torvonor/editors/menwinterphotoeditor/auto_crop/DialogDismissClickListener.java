/*
 * Closes the activity's shared dialog field whenever the attached view is clicked, changing no
 * other state.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.view.View;

final class DialogDismissClickListener
implements View.OnClickListener {
    final Addtextonimage activity;

    DialogDismissClickListener(Addtextonimage activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
