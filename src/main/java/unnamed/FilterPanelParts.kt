package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

// The filter panel's option list (AppUiUtils.renderFilterPanel's LazyColumn); this file comes in with AppUiUtils.java.

/** The age ratings (as the media server gives them) and production countries one can filter by. */
private val AGE_RATINGS = listOf("FSK 0", "FSK 6", "FSK 12", "FSK 16", "FSK 18")
/**
 * The first entry is also the clear-all option: toggles empties the set for it instead of adding
 * it.
 */
private val COUNTRIES = listOf(
    "Alle L\u00e4nder", "Deutschland", "USA", "Gro\u00dfbritannien", "Frankreich", "Italien", "Spanien", "\u00d6sterreich",
    "Kanada", "Japan", "S\u00fcdkorea",
)

/** A lazy item's scope under the name MovieRowLambda casts it to. */
private class OptionItemScope(real: LazyItemScope) :
    BoxScope, LayoutScope, LazyItemScope by real, androidx.compose.foundation.layout.BoxScope by BoxScopeImpl

/**
 * The options of the filter category chosen in [category] (the panel's order: sort, year, rating,
 * age rating, genre, country, quality); a click changes that filter's state, which the panel hands
 * on when it closes. Sort choices and year pairs are MovieRowLambda's rows, "Kein Start"/"Kein Ende" over
 * the years SettingsSectionContent's, "Alle Altersfreigaben" SwitchedComposable's; the others are
 * AppUiUtils.renderFilterOption.
 */
class FilterOptionsContent(
    private val sortOptions: List<*>, private val years: List<*>, private val ratingOptions: List<*>,
    private val genreOptions: List<*>, private val qualityOptions: List<*>, private val category: rw2,
    private val accentColor: Long, private val sortBy: tx2<Any?>, private val sortOrder: tx2<Any?>,
    private val yearFrom: tx2<Any?>, private val yearTo: tx2<Any?>, private val rating: tx2<Any?>,
    private val ageRatings: tx2<Any?>, private val genres: tx2<Any?>, private val countries: tx2<Any?>,
    private val quality: tx2<Any?>,
) : gf1 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        // Indices follow the panel's category order; any other value shows nothing.
        when (category.g()) {
            0 -> scope.rows(sortOptions.size, MovieRowLambda(sortOptions, accentColor, sortOptions, sortBy, sortOrder))
            1 -> {
                // Year section: one header row, then one row per year.
                scope.item {
                    // remember(this) keeps one wrapper per item scope across recompositions.
                    SettingsSectionContent(yearFrom, yearTo, accentColor, 1)
                        .invoke(remember(this) { OptionItemScope(this) }, ComposerHandle.of(currentComposer), 0)
                }
                scope.rows(years.size, MovieRowLambda(years, years, accentColor, yearFrom, yearTo))
            }
            // "Alle" stays as it is; any other rating reads "★ 7+" for "7".
            2 -> scope.choices(ratingOptions.map { it as String }, rating) { if (it == "Alle") it else "\u2605 $it+" }
            3 -> {
                scope.item {
                    SwitchedComposable(accentColor, ageRatings, 0).invoke(this, ComposerHandle.of(currentComposer), 0)
                }
                // The list has no clear-all entry here; the switch item above takes that role, so
                // the first option is not marked as the list start.
                scope.toggles(AGE_RATINGS, ageRatings, null, false)
            }
            // "Alle Genres" only clears the set if genreOptions contains it.
            4 -> scope.toggles(genreOptions.map { it as String }, genres, "Alle Genres", true)
            5 -> scope.toggles(COUNTRIES, countries, "Alle L\u00e4nder", true)
            6 -> scope.choices(qualityOptions.map { it as String }, quality) { it }
        }
        return Unit
    }

    /** One first-commit row per index. */
    private fun LazyListScope.rows(count: Int, row: MovieRowLambda) = items(count) { index ->
        row.invoke(remember(this) { OptionItemScope(this) }, index, ComposerHandle.of(currentComposer), 0)
    }

    /** One choice of [options] in [state]. */
    private fun LazyListScope.choices(options: List<String>, state: tx2<Any?>, label: (String) -> String) =
        items(options.size) { index ->
            val option = options[index]
            // A row is selected by equality with the state's value; isFirst and isLast shape the
            // list's ends.
            Option(label(option), state.value == option, index == 0, index == options.size - 1,
                remember(option) { FilterValueSelect(state, option) })
        }

    /** Any of [options] in the set in [state]; [all], when first, clears the set. */
    private fun LazyListScope.toggles(options: List<String>, state: tx2<Any?>, all: String?, startsList: Boolean) =
        items(options.size) { index ->
            val option = options[index]
            // The state must hold a Set; anything else throws ClassCastException.
            val chosen = state.value as Set<*>
            // Keyed by option, so the handler survives recomposition; the clear-all entry gets
            // Action instead of a toggle.
            val onClick = remember(option) { if (option == all) Action(state, 7) else FilterSetToggle(state, option) }
            // The clear-all row shows as selected exactly when nothing is chosen.
            Option(option, if (option == all) chosen.isEmpty() else option in chosen, startsList && index == 0,
                index == options.size - 1, onClick)
        }

    @Composable
    private fun Option(label: String, selected: Boolean, isFirst: Boolean, isLast: Boolean, onClick: ActionCallback) =
        AppUiUtils.renderFilterOption(label, selected, false, isFirst, isLast, accentColor, true, onClick,
            ComposerHandle.of(currentComposer), 0, 0x40)
}
