package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.input.key.onPreviewKeyEvent

/** An element the list fold of LambdaDispatcher writes out by its string form. */
interface ListEntry

/** Row and column defaults LambdaDispatcher's warning title and the search bar body read. */
object SharedDefaults {
    @JvmField val centerVertically = Alignment.centerVertically
    @JvmField val centerHorizontally = Alignment.centerHorizontally
}

/** The arrangements and the key handler modifier the warning title and the search bar body use. */
object LayoutHelpers {
    /**
     * Start follows layout direction: left under LTR, right under RTL.
     */
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    /** A column's default arrangement, Arrangement.Top. */
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top

    /** Modifier.onPreviewKeyEvent with the body's handler (KeyEvent to Boolean). */
    @JvmStatic fun attachHandler(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) =
        modifier.unwrap().onPreviewKeyEvent { handler(it) as Boolean }.wrap()

    // The node steps of the player settings card's row (NodeSetup's, under the card's names).
    @JvmStatic fun nodeConstructor(companion: Any?, composer: androidx.compose.runtime.Composer) = NodeSetup.nodeConstructor(companion, composer)

    /**
     * The arguments pass to NodeSetup.setupRow in the same order.
     */
    @JvmStatic fun applyPolicy(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, same: Any?, locals: Any?, hash: Int) =
        NodeSetup.setupRow(composer, policy, same, locals, hash)

    /**
     * hash comes second here, as NodeSetup.finish takes it.
     */
    @JvmStatic fun applyModifier(composer: androidx.compose.runtime.Composer, hash: Int, same: Any?, same2: Any?, modifier: androidx.compose.ui.Modifier) =
        NodeSetup.finish(composer, hash, same, same2, modifier)
}

/**
 * Home's focus memory under the name the row callbacks call it by: the focused [index] of [row]
 * on [screen], and the screen's last focused entry ("row:key"); going back to the top forgets a
 * screen's last focused item and the positions remembered in its rows.
 */
object Analytics {
    fun logScreen(screen: String) {
        // Removing a screen that was never recorded does nothing.
        FocusMemory.lastFocused.remove(screen)
        // The slash limits removal to this screen's keys: "home/" does not match keys starting
        // "homeX/".
        FocusMemory.rowIndex.keys.removeAll { it.startsWith("$screen/") }
    }

    /**
     * Same as logScreen. Only the overload that takes an index records focus.
     */
    fun track(screen: String) = logScreen(screen)

    @JvmStatic fun track(index: Int, screen: String, row: String, key: String?) {
        // This overwrites any index held for the row, so the last focus wins.
        FocusMemory.rowIndex[FocusMemory.rowKey(screen, row)] = index
        // A null key is written as text: row "r" gives "r:null".
        FocusMemory.lastFocused[screen] = "$row:$key"
    }

    /**
     * This only records focus, exactly as track does.
     */
    @JvmStatic fun logEvent(index: Int, screen: String, row: String, key: String?) = track(index, screen, row, key)

    /** String concatenation of two parts (the list section's focus key). */
    @JvmStatic fun b(first: String?, second: Any?): String = first + second
}

/** A lazy list item's scope under the name FontLoaderFactory's item bodies take it by. */
interface LayoutScope : androidx.compose.foundation.lazy.LazyItemScope

/** The placeholder row body's parameter: the brush its row is filled with. */
class ItemScope(@JvmField val alignment: androidx.compose.ui.graphics.Brush)

/** The placeholder row's sizes (dp). */
object Dimens {
    /**
     * These are plain floats in dp, not Dp values. Density.toPx converts them: 56 at density 2
     * gives 112px.
     */
    @JvmField val verticalPadding = 4f
    @JvmField val itemHeight = 56f
}

/** A vertical alignment under another name FontLoaderFactory declares it with. */
class TextStyleA(real: androidx.compose.ui.Alignment.Vertical) : VerticalAlignment(real)

/** ComposeUiNode's constructor and setters under the names FontLoaderFactory reads. */
object UiNodeOps {
    @JvmField val constructor = ComposeUiNodeCompanion.constructor
    @JvmField val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
    /**
     * Bound to the local-map setter, despite its name.
     */
    @JvmField val setDensity = ComposeUiNodeCompanion.setLocalMap
    @JvmField val setCompositeKeyHash = ComposeUiNodeCompanion.setKeyHash
    /**
     * setDefault is the attach step.
     */
    @JvmField val setDefault = ComposeUiNodeCompanion.attach
    @JvmField val setModifier = ComposeUiNodeCompanion.setModifier
}

/** material3's Text under this name (same arguments as [TextKit.text]). */
object TextUtils {
    @JvmStatic fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** material3's indeterminate CircularProgressIndicator under this name ([LoadingIndicator.draw]). */
object ProgressIndicators {
    @JvmStatic fun circular(
        modifier: androidx.compose.ui.Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        gapSize: Float, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = LoadingIndicator.draw(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, default)

    /** A linear bar at the progress [progress] gives. */
    @JvmStatic fun linear(
        progress: ActionCallback, modifier: androidx.compose.ui.Modifier, color: Long, trackColor: Long,
        @Suppress("UNUSED_PARAMETER") strokeCap: Int, @Suppress("UNUSED_PARAMETER") gapSize: Float, @Suppress("UNUSED_PARAMETER") drawStopIndicator: Any?,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = linearProgress(progress, modifier, color, trackColor, composer)

    /**
     * This goes through linear, which does not pass on strokeCap, gapSize, drawStopIndicator,
     * changed or default. Only progress, modifier, both colours and composer reach linearProgress.
     */
    @JvmStatic fun linearProgressIndicator(
        progress: ActionCallback, modifier: androidx.compose.ui.Modifier, color: Long, trackColor: Long, strokeCap: Int,
        gapSize: Float, drawStopIndicator: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = linear(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, default)
}
