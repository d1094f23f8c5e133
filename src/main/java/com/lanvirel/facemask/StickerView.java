/*
 * A FrameLayout that wraps a subclass-supplied content view with a translucent border and four
 * corner handles, letting the user drag, rotate, resize, edit and delete it. init builds the
 * children and routes touches on the container, the rotate handle and the scale handle through one
 * shared listener, which picks a behaviour by comparing the touched view's tag with the tags set
 * in init. Dragging shifts setX/setY by raw finger deltas, rotating sets an absolute angle from
 * the finger's direction around the sticker centre, and scaling changes the layout params' width
 * and height in place. An OperationListener hears about edit, bring-to-top, double tap and delete,
 * and subclasses may override the onRotating and onScaling hooks. centerX, centerY and angle are
 * static, so every StickerView instance shares them.
 */
package com.lanvirel.facemask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class StickerView extends FrameLayout {
    EditActivity imageffect;
    My_Application myApplication;
    /**
     * Size of each corner handle in dp; a third of it becomes the inset of the content and border,
     * so the handles overlap the content's edges.
     */
    private static final int BUTTON_SIZE_DP = 26;
    /**
     * Initial square size in dp; half of it, in pixels, is the size that must be exceeded before a
     * shrink step is applied.
     */
    private static final int SELF_SIZE_DP = 150;
    private BorderView iv_border;
    private ImageView iv_scale;
    private ImageView iv_delete;
    private ImageView iv_edit;
    private ImageView iv_rotate;
 public StickerTextView textView;
    /**
     * Time of the last container ACTION_DOWN that was taken as a first tap; a later down within
     * 200 ms counts as a double tap.
     */
    private long preClicktime;
    /**
     * Time of the last accepted edit-button click; clicks closer than 200 ms to it are dropped.
     */
    private long preClicktime2;

    private final long doubleClickTimeLimit2 = 200L;

    private final long doubleClickTimeLimit = 200L;

    /**
     * Only seeds the rectangle in BorderView.onDraw, where every side is then replaced by values
     * taken from the view's bounds.
     */
    int offset = 70;
    int i = 0;

    private float this_orgX = -1f;
    private float this_orgY = -1f;
    private float this_orgZ = -1f;
    /**
     * Raw screen point of the scale or rotate gesture's previous event, so each move is measured
     * against the step before it rather than the gesture start.
     */
    private float scale_orgX = -1f;
    private float scale_orgY = -1f;
    private float scale_orgZ = -1f;
    private double scale_orgWidth  = -1f;
    private double scale_orgHeight = -1f;
    private float rotate_orgX = -1f;
    private float rotate_orgY = -1f;
    private float rotate_newX = -1f;
    private float rotate_newY = -1f;
    private float move_orgX = -1f;
    private float move_orgY = -1f;
    /**
     * Screen-space pivot of the current rotate or scale gesture; being static, a gesture on one
     * sticker overwrites the pivot any other sticker would read.
     */
    static double centerX;
    static double centerY;
    static double angle;
    /**
     * Set on every touch of the rotate handle; nothing in this class clears it.
     */
    boolean rotates = false;

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static final String TAG = "com.appwallet.instantquotes" ;
    /**
     * init the view
     * @param context
     */
    private void init(Context context) {
        iv_border = new BorderView(context);
        iv_scale = new ImageView(context);
        iv_delete = new ImageView(context);
        iv_edit = new ImageView(context);
        iv_rotate = new ImageView(context);
        iv_scale.setImageResource(R.drawable.zoom_sticker);
        iv_delete.setImageResource(R.drawable.cancel_sticker);
        iv_edit.setImageResource(R.drawable.edit_sticker);
        iv_rotate.setImageResource(R.drawable.rotate_sticker);
        setTag("DraggableViewGroup");
        iv_border.setTag("iv_border");
        iv_scale.setTag("iv_scale");
        iv_delete.setTag("iv_delete");
        iv_edit.setTag("iv_edit");
        iv_rotate.setTag("iv_rotate");
        iv_border.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_back));
        iv_border.setAlpha(0.3f);

        // Example at 480 dpi: a 26 dp handle is 69 px, so the margin is 23 px, and the 150 dp self
        // size is 400 px.
        int margin = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 3;
        int padding = convertDpToPixel(SELF_SIZE_DP, getContext());
        LayoutParams layoutParamsCont = new LayoutParams(padding, padding);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams1.setMargins(margin, margin, margin, margin);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(margin, margin, margin, margin);
        LayoutParams layoutParams3 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        // Handle placement: scale at bottom-right, delete at top-right, edit at top-left and
        // rotate at bottom-left; the rotate maths below depends on the bottom-left position.
        layoutParams3.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        LayoutParams layoutParams4 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        layoutParams4.gravity = Gravity.TOP | Gravity.RIGHT;
        LayoutParams layoutParams5 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        layoutParams5.gravity = Gravity.TOP | Gravity.LEFT;
        LayoutParams layoutParams6 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        layoutParams6.gravity = Gravity.BOTTOM | Gravity.LEFT;




        setLayoutParams(layoutParamsCont);
        // Order of addView sets the stacking: content lowest, border above it and handles on top,
        // so a touch on a handle reaches the handle before the container.
        addView(getMainView(), layoutParams1);
        addView(iv_border, layoutParams2);
        addView(iv_scale, layoutParams3);
        addView(iv_delete, layoutParams4);
        addView(iv_edit, layoutParams5);
        addView(iv_rotate, layoutParams6);

          // One listener serves all three views, so these tags and the equals checks in
          // mTouchListener must stay in step.
          setOnTouchListener(mTouchListener);
        iv_rotate.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);



        // Notifies the listener before detaching, so the listener still sees the sticker attached
        // to its parent.
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                operationListener.onDelete();
                if (getParent() != null) {
                    ((ViewGroup)getParent()).removeView(StickerView.this);
                }
            }
        });




        // Hands this sticker's text view to the activity held in My_Application.img_effect and
        // asks it to show the text for editing. Example: clicks at 1000 ms and 1150 ms differ by
        // 150, which is not over 200, so the second is ignored.
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long uptime = System.currentTimeMillis();
                if (uptime - preClicktime2 > doubleClickTimeLimit2) {
                    preClicktime2 = uptime;
                    My_Application.img_effect.textView = getCurrentTextView();

                    My_Application.img_effect.showTextForEdit();

                    System.out.println("EEEEEEEEEEE    single ");

                }

            }
        });


    }





    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Border drawn around the sticker content.
     */
    private class BorderView extends View {

        public BorderView(Context context) {
            super(context);
        }


        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }


        public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }



        /**
         * The rectangle is the border view's bounds in the parent pushed out by its margins, which
         * covers the whole container; the stroke uses a transparent colour, so the visible border
         * comes from the gray_back background at 30% alpha set in init.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            LayoutParams lp = (LayoutParams) getLayoutParams();
            Rect rect = new Rect(offset, offset, canvas.getWidth() - offset, canvas.getHeight() - offset);
            rect.left = getLeft() - lp.leftMargin;
            rect.top = getTop() - lp.topMargin;
            rect.right = getRight() - lp.rightMargin;
            rect.bottom = getBottom() - lp.bottomMargin;
            Paint localPaint = new Paint();
            localPaint.setStrokeWidth(7.0F);
            localPaint.setColor(Color.TRANSPARENT);
            localPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, localPaint);

        }
    }

    /**
     * getLength and getWidth1 give the same Euclidean distance (squaring hides the order of
     * subtraction), so the height and width tests in the scale move always compare equal values.
     */
    private double getLength(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(y2 - y1, 2) + Math.pow(x2 - x1, 2));
    }
    private double getWidth1(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(x2-x1, 2)+Math.pow(y2-y1, 2));
    }

    /**
     * Turns raw screen coordinates into the parent's coordinate space by subtracting the parent's
     * own X and Y offset.
     */
    private float[] getRelativePos(float posX, float posY) {
        Log.v("ken", "getRelativePos getX:" + ((View)this.getParent()).getX());
        Log.v("ken", "getRelativePos getY:" + ((View)this.getParent()).getY());
        return new float[] { posX - ((View)this.getParent()).getX(), posY - ((View)this.getParent()).getY() };
    }


    /**
     * Uses INVISIBLE rather than GONE, so the handles keep their layout space and the content does
     * not shift when they are hidden or shown.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            iv_border.setVisibility(View.INVISIBLE);
            iv_scale.setVisibility(View.INVISIBLE);
            iv_delete.setVisibility(View.INVISIBLE);
            iv_edit.setVisibility(View.INVISIBLE);
            iv_rotate.setVisibility(View.INVISIBLE);
        } else {
            iv_border.setVisibility(View.VISIBLE);
            iv_scale.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.VISIBLE);
            iv_rotate.setVisibility(View.VISIBLE);
        }
    }

    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {


            // A null tag here would throw, so every view given this listener needs one of the
            // three tags.
            if (v.getTag().equals("DraggableViewGroup")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Starts a drag from the raw screen point, which stays stable while the
                        // view itself moves under the finger.
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        // Inside the anonymous class, this is the listener rather than the
                        // sticker, so onEdit and onTop receive the OnTouchListener object.
                        if (operationListener != null)
                            operationListener.onEdit(this);
                        if (operationListener != null)
                            operationListener.onTop(this);

                        long uptime = System.currentTimeMillis();
                        // preClicktime is not updated when a double tap fires. Example: downs at
                        // 1000, 1150 and 1180 ms all compare against 1000, so both the second and
                        // the third call onClick.
                        if (uptime - preClicktime > doubleClickTimeLimit) {
                            preClicktime = uptime;
                        } else {
                            if (operationListener != null)
                                operationListener.onClick(event);
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        // The delta is taken from the previous event's raw point, which is reset
                        // at the end of this case, so the sticker follows the finger step by step.
                        float relativeDelatX = event.getRawX() - move_orgX;
                        float relativeDelatY = event.getRawY() - move_orgY;

                        float newX =  StickerView.this.getX();
                        newX += relativeDelatX;
                        float newY =  StickerView.this.getY();
                        newY += relativeDelatY;

                        // Only the left and top are clamped. Example: getX of 10 plus a delta of
                        // −150 gives −140, which is raised to −100; there is no limit to the right
                        // or bottom.
                        if(newX < -100.f ) {
                            newX = -100.f;
                        }
                        if(newY < -100.f ) {
                            newY = -100.f;
                        }
                        StickerView.this.setX(newX);
                        StickerView.this.setY(newY);
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;
                }
            } else if (v.getTag().equals("iv_rotate")) {


                rotates = true;
                // Only ACTION_MOVE acts, so a tap on the handle sets rotates but changes nothing
                // else.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Screen-space centre: the sticker's offset in its parent, plus the parent's
                    // offset, plus half the size. The status bar height is added to Y because the
                    // raw event coordinates include the status bar.
                    float currentX =  StickerView.this.getX() + ((View)getParent()).getX() + StickerView.this.getWidth() / 2.f;

                    int status_bar_id = getResources().getIdentifier("status_bar_height",
                            "dimen", "android");
                    double status_bar_height = 0;
                    if (status_bar_id > 0)
                        status_bar_height =   + getResources()
                                .getDimensionPixelSize(status_bar_id);
                    float currentY = StickerView.this.getY() + ((View)getParent()).getY() + StickerView.this.getHeight() / 2.f;

                    centerX = currentX;
                    centerY = currentY + status_bar_height;

                    currentX = event.getRawX();
                    currentY = event.getRawY();

                    // Screen Y grows downward, so the bottom-left handle at rest sits at atan2(+,
                    // −) = 135°, and subtracting 135 makes that spot mean no rotation. Example: a
                    // finger straight below the centre gives 90°, so the rotation is −45.
                    angle = Math.atan2(currentY - centerY, currentX - centerX) * 180 / Math.PI;
                    StickerView.this.setRotation((float) angle - 135.0F);
                    onRotating();
                    // These values are stored, but the angle above uses only the current finger
                    // position, so rotation is absolute rather than accumulated.
                    scale_orgX = event.getRawX();
                    scale_orgY = event.getRawY();
                    rotate_orgX = rotate_newX;
                    rotate_orgY = rotate_newY;
                }
            } else if (v.getTag().equals("iv_scale")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                    }
                    break;

                    // Records the gesture's starting position, size and raw point, and sets a
                    // pivot a quarter of the width and height in from the sticker's top-left
                    // corner, not at its middle. Example: x 100 in a parent at 0 with width 400
                    // gives centerX 200.
                    case MotionEvent.ACTION_DOWN: {

                        System.out.println("@@@@@@@@@ iv_scale action down");
                        this_orgX =StickerView.this.getX();
                        this_orgY = StickerView.this.getY();
                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();
                        scale_orgWidth = StickerView.this.getLayoutParams().width;
                        scale_orgHeight = StickerView.this.getLayoutParams().height;
                        rotate_orgX = event.getRawX();
                        rotate_orgY = event.getRawY();

                        float currentX =  StickerView.this.getX() + ((View)getParent()).getX() + StickerView.this.getWidth() / 4.f;

                        int status_bar_id = getResources().getIdentifier("status_bar_height",
                                "dimen", "android");
                        double status_bar_height = 0;
                        if (status_bar_id > 0)
                            status_bar_height =  getResources()
                                    .getDimensionPixelSize(status_bar_id);
                        float currentY = StickerView.this.getY() + ((View)getParent()).getY() + StickerView.this.getHeight() / 4.f;
                        centerX = currentX;
                        centerY = currentY + status_bar_height;


                    }

                    break;
                    case MotionEvent.ACTION_MOVE:

                        float currentX =StickerView.this.getX() + ((View)getParent()).getX();
                        float currentY = StickerView.this.getY() + ((View)getParent()).getY();

                        int status_bar_id = getResources().getIdentifier("status_bar_height",
                                "dimen", "android");
                        double status_bar_height = 0;
                        if (status_bar_id > 0)
                            status_bar_height =  getResources()
                                    .getDimensionPixelSize(status_bar_id);

                        double scaled_length_old = getLength(centerX, centerY, scale_orgX, scale_orgY);
                        double scaled_length_new = getLength(centerX, centerY, event.getRawX(), event.getRawY());
                        double scaled_width_old = getWidth1(centerX, centerY, scale_orgX, scale_orgY);
                        double scaled_width_new = getWidth1(centerX, centerY, event.getRawX(), event.getRawY());

                        int selfSize = convertDpToPixel(SELF_SIZE_DP, getContext());
                        // Resizing happens only while the finger is right of and below the pivot.
                        // Otherwise the handler returns false without updating scale_orgX/Y, so
                        // the next accepted move is measured from the older point.
                        if (event.getRawX() > centerX && event.getRawY() > centerY) {

                            if (scaled_length_new > scaled_length_old) { //Moved away from the center: grow height

                                double psx = Math.abs(event.getRawY() - scale_orgY);
                                System.out.println("@@@@@@@@@@@");

                                // Height changes by the size of the vertical finger step. Example:
                                // height 400 and a finger moving from y 900 to 912 gives 412.
                                StickerView.this.getLayoutParams().height =  (int)(StickerView.this.getLayoutParams().height + psx);


                                onScaling(false);

                            } else if (scaled_length_new < scaled_length_old) { //Moved toward the center: shrink height

                                // The size is checked before the step is subtracted, so one large
                                // step can take the height below half the self size.
                                if (StickerView.this.getLayoutParams().height > selfSize / 2) {

                                    System.out.println("!!!!!!!");
                                    double psx = Math.abs(event.getRawY() - scale_orgY);

                                    StickerView.this.getLayoutParams().height = (int)(StickerView.this.getLayoutParams().height - psx);


                                    onScaling(false);
                                }
                            }

                            if (scaled_width_new > scaled_width_old) { //Moved away from the center: grow width

                                System.out.println("^^^^^^^");
                                double psx = Math.abs(event.getRawX() - scale_orgX);

                                StickerView.this.getLayoutParams().width = (int)(StickerView.this.getLayoutParams().width + psx);

                                // onScaling receives true only when the width grows; height
                                // changes and width shrinks pass false.
                                onScaling(true);

                            }

                            if (scaled_width_new < scaled_width_old) { //Moved toward the center: shrink width

                                if (StickerView.this.getLayoutParams().width > selfSize / 2) {
                                    System.out.println("%%%%%%");
                                    double psx = Math.abs(event.getRawX() - scale_orgX);

                                    StickerView.this.getLayoutParams().width = (int)(StickerView.this.getLayoutParams().width - psx);



                                    onScaling(false);


                                }
                            }
                        } else {
                            // only drags below and right of the center resize the sticker
                            return false;
                        }

                        // Resets the reference point so the next move adds only its own step.
                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();

                        // The width and height were changed on the existing params object, so
                        // requestLayout is what makes the new size take effect.
                        StickerView.this.postInvalidate();
                        StickerView.this.requestLayout();

                        break;
                }
            }


            return true;
        }
    };

    public View.OnTouchListener mTouchlistener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    /**
     * Hook called after each rotate move; empty by default.
     */
    protected void onRotating() {

    }

    /**
     * Hook called after each individual width or height change, so one move can call it twice.
     */
    protected void onScaling(boolean scaleUp) {

    }

    /**
     * Scales by densityDpi / 180 and truncates. Example: 26 dp at 480 dpi is 26 × 2.667 = 69.33,
     * which becomes 69.
     */
    private static int convertDpToPixel(float dp, Context context){
        int density = context.getResources().getDisplayMetrics().densityDpi;
        float mm_1 = density / 180.0F;
        return (int) (dp * mm_1);
    }


    /**
     * Called from init during StickerView's constructor, before the subclass's field initializers
     * and constructor body run, so it must not rely on them.
     */
    protected abstract View getMainView();
    /**
     * Supplies the text view that the edit handle passes to the editing activity.
     */
    public abstract StickerTextView getCurrentTextView() ;

    /**
     * Callbacks for sticker events: onEdit and onTop on each container down, onClick on a double
     * tap, and onDelete from the delete handle.
     */
    public interface OperationListener {
        void onEdit(OnTouchListener view);
        void onTop(OnTouchListener view);
        void onDelete();
        void onClick(MotionEvent e);
    }

    /**
     * Public, so it can be set directly as well as through setOperationListener; the touch paths
     * check it for null before each call.
     */
    public OperationListener operationListener;

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }


}
