/*
 * Robolectric tests for the sticker screen edit_activity, which overlays stickers on the photo
 * inside the container framlayout. Each test stores a white 320x320 bitmap in
 * home_activity.selectedBitmap before the activity is built, so the photo is in place when the
 * activity is created. Helpers open the item dialogs, draw views into bitmaps for pixel checks,
 * and send multi-finger touches to the container. The pixel checks assume a new sticker sits
 * centred in the container, with its corners 60 px from the centre on each axis and its red delete
 * mark just outside the top-left corner.
 */
package com.torvonor.editors.menwinterphotoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvonor.editors.menwinterphotoeditor.auto_crop.Addtextonimage;
import com.torvonor.editors.menwinterphotoeditor.auto_crop.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorTest {
    /**
     * Exact colour the pixel checks expect where the mustache sticker is drawn; pixels are
     * compared with equals, not within a tolerance.
     */
    private static final int BEARD = Color.rgb(33, 33, 33);
    private edit_activity activity;
    /**
     * The container already holds one child before any sticker is added, so stickers start at
     * child index 1.
     */
    private FrameLayout frame;

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // Static field, so it must be set before buildActivity below runs the activity's creation.
        home_activity.selectedBitmap = photo;
        activity = Robolectric.buildActivity(edit_activity.class).setup().get();
        frame = activity.findViewById(R.id.framlayout);
    }

    @After
    public void tearDown() {
        // Clears Glide's shared instance so the next test's activity starts with a new one.
        Glide.tearDown();
    }

    /**
     * Clicks a toolbar button, then runs the main looper so the dialog the click opens is shown
     * and laid out before its views are read.
     */
    private View openList(int button) {
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Takes whichever dialog was shown last, so this only works if the click opened a new one.
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    private RecyclerView.Adapter<?> adapter(View dialog) {
        // Every list dialog uses the same hair_rv id for its list.
        return ((RecyclerView) dialog.findViewById(R.id.hair_rv)).getAdapter();
    }

    @Test
    public void beardListHasThirtyItemsAndEachHairTabItsOwnList() {
        View beard = openList(R.id.beard);
        assertEquals("Select beard", ((TextView) beard.findViewById(R.id.heding)).getText());
        assertEquals(30, adapter(beard).getItemCount());

        View hair = openList(R.id.hair_style);
        int[] tabs = {R.id.hair_1, R.id.hair_2, R.id.hair_3, R.id.hair_4, R.id.hair_5, R.id.hair_6};
        int[] counts = {8, 10, 8, 10, 10, 10};
        Set<Object> lists = new HashSet<>();
        // Going from the last tab to the first means the first tab is reached by a click after
        // another tab, not left as it was on opening.
        for (int i = 5; i >= 0; i--) {
            hair.findViewById(tabs[i]).performClick();
            assertEquals(counts[i], adapter(hair).getItemCount());
            lists.add(adapter(hair));
        }
        // Six distinct objects in the set show that each tab installs its own adapter instead of
        // refilling a shared one.
        assertEquals(6, lists.size());
    }

    @Test
    public void tapOnItemAddsStickerAndClosesDialog() {
        View dialogView = openList(R.id.mustache);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialogView.findViewById(R.id.hair_rv);
        // findViewHolderForAdapterPosition only returns a holder after layout, which the idle in
        // openList provides.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        assertEquals(2, frame.getChildCount());
        assertTrue(frame.getChildAt(1) instanceof StickerView);
        assertFalse(dialog.isShowing());
    }

    private Bitmap shot(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixel just left of the sticker's top-left corner, inside the delete mark when in edit. */
    private boolean inEdit(View sticker, int dx) {
        // Uses container coordinates on the sticker's own drawing, so it assumes the sticker view
        // shares the container's origin and size. With a 320 px container, cx is 160 and dx 0
        // samples x = 92; dx shifts the sample for a sticker moved to the right.
        return shot(sticker).getPixel(cx() + dx - 60 - 8, cy() - 60) == Color.RED;
    }

    private int cx() {
        return frame.getWidth() / 2;
    }

    private int cy() {
        return frame.getHeight() / 2;
    }

    @Test
    public void secondStickerTakesEditFromFirst() {
        activity.addSticker(R.mipmap.mustachi_1);
        activity.addSticker(R.mipmap.glass_1);
        // Runs the posted layout so both stickers have a size before shot draws them.
        shadowOf(getMainLooper()).idle();
        assertFalse(inEdit(frame.getChildAt(1), 0));
        assertTrue(inEdit(frame.getChildAt(2), 0));
    }

    /**
     * Builds one event with a pointer for each x,y pair; pointer ids equal their index, and the
     * result says whether the container consumed the event.
     */
    private boolean touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both the current time, so gestures carry no real timing.
        long now = SystemClock.uptimeMillis();
        return frame.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void deleteMarkRemovesSticker() {
        activity.addSticker(R.mipmap.mustachi_1);
        shadowOf(getMainLooper()).idle();
        // A down 4 px inside the top-left corner is enough to remove the sticker; no up is sent.
        touch(MotionEvent.ACTION_DOWN, cx() - 60 - 4, cy() - 60 + 4);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void stickerDragsScalesTurnsAndSelects() {
        activity.addSticker(R.mipmap.mustachi_1);
        shadowOf(getMainLooper()).idle();
        View sticker = frame.getChildAt(1);
        int x = cx(), y = cy();
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A 50 px drag to the right moves the sticker centre to x + 50, which the next two asserts
        // check.
        touch(MotionEvent.ACTION_MOVE, x + 50, y);
        touch(MotionEvent.ACTION_UP, x + 50, y);
        Bitmap moved = shot(frame);
        assertEquals(BEARD, moved.getPixel(x + 50, y));
        assertNotEquals(BEARD, moved.getPixel(x - 50, y));
        // A down at (2, 2) lands outside the sticker: the container does not consume it, and the
        // sticker leaves edit mode.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 2, 2));
        // dx is 50 because the sticker has moved right by 50.
        assertFalse(inEdit(sticker, 50));
        assertTrue(touch(MotionEvent.ACTION_DOWN, x + 50, y));
        touch(MotionEvent.ACTION_UP, x + 50, y);
        assertTrue(inEdit(sticker, 50));

        // Fingers 40 apart along x go to 80 apart along y: scale 2, turn 90 degrees.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(MotionEvent.ACTION_DOWN, x + 30, y);
        // Pointer index 1 is packed into the action with ACTION_POINTER_INDEX_SHIFT. The two
        // fingers are 40 apart with their midpoint at x + 50, the new sticker centre.
        touch(second, x + 30, y, x + 70, y);
        // The midpoint stays at x + 50 while the distance grows from 40 to 80 and the line between
        // the fingers turns from horizontal to vertical.
        touch(MotionEvent.ACTION_MOVE, x + 50, y - 40, x + 50, y + 40);
        touch(MotionEvent.ACTION_UP, x + 50, y - 40);
        Bitmap turned = shot(frame);
        // After scaling by 2, the point 100 below the centre maps back to a point 50 from the
        // centre on the unturned horizontal axis.
        assertEquals(BEARD, turned.getPixel(x + 50, y + 100));
        // A point 95 right of the centre, which a sticker that was only scaled would still cover,
        // must lose the beard colour once the sticker is turned.
        assertNotEquals(BEARD, turned.getPixel(x + 50 + 95, y));

    }

    @Test
    public void tickSavesFrameWithStickerAndOpensText() {
        activity.addSticker(R.mipmap.mustachi_1);
        shadowOf(getMainLooper()).idle();
        // The tick button stores the container's drawing in edit_activity.savedBitmap and starts
        // the next screen.
        activity.findViewById(R.id.success).performClick();
        Bitmap saved = edit_activity.savedBitmap;
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        assertEquals(BEARD, saved.getPixel(cx(), cy()));
        // No red mark in the saved image, so edit decorations are left out of the capture.
        assertNotEquals(Color.RED, saved.getPixel(cx() - 60 - 8, cy() - 60));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Addtextonimage.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backReturnsToSelectFrameBelow() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // Back finishes this screen without starting another one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
