package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.UpdateInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

// The names of PlayerSettingsContent: the external player card, the update card, the player's
// "subtitles off" row and its skip-intro button.

/** A composable body called with (scope, composer, changed). */
interface Callback3 : Function3<Any?, Any?, Any?, Any?>

/** A handler of one event (a focus change, a key event) that gives back whether it took it. */
interface EventHandler : (Any?) -> Any?

/** A suspend block launched as an effect. */
interface SuspendCallback : Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>

/** The shape a background is drawn in. */
class ShapeValue(real: Shape) : Shape by real

/** A found update as the update card shows it. */
class UpdateState(@JvmField val info: UpdateInfo?) : UpdateStatus(info != null)

/** The buttons' width in dp. */
class ButtonWidth(width: Float) : RowWidth(width)

object LayoutAlignment {
    @JvmField val columnAlignment = HorizontalAlignment(Alignment.Start)
    @JvmField val rowAlignment = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val boxAlignment: Alignment = Alignment.Center
}

/** An icon's vector. */
class IconVector(@JvmField val real: ImageVector)

object CornerShapes {
    @JvmStatic fun rounded(radius: Float) = Shapes.rounded(radius)
}

object ModifierDecorations {
    @JvmStatic fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: Shape) =
        modifier.unwrap().background(Color(color.toULong()), shape).wrap()

    @JvmStatic fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: Shape) =
        modifier.unwrap().border(width.dp, Color(color.toULong()), shape).wrap()
}

object FocusModifiers {
    /** focusable(enabled, interactionSource); [default] bits 0 and 1 leave them at true and none. */
    @JvmStatic fun focusable(modifier: androidx.compose.ui.Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?, default: Int) =
        ModifierEffects.withDefaults(modifier, enabled, interactionSource, default)
}

/** The status rows of the settings cards (Button.statusRow). */
object SettingsButtons {
    @JvmStatic
    fun StatusRow(
        label: String, selected: Boolean, color: Long, modifier: androidx.compose.ui.Modifier?, height: Float, width: RowWidth?, fontSize: Long,
        onClick: ActionCallback, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = OptionButtons.button(label, selected, color, modifier, height, width, fontSize, onClick, composer, changed, defaults)

    /** The dialog shown by the settings panel's showCastDialog flag: its body is in no file, so it draws nothing. */
    @JvmStatic
    fun ContextAwareBlock(
        @Suppress("UNUSED_PARAMETER") accentColor: Long, @Suppress("UNUSED_PARAMETER") onDismiss: ActionCallback,
        @Suppress("UNUSED_PARAMETER") composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {}
}

object Helpers {
    @JvmStatic fun close(closeable: AutoCloseable) = closeable.close()

    /** Sets the node's key hash, then runs its attach step. */
    @JvmStatic
    fun setKeyHashAndAttach(hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter, same: Any?, attach: NodeAction) {
        // The key hash is set before the attach step runs, so the node already holds it when
        // attached.
        NodeSteps.set(composer, setter, hash)
        NodeSteps.init(composer, attach)
    }
}

/** The fraction of a download's percent as the progress bar reads it. */
class ProgressFraction(private val percent: Int, @Suppress("unused") private val kind: Int) : ActionCallback {
    /**
     * Float division: 45 gives 0.45f, where integer division would give 0.
     */
    override fun invoke(): Any? = percent / 100f
}

/** A focus handler that keeps whether its element holds focus. */
open class Toggle(private val focused: MutableState2<Any?>, @Suppress("unused") private val kind: Int) : EventHandler, gf1 {
    override fun invoke(p1: Any?): Any? {
        // Only a FocusState is expected here; any other argument throws a ClassCastException.
        focused.value = (p1 as FocusState).isFocused
        return Unit
    }
}

/** An effect that moves focus to its element once it shows. */
open class EffectTask(private val target: ActionCallback2, @Suppress("unused") completion: Any?, @Suppress("unused") private val kind: Int) :
    SuspendCallback {
    /**
     * Focus is requested without suspending, so the effect finishes at once.
     */
    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        target.requestFocus()
        return Unit
    }
}

/**
 * A request that a button makes: it sets its state (the update's download, the hardware test or
 * the speed test is asked for); "no start"/"no end" (5, 6) clears a chosen time, "all ratings" (7)
 * clears the rating filter; the settings screen's dialogs' dismissals (13, 15, 17, 19) close them.
 */
class Action(private val state: MutableState2<Any?>, private val kind: Int) : ActionCallback {
    override fun invoke(): Any? {
        state.value = when (kind) {
            5, 6 -> null
            7 -> emptySet<Any?>()
            13, 15, 17, 19 -> false
            else -> true
        }
        return Unit
    }
}

/** The "off" row of the player's subtitle choice: switches the text tracks off, then closes the choice. */
class PlayerCallbackAction(@Suppress("unused") private val kind: Int, private val player: ExoPlayer, private val onDismiss: ActionCallback) :
    ActionCallback {
    override fun invoke(): Any? {
        // The earlier text override is cleared as well as the type disabled, so turning subtitles
        // back on later starts without the old pick.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build()
        // The dismiss callback's result is returned as the click's result.
        return onDismiss()
    }
}

/** A choice row of the player's track lists: a mark, the title and a hint; a click selects it. */
object TrackOptionRows {
    @JvmStatic
    fun optionRow(
        title: String, hint: String, selected: Boolean, accent: Long, onSelect: ActionCallback,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        Row(
            androidx.compose.ui.Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable { onSelect() }.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.size(12.dp).background(if (selected) Color(accent.toULong()) else Color.Transparent, CircleShape)
                    .border(1.dp, Color.White, CircleShape)
            )
            Column {
                Text(title, color = Color.White, fontSize = 15.sp)
                Text(hint, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
            }
        }
    }
}

object IconViews {
    @JvmStatic
    fun icon(
        icon: IconVector, contentDescription: String?, modifier: androidx.compose.ui.Modifier, tint: Long,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) { androidx.compose.material3.Icon(icon.real, contentDescription, modifier.unwrap(), Color(tint.toULong())) }

