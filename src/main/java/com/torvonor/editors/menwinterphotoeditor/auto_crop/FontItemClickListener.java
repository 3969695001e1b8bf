/*
 * Maps a tapped position in a font list to one of 36 font files in the app's assets. It loads the
 * font with Typeface.createFromAsset, stores it in the activity's typeface field and applies it to
 * the preview TextView. Positions 0 to 35 each have their own case, and any other position returns
 * without touching either. A new Typeface is created on every tap, and each case overwrites the
 * shared field, so the last tap wins.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Holds the activity, whose assets and typeface field are used, and the single preview view that
 * each choice is applied to.
 */
final class FontItemClickListener
implements AdapterView.OnItemClickListener {
    final Addtextonimage activity;
    final TextView textView;

    FontItemClickListener(Addtextonimage activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * Only position is used; the adapter view, row view and id are ignored, so the list's row
     * order must match the case order below exactly.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // File numbers do not track positions one to one: the table skips 13, 15 and 33, so from
        // position 12 on the file number is more than position plus one.
        switch (position) {
            // Position 0 loads font1.ttf; the local alias only shortens access to the activity.
            case 0: {
                Addtextonimage addtextonimage = this.activity;
                // createFromAsset throws a RuntimeException when the path is not found, so a
                // renamed or removed file fails on this tap.
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font1.ttf");
                // Reads back the field just written, so the preview and the activity hold the same
                // face after the tap.
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 1 loads font2.ttf.
            case 1: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font2.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 2 loads font3.ttf.
            case 2: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font3.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 3 loads font4.TTF; the string must match the asset file name exactly,
            // including the upper-case extension.
            case 3: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font4.TTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 4 loads font5.ttf.
            case 4: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font5.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 5 loads font6.TTF, again with an upper-case extension.
            case 5: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font6.TTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 6 loads font7.ttf.
            case 6: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font7.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 7 loads font8.ttf.
            case 7: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font8.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 8 loads font9.ttf.
            case 8: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font9.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 9 loads font10.TTF, upper-case extension.
            case 9: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font10.TTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 10 loads font11.ttf.
            case 10: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font11.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 11 loads font12.ttf, the last case where the file number is position plus
            // one.
            case 11: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font12.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 12 loads font14.TTF; there is no font13 in this table, so from here the
            // number runs two ahead of the position.
            case 12: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font14.TTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 13 loads font16.TTF; skipping font15 widens the gap to three.
            case 13: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font16.TTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 14 loads font17.ttf.
            case 14: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font17.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 15 loads font18.ttf.
            case 15: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font18.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 16 loads font19.ttf.
            case 16: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font19.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 17 loads font20.ttf.
            case 17: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font20.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 18 loads font21.ttf.
            case 18: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font21.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 19 loads font22.ttf.
            case 19: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font22.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 20 loads font23.ttf.
            case 20: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font23.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 21 loads font24.ttf.
            case 21: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font24.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 22 loads font25.ttf.
            case 22: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font25.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 23 loads font26.ttf.
            case 23: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font26.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 24 loads font27.ttf.
            case 24: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font27.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 25 loads font28.TTF, upper-case extension.
            case 25: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font28.TTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 26 loads font29.ttf.
            case 26: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font29.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 27 loads font30.ttf.
            case 27: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font30.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 28 loads font31.otf, an OpenType file with a lower-case extension.
            case 28: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font31.otf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 29 loads font32.ttf.
            case 29: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font32.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 30 loads font34.ttf; font33 is skipped, so the gap becomes four.
            case 30: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font34.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 31 loads font35.TTF, upper-case extension.
            case 31: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font35.TTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 32 loads font36.TTF, upper-case extension.
            case 32: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font36.TTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 33 loads font37.OTF, with its whole extension in upper case.
            case 33: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font37.OTF");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 34 loads font38.ttf.
            case 34: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font38.ttf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Position 35 loads font39.otf; this is the last position with a font.
            case 35: {
                Addtextonimage addtextonimage = this.activity;
                addtextonimage.typeface = Typeface.createFromAsset(addtextonimage.getAssets(), "font39.otf");
                this.textView.setTypeface(this.activity.typeface);
                return;
            }
            // Any other position, including a negative one, leaves both the activity's field and
            // the preview unchanged.
            default: {
                return;
            }
        }
    }
}
