/*
 * Keeps a mutable ARGB copy of the given picture as the working bitmap, with a Canvas bound to it,
 * and draws it at its own pixel size so touch points map straight to pixels. Strokes either clear
 * pixels or paint the original back through a shader, and auto erase flood-clears a colour region
 * from the touched point. Each touch-down pushes a snapshot onto the undo list, and undo and redo
 * swap whole bitmaps between the two lists through setWorking. Touches are handled only after
 * enableTouchEdit(true).
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Erase view: edits a copy of its picture by touch. Modes: 0 zoom, 1 manual erase, 2 auto erase,
 * 4 restore, 5 overlay (shows only).
 */
public class CropImageView2 extends View {
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint erasePaint = new Paint();
    private final Paint restorePaint = new Paint();
    private final Paint pointerPaint = new Paint();
    private final ArrayList<Bitmap> undoList = new ArrayList<>();
    private final ArrayList<Bitmap> redoList = new ArrayList<>();
    private boolean touchEdit;
    private boolean touching;
    private int mode;
    private int offset;
    private int radius;
    private int threshold;
    private float lastX;
    private float lastY;

    public CropImageView2(Context context) {
        super(context);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        restorePaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(2);
        pointerPaint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap bm) {
        // The shader samples the bitmap passed in, not the working copy, so restore strokes bring
        // back original pixels even after they were erased.
        restorePaint.setShader(new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The copy must be mutable for a Canvas to draw on it; a new picture also drops all undo
        // and redo history.
        setWorking(bm.copy(Bitmap.Config.ARGB_8888, true));
        undoList.clear();
        redoList.clear();
        requestLayout();
    }

    private void setWorking(Bitmap bm) {
        bitmap = bm;
        // The canvas is rebuilt for every swapped-in bitmap, so strokes after undo or redo land on
        // the bitmap being shown.
        canvas = new Canvas(bm);
        invalidate();
    }

    public void enableTouchEdit(boolean enable) {
        touchEdit = enable;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void undo() {
        if (!undoList.isEmpty()) {
            redoList.add(bitmap);
            setWorking(undoList.remove(undoList.size() - 1));
        }
    }

    public void redo() {
        if (!redoList.isEmpty()) {
            undoList.add(bitmap);
            setWorking(redoList.remove(redoList.size() - 1));
        }
    }

    public Bitmap getFinalBitmap() {
        // Returns a copy, so later strokes do not change the bitmap handed out.
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            setMeasuredDimension(0, 0);
        } else {
            // The size specs are ignored and the view is exactly the bitmap's size, which keeps
            // view and bitmap coordinates equal.
            setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        if (touching && (mode == 1 || mode == 4)) {
            c.drawCircle(lastX, lastY, radius, pointerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to the parent, as in zoom or overlay mode.
        if (!touchEdit || bitmap == null || (mode != 1 && mode != 2 && mode != 4)) {
            return false;
        }
        float x = event.getX();
        // The touch y is shifted up by offset before it is used as a bitmap row; with offset 50, a
        // touch at y 300 edits row 250.
        float y = event.getY() - offset;
        Paint paint = mode == 4 ? restorePaint : erasePaint;
        // The stroke width equals the circle's diameter, so lines join the round dots; radius 20
        // gives a 40-pixel line.
        paint.setStrokeWidth(radius * 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The snapshot is taken before the first change, so one undo reverts the whole
                // stroke, and starting a new stroke clears redo.
                undoList.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                redoList.clear();
                touching = true;
                if (mode == 2) {
                    fill((int) x, (int) y);
                } else {
                    canvas.drawCircle(x, y, radius, paint);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Auto erase acts only on touch-down; moves just update the pointer position.
                if (mode != 2) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                    canvas.drawCircle(x, y, radius, paint);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Clears the pixels connected to (x, y) whose colour lies within the threshold of its colour. */
    private void fill(int x, int y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int seed = px[y * w + x];
        if (Color.alpha(seed) == 0) {
            return;
        }
        // Each pixel is cleared before it is pushed and only non-transparent pixels are pushed, so
        // each enters the stack at most once and w*h slots suffice.
        int[] stack = new int[w * h];
        int top = 0;
        px[y * w + x] = Color.TRANSPARENT;
        stack[top++] = y * w + x;
        while (top > 0) {
            int p = stack[--top];
            // Left and right neighbours are dropped at row edges via p % w so the fill never wraps
            // to the next row; up and down are bounds-checked below.
            int[] next = {p % w > 0 ? p - 1 : -1, p % w < w - 1 ? p + 1 : -1, p - w, p + w};
            for (int q : next) {
                // Candidates are compared with the seed colour, not with their neighbour, so the
                // region cannot drift gradually away from it.
                if (q >= 0 && q < px.length && Color.alpha(px[q]) != 0 && near(px[q], seed)) {
                    px[q] = Color.TRANSPARENT;
                    stack[top++] = q;
                }
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private boolean near(int a, int b) {
        // Compares each channel and ignores alpha: with threshold 10 and seed (200, 200, 200),
        // (205, 195, 210) matches but (211, 200, 200) does not.
        return Math.abs(Color.red(a) - Color.red(b)) <= threshold
                && Math.abs(Color.green(a) - Color.green(b)) <= threshold
                && Math.abs(Color.blue(a) - Color.blue(b)) <= threshold;
    }
}
