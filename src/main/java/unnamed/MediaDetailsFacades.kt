package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.CastMember
import java.util.Locale

// The names MediaDetailsContent (the player's info panel: info, description, cast and stream tabs) calls.

/** A composable body of (composer, changed), as rememberComposableLambda takes it. */
interface TwoArgFunction : (Any?, Any?) -> Any?

/** A focus requester under the info panel's name (the panel's first tab takes it). */
open class FocusHandle(real: FocusRequester = FocusRequester()) : unnamed.FocusRequester(real)

/** Compose's State under the info panel's name. */
interface ReadableValue : State<Any?>

/** Compose's MutableState under the info panel's name (the selected tab, the description's focus). */
interface MutableValue : tx2<Any?>, ReadableValue

/**
 * Reads and writes go straight to the Compose state, so anything that read it recomposes on
 * change.
 */
private class MutableValueHandle(real: MutableState<Any?>) : MutableValue, MutableState<Any?> by real

object States {
    /** mutableStateOf(value). */
    @JvmStatic fun mutableOf(value: Any?): MutableValue = MutableValueHandle(mutableStateOf(value))
}

/** The Composer.Empty sentinel of remembered slots. */
object RememberSentinel {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** The empty modifier every chain of the info panel starts from (Modifier.Companion). */
class BaseModifier private constructor() : ModifierRoot() {
    companion object {
        @JvmField val instance = BaseModifier()
    }
}

/** The current group's composite key hash. */
object CompositionKeys {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun currentHash(composer: androidx.compose.runtime.Composer): Long = composer.compositeKeyHashCode
}

/** Arrangements, the stdlib's listOf and the key handler modifier. */
object LayoutSupport {
    @JvmField val arrangementTop: VerticalArrangement = VerticalArrangementHandle(Arrangement.Top)
    @JvmField val rowStart: HorizontalArrangement = HorizontalArrangementHandle(Arrangement.Start)
    @JvmField val rowSpaceBetween: HorizontalArrangement = HorizontalArrangementHandle(Arrangement.SpaceBetween)

    /**
     * asList wraps the array without copying it, so later writes to the array show through the
     * list.
     */
    @JvmStatic fun listOf(elements: Array<String>): List<String> = elements.asList()

    /** What forEachIndexed throws when the index overflows. */
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** Modifier.onKeyEvent: [handler] gets the key event and tells whether it took it. */
    @JvmStatic fun onKeyEvent(modifier: androidx.compose.ui.Modifier, handler: (Any?) -> Any?) =
        modifier.unwrap().onKeyEvent { handler(it) as Boolean }.wrap()
}

object UiFunctions {
    /** Kotlin's cast check of a lambda to a function of [arity] arguments (TypeIntrinsics). */
    @JvmStatic fun checkArity(arity: Int, function: Any?): Any? = kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity)
    /** padding(horizontal, vertical). */
    @JvmStatic fun padding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float) =
        modifier.unwrap().padding(horizontal.dp, vertical.dp).wrap()
    /**
     * This uses equals(), so two nulls are equal.
     */
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Modifier.onFocusEvent: [handler] gets each focus state. */
    @JvmStatic fun onFocusEvent(modifier: androidx.compose.ui.Modifier, handler: (Any?) -> Any?) =
        modifier.unwrap().onFocusEvent { handler(it) }.wrap()

    /** Modifier.offset(y = [y] dp); bit 0 of [default] leaves x at 0. */
    @JvmStatic fun offsetFraction(modifier: androidx.compose.ui.Modifier, y: Float, @Suppress("UNUSED_PARAMETER") default: Int) =
        modifier.unwrap().offset(y = y.dp).wrap()

    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: Shape) = modifier.unwrap().clip(shape).wrap()
}

object UiMisc {
    /**
     * Color.value is a ULong. toLong keeps its bits, so the result may be negative;
     * Color(accent.toULong()) turns it back into the same colour.
     */
    @JvmStatic fun white(): Long = Color.White.value.toLong()

