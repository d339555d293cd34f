package com.facebook.ads;

/**
 * Stand-in for Audience Network's ad error; the stand-in only ever reports that no ad filled.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
