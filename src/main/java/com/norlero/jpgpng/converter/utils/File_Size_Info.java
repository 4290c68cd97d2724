/*
 * Formats byte counts as short strings in binary units.
 */
package com.norlero.jpgpng.converter.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Human-readable file sizes.
 */
public class File_Size_Info {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Bytes in 1024 steps with one decimal at most: 512 gives "512 B", 1258291 gives "1.2 MB".
     */
    public static String getFileSize(long size) {
        if (size < 1024) {
            // Below 1 KB the count is shown whole, which also covers zero and negative sizes where
            // the logarithm below would fail.
            return size + " B";
        }
        // The unit index is the floor of the size's base-1024 logarithm, capped at TB. For 1258291
        // the ratio is about 2.02, which gives index 2, MB, and 1258291 / 1024² ≈ 1.2.
        int unit = Math.min((int) (Math.log(size) / Math.log(1024)), UNITS.length - 1);
        // Locale.US forces a dot as the decimal separator whatever the device locale.
        DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(size / Math.pow(1024, unit)) + " " + UNITS[unit];
    }
}