    /** focusable(enabled, interactionSource); [default] bits 0 and 1 leave them at true and none. */
    @JvmStatic fun focusable(
        modifier: androidx.compose.ui.Modifier, enabled: Boolean,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, default: Int,
    ) = ModifierEffects.withDefaults(modifier, enabled, interactionSource, default)

    @JvmStatic fun aspectRatio(modifier: androidx.compose.ui.Modifier, ratio: Float) = modifier.unwrap().aspectRatio(ratio).wrap()
}

/** RowScope.weight(weight, fill = true). */
object RowWeight {
    @JvmStatic fun weight(modifier: androidx.compose.ui.Modifier, weight: Float) = InfoColor.weight(modifier, weight)
}

/** spacedBy's alignment of the info panel's rows and columns (start). */
class AlignLambda(index: Int) : SpacingAlignment(index)

/** A text style under the info panel's name. */
class TextStyling(real: TextStyle) : ju4(real)

/** A font weight under the info panel's name. */
class FontWeightValue(real: FontWeight) : TextWeight(real) {
    companion object {
        @JvmField val normal = FontWeightValue(FontWeight.Normal)
        @JvmField val medium = FontWeightValue(FontWeight.Medium)
        @JvmField val semiBold = FontWeightValue(FontWeight.SemiBold)
        @JvmField val bold = FontWeightValue(FontWeight.Bold)
    }
}

/** material3's Typography with the styles the info panel reads by name. */
class TypeScale(real: Typography) : n25(real) {
    @JvmField val headlineSmall = TextStyling(real.headlineSmall)
    @JvmField val titleMedium = TextStyling(real.titleMedium)
    @JvmField val bodyLarge = TextStyling(real.bodyLarge)
    @JvmField val bodyMedium = TextStyling(real.bodyMedium)
    private val labelLargeStyle = TextStyling(real.labelLarge)

    fun labelLarge() = labelLargeStyle
}

object TypeScaleLocal {
    private val local = FacedLocal(p25.a.real) { TypeScale(it) }

    /** material3's LocalTypography, read as a [TypeScale]. */
    @JvmStatic fun current(): FacedLocal<Typography> = local
}

/** rememberScrollState and verticalScroll. */
object Scrolling {
    @JvmStatic fun rememberScroll(composer: androidx.compose.runtime.Composer) = ScrollModifiers.rememberScrollState(composer)

    @JvmStatic fun verticalScroll(modifier: androidx.compose.ui.Modifier, state: ScrollState) =
        ScrollModifiers.verticalScroll(modifier, state, true)
}

object TextOps {
    /** text.split(delimiters). */
    @JvmStatic fun split(delimiters: Array<String>, text: String): List<String> = text.split(*delimiters)

    @JvmStatic fun trim(text: String): CharSequence = text.trim()
}

object Joining {
    /** joinToString(separator); the other arguments are left at their defaults. */
    @JvmStatic fun joinToString(
        items: Iterable<*>, separator: CharSequence, @Suppress("UNUSED_PARAMETER") prefix: CharSequence?,
        @Suppress("UNUSED_PARAMETER") postfix: CharSequence?, @Suppress("UNUSED_PARAMETER") transform: Any?,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ): String = items.joinToString(separator)
}

object Concat {
    /**
     * A null first becomes the text "null", not an empty string.
     */
    @JvmStatic fun join(first: String?, second: Any?): String = first + second
}

object StringOps {
    /** String.replace(old, new), case-sensitive. */
    @JvmStatic fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}

object ScaleModes {
    @JvmField val crop: ContentScale = ContentScale.Crop
}

object RemoteImage {
    /** Coil's AsyncImage of [model] with the content scale; alpha and colour filter stay at their defaults. */
    @JvmStatic fun asyncImage(
        model: Any?, contentDescription: String?, modifier: androidx.compose.ui.Modifier, contentScale: ContentScale,
        @Suppress("UNUSED_PARAMETER") alpha: Float, @Suppress("UNUSED_PARAMETER") colorFilter: Any?,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) { AsyncImage(model, contentDescription, modifier.unwrap(), contentScale = contentScale) }
}

