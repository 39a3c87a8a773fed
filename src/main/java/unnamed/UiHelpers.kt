/*
 * Gathers static helpers for a Compose TV UI: packed-float and unsigned Long arithmetic,
 * text-selection slicing, span checks, a coroutine timeout runner, a view-tree lifecycle lookup,
 * vector-image copying and three composables. The composables share one pattern. Each opens a
 * restart group, folds every parameter's change check into a bit mask i, then either runs or skips
 * its body. Each then attaches a restart lambda carrying the final arguments. rememberVectorState
 * copies a vector spec tree into a node tree with copyVectorGroup and keeps the result in the
 * composition until its key changes.
 */
package unnamed

import android.graphics.Path
import android.text.Spanned
import android.view.View

import androidx.tv.material3.TextKt
import androidx.compose.ui.draw.clip

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections

import kotlin.math.max
import kotlin.math.min

import vnext.app.R

/**
 * Subclasses supply the abstract hooks; the helpers below are companion members and need no
 * instance.
 */
abstract class UiHelpers {
    abstract fun begin()

    abstract fun end()

    abstract fun reset()

    /**
     * The default does nothing, so a subclass overrides it only when it reacts to the flag.
     */
    open fun onVisibilityChanged(visible: Boolean) = Unit

    abstract fun isAccessible(target: Class<*>): Boolean

    abstract fun setAccessible(target: Boolean)

    abstract fun findConstructor(owner: Class<*>): Constructor<*>?

    abstract fun getRecordComponentNames(owner: Class<*>): Array<String?>?

    abstract fun findMethod(owner: Class<*>, field: Field): Method?

