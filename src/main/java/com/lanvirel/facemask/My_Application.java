package com.lanvirel.facemask;

import android.app.Application;

/**
 * Holds a static EditActivity reference reachable from anywhere in the app.
 */
public class My_Application extends Application {
    // it is my application class.
		public static EditActivity img_effect;
}
