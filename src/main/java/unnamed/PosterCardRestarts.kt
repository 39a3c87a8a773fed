/*
 * Holds the arguments of PosterCardHelper composable calls and repeats each call when invoked with
 * a composer. The first changed mask gets bit 0 set before ComposeFlags.computeFlags converts it.
 */
package unnamed

// The restart lambdas of PosterCardHelper's composables; this file comes in with PosterCardHelper.java.

/** Restarts PosterCardHelper.ComposeLayoutNode with its arguments ([index] 11 is the only one built). */
class ScopeRestarter(
    private val modifier: androidx.compose.ui.Modifier, private val content: ComposableLambda, private val changed: Int,
    @Suppress("unused") private val index: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments arrive as Any?. flags is never read, and the composer cast throws if anything
     * other than a Composer is passed.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // index is never consulted, so every instance rebuilds ComposeLayoutNode whatever index it
        // was given.
        PosterCardHelper.ComposeLayoutNode(modifier as Modifier, content, composer as Composer, ComposeFlags.computeFlags(changed or 1))
        // The function type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}

/** Restarts PosterCardHelper.MovieCard with its arguments. */
class RestartArgs(
    private val posterUrl: String?, private val title: String, private val accentColor: Long, private val modifier: Modifier,
    private val fillWidth: Boolean, private val extra: String?, private val progress: Int, private val is4k: Boolean,
    private val is3d: Boolean, private val isCinema: Boolean, private val locked: Boolean, private val count: Int?,
    private val type: String?, private val favorite: Boolean, private val rating: Double, private val ratingLabel: String?,
    private val onClick: ActionCallback, private val itemIndex: Int, private val columnCount: Int,
    private val onKey: ComposableBlock?, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * flags is ignored here too; all twenty values are replayed from the constructor.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // Only changed gets bit 0 forced on. changed1, the second mask, is converted as captured,
        // and defaults is passed unchanged.
        PosterCardHelper.MovieCard(
            posterUrl, title, accentColor, modifier, fillWidth, extra, progress, is4k, is3d, isCinema, locked, count,
            type, favorite, rating, ratingLabel, onClick, itemIndex, columnCount, onKey, ComposerHandle.of(composer),
            ComposeFlags.computeFlags(changed or 1), ComposeFlags.computeFlags(changed1), defaults,
        )
    }
}
