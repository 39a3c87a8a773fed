package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.Composer as RealComposer

// The superhero list's screen parts that call AppUiUtils; this file comes in with AppUiUtils.java.

/** Restarts AppUiUtils.renderSuperheroGrid (form 5). */
class GridRestartLambdas(
    private val navController: NavigationHost, private val viewModel: xm4, private val accentColor: Long, private val changed: Int,
    @Suppress("unused") private val form: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * [flags] is not read: the restart passes the saved [changed] with bit 0 set.
     */
    override fun invoke(composer: RealComposer, flags: Int) = AppUiUtils.renderSuperheroGrid(
        navController, viewModel, accentColor, ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1),
    )
}

/** The superhero route: the backend's superhero movies (xm4) as AppUiUtils' grid under the selected movie's header. */
@Composable
fun SuperheroRoute(navController: NavigationHost, accentColor: Color) {
    // viewModel {} returns the model the nearest ViewModelStoreOwner already holds, so the movies
    // load once per owner, not on each recomposition.
    val model: xm4 = viewModel { xm4() }
    // Color.value is the packed colour as ULong; toLong keeps its bits unchanged.
    AppUiUtils.renderSuperheroGrid(navController, model, accentColor.value.toLong(), ComposerHandle.of(currentComposer), 0)
}
