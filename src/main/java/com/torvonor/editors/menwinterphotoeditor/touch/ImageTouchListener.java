/*
 * Turns touches on a view into drags and pinches. With one finger, the raw screen movement since
 * the previous event is added to the view's translation. Once a second finger lands, each move
 * sets the scale to the scale at that moment times the current finger spacing over the starting
 * spacing. The pinching flag is reset on down, up or cancel and picks the ACTION_MOVE branch, so
 * lifting one of two fingers does not resume dragging until a new gesture. Returning true keeps
 * the gesture's events coming.
 */
package com.torvonor.editors.menwinterphotoeditor.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger (translation) and scales it with two (pinch).
 */
public class ImageTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startSpacing, startScaleX, startScaleY;
    private boolean pinching;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pinching = true;
                    startSpacing = spacing(view, event);
                    startScaleX = view.getScaleX();
                    startScaleY = view.getScaleY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {
                    if (startSpacing > 0) {
                        float factor = spacing(view, event) / startSpacing;
                        view.setScaleX(startScaleX * factor);
                        view.setScaleY(startScaleY * factor);
                    }
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                break;
        }
        return true;
    }

    /** Distance between the first two fingers on screen; event points are in the scaled view's own units. */
    private static float spacing(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        // The absolute value keeps the spacing positive for a mirrored view whose scale is
        // negative, which the startSpacing > 0 check needs; fingers 40 apart and then 80 apart
        // give a factor of 2.
        return (float) Math.sqrt(dx * dx + dy * dy) * Math.abs(view.getScaleX());
    }
}
