// TextUnit's packed value is internal; the Java bodies hold text sizes packed in a long.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// The names the settings bodies (settings cards, home sections buttons) use.

/** A composable content block of (scope, composer, changed), Kotlin's Function3, whose body is [b]. */
interface vf1 : (Any?, Any?, Any?) -> Any? {
    fun b(scope: Any?, composer: Any?, changed: Any?): Any?
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = b(scope, composer, changed)
}

// ---- Icons (Compose's ImageVector) as the home sections buttons build them ----

/** A vector icon: Compose's ImageVector; [iu1] is the same under its obfuscated name. */
open class PlayerSurface(@JvmField val real: ImageVector)

/** ImageVector.Builder (the same as [hu1]); [build] gives the icon. */
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) : hu1(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, default) {
    fun build(): PlayerSurface = b()

    companion object {
        /** addPath(nodes, fill); the nodes may be Compose's or the named ones below. */
        @JvmStatic fun addPath(builder: hu1, nodes: List<*>, fill: vg4) =
            a(builder, nodes.map { (it as? PathStep)?.node ?: it as PathNode }, fill)
    }
}

/** SolidColor of a packed colour (the same as [vg4]). */
class SolidColor(color: Long) : vg4(color)

/** A path command built by name; [node] is Compose's PathNode. */
sealed class PathStep(@JvmField val node: PathNode)
class MoveTo(x: Float, y: Float) : PathStep(PathNode.MoveTo(x, y))
class LineTo(x: Float, y: Float) : PathStep(PathNode.LineTo(x, y))
class RelativeLineTo(dx: Float, dy: Float) : PathStep(PathNode.RelativeLineTo(dx, dy))

/** PathNode.Close. */
class PathNodeClose private constructor() {
    companion object {
        @JvmField val INSTANCE: PathNode = PathNode.Close
    }
}

/** The path fill types; [defaultFillType] is NonZero. */
object VectorDefaults {
    @JvmField val defaultFillType = PathFillType.NonZero.value
}

/** Icons built once and kept: Filled.Done. */
object ComposeIcons {
    @JvmField var done: PlayerSurface? = null
}

/** Filled.Close, built once. */
object ActorSection {
    @JvmField var defaultConfig: PlayerSurface? = null
}

/** Filled.Upload, built once. */
object IconHolder {
    @JvmField var cachedIcon: PlayerSurface? = null
}

object EqualityUtils {
    @JvmStatic fun safeEquals(first: Any?, second: Any?) = first == second
}

object SectionButtonKt {
    /**
     * A settings button: [icon] and [label] in a rounded box of [height] dp, filled with the accent while [selected],
     * outlined in the accent while focused; [width] null fills the width (else that many dp); a disabled one is dimmed
     * and takes no click. [default] bit 8 leaves [enabled] at true.
     */
    @JvmStatic
    fun sectionButton(
        label: String, selected: Boolean, accentColor: Long, modifier: androidx.compose.ui.Modifier, width: RowWidth?,
        height: Float, fontSize: Long, icon: PlayerSurface, enabled: Boolean, onClick: ActionCallback,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        val isEnabled = default and 256 != 0 || enabled
        val accent = Color(accentColor.toULong())
        val source = remember { MutableInteractionSource() }
        val focused by source.collectIsFocusedAsState()
        val shape = RoundedCornerShape(8.dp)
        val size = if (width != null) Modifier.width(width.m.dp).height(height.dp) else Modifier.fillMaxWidth().height(height.dp)
        Row(
            modifier.unwrap().then(size)
                .alpha(if (isEnabled) 1f else 0.4f)
                .border(if (focused) 2.dp else 0.dp, if (focused) accent else Color.Transparent, shape)
                .background(if (focused) Color.White.copy(alpha = 0.2f) else if (selected) accent.copy(alpha = 0.15f) else Color.Transparent, shape)
                .clickable(source, null, isEnabled) { onClick() }
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon.real, null, Modifier.size(16.dp), tint = if (selected) accent else Color.White)
            Text(label, color = if (selected) accent else Color.White, fontSize = TextUnit(fontSize), maxLines = 1)
        }
    }
}
