package com.facebook.ads;

/**
 * Stand-in for the Audience Network banner size: only the 50 dp banner that the app asks for.
 */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
