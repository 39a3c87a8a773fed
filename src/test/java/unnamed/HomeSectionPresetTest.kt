/*
 * Checks AppPreferences' per-profile section presets on a Robolectric context. Loading a profile
 * with nothing saved gives the default enabled set. Saving records which sections are enabled and
 * their order, and a later load restores both after they were changed. A change made to profile b
 * stays in b.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile's saved section layout: loading it puts back what was saved, and only for that profile. */
@RunWith(RobolectricTestRunner::class)
class HomeSectionPresetTest {
    private val prefs = AppPreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun loadPutsBackTheSavedLayoutOfTheProfile() = runBlocking {
        prefs.loadSectionPreset("a")
        assertEquals(HomeSections.defaultEnabled(), prefs.enabledSections("a").first())

        prefs.setSectionEnabled("a", "cine", false)
        prefs.moveSection("a", "series", -1)
        prefs.saveSectionPreset("a")
        // Read after saving, so the reset below has to be undone by the load.
        val saved = prefs.sectionOrder("a").first()
        prefs.setAllSectionsEnabled("a", true)
        prefs.resetSectionOrder("a")
        prefs.setSectionEnabled("b", "resume", false)

        prefs.loadSectionPreset("a")
        assertEquals(HomeSections.defaultEnabled() - "cine", prefs.enabledSections("a").first())
        assertEquals(saved, prefs.sectionOrder("a").first())
        // Shows the move reached the saved order: series now precedes popular.
        assertEquals(listOf("series", "popular"), saved.filter { it == "popular" || it == "series" })
        // Profile b saved no preset, so loading it keeps b's own change and takes nothing from a.
        prefs.loadSectionPreset("b")
        assertEquals(HomeSections.defaultEnabled() - "resume", prefs.enabledSections("b").first())
    }
}