    companion object {
        // The player settings card's clip and its choices' comparison (Kotlin's Intrinsics.areEqual).
        @JvmStatic
        fun clip(modifier: androidx.compose.ui.Modifier, shape: RoundedShape) =
            modifier.unwrap().clip(shape).wrap()

        // Uses structural ==, so two nulls are equal and null never equals a non-null value.
        @JvmStatic
        fun areEqual(first: Any?, second: Any?) = first == second

        @JvmStatic
        fun hasSpan(
            spanned: Spanned,
            classType: Class<*>?
        ): Boolean {
            // nextSpanTransition returns the limit when no boundary of a span of classType lies
            // after start and before it. Starting at -1 lets a span that begins at index 0 count.
            // Any other return value therefore means such a span exists; empty text yields false.
            return spanned.nextSpanTransition(
                -1,
                spanned.length,
                classType
            ) != spanned.length
        }

        @JvmStatic
        fun containsUrlSpan(text: StyledText): Boolean {
            val textLength = text.plain.length
            val spannables = text.spans

            if (spannables != null) {
                var index = 0
                val size = spannables.size

                while (index < size) {
                    // An element that is not a SpanRange makes this cast throw ClassCastException.
                    val spannable = spannables[index] as SpanRange

                    if (spannable.item is UrlAnnotation && Ranges.intersects(
                            0,
                            textLength,
                            spannable.start,
                            spannable.end
                        )
                    ) {
                        return true
                    }

                    index++
                }
            }

            return false
        }

        @JvmStatic
        fun binarySearchLong(values: LongArray, key: Long): Int {
            var low = 0
            var high = values.size - 1

            while (low <= high) {
                // ushr 1 halves the sum as unsigned, so low + high past Int.MAX_VALUE still gives
                // the correct midpoint.
                val mid = (low + high) ushr 1
                val value = values[mid]

                if (key > value) {
                    low = mid + 1
                } else if (key < value) {
                    high = mid - 1
                } else {
                    return mid
                }
            }

            // low is the insertion point; -(low + 1) keeps the result negative even when low is 0,
            // so it cannot be mistaken for a found index.
            return -(low + 1)
        }

        @JvmStatic
        fun ToggleSwitch(
            uiState: AppPreferences,
            isLoading: Boolean,
            isEnabled: Boolean,
            variant: SwitchVariant?,
            composer: UiComposer?,
            int: Int,
        ) {
            var currentVariant = variant
            val composerImpl = composer as UiComposerImpl
            // Paired with endRestartGroup below on both the run and the skip path, so the restart
            // lambda is attached either way.
            composerImpl.beginRestartGroup(-1332357553)
            // 0xc00: the variant parameter always takes its default
            val i = (if (composerImpl.changedInstance(uiState)) 4 else 2) or int or
                (if (composerImpl.changedBoolean(isLoading)) 32 else 16) or
                (if (composerImpl.changedBoolean(isEnabled)) 256 else 128) or 0xc00
            // shouldExecute gets the lowest bit of i and whether the masked change bits differ
            // from a fixed pattern; when it returns false, skipToGroupEnd skips the body.
            if (composerImpl.shouldExecute(i and 1, (i and 0x493) != 1170)) {
                var rememberedState = composerImpl.rememberedValue()
                // rememberedValue gives the EMPTY sentinel only while this slot is unfilled, so
                // the state object is created once and kept across recompositions.
                if (rememberedState === ComposerSentinels.EMPTY) {
                    rememberedState = StateFactories.stateOf(isLoading)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                val isAuthLoadingState = rememberedState as ObservableState<Any?>

                if (!(isAuthLoadingState.value as Boolean)) {
                    // Each branch uses its own replace-group key, so its remembered click handler
                    // lives in a separate slot and is not reused when the other branch composes.
                    composerImpl.beginReplaceGroup(1824249268)
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === ComposerSentinels.EMPTY) {
                        onClick = StateClick(isAuthLoadingState, 9)
                        composerImpl.updateRememberedValue(onClick)
                    }

                    // Only uiState's change bits (mask 0xe, from its 4/2 pair) are forwarded,
                    // together with fixed bits for the callback argument.
                    Decorations.inactiveToggle(
                        uiState,
                        onClick as ClickCallback,
                        composerImpl,
                        (i and 0xe) or 0x30
                    )
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.beginReplaceGroup(1824487813)
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === ComposerSentinels.EMPTY) {
                        onClick = StateClick(isAuthLoadingState, 10)
                        composerImpl.updateRememberedValue(onClick)
                    }

                    // The shifts move change bits into activeToggle's slots. isLoading's 32/16
                    // becomes 256/128 under 0x380, and isEnabled's 256/128 becomes 16384/8192
                    // under 0xe000.
                    Layouts.activeToggle(
                        uiState,
                        isLoading,
                        onClick as ClickCallback,
                        isEnabled,
                        composerImpl,
                        (i and 0xe) or 0xc30 or (i shl 3 and 0x380) or (i shl 6 and 0xe000)
                    )
                    composerImpl.endGroup(false)
                }
                // Becomes NONE only when the body ran; on the skip path the caller's variant is
                // passed to the restart lambda.
                currentVariant = SwitchVariant.NONE
            } else {
                composerImpl.skipToGroupEnd()
            }

            val scopeUpdate = composerImpl.endRestartGroup()
            // When a scope comes back, ToggleSwitchRestart becomes its update block, holding the
            // arguments that the next recomposition passes in.
            if (scopeUpdate != null) {
                scopeUpdate.updateBlock = ToggleSwitchRestart(
                    uiState,
                    isLoading,
                    isEnabled,
                    currentVariant,
                    int
                )
            }
        }

