/*
 * A one-method callback the ad flow calls when the screen may continue.
 */
package com.norlero.jpgpng.converter.utils;

/**
 * Called when the ad gate lets the user go on (at once when there is no ad to show).
 */
public interface adBackScreenListener {
    void BackScreen();
}
