@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.MaintenanceProgress
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// The actor page's names (ActorScreenContent) and those of the screensaver and maintenance cards it holds.

/** A row's horizontal arrangement, as the Java bodies declare Arrangement.Start. */
interface Arrangement : androidx.compose.foundation.layout.Arrangement.Horizontal

object ListUtils2 {
    @JvmField val start: Arrangement = object : Arrangement,
        androidx.compose.foundation.layout.Arrangement.Horizontal by androidx.compose.foundation.layout.Arrangement.Start {}
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    /**
     * asList wraps the array rather than copying it, so later writes to the array show in the
     * list.
     */
    @JvmStatic fun listOf(values: Array<Any?>): List<Any?> = values.asList()
    /** A carousel card's key handler, Modifier.onPreviewKeyEvent. */
    @JvmStatic fun chainModifier(modifier: androidx.compose.ui.Modifier, handler: ModifierFunction) = keyHandler(modifier, handler)
}

/** Arrangement.spacedBy's alignment of the given kind (18: start). */
class AlignmentRule(index: Int) : (Int, LayoutDirection) -> Int by SpacingAlignment(index)

/** Gives the header's poster focus once it can take it, then marks focus restored. */
class FocusRequestEffect(focus: ActionCallback2, done: MutableState2<Any?>, completion: Any?, id: Int) :
    EffectBlock by ActorSelectionEffect(focus, done, completion, id) {
    /** The filter panel's form: focuses its first category once it shows. */
    constructor(requester: fb1, completion: Any?) : this(requester, StateHandle(mutableStateOf<Any?>(false)), completion, 0)
}

object ContentScale {
    @JvmField val crop: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
}

/** Coil's AsyncImage(model, contentDescription, modifier, contentScale); alpha and colour filter at their default. */
object ProfileImage {
    @JvmStatic fun show(
        model: Any?, contentDescription: String?, modifier: androidx.compose.ui.Modifier, contentScale: androidx.compose.ui.layout.ContentScale,
        @Suppress("UNUSED_PARAMETER") alpha: Float, @Suppress("UNUSED_PARAMETER") colorFilter: Any?,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) { AsyncImage(model, contentDescription, modifier.unwrap(), contentScale = contentScale) }
}

/** material3's Icon(imageVector, contentDescription, modifier, tint). */
object IconView {
    @JvmStatic fun draw(
        icon: ImageVector, contentDescription: String?, modifier: androidx.compose.ui.Modifier, tint: Long,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) { Icon(icon.real, contentDescription, modifier.unwrap(), Color(tint.toULong())) }
}

// Compose's vector image classes under the names the header's icons are built with (thin names of iu1, hu1, vg4, pk1).
class ImageVector(real: androidx.compose.ui.graphics.vector.ImageVector) : iu1(real)

object PathDefaults {
    @JvmField val fillType = v95.a
    @JvmField val defaultFillType = fillType
}

class PathBuilder(kind: Int) : pk1(kind) {
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = f(x1, y1, x2, y2, x3, y3)
}

/** The header's icons, built once. */
object EventIconCache {
    /**
     * Null until the icon is first built; it is then kept for every later use.
     */
    @JvmField var icon: ImageVector? = null
}

object PlaceIconCache {
    @JvmField var icon: ImageVector? = null
}

/** The header's dates: the cake icon, and a date (yyyy-MM-dd) as dd.MM.yyyy with the age, today's or at [deathday]. */
object ActorDates {
    @JvmField var cakeIcon: ImageVector? = null

    @JvmStatic fun format(birthday: String?, deathday: String?): String {
        // Non-lenient, so an impossible date such as "2021-02-30" fails to parse instead of
        // rolling over into March.
        val parser = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).apply { isLenient = false }
        // Without a parseable birthday there is no age to work out: the raw deathday is returned,
        // else the raw birthday, else "".
        val born = birthday?.let { runCatching { parser.parse(it) }.getOrNull() } ?: return deathday ?: birthday.orEmpty()
        // No deathday counts to today; a deathday that doesn't parse is returned as it stands,
        // with no age.
        val end = if (deathday.isNullOrEmpty()) java.util.Date() else runCatching { parser.parse(deathday) }.getOrNull() ?: return deathday
        val from = Calendar.getInstance().apply { time = born }
        val to = Calendar.getInstance().apply { time = end }
        var age = to.get(Calendar.YEAR) - from.get(Calendar.YEAR)
        val month = to.get(Calendar.MONTH) - from.get(Calendar.MONTH)
        // The age drops by one while the end date falls before the birthday in its year. Born
        // 1980-06-15, today 2024-03-01: 44 - 1 = 43, giving "15.06.1980 (43 Jahre)".
        if (month < 0 || month == 0 && to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) age--
        val shown = if (deathday.isNullOrEmpty()) born else end
        return SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).format(shown) + " ($age Jahre)"
    }
}