        @JvmStatic
        fun AutoLoginCheckbox(
            isChecked: Boolean,
            onCheckedChange: ValueCallback,
            color: Long,
            modifier: UiModifier?,
            composer: UiComposer?,
            int: Int,
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.beginRestartGroup(272054293)
            // Each parameter adds the higher of its two bits when its change check reports a
            // change: isChecked 32/16, onCheckedChange 256/128, color 2048/1024, modifier
            // 16384/8192.
            val i = int or (if (composerImpl.changedBoolean(isChecked)) 32 else 16) or
                (if (composerImpl.changedInstance(onCheckedChange)) 256 else 128) or
                (if (composerImpl.changedLong(color)) 2048 else 1024) or
                (if (composerImpl.changedValue(modifier)) 16384 else 8192)
            if (composerImpl.shouldExecute(i and 1, (i and 0x2493) != 9362)) {
                val isPressedState = composerImpl.rememberedValue()
                // One tracker feeds clickable, focusable and the collected state, so the highlight
                // follows this row's own interactions.
                val interactionSource =
                    (if (isPressedState === ComposerSentinels.EMPTY) Interactions.newTracker(composerImpl) else isPressedState) as InteractionTracker

                val isPressed = FocusStates.collectFocused(interactionSource, composerImpl, 6)
                val isUserScrollEnabled =
                    (composerImpl.readLocal(CompositionLocals.inputMode) as InputModeSource).currentMode() == 1
                val isCurrentlyPressed = (isPressed.value as Boolean) && !isUserScrollEnabled

                val indicatorRadius = Shapes.rounded(12.0f)

                // These tests are true when the change checks added 256 or 32 and int sets no
                // other bit in those masks. Either one rebuilds the click handler, so it never
                // keeps a stale callback or checked value.
                val callbackChanged = (i and 0x380) == 256
                val checkedChanged = (i and 0x70) == 32
                var clickHandler = composerImpl.rememberedValue()
                if (callbackChanged or checkedChanged || clickHandler === ComposerSentinels.EMPTY) {
                    clickHandler = ToggleClick(onCheckedChange, isChecked)
                    composerImpl.updateRememberedValue(clickHandler)
                }

                // The chain runs clickable, then border, then background, all with the same
                // 12-radius rounded shape so the outline and the fill line up.
                val indicatorModifier = Decorations.background(
                    Decorations.border(
                        Widgets.clickable(
                            modifier,
                            interactionSource,
                            null,
                            false,
                            null,
                            clickHandler as ClickCallback,
                            28
                        ), 2.5f, if (isCurrentlyPressed) color else Palette.transparent,
                        indicatorRadius
                    ),
                    if (isCurrentlyPressed) Palette.withAlpha(Palette.white, 0.1f) else ColorFactory.fromArgb(4279308561L),
                    indicatorRadius
                )

                val checkedChangedAgain = (i and 0x70) == 32
                val callbackChangedAgain = (i and 0x380) == 256
                // Remembered right after the click handler, using the same rebuild test. Compose
                // pairs remembered values with their slots by call order, so adding a remember
                // between these two would shift the slots.
                var focusHandler = composerImpl.rememberedValue()
                if (checkedChangedAgain or callbackChangedAgain || focusHandler === ComposerSentinels.EMPTY) {
                    focusHandler = ToggleFocusHandler(onCheckedChange, isChecked)
                    composerImpl.updateRememberedValue(focusHandler)
                }

                // padding comes after background and focusable in the chain, so the 16 by 12 inset
                // lies inside the highlighted, clickable area.
                val rowModifier = Paddings.padding(
                    Widgets.focusable(
                        Layouts.onFocusChange(
                            indicatorModifier,
                            focusHandler as ValueCallback
                        ), false, interactionSource, 1
                    ), 16.0f, 12.0f
                )

                val rowAlignment = Alignments.centerVertically
                // A row measure policy with centerVertically alignment; the node created below is
                // measured with it.
                val headerAlignment = RowLayouts.measurePolicy(Layouts.defaultArrangement, rowAlignment, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocals()
                val modifiedAlignment = RuntimeSupport.materializeModifier(composerImpl, rowModifier)
                val nodeFactory = NodeOps.factory
                // The node started here must be followed by the updater calls, and it is closed by
                // endGroup(true) after the label so node and group nesting stay balanced.
                composerImpl.beginNode()
                // While inserting, a new node comes from the factory; otherwise the existing node
                // is reused and only updated.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.reuseNode()
                }

                Updaters.set(composerImpl, NodeOps.setMeasurePolicy, headerAlignment)
                Updaters.set(composerImpl, NodeOps.setLocals, localMap)
                Updaters.set(composerImpl, NodeOps.setKeyHash, keyHash)
                Updaters.run(composerImpl, NodeOps.finishUpdate)
                Updaters.set(composerImpl, NodeOps.setModifier, modifiedAlignment)

                val uncheckedBorder = Palette.gray
                var checkmark = Palette.black
                val disabledColor = Palette.unspecified
                val scheme = composerImpl.readLocal(ColorSchemes.local) as ThemeColors
                // The default color set is built once per scheme and cached on it, so later
                // compositions reuse the same CheckboxColorSet.
                var defaults = scheme.cachedCheckboxColors
                if (defaults == null) {
                    val transparent = Palette.transparent
                    // Disabled roles use the content or muted color at 0.38 alpha; unchecked and
                    // disabled-unchecked fills are transparent.
                    defaults = CheckboxColorSet(
                        ColorSchemes.resolve(scheme, ColorRoles.checkmark),
                        transparent,
                        ColorSchemes.resolve(scheme, ColorRoles.accent),
                        transparent,
                        Palette.withAlpha(ColorSchemes.resolve(scheme, ColorRoles.content), 0.38f),
                        transparent,
                        Palette.withAlpha(ColorSchemes.resolve(scheme, ColorRoles.content), 0.38f),
                        ColorSchemes.resolve(scheme, ColorRoles.accent),
                        ColorSchemes.resolve(scheme, ColorRoles.outline),
                        Palette.withAlpha(ColorSchemes.resolve(scheme, ColorRoles.content), 0.38f),
                        Palette.withAlpha(ColorSchemes.resolve(scheme, ColorRoles.muted), 0.38f),
                        Palette.withAlpha(ColorSchemes.resolve(scheme, ColorRoles.content), 0.38f)
                    )
                    scheme.cachedCheckboxColors = defaults
                }

                // 16L marks an unspecified color, which falls back to the theme default
                val transparent = Palette.transparent
                // checkmark starts as Palette.black, so the default checkmark applies only if that
                // value equals 16L.
                if (checkmark == 16L) {
                    checkmark = defaults.checkmark
                }
                val uncheckedCheckmark = if (transparent != 16L) transparent else defaults.uncheckedCheckmark
                // color drives both the checked fill and the checked border. The other slots take
                // transparent, gray or disabledColor and fall back to the cached defaults only
                // when those values equal 16L.
                val checkedBox = if (color != 16L) color else defaults.checkedBox
                val uncheckedBox = if (transparent != 16L) transparent else defaults.uncheckedBox
                val disabledCheckedBox = if (disabledColor != 16L) disabledColor else defaults.disabledCheckedBox
                val disabledUncheckedBox = if (transparent != 16L) transparent else defaults.disabledUncheckedBox
                val disabledIndeterminateBox = if (disabledColor != 16L) disabledColor else defaults.disabledIndeterminateBox
                val checkedBorder = if (color != 16L) color else defaults.checkedBorder
                val uncheckedBorderColor = if (uncheckedBorder == 16L) defaults.uncheckedBorder else uncheckedBorder
                val disabledBorder = if (disabledColor != 16L) disabledColor else defaults.disabledBorder
                val disabledUncheckedBorder = if (disabledColor != 16L) disabledColor else defaults.disabledUncheckedBorder
                val disabledIndeterminateBorder = if (disabledColor == 16L) defaults.disabledIndeterminateBorder else disabledColor

                // i shr 3 and 0xe moves isChecked's change bits down by three places, so 32 or 16
                // becomes 4 or 2 in checkbox's first-argument slot.
                Widgets.checkbox(
                    isChecked,
                    null,
                    false,
                    CheckboxColorSet(
                        checkmark,
                        uncheckedCheckmark,
                        checkedBox,
                        uncheckedBox,
                        disabledCheckedBox,
                        disabledUncheckedBox,
                        disabledIndeterminateBox,
                        checkedBorder,
                        uncheckedBorderColor,
                        disabledBorder,
                        disabledUncheckedBorder,
                        disabledIndeterminateBorder
                    ),
                    composerImpl,
                    (i shr 3 and 0xe) or 0x30
                )
                // The spacer and then the label are emitted after the checkbox as further children
                // of the same row node, so the row policy places them in that order.
                SharedHelpers.spacer(composerImpl, Sizes.width(Modifiers.NONE, 12.0f))
                TextViews.label(
                    "Automatisch anmelden",
                    null,
                    Palette.white,
                    StateFactories.sp(16),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    24966,
                    0,
                    262122
                )
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }

            val scopeUpdate = composerImpl.endRestartGroup()
            // When a scope comes back, it stores AutoLoginCheckboxRestart with the original int
            // flags, so a restart rebuilds i from fresh change checks.
            if (scopeUpdate != null) {
                scopeUpdate.updateBlock = AutoLoginCheckboxRestart(
                    isChecked,
                    onCheckedChange,
                    color,
                    modifier,
                    int
                )
            }
        }

