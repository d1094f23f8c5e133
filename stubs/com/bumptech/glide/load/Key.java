/* Stand-in for Glide's cache Key. */
package com.bumptech.glide.load;

public interface Key {
}
