/* Stand-in for the image cropper's CropOverlayView: the crop window, drawn as a frame over the
   picture; a drag that starts on or near an edge or corner moves that edge or corner, a drag
   inside moves the window, and a fixed aspect ratio is kept while it is on. */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {
    private final Paint paint = new Paint();
    /** The window, in fractions of the view's width and height. */
    final RectF window = new RectF(0.1f, 0.1f, 0.9f, 0.9f);
    int aspectRatioX = 1, aspectRatioY = 1;
    boolean fixedAspectRatio;
    private float lastX, lastY;
    /** The edges that the drag holds; with none, the drag moves the whole window. */
    private boolean holdsLeft, holdsTop, holdsRight, holdsBottom;

    public CropOverlayView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    /**
     * A ratio of zero or less is stored as given in this stub, whereas the library rejects it with
     * an IllegalArgumentException.
     */
    public void setAspectRatioX(int x) {
        aspectRatioX = x;
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = y;
    }

    private void applyAspectRatio() {
        if (!fixedAspectRatio || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float w = window.width() * getWidth(), h = window.height() * getHeight();
        float target = (float) aspectRatioX / aspectRatioY;
        if (w / h > target) {
            w = h * target;
        } else {
            h = w / target;
        }
        float cx = window.centerX(), cy = window.centerY();
        window.set(cx - w / getWidth() / 2, cy - h / getHeight() / 2, cx + w / getWidth() / 2, cy + h / getHeight() / 2);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        applyAspectRatio();
    }

    /**
     * Only the window's frame is drawn here, whereas the library also shades the picture outside
     * the window and draws corner marks and guidelines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(window.left * getWidth(), window.top * getHeight(),
                window.right * getWidth(), window.bottom * getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth(), height = getHeight();
        float x = event.getX(), y = event.getY();
        RectF box = new RectF(window.left * width, window.top * height, window.right * width, window.bottom * height);
        float reach = 16 * getResources().getDisplayMetrics().density;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean across = x > box.left - reach && x < box.right + reach;
            boolean along = y > box.top - reach && y < box.bottom + reach;
            float left = Math.abs(x - box.left), right = Math.abs(x - box.right);
            float top = Math.abs(y - box.top), bottom = Math.abs(y - box.bottom);
            holdsLeft = along && left < reach && left <= right;
            holdsRight = along && right < reach && right < left;
            holdsTop = across && top < reach && top <= bottom;
            holdsBottom = across && bottom < reach && bottom < top;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && width > 0 && height > 0) {
            float dx = x - lastX, dy = y - lastY;
            if (holdsLeft || holdsTop || holdsRight || holdsBottom) {
                float minWidth = Math.min(3 * reach, width), minHeight = Math.min(3 * reach, height);
                if (holdsLeft) box.left = Math.max(0, Math.min(box.right - minWidth, box.left + dx));
                if (holdsRight) box.right = Math.min(width, Math.max(box.left + minWidth, box.right + dx));
                if (holdsTop) box.top = Math.max(0, Math.min(box.bottom - minHeight, box.top + dy));
                if (holdsBottom) box.bottom = Math.min(height, Math.max(box.top + minHeight, box.bottom + dy));
                if (fixedAspectRatio) {
                    float target = (float) aspectRatioX / aspectRatioY;
                    if (holdsLeft || holdsRight) {
                        if (holdsTop) {
                            box.top = box.bottom - box.width() / target;
                        } else {
                            box.bottom = box.top + box.width() / target;
                        }
                    } else {
                        box.right = box.left + box.height() * target;
                    }
                }
                // A fixed shape that no longer fits the picture keeps the window as it was.
                if (box.left >= 0 && box.top >= 0 && box.right <= width && box.bottom <= height) {
                    window.set(box.left / width, box.top / height, box.right / width, box.bottom / height);
                }
            } else {
                dx = Math.max(-window.left, Math.min(1 - window.right, dx / width));
                dy = Math.max(-window.top, Math.min(1 - window.bottom, dy / height));
                window.offset(dx, dy);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