        @JvmStatic
        fun LabelText(
            int: Int,
            color: Long,
            composer: UiComposer?,
            onClick: ClickCallback,
            modifier: UiModifier?,
            text: String?,
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.beginRestartGroup(-1358848182)
            // Bit pairs: text 4/2, color 32/16, modifier 256/128, onClick 2048/1024.
            val i = int or (if (composerImpl.changedValue(text)) 4 else 2) or
                (if (composerImpl.changedLong(color)) 32 else 16) or
                (if (composerImpl.changedValue(modifier)) 256 else 128) or
                (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
            if (composerImpl.shouldExecute(i and 1, (i and 0x493) != 1170)) {
                val isPressedState = composerImpl.rememberedValue()
                val interactionSource =
                    (if (isPressedState === ComposerSentinels.EMPTY) Interactions.newTracker(composerImpl) else isPressedState) as InteractionTracker

                val isPressed = FocusStates.collectFocused(interactionSource, composerImpl, 6)
                val isUserScrollEnabled =
                    (composerImpl.readLocal(CompositionLocals.inputMode) as InputModeSource).currentMode() == 1
                val isCurrentlyPressed = (isPressed.value as Boolean) && !isUserScrollEnabled

                val indicatorRadius = Shapes.rounded(12.0f)

                val indicatorModifier = Decorations.background(
                    Decorations.border(
                        Widgets.clickable(
                            modifier,
                            interactionSource,
                            null,
                            false,
                            null,
                            onClick,
                            28
                        ), 2f, if (isCurrentlyPressed) color else Palette.transparent,
                        indicatorRadius
                    ),
                    if (isCurrentlyPressed) Palette.withAlpha(Palette.white, 0.25f) else Palette.withAlpha(Palette.white, 0.1f),
                    indicatorRadius
                )

                // This test is true when onClick's change check added 2048 and int sets no other
                // bit in 0x1c00. The focus handler is then rebuilt around the new callback instead
                // of keeping the first one it captured.
                val clickChanged = (i and 0x1c00) == 2048
                var focusHandler = composerImpl.rememberedValue()
                if (clickChanged || focusHandler === ComposerSentinels.EMPTY) {
                    focusHandler = ClickFocusHandler(onClick, 5)
                    composerImpl.updateRememberedValue(focusHandler)
                }

                val rowModifier =
                    Widgets.focusable(
                        Layouts.onFocusChange(
                            indicatorModifier,
                            focusHandler as ValueCallback
                        ), false, interactionSource, 1
                    )

                // A box measure policy centered with the flag false; the Text below is its only
                // child.
                val rowAlignment = BoxLayouts.measurePolicy(Alignments.center, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocals()
                val modifiedAlignment = RuntimeSupport.materializeModifier(composerImpl, rowModifier)
                val nodeFactory = NodeOps.factory
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.reuseNode()
                }

                Updaters.set(composerImpl, NodeOps.setMeasurePolicy, rowAlignment)
                Updaters.set(composerImpl, NodeOps.setLocals, localMap)
                Updaters.set(composerImpl, NodeOps.setKeyHash, keyHash)
                Updaters.run(composerImpl, NodeOps.finishUpdate)
                Updaters.set(composerImpl, NodeOps.setModifier, modifiedAlignment)
                // The mask forwards text's change bits (i and 0xe) into Text's first-argument
                // slot, with fixed bits for the rest.
                TextKt.Text__4IGK_g(
                    text,
                    Paddings.padding(Modifiers.NONE, 12.0f, 6.0f),
                    if (isCurrentlyPressed) Palette.white else Palette.withAlpha(Palette.white, 0.8f),
                    StateFactories.sp(15),
                    null,
                    FontWeights.labelWeight,
                    null,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composerImpl,
                    (i and 0xe) or 0x30c30,
                    3072,
                    122320
                )
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }

            val scopeUpdate = composerImpl.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateBlock = LabelTextRestart(
                    int,
                    color,
                    onClick,
                    modifier,
                    text
                )
            }
        }

