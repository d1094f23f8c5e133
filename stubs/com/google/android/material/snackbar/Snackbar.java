/* Stand-in for material's Snackbar: the bar (view) holding the content layout, shown at the bottom
   of its parent while the SnackbarManager holds it as current. */
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public class Snackbar {
    /** Theme attributes that pick the material layout when both resolve. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {com.lanvirel.facemask.R.attr.snackbarStyle,
            com.lanvirel.facemask.R.attr.snackbarButtonStyle};

    private final ViewGroup parent;
    public final FrameLayout view;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int duration;
    /** Whether the bar has an action. */
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            if (view.getParent() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                parent.addView(view, params);
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(view);
        }
    };

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, Object contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Dismisses the bar with the given event. */
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    /** The click listener setAction installs: runs the action, then dismisses the snackbar with the
        action event. */
    public static class ActionClickListener implements View.OnClickListener {
        private final Snackbar snackbar;
        private final View.OnClickListener action;

        public ActionClickListener(Snackbar snackbar, View.OnClickListener action) {
            this.snackbar = snackbar;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            action.onClick(v);
            snackbar.dispatchDismiss(1);
        }
    }
}
