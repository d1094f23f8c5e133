/*
 * Draws one bitmap through a single Matrix that holds its place, scale and turn, and turns touches
 * into changes to that matrix. corners() maps the bitmap's four corners and middle through the
 * matrix. onDraw uses them for the frame and the handle spots, and onTouchEvent uses them to
 * hit-test the handles and as the pivot. A touch on the delete handle reports to the
 * OperationListener. Any other accepted DOWN picks a mode that the following MOVE events apply
 * until UP or CANCEL. The picture can only be centred once the view has a size, so setBitmap and
 * onLayout both try place().
 */
package com.lanvirel.facemask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture placed over the photo, first in the middle. Dragging it moves it; in edit mode a frame
 * with two handles shows: the top left one deletes it, dragging the bottom right one turns and
 * scales it about its middle.
 */
public class StickerView1 extends View {
    /**
     * Pixels moved by each moveLeft, moveRight, moveTop or moveBottom call.
     */
    private static final float STEP = 5;
    private Bitmap bitmap;
    private final Bitmap deleteIcon, resizeIcon;
    private final Matrix matrix = new Matrix();
    /**
     * The matrix at the start of a turn-and-scale drag; each MOVE rebuilds from it, so scale and
     * angle are measured from the drag's start rather than compounded step by step.
     */
    private final Matrix startMatrix = new Matrix();
    private final Paint framePaint = new Paint();
    /**
     * placed turns true once the current picture has been centred; setBitmap clears it.
     */
    private boolean inEdit, placed;
    /** 0 none, 1 move, 2 turn and scale. */
    private int mode;
    /**
     * lastX and lastY hold the previous event's point for move deltas; startDistance and
     * startAngle are the finger's distance and angle from the picture's middle when the drag
     * began.
     */
    private float lastX, lastY, startDistance, startAngle;
    private OperationListener operationListener;

    public StickerView1(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(0xFFFFFFFF);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.cancel_sticker);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.zoom_sticker);
    }

    /** A new picture, placed in the middle. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Reset before placing, so a new picture drops any earlier move, scale or turn.
        matrix.reset();
        placed = false;
        place();
        invalidate();
    }

    /** Swaps the picture, keeping its place. */
    public void setColorBitmap(Bitmap bitmap) {
        changeBitmap(bitmap);
    }

    /** Swaps the picture, keeping its place. */
    public void changeBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** The colour of the edit frame. */
    public void setColorFilter(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void moveLeft() {
        move(-STEP, 0);
    }

    public void moveRight() {
        move(STEP, 0);
    }

    public void moveTop() {
        move(0, -STEP);
    }

    public void moveBottom() {
        move(0, STEP);
    }

    private void move(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** The corners of the picture on the view, clockwise from top left, then its middle. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        // Example: a 100 by 50 picture moved by (10, 20) gives corners (10,20), (110,20),
        // (110,70), (10,70) and middle (60,45).
        matrix.mapPoints(points);
        return points;
    }

    /** Puts a new picture in the middle once the view has its size. */
    private void place() {
        // Before the first layout getWidth() is 0, so centring waits for onLayout; placed stops
        // later layouts from moving it again. Example: a 100 by 50 picture in a 300 by 200 view
        // shifts by (100, 75).
        if (!placed && bitmap != null && getWidth() > 0) {
            matrix.postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        place();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            for (int i = 0; i < 4; i++) {
                // The modulo joins the last corner back to the first: i = 3 draws from (p[6],
                // p[7]) to (p[0], p[1]).
                canvas.drawLine(p[2 * i], p[2 * i + 1], p[(2 * i + 2) % 8], p[(2 * i + 3) % 8], framePaint);
            }
            // Each handle is centred on its corner: delete on the top left (p[0], p[1]), resize on
            // the bottom right (p[4], p[5]).
            canvas.drawBitmap(deleteIcon, p[0] - deleteIcon.getWidth() / 2f, p[1] - deleteIcon.getHeight() / 2f, null);
            canvas.drawBitmap(resizeIcon, p[4] - resizeIcon.getWidth() / 2f, p[5] - resizeIcon.getHeight() / 2f, null);
        }
    }

    private boolean near(float x, float y, float px, float py, Bitmap icon) {
        // The hit box reaches a full icon width and height from the corner each way, so it is
        // twice the drawn icon's size.
        return Math.abs(x - px) <= icon.getWidth() && Math.abs(y - py) <= icon.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] p = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Delete is checked before resize, so where the two boxes overlap on a small
                // picture, delete wins.
                if (inEdit && near(x, y, p[0], p[1], deleteIcon)) {
                    mode = 0;
                    if (operationListener != null) operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5], resizeIcon)) {
                    mode = 2;
                    startMatrix.set(matrix);
                    startDistance = (float) Math.hypot(x - p[8], y - p[9]);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]));
                } else {
                    // The touch is mapped back into the bitmap's own coordinates, so a turned or
                    // scaled picture is hit-tested by its real shape; a touch outside it returns
                    // false and leaves the event to the views below.
                    Matrix inverse = new Matrix();
                    matrix.invert(inverse);
                    float[] local = {x, y};
                    inverse.mapPoints(local);
                    if (local[0] < 0 || local[1] < 0 || local[0] > bitmap.getWidth() || local[1] > bitmap.getHeight()) {
                        return false;
                    }
                    mode = 1;
                }
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    move(x - lastX, y - lastY);
                } else if (mode == 2 && startDistance > 0) {
                    matrix.set(startMatrix);
                    // Scaling and turning about the middle leave the middle where it was, so p[8],
                    // p[9] stays the drag's start pivot. Example: a finger moving from 50 to 100
                    // pixels from the middle, with its angle going from 0 to 30 degrees, gives
                    // scale 2 and a 30 degree turn.
                    float scale = (float) Math.hypot(x - p[8], y - p[9]) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8])) - startAngle;
                    matrix.postScale(scale, scale, p[8], p[9]);
                    matrix.postRotate(angle, p[8], p[9]);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                break;
        }
        // This is stored on every handled event, DOWN included, so the first MOVE's delta is
        // measured from the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);
    }
}
