/*
 * Shows the picture left in edit_activity.savedBitmap and lets the user lay text stickers over it
 * inside one container view. Each Add text tap builds a fresh dialog whose colour, texture and
 * font grids and size slider all act on one shared preview TextView, which is handed to separate
 * listener objects together with the dialog. The sticker in edit is kept in a static field, so
 * selectSticker and saveImage work on the same one, and saving first takes it out of edit. Two
 * static helpers render an ImageView's drawable into a bitmap and trim transparent borders, and
 * the nested adapter lists the PNGs saved so far.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvonor.editors.menwinterphotoeditor.R;
import com.torvonor.editors.menwinterphotoeditor.edit_activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The text step: shows the edited picture, puts styled text stickers on it, saves the result
 * into the app's pictures folder and lists the pictures saved there.
 */
public class Addtextonimage extends AppCompatActivity {
    public static Bitmap stickerBitmap;
    /**
     * Static, so there is one selection across all instances; selectSticker writes it and
     * saveImage reads it.
     */
    public static StickerView selectedSticker;
    Bitmap textureBitmap;
    BitmapShader textureShader;
    /**
     * Order matters: a texture grid cell at position n shows textureImages[n], and getItem returns
     * that resource id.
     */
    int[] textureImages = {
            R.drawable.texture_none, R.drawable.texture_1, R.drawable.texture_2,
            R.drawable.texture_3, R.drawable.texture_4, R.drawable.texture_5, R.drawable.texture_6,
            R.drawable.texture_7, R.drawable.texture_8, R.drawable.texture_9, R.drawable.texture_10,
            R.drawable.texture_11, R.drawable.texture_12, R.drawable.texture_13,
            R.drawable.texture_14, R.drawable.texture_15, R.drawable.texture_16,
            R.drawable.texture_17, R.drawable.texture_18, R.drawable.texture_19,
            R.drawable.texture_20, R.drawable.texture_21, R.drawable.texture_22,
            R.drawable.texture_23, R.drawable.texture_24, R.drawable.texture_25,
            R.drawable.texture_26, R.drawable.texture_27, R.drawable.texture_28,
            R.drawable.texture_29, R.drawable.texture_30, R.drawable.texture_31,
            R.drawable.texture_32, R.drawable.texture_33, R.drawable.texture_34,
            R.drawable.texture_35, R.drawable.texture_36, R.drawable.texture_37,
            R.drawable.texture_38, R.drawable.texture_39, R.drawable.texture_40,
            R.drawable.texture_41, R.drawable.texture_42, R.drawable.texture_43,
            R.drawable.texture_44, R.drawable.texture_45, R.drawable.texture_46,
            R.drawable.texture_47, R.drawable.texture_48, R.drawable.texture_49,
            R.drawable.texture_50, R.drawable.texture_51, R.drawable.texture_52,
            R.drawable.texture_53, R.drawable.texture_54, R.drawable.texture_55,
            R.drawable.texture_56, R.drawable.texture_57, R.drawable.texture_58,
            R.drawable.texture_59, R.drawable.texture_60, R.drawable.texture_61,
            R.drawable.texture_62
    };
    Typeface typeface;
    /**
     * Twelve RGB colours without the leading "#", which the colour grid adds before parsing; for
     * example "ff0000" becomes "#ff0000", opaque red.
     */
    String[] colorHexes = {"ffffff", "000000", "ff0000", "00c853", "2962ff", "ffd600",
            "ff6d00", "aa00ff", "00b8d4", "c51162", "795548", "9e9e9e"};
    /**
     * Holds the most recent text dialog; each showTextDialog call replaces it.
     */
    Dialog dialog;
    FrameLayout stickerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtextonimage);
        stickerContainer = findViewById(R.id.sticker_container);
        ImageView picture = findViewById(R.id.picture);
        // The picture comes from edit_activity's static savedBitmap, so the earlier step must have
        // set it before this screen opens.
        picture.setImageBitmap(edit_activity.savedBitmap);
        findViewById(R.id.add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTextDialog();
            }
        });
        findViewById(R.id.gallery_button).setOnClickListener(new GridLayoutClickListener(this,
                findViewById(R.id.gallery)));
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
    }

    /**
     * Builds a new text dialog on every call: typing fills the preview, the tabs open one option
     * panel at a time and Add turns the preview into a sticker.
     */
    private void showTextDialog() {
        // A new Dialog, preview, panels and grids are built on each call, so none of these views
        // carry over from the previous text.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.text_dialog);
        final EditText editText = dialog.findViewById(R.id.text_input);
        final TextView preview = dialog.findViewById(R.id.text_preview);
        LinearLayout textPanel = dialog.findViewById(R.id.text_panel);
        LinearLayout colorPanel = dialog.findViewById(R.id.color_panel);
        LinearLayout texturePanel = dialog.findViewById(R.id.texture_panel);
        LinearLayout fontPanel = dialog.findViewById(R.id.font_panel);
        LinearLayout sizePanel = dialog.findViewById(R.id.size_panel);
        // Every edit copies the whole current text into the preview, so deleting all the text
        // leaves the preview empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                preview.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.findViewById(R.id.text_close).setOnClickListener(new DialogDismissClickListener(this));
        dialog.findViewById(R.id.text_add).setOnClickListener(new TextStickerAddClickListener(this, preview, dialog));
        dialog.findViewById(R.id.text_done).setOnClickListener(new SlideDownClickListener(this, textPanel));
        // Each tab listener gets the other panels first and the tab's own panel last.
        dialog.findViewById(R.id.tab_text).setOnClickListener(new LayoutToggleClickListener1(this,
                colorPanel, texturePanel, fontPanel, sizePanel, sizePanel, textPanel));
        dialog.findViewById(R.id.tab_color).setOnClickListener(new LayoutToggleClickListener2(this,
                textPanel, texturePanel, fontPanel, sizePanel, sizePanel, colorPanel));
        dialog.findViewById(R.id.tab_texture).setOnClickListener(new LayoutToggleClickListener3(this,
                textPanel, colorPanel, fontPanel, sizePanel, sizePanel, texturePanel));
        dialog.findViewById(R.id.tab_font).setOnClickListener(new LayoutToggleClickListener4(this,
                textPanel, colorPanel, texturePanel, sizePanel, sizePanel, fontPanel));
        dialog.findViewById(R.id.tab_size).setOnClickListener(new LayoutToggleClickListener5(this,
                textPanel, colorPanel, texturePanel, fontPanel, fontPanel, sizePanel));

        GridView colorGrid = dialog.findViewById(R.id.color_grid);
        colorGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return colorHexes.length;
            }

            @Override
            public Object getItem(int position) {
                return colorHexes[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled cell is reused when the grid offers one, and only its background
                // colour is set again.
                View cell = view != null ? view : getLayoutInflater().inflate(R.layout.text_grid_cell, parent, false);
                cell.setBackgroundColor(Color.parseColor("#" + colorHexes[position]));
                return cell;
            }
        });
        colorGrid.setOnItemClickListener(new TextColorItemClickListener(this, preview, editText));

        GridView textureGrid = dialog.findViewById(R.id.texture_grid);
        textureGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return textureImages.length;
            }

            @Override
            public Object getItem(int position) {
                return textureImages[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // The cast means text_grid_cell's root must be an ImageView, since the colour grid
                // inflates the same layout.
                ImageView cell = (ImageView) (view != null ? view : getLayoutInflater().inflate(R.layout.text_grid_cell, parent, false));
                cell.setImageResource(textureImages[position]);
                return cell;
            }
        });
        textureGrid.setOnItemClickListener(new TextureItemClickListener(this, preview, editText));

        // Grid positions start at 0 while labels count from 1, so position 0 shows "Font 1" and
        // position 35 shows "Font 36".
        String[] fonts = new String[36];
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = "Font " + (i + 1);
        }
        GridView fontGrid = dialog.findViewById(R.id.font_grid);
        fontGrid.setAdapter(new ArrayAdapter<>(this, R.layout.font_grid_cell, fonts));
        fontGrid.setOnItemClickListener(new FontItemClickListener(this, preview));

        SeekBar sizeSeek = dialog.findViewById(R.id.size_seek);
        sizeSeek.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this, preview));
        dialog.show();
        // Set after show() so the window takes the full screen width and only the height its
        // content needs.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Draws the container, picture and stickers, into a PNG in the app's pictures folder and
     * tells the user where it went.
     */
    private void saveImage() {
        // Leaving edit first keeps the sticker's frame and delete mark out of the drawn image; the
        // sticker still stays in selectedSticker.
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        // The PNG takes the container's current size, so the container must already be laid out,
        // because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(stickerContainer.getWidth(), stickerContainer.getHeight(), Bitmap.Config.ARGB_8888);
        stickerContainer.draw(new Canvas(bitmap));
        // Files go into the app-specific pictures folder that GridItemAdapter lists, named text_
        // followed by the current milliseconds.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "text_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on both paths; a failed open or write shows the
        // short error toast instead of the path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "The image could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    /** Makes the given sticker the only one in edit. */
    static void selectSticker(StickerView stickerView) {
        // Clearing the old selection first keeps at most one sticker in edit; the argument must
        // not be null, since setInEdit is called on it.
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
    }

    /** Returns the image view's picture drawn into a new bitmap of its own size. */
    static Bitmap prepareBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Uses the drawable's intrinsic size, so the view must hold a drawable with a positive
        // intrinsic width and height; a null drawable makes this throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // Bounds cover the whole new bitmap, so the drawable is drawn at its intrinsic size with
        // no scaling.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Returns the bitmap cut to the smallest rectangle holding all its non-transparent pixels. */
    static Bitmap adjustBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Start values lie outside the image (left and top past the far edge, right and bottom at
        // -1), so the first visible pixel sets all four.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Any alpha above zero counts, so even a faint pixel widens the box.
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right stays -1 only when every pixel is fully transparent, and then the same bitmap
        // object comes back uncropped.
        if (right < 0) {
            return bitmap;
        }
        // Bounds are inclusive, hence the +1: in a 4×3 bitmap whose only visible pixels are (1,1)
        // and (2,1), left 1, right 2, top 1 and bottom 1 give a 2×1 crop at (1,1).
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /** Gallery of the pictures saved in the app's pictures folder, newest first. */
    class GridItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The listing is read once in the constructor, so pictures saved later appear only with a
         * new adapter.
         */
        final File[] files;

        GridItemAdapter() {
            // listFiles gives null when the folder cannot be read; that becomes an empty array, so
            // the gallery shows nothing instead of failing.
            File[] found = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
            files = found != null ? found : new File[0];
            // The whole comparator is reversed, so the latest modification time comes first and
            // equal times fall back to names in reverse order.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates gallery_item and keeps its gallery_img view in the holder, so
            // binding needs no lookup.
            return new GridItemHolder(getLayoutInflater().inflate(R.layout.gallery_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Glide loads each file in the background into the holder's image, tied to this
            // activity's lifecycle.
            Glide.with(Addtextonimage.this).load(files[position]).into(((GridItemHolder) holder).imageView);
        }

        @Override
        public int getItemCount() {
            return files.length;
        }

        final class GridItemHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            GridItemHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.gallery_img);
            }
        }
    }
}
