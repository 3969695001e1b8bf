/*
 * Runs the crop step of the editing flow. On creation it builds a non-cancelable NoInternetDialog,
 * may post the package name to a server, loads a banner ad, and wires nine ratio buttons plus
 * rotate, done and cancel. It then puts the bitmap into the crop view with the free mode
 * preselected. onClick dispatches on view id: a ratio button clears every highlight through
 * resetSelectionHighlights, tints the chosen option and changes the crop mode, and done passes the
 * cropped bitmap on. Cancel and back both go to Start_Activity.
 */
package com.torvonor.editors.menwinterphotoeditor;

import am.appwise.components.ni.NoInternetDialog;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView.CropMode;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Crop screen. It reads the image from the static home_activity.selectedBitmap, lets the user choose a
 * crop ratio and rotate, then writes the cropped result back to the same field before opening
 * Select_frame.
 */
public class CropActivity extends Activity implements View.OnClickListener {
    /**
     * Public and static, it holds the reference taken from home_activity.selectedBitmap in
     * onCreate; the done button updates home_activity.selectedBitmap, not this field.
     */
    public static Bitmap sharedBitmap;
    /**
     * Library view that draws the crop frame over the image and returns the cropped bitmap; the
     * ratio buttons set its mode.
     */
    CropImageView cropImageView;

    /**
     * Each ratio option has a label, an icon and a clickable container; the container takes the
     * click, while the icon and label are recolored to mark the selection.
     */
    private TextView freeLabel;
    private ImageView freeIcon;
    private LinearLayout freeContainer;

    private TextView originalLabel;
    private ImageView originalIcon;
    private LinearLayout originalContainer;

    private TextView square11Label;
    private ImageView square11Icon;
    private LinearLayout square11Container;

    private TextView ratio34Label;
    private ImageView ratio34Icon;
    private LinearLayout ratio34Container;

    private TextView ratio43Label;
    private ImageView ratio43Icon;
    private LinearLayout ratio43Container;

    private TextView ratio46Label;
    private ImageView ratio46Icon;
    private LinearLayout ratio46Container;

    private TextView ratio64Label;
    private ImageView ratio64Icon;
    private LinearLayout ratio64Container;

    private TextView ratio916Label;
    private ImageView ratio916Icon;
    private LinearLayout ratio916Container;

    private TextView ratio169Label;
    private ImageView ratio169Icon;
    private LinearLayout ratio169Container;

    private ImageView rotateLeftButton;
    private ImageView rotateRightButton;
    private ImageView doneButton;

    private ImageView cancelButton;

    private AdView adView;
    private LinearLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // All three gradient stops use the same color, so the background is flat; the dialog that
        // build() returns is not kept in a field.
        NoInternetDialog.Builder builder = new NoInternetDialog.Builder(this);
        builder.setBgGradientStart(Color.parseColor("#066fcc"));
        builder.setBgGradientCenter(Color.parseColor("#066fcc"));
        builder.setBgGradientEnd(Color.parseColor("#066fcc"));
        builder.setCancelable(false);
        builder.build();

        // The flag "isadd_indownload" stays 0 until the server replies with
        // status "true". After that it is 1 and the request is not sent again on later visits.
        SharedPreferences sharedPreferences = CropActivity.this.getSharedPreferences("my_pref", MODE_PRIVATE);

