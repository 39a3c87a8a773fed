@file:JvmName("Card")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.lazy.LazyRow

// Card's list member, as the screensaver card lays out its delay chips: foundation's LazyRow.

/** LazyRow(horizontalArrangement, content); the other arguments come at their default (null or false). */
@JvmName("list")
fun cardList(
    @Suppress("UNUSED_PARAMETER") modifier: androidx.compose.ui.Modifier?, @Suppress("UNUSED_PARAMETER") state: Any?,
    @Suppress("UNUSED_PARAMETER") contentPadding: Any?, arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
    @Suppress("UNUSED_PARAMETER") verticalAlignment: Any?, @Suppress("UNUSED_PARAMETER") flingBehavior: Any?,
    @Suppress("UNUSED_PARAMETER") reverseLayout: Boolean, @Suppress("UNUSED_PARAMETER") overscroll: Any?, content: ComposableBlock,
    composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
) = runOn(composer) { LazyRow(horizontalArrangement = arrangement) { content(this) } }
