package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import vnext.app.R

// The home sections settings of a profile: which sections home shows, in which order, and one saved layout (preset)
// per profile, all in the settings DataStore under keys named after the profile.

/** One home section of the profile settings: its id, title and group. */
class ProfileSection(@JvmField val id: String, @JvmField val titleRes: Int, @JvmField val descriptionRes: Int) {
    /**
     * The same value as id, under a second name.
     */
    @JvmField val key = id
}

/** Kotlin's empty set under its obfuscated name; [m] is the instance. */
class a01 private constructor() : Set<Any?> by emptySet() {
    /**
     * Equal to any empty Set whatever its element type, as the Set contract requires. 0 is the
     * hash of a set with no elements.
     */
    override fun equals(other: Any?) = other is Set<*> && other.isEmpty()
    override fun hashCode() = 0
    override fun toString() = "[]"

    companion object {
        /**
         * The only instance; the private constructor allows no other.
         */
        @JvmField val m = a01()
    }
}

/** Collection helpers under obfuscated names: [R0] toSet, [N0] toList, [m0] addAll, [r0] firstOrNull. */
object k70 {
    @JvmStatic fun <T> r0(items: List<T>): T? = items.firstOrNull()
    @JvmStatic fun <T> R0(items: Iterable<T>): Set<T> = items.toSet()
    @JvmStatic fun <T> N0(items: Iterable<T>): List<T> = items.toList()
    /** joinToString(separator, prefix, postfix, truncated) with [default] bits 2 to 32 at their default. */
    @JvmStatic fun w0(items: Iterable<*>, separator: String, prefix: String?, postfix: String?, truncated: String?, @Suppress("UNUSED_PARAMETER") default: Int) =
        items.joinToString(separator, prefix ?: "", postfix ?: "", truncated = truncated ?: "...")
    /**
     * Throws NoSuchElementException on an empty list; y0 returns null instead.
     */
    @JvmStatic fun <T> q0(items: List<T>): T = items.last()
    @JvmStatic fun <T> y0(items: List<T>): T? = items.lastOrNull()
    /**
     * The index comes before the list here.
     */
    @JvmStatic fun <T> s0(index: Int, items: List<T>): T? = items.getOrNull(index)
    /**
     * true only if the target changed.
     */
    @JvmStatic fun <T> m0(items: Iterable<T>, target: MutableCollection<in T>): Boolean = target.addAll(items)
}

/** The size of [items] if it is a collection, else [default]. */
object l70 {
    /**
     * The default serves as a size guess for iterables that do not know their size.
     */
    @JvmStatic fun h0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** A hash map's capacity for [expectedSize] entries. */
object zi2 {
    /**
     * Gives the capacity that holds expectedSize entries under a 0.75 load factor without a
     * resize. For example, 6 gives 6/0.75+1 = 9, and 12 gives 17.
     */
    @JvmStatic fun q0(expectedSize: Int): Int = when {
        // A negative size is returned unchanged.
        expectedSize < 0 -> expectedSize
        // Small sizes get one spare slot: 0 gives 1, 2 gives 3.
        expectedSize < 3 -> expectedSize + 1
        // From 2^30 on, the division would pass Int's range, so the capacity is capped.
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1f).toInt()
        else -> Int.MAX_VALUE
    }
}

/**
 * Preset keys are separate from the live section keys, so saving a preset never alters what home
 * shows.
 */
private fun presetEnabledKey(profileId: String) = stringSetPreferencesKey("home_sections_preset_enabled_$profileId")
private fun presetOrderKey(profileId: String) = stringPreferencesKey("home_sections_preset_order_$profileId")

/**
 * The read, the change and both writes happen inside one DataStore edit, so no other edit can come
 * between them. Both values are always written back, even when unchanged.
 */
