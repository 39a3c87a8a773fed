package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.example.jellyclient2025.api.Config
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale

// The speed test dialog (SpeedTestDialogLambda): its model and the Compose names it calls.

/** What the test downloads: the films (f1), the series' first or second seasons (s1, s2), or all three. */
enum class SpeedTestCategory(@JvmField val label: String, private val prefix: String?) {
    /**
     * The label is the button's text; the prefix starts each result id. ALL has none and stands
     * for the three others.
     */
    F1("Filme F1", "f1"), S1("Serien S1", "s1"), S2("Serien S2", "s2"), ALL("Alle", null);

    /** The parts this category tests, each with its result id prefix. */
    val parts: List<SpeedTestCategory> get() = if (prefix == null) listOf(F1, S1, S2) else listOf(this)

    /** The items of a part: the films, or each series' season 1 or 2 episodes. */
    suspend fun items(userId: String): List<JellyfinItem> {
        val server = RetrofitClient.api()
        // Films take one request. Series parts take one seasons request per series and one
        // episodes request per season found.
        if (this == F1) return server.getItems(userId, includeItemTypes = "Movie").items
        val number = if (this == S1) 1 else 2
        return server.getItems(userId, includeItemTypes = "Series").items.flatMap { series ->
            val seriesId = series.id ?: return@flatMap emptyList()
            val seasons = server.getSeasons(seriesId, userId).items
            // Prefers the season whose indexNumber is the wanted number, else takes it by
            // position: S2 falls back to the second listed season. A series with neither adds
            // nothing.
            val season = seasons.firstOrNull { it.indexNumber == number } ?: seasons.getOrNull(number - 1)
            if (season == null) emptyList() else server.getEpisodes(seriesId, season.id, userId).items
        }
    }

    /**
     * parts never yields ALL, so result ids always start with f1, s1 or s2.
     */
    val idPrefix: String get() = prefix.orEmpty()

    companion object {
        // All categories in declaration order: F1, S1, S2, ALL.
        @JvmField val entries: List<SpeedTestCategory> = values().toList()
    }
}

/** One measured download: [id] is the part's prefix and a number ("f1-2"), [mbPerSecond] null when it failed. */
class TestResult(@JvmField val id: String, @JvmField val name: String, @JvmField val bytes: Long, @JvmField val mbPerSecond: Double?) {
    /** The legend's judgement: green above 3.5 MB/s (4K UHD), yellow above 1.5 (Full HD), else red. */
    val color: Long
        get() = when {
            // A failure is red. The bounds fall to the lower band: exactly 1.5 is red, exactly 3.5
            // yellow.
            mbPerSecond == null || mbPerSecond <= 1.5 -> 0xFFF44336
            mbPerSecond > 3.5 -> 0xFF4CAF50
            else -> 0xFFFFC107
        }

    /**
     * Locale.ROOT keeps a dot as the decimal mark whatever the device locale: 2.5 shows as "2.50
     * MB/s".
     */
    val text: String get() = mbPerSecond?.let { String.format(Locale.ROOT, "%.2f MB/s", it) } ?: "Fehler"
}

/** Runs the test: downloads each item's media from the media server, timed, and adds a result per item. */
object SpeedTestRun {
    /**
     * One client for every run, built on first use.
     */
    private val client by lazy { OkHttpClient.Builder().withTrustManager().build() }

    suspend fun run(category: SpeedTestCategory, running: MutableState<Any?>, finished: MutableState<Any?>, results: MutableList<Any?>) {
        // Old results go first, so a new run never shows the last run's rows.
        results.clear()
        finished.value = false
        running.value = true
        try {
            val userId = RetrofitClient.userId.orEmpty()
            for (part in category.parts) {
                // A part whose item list fails to load adds no results; the other parts still run.
                val items = try { part.items(userId) } catch (e: Exception) { emptyList() }
                // Numbers count from 1 within each part: the films give f1-1, f1-2, and so on.
                items.forEachIndexed { i, item -> results.add(measure("${part.idPrefix}-${i + 1}", item)) }
            }
        } finally {
            running.value = false
            finished.value = true
        }
    }

