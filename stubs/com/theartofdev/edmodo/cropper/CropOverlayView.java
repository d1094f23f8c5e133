/* Stand-in for the image cropper's CropOverlayView: the crop window, drawn as a frame over the
   picture; a drag moves it, and a fixed aspect ratio is applied when the view is laid out. */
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

    public CropOverlayView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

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

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(window.left * getWidth(), window.top * getHeight(),
                window.right * getWidth(), window.bottom * getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && getWidth() > 0 && getHeight() > 0) {
            float dx = (event.getX() - lastX) / getWidth(), dy = (event.getY() - lastY) / getHeight();
            dx = Math.max(-window.left, Math.min(1 - window.right, dx));
            dy = Math.max(-window.top, Math.min(1 - window.bottom, dy));
            window.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
