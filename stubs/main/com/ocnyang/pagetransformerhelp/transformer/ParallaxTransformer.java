/* Stand-in for PageTransformerHelp's ParallaxTransformer: not served by any registry here; only what this app calls. */
package com.ocnyang.pagetransformerhelp.transformer;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/** Shifts a page's children by half the page width against the swipe, so they lag behind the page. */
public class ParallaxTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (!(page instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) page;
        float shift = position > -1 && position < 1 ? -position * page.getWidth() / 2f : 0f;
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setTranslationX(shift);
        }
    }
}