    @JvmStatic
    fun icon(
        icon: PlayerSurface, contentDescription: String?, modifier: androidx.compose.ui.Modifier, tint: Long,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = icon(IconVector(icon.real), contentDescription, modifier, tint, composer, changed, default)
}

/** The skip button's icon: a plain placeholder, one solid arrow. */
internal val skipIcon: IconVector by lazy {
    IconVector(ImageVector.Builder("Skip", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.White)) {
        // Both shapes are in the 24 by 24 viewport: a triangle spanning x 6 to 16, then a bar from
        // x 17 to 19.
        moveTo(6f, 5f); lineTo(16f, 12f); lineTo(6f, 19f); close()
        moveTo(17f, 5f); lineTo(19f, 5f); lineTo(19f, 19f); lineTo(17f, 19f); close()
    }.build())
}

/** A linear progress bar whose progress a callback gives. */
internal fun linearProgress(
    progress: ActionCallback, modifier: androidx.compose.ui.Modifier, color: Long, trackColor: Long,
    composer: androidx.compose.runtime.Composer,
) = runOn(composer) {
    // Progress is passed as a lambda, so it is read when the bar draws. The callback has to return
    // a Float.
    LinearProgressIndicator({ progress() as Float }, modifier.unwrap(), Color(color.toULong()), Color(trackColor.toULong()))
}

/** The update check: the backend's latest release is offered when it is newer than the installed app. */
suspend fun PlayerPreferences.checkForUpdate() {
    // Any failure of the call ends the check quietly and leaves the current offer as it is.
    val info = runCatching { BackendRetrofitClient.api.getUpdateInfo() }.getOrNull() ?: return
    val installed = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    // A release that is not newer stores UpdateState(null), which clears an earlier offer.
    updateState.value = UpdateState(info.takeIf { it.versionCode > installed })
}

/** The downloaded release in the app's cache, which the install dialog installs. */
fun updateFile(context: Context) = File(context.cacheDir, "update.apk")

/** Downloads the offered release into the app's cache ([updateFile]), its progress in percent. */
suspend fun PlayerPreferences.downloadUpdate(): File? {
    // With no offer this returns null without touching the progress.
    val url = updateState.value.info?.url ?: return null
    updateProgress.value = 0
    // The network read and the file write both run on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        // The fixed file name means each download overwrites the previous one.
        val file = updateFile(context)
        // The response body is closed once the copy ends, whether it finishes or fails.
        BackendRetrofitClient.api.downloadUpdate(url).use { body ->
            val total = body.contentLength()
            var done = 0L
            file.outputStream().use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        done += read
                        // The Long product avoids overflow: 4_194_304 of 8_388_608 bytes gives 50.
                        // An unknown length (-1 or 0) leaves the value at 0 until the end.
                        if (total > 0) updateProgress.value = (done * 100 / total).toInt()
                    }
                }
            }
        }
        // Reaching 100 only after the streams close means an unknown length still ends at 100.
        updateProgress.value = 100
        file
    }
}
