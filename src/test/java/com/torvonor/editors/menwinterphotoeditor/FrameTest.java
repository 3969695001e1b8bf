/*
 * Tests Select_frame with Robolectric: stepping through the suit frame drawables, flipping photo
 * and frame, dragging and pinching the photo, capturing the composed picture for edit_activity,
 * and the back dialog. It also covers FreeCropActivity's traced cut that leads on to
 * EraseActivity. Each test starts from a 100x100 red photo in home_activity.selectedBitmap. The
 * helpers build full activities with the main looper drained and send touch events with any number
 * of pointers. The last test follows the chosen frame through edit, cut, erase and save back to
 * the frame screen.
 */
package com.torvonor.editors.menwinterphotoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.torvonor.editors.menwinterphotoeditor.auto_crop.FreeCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {
    private Bitmap photo;

    @Before
    public void setUp() {
        photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        home_activity.selectedBitmap = photo;
        // Both indexes are static and outlive a test's activities, so each test resets them to the
        // first frame.
        Select_frame.currentFrameIndex = 0;
        FreeCropActivity.selectedFrameIndex = 0;
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down keeps its loads and caches from
        // carrying into the next test.
        Glide.tearDown();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the work posted during setup before the test reads any view.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Select_frame frameScreen() {
        return start(Select_frame.class, null);
    }

    private static int frameRes(Select_frame activity) {
        // Reads, through the Robolectric shadow, which drawable resource the frame view's
        // background was created from.
        return shadowOf(activity.findViewById(R.id.idImageSwitcher).getBackground()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float... xy) {
        // Values come in x,y pairs, one pointer per pair with ids 0, 1 and so on; an odd trailing
        // value is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Uses unit precision and zero meta, button, device, edge, source and flag fields; the
        // full action, including any pointer index, is passed as given.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void previousAndNextStopAtTheEnds() {
        Select_frame activity = frameScreen();
        activity.findViewById(R.id.idBtnPrevious).performClick();
        // Previous at the first frame keeps index 0.
        assertEquals(0, Select_frame.currentFrameIndex);
        assertEquals(R.drawable.suit_large_1, frameRes(activity));
        for (int i = 0; i < 30; i++) {
            activity.findViewById(R.id.idBtnNext).performClick();
        }
        // Thirty taps stop at index 26, the last of the suit_large_1 to suit_large_27 drawables,
        // whose names count from 1.
        assertEquals(26, Select_frame.currentFrameIndex);
        assertEquals(R.drawable.suit_large_27, frameRes(activity));
        activity.findViewById(R.id.idBtnPrevious).performClick();
        assertEquals(R.drawable.suit_large_26, frameRes(activity));
    }

    @Test
    public void flipMirrorsAndSecondFlipRestores() {
        Select_frame activity = frameScreen();
        View photoView = activity.findViewById(R.id.croped_img);
        View frameView = activity.findViewById(R.id.idImageSwitcher);
        activity.findViewById(R.id.flip_photo).performClick();
        // Each flip changes the sign of the horizontal scale of its own view only.
        assertEquals(-1f, photoView.getScaleX(), 0f);
        assertEquals(1f, frameView.getScaleX(), 0f);
        activity.findViewById(R.id.flip_frame).performClick();
        assertEquals(-1f, frameView.getScaleX(), 0f);
        activity.findViewById(R.id.flip_photo).performClick();
        activity.findViewById(R.id.flip_frame).performClick();
        assertEquals(1f, photoView.getScaleX(), 0f);
        assertEquals(1f, frameView.getScaleX(), 0f);
    }

    @Test
    public void photoDragsWithOneFingerAndScalesWithTwo() {
        View photoView = frameScreen().findViewById(R.id.croped_img);
        touch(photoView, MotionEvent.ACTION_DOWN, 50, 50);
        touch(photoView, MotionEvent.ACTION_MOVE, 80, 40);
        // The drag from (50,50) to (80,40) translates by 30 and -10.
        assertEquals(30f, photoView.getTranslationX(), 0.01f);
        assertEquals(-10f, photoView.getTranslationY(), 0.01f);
        // A pointer down with index 1 in the action bits adds a second finger 40 to the right. The
        // move spreads the two fingers from 40 to 80 apart, which doubles the scale while
        // translation stays at 30.
        touch(photoView, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 40, 120, 40);
        touch(photoView, MotionEvent.ACTION_MOVE, 60, 40, 140, 40);
        assertEquals(2f, photoView.getScaleX(), 0.01f);
        assertEquals(2f, photoView.getScaleY(), 0.01f);
        assertEquals(30f, photoView.getTranslationX(), 0.01f);
        touch(photoView, MotionEvent.ACTION_UP, 60, 40);
    }

    @Test
    public void nextCapturesPhotoUnderFrameAndOpensEditor() throws InterruptedException {
        Select_frame activity = frameScreen();
        ImageView photoView = activity.findViewById(R.id.croped_img);
        // The photo drawable can arrive after setup, so the loop polls for it for up to about two
        // seconds.
        for (int i = 0; i < 100 && photoView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        View container = activity.findViewById(R.id.framelayout);
        assertTrue(container.getWidth() > 0);
        activity.findViewById(R.id.next).performClick();
        Bitmap shot = home_activity.selectedBitmap;
        // The capture is the size of the frame container. A point just above centre shows the red
        // photo, and a point near the bottom edge is an opaque non-red pixel of the frame laid on
        // top.
        assertEquals(container.getWidth(), shot.getWidth());
        assertEquals(container.getHeight(), shot.getHeight());
        assertEquals(Color.RED, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2 - 20));
        int suit = shot.getPixel(shot.getWidth() / 2, shot.getHeight() - 2);
        assertTrue(suit != Color.RED && Color.alpha(suit) == 255);
        assertEquals(edit_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksAndYesReturnsToStart() {
        Select_frame activity = frameScreen();
        activity.findViewById(R.id.back).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses without leaving. Back then asks again, and the positive
        // button leads to Start_Activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Start_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent traceSquareAndDone(FreeCropActivity activity) {
        View trace = ((ViewGroup) activity.findViewById(R.id.free_crop_area)).getChildAt(0);
        // s is the number of view pixels per photo unit when the 100-unit photo is fitted to the
        // shorter side and centred. left and top map photo point (20,20), and side spans 60 units.
        float s = Math.min(trace.getWidth(), trace.getHeight()) / 100f;
        float left = (trace.getWidth() - 100 * s) / 2 + 20 * s;
        float top = (trace.getHeight() - 100 * s) / 2 + 20 * s;
        float side = 60 * s;
        touch(trace, MotionEvent.ACTION_DOWN, left, top);
        touch(trace, MotionEvent.ACTION_MOVE, left + side, top);
        touch(trace, MotionEvent.ACTION_MOVE, left + side, top + side);
        // Up at the fourth corner closes the path around the photo square (20,20)-(80,80) before
        // Done.
        touch(trace, MotionEvent.ACTION_UP, left, top + side);
        activity.findViewById(R.id.free_crop_done).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tracedSquareKeepsInsideAndOpensEraser() {
        FreeCropActivity activity = start(FreeCropActivity.class, null);
        activity.findViewById(R.id.free_crop_done).performClick();
        // Done with nothing traced passes on the very same photo object.
        assertSame(photo, home_activity.selectedBitmap);
        // Takes that first started intent off the queue, so the next read returns the traced run's
        // intent.
        shadowOf(activity).getNextStartedActivity();
        Intent erase = traceSquareAndDone(activity);
        Bitmap cut = home_activity.selectedBitmap;
        assertEquals(100, cut.getWidth());
        // The cut keeps the photo's width of 100; points inside the square stay red, and points
        // left and right of it turn transparent.
        assertEquals(Color.RED, cut.getPixel(25, 25));
        assertEquals(Color.RED, cut.getPixel(75, 75));
        assertEquals(Color.TRANSPARENT, cut.getPixel(10, 50));
        assertEquals(Color.TRANSPARENT, cut.getPixel(90, 50));
        assertEquals(EraseActivity.class.getName(), erase.getComponent().getClassName());
    }

    @Test
    public void frameChosenBeforeEditIsShownAfterErase() {
        Select_frame frames = frameScreen();
        for (int i = 0; i < 4; i++) {
            frames.findViewById(R.id.idBtnNext).performClick();
        }
        frames.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(frames).getNextStartedActivity();
        assertEquals(FreeCropActivity.class.getName(), edit.getComponent().getClassName());
        FreeCropActivity cut = start(FreeCropActivity.class, edit);
        EraseActivity erase = start(EraseActivity.class, traceSquareAndDone(cut));
        erase.findViewById(R.id.iv_save).performClick();
        Select_frame again = start(Select_frame.class, shadowOf(erase).getNextStartedActivity());
        // The four taps chose index 4, suit_large_5, and that choice survives edit, cut, erase and
        // save back to the frame screen.
        assertEquals(4, Select_frame.currentFrameIndex);
        assertEquals(R.drawable.suit_large_5, frameRes(again));
    }
}
