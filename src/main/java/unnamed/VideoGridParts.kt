package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.Composer as RealComposer

// The Netflix grid's parts that call AppUiUtils; this file comes in with AppUiUtils.java.

/** Restarts AppUiUtils.renderVideoGridScreen ([kind] 3). */
class GridScreenRestartLambdas(
    private val viewModel: ym1, private val navController: NavigationHost, private val accentColor: Long, private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (RealComposer, Int) -> Unit {
    /**
     * The restart passes the stored changed bits with bit 0 set.
     */
    override fun invoke(composer: RealComposer, flags: Int) = AppUiUtils.renderVideoGridScreen(
        viewModel, navController, accentColor, ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1),
    )
}

/** The "provider/netflix" route: the backend's Netflix titles as AppUiUtils' video grid with its hero. */
@Composable
fun NetflixGridRoute(navController: NavigationHost, accentColor: Color) {
    // viewModel creates ym1 once per owner and gives the same instance afterwards.
    val model: ym1 = viewModel { ym1() }
    // Color.value is the packed ULong; toLong keeps its bits for the Long parameter.
    AppUiUtils.renderVideoGridScreen(model, navController, accentColor.value.toLong(), ComposerHandle.of(currentComposer), 0)
}
