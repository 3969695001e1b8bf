/*
 * Shows a bitmap with a crop frame kept in the bitmap's own pixels, so cropping needs no
 * conversion and getCroppedBitmap cuts the rounded frame straight from the bitmap. Setting the
 * image, the mode or a custom ratio recentres the frame as the largest rectangle of the chosen
 * ratio; rotating swaps in a rotated copy and so resets it too. Drawing and touch share toView:
 * onDraw maps the frame into view pixels to dim the area outside it and add corner handles.
 * onTouchEvent maps each touch back through the inverse matrix, picks a corner or the inside on a
 * down, and then moves or resizes the frame within the bitmap.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the SimpleCropView library's view: an image with a crop frame that a drag moves
 * (inside) or resizes (at a corner), kept to the chosen ratio.
 */
public class CropImageView extends ImageView {
    public enum CropMode {
        FREE(0, 0), FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int w, h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private static final int MOVE = 4, NONE = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The frame in the bitmap's pixels.
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    // A null mode means the custom ratio customW:customH.
    private CropMode mode = CropMode.FREE;
    private float customW, customH;
    // A corner 0..3 (left-top, right-top, right-bottom, left-bottom), MOVE or NONE.
    private int drag = NONE;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        resetFrame();
    }

    public void setCustomRatio(int w, int h) {
        mode = null;
        customW = w;
        customH = h;
        resetFrame();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        frame.round(r);
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    /** Width over height of the frame; 0 when free. */
    private float ratio() {
        if (mode == null) {
            return customW / customH;
        }
        if (mode == CropMode.FIT_IMAGE) {
            return (float) bitmap.getWidth() / bitmap.getHeight();
        }
        return mode.h == 0 ? 0 : (float) mode.w / mode.h;
    }

    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight(), r = ratio();
        if (r > 0) {
            if (w / h > r) {
                w = h * r;
            } else {
                h = w / r;
            }
        }
        float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        frame.set(left, top, left + w, top + h);
        invalidate();
    }

    /** Maps bitmap pixels to view pixels. */
    private Matrix toView() {
        Drawable d = getDrawable();
        Matrix m = new Matrix();
        m.setScale((float) d.getIntrinsicWidth() / bitmap.getWidth(), (float) d.getIntrinsicHeight() / bitmap.getHeight());
        m.postConcat(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        Matrix m = toView();
        RectF img = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF f = new RectF();
        m.mapRect(img);
        m.mapRect(f, frame);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(img.left, img.top, img.right, f.top, paint);
        canvas.drawRect(img.left, f.bottom, img.right, img.bottom, paint);
        canvas.drawRect(img.left, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, img.right, f.bottom, paint);
        paint.setColor(Color.WHITE);
        float handle = 6 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(f.left, f.top, handle, paint);
        canvas.drawCircle(f.right, f.top, handle, paint);
        canvas.drawCircle(f.right, f.bottom, handle, paint);
        canvas.drawCircle(f.left, f.bottom, handle, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handle / 3);
        canvas.drawRect(f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        Matrix m = toView();
        m.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        float x = p[0], y = p[1];
        // Touch reach and smallest frame side, in bitmap pixels.
        float reach = 24 * getResources().getDisplayMetrics().density / m.mapRadius(1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
                drag = frame.contains(x, y) ? MOVE : NONE;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[2 * i]) < reach && Math.abs(y - corners[2 * i + 1]) < reach) {
                        drag = i;
                        break;
                    }
                }
                lastX = x;
                lastY = y;
                return drag != NONE;
            case MotionEvent.ACTION_MOVE:
                if (drag == MOVE) {
                    float dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, x - lastX));
                    float dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else if (drag != NONE) {
                    resize(x, y, Math.min(reach, Math.min(frame.width(), frame.height())));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                drag = NONE;
                return true;
        }
    }

    /** Moves the dragged corner towards (x, y), the opposite corner staying put. */
    private void resize(float x, float y, float min) {
        boolean right = drag == 1 || drag == 2, bottom = drag == 2 || drag == 3;
        float ax = right ? frame.left : frame.right, ay = bottom ? frame.top : frame.bottom;
        float maxW = right ? bitmap.getWidth() - ax : ax, maxH = bottom ? bitmap.getHeight() - ay : ay;
        float w = Math.max(min, Math.min(maxW, right ? x - ax : ax - x));
        float h = Math.max(min, Math.min(maxH, bottom ? y - ay : ay - y));
        float r = ratio();
        if (r > 0) {
            if (w / h > r) {
                w = h * r;
            } else {
                h = w / r;
            }
        }
        frame.set(right ? ax : ax - w, bottom ? ay : ay - h, right ? ax + w : ax, bottom ? ay + h : ay);
    }
}
