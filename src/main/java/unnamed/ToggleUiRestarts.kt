/*
 * Holds three restart blocks. Each one keeps a composable's arguments and, when invoked with a
 * composer, calls the matching UiHelpers composable again with those same arguments. It returns
 * Unit and ignores force.
 */
package unnamed

// UiHelpers' restart blocks, pending with UiHelpers.kt, whose composables they call.

/** The restart blocks: each composes its function again with the same arguments. */
class ToggleSwitchRestart(
    private val uiState: AppPreferences, private val isLoading: Boolean, private val isEnabled: Boolean,
    private val variant: SwitchVariant?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The lowest bit is set on the saved changed flags before Updater.updateChangedFlags
        // adjusts them. The composer must be a UiComposer, or the cast throws.
        UiHelpers.ToggleSwitch(uiState, isLoading, isEnabled, variant, composer as UiComposer, Updater.updateChangedFlags(changed or 1))
        return Unit
    }
}

class AutoLoginCheckboxRestart(
    private val isChecked: Boolean, private val onCheckedChange: ValueCallback, private val color: Long,
    private val modifier: UiModifier?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        UiHelpers.AutoLoginCheckbox(isChecked, onCheckedChange, color, modifier, composer as UiComposer, Updater.updateChangedFlags(changed or 1))
        return Unit
    }
}

class LabelTextRestart(
    private val changed: Int, private val color: Long, private val onClick: ClickCallback,
    private val modifier: UiModifier?, private val text: String?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // LabelText takes the flags first and the composer third, unlike the other two helpers.
        UiHelpers.LabelText(Updater.updateChangedFlags(changed or 1), color, composer as UiComposer, onClick, modifier, text)
        return Unit
    }
}