        @JvmStatic
        fun copyVectorGroup(
            vectorBuilder: VectorGroupNode,
            vectorGroup: VectorGroupSpec,
        ) {
            val numChildren = vectorGroup.children.size

            for (i in 0 until numChildren) {
                val vectorChild = vectorGroup.children[i]

                if (vectorChild is VectorPathSpec) {
                    // Each property write is followed by invalidate(), and path, stroke and trim
                    // writes also raise the matching dirty flag, so that part is marked for
                    // rebuilding.
                    val pathBuilder = VectorPathNode().apply {
                        pathData = vectorChild.pathData
                        pathDirty = true
                        invalidate()
                        // fillType 1 maps to EVEN_ODD and any other value maps to WINDING; it is
                        // set directly on the platform Path held by pathHolder.
                        pathHolder.platformPath.fillType =
                            if (vectorChild.fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
                        invalidate()
                        invalidate()
                        fill = vectorChild.fill
                        invalidate()
                        fillAlpha = vectorChild.fillAlpha
                        invalidate()
                        stroke = vectorChild.stroke
                        invalidate()
                        strokeAlpha = vectorChild.strokeAlpha
                        invalidate()
                        strokeLineWidth = vectorChild.strokeLineWidth
                        strokeDirty = true
                        invalidate()
                        strokeLineCap = vectorChild.strokeLineCap
                        strokeDirty = true
                        invalidate()
                        strokeLineJoin = vectorChild.strokeLineJoin
                        strokeDirty = true
                        invalidate()
                        strokeLineMiter = vectorChild.strokeLineMiter
                        strokeDirty = true
                        invalidate()
                        trimPathStart = vectorChild.trimPathStart
                        trimDirty = true
                        invalidate()
                        trimPathEnd = vectorChild.trimPathEnd
                        trimDirty = true
                        invalidate()
                        trimPathOffset = vectorChild.trimPathOffset
                        trimDirty = true
                        invalidate()
                    }

                    vectorBuilder.insertAt(i, pathBuilder)
                } else {
                    if (vectorChild is VectorGroupSpec) {
                        val groupBuilder = VectorGroupNode().apply {
                            // Transform fields raise matrixDirty and the clip path raises
                            // clipPathDirty; the name only triggers invalidate().
                            name = vectorChild.name
                            invalidate()
                            rotation = vectorChild.rotation
                            matrixDirty = true
                            invalidate()
                            scaleX = vectorChild.scaleX
                            matrixDirty = true
                            invalidate()
                            scaleY = vectorChild.scaleY
                            matrixDirty = true
                            invalidate()
                            translationX = vectorChild.translationX
                            matrixDirty = true
                            invalidate()
                            translationY = vectorChild.translationY
                            matrixDirty = true
                            invalidate()
                            pivotX = vectorChild.pivotX
                            matrixDirty = true
                            invalidate()
                            pivotY = vectorChild.pivotY
                            matrixDirty = true
                            invalidate()
                            clipPathData = vectorChild.clipPathData
                            clipPathDirty = true
                            invalidate()
                        }

                        // Recursing before insertAt means the group is attached with all its
                        // descendants already in place.
                        copyVectorGroup(groupBuilder, vectorChild)
                        vectorBuilder.insertAt(i, groupBuilder)
                    }
                }
            }
        }

        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            val low = y.toRawBits()
            return (low.toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        @JvmStatic
        fun emptyInstance(): EmptyBox {
            return EmptyBox(null)
        }

        @JvmStatic
        fun findLifecycleOwner(view: View): LifecycleHolder? {
            var current: View? = view
            while (current != null) {
                val tagValue = current.getTag(R.id.view_tree_lifecycle_owner)
                val owner = tagValue as? LifecycleHolder
                if (owner != null) {
                    return owner
                }
                val parent = ViewParents.parentOf(current)
                current = parent as? View
            }
            return null
        }

        @JvmStatic
        fun getSelectedText(state: TextFieldState): StyledText {
            val textField = state.text
            val selection = state.selection
            return textField.subSequence(
                TextRanges.start(selection),
                TextRanges.end(selection)
            )
        }

        @JvmStatic
        fun getTextBefore(state: TextFieldState, count: Int): StyledText {
            val str = state.text
            val textField = state.selection
            val start = TextRanges.start(textField)
            val shifted = start - count
            // an overflowing subtraction clamps to 0
            return str.subSequence(
                max(
                    0,
                    if (((start xor shifted) and (count xor start)) < 0) 0 else shifted
                ), TextRanges.start(textField)
            )
        }

        @JvmStatic
        fun getTextAfter(state: TextFieldState, count: Int): StyledText {
            val str = state.text
            val text = state.text
            val textField = state.selection
            val end = TextRanges.end(textField)
            val endAgain = TextRanges.end(textField)
            val shifted = endAgain + count
            // an overflowing addition clamps to the text length
            return text.subSequence(
                end,
                min(
                    if (((count xor shifted) and (endAgain xor shifted)) < 0) str.plain.length else shifted,
                    str.plain.length
                )
            )
        }

        @JvmStatic
        fun plusElement(
            set: Set<*>,
            element: Layout2?,
        ): LinkedHashSet<Any?> {
            val mutableSet = LinkedHashSet<Any?>(Capacities.forSize(set.size + 1))
            mutableSet.addAll(set)
            mutableSet.add(element)
            return mutableSet
        }

        @JvmStatic
        fun multiplyComponents(v1: Long, v2: Long): Long {
            val v1h = Float.fromBits((v1 shr 32).toInt()) * Float.fromBits((v2 shr 32).toInt())
            val v1l = Float.fromBits((v1 and 0xffffffffL).toInt()) * Float.fromBits((v2 and 0xffffffffL).toInt())
            val l1 = v1h.toRawBits().toLong()
            val l2 = (l1 shl 32) or (v1l.toRawBits().toLong() and 0xffffffffL)
            return l2
        }

        @JvmStatic
        fun runWithDelay(timeMillis: Long, block: TimeoutBlock?, frame: Continuation2?): Any? {
            val continuation: TimeoutContinuation
            // A frame of this type with the sign bit of label set is a resume of this call. The
            // bit is cleared and the frame reused, so its saved label and timeoutRef drive the
            // code below; any other frame is wrapped in a new TimeoutContinuation.
            if (frame is TimeoutContinuation && (frame.label and Int.MIN_VALUE) != 0) {
                frame.label -= Int.MIN_VALUE
                continuation = frame
            } else {
                continuation = TimeoutContinuation(frame)
            }

            val completion = continuation.result
            val countDownLatch = continuation.label
            val dispatcher: ImmediateDispatcher2

            // Label 1 is the resume after the block suspended and label 0 is the first entry; any
            // other value is reported as an illegal state and gives null.
            if (countDownLatch != 0) {
                if (countDownLatch != 1) {
                    ErrorHelpers.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                dispatcher = continuation.timeoutRef
                try {
                    SharedHelpers.throwOnFailure(completion)
                    return completion
                } catch (timeout: TimeoutCancelledException) {
                    // Only the exception raised for this call's own TimeoutTask is absorbed,
                    // ending in the null return at the bottom; a timeout belonging to another task
                    // is rethrown.
                    if (timeout.coroutine !== dispatcher.element) {
                        throw timeout
                    }
                }
            } else {
                SharedHelpers.throwOnFailure(completion)
                // A non-positive timeout returns null at once, without running block.
                if (timeMillis <= 0L) {
                    return null
                }
                dispatcher = ImmediateDispatcher2()

                val result: Any?
                try {
                    // timeoutRef and label 1 are stored before the block starts, so a later resume
                    // takes the label 1 path and compares exceptions against the same holder.
                    continuation.timeoutRef = dispatcher
                    continuation.label = 1
                    val newCoroutine = TimeoutTask(timeMillis, continuation)
                    dispatcher.element = newCoroutine
                    // scheduleTimeout is called on the object delayOf returns for the task's
                    // context, with timeMillis and the task. The returned handle is then tied to
                    // the task's completion through DisposeOnCancel.
                    val continuationHandle = RuntimeSupport.delayOf(newCoroutine.continuation.context).scheduleTimeout(
                        newCoroutine.timeMillis,
                        newCoroutine,
                        newCoroutine.parentContext
                    )
                    JobHelpers.disposeOnCompletion(newCoroutine, DisposeOnCancel(continuationHandle))
                    // The result is either COROUTINE_SUSPENDED, passed back so the caller
                    // suspends, or the block's own value; both are returned unchanged.
                    result = SharedHelpers.startUndispatched(newCoroutine, false, newCoroutine, block)
                } catch (timeout: TimeoutCancelledException) {
                    if (timeout.coroutine !== dispatcher.element) {
                        throw timeout
                    }
                    return null
                }
                if (result === CoroutineMarkers.COROUTINE_SUSPENDED) {
                    return result
                }

                return result
            }

            return null
        }

        @JvmStatic
        fun setOfSingle(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        @JvmStatic
        fun halveSize(v: Long): Long {
            val v1h = Float.fromBits((v shr 32).toInt()) / 2.0f
            val v1l = Float.fromBits((v and 0xffffffffL).toInt()) / 2.0f
            val l1 = v1h.toRawBits().toLong()
            val l2 = (l1 shl 32) or (v1l.toRawBits().toLong() and 0xffffffffL)
            return l2
        }

        @JvmStatic
        fun toDoubleUnsigned(v: Long): Double {
            val value =
                (v and 2047).toDouble() + (v ushr 11).toDouble() * 2048.0
            return value
        }

        @JvmStatic
        fun computeBounds(coordinates: Coordinates): FloatRect {
            val value =
                CoordinateBounds.boundsOf(coordinates, true)
            val v1 = coordinates.toWindow(value.topLeft())
            val right = value.right
            val bottom = value.bottom
            val l2 = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            val l3 = coordinates.toWindow(l2)
            val result =
                SharedHelpers.rectOf(v1, l3)
            return result
        }

        @JvmStatic
        fun toUnsignedString(
            radix: Int,
            v: Long,
        ): String {
            // A non-negative value prints the same whether read as signed or unsigned.
            if (v >= 0L) {
                StringUtils2.checkRadix(radix)
                val result =
                    java.lang.Long.toString(v, radix)
                return result
            }
            val divisor = radix.toLong()
            // ushr 1 makes the value non-negative so signed division works, but doubling back can
            // leave the quotient one short. When it is, the remainder comes out at least divisor,
            // and the check below fixes it. Example: radix 10 and v = -1 give quotient
            // 1844674407370955160 and remainder 15, which is corrected to 1844674407370955161 and
            // 5.
            val quotient = ((v ushr 1) / divisor) shl 1
            val remainder = v - quotient * divisor
            var quotientResult = quotient
            var remainderResult = remainder
            if (remainder >= divisor) {
                quotientResult += 1L
                remainderResult -= divisor
            }
            StringUtils2.checkRadix(radix)
            val quotientString =
                java.lang.Long.toString(quotientResult, radix)
            StringUtils2.checkRadix(radix)
            val remainderString =
                java.lang.Long.toString(remainderResult, radix)
            // Appending the remainder is correct because after the correction it is below radix,
            // which makes it exactly one digit.
            val result =
                quotientString + remainderString
            return result
        }

        @JvmStatic
        fun rememberVectorState(
            vectorBush: NavigationAction,
            composer: UiComposer?,
        ): VectorPainterState {
            val densityLocal = CompositionLocals.density
            val composerImpl =
                composer as UiComposerImpl
            val density = composerImpl.readLocal(densityLocal) as DensityProvider
            val density2 = vectorBush.cacheKey
            // The key packs cacheKey's bits in the high half and the current density's bits in the
            // low half, so a change in either rebuilds the state.
            val viewportKey =
                density2.toRawBits().toLong().shl(32) or
                        (density.density().toRawBits().toLong() and 0xFFFFFFFFL)
            val changed = composerImpl.changedLong(viewportKey)
            val styledState = composerImpl.rememberedValue()
            if (changed || styledState === ComposerSentinels.EMPTY) {
                val vectorBuilder = VectorGroupNode()
                val vectorGroup = vectorBush.root
                copyVectorGroup(vectorBuilder, vectorGroup)
                val viewportWidth = vectorBush.defaultWidth
                val viewportHeight = vectorBush.defaultHeight
                val pixelWidth = density.toPx(viewportWidth)
                val pixelHeight = density.toPx(viewportHeight)
                // The pixel size, packed with width high and height low, goes into sizeState.
                val nextViewportKey =
                    pixelWidth.toRawBits().toLong().shl(
                        32
                    ) or (pixelHeight.toRawBits().toLong() and 0xFFFFFFFFL)
                val defaultWidth = vectorBush.viewportWidth
                val defaultHeight = vectorBush.viewportHeight
                // Each axis falls back to its own pixel dimension when the viewportWidth or
                // viewportHeight value is NaN, so one axis can use the viewport value while the
                // other uses the pixel size.
                val width = if (defaultWidth.isNaN()) pixelWidth else defaultWidth
                val height = if (defaultHeight.isNaN()) pixelHeight else defaultHeight
                val nextSize =
                    width.toRawBits().toLong().shl(32) or
                            (height.toRawBits().toLong() and 0xFFFFFFFFL)
                val newState = VectorPainterState(vectorBuilder)
                val vectorName = vectorBush.name
                val fillRGB = vectorBush.tintColor
                val blendMode = vectorBush.tintBlendMode
                // A tint filter is made only when tintColor is not 16L; otherwise null is stored,
                // leaving the renderer without a tint.
                val currentBlendMode = if (fillRGB != 16L) TintFilter(fillRGB, blendMode) else null
                val tintVector = vectorBush.autoMirror
                val sizeState = newState.sizeState
                val sizeHolder = SizeValue(nextViewportKey)
                sizeState.setValue(sizeHolder)
                newState.mirrorState.setValue(tintVector)
                val vectorState = newState.renderer
                val tintState = vectorState.tintFilter
                tintState.setValue(currentBlendMode)
                vectorState.viewportSize.setValue(SizeValue(nextSize))
                vectorState.name = vectorName
                // Storing newState in the slot means the next call with an unchanged key returns
                // it without copying the tree again.
                composerImpl.updateRememberedValue(newState)

                return (newState)
            }

            val currentState = styledState as VectorPainterState
            return currentState
        }

    }
}
