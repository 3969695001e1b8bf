/*
 * Turns the preview text into a bitmap sticker on the activity's sticker container, then closes
 * the dialog. The text view's drawing cache is wrapped in an ImageView, passed through
 * prepareBitmap and then adjustBitmap, and kept in the static stickerBitmap. A StickerView built
 * from that bitmap gets a listener that removes it from the container or moves edit mode to it.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class TextStickerAddClickListener
implements View.OnClickListener {
    final Dialog dialog;
    final Addtextonimage activity;
    final TextView textView;

    TextStickerAddClickListener(Addtextonimage activity, TextView textView, Dialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // With empty text nothing is added and the dialog stays open.
        if (!this.textView.getText().toString().isEmpty()) {
            ImageView imageView = new ImageView(this.activity);
            this.textView.buildDrawingCache();
            imageView.setImageBitmap(this.textView.getDrawingCache());
            Addtextonimage.stickerBitmap = Addtextonimage.prepareBitmap(imageView);
            Addtextonimage.stickerBitmap = Addtextonimage.adjustBitmap(Addtextonimage.stickerBitmap);
            final StickerView stickerView = new StickerView(this.activity);
            stickerView.setBitmap(Addtextonimage.stickerBitmap);
            // The sticker view fills the container and is centred in it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            this.activity.stickerContainer.addView(stickerView, params);
            Addtextonimage.selectSticker(stickerView);
            stickerView.setOperationListener(new StickerView.OperationListener(){

                @Override
                public final void onRemove() {
                    // Removes the sticker captured when it was created, not the currently selected
                    // one.
                    TextStickerAddClickListener.this.activity.stickerContainer.removeView(stickerView);
                }

                @Override
                public final void onSelect(StickerView stickerView2) {
                    // Edit mode is turned off on the previous selection before the new sticker is
                    // stored and switched into edit.
                    Addtextonimage.selectedSticker.setInEdit(false);
                    Addtextonimage.selectedSticker = stickerView2;
                    Addtextonimage.selectedSticker.setInEdit(true);
                }
            });
            this.dialog.dismiss();
        }
    }

}
