/*
 * Robolectric tests for the text screen Addtextonimage. Each test stores a blue 320x320 bitmap in
 * edit_activity.savedBitmap, builds the activity, and opens the text dialog with the add_text
 * button, so every test starts with the dialog and its preview ready. Helpers look up dialog views
 * by id, click grid items by position, and add text in a chosen colour. The tests cover the panel
 * tabs, the font, texture and size controls, turning text into stickers, deleting and selecting
 * stickers, and saving to PNG with the gallery list. The static fields selectedSticker and
 * stickerBitmap carry the last added sticker and its bitmap between the activity and the
 * assertions.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvonor.editors.menwinterphotoeditor.R;
import com.torvonor.editors.menwinterphotoeditor.edit_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextTest {
    private Addtextonimage activity;
    /**
     * Re-read on each openDialog, so it follows the dialog that activity.dialog currently holds.
     */
    private TextView preview;

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        edit_activity.savedBitmap = photo;
        activity = Robolectric.buildActivity(Addtextonimage.class).setup().get();
        openDialog();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private void openDialog() {
        activity.findViewById(R.id.add_text).performClick();
        shadowOf(getMainLooper()).idle();
        // The idle before this line lets the dialog show before its preview is looked up.
        preview = activity.dialog.findViewById(R.id.text_preview);
    }

    private View find(int id) {
        // Looks in the current dialog only, not in the activity's own layout.
        return activity.dialog.findViewById(id);
    }

    private void pick(int grid, int position) {
        ((GridView) find(grid)).performItemClick(null, position, position);
    }

    /**
     * Sets the text first, then the colour, then runs the looper before pressing add, so the
     * preview is up to date when the text is turned into a sticker. Colour position 2 gives the
     * red text that redPixels counts.
     */
    private void addText(String text, int color) {
        ((EditText) find(R.id.text_input)).setText(text);
        pick(R.id.color_grid, color);
        shadowOf(getMainLooper()).idle();
        find(R.id.text_add).performClick();
    }

    private static int redPixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // Only fully opaque, clearly red pixels count; the thresholds leave out the
                // blended edges of anti-aliased text.
                if (Color.alpha(c) == 255 && Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void redHelloBecomesOneTrimmedSticker() {
        ImageView picture = activity.findViewById(R.id.picture);
        // The picture must show the very bitmap object from savedBitmap, not a copy.
        assertSame(edit_activity.savedBitmap, ((BitmapDrawable) picture.getDrawable()).getBitmap());
        addText("Hello", 2);
        assertFalse(activity.dialog.isShowing());
        // Child 0 plus the new text sticker.
        assertEquals(2, activity.stickerContainer.getChildCount());
        StickerView sticker = (StickerView) activity.stickerContainer.getChildAt(1);
        assertSame(sticker, Addtextonimage.selectedSticker);
        Bitmap bitmap = Addtextonimage.stickerBitmap;
        assertTrue(redPixels(bitmap) > 20);
        // The sticker bitmap is shorter than the preview, so empty rows above and below the text
        // were cut away.
        assertTrue(bitmap.getHeight() < preview.getHeight());
        // At least one of the two leftmost pixels at mid-height has some alpha, so empty columns
        // on the left were cut away too.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(0, bitmap.getHeight() / 2))
                + Color.alpha(bitmap.getPixel(1, bitmap.getHeight() / 2)));
    }

    @Test
    public void emptyTextAddsNothingAndKeepsDialogOpen() {
        // With no text entered, add leaves the dialog open and adds no child.
        find(R.id.text_add).performClick();
        assertTrue(activity.dialog.isShowing());
        assertEquals(1, activity.stickerContainer.getChildCount());
        find(R.id.text_close).performClick();
        assertFalse(activity.dialog.isShowing());
    }

    /**
     * Measuring "Hello World" at 40 px tells typefaces apart by width, since two loads of the same
     * font give different Typeface objects.
     */
    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("Hello World");
    }

    @Test
    public void fontPosition12LoadsFont14() {
        pick(R.id.font_grid, 12);
        assertSame(activity.typeface, preview.getTypeface());
        float chosen = width(activity.typeface);
        // Grid position 12 must match asset font14.TTF and not its neighbours font12.ttf or
        // font16.TTF. Asset names are looked up exactly, including the case of the extension.
        assertEquals(width(Typeface.createFromAsset(activity.getAssets(), "font14.TTF")), chosen, 0.01f);
        assertNotEquals(width(Typeface.createFromAsset(activity.getAssets(), "font12.ttf")), chosen, 0.01f);
        assertNotEquals(width(Typeface.createFromAsset(activity.getAssets(), "font16.TTF")), chosen, 0.01f);
    }

    @Test
    public void texturePositionOneSetsShaderAndZeroClearsIt() {
        ((EditText) find(R.id.text_input)).setText("Hi");
        pick(R.id.texture_grid, 1);
        // Texture position 1 puts a BitmapShader on the preview's paint, and the activity keeps
        // that same shader in textureShader.
        assertTrue(preview.getPaint().getShader() instanceof BitmapShader);
        assertSame(activity.textureShader, preview.getPaint().getShader());
        pick(R.id.texture_grid, 0);
        // Position 0 removes the shader and sets white text, without changing the text itself.
        assertNull(preview.getPaint().getShader());
        assertEquals(Color.WHITE, preview.getCurrentTextColor());
        assertEquals("Hi", preview.getText().toString());
    }

    @Test
    public void sizeAbove20IsAppliedAndSmallerIsIgnored() {
        SeekBar seekBar = (SeekBar) find(R.id.size_seek);
        seekBar.setProgress(30);
        // Progress counts in sp, so the expected pixel size is 30 times scaledDensity.
        float sp30 = 30 * activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(sp30, preview.getTextSize(), 0.01f);
        seekBar.setProgress(15);
        // Progress 15 is below the limit and leaves the size at its previous value.
        assertEquals(sp30, preview.getTextSize(), 0.01f);
    }

    @Test
    public void openingOnePanelClosesTheOneBefore() {
        View text = find(R.id.text_panel);
        View color = find(R.id.color_panel);
        View texture = find(R.id.texture_panel);
        // Only one panel is visible at a time: opening one hides the one before.
        find(R.id.tab_color).performClick();
        assertEquals(View.VISIBLE, color.getVisibility());
        assertEquals(View.GONE, text.getVisibility());
        find(R.id.tab_texture).performClick();
        assertEquals(View.GONE, color.getVisibility());
        assertEquals(View.VISIBLE, texture.getVisibility());
        // Clicking the open panel's tab a second time hides it.
        find(R.id.tab_texture).performClick();
        assertEquals(View.GONE, texture.getVisibility());
        find(R.id.tab_text).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        find(R.id.text_done).performClick();
        assertEquals(View.GONE, text.getVisibility());
    }

    /**
     * A single-finger down and an up 10 ms later, sent straight to the given view, in that view's
     * own coordinates.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void deleteRemovesOnlyItsStickerAndTapSelectsAnother() {
        addText("One", 1);
        StickerView first = Addtextonimage.selectedSticker;
        // Opens a new dialog, because adding text closed the previous one.
        openDialog();
        addText("Two", 2);
        StickerView second = Addtextonimage.selectedSticker;
        assertNotEquals(first, second);
        shadowOf(getMainLooper()).idle();
        int w = activity.stickerContainer.getWidth();
        int h = activity.stickerContainer.getHeight();
        // This is the second sticker's bitmap, since stickerBitmap holds the last one made.
        Bitmap bitmap = Addtextonimage.stickerBitmap;
        // A centred sticker has its top-left corner at half the free space on each axis. With a
        // 320 px container and a 100 px bitmap, x is 110. A tap there on the second sticker
        // removes it.
        touch(second, (w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        assertEquals(2, activity.stickerContainer.getChildCount());
        // Only the first sticker remains, still at child index 1.
        assertSame(first, activity.stickerContainer.getChildAt(1));
        // A tap at the container centre, where the first sticker lies, makes it the selected one.
        touch(activity.stickerContainer, w / 2f, h / 2f);
        assertSame(first, Addtextonimage.selectedSticker);
    }

    @Test
    public void saveWritesContainerPngAndGalleryListsNewestFirst() throws Exception {
        addText("Hello", 2);
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.save).performClick();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        // The pictures folder holds exactly one file after one save, because Robolectric starts
        // each test with empty storage.
        assertEquals(1, files.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(files[0].getAbsolutePath()));
        byte[] png = Files.readAllBytes(files[0].toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(activity.stickerContainer.getWidth(), saved.getWidth());
        assertEquals(activity.stickerContainer.getHeight(), saved.getHeight());
        assertTrue(redPixels(saved) > 20);
        // The text is centred, so a pixel 5 px from the top edge still shows the blue photo.
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, 5));

        // The two saves are at least 5 ms apart. The order check below needs the second file's
        // name to sort after the first one's.
        Thread.sleep(5);
        activity.findViewById(R.id.save).performClick();
        RecyclerView gallery = activity.findViewById(R.id.gallery);
        activity.findViewById(R.id.gallery_button).performClick();
        Addtextonimage.GridItemAdapter adapter = (Addtextonimage.GridItemAdapter) gallery.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(3, ((GridLayoutManager) gallery.getLayoutManager()).getSpanCount());
        // Newest first: the first entry's name sorts after the second's.
        assertTrue(adapter.files[0].getName().compareTo(adapter.files[1].getName()) > 0);
        // Glide loads the thumbnail off the main thread. The loop polls for up to 5 s, running the
        // main looper so the result is delivered. It takes child 0 again on each round because the
        // list may have rebound its views.
        long end = System.currentTimeMillis() + 5000;
        ImageView cell = null;
        while ((cell == null || cell.getDrawable() == null) && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
            View item = gallery.getChildAt(0);
            cell = item == null ? null : item.findViewById(R.id.gallery_img);
        }
        assertNotNull(cell.getDrawable());
    }
}
