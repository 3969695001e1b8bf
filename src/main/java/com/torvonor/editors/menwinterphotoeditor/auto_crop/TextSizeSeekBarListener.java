/*
 * Sets the preview text size directly from the seek bar's progress.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.widget.SeekBar;
import android.widget.TextView;

final class TextSizeSeekBarListener
implements SeekBar.OnSeekBarChangeListener {
    final Addtextonimage activity;
    final TextView textView;

    TextSizeSeekBarListener(Addtextonimage activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values of 20 or below are ignored and the last larger size stays, e.g. 35 gives 35 sp,
        // while 15 changes nothing.
        if (progress > 20) {
            this.textView.setTextSize(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
