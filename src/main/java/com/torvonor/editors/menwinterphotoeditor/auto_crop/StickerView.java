/*
 * A matrix maps the bitmap onto the view; drawing, hit tests and the edit frame all go through it,
 * and its inverse turns touches back into bitmap pixels. place sets the first matrix once both the
 * bitmap and the view size are known. Each gesture copies the matrix into startMatrix, and every
 * move rebuilds it from that copy plus the total change, so errors do not pile up. Removal and
 * selection are not carried out here but reported through OperationListener.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One image laid over a picture: dragged with one finger, scaled and turned with two, and
 * framed with a delete mark while in edit.
 */
public class StickerView extends View {
    public interface OperationListener {
        void onRemove();

        void onSelect(StickerView stickerView);
    }

    private final Matrix matrix = new Matrix();
    private final Matrix startMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels: at density 2 the mark has a 24-pixel radius.
     */
    private final float deleteRadius;
    private Bitmap bitmap;
    /**
     * Keeps place() from running again on later size changes, which would wipe out the user's
     * moves.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener listener;
    private float startX, startY, startDistance, startAngle, midX, midY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        framePaint.setColor(Color.GRAY);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        deletePaint.setStrokeWidth(2 * density);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the new image start centred and fitted, discarding earlier moves.
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Centres the image, shrunk to fit when it is larger than the view. */
    private void place() {
        // Needs both a bitmap and a laid-out view; whichever of setBitmap and onSizeChanged comes
        // second does the placing.
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Capped at 1 so small images are never enlarged: an 800×400 image in a 400×400 view gets
        // scale 0.5 and sits 100 pixels down, while a 100×100 image stays full size at (150, 150).
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    private float[] corners() {
        // Corners as x,y pairs in the order top-left, top-right, bottom-right, bottom-left.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(),
                0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                // Index (i + 2) % 8 links the last corner back to the first, closing the frame
                // even when the sticker is turned.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            deletePaint.setColor(Color.RED);
            // The delete mark sits on the mapped top-left corner, so it follows moves, turns and
            // scaling.
            canvas.drawCircle(p[0], p[1], deleteRadius, deletePaint);
            deletePaint.setColor(Color.WHITE);
            float d = deleteRadius / 2;
            canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, deletePaint);
            canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, deletePaint);
        }
    }

    private boolean onDeleteMark(float x, float y) {
        float[] p = corners();
        // Measured in view pixels from the mark's centre, so the hit area keeps its size when the
        // sticker is scaled.
        return Math.hypot(x - p[0], y - p[1]) <= deleteRadius;
    }

    private boolean onImage(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        // The inverse turns the touch into bitmap coordinates, so the rectangle test stays exact
        // on a turned sticker.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth()
                && point[1] <= bitmap.getHeight();
    }

    /** Touches that miss the image go on to the views below; a touch on the delete mark removes. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The mark is tested before the image because part of it lies outside the image's
                // outline.
                if (inEdit && onDeleteMark(event.getX(), event.getY())) {
                    if (listener != null) {
                        listener.onRemove();
                    }
                    return true;
                }
                if (!onImage(event.getX(), event.getY())) {
                    // Returning false on touch-down means this view gets no more of the gesture,
                    // so views below can take it.
                    return false;
                }
                if (!inEdit && listener != null) {
                    listener.onSelect(this);
                }
                startMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startMatrix.set(matrix);
                    startDistance = distance(event);
                    startAngle = angle(event);
                    // The pivot stays at the starting midpoint, so moving both fingers together
                    // does not drag the sticker.
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                matrix.set(startMatrix);
                if (event.getPointerCount() >= 2) {
                    // Guards against dividing by zero when both fingers start on the same spot.
                    if (startDistance > 0) {
                        float scale = distance(event) / startDistance;
                        matrix.postScale(scale, scale, midX, midY);
                    }
                    // Fingers going from 100 to 150 pixels apart and from 0° to 30° give scale 1.5
                    // and a 30° turn about the midpoint.
                    matrix.postRotate(angle(event) - startAngle, midX, midY);
                } else {
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // With two fingers, the one staying down is the other one; its position becomes
                // the new drag start so the sticker does not jump.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                startMatrix.set(matrix);
                startX = event.getX(rest);
                startY = event.getY(rest);
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // The angle of the second finger seen from the first, in degrees between -180 and 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0)));
    }
}
