/*
 * Static helpers: one creates a TextClassification request builder for a text range, and prewarm
 * does nothing.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public abstract class TextClassificationHelper {
   public static TextClassification.Request.Builder createRequestBuilder(CharSequence text, int start, int end) {
      return new TextClassification.Request.Builder(text, start, end);
   }

   public static void prewarm() {
   }
}
