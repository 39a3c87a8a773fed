package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

// The content lambdas of Button's list section and episode card; this file comes in with Button.java.

/**
 * The list section's row: one [Button.episodeItem] per item of [list], keyed by [key]. The card's
 * texts come from the section's extractors in the order the section hands them over (title,
 * subtitle, description, caption, tags, primary and secondary detail); [selected] marks the item
 * whose key is [primaryKey], [enabled] (when given) whether it can be opened; [onClick] opens it and
 * [onKey] gets the keys the card does not use. Each card's focus target is kept in [targets] by
 * index, where the section's focus search finds it.
 */
class ListSectionLambda(
    private val list: List<*>, private val key: gf1, private val targets: MutableMap<Any?, Any?>, private val title: gf1,
    private val subtitle: gf1, private val description: gf1, private val caption: gf1, private val tags: gf1,
    private val primaryDetail: gf1, private val secondaryDetail: gf1, private val enabled: gf1?, private val onKey: gf1,
    private val primaryKey: String, @Suppress("unused") private val secondaryKey: String, private val accentColor: Long,
    private val onClick: gf1, @Suppress("unused") private val scope: CoroutineScope, @Suppress("unused") private val state: y92,
) : gf1 {
    /**
     * Each call adds one item per entry of list; the list is read by position, so it has to stay
     * the same while the lazy list shows it.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).items(list.size, key = { key(list[it]) ?: it }) { index -> Card(index) }
        return Unit
    }

    @Composable
    private fun Card(index: Int) {
        val item = list[index]
        // Keyed by index, not by item key, so the section's focus search by position finds the
        // card now shown there; getOrPut makes the target once and recompositions reuse it.
        val target = targets.getOrPut(index) { FocusTarget() } as FocusTarget
        // primaryKey is non-null, so an item whose key is null is never the selected one.
        val itemKey = key(item)
        // When enabled is absent or gives null, the card stays enabled.
        Button.episodeItem(
            is2(androidx.compose.ui.Modifier.focusRequester(target.real)), title(item) as String?, subtitle(item) as String?,
            description(item) as String?, caption(item) as String?, tags(item) as List<*>?, primaryDetail(item) as String?,
            secondaryDetail(item) as String?, accentColor, itemKey == primaryKey, enabled?.invoke(item) as Boolean? ?: true,
            object : ef1 { override fun invoke(): Any? = onClick(item) }, 0, index, onKey,
            ComposerHandle.of(androidx.compose.runtime.currentComposer), 0, 0,
        )
    }
}

/**
 * The episode card's details beside the poster while it has focus: caption in the accent colour,
 * subtitle, tags, the two details and the description, each left out when empty.
 */
class ListSectionEffect(
    private val subtitle: String?, private val accentColor: Long, private val description: String?, private val tags: List<*>?,
    private val primaryDetail: String?, private val secondaryDetail: String?, private val caption: String?,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runOn(composer as androidx.compose.runtime.Composer) { Details() }
        return Unit
    }

    @Composable
    private fun Details() {
        Column(
            androidx.compose.ui.Modifier.width(310.dp).fillMaxHeight().padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // accentColor holds a packed Color value (as ml.g gives it); toULong keeps its bits,
            // while Color(Long) would read them as ARGB.
            if (!caption.isNullOrEmpty()) Text(caption, color = Color(accentColor.toULong()), fontSize = 12.sp, fontWeight = FontWeight.Bold)
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            // Tags go through toString, so a null tag shows as "null".
            if (!tags.isNullOrEmpty()) Text(tags.joinToString(" • "), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp, maxLines = 1)
            // Empty details are dropped so no stray gap appears: "a" and "" give "a", "a" and "b"
            // give "a  b", and two empty ones leave the row out.
            val details = listOfNotNull(primaryDetail?.takeIf { it.isNotEmpty() }, secondaryDetail?.takeIf { it.isNotEmpty() })
            if (details.isNotEmpty()) Text(details.joinToString("  "), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp, maxLines = 1)
            if (!description.isNullOrEmpty()) {
                Text(description, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp, maxLines = 4, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
