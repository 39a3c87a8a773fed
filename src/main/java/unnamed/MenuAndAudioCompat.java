/*
 * Provides two groups of static helpers. The first group is a set of thin Android platform
 * wrappers for menu items, canvas clipping, view configuration, audio focus with a cached
 * AudioManager, HDR detection, autofill, receivers and text-classification intents; SDK_INT checks
 * choose between newer and older calls. The second group draws a profile settings screen through a
 * composer. renderSettingsScreen collects preference flows into state, remembers handlers and
 * effects, and lays out a tab column beside a settings panel plus optional dialogs.
 * renderSectionList resolves section ids and calls renderSectionRow for each section, which calls
 * renderMoveButton twice. Every composable here wraps its work in a restart group, builds a
 * changed bitmask from its arguments, runs or skips its body, and registers a restart block; the
 * order of its remembered values and groups must stay the same on every run.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Display;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.view.ViewStructure;
import android.view.autofill.AutofillValue;
import android.view.textclassifier.TextClassification;

import com.example.jellyclient2025.MainActivity;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vnext.app.R;

/**
 * Abstract and made only of static members, so it is never instantiated; the two static fields are
 * process-wide caches used by getAudioManager and invokeDefaultMethod.
 */
public abstract class MenuAndAudioCompat {
    /**
     * Shared AudioManager cache. getAudioManager writes it on the calling thread, or, on a thread
     * whose Looper is not the main one, reads it back after the runnable handed to the background
     * executor has run.
     */
    public static AudioManager audioManager;
    /**
     * Set on the first invokeDefaultMethod call to the private (Class, int) Lookup constructor,
     * made accessible, and reused afterwards. No lock guards it, so two first calls may both look
     * it up, which only repeats the same work.
     */
    public static Constructor<MethodHandles.Lookup> lookupConstructor;

    /**
     * The menu wrappers forward straight to MenuItem overloads that take modifier masks, tint
     * lists, tooltip text and content descriptions; those overloads exist on MenuItem from API 26,
     * so the device must be at that level.
     */
    public static void setMenuItemAlphabeticShortcut(MenuItem menuItem, char alphabeticChar, int alphabeticModifiers) {
        menuItem.setAlphabeticShortcut(alphabeticChar, alphabeticModifiers);
    }

    public static void setMenuItemContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setMenuItemIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setMenuItemIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    /**
     * The numeric shortcut pairs a digit character with a modifier mask, in the same way as the
     * alphabetic shortcut above.
     */
    public static void setMenuItemNumericShortcut(MenuItem menuItem, char numericChar, int numericModifiers) {
        menuItem.setNumericShortcut(numericChar, numericModifiers);
    }

    public static void setMenuItemTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    /**
     * Draws one section row: a column with the section description and a "title · status" line, a
     * 150-wide slider bound to enabled and onToggle, then move-up and move-down buttons. changed
     * holds caller-known state for each parameter in three-bit slots. Any slot still zero is
     * filled here by comparing the argument with the composer's stored value, with 4 meaning
     * changed and 2 meaning same in slot 0 (mask 6).
     */
    public static final void renderSectionRow(ProfileSection section,
                                      boolean enabled,
                                      boolean canMoveUp,
                                      boolean canMoveDown,
                                      long accentColor,
                                      ActionCallback onToggle,
                                      ActionCallback onMoveUp,
                                      ActionCallback onMoveDown,
                                      UiComposer composer,
                                      int changed) {
        // Casts to the concrete composer to reach its group, slot and node operations; any other
        // UiComposer implementation fails here with ClassCastException.
        UiComposerImpl compose2 = (UiComposerImpl) composer;
        compose2.startRestartGroup(1851946270);

        int dirty;
        if ((changed & 6) == 0) {
            dirty = (compose2.changedObj(section) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each later slot is the previous one times eight: enabled uses 48/32/16, canMoveUp
        // 384/256/128, canMoveDown 3072/2048/1024, accentColor 24576/16384/8192, onToggle
        // 196608/131072/65536 and onMoveUp 1572864/1048576/524288.
        if ((changed & 48) == 0) {
            dirty |= compose2.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= compose2.changedBoolean(canMoveUp) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= compose2.changedBoolean(canMoveDown) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= compose2.changedLong(accentColor) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= compose2.changedRef(onToggle) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= compose2.changedRef(onMoveUp) ? 1048576 : 524288;
        }
        // onMoveDown's slot (12582912, set to 8388608 or 4194304) is folded in as an expression;
        // when the caller already set that slot, flags is just dirty.
        int flags = (changed & 12582912) == 0
            ? dirty | (compose2.changedRef(onMoveDown) ? 8388608 : 4194304)
            : dirty;

        // 4793490 is the sum of all eight "same" bits (2+16+128+1024+8192+65536+524288+4194304).
        // The mask 4793491 also keeps bit 0, so the second argument is false only when every slot
        // reads same and bit 0 is clear. If enabled flips, its slot reads 32 instead of 16 and the
        // test becomes true. A true result runs the body; otherwise skipToGroupEnd keeps the
        // previous output.
        if (compose2.skipping(flags & 1, (flags & 4793491) != 4793490)) {
            List sectionList = ProfileHomeSections.sections;
            String statusLabel;
            // Each branch wraps its string lookup in its own keyed group, so flipping enabled
            // swaps one group for the other and does not misread the slots stored by the other
            // branch.
            if (enabled) {
                compose2.startGroup(-1818125897);
                statusLabel = PosterCardHelper.getString2(compose2, R.string.profile_home_sections_status_enabled);
                compose2.endGroup(false);
            } else {
                compose2.startGroup(-1818043530);
                statusLabel = PosterCardHelper.getString2(compose2, R.string.profile_home_sections_status_disabled);
                compose2.endGroup(false);
            }

            // The nested empty group keeps the slot layout fixed around the title lookup.
            compose2.startGroup(1603924746);
            String titleText = PosterCardHelper.getString2(compose2, section.titleRes);
            compose2.startGroup(1334486695);
            compose2.endGroup(false);
            // The status line joins the section title and the status label with a spaced middle
            // dot, for example "<title> · <disabled label>" for a disabled section.
            String title = titleText + " \u00b7 " + statusLabel;
            compose2.endGroup(false);

            // Outer row
            UiModifier defaultModifier = ModifierCompanion.Default;
            UiModifier outerFill = SizeModifiers.fillWidth(defaultModifier, 1.0F);
            VerticalAlignment centerVertically = AlignmentSet.centerVertically;

            // The outer row centres its children vertically; 54 is passed through as that call's
            // own flag word.
            RowMeasurePolicy rowBox = RowPolicies.measurePolicy(new CardShape(12.0F, true, new ErrorReporter(18)),
                centerVertically, compose2, 54);
            // The composite key hash and the current composition locals are read before the node
            // exists, because the setters below push them onto whichever node is opened.
            int hash = Long.hashCode(compose2.compositeKeyHash);
            LocalValueMap scope = compose2.currentCompositionLocalMap();
            UiModifier mod = ModifierMaterializer.materialize(compose2, outerFill);
            NodeConstructor factory = UiNodeSetters.constructor;
            // Node emission: the pending reusable node is closed first. A node is then created on
            // first insertion at this position and reused on later runs, and the measure policy,
            // locals, hash, init step and modifier are applied to it. The node stays open until
            // the matching endGroup(true).
            compose2.endReusableNode();
            if (compose2.inserting) {
                compose2.createNode(factory);
            } else {
                compose2.useNode();
            }

            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(compose2, setMeasurePolicy, rowBox);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(compose2, setLocalMap, scope);
            Integer hashValue = hash;
            NodeSetter setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
            NodeUpdater.set(compose2, setCompositeKeyHash, hashValue);
            NodeInitializer setInit = UiNodeSetters.setInit;
            NodeUpdater.init(compose2, setInit);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(compose2, setModifier, mod);

            // Left column weight(1f)
            DimmedBoxHolder weightCol = new DimmedBoxHolder(1.0F, true);

            // The inner column stacks its children from the top with start alignment and holds the
            // description, a 4-unit spacer and the status line.
            ColumnMeasurePolicy colLayout = ColumnPolicies.measurePolicy(ArrangementsCompanion.top, AlignmentSet.start,
                compose2, 0);
            int hash2 = Long.hashCode(compose2.compositeKeyHash);
            LocalValueMap scope2 = compose2.currentCompositionLocalMap();
            UiModifier mod2 = ModifierMaterializer.materialize(compose2, weightCol);
            compose2.endReusableNode();
            if (compose2.inserting) {
                compose2.createNode(factory);
            } else {
                compose2.useNode();
            }
            NodeUpdater.set(compose2, setMeasurePolicy, colLayout);
            NodeUpdater.set(compose2, setLocalMap, scope2);
            // applyCompositeKeyHash takes the hash setter and the init step together, in place of
            // the separate set and init calls used for the row node above.
            StringUtils.applyCompositeKeyHash(hash2, compose2, setCompositeKeyHash, compose2, setInit);
            NodeUpdater.set(compose2, setModifier, mod2);

            // Description text
            TextLabel.render(
                PosterCardHelper.getString2(compose2, section.descriptionRes),
                null,
                Colors.primary,
                ComposeHelpers.sp(15),
                FontWeights.medium,
                0L, null, 0L, 0, false, 0,
                0, null, null, compose2,
                1597824, 0, 262058);

            // Vertical spacer
            UiModifier spacerMod = SizeModifiers.height(defaultModifier, 4.0F);
            // emitEmptyNode draws an empty node sized by spacerMod, which puts a fixed 4-unit gap
            // between the two texts.
            PosterCardHelper.emitEmptyNode(compose2, spacerMod);

            // Status text
            long statusColor = !enabled ? Colors.onSurfaceVariant : Colors.withAlpha(accentColor, 0.85F);
            // A disabled section shows its status line in the on-surface-variant color, and an
            // enabled one uses the accent color at 85% alpha; the line uses 11sp text with no
            // explicit weight.
            TextLabel.render(
                title,
                null,
                statusColor,
                ComposeHelpers.sp(11),
                null,
                0L,
                null, 0L, 0, false,
                0, 0, null, null,
                compose2, 24576, 0,
                262122);

            compose2.endGroup(true); // end column node

            // Slider
            RowWidth sliderWidth = new RowWidth(150.0F);
            // The slider text is 12sp; the empty group after it keeps the slot positions steady.
            long sliderTextSize = ComposeHelpers.sp(12);
            compose2.startGroup(-279478774);
            compose2.endGroup(false);
            // Shifting by six moves accentColor's slot (57344) to 896 and onMoveUp's slot
            // (3670016) to 57344, which are the positions that the slider and renderMoveButton
            // expect.
            int shifted = flags >> 6;

            // flags & 112 forwards enabled's slot unchanged, since enabled is also the slider's
            // second parameter, and shifted & 896 gives accentColor as its third parameter;
            // 1794048 and 392 are constant flag words.
            SliderRow.slider(
                statusLabel,
                enabled,
                accentColor,
                null,
                sliderWidth,
                38.0F,
                sliderTextSize,
                null, false,
                onToggle,
                compose2,
                flags & 112 | 1794048 | shifted & 896,
                392);

            // Move up arrow icon, built once and cached
            NavigationAction upArrow = ArrowIcons.upArrow;
            // The up arrow vector is built on the first render and stored in ArrowIcons.upArrow,
            // and every later row and recomposition reuses it. The path starts at (7.41, 15.41),
            // rises to the apex at (12, 10.83), returns to (16.59, 15.41), and then traces the
            // inner edge via (18, 14), (12, 8) and (6, 14) before closing, all within a 24 by 24
            // viewport.
            if (upArrow == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder(
                    "Filled.KeyboardArrowUp",
                    24.0F, 24.0F,
                    24.0F, 24.0F, 0L,
                    0, false, 96);
                int fillType = PathDefaults.defaultFillType;
                SolidFill tintColor = new SolidFill(Colors.background);
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new PathMoveTo(7.41F, 15.41F));
                nodes.add(new PathLineTo(12.0F, 10.83F));
                nodes.add(new PathRelativeLineTo(4.59F, 4.58F));
                nodes.add(new PathLineTo(18.0F, 14.0F));
                nodes.add(new PathRelativeLineTo(-6.0F, -6.0F));
                nodes.add(new PathRelativeLineTo(-6.0F, 6.0F));
                nodes.add(PathClose.INSTANCE);

                // The path is filled with the background color as a solid fill, and the built
                // vector is wrapped in a NavigationAction.
                ImageVectorBuilder.addPath(builder, nodes, tintColor);
                upArrow = new NavigationAction(builder.build().real);
                ArrowIcons.upArrow = upArrow;
            }

            // Move up button
            String moveUpDesc = PosterCardHelper.getString2(compose2, R.string.profile_home_sections_move_up);
            // buttonFlags moves the row's accentColor slot (57344) three bits down to 7168,
            // renderMoveButton's fourth slot; icon, description and disabled slots stay zero, so
            // the button compares them itself.
            int buttonFlags = flags >> 3 & 7168;
            // The button gets !canMoveUp as its disabled argument and onMoveUp as its click
            // target.
            renderMoveButton(
                upArrow,
                moveUpDesc,
                !canMoveUp,
                accentColor,
                onMoveUp,
                compose2,
                buttonFlags | shifted & 57344);

            // Move down button
            NavigationAction downArrow = ArrowIconProvider.getDownIcon();
            // The down icon comes from ArrowIconProvider.getDownIcon rather than from a vector
            // built here.
            String moveDownDesc = PosterCardHelper.getString2(compose2, R.string.profile_home_sections_move_down);
            // flags >> 9 & 57344 moves onMoveDown's full slot (29360128) onto the button's onClick
            // slot, in the same way that onMoveUp was moved above.
            renderMoveButton(
                downArrow,
                moveDownDesc,
                !canMoveDown,
                accentColor,
                onMoveDown,
                compose2,
                buttonFlags | flags >> 9 & 57344);

            // Closes the outer row node; the column node was closed earlier, so the nesting stays
            // balanced.
            compose2.endGroup(true); // end outer row node

        } else {
            compose2.skipToGroupEnd();
        }

        // When endRestartGroup returns a scope, its block is set to SectionRowRestart with the
        // same arguments and the caller's original changed value, so that this row alone can be
        // redrawn later.
        ScopeUpdate restartGroup = compose2.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.block = new SectionRowRestart(section, enabled, canMoveUp, canMoveDown, accentColor, onToggle,
                onMoveUp, onMoveDown, changed);
        }
    }


