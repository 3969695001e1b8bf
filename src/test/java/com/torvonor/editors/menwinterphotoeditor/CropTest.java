/*
 * Tests picking and cropping with Robolectric: home_activity's picker request and its handling of
 * a chosen or cancelled result, then CropActivity's ratio buttons, rotation, frame dragging and
 * resizing, Done and Cancel. Photos are half red and half blue, so which part of the source a crop
 * or turn keeps can be read from single pixels. The static home_activity.selectedBitmap carries
 * the photo into the crop screen and the result out after Done.
 */
package com.torvonor.editors.menwinterphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Native graphics gives real pixel data and image matrices, which the colour checks and the
 * bitmap-to-view mapping in touch depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /** Left half red, right half blue. */
    private static Bitmap photo(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // Blue starts at w / 2, so a 200-wide photo is red for x 0–99 and blue for x 100–199.
        for (int x = w / 2; x < w; x++) {
            for (int y = 0; y < h; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        return b;
    }

    private static CropActivity crop(Bitmap photo) {
        // The crop screen takes its picture from this static field, so the field has to be set
        // before the activity is built.
        home_activity.selectedBitmap = photo;
        return Robolectric.setupActivity(CropActivity.class);
    }

    private static Bitmap done(CropActivity activity) {
        activity.findViewById(R.id.buttonDone).performClick();
        // Done must start Select_frame; the cropped picture then comes back through the same
        // static field.
        assertEquals(Select_frame.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return home_activity.selectedBitmap;
    }

    private static void touch(CropImageView view, int action, float bx, float by) {
        float[] p = {bx, by};
        // Converts bitmap coordinates into view coordinates with the view's own matrix, then adds
        // the padding because the matrix places the image inside it.
        view.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, p[0] + view.getPaddingLeft(), p[1] + view.getPaddingTop(), 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private static Intent pick(home_activity home) {
        home.findViewById(R.id.btn_pick).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // The request is returned so that receiveResult can answer it with its own request code.
        return request;
    }

    @Test
    public void pickingAnImageOpensCropShowingIt() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo(200, 100).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/1");
        // Registers the PNG bytes under the uri, so the content resolver that opens it in
        // home_activity gets them back.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        home_activity home = Robolectric.setupActivity(home_activity.class);
        shadowOf(home).receiveResult(pick(home), Activity.RESULT_OK, new Intent().setData(uri));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, next).setup().get();
        CropImageView view = activity.findViewById(R.id.cropImageView);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The photo arrives unscaled at 200x100; x 10 lies in the red half and x 190 in the blue
        // half.
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(10, 50));
        assertEquals(Color.BLUE, shown.getPixel(190, 50));
    }

    @Test
    public void cancelledPickStaysOnPickScreen() {
        home_activity home = Robolectric.setupActivity(home_activity.class);
        shadowOf(home).receiveResult(pick(home), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void squareThenDoneGivesCentredSquareAndOpensSelectFrame() {
        CropActivity activity = crop(photo(200, 100));
        activity.findViewById(R.id.lll_1_1).performClick();
        int selected = ((TextView) activity.findViewById(R.id.tv_1_1)).getCurrentTextColor();
        // The 1:1 label's colour must differ from the Free label's colour, which shows which ratio
        // is highlighted.
        assertNotEquals(selected, ((TextView) activity.findViewById(R.id.tv_free)).getCurrentTextColor());

        Bitmap result = done(activity);
        // A 1:1 frame on 200x100 is a 100 square centred at x 50–150, so result x 45 is source x
        // 95 (red) and result x 55 is source x 105 (blue).
        assertEquals(100, result.getWidth());
        assertEquals(100, result.getHeight());
        assertEquals(Color.RED, result.getPixel(45, 50));
        assertEquals(Color.BLUE, result.getPixel(55, 50));
    }

    @Test
    public void rotateTurnsTheResult() {
        CropActivity activity = crop(photo(200, 100));
        activity.findViewById(R.id.buttonRotateRight).performClick();
        Bitmap result = done(activity);
        // A quarter turn makes 200x100 into 100x200. Turning right puts the red left half on top;
        // turning left puts the blue right half there.
        assertEquals(100, result.getWidth());
        assertEquals(200, result.getHeight());
        assertEquals(Color.RED, result.getPixel(50, 10));

        activity = crop(photo(200, 100));
        activity.findViewById(R.id.buttonRotateLeft).performClick();
        result = done(activity);
        assertEquals(100, result.getWidth());
        assertEquals(Color.BLUE, result.getPixel(50, 10));
    }

    @Test
    public void ratio46GivesTwoByThreeCrop() {
        CropActivity activity = crop(photo(300, 300));
        activity.findViewById(R.id.lll_4_6).performClick();
        Bitmap result = done(activity);
        // A 4:6 ratio is 2:3, so on a 300 square the full height of 300 gives a width of 200.
        assertEquals(200, result.getWidth());
        assertEquals(300, result.getHeight());
    }

    @Test
    public void dragMovesFrameAndCornerResizesKeepingRatio() {
        CropActivity activity = crop(photo(200, 100));
        activity.findViewById(R.id.lll_1_1).performClick();
        CropImageView view = activity.findViewById(R.id.cropImageView);
        // A non-identity matrix means the image is laid out and scaled, so touch maps to real view
        // positions.
        assertFalse(view.getImageMatrix().isIdentity());

        // The frame (50,0)-(150,100) is dragged right past the edge and stops there.
        touch(view, MotionEvent.ACTION_DOWN, 100, 50);
        // The moves ask for a shift of 160, but the frame stops at the right edge, x 200, and ends
        // at (100,0)-(200,100).
        touch(view, MotionEvent.ACTION_MOVE, 180, 50);
        touch(view, MotionEvent.ACTION_MOVE, 260, 50);
        touch(view, MotionEvent.ACTION_UP, 260, 50);
        // Its left-top corner is pulled in to (150,20): the square gets side 50.
        touch(view, MotionEvent.ACTION_DOWN, 100, 0);
        touch(view, MotionEvent.ACTION_MOVE, 150, 20);
        touch(view, MotionEvent.ACTION_UP, 150, 20);

        Bitmap result = done(activity);
        // The side of 50 matches the corner's move from x 100 to x 150; the frame starts at x 150,
        // inside the blue half, so its top-left pixel is blue.
        assertEquals(50, result.getWidth());
        assertEquals(50, result.getHeight());
        assertEquals(Color.BLUE, result.getPixel(0, 0));
    }

    @Test
    public void cancelAndBackReturnToStartScreen() {
        CropActivity activity = crop(photo(20, 10));
        activity.findViewById(R.id.buttonCancel).performClick();
        assertEquals(Start_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(Start_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
