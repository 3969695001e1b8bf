/*
 * Runs the background-erase screen: the bitmap in home_activity.selectedBitmap is scaled to fit
 * mainLayout and shown in an editing CropImageView2 (cropImageView2), with a second one
 * (overlayView) stacked beneath it. The mode buttons in onClick switch cropImageView2 between MODE
 * 0 (pan and zoom of the whole layout through ImageTouchListener), 1 (manual), 2 (auto) and 4
 * (restore, which also shows overlayView). They also slide up the matching seek-bar panel, whose
 * listeners shift the raw progress into offset, radius or threshold values. Both views are created
 * only in InitImageRunnable, so clicks and seek callbacks rely on it having run first. Save writes
 * the result back to home_activity.selectedBitmap and opens Select_frame.
 */
package com.torvonor.editors.menwinterphotoeditor;

import am.appwise.components.ni.NoInternetDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.torvonor.editors.menwinterphotoeditor.auto_crop.CropImageView2;
import com.torvonor.editors.menwinterphotoeditor.touch.ImageTouchListener;

public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout sizeLayout;
    private RelativeLayout mainLayout;
    private SeekBar offsetSeekBar;
    private SeekBar autoOffsetSeekBar;
    private SeekBar radiusSeekBar;
    private SeekBar thresholdSeekBar;
    private TextView manualLabel;
    private TextView autoLabel;
    private TextView restoreLabel;
    private TextView zoomLabel;
    private EraseActivity redoActivity;
    private EraseActivity undoActivity;
    private AdView adView;
    private LinearLayout bannerContainer;
    public LinearLayout autoButton;
    public LinearLayout manualButton;
    public LinearLayout restoreButton;
    public LinearLayout zoomButton;
    private FrameLayout bottomLayer;
    /**
     * cropImageView2 receives every edit, undo and redo; overlayView sits beneath it in mainLayout
     * in MODE 5 and stays hidden except in Restore mode.
     */
    private CropImageView2 cropImageView2;
    private CropImageView2 overlayView;
    private ImageView autoIcon;
    private ImageView manualIcon;
    private ImageView restoreIcon;
    private ImageView zoomIcon;
    private ImageView backButton;
    private ImageView redoButton;
    private ImageView undoButton;
    private ImageView saveButton;
    private LinearLayout offsetLayout;

    /**
     * Hides both seek-bar panels; every mode button calls this first, so at most one panel is
     * visible afterwards.
     */
    private void hideControls() {
        this.offsetLayout.setVisibility(View.GONE);
        this.sizeLayout.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // Starts 200 px below the final position and slides up to it; only the panel-opening cases
        // set its duration and start it.
        Animation slideUp = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);

        switch (view.getId()) {

            // Zoom mode turns off drawing on the image so the gestures go to mainLayout instead.
            case R.id.iv_Zoom:
                hideControls();
                overlayView.setVisibility(View.GONE);
                cropImageView2.enableTouchEdit(false);
                // A new ImageTouchListener replaces the null listener set by the editing modes, so
                // pan and zoom act on the whole layout.
                mainLayout.setOnTouchListener(new ImageTouchListener());
                cropImageView2.setMODE(0);

                cropImageView2.invalidate();
                break;
            // The redo itself runs here on the UI thread before the dialog appears; the worker
            // thread only pauses about 500 ms and then dismisses the dialog.
            case R.id.iv_Redo:
                cropImageView2.redo();
                final ProgressDialog pd1 = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                pd1.setCancelable(false);
                new Thread(new Runnable() {
                    final EraseActivity activity = null;

                    @Override
                    public void run() {
                        try {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    redoActivity.cropImageView2.redo();
                                }
                            });
                            Thread.sleep(500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed after the catch, so the dismissal is still reached when the try
                        // block throws.
                        pd1.dismiss();
                    }
                }).start();
                break;
            case R.id.iv_Undo:
                cropImageView2.undo();
                final ProgressDialog pd = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                pd.setCancelable(false);
                new Thread(new Runnable() {
                    public Activity activity;

                    @Override
                    public void run() {
                        try {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    undoActivity.cropImageView2.undo();
                                }
                            });
                            Thread.sleep(500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pd.dismiss();
                    }
                }).start();
                break;
            case R.id.iv_Back:
                hideControls();
                overlayView.setVisibility(View.GONE);
                finish();
                break;
            // Stores the edited bitmap in the static field that Select_frame reads and opens that
            // screen; this activity is not finished, so Back returns to it.
            case R.id.iv_save:
                hideControls();

                Bitmap bitmap = cropImageView2.getFinalBitmap();
                home_activity.selectedBitmap = bitmap;
                overlayView.setVisibility(View.GONE);
                Intent intent = new Intent(EraseActivity.this, Select_frame.class);
                startActivity(intent);
                hideControls();
                home_activity.selectedBitmap = cropImageView2.getFinalBitmap();
                overlayView.setVisibility(View.GONE);
                break;
            // Restore mode shows overlayView under the image and uses the same offset panel as
            // Manual, with cropImageView2 in MODE 4.
            case R.id.iv_Restore:
                overlayView.redo();
                hideControls();
                overlayView.setVisibility(View.VISIBLE);
                // Inverts the OffsetSeekListener mapping: an offset of 200 sets progress 500,
                // which maps back to 200.
                offsetSeekBar.setProgress(cropImageView2.getOffset() + 300);
                offsetLayout.setVisibility(View.VISIBLE);
                slideUp.setDuration(500L);
                slideUp.setFillAfter(true);
                bottomLayer.startAnimation(slideUp);
                cropImageView2.enableTouchEdit(true);
                // Clearing the layout's touch listener lets touches reach cropImageView2 for
                // drawing.
                mainLayout.setOnTouchListener(null);
                cropImageView2.setMODE(4);
                cropImageView2.invalidate();
                break;
            // Manual mode is like Restore without the overlay: MODE 1 and the offset panel.
            case R.id.iv_Manual:
                hideControls();
                overlayView.setVisibility(View.GONE);
                offsetSeekBar.setProgress(cropImageView2.getOffset() + 300);
                cropImageView2.enableTouchEdit(true);
                mainLayout.setOnTouchListener(null);
                cropImageView2.setMODE(1);
                cropImageView2.invalidate();
                offsetLayout.setVisibility(View.VISIBLE);
                slideUp.setDuration(500L);
                slideUp.setFillAfter(true);
                bottomLayer.startAnimation(slideUp);
                break;
            // Auto mode opens the threshold panel, which holds its own offset bar; the threshold
            // bar itself is not reset here.
            case R.id.iv_Auto:
                hideControls();
                overlayView.setVisibility(View.GONE);
                // autoOffsetSeekBar shares OffsetSeekListener with offsetSeekBar, so both edit the
                // same offset on cropImageView2.
                autoOffsetSeekBar.setProgress(cropImageView2.getOffset() + 300);
                sizeLayout.setVisibility(View.VISIBLE);
                slideUp.setDuration(500L);
                slideUp.setFillAfter(true);
                bottomLayer.startAnimation(slideUp);
                cropImageView2.enableTouchEdit(true);
                mainLayout.setOnTouchListener(null);
                cropImageView2.setMODE(2);
                cropImageView2.invalidate();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ereseactivity);
        this.adView = (AdView) findViewById(R.id.adView);
        this.bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        BannerAdLoader bannerAdHelper = new BannerAdLoader(this);
        bannerAdHelper.initialize();
        bannerAdHelper.showBanner(this.bannerContainer, this.adView);

        // The package-name request is sent only while the "isadd_indownload" preference is 0, and
        // 0 is also the default when the key is absent; ResponseListener stores 1 after a "true"
        // status, so later launches skip it.
        SharedPreferences sharedpref = getSharedPreferences("my_pref", MODE_PRIVATE);
        if (sharedpref.getInt("isadd_indownload", 0) == 0) {
            String url = getResources().getString(R.string.url_plus_one);

            PackageRequest stringRequest = new PackageRequest(this, url, new ResponseListener(this), new ErrorListener(this));
            ApplicationClass.getInstance().addToRequestQueue(stringRequest);
        }

        // The no-internet dialog uses one colour for all three gradient stops, so it appears as a
        // flat background, and it cannot be dismissed by the user.
        NoInternetDialog.Builder builder = new NoInternetDialog.Builder(this);
        builder.setBgGradientStart(Color.parseColor("#066fcc"));
        builder.setBgGradientCenter(Color.parseColor("#066fcc"));
        builder.setBgGradientEnd(Color.parseColor("#066fcc"));
        builder.setCancelable(false);
        builder.build();

        this.backButton = findViewById(R.id.iv_Back);
        this.backButton.setOnClickListener(this);
        this.saveButton = findViewById(R.id.iv_save);
        this.saveButton.setOnClickListener(this);
        this.zoomButton = findViewById(R.id.iv_Zoom);
        this.zoomButton.setOnClickListener(this);
        this.restoreButton = findViewById(R.id.iv_Restore);
        this.restoreButton.setOnClickListener(this);
        this.autoButton = findViewById(R.id.iv_Auto);
        this.autoButton.setOnClickListener(this);
        this.manualButton = findViewById(R.id.iv_Manual);
        this.manualButton.setOnClickListener(this);

        this.redoButton = findViewById(R.id.iv_Redo);
        this.redoButton.setOnClickListener(this);
        this.undoButton = findViewById(R.id.iv_Undo);
        this.undoButton.setOnClickListener(this);
        this.offsetLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        this.radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        this.offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        this.sizeLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        this.autoOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
        // A single listener instance serves both offset bars, since each maps its progress the
        // same way.
        OffsetSeekListener offsetSeekListener = new OffsetSeekListener();
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
        this.offsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);

        this.mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        // Posted so that it runs after mainLayout has been laid out; read directly in onCreate,
        // its width and height would still be 0 and the scaling would fail.
        this.mainLayout.post(new InitImageRunnable());
        this.radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener());
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener());
        this.restoreIcon = (ImageView) findViewById(R.id.image_restore);
        this.restoreLabel = (TextView) findViewById(R.id.ttrestore);
        this.zoomIcon = (ImageView) findViewById(R.id.image_zoom);
        this.zoomLabel = (TextView) findViewById(R.id.ttzoom);
        this.autoIcon = (ImageView) findViewById(R.id.image_auto);
        this.autoLabel = (TextView) findViewById(R.id.ttauto);
        this.manualIcon = (ImageView) findViewById(R.id.image_manual);
        this.manualLabel = (TextView) findViewById(R.id.tt_manual);


        this.bottomLayer = (FrameLayout) findViewById(R.id.bootmlayer);
        // The screen starts in pan-and-zoom mode, matching the MODE 0 that InitImageRunnable sets.
        mainLayout.setOnTouchListener(new ImageTouchListener());
    }

    /**
     * Seek progress p becomes offset p - 300, so the bar's centre is 300 and progress 0 gives
     * -300; the view is redrawn at once.
     */
    private class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
        private OffsetSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EraseActivity.this.cropImageView2.setOffset(progress - 300);
            EraseActivity.this.cropImageView2.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Threshold is progress + 10, e.g. 20 gives 30; unlike the other two listeners it only stores
     * the value and does not call invalidate.
     */
    private class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
        private ThresholdSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EraseActivity.this.cropImageView2.setThreshold(seekBar.getProgress() + 10);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Radius is progress + 10, so the radius never drops below 10; the initial progress 18 gives
     * 28.
     */
    private class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
        private RadiusSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EraseActivity.this.cropImageView2.setRadius(progress + 10);
            EraseActivity.this.cropImageView2.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Builds both CropImageView2s, fits the bitmap to mainLayout's measured size, sets default
     * modes and seek values, then replaces mainLayout's children with the two views.
     */
    @SuppressLint("WrongConstant")
    private class InitImageRunnable implements Runnable {
        private InitImageRunnable() {
        }

        @Override
        public void run() {
            // The bitmap comes from the static field filled by the previous screen; it must be
            // non-null here, since its size is read below.
            Bitmap bmp = home_activity.selectedBitmap;
            EraseActivity.this.cropImageView2 = new CropImageView2(EraseActivity.this);
            EraseActivity.this.overlayView = new CropImageView2(EraseActivity.this);
            int wr = EraseActivity.this.mainLayout.getWidth();
            int hr = EraseActivity.this.mainLayout.getHeight();
            float wd = (float) wr;
            float he = (float) hr;
            float wb = (float) bmp.getWidth();
            float hb = (float) bmp.getHeight();
            Log.i("testings", wd + "  " + he + "  and  " + wb + "  " + hb);
            // Scale the bitmap so that it fits inside the main layout
            float rat1 = wb / hb;
            // rat1 is width over height and rat2 is height over width, so multiplying one side by
            // the matching ratio yields the other side at the same aspect ratio.
            float rat2 = hb / wb;
            Bitmap newBitmap;
            // Too wide: first fit the width, e.g. a 2000x1000 bitmap in a 1080x1500 layout gives
            // height 540, which fits, so it becomes 1080x540; if that height overflowed, the
            // height is fitted instead.
            if (wb > wd) {
                float newHeight = rat2 * wd;
                Log.i("testings", "if (wd > wr) " + wd + "  " + newHeight);
                if (newHeight > he) {
                    wd = he * rat1;
                    Log.i("testings", "  if (he > hr) " + wd + "  " + he);
                } else {
                    Log.i("testings", " in else " + wd + "  " + newHeight);
                    he = newHeight;
                }
                newBitmap = Bitmap.createScaledBitmap(bmp, (int) wd, (int) he, false);
            } else if (hb > he) {
                float newWidth = he * rat1;
                Log.i("testings", "  if (he > hr) " + newWidth + "  " + he);
                if (newWidth > wd) {
                    he = wd * rat2;
                } else {
                    Log.i("testings", " in else " + newWidth + "  " + he);
                    wd = newWidth;
                }
                newBitmap = Bitmap.createScaledBitmap(bmp, (int) wd, (int) he, false);
            } else {
                // The bitmap fits both sides, so it is scaled up to fill the limiting side:
                // 500x250 in 1080x1500 has rat1 2 > 0.72, giving 1080x540; 200x400 falls through
                // to the next branch, giving 750x1500.
                if (rat1 > wd / he) {
                    he = wd * rat2;
                    Log.i("testings", " if (rat1 > wd / he) ");
                } else if (rat2 > he / wd) {
                    wd = he * rat1;
                    Log.i("testings", " if (rat2 > he / wd) ");
                } else {
                    // Reached only when the bitmap and the layout have exactly the same aspect
                    // ratio, so filling the width fills the height too.
                    he = wd * rat2;
                    Log.i("testings", " in else ");
                }
                newBitmap = Bitmap.createScaledBitmap(bmp, (int) wd, (int) he, false);
            }
            // Touch editing starts disabled with MODE 0, matching the pan-and-zoom listener set in
            // onCreate.
            EraseActivity.this.cropImageView2.setImageBitmap(newBitmap);

            EraseActivity.this.cropImageView2.enableTouchEdit(false);
            EraseActivity.this.cropImageView2.setMODE(0);

            EraseActivity.this.cropImageView2.invalidate();
            // Each setProgress that changes a value fires the listeners from onCreate, giving
            // offset 200, radius 28 and threshold 30.
            EraseActivity.this.offsetSeekBar.setProgress(500);
            EraseActivity.this.radiusSeekBar.setProgress(18);
            EraseActivity.this.thresholdSeekBar.setProgress(20);
            RelativeLayout rel = (RelativeLayout) EraseActivity.this.findViewById(R.id.main_rel_parent);
            // Pins main_rel_parent to its current measured size; the FrameLayout.LayoutParams type
            // requires that view's parent to be a FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rel.getWidth(), rel.getHeight());
            // Clears earlier children and resets any scale left by ImageTouchListener before the
            // views are added.
            EraseActivity.this.mainLayout.removeAllViews();
            EraseActivity.this.mainLayout.setScaleX(1.0f);
            EraseActivity.this.mainLayout.setScaleY(1.0f);
            // Children added later are drawn on top, so cropImageView2 covers overlayView.
            EraseActivity.this.mainLayout.addView(EraseActivity.this.overlayView);
            EraseActivity.this.mainLayout.addView(EraseActivity.this.cropImageView2);
            rel.setLayoutParams(params);
            // The overlay is display-only: MODE 5, no touch editing, hidden until the Restore
            // button shows it.
            EraseActivity.this.overlayView.setMODE(5);

            EraseActivity.this.overlayView.enableTouchEdit(false);
            EraseActivity.this.cropImageView2.invalidate();
            EraseActivity.this.overlayView.setVisibility(View.GONE);
        }
    }


}
