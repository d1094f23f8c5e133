/* Stand-in for the photofilters native library: an empty shared library, so that
   System.loadLibrary("NativeImageProcessor") succeeds; the pixel work is done in Java. */
