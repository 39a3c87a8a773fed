/*
 * Each class keeps every argument of one AppUiUtils composable so the call can be replayed with a
 * new composer. Its invoke hands the stored fields back, wraps the composer with ComposerHandle.of
 * and derives the flags from the saved changed value with bit 0 set. A constructor's field order
 * need not match the call, so each invoke puts the fields in its target's parameter order. Some
 * targets take the flags first, while others take them after the composer.
 */
package unnamed

import androidx.compose.runtime.Composer as RealComposer

// The restart lambdas of AppUiUtils' composables; this file comes in with AppUiUtils.java.

private fun handle(composer: RealComposer) = ComposerHandle.of(composer)
/**
 * The same helpers as in the library restarts: changed or 1 means a changed of 0 reaches
 * computeFlags as 1, and 12 reaches it as 13.
 */
private fun flags(changed: Int) = ComposeFlags.computeFlags(changed or 1)

/** Restarts AppUiUtils.renderMovieInfo (the actor card, [mode] 0). */
class CardRestartLambdas(
    private val actorName: String, private val imageUrl: String?, private val accentColor: Long, private val modifier: is2,
    private val onClick: ef1, private val changed: Int, @Suppress("unused") private val mode: Int,
) : (RealComposer, Int) -> Unit {
    // The flags, color and composer lead here and the name and image URL trail, matching
    // renderMovieInfo's order; mode is kept but never forwarded.
    override fun invoke(composer: RealComposer, flags: Int) =
        AppUiUtils.renderMovieInfo(flags(changed), accentColor, handle(composer), onClick, modifier, actorName, imageUrl)
}

/** Restarts AppUiUtils.renderFilterItem. */
class FilterCategoryRestart(
    private val label: String, private val value: String, private val selected: Boolean, private val showIndicator: Boolean,
    private val accentColor: Long, private val modifier: is2, private val onClick: ef1, private val changed: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * The arguments go through in constructor order, with the composer and flags last.
     */
    override fun invoke(composer: RealComposer, flags: Int) = AppUiUtils.renderFilterItem(
        label, value, selected, showIndicator, accentColor, modifier, onClick, handle(composer), flags(changed),
    )
}

/** Restarts AppUiUtils.renderCardWithColors (the icon button). */
class bt1(
    private val changed: Int, private val content: sa0, private val onClick: ef1, private val colors: at1, private val modifier: is2,
    private val shape: mc4, private val enabled: Boolean,
) : (RealComposer, Int) -> Unit {
    /**
     * It has the same fields as dg0 but goes to renderCardWithColors; the flags lead, and content
     * comes before the composer.
     */
    override fun invoke(composer: RealComposer, flags: Int) =
        AppUiUtils.renderCardWithColors(flags(changed), content, handle(composer), onClick, colors, modifier, shape, enabled)
}

/** Restarts AppUiUtils.renderGradientCard (the icon button's body). */
class dg0(
    private val changed: Int, private val content: sa0, private val onClick: ef1, private val colors: at1, private val modifier: is2,
    private val shape: mc4, private val enabled: Boolean,
) : (RealComposer, Int) -> Unit {
    /**
     * The argument order is the same as bt1's; only the target, renderGradientCard, differs.
     */
    override fun invoke(composer: RealComposer, flags: Int) =
        AppUiUtils.renderGradientCard(flags(changed), content, handle(composer), onClick, colors, modifier, shape, enabled)
}

/** Restarts AppUiUtils.renderFilterPanel. */
class FilterPanelRestart(
    private val isSeries: Boolean, private val sortBy: String, private val sortOrder: String, private val yearFrom: Int?,
    private val yearTo: Int?, private val rating: String, private val ageRatings: String, private val genres: String,
    private val countries: String, private val quality: String, private val accentColor: Long, private val onDismiss: ef1,
    private val onApply: bg1, private val changed: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * The nullable yearFrom and yearTo pass through untouched, so a null bound stays null on every
     * replay.
     */
    override fun invoke(composer: RealComposer, flags: Int) = AppUiUtils.renderFilterPanel(
        isSeries, sortBy, sortOrder, yearFrom, yearTo, rating, ageRatings, genres, countries, quality, accentColor, onDismiss,
        onApply, handle(composer), flags(changed),
    )
}

/** Restarts AppUiUtils.renderFilterOption. */
class FilterOptionRestart(
    private val label: String, private val selected: Boolean, private val highlighted: Boolean, private val isFirst: Boolean,
    private val isLast: Boolean, private val accentColor: Long, private val confirm: Boolean, private val onClick: ef1,
    private val changed: Int, private val defaults: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * Only changed gets bit 0 set; defaults is forwarded exactly as stored, after the flags.
     */
    override fun invoke(composer: RealComposer, flags: Int) = AppUiUtils.renderFilterOption(
        label, selected, highlighted, isFirst, isLast, accentColor, confirm, onClick, handle(composer), flags(changed), defaults,
    )
}

/** Restarts AppUiUtils.renderSortOption. */
class SortOptionRestart(
    private val label: String, private val selected: Boolean, private val direction: String?, private val accentColor: Long,
    private val isFirst: Boolean, private val isLast: Boolean, private val onClick: ef1, private val changed: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * direction may be null and is forwarded as it is.
     */
    override fun invoke(composer: RealComposer, flags: Int) = AppUiUtils.renderSortOption(
        label, selected, direction, accentColor, isFirst, isLast, onClick, handle(composer), flags(changed),
    )
}

/** Restarts AppUiUtils.renderResetButton. */
class ResetButtonRestart(
    private val changed: Int, private val accentColor: Long, private val onClick: ef1, private val modifier: is2,
    private val label: String,
) : (RealComposer, Int) -> Unit {
    /**
     * The flags come first and the label last, following renderResetButton's parameter order.
     */
    override fun invoke(composer: RealComposer, flags: Int) =
        AppUiUtils.renderResetButton(flags(changed), accentColor, handle(composer), onClick, modifier, label)
}

