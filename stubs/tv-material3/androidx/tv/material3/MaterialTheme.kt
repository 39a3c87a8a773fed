// Stand-in for the unserved androidx.tv:tv-material3: its MaterialTheme hands on to Compose
// material3's MaterialTheme.
@file:JvmName("MaterialThemeKt")

package androidx.tv.material3

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object MaterialTheme {
    /** The text styles of the material3 theme in effect. */
    val typography: Typography
        /**
         * This reads Compose material3's theme, unlike tv-material3, which reads the typography
         * its own MaterialTheme provides.
         */
        @Composable @ReadOnlyComposable get() = Typography(androidx.compose.material3.MaterialTheme.typography)
}

/** The theme's content body: the content shows in the typography's body style. */
@Composable
@JvmName("b")
fun themeContent(typography: Typography, content: @Composable () -> Unit): Any {
    ProvideTextStyle(typography.bodyLarge, content)
    return Unit
}
