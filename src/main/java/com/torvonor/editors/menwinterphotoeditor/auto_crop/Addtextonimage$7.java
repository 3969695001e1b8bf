package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Click listener for a list of text textures. It holds the activity, the preview TextView and the
 * EditText it needs, so the handler can reach them without its own fields.
 */
final class Addtextonimage$7 implements AdapterView.OnItemClickListener
{
    final Addtextonimage val$activity;

    final TextView val$textView;

    final EditText val$editText;

    /**
     * Stores the three references in the order given. None of them is checked for null, so every
     * click assumes all three are set.
     */
    Addtextonimage$7(Addtextonimage addtextonimage, TextView textview, EditText edittext)
    {
        super();
        val$activity = addtextonimage;
        val$textView = textview;
        val$editText = edittext;
    }

    // Position 0 clears the texture; every other position tiles the matching bitmap over the text
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        BitmapShader shader;
        // This runs on every click, including the default case. With a shader set, the paint takes
        // its pixels from the shader, but the paint colour's alpha still applies. Opaque white
        // keeps the texture fully visible and gives plain white text when the shader is cleared.
        val$textView.setTextColor(Color.parseColor("#ffffff"));
        switch (i)
        {
            case 0:
                // Removing the shader returns the text to the solid white colour set above.
                val$textView.getPaint().setShader(null);
                // Only position 0 copies the EditText content into the TextView. The texture
                // positions restyle whatever text is already shown and leave it unchanged.
                val$textView.setText(val$editText.getText().toString());
                // The layer type is not reset here. A view switched to a software layer by an
                // earlier texture click stays on that layer after the texture is cleared.
                return;

            case 1:
                // Each click decodes the bitmap again and replaces the activity's o, so o always
                // holds the bitmap of the last chosen texture. If n has fewer than i + 1 entries,
                // this throws ArrayIndexOutOfBoundsException.
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                // REPEAT on both axes tiles the bitmap across the text bounds. Text wider or
                // taller than the bitmap is still covered, for example a 100 by 100 image under
                // text 350 pixels wide repeats three and a half times. This case keeps the shader
                // in the activity's l so that later code can reach it.
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                // Layer type 1 is View.LAYER_TYPE_SOFTWARE. The view then draws through a software
                // layer, so the bitmap shader on the text paint is rendered by software drawing
                // rather than by the hardware pipeline.
                val$textView.setLayerType(1, null);
                // Setting the shader on the TextView's own paint changes how it draws. The text
                // and the white colour stay as they are. The new look may not appear until the
                // view redraws.
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 2:
                // Cases 2 to 9 do the same decode and tiling as case 1, with one difference
                // described below.
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                // Here the shader is kept only in a local variable. The activity's l is not
                // updated, so after choosing positions 2 to 9, l still refers to the shader from
                // the last position outside that range that stored one, or to whatever it held
                // before.
                shader = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                // The paint holds this shader even though l does not, so what is drawn and what l
                // refers to can differ.
                val$textView.getPaint().setShader(shader);
                return;

            case 3:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                shader = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(shader);
                return;

            // Positions beyond the last case, and any negative value, end here. Only the white
            // text colour from above has been applied.
            default:
                return;

            case 4:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                shader = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(shader);
                return;

            case 5:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                shader = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(shader);
                return;

            case 6:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                shader = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(shader);
                return;

            case 7:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                shader = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(shader);
                return;

            case 8:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                shader = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(shader);
                return;

            case 9:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                shader = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(shader);
                return;

            case 10:
                // From position 10 onward every case again stores the shader in the activity's l,
                // as case 1 does. Each case keeps the order: decode into o, build the shader,
                // switch to the software layer, then set the shader. The shader needs o to have
                // been decoded first.
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                // The layer type is set before the shader is attached, so the first frame drawn
                // with the texture already uses software drawing.
                val$textView.setLayerType(1, null);
                // Any two positions that map to the same id in n give the same look, because each
                // click rebuilds both the bitmap and the shader from that id alone.
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 11:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 12:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 13:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 14:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 15:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 16:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 17:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 18:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 19:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 20:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 21:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 22:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 23:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 24:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 25:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 26:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 27:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 28:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 29:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 30:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 31:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 32:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 33:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 34:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 35:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 36:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 37:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 38:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 39:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 40:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 41:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 42:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 43:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 44:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 45:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 46:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 47:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 48:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 49:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 50:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 51:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 52:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 53:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 54:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 55:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 56:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 57:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 58:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 59:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 60:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 61:
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;

            case 62:
                // Position 62 is the highest handled. Adding entries to n or to the list needs a
                // matching case here, otherwise the new positions fall to default and only turn
                // the text white.
                val$activity.o = BitmapFactory.decodeResource(val$activity.getResources(), val$activity.n[i]);
                val$activity.l = new BitmapShader(val$activity.o, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
                val$textView.setLayerType(1, null);
                val$textView.getPaint().setShader(val$activity.l);
                return;
        }
    }
}
