/*
 * Each class captures a composable's arguments and, when the composer invokes it, calls the same
 * Button function again with them. The composer is wrapped with ComposerHandle.of, and each
 * changed word goes through ComposeFlags.computeFlags. The flags argument the composer passes is
 * never used. Any defaults word is handed back exactly as captured, so parameters that fell back
 * to defaults on the first call do so again.
 */
package unnamed

// The restart lambdas of Button's composables; this file comes in with Button.java.

/** Restarts Button.selectionHandle. */
class ld(
    private val isStartHandle: Boolean, private val direction: yy3, private val manager: ns4, private val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The saved changed word gets its lowest bit set before computeFlags sees it, so a saved 6
     * goes in as 7 and a saved 1 stays 1.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) =
        Button.selectionHandle(isStartHandle, direction, manager, ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1))
}

/** Restarts Button.itemRow. */
@Suppress("ClassName")
class `ItemRowLambda$3`(
    private val entry: StatusEntry, private val color: Long, private val modifier: is2, private val changed: Int, private val defaults: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The defaults word skips computeFlags and goes through unchanged.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) =
        Button.itemRow(entry, color, modifier, ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1), defaults)
}

/** Restarts Button.sectionHeader. */
class SectionHeaderUpdate(private val title: String, private val color: Long, private val changed: Int) :
    (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The title and color come back exactly as captured.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) =
        Button.sectionHeader(title, color, ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1))
}

/** Restarts Button.detailsPanel ([mode] 0). */
class DetailsPanelUpdate(
    private val accentColor: Long, private val onDismiss: ActionCallback, private val changed: Int, @Suppress("unused") private val mode: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * mode is stored but never forwarded; detailsPanel gets only the color, the dismiss callback
     * and the flags.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) =
        Button.detailsPanel(accentColor, onDismiss, ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1))
}

/** Restarts Button.statusRow. */
class StatusRowLambda(
    private val label: String, private val selected: Boolean, private val accentColor: Long, private val modifier: is2?,
    private val height: Float, private val rowWidth: RowWidth?, private val fontSize: Long, private val onClick: ef1,
    private val changed: Int, private val defaults: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * A captured null modifier or rowWidth is passed on as null, and the default is chosen from
     * the defaults word.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) = Button.statusRow(
        label, selected, accentColor, modifier, height, rowWidth, fontSize, onClick, ComposerHandle.of(composer),
        ComposeFlags.computeFlags(changed or 1), defaults,
    )
}

/** Restart lambdas under one name by [mode]: 9 restarts Button.checkBadge. */
class RecomposeCallback(private val changed: Int, private val mode: Int, private val modifier: is2) :
    (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The value of mode picks which composable this instance restarts.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) = when (mode) {
        // Any mode other than 9 throws IllegalArgumentException naming that mode, so each new mode
        // needs its own branch here.
        9 -> Button.checkBadge(modifier, ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1))
        else -> throw IllegalArgumentException("mode $mode")
    }
}

/** Restarts Button.episodeItem. */
class EpisodeLambda(
    private val modifier: is2, private val title: String?, private val subtitle: String?, private val description: String?,
    private val caption: String?, private val tags: List<*>?, private val primaryDetail: String?, private val secondaryDetail: String?,
    private val accentColor: Long, private val selected: Boolean, private val enabled: Boolean, private val onClick: ef1,
    private val rowIndex: Int, private val columnIndex: Int, private val onKey: gf1?, private val changed: Int, private val changed1: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Only the first word gets the lowest bit set; changed1 goes to computeFlags as it is. With
     * both words at 0, the first goes in as 1 and the second as 0.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) = Button.episodeItem(
        modifier, title, subtitle, description, caption, tags, primaryDetail, secondaryDetail, accentColor, selected, enabled,
        onClick, rowIndex, columnIndex, onKey, ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1),
        ComposeFlags.computeFlags(changed1),
    )
}

/** Restarts Button.listSection. */
class ListSectionUpdate(
    private val list: List<*>, private val color: Long, private val modifier: is2, private val primaryKey: String,
    private val secondaryKey: String, private val active: Boolean, private val a1: gf1, private val a2: gf1, private val a3: gf1,
    private val a4: gf1, private val a5: gf1, private val a6: gf1, private val a7: gf1, private val a8: gf1, private val a9: gf1?,
    private val a10: gf1?, private val count: Int, private val a11: gf1, private val changed: Int, private val changed1: Int,
    private val defaults: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The two changed words follow the same rule as in episodeItem's restart, one with the lowest
     * bit set and one without, and the defaults word is passed raw.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) = Button.listSection(
        list, color, modifier, primaryKey, secondaryKey, active, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, count, a11,
        ComposerHandle.of(composer), ComposeFlags.computeFlags(changed or 1), ComposeFlags.computeFlags(changed1), defaults,
    )
}
