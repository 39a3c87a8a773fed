/*
 * Holds the typography composition key, built once from a ThemeFactory created with argument 10.
 * It is exposed both through getProviderKey and through the typography field read from its local.
 * selectColor reads the current ThemeTypography from the composer through that key. It then maps a
 * TypographyStyle's ordinal to one of thirty TextStyle fields. The mapping follows the enum's
 * declaration order, so reordering the TypographyStyle constants changes which style each one
 * returns.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public abstract class ThemeLocal {

    public static final ProvidableKey LOCAL_TYPOGRAPHY;

    static {
        // Static initializers run in textual order, so LOCAL_TYPOGRAPHY is already set when the
        // typography field reads its local.
        final ThemeFactory themeFactory = new ThemeFactory(10);
        LOCAL_TYPOGRAPHY = new ProvidableKey(themeFactory);
    }

    // The same typography local as the real composition local the player controls consume.
    public static final androidx.compose.runtime.CompositionLocal typography = LOCAL_TYPOGRAPHY.local;

    public static final ProvidableKey getProviderKey() {
        return LOCAL_TYPOGRAPHY;
    }

    /**
     * Must be called from composition, since it consumes the key from the composer.
     */
    public static final TextStyle selectColor(final TypographyStyle typographyStyle, final ComposerImpl composer) {
        final ThemeTypography themeTypography = (ThemeTypography) composer.consume(ThemeLocal.LOCAL_TYPOGRAPHY);
        // Ordinals 0 to 29 map to display, headline, title, body, label, caption, subtitle,
        // overline, button and code, each in Large, Medium, Small order. For example, ordinal 6
        // gives titleLarge.
        switch (typographyStyle.ordinal()) {
            case 0:
                return themeTypography.displayLarge;
            case 1:
                return themeTypography.displayMedium;
            case 2:
                return themeTypography.displaySmall;
            case 3:
                return themeTypography.headlineLarge;
            case 4:
                return themeTypography.headlineMedium;
            case 5:
                return themeTypography.headlineSmall;
            case 6:
                return themeTypography.titleLarge;
            case 7:
                return themeTypography.titleMedium;
            case 8:
                return themeTypography.titleSmall;
            case 9:
                return themeTypography.bodyLarge;
            case 10:
                return themeTypography.bodyMedium;
            case 11:
                return themeTypography.bodySmall;
            case 12:
                return themeTypography.labelLarge;
            case 13:
                return themeTypography.labelMedium;
            case 14:
                return themeTypography.labelSmall;
            case 15:
                return themeTypography.captionLarge;
            case 16:
                return themeTypography.captionMedium;
            case 17:
                return themeTypography.captionSmall;
            case 18:
                return themeTypography.subtitleLarge;
            case 19:
                return themeTypography.subtitleMedium;
            case 20:
                return themeTypography.subtitleSmall;
            case 21:
                return themeTypography.overlineLarge;
            case 22:
                return themeTypography.overlineMedium;
            case 23:
                return themeTypography.overlineSmall;
            case 24:
                return themeTypography.buttonLarge;
            case 25:
                return themeTypography.buttonMedium;
            case 26:
                return themeTypography.buttonSmall;
            case 27:
                return themeTypography.codeLarge;
            case 28:
                return themeTypography.codeMedium;
            case 29:
                return themeTypography.codeSmall;
            default:
                // Any ordinal above 29 reaches ThemeChecks.unreachable, and null is returned if
                // that call comes back.
                ThemeChecks.unreachable();
                return null;
        }
    }
}
