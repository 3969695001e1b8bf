/*
 * Shows the photo from home_activity.selectedBitmap and lets the user lay overlay images on it as
 * StickerViews, then renders the result to a bitmap. The hair button opens a six-tab picker
 * dialog. The other category buttons first store a code in selectedCategory, then call
 * showCategoryDialog, which reads that code to pick a grid adapter. Tapping any grid item calls
 * addSticker, which stacks a new StickerView over the photo and moves edit mode to it. The success
 * button calls saveEditedBitmap, which draws the whole edit frame into the static savedBitmap, and
 * only then starts Addtextonimage.
 */
package com.torvonor.editors.menwinterphotoeditor;

import am.appwise.components.ni.NoInternetDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.torvonor.editors.menwinterphotoeditor.auto_crop.Addtextonimage;
import com.torvonor.editors.menwinterphotoeditor.auto_crop.StickerView;

public class edit_activity extends AppCompatActivity {
    /**
     * The sticker and the frame belong to this instance. The category and the saved bitmap are
     * static, so they outlive the activity: a new instance sees them from an earlier one until it
     * sets them again.
     */
    public StickerView currentStickerView;
    /**
     * The category buttons set this code: 1 beard, 2 mustache, 3 glass, 4 cap, 6 tattoo, 7 abs, 8
     * chest. showCategoryDialog compares it against 1, 2, 3, 4 and 6, so the button must write it
     * before that call.
     */
    public static int selectedCategory;
    /**
     * Written only by saveEditedBitmap in this class, each time with a fresh ARGB_8888 snapshot of
     * the edit frame. Any previous bitmap reference is replaced, not reused.
     */
    public static Bitmap savedBitmap;
    /**
     * The install and cancel handlers set this view to GONE before they leave for Addtextonimage.
     */
    public FrameLayout addFrameLayout;
    ImageView addImageView;
    /**
     * Each field holds the dialog opened most recently. The grid click handlers dismiss through
     * these fields, so they reach the dialog that is on screen, because each open assigns a new
     * instance first.
     */
    Dialog hairDialog, categoryDialog;
    CardView cancelCard;
    CardView installCard;
    private ImageView imageView;
    private FrameLayout editFrameLayout;
    private ImageView backButton, successButton;
    LinearLayout hairStyleButton, beardButton, mustacheButton, glassButton,
            capButton, tattooButton, absButton, chestButton;
    private AdView adView;
    private LinearLayout bannerContainer;
    /**
     * onRequestPermissionsResult acts only on results that carry this request code. Results with
     * any other code are ignored.
     */
    private static int PERMISSION_REQUEST_CODE = 100;
    /**
     * Each array lists the drawable ids for one grid. The same id goes to Glide for the thumbnail
     * and to addSticker for the placed sticker. An array's length is its adapter's item count, so
     * adding an id here adds a grid cell with no other change.
     */
    int[] hairStyleImages = {R.mipmap.class_hair_1,
            R.mipmap.class_hair_2,
            R.mipmap.class_hair_3,
            R.mipmap.class_hair_4,
            R.mipmap.class_hair_5,
            R.mipmap.class_hair_6,
            R.mipmap.class_hair_7,
            R.mipmap.class_hair_8};
    /**
     * Ten ids, shown under the second hair tab.
     */
    int[] hairColorImages = {R.mipmap.color_hair_1,
            R.mipmap.color_hair_2,
            R.mipmap.color_hair_3,
            R.mipmap.color_hair_4,
            R.mipmap.color_hair_5,
            R.mipmap.color_hair_6,
            R.mipmap.color_hair_7,
            R.mipmap.color_hair_8,
            R.mipmap.color_hair_9,
            R.mipmap.color_hair_10,
    };
    /**
     * Eight ids, shown under the third hair tab.
     */
    int[] curlHairImages = {R.mipmap.curl_hair_1,
            R.mipmap.curl_hair_2,
            R.mipmap.curl_hair_3,
            R.mipmap.curl_hair_4,
            R.mipmap.curl_hair_5,
            R.mipmap.curl_hair_6,
            R.mipmap.curl_hair_7,
            R.mipmap.curl_hair_8,
    };
    /**
     * Ten ids, shown under the fourth hair tab.
     */
    int[] rHairImages = {R.mipmap.r_hair_1,
            R.mipmap.r_hair_2,
            R.mipmap.r_hair_3,
            R.mipmap.r_hair_4,
            R.mipmap.r_hair_5,
            R.mipmap.r_hair_6,
            R.mipmap.r_hair_7,
            R.mipmap.r_hair_8,
            R.mipmap.r_hair_9,
            R.mipmap.r_hair_10
    };
    /**
     * Ten ids, shown under the fifth hair tab.
     */
    int[] spikeHairImages = {R.mipmap.spike_hair_1,
            R.mipmap.spike_hair_2,
            R.mipmap.spike_hair_3,
            R.mipmap.spike_hair_4,
            R.mipmap.spike_hair_5,
            R.mipmap.spike_hair_6,
            R.mipmap.spike_hair_7,
            R.mipmap.spike_hair_8,
            R.mipmap.spike_hair_9,
            R.mipmap.spike_hair_10
    };
    /**
     * Ten ids, shown under the sixth hair tab.
     */
    int[] tHairImages = {

            R.mipmap.t_hair_1,
            R.mipmap.t_hair_2,
            R.mipmap.t_hair_3,
            R.mipmap.t_hair_4,
            R.mipmap.t_hair_5,
            R.mipmap.t_hair_6,
            R.mipmap.t_hair_7,
            R.mipmap.t_hair_8,
            R.mipmap.t_hair_9,
            R.mipmap.t_hair_10
    };
    /**
     * Thirty ids, shown when selectedCategory is 1. With a two-column grid they fill fifteen rows.
     */
    int[] beardImages = {R.mipmap.mustachi_1,
            R.mipmap.mustachi_2,
            R.mipmap.mustachi_3,
            R.mipmap.mustachi_4,
            R.mipmap.mustachi_5,
            R.mipmap.mustachi_6,
            R.mipmap.mustachi_7,
            R.mipmap.mustachi_8,
            R.mipmap.mustachi_9,
            R.mipmap.mustachi_10,
            R.mipmap.mustachi_11,
            R.mipmap.mustachi_12,
            R.mipmap.mustachi_13,
            R.mipmap.mustachi_14,
            R.mipmap.mustachi_15,
            R.mipmap.mustachi_16,
            R.mipmap.mustachi_17,
            R.mipmap.mustachi_18,
            R.mipmap.mustachi_19,
            R.mipmap.mustachi_20,
            R.mipmap.mustachi_21,
            R.mipmap.mustachi_22,
            R.mipmap.mustachi_23,
            R.mipmap.mustachi_24,
            R.mipmap.mustachi_25,
            R.mipmap.mustachi_26,
            R.mipmap.mustachi_27,
            R.mipmap.mustachi_28,
            R.mipmap.mustachi_29,
            R.mipmap.mustachi_30
    };
    /**
     * Nine ids, shown when selectedCategory is 2. The two-column grid leaves the fifth row with
     * one cell.
     */
    int[] mustacheImages = {
            R.mipmap.mus_1,
            R.mipmap.mus_2,
            R.mipmap.mus_3,
            R.mipmap.mus_4,
            R.mipmap.mus_5,
            R.mipmap.mus_6,
            R.mipmap.mus_7,
            R.mipmap.mus_8,
            R.mipmap.mus_9
    };
    /**
     * Twelve ids, shown when selectedCategory is 3.
     */
    int[] glassImages = {
            R.mipmap.glass_1,
            R.mipmap.glass_2,
            R.mipmap.glass_3,
            R.mipmap.glass_4,
            R.mipmap.glass_5,
            R.mipmap.glass_6,
            R.mipmap.glass_7,
            R.mipmap.glass_8,
            R.mipmap.glass_9,
            R.mipmap.glass_10,
            R.mipmap.glass_11,
            R.mipmap.glass_12,
    };
    /**
     * Eleven ids, shown when selectedCategory is 4.
     */
    int[] capImages = {
            R.mipmap.cap1,
            R.mipmap.cap2,
            R.mipmap.cap3,
            R.mipmap.cap4,
            R.mipmap.cap5,
            R.mipmap.cap6,
            R.mipmap.cap7,
            R.mipmap.cap8,
            R.mipmap.cap9,
            R.mipmap.cap10,
            R.mipmap.cap11
    };
    /**
     * Ten ids, shown through GunAdapter when selectedCategory is 6, the value the tattoo button
     * sets.
     */
    int[] gunImages = {
            R.mipmap.gun_1,
            R.mipmap.gun_2,
            R.mipmap.gun_3,
            R.mipmap.gun_4,
            R.mipmap.gun_5,
            R.mipmap.gun_6,
            R.mipmap.gun_7,
            R.mipmap.gun_8,
            R.mipmap.gun_9,
            R.mipmap.gun_10
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below searches it.
        setContentView(R.layout.edit_activity);
        // Window.setStatusBarColor exists from API 21, so older devices keep the theme's status
        // bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
        }
        NoInternetDialog.Builder builder = new NoInternetDialog.Builder(this);
        // All three gradient stops get the same colour, so the dialog background is one flat
        // colour.
        builder.setBgGradientStart(Color.parseColor("#066fcc"));
        builder.setBgGradientCenter(Color.parseColor("#066fcc"));
        builder.setBgGradientEnd(Color.parseColor("#066fcc"));
        builder.setCancelable(false);
        builder.build();
        adView = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        // This loader calls initialize before showBanner. The loaders built later inside the
        // dialogs call showBanner only.
        BannerAdLoader adsManager = new BannerAdLoader(this);
        adsManager.initialize();
        adsManager.showBanner(bannerContainer, adView);
        cancelCard = findViewById(R.id.cancel);
        installCard = findViewById(R.id.install);
        addImageView = findViewById(R.id.add_img);
        addFrameLayout = findViewById(R.id.add_fram);
        hairStyleButton = findViewById(R.id.hair_style);
        beardButton = findViewById(R.id.beard);
        glassButton = findViewById(R.id.glass);
        capButton = findViewById(R.id.cap);
        tattooButton = findViewById(R.id.tatoo);
        absButton = findViewById(R.id.abs);
        chestButton = findViewById(R.id.chest);
        editFrameLayout = findViewById(R.id.framlayout);
        backButton = findViewById(R.id.back);
        successButton = findViewById(R.id.success);
        imageView = findViewById(R.id.img);
        mustacheButton = findViewById(R.id.mustache);
        // The photo comes from a static field on home_activity, so it must be set before this
        // activity starts. A null value leaves the ImageView with no drawable.
        imageView.setImageBitmap(home_activity.selectedBitmap);
        // Back returns to the Select_frame below this activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Returning false leaves the touch unconsumed. A touch that reaches the frame's own
        // listener takes the current sticker out of edit mode, and the listener keeps no other
        // state.
        editFrameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (currentStickerView != null) {
                    currentStickerView.setInEdit(false);
                }
                return false;
            }
        });
        hairStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog, layout and set of six adapters are built on every tap, so a
                // reopened picker starts again on the first tab.
                hairDialog = new Dialog(edit_activity.this);
                View hairView = getLayoutInflater().inflate(R.layout.hair_dialog, null);
                hairDialog.setContentView(hairView);
                // Sizing the window to MATCH_PARENT in both directions makes the picker cover the
                // whole screen, not the default dialog size.
                hairDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                RecyclerView hairRv = hairView.findViewById(R.id.hair_rv);
                AdView adView = hairView.findViewById(R.id.adView);
                LinearLayout bannerLayout = hairView.findViewById(R.id.banner_container);
                BannerAdLoader adsManager1 = new BannerAdLoader(edit_activity.this);
                // The dialog has its own banner views, so it needs a separate loader bound to
                // them.
                adsManager1.showBanner(bannerLayout, adView);
                TextView hair1 = hairView.findViewById(R.id.hair_1);
                TextView hair2 = hairView.findViewById(R.id.hair_2);
                TextView hair3 = hairView.findViewById(R.id.hair_3);
                TextView hair4 = hairView.findViewById(R.id.hair_4);
                TextView hair5 = hairView.findViewById(R.id.hair_5);
                TextView hair6 = hairView.findViewById(R.id.hair_6);
                hairView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hairDialog.dismiss();
                    }
                });
                // All six adapters are built once per dialog, and the tab handlers only swap which
                // one the RecyclerView shows. Switching tabs therefore rebinds rows but builds no
                // new adapter.
                HairStyleAdapter hairStyleAdapter = new HairStyleAdapter();
                HairColorAdapter hairColorAdapter = new HairColorAdapter();
                CurlHairAdapter curlHairAdapter = new CurlHairAdapter();
                RHairAdapter rHairAdapter = new RHairAdapter();
                SpikeHairAdapter spikeHairAdapter = new SpikeHairAdapter();
                THairAdapter tHairAdapter = new THairAdapter();
                // The first tab starts highlighted to match the adapter set just below. The other
                // five keep their layout styling until a tab is tapped.
                hair1.setBackgroundColor(Color.parseColor("#ffffff"));
                hair1.setTextColor(Color.parseColor("#000000"));
                // A span count of 2 puts two thumbnails per row. For example, the eight hair-style
                // ids fill four rows.
                hairRv.setLayoutManager(new GridLayoutManager(edit_activity.this, 2));
                hairRv.setAdapter(hairStyleAdapter);
                // Each tab handler follows one pattern: its own tab turns white with black text,
                // its adapter is set, and the other five get the #7F7FD5 background with white
                // text. A new tab must update all the handlers, or an old highlight stays on
                // screen.
                hair1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hair1.setBackgroundColor(Color.parseColor("#ffffff"));
                        hair1.setTextColor(Color.parseColor("#000000"));
                        hairRv.setAdapter(hairStyleAdapter);
                        hair2.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair2.setTextColor(Color.parseColor("#ffffff"));
                        hair3.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair3.setTextColor(Color.parseColor("#ffffff"));
                        hair4.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair4.setTextColor(Color.parseColor("#ffffff"));
                        hair5.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair5.setTextColor(Color.parseColor("#ffffff"));
                        hair6.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair6.setTextColor(Color.parseColor("#ffffff"));
                    }
                });
                hair2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hair2.setBackgroundColor(Color.parseColor("#ffffff"));
                        hair2.setTextColor(Color.parseColor("#000000"));
                        hairRv.setAdapter(hairColorAdapter);
                        hair1.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair1.setTextColor(Color.parseColor("#ffffff"));
                        hair3.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair3.setTextColor(Color.parseColor("#ffffff"));
                        hair4.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair4.setTextColor(Color.parseColor("#ffffff"));
                        hair5.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair5.setTextColor(Color.parseColor("#ffffff"));
                        hair6.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair6.setTextColor(Color.parseColor("#ffffff"));
                    }
                });
                hair3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hair3.setBackgroundColor(Color.parseColor("#ffffff"));
                        hair3.setTextColor(Color.parseColor("#000000"));
                        hairRv.setAdapter(curlHairAdapter);
                        hair2.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair2.setTextColor(Color.parseColor("#ffffff"));
                        hair1.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair1.setTextColor(Color.parseColor("#ffffff"));
                        hair4.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair4.setTextColor(Color.parseColor("#ffffff"));
                        hair5.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair5.setTextColor(Color.parseColor("#ffffff"));
                        hair6.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair6.setTextColor(Color.parseColor("#ffffff"));
                    }
                });
                hair4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hair4.setBackgroundColor(Color.parseColor("#ffffff"));
                        hair4.setTextColor(Color.parseColor("#000000"));
                        hairRv.setAdapter(rHairAdapter);
                        hair2.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair2.setTextColor(Color.parseColor("#ffffff"));
                        hair3.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair3.setTextColor(Color.parseColor("#ffffff"));
                        hair1.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair1.setTextColor(Color.parseColor("#ffffff"));
                        hair5.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair5.setTextColor(Color.parseColor("#ffffff"));
                        hair6.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair6.setTextColor(Color.parseColor("#ffffff"));
                    }
                });
                hair5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hair5.setBackgroundColor(Color.parseColor("#ffffff"));
                        hair5.setTextColor(Color.parseColor("#000000"));
                        hairRv.setAdapter(spikeHairAdapter);
                        hair2.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair2.setTextColor(Color.parseColor("#ffffff"));
                        hair3.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair3.setTextColor(Color.parseColor("#ffffff"));
                        hair4.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair4.setTextColor(Color.parseColor("#ffffff"));
                        hair1.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair1.setTextColor(Color.parseColor("#ffffff"));
                        hair6.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair6.setTextColor(Color.parseColor("#ffffff"));
                    }
                });
                hair6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hair6.setBackgroundColor(Color.parseColor("#ffffff"));
                        hair6.setTextColor(Color.parseColor("#000000"));
                        hairRv.setAdapter(tHairAdapter);
                        hair2.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair2.setTextColor(Color.parseColor("#ffffff"));
                        hair3.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair3.setTextColor(Color.parseColor("#ffffff"));
                        hair4.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair4.setTextColor(Color.parseColor("#ffffff"));
                        hair5.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair5.setTextColor(Color.parseColor("#ffffff"));
                        hair1.setBackgroundColor(Color.parseColor("#7F7FD5"));
                        hair1.setTextColor(Color.parseColor("#ffffff"));
                    }
                });
                // show comes last, so the tabs, adapter and back handler are wired before the user
                // can touch the dialog.
                hairDialog.show();
            }
        });
        beardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code must be stored before showCategoryDialog runs, because that method
                // reads the static field to choose the adapter.
                selectedCategory = 1;
                showCategoryDialog();
            }
        });
        mustacheButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCategory = 2;
                showCategoryDialog();
            }
        });
        glassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCategory = 3;
                showCategoryDialog();
            }
        });
        capButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCategory = 4;
                showCategoryDialog();
            }
        });
        tattooButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tattoo button sets 6, and showCategoryDialog maps 6 to GunAdapter with the
                // heading "Select tattoo".
                selectedCategory = 6;
                showCategoryDialog();
            }
        });
        absButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCategory = 7;
                showCategoryDialog();
            }
        });
        chestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCategory = 8;
                showCategoryDialog();
            }
        });
        installCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The frame is hidden first. Then two activities start in order: Addtextonimage,
                // and after it an ACTION_VIEW intent for a store page, which opens on top.
                addFrameLayout.setVisibility(View.GONE);
                Intent intent = new Intent(edit_activity.this, Addtextonimage.class);
                startActivity(intent);
                Intent local = new Intent();
                local.setAction(Intent.ACTION_VIEW);
                local.setData(Uri.parse("https://play.google.com/store/apps/details?id=com"
                        + ".example.app"));
                startActivity(local);
            }
        });
        cancelCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The frame is hidden and Addtextonimage opens with no snapshot, so savedBitmap
                // keeps whatever value it held before.
                addFrameLayout.setVisibility(View.GONE);
                Intent intent = new Intent(edit_activity.this, Addtextonimage.class);
                startActivity(intent);
            }
        });
        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken before the next activity starts, so savedBitmap holds this
                // composition by the time Addtextonimage is launched.
                saveEditedBitmap();
                Intent intent = new Intent(edit_activity.this, Addtextonimage.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new full-screen dialog on each call and fills its two-column grid from the adapter
     * that matches selectedCategory. The heading text is set in the same branch as the adapter.
     */
    final void showCategoryDialog() {
        categoryDialog = new Dialog(edit_activity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.all_dialog_custom, null);
        categoryDialog.setContentView(dialogView);
        categoryDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView itemList = dialogView.findViewById(R.id.hair_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(edit_activity.this, 2);
        AdView adView = dialogView.findViewById(R.id.adView);
        LinearLayout bannerLayout = dialogView.findViewById(R.id.banner_container);
        // Like the hair dialog, this dialog shows its own banner through a separate loader and
        // does not call initialize.
        BannerAdLoader adsManager1 = new BannerAdLoader(edit_activity.this);
        adsManager1.showBanner(bannerLayout, adView);
        TextView heading = dialogView.findViewById(R.id.heding);
        dialogView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryDialog.dismiss();
            }
        });
        itemList.setLayoutManager(gridLayoutManager);
        // All five adapters are built on every call, even though at most one is attached below.
        BeardAdapter beardAdapter = new BeardAdapter();
        MustacheAdapter mustacheAdapter = new MustacheAdapter();
        GlassAdapter glassAdapter = new GlassAdapter();
        CapAdapter capAdapter = new CapAdapter();
        GunAdapter gunAdapter = new GunAdapter();
        // The checks are separate ifs, not an else chain. Each compares the one stored code, so at
        // most one branch runs. For example, a code of 3 attaches glassAdapter and shows "Select
        // glass".
        if (selectedCategory == 1) {
            itemList.setAdapter(beardAdapter);
            heading.setText("Select beard");
        }
        if (selectedCategory == 2) {
            itemList.setAdapter(mustacheAdapter);
            heading.setText("Select mustache");
        }
        if (selectedCategory == 3) {
            itemList.setAdapter(glassAdapter);
            heading.setText("Select glass");
        }
        if (selectedCategory == 4) {
            itemList.setAdapter(capAdapter);
            heading.setText("Select cap");
        }
        if (selectedCategory == 6) {
            itemList.setAdapter(gunAdapter);
            heading.setText("Select tattoo");
        }
        categoryDialog.show();
    }

    /**
     * Adds a new sticker over everything already in the edit frame. The sticker becomes the one in
     * edit mode, and the earlier sticker leaves it. Stickers already placed stay in the frame, so
     * repeated picks stack up in the order they were added.
     */
    public final void addSticker(int imageResId) {
        StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(imageResId);
        // MATCH_PARENT in both directions gives each sticker the full area of the frame. The
        // StickerView then places its image within that area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // The view is added last, so it draws above the photo and above every earlier sticker.
        editFrameLayout.addView(stickerView, params);
        // The old sticker is cleared before the field is reassigned. Afterwards the old reference
        // would be lost, and two stickers would stay in edit mode.
        if (currentStickerView != null) {
            currentStickerView.setInEdit(false);
        }
        currentStickerView = stickerView;
        currentStickerView.setInEdit(true);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                // Only the view is removed from the frame here. The currentStickerView field is
                // not changed in this callback.
                editFrameLayout.removeView(stickerView);
            }

            @Override
            public void onSelect(StickerView sticker) {
                // Selecting a sticker follows the same handover as addSticker: the old one leaves
                // edit mode and the selected one enters it. The StickerView passes itself in as
                // sticker.
                currentStickerView.setInEdit(false);
                currentStickerView = sticker;
                currentStickerView.setInEdit(true);
            }
        });
    }

    /**
     * Renders the edit frame with the photo and every sticker into a new bitmap and stores it in
     * savedBitmap. The frame must already be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException when the width or height is 0.
     */
    private void saveEditedBitmap() {
        if (currentStickerView != null) {
            Log.e("okk", "onTouch: touch");
            // Edit mode is turned off before drawing, so the current sticker is captured in its
            // normal, non-editing state.
            currentStickerView.setInEdit(false);
        }
        // The bitmap matches the frame's pixel size at four bytes per pixel. For example, a 1080
        // by 1350 frame takes 1080 × 1350 × 4 = 5,832,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(editFrameLayout.getWidth(), editFrameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // View.draw paints the frame and all of its children in order onto the canvas, so stickers
        // appear over the photo just as they do on screen.
        editFrameLayout.draw(canvas);
        edit_activity.savedBitmap = bitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty results array, which can happen when the request is cancelled, counts as
            // not granted. Only the first entry is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant runs the same save-then-open steps as the success button.
                saveEditedBitmap();
                Intent intent = new Intent(edit_activity.this, Addtextonimage.class);
                startActivity(intent);
            } else {
                Toast.makeText(edit_activity.this, "Until you grant the permission, We " +
                        "cannot save the image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The system back action does the same: this activity finishes and Select_frame shows again.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Grid adapter for the first hair tab. It binds hairStyleImages by position, and a tap adds
     * that image as a sticker and closes the hair dialog.
     */
    final class HairStyleAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The cast is valid because onCreateViewHolder below creates only this holder type.
            HairStyleAdapter.HairStyleViewHolder viewHolder1 = (HairStyleAdapter.HairStyleViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(hairStyleImages[i]).into(viewHolder1.imageView);
            // The listener uses the bind position i. The arrays never change size or order, so i
            // keeps pointing at the same image after the row is bound.
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(hairStyleImages[i]);
                    hairDialog.dismiss();
                }
            });
        }

        @Override
        public final int getItemCount() {
            return hairStyleImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            // The row is inflated with the parent but not attached (false), so the RecyclerView
            // attaches it itself and the layout parameters still come from the parent.
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new HairStyleAdapter.HairStyleViewHolder(view);
        }

        /**
         * Caches the row's ImageView, so binding avoids a lookup on each call.
         */
        final class HairStyleViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public HairStyleViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Second hair tab. It has the same bind, click and dismiss flow as HairStyleAdapter, over the
     * ten hairColorImages.
     */
    final class HairColorAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            HairColorAdapter.HairColorViewHolder viewHolder1 = (HairColorAdapter.HairColorViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(hairColorImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(hairColorImages[i]);
                    hairDialog.dismiss();
                }
            });

        }

        @Override
        public final int getItemCount() {
            return hairColorImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new HairColorAdapter.HairColorViewHolder(view);
        }

        final class HairColorViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public HairColorViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Third hair tab, over the eight curlHairImages. A tap closes hairDialog.
     */
    final class CurlHairAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            CurlHairAdapter.CurlHairViewHolder viewHolder1 = (CurlHairAdapter.CurlHairViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(curlHairImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(curlHairImages[i]);
                    hairDialog.dismiss();
                }
            });
        }

        @Override
        public final int getItemCount() {
            return curlHairImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new CurlHairAdapter.CurlHairViewHolder(view);
        }

        final class CurlHairViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public CurlHairViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Used when selectedCategory is 1, over thirty beardImages. It dismisses categoryDialog, not
     * hairDialog, because it is shown only inside showCategoryDialog.
     */
    final class BeardAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            BeardAdapter.BeardViewHolder viewHolder1 = (BeardAdapter.BeardViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(beardImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(beardImages[i]);
                    categoryDialog.dismiss();
                }
            });

        }

        @Override
        public final int getItemCount() {
            return beardImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new BeardAdapter.BeardViewHolder(view);
        }

        final class BeardViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BeardViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Fourth hair tab, over the ten rHairImages. It uses the same hair_custom row layout as the
     * other adapters.
     */
    final class RHairAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            RHairAdapter.RHairViewHolder viewHolder1 = (RHairAdapter.RHairViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(rHairImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(rHairImages[i]);
                    hairDialog.dismiss();
                }
            });

        }

        @Override
        public final int getItemCount() {
            return rHairImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new RHairAdapter.RHairViewHolder(view);
        }

        final class RHairViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public RHairViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Fifth hair tab, over the ten spikeHairImages. A tap adds the sticker and then closes
     * hairDialog.
     */
    final class SpikeHairAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            SpikeHairAdapter.SpikeHairViewHolder viewHolder1 = (SpikeHairAdapter.SpikeHairViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(spikeHairImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(spikeHairImages[i]);
                    hairDialog.dismiss();
                }
            });

        }

        @Override
        public final int getItemCount() {
            return spikeHairImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new SpikeHairAdapter.SpikeHairViewHolder(view);
        }

        final class SpikeHairViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public SpikeHairViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Sixth hair tab, over the ten tHairImages. The tab handler for hair6 is the only place that
     * attaches it.
     */
    final class THairAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            THairAdapter.THairViewHolder viewHolder1 = (THairAdapter.THairViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(tHairImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(tHairImages[i]);
                    hairDialog.dismiss();
                }
            });

        }

        @Override
        public final int getItemCount() {
            return tHairImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new THairAdapter.THairViewHolder(view);
        }

        final class THairViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public THairViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Used when selectedCategory is 2, over nine mustacheImages. A tap closes categoryDialog.
     */
    final class MustacheAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            MustacheAdapter.MustacheViewHolder viewHolder1 = (MustacheAdapter.MustacheViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(mustacheImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(mustacheImages[i]);
                    categoryDialog.dismiss();
                }
            });
        }

        @Override
        public final int getItemCount() {
            return mustacheImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new MustacheAdapter.MustacheViewHolder(view);
        }

        final class MustacheViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MustacheViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Used when selectedCategory is 3, over twelve glassImages. Like the other category adapters,
     * a tap adds the sticker first and then dismisses the dialog.
     */
    final class GlassAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GlassAdapter.GlassViewHolder viewHolder1 = (GlassAdapter.GlassViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(glassImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(glassImages[i]);
                    categoryDialog.dismiss();

                }
            });
        }

        @Override
        public final int getItemCount() {
            return glassImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new GlassViewHolder(view);
        }

        final class GlassViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public GlassViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Used when selectedCategory is 4, over eleven capImages. A tap closes categoryDialog.
     */
    final class CapAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            CapAdapter.CapViewHolder viewHolder1 = (CapAdapter.CapViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(capImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(capImages[i]);
                    categoryDialog.dismiss();
                }
            });
        }

        @Override
        public final int getItemCount() {
            return capImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new CapAdapter.CapViewHolder(view);
        }

        final class CapViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public CapViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }

    /**
     * Used when selectedCategory is 6, the tattoo button's code, over ten gunImages. A tap closes
     * categoryDialog.
     */
    final class GunAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GunAdapter.GunViewHolder viewHolder1 = (GunAdapter.GunViewHolder) viewHolder;
            Glide.with(edit_activity.this).load(gunImages[i]).into(viewHolder1.imageView);
            viewHolder1.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSticker(gunImages[i]);
                    categoryDialog.dismiss();
                }
            });
        }

        @Override
        public final int getItemCount() {
            return gunImages.length;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hair_custom,
                    parentView, false);
            return new GunAdapter.GunViewHolder(view);
        }

        final class GunViewHolder
                extends RecyclerView.ViewHolder {
            ImageView imageView;

            public GunViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img);
            }
        }
    }
}
