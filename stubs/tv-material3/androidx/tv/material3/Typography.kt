// Stand-in for the unserved androidx.tv:tv-material3: its Typography hands on to Compose material3's
// text styles.
package androidx.tv.material3

import androidx.compose.ui.text.TextStyle

/**
 * This holds only three of tv-material3's fifteen text styles.
 */
class Typography(private val styles: androidx.compose.material3.Typography) {
    val bodyLarge: TextStyle get() = styles.bodyLarge
    val titleLarge: TextStyle get() = styles.titleLarge
    val titleMedium: TextStyle get() = styles.titleMedium
}