    /**
     * The blocking download runs on the IO dispatcher.
     */
    private suspend fun measure(id: String, item: JellyfinItem): TestResult = withContext(Dispatchers.IO) {
        val url = "${Config.serverUrl}Videos/${item.id}/stream?static=true&api_key=${RetrofitClient.token.orEmpty()}"
        // The timer starts before the request, so connecting and waiting for headers count against
        // the speed.
        val start = System.nanoTime()
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext TestResult(id, item.name.orEmpty(), 0, null)
                // The body is read and discarded 64 KiB at a time; only the byte count is kept,
                // not the file.
                val bytes = response.body!!.source().use { source ->
                    var total = 0L
                    val buffer = okio.Buffer()
                    while (true) {
                        val read = source.read(buffer, 64 * 1024L)
                        // read returns -1 at the end of the stream.
                        if (read < 0) break
                        total += read
                        buffer.clear()
                    }
                    total
                }
                // At least 1 µs, so a zero reading cannot divide by zero. Megabytes are decimal:
                // 50,000,000 bytes in 10 s give 50 / 10 = 5.0 MB/s.
                val seconds = maxOf(System.nanoTime() - start, 1_000L) / 1e9
                TestResult(id, item.name.orEmpty(), bytes, bytes / 1e6 / seconds)
            }
        } catch (e: Exception) {
            // A failed download becomes a red result, and the run goes on with the next item.
            TestResult(id, item.name.orEmpty(), 0, null)
        }
    }
}

/** A category button's click: selects the category while no test runs. */
class StateAction(
    private val category: SpeedTestCategory, private val running: androidx.compose.runtime.State<*>,
    private val selected: androidx.compose.runtime.State<*>, @Suppress("UNUSED_PARAMETER") kind: Int,
) : ActionCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // A click during a run leaves the selection as it is.
        if (running.value != true) (selected as MutableState<Any?>).value = category
        return Unit
    }
}

/** The start (kind 0) and retry (kind 1) buttons' click: counts up the run counter, which starts a run. */
class TestAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val counter: IntStateHolder) : ActionCallback {
    override fun invoke(): Any? {
        // Every click gives a new counter value, and the dialog's effect keyed on it starts a new
        // run, even for the same category.
        counter.intValue += 1
        return Unit
    }
}

/** The results as the dialog holds them: a snapshot state list; its iterator under the name the body casts to. */
class ObservableList(@JvmField val real: SnapshotStateList<Any?> = mutableStateListOf()) : MutableList<Any?> by real {
    /**
     * Only the iterator's type changes; reads and writes still go to the state list.
     */
    override fun listIterator(): MutableListIterator<Any?> = StateListIterator(real.listIterator())
}

class StateListIterator(real: MutableListIterator<Any?>) : MutableListIterator<Any?> by real

