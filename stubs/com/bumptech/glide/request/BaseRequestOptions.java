/* Stand-in for Glide's BaseRequestOptions: the override size, theme and signature of a
   request. */
package com.bumptech.glide.request;

import android.content.res.Resources;

import com.bumptech.glide.load.Key;

public class BaseRequestOptions {
    public int width = -1, height = -1;
    public Resources.Theme theme;
    public Key signature;

    /** Takes the other options' set values. */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        if (other.width > 0) {
            width = other.width;
            height = other.height;
        }
        if (other.theme != null) theme = other.theme;
        if (other.signature != null) signature = other.signature;
        return this;
    }

    /** Override size. */
    public BaseRequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BaseRequestOptions theme(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }

    public BaseRequestOptions signature(Key signature) {
        this.signature = signature;
        return this;
    }
}
