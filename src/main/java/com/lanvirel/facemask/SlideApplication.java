/*
 * Holds static fields shared across screens: dimensions, plus references to views such as seek
 * bars, scroll views, layouts, tool buttons and labels. No code here assigns them. Each one keeps
 * the default null, zero or false until other code sets it. While set, these static references
 * keep the views they point to reachable.
 */
package com.lanvirel.facemask;

import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SlideApplication {

    public static int bit_width, bit_height;
    static RelativeLayout rel_grid;
    public static int width;
    public static int height;
    static SeekBar seekBar;
    public static HorizontalScrollView horizontalScrollView;
    public static HorizontalScrollView effectsScrollview;
    static LinearLayout linearLayout;
    static ImageButton eraser,backgrounds,overlay,sticker,addonText,filterbtn;
   static TextView eraser_text,effects_text,save_text,sticker_text,addText_text,filtertxt;
   static ImageButton save;
    static ImageButton textfont , textcolor , text_size_format ,formatfont ,shadow_button;
    static HorizontalScrollView getUrFont,getUrColor;
    static LinearLayout forTextFormatLayout,bottom_lyt;
    static SeekBar shadow_seekbar;
    static boolean isDpCat;
    static HorizontalScrollView shadowColorScrollView;
    static ImageButton backbtn;

}
