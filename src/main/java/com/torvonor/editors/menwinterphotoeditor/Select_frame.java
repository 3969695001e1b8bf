/*
 * Lets the user place the photo held in home_activity.selectedBitmap over one of 27 frame
 * drawables, step through the frames and mirror the frame or the photo, then captures the composed
 * layout into a bitmap for the edit screen. The starting frame comes from
 * FreeCropActivity.selectedFrameIndex and is kept in a public static index. The composed result
 * goes back into the same static bitmap field it was read from. On creation, a POST carrying the
 * package name is also sent on every visit until a JSON reply with status "true" sets the
 * "isadd_indownload" preference to 1.
 */
package com.torvonor.editors.menwinterphotoeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.torvonor.editors.menwinterphotoeditor.auto_crop.FreeCropActivity;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Select_frame extends AppCompatActivity {
    ImageView backButton, backgroundImage, nextButton, croppedImage;
    private ImageView navigateButton, flipFrameButton, flipPhotoButton, editButton, framePrevButton, frameNextButton;
    FrameLayout frameContainer;
    private ImageSwitcher frameSwitcher;
    /**
     * Frames in browse order. currentFrameIndex selects one, so its valid range is 0 to length-1
     * (0..26 here), and adding entries extends how far Next can step.
     */
    private static final int[] frameDrawables = {R.drawable.suit_large_1, R.drawable.suit_large_2, R.drawable.suit_large_3, R.drawable.suit_large_4, R.drawable.suit_large_5, R.drawable.suit_large_6, R.drawable.suit_large_7, R.drawable.suit_large_8, R.drawable.suit_large_9, R.drawable.suit_large_10, R.drawable.suit_large_11, R.drawable.suit_large_12, R.drawable.suit_large_13, R.drawable.suit_large_14, R.drawable.suit_large_15, R.drawable.suit_large_16, R.drawable.suit_large_17, R.drawable.suit_large_18, R.drawable.suit_large_19, R.drawable.suit_large_20, R.drawable.suit_large_21, R.drawable.suit_large_22, R.drawable.suit_large_23, R.drawable.suit_large_24, R.drawable.suit_large_25, R.drawable.suit_large_26, R.drawable.suit_large_27};

    public static int currentFrameIndex = 0;
    private LinearLayout bannerContainer;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);
        // Reseeded from the crop screen every time this activity is created, which discards any
        // frame the user browsed to earlier.
        currentFrameIndex = FreeCropActivity.selectedFrameIndex;

        SharedPreferences preferences_load = getSharedPreferences("my_pref", MODE_PRIVATE);
        // The preference defaults to 0 when it has never been written, so the request below
        // repeats on each creation until a reply stores 1.
        int isadd_indownload = preferences_load.getInt("isadd_indownload", 0);
        if (isadd_indownload == 0) {
            String url = getResources().getString(R.string.url_plus_one);
            // The flag is only set when the JSON reply has "status" equal to "true" in any letter
            // case. Non-JSON text or a missing key throws JSONException, which is swallowed, so
            // the flag stays 0 and the request is retried next time.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            SharedPreferences preferences_load = getSharedPreferences("my_pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences_load.edit();
                            editor.putInt("isadd_indownload", 1);
                            // commit() writes the preference synchronously before returning.
                            editor.commit();
                        }
                    } catch (JSONException e) {
                    }
                }
            }, new Response.ErrorListener() {
                // request errors are ignored
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("package_name", getPackageName());
                    return params;
                }
            };

            ApplicationClass.getInstance().addToRequestQueue(stringRequest);
        }
        navigateButton = findViewById(R.id.navigate);
        // The view hides itself on tap and nothing shows it again in this activity.
        navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateButton.setVisibility(View.GONE);
            }
        });


        adView = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        BannerAdLoader loader = new BannerAdLoader(this);
        loader.initialize();
        loader.showBanner(bannerContainer, adView);

        framePrevButton = findViewById(R.id.idBtnPrevious);
        frameNextButton = findViewById(R.id.idBtnNext);
        frameSwitcher = findViewById(R.id.idImageSwitcher);
        croppedImage = findViewById(R.id.croped_img);
        // Reads the shared static bitmap; the Next button later overwrites this same field with
        // the composed image.
        Glide.with(Select_frame.this).load(home_activity.selectedBitmap).into(croppedImage);
        croppedImage.setOnTouchListener(new com.torvonor.editors.menwinterphotoeditor.touch.ImageTouchListener());
        editButton = findViewById(R.id.edit);
        flipFrameButton = findViewById(R.id.flip_frame);
        flipPhotoButton = findViewById(R.id.flip_photo);
        backButton = findViewById(R.id.back);
        nextButton = findViewById(R.id.next);
        backgroundImage = findViewById(R.id.backgronud);
        Glide.with(Select_frame.this).load(R.drawable.png_im).into(backgroundImage);
        frameContainer = findViewById(R.id.framelayout);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same confirmation as onBackPressed; "no" only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(Select_frame.this);


                // Using the builder methods:
                builder.setMessage("Are you sure to back your progress will be lost..")
                        .setTitle("Alert")
                        .setNegativeButton("no", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Starts Start_Activity without finish(), so this screen stays on
                                // the back stack beneath it.
                                Intent intent = new Intent(Select_frame.this, Start_Activity.class);
                                startActivity(intent);

                            }
                        })
                        .show();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Renders the whole frameContainer (background, photo and frame as currently
                // positioned and flipped) at its laid-out pixel size. A container with zero width
                // or height makes createBitmap throw IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(frameContainer.getWidth(), frameContainer.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                frameContainer.draw(canvas);
                // Replacing the static input photo is how edit_activity receives the composed
                // image.
                home_activity.selectedBitmap = bitmap;
                Intent intent = new Intent(Select_frame.this, edit_activity.class);
                startActivity(intent);
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Select_frame.this, FreeCropActivity.class);
                startActivity(intent);
            }
        });
        flipPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between scaleX 1 and -1, mirroring the photo horizontally around its
                // pivot. Any scale other than -1 (for example 1.5) is treated as unflipped and
                // becomes -1.
                if (croppedImage.getScaleX() == -1) {
                    croppedImage.setScaleX(1);
                } else {
                    croppedImage.setScaleX(-1);
                }
            }
        });
        flipFrameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the switcher also mirrors its background, which is where the frame
                // drawable is shown.
                if (frameSwitcher.getScaleX() == -1) {
                    frameSwitcher.setScaleX(1);
                } else {
                    frameSwitcher.setScaleX(-1);
                }
            }
        });


        // The frame is drawn as the switcher's background, stretched to the switcher's bounds,
        // rather than inside the factory's ImageViews.
        frameSwitcher.setBackgroundResource(frameDrawables[currentFrameIndex]);

        // ImageSwitcher needs a factory to create its two child views. The frame buttons change
        // only the background, so these children stay empty.
        frameSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                return imageView;
            }
        });

        frameNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the last frame with no wrap-around: at index 26 a Next tap does
                // nothing.
                if (currentFrameIndex < frameDrawables.length - 1) {
                    currentFrameIndex++;
                    frameSwitcher.setBackgroundResource(frameDrawables[currentFrameIndex]);
                }
            }
        });

        framePrevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at index 0 the same way; Previous on the first frame is a no-op.
                if (currentFrameIndex > 0) {
                    currentFrameIndex--;
                    frameSwitcher.setBackgroundResource(frameDrawables[currentFrameIndex]);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Select_frame.this);


        // Using the builder methods:
        builder.setMessage("Are you sure to back your progress will be lost..")
                .setTitle("Alert")
                .setNegativeButton("no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Select_frame.this, Start_Activity.class);
                        startActivity(intent);

                    }
                })
                .show();
    }
}
