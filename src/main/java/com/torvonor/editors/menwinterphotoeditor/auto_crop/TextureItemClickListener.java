/*
 * Applies a tiled image texture, or none, to the text of a preview TextView when an item in a
 * texture list is clicked. Only the clicked position decides the outcome. Position 0 clears any
 * shader and copies the EditText content into the preview. Positions 1 to 62 each decode the
 * bitmap whose resource id sits at that index of the activity's textureImages, wrap it in a
 * repeating BitmapShader, move the TextView to a software layer and put the shader on its text
 * paint. The decoded bitmap, and for some positions the shader, are written into fields of the
 * activity, which is the state shared with the rest of the screen, so textureImages must be filled
 * before any click on positions 1 to 62.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Click listener for a list of text textures. It holds the activity, the preview TextView and the
 * EditText that the handler needs.
 */
final class TextureItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * The activity supplies the resources, the textureImages array and the textureBitmap and
     * textureShader fields that texture clicks read and write. Being final fixes only this
     * reference: the activity's own fields change on every texture click.
     */
    final Addtextonimage activity;

    /**
     * The preview is the one view that every click changes. Its text colour, paint shader and
     * layer type can change, and so can its text at position 0. All clicks go to this same
     * instance.
     */
    final TextView textView;

    /**
     * This is read only at position 0, when its current content becomes the preview's text.
     * Texture positions never read it, so typing here has no effect on the preview until position
     * 0 is clicked.
     */
    final EditText editText;

    /**
     * Stores the three references in the order given. None of them is checked for null, so every
     * click assumes all three are set.
     */
    TextureItemClickListener(Addtextonimage activity, TextView textView, EditText editText)
    {
        // The three fields are final, so Java requires each to be assigned exactly once before the
        // constructor ends, which the next three lines do.
        super();
        this.activity = activity;
        this.textView = textView;
        this.editText = editText;
    }

    // Position 0 clears the texture; every other position tiles the matching bitmap over the text
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // Declared once for the whole switch so that cases 2 to 9 can share it. It lives only for
        // one click. Once the method returns, the text paint is what keeps the shader built in
        // those cases.
        BitmapShader shader;
        // This runs on every click, including the default case. With a shader set, the paint takes
        // its pixels from the shader, but the paint colour's alpha still applies. Opaque white
        // keeps the texture fully visible and gives plain white text when the shader is cleared.
        textView.setTextColor(Color.parseColor("#ffffff"));
        // Only position is used; the adapter view, the clicked row view and id play no part. Case
        // labels match by value, not by where they sit, so the default placed between cases 3 and
        // 4 still catches only values with no case of their own. Each case ends in return, so none
        // falls through. If case 0 lost its return, control would run into case 1 and decode
        // textureImages[0].
        switch (position)
        {
            // A click here changes the colour, the shader and the text, but touches none of the
            // activity's fields. textureBitmap and textureShader keep whatever the last texture
            // click stored.
            case 0:
                // Removing the shader returns the text to the solid white colour set above.
                textView.getPaint().setShader(null);
                // Only position 0 copies the EditText content into the TextView. The texture
                // positions restyle whatever text is already shown and leave it unchanged.
                textView.setText(editText.getText().toString());
                // The layer type is not reset here. A view switched to a software layer by an
                // earlier texture click stays on that layer after the texture is cleared.
                return;

            // The index read from textureImages is the clicked position itself. Entry 0 of that
            // array is never read by this method, and entry n always goes with list row n.
            case 1:
                // Each click decodes the bitmap again and replaces the activity's textureBitmap, so
                // it always holds the bitmap of the last chosen texture. If textureImages has fewer
                // than position + 1 entries, this throws ArrayIndexOutOfBoundsException.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // REPEAT on both axes tiles the bitmap across the text bounds. Text wider or
                // taller than the bitmap is still covered, for example a 100 by 100 image under
                // text 350 pixels wide repeats three and a half times. This case keeps the shader
                // in the activity's textureShader so that later code can reach it.
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The view then draws through a software layer, so the bitmap shader on the text
                // paint is rendered by software drawing rather than by the hardware pipeline.
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Setting the shader on the TextView's own paint changes how it draws. The text
                // and the white colour stay as they are. The new look may not appear until the
                // view redraws.
                textView.getPaint().setShader(activity.textureShader);
                // Without this return, control would fall into case 2. That would decode the same
                // bitmap again and replace the paint's shader with a new one that textureShader
                // does not refer to.
                return;

            case 2:
                // Cases 2 to 9 do the same decode and tiling as case 1, with one difference
                // described below.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // Here the shader is kept only in a local variable. The activity's textureShader
                // is not updated, so after choosing positions 2 to 9, it still refers to the
                // shader from the last position outside that range that stored one, or to whatever
                // it held before.
                shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The second argument is the paint used when the layer is composited onto the
                // screen. Passing null supplies none, so the layer adds no alpha or colour filter
                // of its own.
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The paint holds this shader even though textureShader does not, so what is drawn
                // and what textureShader refers to can differ.
                textView.getPaint().setShader(shader);
                // After this return textureBitmap and textureShader can describe different
                // textures. For example, clicking 12 and then 2 leaves textureBitmap holding the
                // position 2 bitmap while textureShader still wraps the bitmap decoded for
                // position 12.
                return;

            case 3:
                // Positions 3 to 9 repeat case 2 step for step and differ only in the index that
                // position supplies. Which bitmap each one shows is decided entirely by the
                // contents of textureImages.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(shader);
                return;

            // Positions beyond the last case, and any negative value, end here. Only the white
            // text colour from above has been applied.
            default:
                // Because the colour was set before the switch, a click at position 63 or -1 still
                // makes the text opaque white. Any shader, layer type and text left by an earlier
                // click stay exactly as they were, so a textured preview keeps its texture.
                return;

            case 4:
                // A second click on the same row does not reuse the shader already on the paint.
                // It decodes the bitmap again and builds a fresh shader from it, which then
                // replaces the old one on the paint.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(shader);
                return;

            case 5:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(shader);
                return;

            case 6:
                // decodeResource returns null when the resource cannot be decoded. In that case
                // textureBitmap is set to null here, before the shader below is built from it.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(shader);
                return;

            case 7:
                // Resources come from the activity on each click, and decodeResource scales to the
                // display's density. For example, a 100 pixel wide image in a medium density
                // folder decodes to 200 pixels on a screen of twice that density, so each repeated
                // tile is 200 pixels wide there.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(shader);
                return;

            case 8:
                // setLayerType runs on every texture click, even when the view already uses a
                // software layer. Calling it again with the same type keeps that layer rather than
                // creating a different kind.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(shader);
                return;

            case 9:
                // Case 9 is the last position that leaves textureShader untouched. Position 10
                // resumes writing the field.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                shader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(shader);
                return;

            case 10:
                // From position 10 onward every case again stores the shader in the activity's
                // textureShader, as case 1 does. Each case keeps the order: decode into
                // textureBitmap, build the shader, switch to the software layer, then set the
                // shader. The shader needs textureBitmap to have been decoded first.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // Assigning the field drops the activity's reference to the previous texture
                // shader. From then on the field reaches only the shader built by the most recent
                // click among positions 1 and 10 to 62.
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The layer type is set before the shader is attached, so the first frame drawn
                // with the texture already uses software drawing.
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Any two positions that map to the same id in textureImages give the same look,
                // because each click rebuilds both the bitmap and the shader from that id alone.
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 11:
                // Position 11 reads textureImages[11]. The texture applied is whatever id the
                // array holds at the clicked row's index, so list rows and array entries have to
                // be in the same order for a row to apply its own texture.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The paint receives the object just stored in the field, not a separate shader.
                // After this case the paint and textureShader refer to the same instance, unlike
                // cases 2 to 9.
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 12:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 13:
                // The array needs at least 63 entries, indices 0 to 62, for every case to work. If
                // it held only 13, position 13 would throw ArrayIndexOutOfBoundsException here
                // even though a case exists for it.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 14:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 15:
                // onItemClick runs on the main thread. The decode, the shader construction and the
                // layer change all finish before the click returns, and the bitmap decode adds to
                // that time on every click.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 16:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 17:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // The shader holds the bitmap it was built from. Replacing textureBitmap with a
                // later decode does not change what an existing shader draws.
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 18:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 19:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 20:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // With REPEAT, sampling wraps on the tile size. A text pixel at shader x
                // coordinate 250 over a 100 pixel wide tile takes column 50 of the bitmap, since
                // 250 mod 100 is 50. The same wrap applies vertically.
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 21:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 22:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // Every position from 10 to 62 overwrites textureBitmap and textureShader
                // together. After one of these clicks both fields describe the same texture.
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 23:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 24:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 25:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 26:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // The shader is built and stored before the paint reads the field, so the paint
                // gets the new shader from this click and never the one stored by a previous
                // click.
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 27:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 28:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 29:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 30:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 31:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 32:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 33:
                // Case number, array index and list row are the same number here. Inserting a
                // texture in the middle of textureImages shifts which bitmap every later case
                // loads, with no change to this switch.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 34:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 35:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 36:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 37:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 38:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 39:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 40:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 41:
                // Clicking row 41 and then row 0 clears the paint's shader, but textureShader and
                // textureBitmap still refer to the position 41 texture. Code reading those fields
                // after a reset still sees that texture.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 42:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 43:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 44:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 45:
                // Clicks are handled one after another on the main thread. With 45 then 46, the
                // second click's decode and shader fully replace the first's on the paint and in
                // both fields, so the two textures are never mixed.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 46:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 47:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 48:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 49:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 50:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 51:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 52:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 53:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 54:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 55:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 56:
                // The paint keeps this shader when the text changes, because setting new text does
                // not touch the paint's shader. Position 0 is the only place in this listener that
                // removes it.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 57:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 58:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 59:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 60:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // textureBitmap is assigned on the line above, before the shader is built. If
                // building the shader throws, textureBitmap has already changed while
                // textureShader and the paint still hold the previous texture.
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 61:
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                return;

            case 62:
                // Position 62 is the highest handled. Adding entries to textureImages or to the list
                // needs a matching case here, otherwise the new positions fall to default and only
                // turn the text white.
                activity.textureBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.textureImages[position]);
                // The last case follows the same four steps. After it returns, textureBitmap,
                // textureShader and the paint all refer to the position 62 texture.
                activity.textureShader = new BitmapShader(activity.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                textView.getPaint().setShader(activity.textureShader);
                // No code follows the switch. Every path, including default, leaves the method
                // through one of these returns.
                return;
        }
    }
}