object ListStates {
    /** rememberLazyListState(). */
    @JvmStatic fun remember(composer: androidx.compose.runtime.Composer): ListScrollState = valueOn(composer) {
        val real = rememberLazyListState()
        // Keying on the list state keeps the same wrapper across recompositions; a new one is made
        // only when the state itself changes.
        remember(real) { ListScrollState(real) }
    }
}

object LazyLists {
    /**
     * LazyRow with the padding, arrangement, alignment and content the body gives; a null state
     * is remembered here, null fling and alignment take their defaults.
     */
    @JvmStatic fun lazyRow(
        modifier: androidx.compose.ui.Modifier, state: ListScrollState?, contentPadding: PaddingValues,
        arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, reverseLayout: Boolean,
        @Suppress("UNUSED_PARAMETER") overscroll: Any?, content: (Any?) -> Any?, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        // The arguments are positional and must follow LazyRow's order, with reverseLayout before
        // the arrangement. A state remembered here is not visible to the caller, so scrollFraction
        // cannot read it.
        LazyRow(
            modifier.unwrap(), state?.real ?: rememberLazyListState(), contentPadding, reverseLayout, arrangement,
            alignment?.unwrap() ?: androidx.compose.ui.Alignment.Top, flingBehavior ?: ScrollableDefaults.flingBehavior(),
        ) { content(this) }
    }

    /** LazyColumn, as [lazyRow]. */
    @JvmStatic fun lazyColumn(
        modifier: androidx.compose.ui.Modifier, state: ListScrollState?, contentPadding: PaddingValues,
        arrangement: Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, reverseLayout: Boolean,
        @Suppress("UNUSED_PARAMETER") overscroll: Any?, content: (Any?) -> Any?, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        // The same positional order as LazyRow applies, with reverseLayout before the arrangement.
        LazyColumn(
            modifier.unwrap(), state?.real ?: rememberLazyListState(), contentPadding, reverseLayout, arrangement,
            alignment?.unwrap() ?: androidx.compose.ui.Alignment.Start, flingBehavior ?: ScrollableDefaults.flingBehavior(),
        ) { content(this) }
    }
}

/** A tab's focus handler ([kind] 27): the focused tab becomes the selected one. */
class ClickAction(@Suppress("unused") private val kind: Int, private val tab: Any?, private val selected: Any?) : EventHandler {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        if ((p1 as FocusState).isFocused) (selected as MutableState<Any?>).value = tab
        return Unit
    }
}

/** A tab's click ([kind] 21, the settings screen's 12): selects the tab; the settings screen's "Abmelden" (13) logs out. */
class FocusAction(private val kind: Int, private val tab: Any?, private val selected: Any?) : ActionCallback {
    override fun invoke(): Any? {
        // For kind 13, selected holds the logout callback, not a state, and logOut's result is
        // returned.
        if (kind == 13) return (tab as PlayerPreferences).logOut(selected as ActionCallback)
        @Suppress("UNCHECKED_CAST")
        (selected as MutableState<Any?>).value = tab
        return Unit
    }
}

/** The cast tab's row ([kind] 1): a card per cast member, framed in the accent while focused. */
class CastAction(@Suppress("unused") private val kind: Int, private val accent: Long, private val cast: Collection<*>) : EventHandler {
    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).items(cast.map { it as CastMember }) { CastCard(it, accent) }
        return Unit
    }
}

