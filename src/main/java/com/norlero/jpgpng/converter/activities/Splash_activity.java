/*
 * Starts MainActivity and finishes at once, so pressing back on the home screen does not return
 * here.
 */
package com.norlero.jpgpng.converter.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens the home screen and closes itself.
 */
public class Splash_activity extends AppCompatActivity {
    /**
     * Whether the user already answered the rating prompt on the result screen.
     */
    public static boolean isRate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