/** The dialog's result column and legend entries. */
object SpeedTestViews {
    @JvmStatic
    fun resultColumn(accentColor: Long, title: String, results: List<*>, modifier: androidx.compose.ui.Modifier,
                     composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = runOn(composer) {
        Column(modifier.unwrap().padding(horizontal = 8.dp).verticalScroll(rememberScrollState())) {
            Text(title, color = Color(accentColor.toULong()), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier8)
            for (r in results) {
                // Every element must be a TestResult; anything else throws here.
                val result = r as TestResult
                Row(Modifier6.fillMaxWidth().padding(vertical = 3.dp)) {
                    // The name takes the free width and is cut to one line, so the speed stays
                    // visible at the row's end.
                    Text(result.name, Modifier6.weight(1f), color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(result.text, color = Color(result.color), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    @JvmStatic
    fun legendItem(label: String, color: Long, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) {
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Box(Modifier6.size(12.dp).background(Color(color.toULong()), CircleShape))
                Spacer(Modifier6.width(6.dp))
                Text(label, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
            }
        }
}

/**
 * Shared modifier chains, built once for all rows.
 */
private val Modifier6 = androidx.compose.ui.Modifier
private val Modifier8 = androidx.compose.ui.Modifier.height(8.dp)

/** The speed test dialog: its state, the run it starts, and the first commit's surface (SpeedTestDialogLambda 1). */
object SpeedTestDialog {
    @JvmStatic
    fun show(accentColor: Long, onDismiss: ActionCallback, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) { SpeedTestDialogContent(accentColor, onDismiss) }
}

@Composable
private fun SpeedTestDialogContent(accentColor: Long, onDismiss: ActionCallback) {
    // Every state is remembered, so it survives recomposition but starts over when the dialog
    // leaves composition.
    val focus = remember { ActionCallback2() }
    val category = remember { y85.C(SpeedTestCategory.F1) }
    val running = remember { y85.C(false) }
    val finished = remember { y85.C(false) }
    val counter = remember { CounterState(mutableIntStateOf(0)) }
    val results = remember { ObservableList() }
    // Reading intValue here makes the dialog recompose when the counter changes.
    val runs = counter.intValue
    // Keyed on the counter: each change cancels the run in progress and starts a new one. The
    // first composition, at 0, starts none.
    LaunchedEffect(runs) {
        if (runs > 0) SpeedTestRun.run(category.value as SpeedTestCategory, running, finished, results)
    }
    // usePlatformDefaultWidth = false lets the content size itself rather than take the platform's
    // dialog width.
    Dialog({ onDismiss.invoke() }, DialogProperties(usePlatformDefaultWidth = false)) {
        // Rebuilt only when the accent colour changes; the states passed in are the remembered
        // ones, so they stay the same.
        val content = remember(accentColor) {
            ComposableContent(1852706053, true, SpeedTestDialogLambda(focus, accentColor, category, running, finished, counter, results, onDismiss, 1))
        }
        content.invoke(currentComposer, 0)
        // The F1 button takes the focus once the dialog's first frame is laid out.
        LaunchedEffect(Unit) {
            // Waits one frame so the requester's target is attached; requesting focus before then
            // fails.
            withFrameNanos { }
            focus.requestFocus()
        }
    }
}

/** Alignments the dialog's layout reads. */
class ContentColor(real: androidx.compose.ui.Alignment.Horizontal) : HorizontalAlignment(real)

/** A fill modifier as the dialog declares PaddingKt.fillSize. */
interface Alignment8 : androidx.compose.ui.Modifier

/** material3's Text as the dialog's title calls it. */
object TextLayoutResult {
    @JvmStatic fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?,
        style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

/** material3's Surface as the dialog frame calls it. */
object SurfaceLayout {
    @JvmStatic fun surface(
        modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape, color: Long, elevation: Float,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = Surfaces.surface(modifier, shape, color, elevation, border, content, composer, changed, default)
}

/** A rounded corner shape in dp. */
object Dp {
    /**
     * Three names for the same shape.
     */
    @JvmStatic fun rounded(radius: Float) = Shapes.rounded(radius)
    @JvmStatic fun roundedCorners(radius: Float) = Shapes.rounded(radius)
    @JvmStatic fun roundedShape(radius: Float) = Shapes.rounded(radius)
    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp. */
    @JvmStatic fun roundedCornersEach(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) =
        RoundedShape(androidx.compose.foundation.shape.RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))
    /** The same with only the end corners given (the [default] mask leaves the start ones at 0). */
    @JvmStatic fun roundedCornersOf(topEnd: Float, bottomEnd: Float, @Suppress("UNUSED_PARAMETER") default: Int) = roundedCornersEach(0f, topEnd, bottomEnd, 0f)
}

/** material3's indeterminate CircularProgressIndicator. */
object ProgressIndicatorKt {
    @JvmStatic fun indicator(
        modifier: androidx.compose.ui.Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        gapSize: Float, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = LoadingIndicator.draw(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, default)
}

/**
 * A genre's titles under a heading (the backend's getItemsByGenre(genreId, type, sort, userId)); a click opens the
 * title's details. The restart of SpeedTestDialogLambda's third body calls it.
 */
object PlayerScreen {
    /**
     * A change of genre, type, sort or user relaunches the load; until it ends the grid shows what
     * the repository holds.
     */
    @JvmStatic
    fun content(
        navigation: NavigationHost, title: String, genreId: String, accentColor: Long, type: String, sort: String,
        userId: String, repository: MovieRepository, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        // The first commit's genre load fills the repository's items.
        LaunchedEffect(genreId, type, sort, userId) { loadItemsByGenre(repository, genreId, type, sort, userId) }
        // Collected as state, so the grid recomposes on each new list.
        val items by repository.items.collectAsState()
        Column(Modifier6.fillMaxSize().background(homeBackground())) {
            SectionTitle(title)
            TitleGrid(items, navigation, Color(accentColor.toULong()))
        }
    }
}