        // getInt returns 0 when the key has never been written, so a fresh install takes this
        // branch.
        if (sharedPreferences.getInt("isadd_indownload", 0)==0) {

            String url = getResources().getString(R.string.url_plus_one);
            // Volley delivers the body on the main thread; the body is parsed as a JSON object
            // that must contain a string field named status.
            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String status = jsonObject.getString("status");
                        // equalsIgnoreCase accepts "true" in any letter case; any other status
                        // leaves the flag at 0, so the request is built again on the next
                        // onCreate.
                        if (status.equalsIgnoreCase("true")) {
                            SharedPreferences sharedPreferences = CropActivity.this.getSharedPreferences("my_pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("isadd_indownload", 1);
                            // commit writes to disk synchronously, here on the main thread.
                            editor.commit();
                        }
                    } catch (JSONException e) {
                    }
                }
            };
            // Request errors are ignored
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            };
            // Anonymous subclass so that getParams can supply the POST form fields, which Volley
            // encodes into the request body.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // The app's own package name is the only field sent.
                    params.put("package_name", getPackageName());
                    return params;
                }
            };
            // The Application's onCreate runs before any activity, so getInstance already returns
            // the instance at this point.
            ApplicationClass.getInstance().addToRequestQueue(stringRequest);
        }

        adView = (AdView) findViewById(R.id.adView);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        freeContainer = (LinearLayout) findViewById(R.id.lll_free);
        freeContainer.setOnClickListener(this);

        originalContainer = (LinearLayout) findViewById(R.id.lll_Original);
        originalContainer.setOnClickListener(this);

        square11Container = (LinearLayout) findViewById(R.id.lll_1_1);
        square11Container.setOnClickListener(this);

        ratio34Container = (LinearLayout) findViewById(R.id.lll_3_4);
        ratio34Container.setOnClickListener(this);

        ratio43Container = (LinearLayout) findViewById(R.id.lll_4_3);
        ratio43Container.setOnClickListener(this);

        ratio46Container = (LinearLayout) findViewById(R.id.lll_4_6);
        ratio46Container.setOnClickListener(this);

        ratio64Container = (LinearLayout) findViewById(R.id.lll_6_4);
        ratio64Container.setOnClickListener(this);

        ratio916Container = (LinearLayout) findViewById(R.id.lll_9_16);
        ratio916Container.setOnClickListener(this);

        ratio169Container = (LinearLayout) findViewById(R.id.lll_16_9);
        ratio169Container.setOnClickListener(this);

        freeIcon = (ImageView) findViewById(R.id.ll_free);
        originalIcon = (ImageView) findViewById(R.id.ll_Original);
        square11Icon = (ImageView) findViewById(R.id.ll_1_1);
        ratio34Icon = (ImageView) findViewById(R.id.ll_3_4);
        ratio43Icon = (ImageView) findViewById(R.id.ll_4_3);
        ratio46Icon = (ImageView) findViewById(R.id.ll_4_6);
        ratio64Icon = (ImageView) findViewById(R.id.ll_6_4);
        ratio916Icon = (ImageView) findViewById(R.id.ll_9_16);
        ratio169Icon = (ImageView) findViewById(R.id.ll_16_9);

        freeLabel = (TextView) findViewById(R.id.tv_free);
        originalLabel = (TextView) findViewById(R.id.tv_Original);
        square11Label = (TextView) findViewById(R.id.tv_1_1);
        ratio34Label = (TextView) findViewById(R.id.tv_3_4);
        ratio43Label = (TextView) findViewById(R.id.tv_4_3);
        ratio46Label = (TextView) findViewById(R.id.tv_4_6);
        ratio64Label = (TextView) findViewById(R.id.tv_6_4);
        ratio916Label = (TextView) findViewById(R.id.tv_9_16);
        ratio169Label = (TextView) findViewById(R.id.tv_16_9);

        // Clear all highlights first and then mark Free, matching the FREE mode set on the crop
        // view just below, so the buttons and the crop mode start out in agreement.
        resetSelectionHighlights();

        freeIcon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
        freeLabel.setTextColor(getResources().getColor(R.color.crop_op_bg));
        cropImageView.setCropMode(CropMode.FREE);

        doneButton = (ImageView) findViewById(R.id.buttonDone);
        doneButton.setOnClickListener(this);

        cancelButton = (ImageView) findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(this);

        rotateLeftButton = (ImageView) findViewById(R.id.buttonRotateLeft);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton = (ImageView) findViewById(R.id.buttonRotateRight);
        rotateRightButton.setOnClickListener(this);

        // Uses the adView and bannerContainer found at the top of the view lookups, so those
        // lookups must stay before this call.
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
        bannerAdLoader.initialize();
        bannerAdLoader.showBanner(bannerContainer, adView);


        // The image comes through static fields rather than intent extras. home_activity.selectedBitmap
        // must already hold it when this screen starts.
        sharedBitmap = home_activity.selectedBitmap;
        // Shows whatever home_activity.selectedBitmap holds at this moment; a later reassignment
        // of that field does not reach the crop view.
        cropImageView.setImageBitmap(sharedBitmap);
    }

    /**
     * Dispatches on the clicked view's id; every handled case returns at once, so one click runs
     * exactly one action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Left uses the negative 90-degree rotation and right uses the positive one.
            case R.id.buttonRotateLeft:
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            case R.id.buttonRotateRight:
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
            case R.id.buttonDone:
                // Overwrites the shared field with the crop before Select_frame starts, so the
                // next screen reads the cropped image rather than the original. This activity is
                // not finished, so it stays on the back stack.
                home_activity.selectedBitmap = cropImageView.getCroppedBitmap();
                startActivity(new Intent(this, Select_frame.class));
                return;
            case R.id.buttonCancel:

                // Cancel leaves home_activity.selectedBitmap holding the uncropped image and
                // starts a new Start_Activity instead of finishing this screen.
                startActivity(new Intent(this, Start_Activity.class));
                return;
            default:
                // Ratio ids are handled in a nested switch under default. Each case follows the
                // same three steps: clear all highlights, tint this option's icon and label with
                // crop_op_bg, then set the crop mode on the view.
                switch (id) {
                    case R.id.lll_free:
                        resetSelectionHighlights();
                        freeIcon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        freeLabel.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        this.cropImageView.setCropMode(CropMode.FREE);
                        return;
                    case R.id.lll_Original:
                        resetSelectionHighlights();
                        originalIcon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        originalLabel.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        // Original uses FIT_IMAGE rather than a fixed numeric ratio.
                        this.cropImageView.setCropMode(CropMode.FIT_IMAGE);
                        return;
                    case R.id.lll_1_1:
                        resetSelectionHighlights();
                        square11Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        square11Label.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        this.cropImageView.setCropMode(CropMode.SQUARE);
                        return;
                    case R.id.lll_3_4:
                        resetSelectionHighlights();
                        ratio34Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        ratio34Label.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        this.cropImageView.setCropMode(CropMode.RATIO_3_4);
                        return;
                    case R.id.lll_4_3:
                        resetSelectionHighlights();
                        ratio43Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        ratio43Label.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        this.cropImageView.setCropMode(CropMode.RATIO_4_3);
                        return;
                    case R.id.lll_4_6:
                        resetSelectionHighlights();
                        ratio46Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        ratio46Label.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        // 4:6 and 6:4 use setCustomRatio(x, y) instead of a named mode. Here 4, 6
                        // gives a frame whose width is 4/6 (about 0.67) of its height, and the 6,
                        // 4 case below gives the mirror shape at 1.5.
                        this.cropImageView.setCustomRatio(4, 6);
                        return;
                    case R.id.lll_6_4:
                        resetSelectionHighlights();
                        ratio64Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        ratio64Label.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        this.cropImageView.setCustomRatio(6, 4);
                        return;
                    case R.id.lll_9_16:
                        resetSelectionHighlights();
                        ratio916Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        ratio916Label.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        this.cropImageView.setCropMode(CropMode.RATIO_9_16);
                        return;
                    case R.id.lll_16_9:
                        resetSelectionHighlights();
                        ratio169Icon.setColorFilter(getResources().getColor(R.color.crop_op_bg));
                        ratio169Label.setTextColor(getResources().getColor(R.color.crop_op_bg));
                        this.cropImageView.setCropMode(CropMode.RATIO_16_9);
                        return;
                    // Clicks from any other view that has this listener are ignored.
                    default:
                        return;
                }
        }
    }

    /**
     * Removes every selection mark by clearing the tint on all nine icons and setting all nine
     * labels to white. It reads every icon and label field, so it may run only after onCreate has
     * found them all, or it throws on a null field.
     */
    private void resetSelectionHighlights() {
        freeIcon.setColorFilter(null);
        originalIcon.setColorFilter(null);
        square11Icon.setColorFilter(null);
        ratio34Icon.setColorFilter(null);
        ratio43Icon.setColorFilter(null);
        ratio46Icon.setColorFilter(null);
        ratio64Icon.setColorFilter(null);
        ratio916Icon.setColorFilter(null);
        ratio169Icon.setColorFilter(null);

        freeLabel.setTextColor(getResources().getColor(R.color.white));
        originalLabel.setTextColor(getResources().getColor(R.color.white));
        square11Label.setTextColor(getResources().getColor(R.color.white));
        ratio34Label.setTextColor(getResources().getColor(R.color.white));
        ratio43Label.setTextColor(getResources().getColor(R.color.white));
        ratio46Label.setTextColor(getResources().getColor(R.color.white));
        ratio64Label.setTextColor(getResources().getColor(R.color.white));
        ratio916Label.setTextColor(getResources().getColor(R.color.white));
        ratio169Label.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Does not call super, so this activity is not finished; a new Start_Activity is pushed on top
     * instead.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Start_Activity.class));
    }
}
