package com.mirinia.drinktonic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Loads images from the APK assets folder under img/.
 */
public final class ImageUtils {
    private static final String DIRECTORY_NAME = "img/";
    private static final String JPG = ".jpg";
    private static final String EMOJIS = "emojis/";

    /**
     * Returns the image of the selected deck
     *
     * @param _context Application context
     * @param _name    Image name
     * @return Image
     */
    public static Drawable getPackImage(Context _context, String _name) {
        // The name is appended as-is, so it must include the file extension and any subfolder
        // below img/.
        return getImageDrawable(_context, _name);
    }

    /**
     * Returns the icon image
     *
     * @param _context Application context
     * @param _name    Image name
     * @return Image
     */
    public static Drawable getIconImage(Context _context, String _name) {
        // Icons live under img/emojis/.
        return getImageDrawable(_context, EMOJIS + _name);
    }

    /**
     * Returns the image indicated by its name
     *
     * @param _context Application context
     * @param _name    Image name
     * @return Image
     */
    private static Drawable getImageDrawable(Context _context, String _name) {
        // Stays null if opening or decoding throws, so callers must handle a null result.
        Drawable drawable = null;
        // The stream is closed even when decoding throws.
        try (InputStream ims = _context.getAssets().open(DIRECTORY_NAME + _name)) {
            // decodeStream returns null for data it cannot decode without throwing. In that case a
            // non-null drawable wrapping no bitmap is returned.
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            drawable = new BitmapDrawable(_context.getResources(), bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