object StringSplit {
    /**
     * Splits at any of the delimiters; empty text gives one empty string.
     */
    @JvmStatic fun split(delimiters: Array<String>, text: String): List<String> = text.split(*delimiters)
}

object SeriesUtils {
    /** A row's key in the saved focus (screen/row). */
    @JvmStatic fun key(screen: String, row: String) = FocusMemory.rowKey(screen, row)
}

/**
 * Small bodies of the actor page: kind 0 the header poster's focus handler (marks it focused and
 * saves its key), kind 1 the titles grid's cards (each opens its title's details).
 */
class ContentBlock(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val focused = (p1 as FocusState).isFocused
            (second as MutableState2<Any?>).value = focused
            // The key is written only on gaining focus, so losing focus keeps the last saved key.
            if (focused) (third as MutableState2<Any?>).value = first
        } else {
            val items = first as List<MovieItem>
            val navController = third as NavHostController
            (p1 as LazyGridScope).items(items, key = { it.jellyfin_id ?: it.title.orEmpty() }) { item ->
                Column(Modifier.clickable { openDetails(navController, item) }.padding(4.dp)) {
                    AsyncImage(item.poster_url, item.title, Modifier.height(220.dp), contentScale = ContentScale.crop)
                    Text(item.title.orEmpty(), color = textPrimaryColor(), fontSize = 14.sp, maxLines = 1)
                }
            }
        }
        return Unit
    }
}

/** The titles grid's repository action (kind 2): the list is loaded again. */
class RepositoryAction(@Suppress("unused") private val kind: Int, private val repository: ItemRepository) : ActionCallback {
    override fun invoke(): Any? {
        repository.refreshTrigger.value++
        return Unit
    }
}

/** TextUtils2.itemGrid: a grid of poster cards ([content] adds them to the grid); [onRefresh] runs when the grid is first shown. */
internal fun itemGridOf(
        @Suppress("UNUSED_PARAMETER") items: List<*>, @Suppress("UNUSED_PARAMETER") prefs: AppPreferences, @Suppress("UNUSED_PARAMETER") accent: Long,
        onRefresh: ActionCallback, content: ComposableBlock, modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        // Keyed on Unit, so the refresh runs once each time the grid enters composition, not on
        // every recomposition.
        androidx.compose.runtime.LaunchedEffect(Unit) { onRefresh() }
        LazyVerticalGrid(GridCells.Adaptive(150.dp), modifier.unwrap(), contentPadding = PaddingValues(32.dp)) { content(this) }
    }

/** A home row's card key (ItemKeyLambdas of the same kind). */
class RowKeyBlock(kind: Int) : ComposableBlock {
    /**
     * Built once per block and reused for every card.
     */
    private val key = ItemKeyLambdas(kind)
    override fun invoke(p1: Any?): Any? = key(p1 as MovieItem)
}

/** A home cine card taking focus (kind 2): it is saved as home's last focused card. */
class RowEffect(@Suppress("unused") private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The saved value is "cine:" plus the id, e.g. "cine:42"; a null id is written as
        // "cine:null".
        FocusMemory.lastFocused["HOME"] = "cine:${(p1 as MovieItem).jellyfin_id}"
        return Unit
    }
}

/** Home's poster rows (MovieCardRow) as the Java bodies call them. */
object MediaRows {
    @JvmStatic fun row(
        items: List<*>, section: String, listKey: String, focus: ActionCallback2, navController: NavigationHost, accent: Long,
        itemKey: ComposableBlock, restoreFocus: Boolean, rowKey: String, onItemFocused: Function2<Any?, Any?, Any?>,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        MovieCardRow(items as List<MovieItem>, section, listKey, focus.real, navController, Color(accent.toULong()),
            { itemKey(it) as Any }, restoreFocus, rowKey) { onItemFocused(it, items.indexOf(it)) }
    }
}

