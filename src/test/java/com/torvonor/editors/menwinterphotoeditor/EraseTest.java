/*
 * Tests EraseActivity's manual and auto erasing, restore, undo and redo, and save with
 * Robolectric. Each test loads a 100x100 picture that the CropImageView2 lays out at 320x320, so
 * source coordinates scale by 3.2. In view pixels, the red quarter covers 0–160 on both axes, the
 * close-shade rows run 160–288, the far strip 288–320, and the red island x 256–288, y 32–64.
 * Strokes at y 250 act around y 50 because of the offset.
 */
package com.torvonor.editors.menwinterphotoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torvonor.editors.menwinterphotoeditor.auto_crop.CropImageView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest {
    private static final int RED = Color.rgb(200, 0, 0);
    private static final int BLUE = Color.rgb(0, 0, 200);

    private EraseActivity activity;

    /** 100x100 picture, shown at 320x320: left half red (lower part a close shade, bottom strip far off), right half blue with a red island. */
    private void start() {
        Bitmap bm = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        Paint p = new Paint();
        c.drawColor(BLUE);
        p.setColor(RED);
        c.drawRect(0, 0, 50, 50, p);
        c.drawRect(80, 10, 90, 20, p);
        p.setColor(Color.rgb(215, 20, 0));
        c.drawRect(0, 50, 50, 90, p);
        p.setColor(Color.rgb(255, 80, 0));
        c.drawRect(0, 90, 50, 100, p);
        home_activity.selectedBitmap = bm;
        activity = Robolectric.setupActivity(EraseActivity.class);
        // Drains the main looper so that work the activity posts during setup has run before any
        // check.
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private CropImageView2 view() {
        return (CropImageView2) ((ViewGroup) activity.findViewById(R.id.main_rel)).getChildAt(1);
    }

    private int alpha(int x, int y) {
        // Reads the final bitmap, whose pixels match the 320x320 view rather than the 100x100
        // source.
        return Color.alpha(view().getFinalBitmap().getPixel(x, y));
    }

    /** A finger stroke on the layout; with the offset of 200 the brush runs at y - 200. */
    private void stroke(float x1, float x2, float y) {
        View layout = activity.findViewById(R.id.main_rel);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {x1, x2, x2};
        for (int i = 0; i < 3; i++) {
            // Times 0, 1 and 2 keep down, move and up in order; all three share y, so the stroke
            // runs straight across.
            MotionEvent e = MotionEvent.obtain(0, i, actions[i], xs[i], y, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void manualStrokeClearsUnderOffsetBrushOnly() {
        start();
        assertEquals(320, view().getWidth());
        assertEquals(320, view().getHeight());
        stroke(80, 120, 250);
        // Before a mode is chosen, a stroke erases nothing.
        assertEquals(255, alpha(100, 50));

        click(R.id.iv_Manual);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_offset_seek).getVisibility());
        stroke(80, 120, 250);
        // The brush at y 50 clears x 80 to 120 and reaches y 75 but not y 85. Pixels at y 250,
        // where the finger actually was, stay, and so does the blue at x 250.
        assertEquals(0, alpha(80, 50));
        assertEquals(0, alpha(100, 50));
        assertEquals(0, alpha(120, 50));
        assertEquals(0, alpha(100, 75));
        assertEquals(255, alpha(100, 85));
        assertEquals(255, alpha(100, 250));
        assertEquals(255, alpha(250, 50));

        click(R.id.iv_Zoom);
        stroke(200, 240, 250);
        // Zoom mode stops the brush, so this stroke leaves x 220 at y 50 untouched.
        assertEquals(255, alpha(220, 50));
    }

    @Test
    public void autoClearsConnectedNearColourOnly() {
        start();
        click(R.id.iv_Auto);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_threshold_seek).getVisibility());
        stroke(40, 40, 250);
        // Auto clears the touched red quarter and the close shade joined to it at (150,250). It
        // keeps the far strip at y 300, the blue at (200,100), and the unjoined red island at
        // (270,45) with its colour intact.
        assertEquals(0, alpha(40, 50));
        assertEquals(0, alpha(150, 250));
        assertEquals(255, alpha(100, 300));
        assertEquals(255, alpha(200, 100));
        assertEquals(255, alpha(270, 45));
        assertEquals(RED, view().getFinalBitmap().getPixel(270, 45));
    }

    @Test
    public void restoreBringsOriginalPixelsBackAfterZoom() {
        start();
        click(R.id.iv_Manual);
        stroke(80, 120, 250);
        assertEquals(0, alpha(100, 50));
        click(R.id.iv_Zoom);
        click(R.id.iv_Restore);
        stroke(100, 100, 250);
        // Restore brings x 100 back to red, while x 60, cleared by the first stroke's brush around
        // x 80, stays clear.
        assertEquals(RED, view().getFinalBitmap().getPixel(100, 50));
        assertEquals(0, alpha(80 - 20, 50));
    }

    @Test
    public void undoAndRedoStepOneStroke() {
        start();
        click(R.id.iv_Manual);
        stroke(40, 40, 250);
        stroke(240, 240, 250);
        click(R.id.iv_Undo);
        // Undo removes only the last stroke; the second redo finds nothing left to redo.
        assertEquals(255, alpha(240, 50));
        assertEquals(0, alpha(40, 50));
        click(R.id.iv_Redo);
        assertEquals(0, alpha(240, 50));
        click(R.id.iv_Redo);
        assertEquals(0, alpha(240, 50));

        click(R.id.iv_Undo);
        click(R.id.iv_Undo);
        click(R.id.iv_Undo);
        assertEquals(255, alpha(40, 50));
        // With everything undone, the third undo changes nothing; the new stroke then drops the
        // redo history, so redo does not bring back the stroke at x 40.
        stroke(160, 160, 250);
        click(R.id.iv_Redo);
        assertEquals(255, alpha(40, 50));
        assertEquals(0, alpha(160, 50));
    }

    @Test
    public void saveHandsEditedPictureToSelectFrame() {
        start();
        click(R.id.iv_Manual);
        stroke(40, 40, 250);
        click(R.id.iv_save);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Select_frame.class.getName(), next.getComponent().getClassName());
        Bitmap saved = home_activity.selectedBitmap;
        // The saved picture is the 320-wide edited view image, with the stroke transparent and
        // untouched blue kept.
        assertEquals(320, saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(40, 50)));
        assertEquals(BLUE, saved.getPixel(240, 50));

        click(R.id.iv_Back);
        assertTrue(activity.isFinishing());
    }
}
