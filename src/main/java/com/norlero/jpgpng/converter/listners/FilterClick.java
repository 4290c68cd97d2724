/*
 * Callback interface that reports a clicked item's position as an int.
 */
package com.norlero.jpgpng.converter.listners;

public interface FilterClick {
    void clickFilter(int position);
}
