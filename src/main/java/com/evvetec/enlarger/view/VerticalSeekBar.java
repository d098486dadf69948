/*
 * Stands a horizontal SeekBar upright: it swaps width and height for sizing and measuring, rotates
 * the canvas to draw, and maps touch Y to progress itself instead of using SeekBar's touch
 * handling.
 */
package com.evvetec.enlarger.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged bottom-to-top. It handles touches itself, so the start and stop of a
 * drag are reported to the TrackingCallback.
 */
public class VerticalSeekBar extends SeekBar {

    public interface TrackingCallback {
        void onStartTracking(VerticalSeekBar seekBar);

        void onStopTracking(VerticalSeekBar seekBar);
    }

    private TrackingCallback trackingCallback;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTrackingCallback(TrackingCallback trackingCallback) {
        this.trackingCallback = trackingCallback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass lays its track out along the width, so it is given the height as the
        // width.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measured with swapped specs, then the result is swapped back, e.g. a 40x300 slot
        // measures as 300x40 and is reported as 40x300.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // Rotating by -90 degrees moves the drawing above the view; translating by -height brings
        // it back, so the track starts at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-lays the rotated thumb for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (trackingCallback != null) {
                    trackingCallback.onStartTracking(this);
                }
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_UP:
                setProgressFromY(event.getY());
                if (trackingCallback != null) {
                    trackingCallback.onStopTracking(this);
                }
                break;
            // A cancelled gesture keeps the last progress but still reports the stop, so every
            // start gets a matching stop.
            case MotionEvent.ACTION_CANCEL:
                if (trackingCallback != null) {
                    trackingCallback.onStopTracking(this);
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view; a disabled bar returns
        // false and ignores it.
        return true;
    }

    private void setProgressFromY(float y) {
        if (getHeight() <= 0) {
            return;
        }
        // Y runs down from the top, so height minus y is the distance from the bottom, clamped to
        // 0..1; e.g. height 200, y 50, min 0 and max 100 give 0.75 and progress 75.
        float fraction = Math.max(0f, Math.min(1f, (getHeight() - y) / getHeight()));
        setProgress(getMin() + Math.round((getMax() - getMin()) * fraction));
    }
}