/** The screensaver settings: on or off, and the minutes of inactivity before it starts. */
object Screensaver {
    @JvmField val ENABLED = booleanPreferencesKey("screensaver_enabled")
    @JvmField val DELAY = intPreferencesKey("screensaver_delay")

    fun set(scope: CoroutineScope, prefs: AppPreferences, edit: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        // The write is launched, so set returns before it is stored; readers see the new value
        // through the store's flow.
        scope.launch { prefs.clientConfig.dataStore.edit(edit) }
    }
}

/** A protection card's status click: switches the screensaver (kind 0) or the player's OLED protection (kind 1) on or off. */
class ScreensaverToggle(private val kind: Int, private val scope: CoroutineScope, private val state: State<*>, private val prefs: AppPreferences) :
    ActionCallback {
    override fun invoke(): Any? {
        // The state must hold a Boolean; the new value is the opposite of what the card currently
        // shows.
        val enabled = !(state.value as Boolean)
        Screensaver.set(scope, prefs) { it[if (kind == 1) AppPreferences.PLAYER_PROTECTION else Screensaver.ENABLED] = enabled }
        return Unit
    }
}

/**
 * A protection card's delay choices as a row of chips, the screensaver's in minutes (kind 0) or the player
 * protection's in seconds (kind 1); the chosen one is framed in the accent colour.
 */
class IntervalOptions(
    private val minutes: List<*>, private val accent: Long, private val scope: CoroutineScope, private val prefs: AppPreferences,
    private val selected: State<*>, private val kind: Int,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).items(minutes) { value ->
            val shape = RoundedCornerShape(8.dp)
            val chosen = selected.value == value
            Text(if (kind == 1) "$value Sek." else "$value Min.", color = textPrimaryColor(), fontSize = 14.sp,
                modifier = Modifier.border(if (chosen) 2.dp else 1.dp, if (chosen) Color(accent.toULong()) else Color.Gray, shape)
                    .clickable { Screensaver.set(scope, prefs) { it[if (kind == 1) AppPreferences.PLAYER_PROTECTION_DELAY else Screensaver.DELAY] = value as Int } }
                    .padding(12.dp, 6.dp))
        }
        return Unit
    }
}

/** The maintenance card's action (kind 2): resets the watched movies of the account on the backend, then polls the run. */
class ResetAction(private val prefs: PlayerPreferences, @Suppress("unused") private val context: Context, @Suppress("unused") private val kind: Int) :
    ActionCallback {
    override fun invoke(): Any? {
        // While a run is marked running, further clicks do nothing.
        if (prefs.maintenanceRunning) return Unit
        prefs.maintenanceType = "playedMovie"
        // Both flags are set before the launch, so a second click arriving before the coroutine
        // starts still returns at the guard above.
        prefs.maintenanceRunning = true
        // The user id is "" without a session.
        prefs.viewModelScope.launch { SuspendTaskRunner().submitMaintenance(prefs, "playedMovie", "", RetrofitClient.userId.orEmpty()) }
        return Unit
    }
}

/** A maintenance card: title, description, the run's progress while one is known, and the button that starts it. */
object MaintenanceCard {
    @JvmStatic fun show(
        title: String, description: String, buttonLabel: String, accent: Long, modifier: androidx.compose.ui.Modifier,
        progress: MaintenanceProgress?, running: Boolean, onClick: ActionCallback,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        val shape = RoundedCornerShape(12.dp)
        Column(modifier.unwrap().background(Color.White.copy(alpha = 0.05f), shape).padding(20.dp)) {
            Text(title, color = textPrimaryColor(), fontSize = 16.sp)
            Spacer(Modifier.height(6.dp))
            Text(description, color = Color.Gray, fontSize = 13.sp)
            if (progress != null) {
                Spacer(Modifier.height(10.dp))
                // A message from the run replaces the counts; without one it reads e.g. "3 / 10".
                Text(progress.message ?: "${progress.processed} / ${progress.total}", color = textSecondaryColor(), fontSize = 13.sp)
            }
            Spacer(Modifier.height(16.dp))
            // While a run is going the label is greyed and the click is disabled, so onClick can't
            // start a second one.
            Text(buttonLabel, color = if (running) Color.Gray else textPrimaryColor(), fontSize = 14.sp,
                modifier = Modifier.border(1.dp, Color(accent.toULong()), shape).clickable(enabled = !running) { onClick() }.padding(16.dp, 8.dp))
        }
    }
}
