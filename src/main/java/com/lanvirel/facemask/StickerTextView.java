package com.lanvirel.facemask;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * A text box over the photo, with the text styles the editor's tools set: colour, size, font and
 * bold, underline, alignment and shadow.
 */
public class StickerTextView extends StickerView {
    /** Made on first use, from StickerView's constructor. */
    private TextView tv;
    private int shadowColor, shadowWidth, allignmentIntValue;
    /** 0 when underlined. */
    private int underline = 1;
    private float textSize;
    private Typeface fontFace;
    private boolean bold;

    public StickerTextView(Context context) {
        super(context);
    }

    @Override
    protected View getMainView() {
        if (tv == null) {
            tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
        }
        return tv;
    }

    @Override
    public StickerTextView getCurrentTextView() {
        return this;
    }

    public void setText(String text) {
        tv.setText(text);
    }

    public String getText() {
        return tv.getText().toString();
    }

    public void setTextColor(int color) {
        tv.setTextColor(color);
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        textSize = size;
        tv.setTextSize(size);
    }

    public float getTextSize() {
        return textSize;
    }

    public void setText_Allignment(int gravity) {
        tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /** 1 right, 2 centre, 3 left. */
    public void setAllignmentIntValue(int value) {
        allignmentIntValue = value;
    }

    public int getAllignmentIntValue() {
        return allignmentIntValue;
    }

    public void setShadowColor(int color, int width) {
        Shadow(width, -2, -2, color);
    }

    public void Shadow(int width, int dx, int dy, int color) {
        shadowColor = color;
        shadowWidth = width;
        tv.setShadowLayer(width, dx, dy, color);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowWidth() {
        return shadowWidth;
    }

    /** The font in the given style; the plain font stays the one given. */
    public void setFontFace(Typeface font, int style) {
        fontFace = font;
        bold = style == Typeface.BOLD;
        tv.setTypeface(font, style);
    }

    /** The typeface drawn: the font given itself unless it is drawn bold. */
    public Typeface getFontType() {
        return tv.getTypeface();
    }

    /** Whether the text is bold. */
    public boolean getFonttype() {
        return bold;
    }

    public Typeface getTypefaceFonts() {
        return fontFace;
    }

    /** Turns the underline on or off and lights the button while it is on. */
    public void setUnderline(ImageButton button) {
        underline = underline == 0 ? 1 : 0;
        tv.setPaintFlags(underline == 0 ? tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                : tv.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        button.setColorFilter(getResources().getColor(underline == 0 ? R.color.selectedclr : R.color.white));
    }

    public int getUnderlineFind() {
        return underline;
    }
}
