/*
 * A one-method callback that carries only a position; the receiver looks up the item itself.
 */
package com.norlero.jpgpng.converter.utils;

/**
 * Callback for a tap (or a long press) on the list item at the given position.
 */
public interface ItemClick {
    void ItemClick(int position);
}
