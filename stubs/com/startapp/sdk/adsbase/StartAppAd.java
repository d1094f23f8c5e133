/* Ad SDK stand-in (StartApp StartAppAd): nothing is ever filled or shown. */
package com.startapp.sdk.adsbase;

public class StartAppAd {
}