private suspend fun AppPreferences.editSections(profileId: String, change: (Set<String>, List<String>) -> Pair<Set<String>, List<String>>) {
    clientConfig.dataStore.edit {
        val (enabled, order) = change(AppPreferences.readSet(this, it, profileId), AppPreferences.readList(this, it, profileId))
        it[AppPreferences.enabledSectionsKey(profileId)] = enabled
        // The order is stored as one comma-joined string.
        it[AppPreferences.sectionOrderKey(profileId)] = order.joinToString(",")
    }
}

/** Shows or hides one section on the profile's home. */
suspend fun AppPreferences.setSectionEnabled(profileId: String, id: String, enabled: Boolean) =
    editSections(profileId) { set, order -> (if (enabled) set + id else set - id) to order }

/** Moves a section [by] places in the profile's order (negative is up), within the list's bounds. */
suspend fun AppPreferences.moveSection(profileId: String, id: String, by: Int) = editSections(profileId) { set, order ->
    val list = HomeSections.normalize(order).toMutableList()
    // -1 when the id is not a known section; then the list stays as it is, but the normalized
    // order is still saved.
    val from = list.indexOf(id)
    // Clamped at both ends: in a list of 5, the last item moved by +1 stays at index 4, and the
    // first moved by -1 stays at 0.
    val to = (from + by).coerceIn(0, list.lastIndex)
    // removeAt comes first, so to is an index into the shortened list. to = lastIndex then
    // appends.
    if (from >= 0) list.add(to, list.removeAt(from))
    set to list
}

/** Shows all sections, or none. */
suspend fun AppPreferences.setAllSectionsEnabled(profileId: String, enabled: Boolean) =
    editSections(profileId) { _, order -> (if (enabled) HomeSections.defaultEnabled() else emptySet()) to order }

/**
 * Restores the default order and keeps which sections are on.
 */
suspend fun AppPreferences.resetSectionOrder(profileId: String) =
    editSections(profileId) { set, _ -> set to HomeSections.defaultOrder() }

/** Saves the profile's current sections and order as its preset. */
suspend fun AppPreferences.saveSectionPreset(profileId: String) {
    // Reads and saves the live values in the same edit, so the preset matches exactly what was in
    // force.
    clientConfig.dataStore.edit {
        it[presetEnabledKey(profileId)] = AppPreferences.readSet(this, it, profileId)
        it[presetOrderKey(profileId)] = AppPreferences.readList(this, it, profileId).joinToString(",")
    }
}

/** Puts the profile's preset back in force; nothing happens while none is saved. */
suspend fun AppPreferences.loadSectionPreset(profileId: String) {
    clientConfig.dataStore.edit {
        // Whether a preset exists is judged by its enabled set alone. Without one the edit writes
        // nothing.
        val enabled = it[presetEnabledKey(profileId)] ?: return@edit
        it[AppPreferences.enabledSectionsKey(profileId)] = enabled
        // When no preset order was stored, an empty string is written.
        it[AppPreferences.sectionOrderKey(profileId)] = it[presetOrderKey(profileId)].orEmpty()
    }
}

/** Whether the profile's sections and order are those of its saved preset. */
fun AppPreferences.sectionPresetActive(profileId: String): Flow<Boolean> = clientConfig.dataStore.data.map {
    // Compares the order in the same comma-joined form that saveSectionPreset writes, so any
    // change to the order or the set reads as not active.
    it[presetEnabledKey(profileId)] == AppPreferences.readSet(this, it, profileId) &&
        it[presetOrderKey(profileId)] == AppPreferences.readList(this, it, profileId).joinToString(",")
}

/** Whether the profile has saved a preset. */
fun AppPreferences.hasSectionPreset(profileId: String): Flow<Boolean> =
    clientConfig.dataStore.data.map { it[presetEnabledKey(profileId)] != null }

/**
 * The click of a settings button, by its code. Codes 2 to 6 are the home sections' buttons of the active profile:
 * enable all, disable all, reset order, save preset, load preset; 0 and 1 the long click (action at once, menu),
 * 7 to 9 the streaming proxy's location (off, 1, 2), 10 to 12 the top bar's labels (automatic, text, icons),
 * 13 and 14 the picture-in-picture mode (manual, automatic).
 */
