package unnamed;

import android.graphics.Typeface;

/**
 * Loads typefaces either by weight and style alone or for a given font key.
 */
public interface FontLoader {
   Typeface loadFont(FontWeight weight, int style);

   Typeface loadFontFamily(FontKey key, FontWeight weight, int style);
}