    /**
     * Draws a 40-unit button with 10-radius corners. The button tracks its pressed state with
     * PressTracker, calls onClick through MoveClickAction and draws its icon with ButtonLambda.
     * Its five slots (icon, contentDescription, disabled, accentColor, onClick) use masks 6, 48,
     * 384, 3072 and 24576, and 9362 is the all-same pattern 2+16+128+1024+8192.
     */
    public static final void renderMoveButton(
            NavigationAction icon,
            String contentDescription,
            boolean disabled,
            long accentColor,
            ActionCallback onClick,
            UiComposer composer,
            int flags) {
        // Each slot is filled only when the caller left it zero, so renderSectionRow's forwarded
        // accentColor and onClick slots are kept as given.
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1133704916);

        int composeFlags;
        if ((flags & 6) == 0) {
            composeFlags = (composerImpl.changedObj(icon) ? 4 : 2) | flags;
        } else {
            composeFlags = flags;
        }
        if ((flags & 48) == 0) {
            composeFlags |= composerImpl.changedObj(contentDescription) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            composeFlags |= composerImpl.changedBoolean(disabled) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            composeFlags |= composerImpl.changedLong(accentColor) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            composeFlags |= composerImpl.changedRef(onClick) ? 16384 : 8192;
        }

        // Skip check
        if (composerImpl.skipping(composeFlags & 1, (composeFlags & 9363) != 9362)) {
            // remember { mutableStateOf(false) }
            Object pressedState = composerImpl.rememberedValue();
            // Remembered values are read in call order: the pressed state, the pointer handler and
            // the click handler take the first, second and third slots of this group, so adding or
            // reordering one shifts every later read.
            Object empty = ComposerCompanion.EMPTY;
            // EMPTY marks a slot that has never been written; the pressed flag starts false there
            // and then persists across recompositions.
            if (pressedState == empty) {
                pressedState = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(pressedState);
            }
            MutableState2 isPressed = (MutableState2) pressedState;

            RoundedShape buttonShape = RoundedShapes.rounded(10.0F);
            // Background: an enabled button always gets primary at 4% alpha, while a disabled one
            // gets the accent color while pressed and primary at 8% alpha otherwise.
            long bgColor = !disabled ? Colors.withAlpha(Colors.primary, 0.04F)
                : ((Boolean) isPressed.getValue()).booleanValue()
                    ? accentColor
                    : Colors.withAlpha(Colors.primary, 0.08F);

            UiModifier sizeMod = SizeModifiers.size(ModifierCompanion.Default, 40.0F);

            // remember pointer input handler lambda
            Object pointerHandler = composerImpl.rememberedValue();
            // The pointer handler is created once and never replaced; it only captures the
            // remembered pressed state, whose identity stays the same.
            if (pointerHandler == empty) {
                pointerHandler = new PressTracker(isPressed, 20);
                composerImpl.updateRememberedValue(pointerHandler);
            }
            UiModifier pointerMod = PointerModifiers.pointerHandler(sizeMod, pointerHandler);

            // remember click lambda
            int clickChanged = ((composeFlags & 896) == 256 ? 1 : 0) | ((composeFlags & 57344) == 16384 ? 1 : 0);
            // clickChanged is 1 when disabled's slot reads 256 or onClick's slot reads 16384, both
            // meaning changed. In that case a fresh MoveClickAction captures the current values;
            // otherwise the stored one is reused. For example, disabled going from true to false
            // writes 256 into its slot and rebuilds the handler.
            Object clickHandler = composerImpl.rememberedValue();
            if (clickChanged != 0 || clickHandler == empty) {
                clickHandler = new MoveClickAction(disabled, onClick, 2);
                composerImpl.updateRememberedValue(clickHandler);
            }

            // Render button
            ToggleSwitch.toggle(
                (ActionCallback) clickHandler,
                pointerMod,
                false,
                buttonShape,
                bgColor,
                0L, 0.0F, null, null,
                AsyncRunner.composableLambda(
                    -1365580951,
                    new ButtonLambda(icon, contentDescription, disabled, isPressed),
                    composerImpl),
                composerImpl, 0, 996);

        } else {
            // On skip, the whole group, including the remembered handlers and the icon lambda,
            // keeps its previous content.
            composerImpl.skipToGroupEnd();
        }

