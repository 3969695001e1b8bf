/*
 * Applies a solid colour from the activity's colour table to the preview text when a swatch row is
 * tapped.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

final class TextColorItemClickListener
implements AdapterView.OnItemClickListener {
    final Addtextonimage activity;
    final TextView textView;
    final EditText editText;

    TextColorItemClickListener(Addtextonimage activity, TextView textView, EditText editText) {
        this.activity = activity;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A shader on the paint overrides the plain text colour, so it is cleared first to make
        // the new colour visible.
        this.textView.getPaint().setShader(null);
        this.textView.setText(this.editText.getText().toString());
        // Entries are stored without '#', e.g. FF0000 becomes #FF0000; position indexes colorHexes
        // directly.
        this.textView.setTextColor(Color.parseColor("#" + this.activity.colorHexes[position]));
    }
}