class PipModeHandler(private val preferences: PlayerPreferences, private val code: Int) : ActionCallback {
    /**
     * Runs in the view model's scope, so the write finishes after the click and stops only when
     * the view model is cleared. The Job is returned.
     */
    override fun invoke(): Any? = preferences.viewModelScope.launch {
        val prefs = preferences.appPreferences
        // With no active profile, the section codes act on keys built from an empty id.
        val profileId = prefs.activeProfileId.first().orEmpty()
        // Codes not listed do nothing.
        when (code) {
            2 -> prefs.setAllSectionsEnabled(profileId, true)
            3 -> prefs.setAllSectionsEnabled(profileId, false)
            4 -> prefs.resetSectionOrder(profileId)
            5 -> prefs.saveSectionPreset(profileId)
            6 -> prefs.loadSectionPreset(profileId)
            0, 1 -> {
                // Both the in-memory switch and the stored one are set, so the running screen and
                // the next start agree.
                preferences.directExecution.value = code == 1
                prefs.clientConfig.dataStore.edit { it[PlayerSwitches.LONG_CLICK_MENU] = code == 1 }
            }
            // 7, 8 and 9 become 0, 1 and 2. The setting is kept in memory only.
            7, 8, 9 -> preferences.proxyMode.value = code - 7
            // 13 becomes 0 and 14 becomes 1. The setting is stored only.
            13, 14 -> prefs.clientConfig.dataStore.edit { it[PlayerSwitches.PIP_MODE] = code - 13 }
            10, 11, 12 -> {
                // 10, 11 and 12 become 0, 1 and 2, both in memory and stored.
                preferences.labelMode.value = code - 10
                prefs.clientConfig.dataStore.edit { it[PlayerSwitches.LABEL_MODE] = code - 10 }
            }
        }
    }
}

/**
 * The home sections settings of the active profile (the `home_sections` route, which the empty home offers): the
 * card of [HomeSectionsCard].
 */
@Composable
fun HomeSectionsSettings(prefs: AppPreferences, accentColor: Color) {
    // Padding is applied after verticalScroll, so it scrolls with the content. The first value is
    // horizontal, the second vertical.
    Column(Modifier.fillMaxSize().background(homeBackground()).verticalScroll(rememberScrollState()).padding(32.dp, 24.dp)) {
        // Color.value is a packed ULong; toLong keeps its bits unchanged.
        HomeSectionsCard(prefs, accentColor.value.toLong(), this)
    }
}

/**
 * The first commit's home sections card (DeleteDataSectionContent's second body) of the active profile: its button
 * rows (SectionButtons) and each section with on/off and up/down (MenuAndAudioCompat.renderSectionList).
 */
@Composable
fun HomeSectionsCard(prefs: AppPreferences, accent: Long, column: ColumnScope) {
    val model: PlayerPreferences = viewModel()
    // An empty id stands in while the profile id is loading.
    val profileId = prefs.activeProfileId.collectAsState(null).value.orEmpty()
    // remember(profileId) rebuilds the flows only when the profile changes. The defaults show
    // until the first value arrives.
    val enabled = remember(profileId) { prefs.enabledSections(profileId) }.collectAsState(HomeSections.defaultEnabled())
    val order = remember(profileId) { prefs.sectionOrder(profileId) }.collectAsState(HomeSections.defaultOrder())
    val hasPreset = remember(profileId) { prefs.hasSectionPreset(profileId) }.collectAsState(false)
    val presetActive = remember(profileId) { prefs.sectionPresetActive(profileId) }.collectAsState(false)
    val card = DeleteDataSectionContent(accent, model, ReadState(hasPreset), ReadState(presetActive), ReadState(enabled), ReadState(order))
    // The object lends this Column's scope to the card, so its children are laid out in the
    // enclosing column.
    card.b(object : n72, ColumnScope by column {}, ComposerHandle.of(currentComposer), 0)
}
