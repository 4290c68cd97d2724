/*
 * AppPref.init runs in Application.onCreate, after super.onCreate, and gets the Application itself
 * as its context.
 */
package com.norlero.jpgpng.converter;

import android.app.Application;

import com.norlero.jpgpng.converter.utils.AppPref;

/**
 * Opens the app's stored preferences once, before any screen reads them.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPref.init(this);
    }
}
