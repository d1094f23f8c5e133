/* Stand-in for Glide's ApplicationVersionSignature: keys by package. */
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;

public class ApplicationVersionSignature {
    public static final ConcurrentHashMap<String, Key> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();
}
