// The emphasized styles are internal in material3 1.4 (expressive API).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * A composition local whose default comes from [factory] (material3's `staticCompositionLocalOf`);
 * the Java bodies read it through `Composer.consume(ProvidableKey)`.
 */
class ProvidableKey(factory: () -> Any?) {
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(factory)
}

/** The theme's default values by id: 10 is the typography. */
class ThemeFactory(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        10 -> ThemeTypography(Typography())
        else -> error("no theme default $id")
    }
}

/** The 30 material3 type-scale tokens, in the order ThemeLocal.selectColor maps them. */
enum class TypographyStyle {
    DisplayLarge, DisplayMedium, DisplaySmall, HeadlineLarge, HeadlineMedium, HeadlineSmall,
    TitleLarge, TitleMedium, TitleSmall, BodyLarge, BodyMedium, BodySmall, LabelLarge, LabelMedium, LabelSmall,
    DisplayLargeEmphasized, DisplayMediumEmphasized, DisplaySmallEmphasized,
    HeadlineLargeEmphasized, HeadlineMediumEmphasized, HeadlineSmallEmphasized,
    TitleLargeEmphasized, TitleMediumEmphasized, TitleSmallEmphasized,
    BodyLargeEmphasized, BodyMediumEmphasized, BodySmallEmphasized,
    LabelLargeEmphasized, LabelMediumEmphasized, LabelSmallEmphasized,
}

/**
 * material3's Typography under the field names the Java bodies read; the emphasized styles go by
 * caption (display), subtitle (headline), overline (title), button (body) and code (label).
 */
class ThemeTypography(@JvmField val real: Typography) {
    @JvmField val displayLarge: TextStyle = real.displayLarge
    @JvmField val displayMedium: TextStyle = real.displayMedium
    @JvmField val displaySmall: TextStyle = real.displaySmall
    @JvmField val headlineLarge: TextStyle = real.headlineLarge
    @JvmField val headlineMedium: TextStyle = real.headlineMedium
    @JvmField val headlineSmall: TextStyle = real.headlineSmall
    @JvmField val titleLarge: TextStyle = real.titleLarge
    @JvmField val titleMedium: TextStyle = real.titleMedium
    @JvmField val titleSmall: TextStyle = real.titleSmall
    @JvmField val bodyLarge: TextStyle = real.bodyLarge
    @JvmField val bodyMedium: TextStyle = real.bodyMedium
    @JvmField val bodySmall: TextStyle = real.bodySmall
    @JvmField val labelLarge: TextStyle = real.labelLarge
    @JvmField val labelMedium: TextStyle = real.labelMedium
    @JvmField val labelSmall: TextStyle = real.labelSmall
    @JvmField val captionLarge: TextStyle = real.displayLargeEmphasized
    @JvmField val captionMedium: TextStyle = real.displayMediumEmphasized
    @JvmField val captionSmall: TextStyle = real.displaySmallEmphasized
    @JvmField val subtitleLarge: TextStyle = real.headlineLargeEmphasized
    @JvmField val subtitleMedium: TextStyle = real.headlineMediumEmphasized
    @JvmField val subtitleSmall: TextStyle = real.headlineSmallEmphasized
    @JvmField val overlineLarge: TextStyle = real.titleLargeEmphasized
    @JvmField val overlineMedium: TextStyle = real.titleMediumEmphasized
    @JvmField val overlineSmall: TextStyle = real.titleSmallEmphasized
    @JvmField val buttonLarge: TextStyle = real.bodyLargeEmphasized
    @JvmField val buttonMedium: TextStyle = real.bodyMediumEmphasized
    @JvmField val buttonSmall: TextStyle = real.bodySmallEmphasized
    @JvmField val codeLarge: TextStyle = real.labelLargeEmphasized
    @JvmField val codeMedium: TextStyle = real.labelMediumEmphasized
    @JvmField val codeSmall: TextStyle = real.labelSmallEmphasized

    /** The settings page's section heading. */
    @JvmField val sectionStyle: TextStyle = real.titleMedium
}

object ThemeChecks {
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("unreachable")
}