@Composable
private fun CastCard(member: CastMember, accent: Long) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    Column(
        androidx.compose.ui.Modifier.width(120.dp).onFocusChanged { focused = it.isFocused }.focusable()
            .border(2.dp, if (focused) Color(accent.toULong()) else Color.Transparent, shape).padding(4.dp)
    ) {
        AsyncImage(member.profile_path, member.name, androidx.compose.ui.Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(shape),
            contentScale = ContentScale.Crop)
        // A member without a name gets an empty line; one without a character gets no second line.
        Text(member.name.orEmpty(), color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        member.character?.let {
            Text(it, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The description tab's list: a focusable item per paragraph, so the remote scrolls through a long
 * text (and the scroll indicator follows); the focused paragraph is marked in the accent. Up on
 * the first paragraph gives focus back to the tab row ([focusHandle]).
 */
class DescriptionAction(
    private val accent: Long, private val description: String, @Suppress("unused") private val listState: ListScrollState,
    private val listFocused: MutableValue, private val focusHandle: FocusHandle,
) : EventHandler {
    override fun invoke(p1: Any?): Any? {
        // Lines are trimmed and blank ones dropped. Example: "A\r\n\r\n B " gives ["A", "B"]. When
        // nothing is left, the placeholder text is the only paragraph.
        val paragraphs = description.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
            .ifEmpty { listOf("Keine Beschreibung verfügbar.") }
        (p1 as LazyListScope).itemsIndexed(paragraphs) { index, text -> Paragraph(index, text) }
        return Unit
    }

    @Composable
    private fun Paragraph(index: Int, text: String) {
        var focused by remember { mutableStateOf(false) }
        val accentColor = Color(accent.toULong())
        Text(
            text,
            androidx.compose.ui.Modifier.fillMaxWidth()
                .onPreviewKeyEvent {
                    // The preview handler runs before focus moves. Returning true consumes the Up
                    // key, so focus goes to the tab row rather than wherever the default traversal
                    // would send it. Only KeyDown is checked, so the matching KeyUp is not taken.
                    // Any other paragraph returns false and keeps the normal Up move.
                    if (index == 0 && it.type == KeyEventType.KeyDown && it.key == Key.DirectionUp) {
                        focusHandle.requestFocus()
                        true
                    } else false
                }
                .onFocusChanged { focused = it.isFocused }.focusable()
                .drawBehind { if (focused) drawRect(accentColor, size = Size(3.dp.toPx(), size.height)) }
                .padding(start = 12.dp),
            color = if (focused || listFocused.value != true) Color.White else Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** The info panel's small composables. */
object DetailsComponents {
    /** A tab: accent fill while focused, a light fill and outline while selected. */
    @JvmStatic fun tabButton(
        title: String, isSelected: Boolean, accent: Long, modifier: androidx.compose.ui.Modifier, onClick: ActionCallback,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        var focused by remember { mutableStateOf(false) }
        // Focus wins over selection, so the focused tab always shows the accent.
        val background = when {
            focused -> Color(accent.toULong())
            isSelected -> Color.White.copy(alpha = 0.15f)
            else -> Color.Transparent
        }
        Surface(
            onClick = { onClick() },
            modifier = modifier.unwrap().onFocusChanged { focused = it.isFocused },
            shape = RoundedCornerShape(12.dp),
            color = background,
            border = if (isSelected && !focused) BorderStroke(1.dp, Color.White.copy(alpha = 0.3f)) else null,
        ) {
            Text(
                title, androidx.compose.ui.Modifier.padding(horizontal = 20.dp, vertical = 10.dp), color = Color.White,
                fontWeight = if (focused || isSelected) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }

    /** A badge: the text on a light rounded box. */
    @JvmStatic fun badge(text: String, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) {
            Box(
                androidx.compose.ui.Modifier.background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Text(text, color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            }
        }

    /** A label over its value. */
    @JvmStatic fun infoRow(
        label: String, value: String, modifier: androidx.compose.ui.Modifier, @Suppress("UNUSED_PARAMETER") accent: Long,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        Column(modifier.unwrap()) {
            Text(label, color = Color.White.copy(alpha = 0.4f), style = MaterialTheme.typography.labelSmall)
            Text(value, color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * The scroll indicator's offset in dp (0 to 180, the 220 dp track less the 40 dp thumb): the
     * first visible item over the items that don't fit.
     */
    @JvmStatic fun scrollFraction(state: ListScrollState, @Suppress("UNUSED_PARAMETER") composer: androidx.compose.runtime.Composer): Float {
        val info = state.real.layoutInfo
        val visible = info.visibleItemsInfo
        // With no visible item, or at most one item, there is nothing to scroll and the thumb
        // stays at the top.
        if (visible.isEmpty() || info.totalItemsCount <= 1) return 0f
        val remaining = info.totalItemsCount - visible.size
        if (remaining <= 0) return 0f
        // Example: with 10 items and 4 visible, 6 don't fit. A first visible index of 3 gives 3 /
        // 6 * 180 = 90 dp. The clamp keeps the thumb on the track when fewer items are visible
        // near the end.
        return (visible.first().index.toFloat() / remaining).coerceIn(0f, 1f) * 180f
    }
}

/** The player view model's audio track labels by track ("group:track"), as a Compose state. */
class ObservableMap(real: MutableState<Any?>) : AudioTracks(real)

/**
 * What the player streams now, read from the real ExoPlayer's selected tracks on every track
 * change: total bitrate, video codec and frame rate, audio codec, container and the audio tracks.
 * Compose states, so the info panel's codec tab follows them.
 */
class StreamStats : Player.Listener {
    private var player: Player? = null
    private val bitrate = mutableLongStateOf(0L)
    private val frameRate = mutableFloatStateOf(0f)
    private val videoCodec = mutableStateOf("")
    @JvmField val audioCodec = AudioTracks(mutableStateOf(""))
    @JvmField val container = AudioTracks(mutableStateOf(""))
    @JvmField val audioTracks = ObservableMap(mutableStateOf(emptyMap<String, String>()))

    /** Follows [player] (a newly built one) from now on. */
    fun attach(player: Player) {
        // Detaching from the previous player first stops two players from writing these states.
        // Attaching the same player again leaves exactly one listener.
        this.player?.removeListener(this)
        this.player = player
        player.addListener(this)
        // onTracksChanged fires only on a change, so the tracks the player already has are read
        // here.
        update(player.currentTracks)
    }

    /** Bits per second of the selected video and audio tracks together (0: unknown). */
    fun bitrate(): Long = bitrate.longValue

    /** Frames per second of the selected video track (0 or less: unknown). */
    fun frameRate(): Float = frameRate.floatValue

    /** The selected video track's codec ("" without one). */
    fun videoCodec(): String = videoCodec.value

    override fun onTracksChanged(tracks: Tracks) = update(tracks)

    private fun update(tracks: Tracks) {
        val video = selected(tracks, C.TRACK_TYPE_VIDEO)
        val audio = selected(tracks, C.TRACK_TYPE_AUDIO)
        // NO_VALUE bitrates count as 0. Example: 8,000,000 for video plus 640,000 for audio gives
        // 8,640,000; if audio is NO_VALUE, the sum is 8,000,000.
        bitrate.longValue = listOfNotNull(video, audio).sumOf { it.bitrate.coerceAtLeast(0).toLong() }
        frameRate.floatValue = video?.frameRate ?: 0f
        videoCodec.value = video?.let { codecName(it) }.orEmpty()
        audioCodec.value = audio?.let { codecName(it) }.orEmpty()
        // The container comes from the video format, else from the audio format, else from the
        // media item's MIME type, and is "" when none has one.
        container.value = containerName((video ?: audio)?.containerMimeType
            ?: player?.currentMediaItem?.localConfiguration?.mimeType)
        val labels = LinkedHashMap<String, String>()
        // The group index counts every group, not only the audio ones, so "2:0" is the first track
        // of the third group. Every audio track is listed, selected or not.
        tracks.groups.forEachIndexed { group, tracksGroup ->
            if (tracksGroup.type != C.TRACK_TYPE_AUDIO) return@forEachIndexed
            for (track in 0 until tracksGroup.length) labels["$group:$track"] = audioLabel(tracksGroup.getTrackFormat(track))
        }
        audioTracks.value = labels
    }

    /**
     * Groups of this type with no selected track are skipped; the first selected track of the
     * first such group wins.
     */
    private fun selected(tracks: Tracks, type: Int): Format? = tracks.groups.firstNotNullOfOrNull { group ->
        if (group.type != type) null else (0 until group.length).firstOrNull { group.isTrackSelected(it) }?.let { group.getTrackFormat(it) }
    }

    private companion object {
        /**
         * Keyed by MIME subtype, which is the part after the slash.
         */
        val CODECS = mapOf(
            "avc" to "h264", "x-vnd.on2.vp9" to "vp9", "av01" to "av1", "dolby-vision" to "dolby vision",
            "mp4v-es" to "mpeg4", "mp4a-latm" to "aac", "vnd.dts" to "dts", "vnd.dts.hd" to "dts-hd",
            "eac3-joc" to "eac3 atmos", "true-hd" to "truehd", "raw" to "pcm",
        )
        val CONTAINERS = mapOf(
            "video/x-matroska" to "mkv", "audio/x-matroska" to "mka", "application/x-mpegurl" to "hls",
            "application/dash+xml" to "dash", "video/mp2t" to "ts",
        )

        /** The codec's short name from the sample MIME type (its subtype), else the codecs string. */
        fun codecName(format: Format): String {
            // Example: "audio/eac3-joc" gives "eac3 atmos", and "video/hevc" gives "hevc"
            // unchanged. Without a sample MIME type, the codecs string or "" is used.
            val subtype = format.sampleMimeType?.substringAfter('/') ?: return format.codecs.orEmpty()
            return CODECS[subtype] ?: subtype
        }

        fun containerName(mimeType: String?): String {
            val mime = mimeType?.lowercase(Locale.ROOT) ?: return ""
            // Keyed by the full lower-cased MIME type. Example: "Video/X-Matroska" gives "mkv";
            // "video/x-flv" falls through and gives "flv".
            return CONTAINERS[mime] ?: mime.substringAfter('/').removePrefix("x-")
        }

        /** "Deutsch (DD+, 5.1)": the track's label or language, codec (E-AC3 as the panel names it) and channels. */
        fun audioLabel(format: Format): String {
            // The label wins. Otherwise the language is used unless it is blank or "und", named in
            // German (for example "de" gives "Deutsch") and kept as the tag when Locale has no
            // name for it. Failing both, the name is "Unbekannt".
            val name = format.label ?: format.language?.takeIf { it.isNotBlank() && it != C.LANGUAGE_UNDETERMINED }
                ?.let { Locale.forLanguageTag(it).getDisplayLanguage(Locale.GERMAN).ifEmpty { it } } ?: "Unbekannt"
            val channels = channelsLabel(format)
            // Example: "eac3" gives "DD+", and "eac3 atmos" gives "DD+ ATMOS".
            val codec = codecName(format).uppercase(Locale.ROOT).replace("EAC3", "DD+")
            val details = listOfNotNull(codec.ifEmpty { null }, channels)
            // Example: "Deutsch (DD+, 5.1)". With neither a codec nor a channel layout, only the
            // name is returned.
            return if (details.isEmpty()) name else "$name (${details.joinToString(", ")})"
        }
    }
}

/** The channel layout of an audio format ("Stereo", "5.1", ...), or null when it names none. */
internal fun channelsLabel(format: Format): String? = when (format.channelCount) {
    // Example: a count of 3 gives "3 Kanäle".
    Format.NO_VALUE -> null
    1 -> "Mono"
    2 -> "Stereo"
    6 -> "5.1"
    8 -> "7.1"
    else -> "${format.channelCount} Kanäle"
}
