/*
 * Contract for resolving an Android Typeface from a font weight and style, either directly or
 * within a generic font family.
 */
package unnamed;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;

public interface FontLoader {
   Typeface loadFont(FontWeight weight, int style);

   Typeface loadFontFamily(GenericFontFamily key, FontWeight weight, int style);
}
