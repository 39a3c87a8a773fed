@file:JvmName("LaunchHelper")
@file:JvmMultifileClass

package unnamed

/** Modifier.fillMaxHeight(fraction), as the newest items row's placeholder takes it. */
fun fillMaxHeight(modifier: androidx.compose.ui.Modifier, fraction: Float) = PaddingKt.fillMaxHeight(modifier, fraction)

/** Modifier.focusable; [mask] bit 0 leaves enabled at its default. */
fun focusable(modifier: androidx.compose.ui.Modifier?, enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, mask: Int) =
    Widgets.focusable(modifier, enabled, interactionSource, mask)
