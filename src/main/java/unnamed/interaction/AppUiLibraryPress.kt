package unnamed.interaction

import androidx.compose.foundation.interaction.PressInteraction
import unnamed.zy1

/**
 * A press (PressInteraction.Press) in the button's interaction list. In package unnamed, wn3 is
 * the Kotlin typealias of the press itself, which Java can't see; AppUiUtils imports this one.
 */
class wn3(real: PressInteraction.Press) : zy1(real)
