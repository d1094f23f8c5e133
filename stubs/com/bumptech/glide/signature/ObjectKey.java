/* Stand-in for Glide's ObjectKey. */
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

/**
 * No equals or hashCode, so keys compare by identity, unlike Glide's.
 */
public class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = object;
    }
}
