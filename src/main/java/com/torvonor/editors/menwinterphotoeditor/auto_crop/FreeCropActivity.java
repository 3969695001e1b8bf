/*
 * Copies the frame index from Select_frame, wraps the shared home_activity.selectedBitmap in a
 * TraceView and waits for Back or Done. TraceView draws the photo through a fitting matrix and
 * records the touch path in view coordinates. On Done, cut maps that path back through the
 * inverted matrix into photo pixels and clips to it. The result replaces selectedBitmap before
 * EraseActivity starts, and this screen stays below it.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torvonor.editors.menwinterphotoeditor.EraseActivity;
import com.torvonor.editors.menwinterphotoeditor.R;
import com.torvonor.editors.menwinterphotoeditor.Select_frame;
import com.torvonor.editors.menwinterphotoeditor.home_activity;

/**
 * Free cut: the user traces an outline over home_activity.selectedBitmap and Done keeps only its inside.
 */
public class FreeCropActivity extends AppCompatActivity {
    /**
     * Static, so the frame index copied at creation can be read from other classes.
     */
    public static int selectedFrameIndex;
    private TraceView traceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        selectedFrameIndex = Select_frame.currentFrameIndex;
        traceView = new TraceView(this, home_activity.selectedBitmap);
        ((FrameLayout) findViewById(R.id.free_crop_area)).addView(traceView);
        findViewById(R.id.free_crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.free_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared static bitmap is replaced before the next screen starts, so whatever
                // reads it next gets the cut version.
                home_activity.selectedBitmap = traceView.cut();
                startActivity(new Intent(FreeCropActivity.this, EraseActivity.class));
            }
        });
    }

    /** Shows the photo fitted to the view and records the one-finger outline drawn over it. */
    static class TraceView extends View {
        private final Bitmap bitmap;
        private final Matrix matrix = new Matrix();
        private final Path path = new Path();
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TraceView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(4);
            linePaint.setColor(Color.RED);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // CENTER keeps the aspect ratio and centres the photo: a 2000×1000 photo in a
            // 1000×1000 view is scaled by 0.5 and moved 250 pixels down.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, null);
            canvas.drawPath(path, linePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch-down discards the previous outline, so only the last traced
                    // shape counts.
                    path.reset();
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    // Closing joins the last point back to the first, so the clip has a closed
                    // inside.
                    path.close();
                    break;
            }
            invalidate();
            return true;
        }

        /** The photo with everything outside the outline made transparent; the whole photo if nothing is traced. */
        Bitmap cut() {
            if (path.isEmpty()) {
                // Returns the same bitmap object, not a copy.
                return bitmap;
            }
            Matrix inverse = new Matrix();
            // The inverse maps view points to photo pixels: in the example above, a touch at (500,
            // 500) lands on photo pixel (1000, 500).
            matrix.invert(inverse);
            Path outline = new Path();
            path.transform(inverse, outline);
            // A new transparent bitmap of the photo's full size; pixels outside the clip stay
            // transparent.
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.clipPath(outline);
            canvas.drawBitmap(bitmap, 0, 0, null);
            return result;
        }
    }
}