        // The restart block captures the original flags, not composeFlags, so a rerun repeats the
        // comparisons from the same starting point.
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MoveButtonRestart(icon, contentDescription, disabled, accentColor, onClick, flags);
        }
    }

    /**
     * Draws a header card: the modifier is clipped to radius 12, filled with background at 16%
     * alpha, bordered with primary at 5%, and padded symmetrically by 14 and 12. Inside it come
     * the title, an optional subtitle in the accent color, and then the caller's content.
     */
    public static final void renderSectionHeader(
            String title,
            String subtitle,
            UiModifier modifier,
            long accentColor,
            ComposableContent content,
            UiComposer composer,
            int flags) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1773628606);

        // Title, subtitle and modifier are compared unconditionally and ORed over the caller's
        // flags, and only accentColor honours a caller-filled slot. Content has no comparison, so
        // its slot (8192/16384) comes only from flags; without its 8192 bit the 9362 pattern
        // cannot match and the body runs.
        int composeFlags = (composerImpl.changedObj(title) ? 4 : 2)
            | flags
            | (composerImpl.changedObj(subtitle) ? 32 : 16)
            | (composerImpl.changedObj(modifier) ? 256 : 128);
        if ((flags & 3072) == 0) {
            composeFlags |= composerImpl.changedLong(accentColor) ? 2048 : 1024;
        }

        // Skip check
        if (composerImpl.skipping(composeFlags & 1, (composeFlags & 9363) != 9362)) {
            // Outer container
            UiModifier outerMod = BackgroundModifiers.background(
                PointerModifiers.clip(modifier, RoundedShapes.rounded(12.0F)),
                Colors.withAlpha(Colors.background, 0.16F),
                ComposeUtils.rectangleShape);

            // The same primary color serves the title text and, at 5% alpha, the border.
            long primary = Colors.primary;
            UiModifier borderedMod = BackgroundModifiers.border(outerMod, 1.0F,
                Colors.withAlpha(primary, 0.05F), RoundedShapes.rounded(12.0F));

            // Inner padding modifier
            UiModifier innerPadded = ComposeUtils.paddingSymmetric(borderedMod, 14.0F, 12.0F);

            // The column spaces its children through a CardShape of 8 and start-aligns them; 6 is
            // passed as its flag word.
            ColumnMeasurePolicy colLayout = ColumnPolicies.measurePolicy(
                new CardShape(8.0F, true, new ErrorReporter(18)), AlignmentSet.start, composerImpl, 6);
            // Same node sequence as the other layouts: hash and locals are read, the reusable node
            // is ended, a node is created or reused, and then measure policy, locals, hash, init
            // and modifier are applied.
            int hash = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap scope = composerImpl.currentCompositionLocalMap();
            UiModifier mod = ModifierMaterializer.materialize(composerImpl, innerPadded);
            NodeConstructor factory = UiNodeSetters.constructor;
            composerImpl.endReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, colLayout);
            NodeUpdater.set(composerImpl, UiNodeSetters.setLocalMap, scope);
            Integer hashValue = hash;
            NodeUpdater.set(composerImpl, UiNodeSetters.setCompositeKeyHash, hashValue);
            NodeUpdater.init(composerImpl, UiNodeSetters.setInit);
            NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, mod);

            // Title text
            TextLabel.render(
                title,
                null, primary, ComposeHelpers.sp(11), FontWeights.bold,
                0L, null, 0L, 0, false,
                0, 0, null, null,
                composerImpl, composeFlags & 14 | 1597824, 0, 262058);

            // Subtitle text (optional)
            if (subtitle != null && !TextChecks.isBlank(subtitle)) {
                // The subtitle branch runs only for a non-null, non-blank subtitle. An empty or
                // whitespace-only string takes the empty group instead, and the two distinct keys
                // keep the slot tables apart.
                composerImpl.startGroup(1726163186);
                long textSize = ComposeHelpers.sp(10);
                long lineHeight = ComposeHelpers.sp(14);
                // Shifting by three moves subtitle's slot (112) to 14 and accentColor's slot
                // (7168) to 896, matching TextLabel's first and third parameters; the subtitle
                // uses 10sp text with a 14sp line height.
                int shifted = composeFlags >> 3;
                TextLabel.render(
                    subtitle,
                    null, accentColor, textSize, null,
                    0L, null, lineHeight, 0, false, 2,
                    0, null,
                    null, composerImpl, shifted & 14 | 24576 | shifted & 896, 24624, 243690);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(1726374606);
                composerImpl.endGroup(false);
            }
            // The caller's content runs inside this column with a placeholder scope and a constant
            // flag word of 54, after the texts, so it is laid out below them.
            Integer flagsInt = 54;
            content.invoke(ComposableDefaults.placeholder, composerImpl, flagsInt);
            // Closes the column node that was opened above, which also ends the header card.
            composerImpl.endGroup(true);

        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SectionHeaderRestart(title, subtitle, modifier, accentColor, content, flags);
        }
    }

    /**
     * Draws the section list in a full-width column with radius 12, background at 18% alpha, a 6%
     * primary border and 16 of padding. Section ids are resolved to sections, each section gets a
     * renderSectionRow with toggle and move callbacks, and a divider with 12-unit spacers
     * separates neighbouring rows. The five slots are always compared, and 9362 is the all-same
     * pattern.
     */
    public static final void renderSectionList(
            List sectionIds,
            Set enabledKeys,
            long accentColor,
            UpdateFn onToggle,
            UpdateFn onMove,
            UiComposer composer,
            int changed) {

        UiComposerImpl haze = (UiComposerImpl) composer;
        haze.startRestartGroup(-1909408776);

        // The comparisons are ORed onto changed without checking the caller's slots, so any bits
        // the caller passed stay combined with these.
        int dirty = changed | (haze.changedRef(sectionIds) ? 4 : 2)
            | (haze.changedRef(enabledKeys) ? 32 : 16)
            | (haze.changedLong(accentColor) ? 256 : 128)
            | (haze.changedRef(onToggle) ? 2048 : 1024)
            | (haze.changedRef(onMove) ? 16384 : 8192);

        if (haze.skipping(dirty & 1, (dirty & 9363) != 9362)) {
            // The resolved list is remembered and rebuilt only when sectionIds compares unequal by
            // changedObj. The result of sanitizeSections is mapped through sectionsById, and ids
            // with no entry are dropped. For example, if sanitizing yields [a, x, b] and x has no
            // entry, the list holds only the sections for a and b, at indices 0 and 1.
            boolean idsChanged = haze.changedObj(sectionIds);
            Object remembered = haze.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (idsChanged || remembered == empty) {
                // Resolve the sanitized ids to known sections
                Iterable sanitized = ProfileHomeSections.sanitizeSections(sectionIds);
                ArrayList resolved = new ArrayList<>();
                remembered = resolved;
                for (String id : (Iterable<String>) sanitized) {
                    ProfileSection section = (ProfileSection) ProfileHomeSections.sectionsById.get(id);
                    if (section != null) {
                        resolved.add(section);
                    }
                }
                haze.updateRememberedValue(remembered);
            }

            // An empty resolved list still emits the column node, just with no rows inside.
            List sections = (List) remembered;
            UiModifier defaultModifier = ModifierCompanion.Default;
            UiModifier fillModifier = SizeModifiers.fillWidth(defaultModifier, 1.0F);
            UiModifier backgroundModifier = BackgroundModifiers.background(fillModifier,
                Colors.withAlpha(Colors.background, 0.18F), RoundedShapes.rounded(12.0F));
            UiModifier borderModifier = BackgroundModifiers.border(backgroundModifier, 1.0F,
                Colors.withAlpha(Colors.primary, 0.06F), RoundedShapes.rounded(12.0F));
            UiModifier listModifier = ComposeUtils.paddingAll(borderModifier, 16.0F);

            ColumnMeasurePolicy columnLayout = ColumnPolicies.measurePolicy(ArrangementsCompanion.top,
                AlignmentSet.start, haze, 0);
            int hash = Long.hashCode(haze.compositeKeyHash);
            LocalValueMap scope = haze.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(haze, listModifier);

            // The factory is read from UiNodeSetters.constructor and used only when the composer
            // is inserting.
            NodeConstructor factory = UiNodeSetters.constructor;
            haze.endReusableNode();

            if (haze.inserting) {
                haze.createNode(factory);
            } else {
                haze.useNode();
            }

            NodeUpdater.set(haze, UiNodeSetters.setMeasurePolicy, columnLayout);
            NodeUpdater.set(haze, UiNodeSetters.setLocalMap, scope);
            Integer hashValue = hash;
            NodeUpdater.set(haze, UiNodeSetters.setCompositeKeyHash, hashValue);
            NodeUpdater.init(haze, UiNodeSetters.setInit);
            NodeUpdater.set(haze, UiNodeSetters.setModifier, materialized);

            // The loop group holds the per-row remembered values. Each pass reads three slots
            // (toggle, move up, move down) in that order before renderSectionRow adds its own
            // group, so the order inside the loop must stay fixed.
            haze.startGroup(-1414880060);
            Iterator sectionIterator = sections.iterator();
            int index = 0;

            while (sectionIterator.hasNext()) {
                Object next = sectionIterator.next();
                int nextIndex = index + 1;
                // The negative check catches the counter wrapping past Integer.MAX_VALUE and
                // reports it through throwIndexOverflow.
                if (index < 0) {
                    ArrangementsCompanion.throwIndexOverflow();
                    throw null;
                }
                ProfileSection section = (ProfileSection) next;
                // Enabled is decided by whether enabledKeys contains section.key; a set lacking
                // the key shows the row as disabled.
                boolean isEnabled = enabledKeys.contains(section.key);
                // index 0 is first and size−1 is last; with a single section, both flags are true
                // for the same row.
                boolean isFirst = index == 0;
                boolean isLast;
                if (index == sections.size() - 1) {
                    isLast = true;
                } else {
                    isLast = false;
                }

                // (dirty & 7168) == 2048 tests onToggle's slot for changed. The toggle action is
                // also rebuilt when the section or the enabledKeys set changes, because
                // SectionToggle captures both of them.
                boolean toggleChanged = (dirty & 7168) == 2048 | haze.changedObj(section) | haze.changedRef(enabledKeys);
                Object toggleHandler = haze.rememberedValue();
                if (toggleChanged || toggleHandler == empty) {
                    toggleHandler = new SectionToggle(onToggle, section, enabledKeys, 7);
                    haze.updateRememberedValue(toggleHandler);
                }
                ActionCallback toggleCallback = (ActionCallback) toggleHandler;

                // moveFlags isolates onMove's slot; 16384 there means onMove was reported changed.
                int moveFlags = dirty & 57344;
                // Both move actions are rebuilt when onMove changed or when the section changed.
                // The last constructor argument is 0 for the up handler and 1 for the down
                // handler.
                boolean moveUpChanged = moveFlags == 16384 | haze.changedObj(section);
                Object moveUpHandler = haze.rememberedValue();
                if (moveUpChanged || moveUpHandler == empty) {
                    moveUpHandler = new SectionMoveAction(onMove, section, 0);
                    haze.updateRememberedValue(moveUpHandler);
                }
                ActionCallback moveUpCallback = (ActionCallback) moveUpHandler;

                boolean moveDownChanged = moveFlags == 16384 | haze.changedObj(section);
                Object moveDownHandler = haze.rememberedValue();
                if (moveDownChanged || moveDownHandler == empty) {
                    moveDownHandler = new SectionMoveAction(onMove, section, 1);
                    haze.updateRememberedValue(moveDownHandler);
                }

                // dirty << 6 & 57344 lifts accentColor's slot from 896 to 57344, the row's
                // accentColor slot. Every other row slot is zero, so the row compares those
                // arguments itself.
                renderSectionRow(
                    section,
                    isEnabled,
                    isFirst,
                    isLast,
                    accentColor,
                    toggleCallback,
                    moveUpCallback,
                    (ActionCallback) moveDownHandler,
                    haze,
                    dirty << 6 & 57344);

                // A divider with 12-unit spacers on both sides follows every row except the last;
                // the empty else group keeps the two branches in separate slots.
                if (index != sections.size() - 1) {
                    haze.startGroup(-1104504242);
                    PosterCardHelper.emitEmptyNode(haze, SizeModifiers.height(defaultModifier, 12.0F));
                    // The divider color is primary at 6% alpha; 384 and 3 are constant flag words
                    // for that call.
                    DividerHelper.renderDimmedBox(
                        null,
                        0.0F,
                        Colors.withAlpha(
                            Colors.primary,
                            0.06F
                        ),
                        haze,
                        384,
                        3);
                    PosterCardHelper.emitEmptyNode(haze, SizeModifiers.height(defaultModifier, 12.0F));
                    haze.endGroup(false);
                } else {
                    haze.startGroup(-1104327418);
                    haze.endGroup(false);
                }

                index = nextIndex;
            }

            // The first endGroup closes the loop group and the second closes the column node, in
            // reverse order of opening.
            haze.endGroup(false);
            haze.endGroup(true);
        } else {
            haze.skipToGroupEnd();
        }

        // The restart block reruns renderSectionList with the same arguments and the original
        // changed value.
        ScopeUpdate restartGroup = haze.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.block = new SectionListLambda(
                sectionIds,
                enabledKeys,
                accentColor,
                onToggle,
                onMove,
                changed,
                1);
        }
    }

    /**
     * Draws the settings screen as a row with three parts: a quarter-width column (title, one
     * StatusRow per ProfileTab, a logout row and the version), a one-unit divider, and a
     * three-quarter-width box whose SettingsList content is a remembered SettingsContentBlock.
     * After the row, up to four dialogs are drawn, each while its remembered boolean is true. Only
     * prefs, appPrefs and onLogout are parameters (slots 4/2, 32/16, 256/128), so the all-same
     * pattern is 146.
     */
    public static final void renderSettingsScreen(PlayerPreferences prefs,
                                        AppPreferences appPrefs,
                                        ActionCallback onLogout,
                                        UiComposer composer, int changed) {
        ShapeValue align = ComposeUtils.rectangleShape;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1671980114);

        // The three comparisons are ORed in without checking the caller's slots; the mask 147 also
        // keeps bit 0.
        int flags = changed | (composerImpl.changedObj(prefs) ? 4 : 2) | (composerImpl.changedObj(appPrefs) ? 32 : 16)
            | (composerImpl.changedRef(onLogout) ? 256 : 128);
        if (composerImpl.skipping(flags & 1, (flags & 147) != 146)) {
            // The Context comes from a composition local rather than a parameter; the startup
            // effect and the settings block are rebuilt when its identity changes.
            Context context = (Context) composerImpl.consume(PlatformLocals.localContext);

            // States from prefs
            MutableState2 stateIsTvSeriesEnabled = ComposeHelpers.collectAsState(prefs.tvSeriesEnabled, composerImpl);
            // Each collectAsState call turns one preference flow into state that is read further
            // down. These calls take composer slots in order, so their sequence must stay the same
            // between runs.
            MutableState2 sectionsState = ComposeHelpers.collectAsState(prefs.updateState, composerImpl);
            MutableState2 stateAutofillEnabled = ComposeHelpers.collectAsState(prefs.autofillEnabled, composerImpl);
            MutableState2 homeSectionsState = ComposeHelpers.collectAsState(prefs.homeSections, composerImpl);
            MutableState2 qualityPrefState = ComposeHelpers.collectAsState(prefs.qualityPref, composerImpl);
            MutableState2 stateMediaTypeFilter = ComposeHelpers.collectAsState(prefs.mediaTypeFilter, composerImpl);
            MutableState2 stateNsfwContent = ComposeHelpers.collectAsState(prefs.nsfwContent, composerImpl);
            MutableState2 stateEnableAnimations = ComposeHelpers.collectAsState(prefs.enableAnimations, composerImpl);
            MutableState2 stateMinimalEffects = ComposeHelpers.collectAsState(prefs.minimalEffects, composerImpl);
            MutableState2 stateHighPrecision = ComposeHelpers.collectAsState(prefs.highPrecision, composerImpl);
            MutableState2 stateDisableGlass = ComposeHelpers.collectAsState(prefs.disableGlass, composerImpl);
            MutableState2 stateTooltips = ComposeHelpers.collectAsState(prefs.tooltips, composerImpl);
            MutableState2 stateExternalPlayer = ComposeHelpers.collectAsState(prefs.externalPlayer, composerImpl);
            MutableState2 stateAutoFullscreen = ComposeHelpers.collectAsState(prefs.autoFullscreen, composerImpl);
            MutableState2 stateBackgroundPlay = ComposeHelpers.collectAsState(prefs.backgroundPlay, composerImpl);
            MutableState2 stateCastEnabled = ComposeHelpers.collectAsState(prefs.castEnabled, composerImpl);

            // Remembered handles
            Object fnFieldNamesValue = composerImpl.rememberedValue();
            // EMPTY is fetched once and compared against every later remembered read in this
            // method.
            Object empty = ComposerCompanion.EMPTY;
            // A stored handle is reused; on the first run, StringUtils.createHandle supplies one.
            ActionCallback2 fnFieldNames = (ActionCallback2) (fnFieldNamesValue == empty
                ? StringUtils.createHandle(composerImpl) : fnFieldNamesValue);
            Object callbackPrefsValue = composerImpl.rememberedValue();
            ActionCallback2 callbackPrefs = (ActionCallback2) (callbackPrefsValue == empty
                ? StringUtils.createHandle(composerImpl) : callbackPrefsValue);
            Object callbackAppPrefsValue = composerImpl.rememberedValue();
            ActionCallback2 callbackAppPrefs = (ActionCallback2) (callbackAppPrefsValue == empty
                ? StringUtils.createHandle(composerImpl) : callbackAppPrefsValue);

            // Transient states
            Object coroutineScopeValue = composerImpl.rememberedValue();
            // The coroutine scope is remembered so that the same scope object is captured by the
            // settings block across recompositions.
            if (coroutineScopeValue == empty) {
                coroutineScopeValue = ComposeUtils.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(coroutineScopeValue);
            }
            ScopeHandle coroutineScope = (ScopeHandle) coroutineScopeValue;
            Object exportStateValue = composerImpl.rememberedValue();
            if (exportStateValue == empty) {
                exportStateValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(exportStateValue);
            }
            MutableState2 exportState = (MutableState2) exportStateValue;
            Object selectedTabValue = composerImpl.rememberedValue();
            // The selection starts at ACCOUNT on first composition and then persists. The tab
            // rows, three of the effects and the settings block all read this one state.
            ProfileTab accountTab = ProfileTab.ACCOUNT;
            if (selectedTabValue == empty) {
                selectedTabValue = ComposeHelpers.mutableStateOf(accountTab);
                composerImpl.updateRememberedValue(selectedTabValue);
            }
            MutableState2 selectedTab = (MutableState2) selectedTabValue;
            Object useSystemBrowserValue = composerImpl.rememberedValue();
            if (useSystemBrowserValue == empty) {
                useSystemBrowserValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(useSystemBrowserValue);
            }
            MutableState2 useSystemBrowserMap = (MutableState2) useSystemBrowserValue;
            Object checkForUpdatesValue = composerImpl.rememberedValue();
            if (checkForUpdatesValue == empty) {
                // checkForUpdatesMap starts as an empty string and is shared by the confirmation
                // dialog's actions and the settings block.
                checkForUpdatesValue = ComposeHelpers.mutableStateOf("");
                composerImpl.updateRememberedValue(checkForUpdatesValue);
            }
            MutableState2 checkForUpdatesMap = (MutableState2) checkForUpdatesValue;

            // More prefs
            MutableState2 stateIptvEnabled = ComposeHelpers.collectAsState(prefs.iptvEnabled, composerImpl);
            // These five flows are collected after the transient states, so their slots follow
            // those states in the group.
            MutableState2 equalizer10Band = ComposeHelpers.collectAsState(prefs.equalizer10Band, composerImpl);
            MutableState2 stateTmdbEnabled = ComposeHelpers.collectAsState(prefs.tmdbEnabled, composerImpl);
            MutableState2 backwardSeconds = ComposeHelpers.collectAsState(prefs.backwardSeconds, composerImpl);
            MutableState2 forwardSeconds = ComposeHelpers.collectAsState(prefs.forwardSeconds, composerImpl);

            // Effect keyed on Unit
            int prefsFlags = flags & 14;
            // prefsFlags == 4 means prefs was reported changed. That, or a new Context identity,
            // rebuilds the startup LoadProfileAction, which takes 3 as its last argument.
            boolean restartKeys = prefsFlags == 4 | composerImpl.changedRef(context);
            Object launchedEffect = composerImpl.rememberedValue();
            if (restartKeys || launchedEffect == empty) {
                launchedEffect = new LoadProfileAction(prefs, context, null, 3);
                composerImpl.updateRememberedValue(launchedEffect);
            }
            // The effect is keyed on the constant UnitValue.INSTANCE, so its key never differs
            // between runs.
            ComposeUtils.launchedEffect(composerImpl, (UpdateFn) launchedEffect, UnitValue.INSTANCE);

            // Effects keyed on the selected tab
            ProfileTab selectedTabVal = (ProfileTab) selectedTab.getValue();
            // This effect and the next are keyed on the selected tab, so picking a tab changes
            // their key. The first is rebuilt only when prefs changes; the second is built once
            // and never replaced.
            int prefsChanged = prefsFlags != 4 ? 0 : 1;
            Object tabEffect = composerImpl.rememberedValue();
            if (prefsChanged != 0 || tabEffect == empty) {
                tabEffect = new LoadProfileAction(prefs, selectedTab, null, 4);
                composerImpl.updateRememberedValue(tabEffect);
            }
            ComposeUtils.launchedEffect(composerImpl, (UpdateFn) tabEffect, selectedTabVal);

            ProfileTab selectedTabVal2 = (ProfileTab) selectedTab.getValue();
            Object selectionEffect = composerImpl.rememberedValue();
            if (selectionEffect == empty) {
                selectionEffect = new ActionSelectionEffect(callbackAppPrefs, selectedTab, null, 10);
                composerImpl.updateRememberedValue(selectionEffect);
            }
            ComposeUtils.launchedEffect(composerImpl, (UpdateFn) selectionEffect, selectedTabVal2);

            // Accent color from preferences
            String activeProfileId = (String) ComposeHelpers.collectAsStateOr(appPrefs.activeProfileId, null, null,
                composerImpl, 48, 2).getValue();
            // A missing active profile id falls back to the empty string so that accentColor()
            // always gets a non-null key.
            if (activeProfileId == null) {
                activeProfileId = "";
            }

            // Until the profile's accent flow emits, the accent string defaults to "#E0A545".
            MutableState2 accentStateFromPrefs = ComposeHelpers.collectAsStateOr(appPrefs.accentColor(activeProfileId),
                "#E0A545", null, composerImpl, 48, 2);

            // The parsed color is remembered and recomputed only when the accent string changes.
            // Color.parseColor throws IllegalArgumentException on a malformed string, and here
            // nothing catches it. For example, "#E0A545" has six hex digits, so parseColor gives
            // it full alpha before colorFromInt converts it to the long color used everywhere
            // below.
            boolean restart = composerImpl.changedObj((String) accentStateFromPrefs.getValue());
            Object accentColorObj = composerImpl.rememberedValue();
            if (restart || accentColorObj == empty) {
                long parsedColor = ColorConversions.colorFromInt(Color.parseColor((String) accentStateFromPrefs.getValue()));
                Long parsed = parsedColor;
                composerImpl.updateRememberedValue(parsed);
                accentColorObj = parsed;
            }
            long safeAccentColor = (Long) accentColorObj;

            // More states
            PreferenceFlow glassFlow = appPrefs.glassEnabled;
            Boolean trueValue = Boolean.TRUE;
            // glassEnabled and amoledEnabled default to true, and uiMode defaults to 5, until
            // their flows emit.
            MutableState2 glassEnabled = ComposeHelpers.collectAsStateOr(glassFlow, trueValue, null, composerImpl, 48, 2);
            MutableState2 uiMode = ComposeHelpers.collectAsStateOr(appPrefs.uiMode, 5, null, composerImpl, 48, 2);
            MutableState2 amoledEnabled = ComposeHelpers.collectAsStateOr(appPrefs.amoledEnabled, trueValue, null,
                composerImpl, 48, 2);
            MutableState2 stateExportDatabaseToJson = ComposeHelpers.collectAsState(prefs.exportDatabaseToJson, composerImpl);

            // Accent color palette list
            List accentColors = ArrangementsCompanion.listOf(new String[]{"#E0A545", "#1B8519", "#FF7300", "#cccfc8", "#E727F5"});

            // App version
            Object versionName = composerImpl.rememberedValue();
            // The version name is looked up once and remembered. If the package lookup throws, the
            // preset "0.0.1" is kept and still stored in the slot.
            if (versionName == empty) {
                versionName = "0.0.1";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception ignored) {
                }
                composerImpl.updateRememberedValue(versionName);
            }
            String installedVersion = (String) versionName;

            // More prefs states
            MutableState2 downloadOnlyWifi = ComposeHelpers.collectAsState(prefs.downloadOnlyWifi, composerImpl);
            Object clearCachesValue = composerImpl.rememberedValue();
            // The clear-caches handle reuses a stored value or creates one, in the same way as the
            // other handles above.
            ActionCallback2 clearCachesHandle = (ActionCallback2) (clearCachesValue == empty
                ? StringUtils.createHandle(composerImpl) : clearCachesValue);
            MutableState2 clearCaches = ComposeHelpers.collectAsState(prefs.clearCaches, composerImpl);
            MutableState2 cacheHashContent = ComposeHelpers.collectAsState(prefs.cacheHashContent, composerImpl);

            // The install dialog text and the install error start as the empty string and null;
            // both are handed to the reload coroutine and the settings block.
            Object installDialogApkState = composerImpl.rememberedValue();
            if (installDialogApkState == empty) {
                installDialogApkState = ComposeHelpers.mutableStateOf("");
                composerImpl.updateRememberedValue(installDialogApkState);
            }
            MutableState2 installDialogApkStateVal = (MutableState2) installDialogApkState;

            Object installErrorState = composerImpl.rememberedValue();
            if (installErrorState == empty) {
                installErrorState = ComposeHelpers.mutableStateOf(null);
                composerImpl.updateRememberedValue(installErrorState);
            }
            MutableState2 installErrorStateVal = (MutableState2) installErrorState;

            MutableState2 initialized = ComposeHelpers.collectAsState(prefs.initialized, composerImpl);

            Object showCastDialog = composerImpl.rememberedValue();
            if (showCastDialog == empty) {
                showCastDialog = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(showCastDialog);
            }
            MutableState2 showCastDialogVal = (MutableState2) showCastDialog;

            Object showQrLogin = composerImpl.rememberedValue();
            if (showQrLogin == empty) {
                showQrLogin = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(showQrLogin);
            }
            MutableState2 showQrLoginVal = (MutableState2) showQrLogin;

            MutableState2 selectedStream = ComposeHelpers.collectAsState(prefs.selectedStream, composerImpl);

            Object languages = composerImpl.rememberedValue();
            if (languages == empty) {
                LanguageOption lang11 = new LanguageOption("ar", "Arabisch");
                LanguageOption lang8 = new LanguageOption("zh", "Chinesisch");
                // The language list is built once with fourteen entries in a fixed order and kept
                // across recompositions; its identity is one of the settings block's dependencies.
                languages = ArrangementsCompanion.listOf(new LanguageOption[]{
                    lang11, lang8,
                    new LanguageOption("de", "Deutsch"), new LanguageOption("en", "English"), new LanguageOption("fr", "Französisch"), new LanguageOption("it", "Italienisch"),
                    new LanguageOption("ja", "Japanisch"), new LanguageOption("ko", "Koreanisch"), new LanguageOption("nl", "Niederländisch"), new LanguageOption("pl", "Polnisch"),
                    new LanguageOption("pt", "Portugiesisch"), new LanguageOption("ru", "Russisch"), new LanguageOption("es", "Spanisch"), new LanguageOption("tr", "Türkisch")
                });
                composerImpl.updateRememberedValue(languages);
            }
            List languageList = (List) languages;
            Object languageValue = composerImpl.rememberedValue();
            // The language callback handle is created after the language list, so its slot follows
            // the list's slot.
            ActionCallback2 languageActionCallbackRef = (ActionCallback2) (languageValue == empty
                ? StringUtils.createHandle(composerImpl) : languageValue);

            // Reload effects keyed on the selected tab
            ProfileTab reloadTab = (ProfileTab) selectedTab.getValue();
            // The reload coroutine is rebuilt when prefs changes or the clearCaches state object
            // changes, and its key is the selected tab.
            boolean restartKey2 = prefsFlags == 4 | composerImpl.changedObj(clearCaches);
            Object reloadEffect = composerImpl.rememberedValue();
            if (restartKey2 || reloadEffect == empty) {
                reloadEffect = new MovieSelectCoroutine(prefs, languageActionCallbackRef, selectedTab,
                    installDialogApkStateVal, installErrorStateVal, clearCaches, null);
                composerImpl.updateRememberedValue(reloadEffect);
            }
            ComposeUtils.launchedEffect(composerImpl, (UpdateFn) reloadEffect, reloadTab);

            ProfileTab backendTab = (ProfileTab) selectedTab.getValue();
            int backendChanged = prefsFlags != 4 ? 0 : 1;
            // BackendActionCoroutine is rebuilt only when prefs changes, and it is keyed on the
            // selected tab like the effects above.
            Object backendEffect = composerImpl.rememberedValue();
            if (backendChanged != 0 || backendEffect == empty) {
                backendEffect = new BackendActionCoroutine(prefs, clearCachesHandle, selectedTab, null, 16);
                composerImpl.updateRememberedValue(backendEffect);
            }
            ComposeUtils.launchedEffect(composerImpl, (kotlin.jvm.functions.Function2) backendEffect, backendTab);

            // Root row
            UiModifier bgMod = BackgroundModifiers.background(SizeModifiers.fillMax,
                ColorConversions.colorFromLong(4278848010L), align);
            RowMeasurePolicy rootRowLayout = RowPolicies.measurePolicy(ArrangementsCompanion.start, AlignmentSet.top,
                composerImpl, 0);

            // Same emission order as the other layouts, with the setters read into locals so that
            // the tab column below can reuse them.
            int rootHash = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap rootScope = composerImpl.currentCompositionLocalMap();
            UiModifier rootMod = ModifierMaterializer.materialize(composerImpl, bgMod);
            NodeConstructor factory = UiNodeSetters.constructor;
            composerImpl.endReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, rootRowLayout);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composerImpl, setLocalMap, rootScope);
            Integer rootHashValue = rootHash;
            NodeSetter setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composerImpl, setCompositeKeyHash, rootHashValue);
            NodeInitializer setInit = UiNodeSetters.setInit;
            NodeUpdater.init(composerImpl, setInit);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composerImpl, setModifier, rootMod);

            // Tab column
            UiModifier defaultModifier = ModifierCompanion.Default;
            // The column gets 0.25 of the row's weight and the panel box gets 0.75, so they split
            // the remaining width one to three; 32, 32, 16 and 32 are the column's four paddings.
            UiModifier contentMod = ComposeUtils.paddingEach(
                InfoColor.weight(SizeModifiers.fillHeight(defaultModifier, 1.0F), 0.25F), 32.0F, 32.0F, 16.0F, 32.0F);

            // Tab column children are spaced through a CardShape of 8 and start-aligned.
            ColumnMeasurePolicy columnLayout = ColumnPolicies.measurePolicy(
                new CardShape(8.0F, true, new ErrorReporter(18)), AlignmentSet.start, composerImpl, 6);
            int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap columnScope = composerImpl.currentCompositionLocalMap();
            UiModifier columnMod = ModifierMaterializer.materialize(composerImpl, contentMod);
            composerImpl.endReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnLayout);
            NodeUpdater.set(composerImpl, setLocalMap, columnScope);
            StringUtils.applyCompositeKeyHash(columnHash, composerImpl, setCompositeKeyHash, composerImpl, setInit);
            NodeUpdater.set(composerImpl, setModifier, columnMod);

            // Header text "Einstellungen"
            long titleColor = Colors.primary;
            long titleSize = ComposeHelpers.sp(20);
            Object titleWeight = FontWeights.semiBold;
            TextLabel.render(
                "Einstellungen", ComposeUtils.paddingOf(defaultModifier,
                    12.0F, 0.0F, 0.0F, 16.0F, 6), titleColor, titleSize, titleWeight,
                0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262056);

            // Loop over ProfileTab entries
            composerImpl.startGroup(-752452417);
            // Tabs are drawn in the order of ProfileTab.entries.
            EntryList tabEntries = ProfileTab.entries;
            EntryIterator tabIterator = new EntryIterator(0, tabEntries);
            while (tabIterator.hasNext()) {
                ProfileTab tabValue = (ProfileTab) tabIterator.next();
                String tabLabel;
                // PERSONALIZATION reads a string resource. UPDATE uses a fixed label only while
                // the update state reports available. Every other tab, including UPDATE when no
                // update is available, uses its own label field. Each branch has its own group key
                // so that switching branches keeps their slots apart.
                if (tabValue == ProfileTab.PERSONALIZATION) {
                    composerImpl.startGroup(-1764140587);
                    tabLabel = PosterCardHelper.getString2(composerImpl, R.string.profile_section_personalization);
                    composerImpl.endGroup(false);
                } else if (tabValue == ProfileTab.UPDATE && ((UpdateStatus) sectionsState.getValue()).available) {
                    composerImpl.startGroup(-1375925135);
                    composerImpl.endGroup(false);
                    tabLabel = "Update verf\u00fcgbar! \ud83d\udd34";
                } else {
                    composerImpl.startGroup(-1764134078);
                    composerImpl.endGroup(false);
                    tabLabel = tabValue.label;
                }

                // ProfileTab is an enum (it has entries and ordinal()), so == compares constants
                // directly.
                boolean isSelected = (ProfileTab) selectedTab.getValue() == tabValue;
                // Only the account tab gets the extra AccountTabModifier element; the other tabs
                // use the default modifier.
                UiModifier tabMod = tabValue == accountTab
                    ? ComposeUtils.applyModifier(defaultModifier, AccountTabModifier.element)
                    : defaultModifier;

                long tabFontSize = ComposeHelpers.sp(13);
                // The click handler is rebuilt when the ordinal stored for this loop position
                // differs. Remembered reads inside the loop happen once per tab in iteration
                // order, so each tab keeps its own FocusAction.
                boolean keyDiff = composerImpl.changedInt(tabValue.ordinal());
                Object tabClickHandler = composerImpl.rememberedValue();
                if (keyDiff || tabClickHandler == empty) {
                    tabClickHandler = new FocusAction(12, tabValue, selectedTab);
                    composerImpl.updateRememberedValue(tabClickHandler);
                }

                // All tab rows share the safe accent color, 32-unit height and 13sp text.
                SettingsButtons.StatusRow(tabLabel, isSelected, safeAccentColor, tabMod, 32.0F, null, tabFontSize,
                    (ActionCallback) tabClickHandler, composerImpl, 1597440, 32);
            }
            composerImpl.endGroup(false);

            // Spacer + "Abmelden" button at bottom
            PosterCardHelper.emitEmptyNode(composerImpl, new DimmedBoxHolder(1.0F, true));
            long logoutColor = Colors.secondary;
            long logoutFontSize = ComposeHelpers.sp(13);
            // The logout handler is rebuilt when onLogout's slot reads 256 or prefs changed,
            // because FocusAction captures both of them.
            int logoutChanged = ((flags & 896) == 256 ? 1 : 0) | (prefsFlags != 4 ? 0 : 1);
            Object logoutHandler = composerImpl.rememberedValue();
            if (logoutChanged != 0 || logoutHandler == empty) {
                logoutHandler = new FocusAction(13, prefs, onLogout);
                composerImpl.updateRememberedValue(logoutHandler);
            }
            // The logout row is never shown as selected and uses the secondary color.
            SettingsButtons.StatusRow("Abmelden", false, logoutColor, null, 32.0F, null, logoutFontSize,
                (ActionCallback) logoutHandler, composerImpl, 1597878, 40);

            // Version text
            String versionText = StringUtils.concat("Version ", installedVersion);
            long versionTextColor = Colors.onSurface;
            long versionFontSize = ComposeHelpers.sp(11);
            TextLabel.render(
                versionText, ComposeUtils.paddingOf(defaultModifier, 12.0F, 8.0F, 0.0F, 0.0F, 12), versionTextColor,
                versionFontSize, null,
                0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262120);

            // Closes the tab column node; the divider that follows is a sibling inside the root
            // row.
            composerImpl.endGroup(true); // end tab column node

            // Vertical divider
            BoxHelper.emptyBox(BackgroundModifiers.background(
                SizeModifiers.width(SizeModifiers.fillHeight(defaultModifier, 1.0F), 1.0F),
                Colors.withAlpha(Colors.primary, 0.1F), align), composerImpl, 6);

            // Settings panel box
            UiModifier scrollMod = ComposeUtils.paddingAll(
                InfoColor.weight(SizeModifiers.fillHeight(defaultModifier, 1.0F), 0.75F), 32.0F);
            // The panel is a box aligned top-start without propagating minimum constraints, and
            // its node is emitted in the same order as the row and column.
            BoxMeasurePolicy scrollBoxLayout = BoxHelper.measurePolicy(AlignmentSet.topStart, false);
            int scrollHash = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap scrollScope = composerImpl.currentCompositionLocalMap();
            UiModifier scrollModifier = ModifierMaterializer.materialize(composerImpl, scrollMod);
            NodeConstructor scrollFactory = UiNodeSetters.constructor;
            composerImpl.endReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(scrollFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, scrollBoxLayout);
            NodeUpdater.set(composerImpl, UiNodeSetters.setLocalMap, scrollScope);
            Integer scrollHashValue = scrollHash;
            NodeUpdater.set(composerImpl, UiNodeSetters.setCompositeKeyHash, scrollHashValue);
            NodeUpdater.init(composerImpl, UiNodeSetters.setInit);
            NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, scrollModifier);

            // Settings content block
            CardShape cardShape = new CardShape(24.0F, true, new ErrorReporter(18));
            FillModifier cardPadding = SizeModifiers.fillMax;

            // appPrefs' slot reading 32 starts the dependency check for the settings block.
            boolean cardDepChanged = (flags & 112) == 32;
            // Compound |= always evaluates its right side, so every changed... call here runs and
            // records its current value even after an earlier one returned true; a short-circuit
            // || would skip those records and shift the slots.
            cardDepChanged |= composerImpl.changedObj(stateIsTvSeriesEnabled) | composerImpl.changedLong(safeAccentColor);
            cardDepChanged |= composerImpl.changedObj(accentStateFromPrefs);
            cardDepChanged |= composerImpl.changedRef(coroutineScope);
            cardDepChanged |= composerImpl.changedObj(activeProfileId);
            cardDepChanged |= prefsFlags == 4;
            cardDepChanged |= composerImpl.changedObj(stateBackgroundPlay);
            cardDepChanged |= composerImpl.changedObj(stateCastEnabled);
            cardDepChanged |= composerImpl.changedObj(stateExternalPlayer);
            cardDepChanged |= composerImpl.changedObj(stateAutoFullscreen);
            cardDepChanged |= composerImpl.changedObj(stateMediaTypeFilter);
            cardDepChanged |= composerImpl.changedRef(languageList);
            cardDepChanged |= composerImpl.changedObj(stateMinimalEffects);
            cardDepChanged |= composerImpl.changedObj(backwardSeconds);
            cardDepChanged |= composerImpl.changedObj(equalizer10Band);
            cardDepChanged |= composerImpl.changedObj(forwardSeconds);
            cardDepChanged |= composerImpl.changedObj(stateTmdbEnabled);
            cardDepChanged |= composerImpl.changedObj(stateNsfwContent);
            cardDepChanged |= composerImpl.changedObj(stateEnableAnimations);
            cardDepChanged |= composerImpl.changedObj(selectedStream);
            cardDepChanged |= composerImpl.changedObj(stateHighPrecision);
            cardDepChanged |= composerImpl.changedObj(initialized);
            cardDepChanged |= composerImpl.changedObj(stateDisableGlass);
            cardDepChanged |= composerImpl.changedObj(stateTooltips);
            cardDepChanged |= composerImpl.changedObj(amoledEnabled);
            cardDepChanged |= composerImpl.changedObj(stateExportDatabaseToJson);
            cardDepChanged |= composerImpl.changedObj(glassEnabled);
            cardDepChanged |= composerImpl.changedObj(uiMode);
            cardDepChanged |= composerImpl.changedObj(clearCaches);
            cardDepChanged |= composerImpl.changedObj(cacheHashContent);
            cardDepChanged |= composerImpl.changedObj(downloadOnlyWifi);
            cardDepChanged |= composerImpl.changedRef(context);
            cardDepChanged |= composerImpl.changedObj(homeSectionsState);
            cardDepChanged |= composerImpl.changedObj(qualityPrefState);
            cardDepChanged |= composerImpl.changedObj(sectionsState);
            cardDepChanged |= composerImpl.changedObj(stateAutofillEnabled);

            Object settingsFlowClickHandler = composerImpl.rememberedValue();
            // Any changed dependency builds a new SettingsContentBlock that captures every state,
            // handle and preference at once; otherwise the stored block is reused unchanged.
            if (cardDepChanged || settingsFlowClickHandler == empty) {
                settingsFlowClickHandler = new SettingsContentBlock(
                    selectedTab, stateIsTvSeriesEnabled, safeAccentColor, appPrefs, accentColors,
                    callbackAppPrefs, coroutineScope, activeProfileId, accentStateFromPrefs, prefs,
                    stateBackgroundPlay, stateCastEnabled, stateExternalPlayer, stateAutoFullscreen,
                    fnFieldNames, languageList, stateNsfwContent, stateEnableAnimations, selectedStream,
                    stateHighPrecision, initialized, stateDisableGlass, stateMediaTypeFilter, stateMinimalEffects,
                    backwardSeconds, equalizer10Band, forwardSeconds, stateTmdbEnabled, stateTooltips,
                    callbackPrefs, amoledEnabled, stateExportDatabaseToJson, glassEnabled, uiMode,
                    clearCaches, languageActionCallbackRef, installDialogApkStateVal, cacheHashContent,
                    installErrorStateVal, clearCachesHandle, context, downloadOnlyWifi, checkForUpdatesMap,
                    useSystemBrowserMap, installedVersion, homeSectionsState, qualityPrefState, sectionsState,
                    stateAutofillEnabled, exportState, showCastDialogVal, showQrLoginVal);
                composerImpl.updateRememberedValue(settingsFlowClickHandler);
            }
            // The remembered block is passed to SettingsList as its content, with fillMax sizing
            // and a CardShape of 24.
            SettingsList.render(cardPadding, null, null, cardShape, null, null, false, null,
                (ComposableBlock) settingsFlowClickHandler, composerImpl, 24582, 494);

            // The panel box closes first and then the root row, in reverse order of opening; the
            // dialogs below sit outside the row.
            composerImpl.endGroup(true); // end settings panel box node
            composerImpl.endGroup(true); // end root row node

            // Conditional dialogs

            // Install permission dialog
            if ((Boolean) exportState.getValue()) {
                // exportState drives the install-permission dialog. canRequestPackageInstalls
                // exists from API 26, and lower levels are treated as already allowed.
                composerImpl.startGroup(1364474941);
                boolean canInstallApks;
                if (Build.VERSION.SDK_INT >= 26) {
                    canInstallApks = context.getPackageManager().canRequestPackageInstalls();
                } else {
                    canInstallApks = true;
                }

                long qrBgColor = ColorConversions.colorFromLong(4279571733L);

                Object qrDismissHandler = composerImpl.rememberedValue();
                if (qrDismissHandler == empty) {
                    // The dismiss handler is an Action over exportState with code 19; it is
                    // created once and reused.
                    qrDismissHandler = new Action(exportState, 19);
                    composerImpl.updateRememberedValue(qrDismissHandler);
                }
                ActionCallback qrDismiss = (ActionCallback) qrDismissHandler;

                // The four composable lambdas fill the dialog's content slots. canInstallApks is
                // read at this composition, so they show the permission as of the latest run.
                InstallPrompt installPrompt = new InstallPrompt(canInstallApks, safeAccentColor, sectionsState, context,
                    prefs, exportState);
                ComposableContent qrConfirmContent = AsyncRunner.composableLambda(1383788575, installPrompt, composerImpl);
                ComposableContent qrMoreInfoContent = AsyncRunner.composableLambda(2051170465,
                    new PermissionButtonAction(safeAccentColor, exportState, 0), composerImpl);
                ComposableContent qrDeviceVerifiedContent = AsyncRunner.composableLambda(-1576414941,
                    new InstallAction(canInstallApks), composerImpl);
                ComposableContent qrOpenBrowserContent = AsyncRunner.composableLambda(904759652,
                    new InstallSwitch(1, safeAccentColor, canInstallApks), composerImpl);

                // Both dialogs call showDialog with the same flag words (102435894, 0, 16020), and
                // only their handlers, contents and background colors differ.
                DividerHelper.showDialog(
                    qrDismiss,
                    qrConfirmContent,
                    null,
                    qrMoreInfoContent,
                    qrDeviceVerifiedContent,
                    qrOpenBrowserContent,
                    null,
                    qrBgColor,
                    0L, 0L, 0L, 0.0F, null,
                    composerImpl, 102435894, 0, 16020);

                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(1367814416);
                composerImpl.endGroup(false);
            }

            // Confirmation dialog
            if ((Boolean) useSystemBrowserMap.getValue()) {
                // useSystemBrowserMap drives a confirmation dialog whose confirm content is a
                // LogoutAction over prefs, onLogout, checkForUpdatesMap and the dialog's own
                // state.
                composerImpl.startGroup(1367943500);
                long logoutDialogColor = ColorConversions.colorFromLong(4279900698L);

                Object cancelHandler = composerImpl.rememberedValue();
                if (cancelHandler == empty) {
                    cancelHandler = new Action(useSystemBrowserMap, 13);
                    composerImpl.updateRememberedValue(cancelHandler);
                }

                ComposableContent confirmContent = AsyncRunner.composableLambda(163420680,
                    new LogoutAction(prefs, onLogout, checkForUpdatesMap, useSystemBrowserMap), composerImpl);
                ComposableContent cancelContent = AsyncRunner.composableLambda(1567289866,
                    new PermissionButtonAction(safeAccentColor, useSystemBrowserMap, 1), composerImpl);
                // The confirm button slot takes a shared global content object rather than a
                // lambda built here.
                Object confirmBtnContent = ComposeGlobals.dialogIcon;
                ComposableContent dismissBtnContent = AsyncRunner.composableLambda(-621873651,
                    new VersionAction(safeAccentColor, checkForUpdatesMap, stateIptvEnabled), composerImpl);

                DividerHelper.showDialog(
                    (ActionCallback) cancelHandler,
                    confirmContent,
                    null,
                    cancelContent,
                    confirmBtnContent,
                    dismissBtnContent,
                    null,
                    logoutDialogColor,
                    0L, 0L, 0L, 0.0F, null,
                    composerImpl, 102435894, 0, 16020);

                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(1370782480);
                composerImpl.endGroup(false);
            }

            // The cast dialog is shown while its state is true and is dismissed through an Action
            // over that state with code 15.
            if ((Boolean) showCastDialogVal.getValue()) {
                composerImpl.startGroup(1370815495);
                Object dismissHandler = composerImpl.rememberedValue();
                if (dismissHandler == empty) {
                    dismissHandler = new Action(showCastDialogVal, 15);
                    composerImpl.updateRememberedValue(dismissHandler);
                }
                SettingsButtons.ContextAwareBlock(safeAccentColor, (ActionCallback) dismissHandler, composerImpl, 48);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(1370947152);
                composerImpl.endGroup(false);
            }

            // The QR login overlay follows the same pattern with code 17 and is drawn by
            // ConfirmationButton.show.
            if ((Boolean) showQrLoginVal.getValue()) {
                composerImpl.startGroup(1370975951);
                Object overlayDismissHandler = composerImpl.rememberedValue();
                if (overlayDismissHandler == empty) {
                    overlayDismissHandler = new Action(showQrLoginVal, 17);
                    composerImpl.updateRememberedValue(overlayDismissHandler);
                }
                ConfirmationButton.show(safeAccentColor, (ActionCallback) overlayDismissHandler, composerImpl, 48);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(1371099920);
                composerImpl.endGroup(false);
            }

        } else {
            composerImpl.skipToGroupEnd();
        }

        // The restart block reruns the whole screen with the original changed value; its trailing
        // 5 is passed through to SettingsScreenLambda.
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SettingsScreenLambda(prefs, appPrefs, onLogout, changed, 5);
        }
    }

    /**
     * Reads the state's value and narrows it to int. A non-Number value throws ClassCastException,
     * and a null value throws NullPointerException at intValue().
     */
    public static final int toIntValue(ObservableState observable) {
        return ((Number) observable.getValue()).intValue();
    }

    /**
     * On API 26 and newer, the release uses the AudioFocusRequest stored in focusRequest, which
     * should be the same object that requestAudioFocusCompat passed when gaining focus.
     */
    public static void abandonAudioFocusCompat(AudioManager manager, FocusRequest focusRequest) {
        if (Build.VERSION.SDK_INT >= 26) {
            Object request = focusRequest.request;
            // getClass() serves as a null check: with no stored request it throws
            // NullPointerException before the cast.
            request.getClass();
            manager.abandonAudioFocusRequest((AudioFocusRequest) request);
            return;
        }
        // Below API 26, focus is released by listener identity, so this needs the same listener
        // object that was used in the request.
        manager.abandonAudioFocus(focusRequest.listener);
    }

    /**
     * The clipOut wrappers call Canvas.clipOutPath and Canvas.clipOutRect, which exist from API
     * 26; each returns whether the resulting clip is non-empty.
     */
    public static boolean clipOutPath(Canvas canvas, Path path) {
        return canvas.clipOutPath(path);
    }

    public static boolean clipOutRectFloats(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutRectInts(Canvas canvas, int left, int top, int right, int bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutRect(Canvas canvas, Rect rect) {
        return canvas.clipOutRect(rect);
    }

    public static boolean clipOutRectF(Canvas canvas, RectF rect) {
        return canvas.clipOutRect(rect);
    }

    /**
     * Checks the default display (id 0) for HDR support and for type 1 among its supported types.
     * A missing DisplayManager, display or capabilities object gives false. For example, a display
     * that reports types [2, 3] is HDR but still returns false.
     */
    public static boolean isHdrSupported(Context context) {
        // "display" is the value of Context.DISPLAY_SERVICE.
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display;
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display != null && display.isHdr()) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities == null) {
                return false;
            }
            int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
            // 1 is HDR_TYPE_DOLBY_VISION
            for (int hdrType : supportedHdrTypes) {
                if (hdrType == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Synchronized, so concurrent callers are served one at a time. The cached field is cleared
     * whenever an application context exists. A thread whose Looper is not the main one then hands
     * the lookup to the background executor and waits on ResultWaiter. The main thread, or a
     * thread with no Looper, calls getSystemService directly and stores the result.
     */
    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            MenuAndAudioCompat.audioManager = null;
        }
        AudioManager cached = MenuAndAudioCompat.audioManager;
        if (cached != null) {
            return cached;
        }
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            // Fetch the service on the background executor and wait for it
            ResultWaiter resultWaiter = new ResultWaiter();
            // ExecuteRunnable gets the application context and the waiter; the field read
            // afterwards must have been set by that runnable before await returns.
            DividerHelper.backgroundExecutor().execute(new ExecuteRunnable(2, applicationContext, resultWaiter));
            resultWaiter.await();
            AudioManager loaded = MenuAndAudioCompat.audioManager;
            // getClass() throws NullPointerException if the field is still null after the wait.
            loaded.getClass();
            return loaded;
        }
        // "audio" is Context.AUDIO_SERVICE; the result is stored in the static field and then
        // returned.
        AudioManager systemService = (AudioManager) applicationContext.getSystemService("audio");
        MenuAndAudioCompat.audioManager = systemService;
        systemService.getClass();
        return systemService;
    }

    /**
     * Copies the filter's matrix into a new ColorMatrix and returns its 20-float array, 4 rows by
     * 5 columns in row-major order. The array belongs to the fresh matrix, so writing to it leaves
     * the filter untouched. The getColorMatrix call needs API 26.
     */
    public static float[] getColorMatrixArray(ColorMatrixColorFilter filter) {
        ColorMatrix colorMatrix = new ColorMatrix();
        filter.getColorMatrix(colorMatrix);
        return colorMatrix.getArray();
    }

    /**
     * Both horizontal variants make the same ViewConfiguration call, as do both vertical variants,
     * each returning the scaled scroll factor and requiring API 26.
     */
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getHorizontalScrollFactorCompat(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static float getVerticalScrollFactorCompat(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Calls method through invokespecial semantics with clazz as the caller, so the implementation
     * that clazz sees runs rather than an override in the receiver's class. The Lookup comes from
     * the private (Class, int) constructor with every access-mode bit set (-1), which
     * unreflectSpecial needs in order to accept clazz. The handle is bound to receiver and invoked
     * with args.
     */
    public static Object invokeDefaultMethod(Method method, Class<?> clazz, Object receiver, Object[] args) throws Throwable {
        Constructor<MethodHandles.Lookup> constructor = MenuAndAudioCompat.lookupConstructor;
        if (constructor == null) {
            Class[] types = {Class.class, int.class};
            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(types);
            constructor.setAccessible(true);
            MenuAndAudioCompat.lookupConstructor = constructor;
        }
        // invokeWithArguments passes along whatever the target throws without wrapping it, which
        // is why the method declares Throwable.
        return constructor.newInstance(clazz, -1).unreflectSpecial(method, clazz).bindTo(receiver)
                .invokeWithArguments(args);
    }

    /**
     * Walks the values that Android supplies per virtual id, and does nothing when the holder's
     * map is empty. For a text value, a non-null stored entry for that key ends the walk through
     * AutofillUnsupported.fail(). Date, list and toggle values each throw
     * UnsupportedAutofillException at once.
     */
    public static final void fillAutofillValues(AutofillHolder holder, SparseArray sparseArray) {
        if (!holder.values.valueMap.isEmpty()) {
            int size = sparseArray.size();
            for (int i = 0; i < size; i++) {
                int key = sparseArray.keyAt(i);
                // keyAt gives the virtual id that is used both to fetch the raw entry and to look
                // it up in the holder's map.
                AutofillValue value = AutofillCasts.asAutofillValue(sparseArray.get(key));
                if (value.isText()) {
                    AutofillValues values = holder.values;
                    value.getTextValue().toString();
                    if (values.valueMap.get(key) != null) {
                        AutofillUnsupported.fail();
                        return;
                    }
                } else {
                    if (value.isDate()) {
                        throw new UnsupportedAutofillException("An operation is not implemented: b/138604541: Add onFill() callback for date");
                    }
                    if (value.isList()) {
                        throw new UnsupportedAutofillException("An operation is not implemented: b/138604541: Add onFill() callback for list");
                    }
                    if (value.isToggle()) {
                        throw new UnsupportedAutofillException("An operation is not implemented: b/138604541:  Add onFill() callback for toggle");
                    }
                }
            }
        }
    }

    /**
     * Adds one child slot per map entry, and only the first entry is examined. A non-null value
     * calls AutofillUnsupported.fail(). Otherwise the child gets the holder's autofill id with the
     * key as virtual id, the key as view id under the app's package name, and data type 1.
     */
    public static final void buildAutofillStructure(AutofillHolder holder, ViewStructure viewStructure) {
        AutofillValues values = holder.values;
        if (!values.valueMap.isEmpty()) {
            // addChildCount returns the index of the first newly reserved child, and newChild
            // below uses that index.
            int addChildCount = viewStructure.addChildCount(values.valueMap.size());
            Iterator iterator = values.valueMap.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                int intValue = ((Number) entry.getKey()).intValue();
                if (entry.getValue() != null) {
                    AutofillUnsupported.fail();
                    return;
                }
                ViewStructure child = viewStructure.newChild(addChildCount);
                AutofillStructureHelper.setAutofillId(child, holder.autofillId, intValue);
                child.setId(intValue, holder.view.getContext().getPackageName(), null, null);
                AutofillStructureHelper.setDataType(child, 1);
                throw null;
            }
        }
    }

    /**
     * Uses the five-argument registerReceiver (receiver, filter, permission, scheduler, flags)
     * with no permission, flags 0 and a null scheduler, so the receiver runs on the main thread;
     * this overload needs API 26.
     */
    public static Intent registerReceiverCompat(MainActivity mainActivity, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        return mainActivity.registerReceiver(broadcastReceiver, filter, null, null, 0);
    }

    /**
     * API 26 and newer pass the prebuilt AudioFocusRequest. Lower levels call the listener form
     * and pick a stream type from the attributes: flag bit 1 forces stream 1, otherwise the usage
     * decides. For example, usage 6 gives 2, usages 5 and 7 through 10 give 5, and any unlisted
     * usage, such as 1 or 12, gives 3.
     */
    public static int requestAudioFocusCompat(AudioManager manager, FocusRequest focusRequest) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            Object request = focusRequest.request;
            request.getClass();
            return manager.requestAudioFocus((AudioFocusRequest) request);
        }
        AudioManager.OnAudioFocusChangeListener listener = focusRequest.listener;
        // getClass() makes null attributes throw NullPointerException before any mapping starts.
        AudioAttributesInfo audioAttributes = focusRequest.attributes;
        audioAttributes.getClass();
        int streamType;
        if (sdkInt < 26) {
            if ((audioAttributes.flags & 1) != 1) {
                // Map the usage to a legacy stream type
                switch (audioAttributes.usage) {
                    case 2:
                        streamType = 0;
                        break;
                    case 3:
                        streamType = 8;
                        break;
                    case 4:
                        streamType = 4;
                        break;
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        streamType = 5;
                        break;
                    case 6:
                        streamType = 2;
                        break;
                    case 11:
                        streamType = 10;
                        break;
                    case 13:
                        streamType = 1;
                        break;
                    default:
                        streamType = 3;
                        break;
                }
            } else {
                streamType = 1;
            }
        } else {
            try {
                streamType = audioAttributes.unwrap().getVolumeControlStream();
                if (streamType == Integer.MIN_VALUE) {
                    streamType = 3;
                }
            } catch (RuntimeException ex) {
                streamType = 3;
            }
        }
        // focusGain passes through unchanged, and the returned int is AudioManager's request
        // result.
        return manager.requestAudioFocus(listener, streamType, focusRequest.focusGain);
    }

    /**
     * Wraps the classification's intent in an activity PendingIntent whose request code is the
     * text's hashCode, or 0 for null text, so equal texts share a code and different texts usually
     * do not. On API 34 and newer the send goes through PendingIntentSender.send, and below that
     * through PendingIntent.send().
     */
    public static void sendClassificationIntent(Context context, TextClassification textClassification) {
        try {
            CharSequence text = textClassification.getText();
            PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
                    textClassification.getIntent(), 201326592);
            if (Build.VERSION.SDK_INT >= 34) {
                PendingIntentSender.send(activity);
                return;
            }
            activity.send();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so it never fails at run time; the RuntimeException
        // return type lets callers write "throw rethrowUnchecked(...)", which ends that path for
        // the compiler.
        throw (T) thrown;
    }
}
