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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
open class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) : hu1(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, default) {
    fun build() = ImageVector(b().real)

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
    /**
     * The fill type's integer value, not the PathFillType wrapper.
     */
    @JvmField val defaultFillType = PathFillType.NonZero.value
}

/** Icons built once and kept: Filled.Done. */
object ComposeIcons {
    /**
     * Null until the caller builds the icon and stores it here.
     */
    @JvmField var done: PlayerSurface? = null
}

/** Filled.Close, built once. */
object ActorSection {
    @JvmField var defaultConfig: PlayerSurface? = null

    /** material3's VerticalDivider(modifier, thickness, color). */
    @JvmStatic fun renderGradientBox(modifier: Modifier, thickness: Float, color: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) { androidx.compose.material3.VerticalDivider(modifier.unwrap(), thickness.dp, androidx.compose.ui.graphics.Color(color.toULong())) }

    /** A row of the actor list (its mode 0): the name over the role, framed in the accent while focused; a click runs [onClick]. */
    @JvmStatic
    fun render(
        title: String?, subtitle: String?, accentColor: Long, onClick: ActionCallback, modifier: Modifier,
        @Suppress("UNUSED_PARAMETER") flags: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        // The clickable reports focus through its own source. It is given no indication, so focus
        // shows only as the accent border.
        val source = remember { MutableInteractionSource() }
        val focused by source.collectIsFocusedAsState()
        val shape = RoundedCornerShape(8.dp)
        Column(
            modifier.unwrap().width(160.dp).border(2.dp, if (focused) Color(accentColor.toULong()) else Color.Transparent, shape)
                .background(Color(0xFF1E1E1E), shape).clickable(source, null) { onClick() }.padding(12.dp)
        ) {
            Text(title.orEmpty(), color = Color.White, fontSize = 14.sp, maxLines = 1)
            // The role line is left out when subtitle is null or empty.
            if (!subtitle.isNullOrEmpty()) Text(subtitle, color = Color.Gray, fontSize = 12.sp, maxLines = 1)
        }
    }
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
        // Bit 256 enables the button whatever enabled says. For example, default 256 with enabled
        // false still takes clicks.
        val isEnabled = default and 256 != 0 || enabled
        val accent = Color(accentColor.toULong())
        val source = remember { MutableInteractionSource() }
        val focused by source.collectIsFocusedAsState()
        val shape = RoundedCornerShape(8.dp)
        // width.m is taken as dp.
        val size = if (width != null) Modifier.width(width.m.dp).height(height.dp) else Modifier.fillMaxWidth().height(height.dp)
        Row(
            modifier.unwrap().then(size)
                .alpha(if (isEnabled) 1f else 0.4f)
                .border(if (focused) 2.dp else 0.dp, if (focused) accent else Color.Transparent, shape)
                .background(if (focused) Color.White.copy(alpha = 0.2f) else if (selected) accent.copy(alpha = 0.15f) else Color.White.copy(alpha = 0.06f), shape)
                .clickable(source, null, isEnabled) { onClick() }
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon.real, null, Modifier.size(16.dp), tint = if (selected) accent else Color.White)
            // fontSize must be a packed TextUnit value, not a count of sp. 14L is not 14.sp.
            Text(label, color = if (selected) accent else Color.White, fontSize = TextUnit(fontSize), maxLines = 1)
        }
    }
}

// ---- The home sections card and the password gate (DeleteDataSectionContent) ----

/** The scope of a settings card's content: a column. */
interface n72 : androidx.compose.foundation.layout.ColumnScope

/** A read-only state as the settings cards hold it. */
class ReadState<T>(real: androidx.compose.runtime.State<T>) : nj4<T>, androidx.compose.runtime.State<T> by real

/** The home sections buttons under their obfuscated name: the same rows as [SectionButtons]. */
class wp3(seed: Long, handler: hr3, first: nj4<*>, second: nj4<*>, kind: Int) : Function3<Any?, Any?, Any?, Any?> by
    (SectionButtons(seed, handler as PlayerPreferences, StateHandle.of(first), StateHandle.of(second), kind) as Function3<Any?, Any?, Any?, Any?>)

/**
 * Kind 13, the password field's change: the typed password in the first state, the error cleared.
 * Kind 26, the player video's graphics layer: scaled by the animated zoom (1.33 in the zoom format).
 */
class dq private constructor(private val kind: Int, private val first: Any, private val second: Any) : gf1 {
    constructor(kind: Int, password: tx2<Any?>, error: tx2<Any?>) : this(kind, password as Any, error as Any)
    constructor(kind: Int, viewModel: PlaybackViewModel, zoom: nj4<*>) : this(kind, viewModel as Any, zoom as Any)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kind 26 is the graphics layer. Every other kind is treated as the password change.
        if (kind == 26) {
            val layer = value as androidx.compose.ui.graphics.GraphicsLayerScope
            val scale = (second as nj4<Float>).value
            layer.scaleX = scale
            layer.scaleY = scale
            // Clips to the layer only in format mode 4.
            layer.clip = (first as PlaybackViewModel).getFormatMode() == 4
        } else {
            (first as tx2<Any?>).value = value
            (second as tx2<Any?>).value = null
        }
        return Unit
    }
}

/** The unlock button's click: checks the typed password with the backend; a wrong one sets the error. */
class yo3(private val preferences: hr3, private val password: tx2<Any?>, private val error: tx2<Any?>,
          @Suppress("UNUSED_PARAMETER") kind: Int) : ef1 {
    /**
     * Launched in the view model's scope, so it outlives the composition and ends when the view
     * model is cleared. It runs deleteAccount with the typed password, which must be a String or
     * the cast throws. Any message the callback gets is written to error.
     */
    override fun invoke(): Any? = preferences.viewModelScope.launch {
        SuspendTaskRunner().deleteAccount(preferences as PlayerPreferences, password.value as String) { error.value = it }
    }
}

/** A password field's dots (PasswordVisualTransformation). */
class ne3 : VisualTransformation by PasswordVisualTransformation()

/** An outlined text field's colours. */
class lr4(@JvmField val real: TextFieldColors)

object dv {
    /** OutlinedTextFieldDefaults.colors: text (focused, unfocused), border (focused, unfocused), cursor. */
    @JvmStatic fun k(focusedText: Long, unfocusedText: Long, focusedBorder: Long, unfocusedBorder: Long, cursor: Long,
                     composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): lr4 = valueOn(composer) {
        // Each argument is a packed Color value, read back bit for bit.
        lr4(OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color(focusedText.toULong()), unfocusedTextColor = Color(unfocusedText.toULong()),
            focusedBorderColor = Color(focusedBorder.toULong()), unfocusedBorderColor = Color(unfocusedBorder.toULong()),
            cursorColor = Color(cursor.toULong()),
        ))
    }
}

object xc1 {
    /** An outlined, single-line text field with the given keyboard, visual transformation and colours. */
    @JvmStatic fun a(
        value: String, onValueChange: gf1, modifier: androidx.compose.ui.Modifier, enabled: Boolean, label: Any?,
        keyboardOptions: KeyboardOptions, visualTransformation: VisualTransformation, p7: Any?, p8: Any?, singleLine: Boolean,
        p10: Int, p11: Int, p12: Any?, colors: lr4, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        OutlinedTextField(value, { onValueChange(it) }, modifier.unwrap(), enabled, singleLine = singleLine,
            keyboardOptions = keyboardOptions, visualTransformation = visualTransformation, colors = colors.real)
    }
}
