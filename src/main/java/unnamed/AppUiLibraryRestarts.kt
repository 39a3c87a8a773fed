/*
 * Holds the arguments of two AppUiUtils calls so each call can be rerun with a new composer. Each
 * invoke wraps the composer in a ComposerHandle and rebuilds the flags from the stored changed
 * value rather than from the Int it receives.
 */
package unnamed

import androidx.compose.runtime.Composer as RealComposer

// The restart lambdas of AppUiUtils' AndroidView and Button bodies; this file comes in with AppUiUtils.java.

private fun handle(composer: RealComposer) = ComposerHandle.of(composer)
/**
 * Bit 0 is always set before computeFlags, so a stored changed of 6 goes in as 7, and 7 stays 7.
 */
private fun flags(changed: Int) = ComposeFlags.computeFlags(changed or 1)

/** Restarts AppUiUtils.renderMediaCarousel (AndroidView). */
class af(
    private val factory: gf1, private val modifier: is2, private val releaseBlock: gf1, private val updateBlock: gf1,
    private val changed: Int,
) : (RealComposer, Int) -> Unit {
    override fun invoke(composer: RealComposer, flags: Int) =
        AppUiUtils.renderMediaCarousel(factory, modifier, releaseBlock, updateBlock, handle(composer), flags(changed))
}

/** Restarts AppUiUtils.renderSliderSection (material3's Button). */
class ky(
    private val onClick: ef1, private val modifier: is2, private val enabled: Boolean, private val shape: mc4,
    private val colors: ey, private val elevation: iy?, private val padding: v93, private val changed: Int,
) : (RealComposer, Int) -> Unit {
    override fun invoke(composer: RealComposer, flags: Int) = AppUiUtils.renderSliderSection(
        onClick, modifier, enabled, shape, colors, elevation, padding, handle(composer), flags(changed),
    )
}
