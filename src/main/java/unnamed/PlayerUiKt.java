/*
 * Builds the video player screen and its smaller rows, headers and menus as Compose functions,
 * plus plain helpers for episode codes, time text and list progress. Each render function folds
 * its argument checks into a dirty bit mask and runs its body only when composer.T accepts that
 * mask. It then gives composer.t()'s scope an object built from the same arguments.
 * renderPlayerScreen keeps the screen's state in remembered slots, turns seasons into headed
 * entries with buildSeasonItems, and shares that state with effect objects, overlays and the menus
 * drawn by renderAudioMenu. Each slot follows one rule: when composer.Q() returns
 * ComposerCompanion.EMPTY, a new value is created and stored with composer.m0, and later passes
 * read the stored value in the same order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.example.jellyclient2025.api.CastCrew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vnext.app.R;

public abstract class PlayerUiKt {
    /**
     * Two capture groups hold the digits after S and after E, and buildSeasonItems reads index 1
     * of the match's group list as the season. The pattern is built once and shared, with flag 0
     * passed to ex3.
     */
    public static final ex3 seasonEpisodePattern = new ex3("S(\\d+)E(\\d+)", 0);

    /**
     * These accessors only cast getValue() of a state holder. A holder with a value of another
     * type throws ClassCastException, and a null Boolean throws NullPointerException when it is
     * unboxed into the primitive return type.
     */
    public static final boolean isNextEpisodeEnabled(tx2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSkipButtonEnabled(tx2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSettingsOpen(tx2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isPlaying(tx2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * getLongValue reads with g(), and both setLongValue and storeLongValue write with h(), so the
     * two setters have the same effect on a zd3.
     */
    public static final long getLongValue(zd3 state) {
        return state.g();
    }

    public static final void setLongValue(zd3 state, long value) {
        state.h(value);
    }

    public static final boolean isSeeking(tx2 state) {
        return (Boolean) state.getValue();
    }

    public static final void storeLongValue(zd3 state, long value) {
        state.h(value);
    }

    public static final boolean isAudioMenuOpen(tx2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSubtitleMenuOpen(tx2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isEpisodeListOpen(tx2 state) {
        return (Boolean) state.getValue();
    }

    public static final String getAccentColorName(tx2 state) {
        return (String) state.getValue();
    }

    public static final String getAccentColorHex(tx2 state) {
        return (String) state.getValue();
    }

    public static final boolean isInfoPanelOpen(tx2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isMenuOpen(tx2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setMenuOpen(tx2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * nj4 and tx2 holders are unboxed through Number, so a value of another numeric width, such as
     * a Long, is narrowed by intValue().
     */
    public static final int getStateInt(nj4 state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final boolean isPlayingState(tx2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final int getIntState(tx2 state) {
        return ((Number) state.getValue()).intValue();
    }

    // Groups the episodes by the season number parsed from their "SxxExx" name and emits a header entry per season.
    public static final List buildSeasonItems(List list) {
        // An empty input returns wz0.m directly, so no map or builder is created for it.
        if (list.isEmpty()) {
            return wz0.m;
        }
        // LinkedHashMap keeps seasons in the order their first episode appears, and it accepts the
        // null key that collects every episode without a season number. Example: names S02E01,
        // S01E01, Extra give the keys 2, 1, null in that order, unsorted.
        LinkedHashMap bySeason = new LinkedHashMap<>();
        Iterator iterator = list.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // season is reset to null on each pass, so an episode without a match never inherits
            // the previous episode's season.
            Integer season = null;
            if (!hasNext) {
                break;
            }
            EpisodeItem episode = (EpisodeItem) iterator.next();
            // getClass() throws NullPointerException for a null element before its name is read.
            episode.getClass();
            String name = episode.name;
            // ex3.a returns null when the name does not match, and season then stays null. On a
            // match, index 1 of match.r() is converted by yk4.N. A null from either step also
            // leaves season null.
            zj0 match = ex3.a(seasonEpisodePattern, name);
            if (match != null) {
                String seasonText = (String) k70.s0(1, match.r());
                if (seasonText != null) {
                    season = yk4.N(seasonText);
                }
            }
            // Episodes are appended to their season's list in input order, so order inside a
            // season follows the input list, not the episode numbers.
            Object group = bySeason.get(season);
            if (group == null) {
                group = new ArrayList<>();
                bySeason.put(season, group);
            }
            ((List) group).add(episode);
        }
        // The flat result puts one header entry before each season's episodes. Example: S01E01,
        // S01E02, S02E01, Extra give header(1), S01E01, S01E02, header(2), S02E01, header unknown,
        // Extra. That is seven entries for four episodes, which is why indexes into this list
        // differ from indexes into the input.
        bd2 builder = t9.w();
        for (Map.Entry entry : (Set<Map.Entry>) bySeason.entrySet()) {
            Integer season = (Integer) entry.getKey();
            Iterable episodes = (List) entry.getValue();
            // Header keys come from kn3.m with the season number and the season_header_ prefix,
            // and the null group uses the fixed key season_header_unknown. Episode keys join
            // episode_ with the episode id, so keys depend on ids, not on positions.
            String headerKey = season != null ? kn3.m(season.intValue(), "season_header_") : "season_header_unknown";
            // A header entry carries a null episode. renderPlayerScreen tests episode for null to
            // tell headers from episodes when it searches for the first episode or for a matching
            // id.
            builder.add(new EpisodeListEntry(headerKey, season, null));
            for (EpisodeItem episode : (Iterable<EpisodeItem>) episodes) {
                builder.add(new EpisodeListEntry("episode_".concat(episode.id), season, episode));
            }
        }
        // t9.o finishes the builder into the returned list.
        return t9.o(builder);
    }

    public static final void renderMovieInfo(PlaybackViewModel viewModel, String title, String item, CastCrew trackRenderer,
            long mediaId, String trackType, String moviePath, String tmdbId, String appContext, List orientations,
            long frameTime, ef1 onAction, jc0 rawComposer, int changed) {
        // The getClass() calls are null checks on viewModel, title, item, trackType, moviePath and
        // onAction. The other reference arguments are not checked here.
        viewModel.getClass();
        title.getClass();
        item.getClass();
        trackType.getClass();
        moviePath.getClass();
        onAction.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(-1279310897);
        // Each argument adds a bit pair, with pairs three bits apart. A pair holds the low value
        // (2, 16, 128, ...) when the composer reports the argument unchanged and the high value
        // (4, 32, 256, ...) when it changed. frameTime starts a second mask, dirty1, in which 0x30
        // is always set.
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(title) ? 32 : 16)
                | (composer.f(item) ? 256 : 128) | (composer.h(trackRenderer) ? 2048 : 1024)
                | (composer.e(mediaId) ? 16384 : 8192) | (composer.f(trackType) ? 131072 : 65536)
                | (composer.f(moviePath) ? 1048576 : 524288) | (composer.f(tmdbId) ? 8388608 : 4194304)
                | (composer.f(appContext) ? 67108864 : 33554432) | (composer.h(orientations) ? 536870912 : 268435456);
        int dirty1 = 0x30 | (composer.e(frameTime) ? 4 : 2);
        // 0x12492493 keeps bit 0 plus the low bit of each pair, and 306783378 is that mask with
        // bit 0 clear, meaning every argument is unchanged. T's second argument is true as soon as
        // one argument changed. Example: a new title clears bit 4, so the masked value no longer
        // matches. dirty1 is tested the same way, with 0x13 against 18.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            Object focusSlot = composer.Q();
            Object empty = ComposerCompanion.EMPTY;
            // On an empty slot, kn3.f(composer) supplies the focus requester; otherwise the stored
            // one is used. The bc5 content and the m4 effect therefore act on the same object.
            fb1 focus = (fb1) (focusSlot == empty ? kn3.f(composer) : focusSlot);
            Object tabSlot = composer.Q();
            if (tabSlot == empty) {
                // The selected tab starts as the text Info and is stored once. Later passes keep
                // whatever value the content has written into it.
                tabSlot = y85.C("Info");
                composer.m0(tabSlot);
            }
            tx2 selectedTab = (tx2) tabSlot;
            // The panel modifier applies oe4.e with 1.0 and then oe4.g with 350.0. The background
            // is a fixed ml.g colour passed through q70.c with 0.98. The v15.c border uses white
            // passed through q70.c with 0.1, at width 1.0.
            is2 panelModifier = oe4.g(oe4.e(fs2.m, 1.0F), 350.0F);
            long background = q70.c(ml.g(4279045389L), 0.98F);
            // qn4.a draws the panel. Its content is the bc5 object, which receives every argument
            // plus the shared focus requester and the selectedTab state.
            qn4.a(panelModifier, e14.d(32.0F, 0.0F, 12), background, 0.0F, v15.c(q70.c(q70.f, 0.1F), 1.0F),
                    ta0.d0(-84047638, new bc5(mediaId, focus, onAction, selectedTab, moviePath, frameTime,
                            trackRenderer, viewModel, item, trackType, orientations, appContext, tmdbId, title),
                            composer),
                    composer, 14156166, 56);
            // The m4 effect holds the focus requester and is stored once. v15.h receives the
            // constant a45.a as its key, and that key never changes between passes.
            Object focusEffectSlot = composer.Q();
            if (focusEffectSlot == empty) {
                focusEffectSlot = new m4(focus, null, 6);
                composer.m0(focusEffectSlot);
            }
            v15.h(composer, (kotlin.jvm.functions.Function2) focusEffectSlot, a45.a);
        } else {
            // composer.W() runs in place of the body when T returns false.
            composer.W();
        }
        // When composer.t() yields a scope, its d field gets a cc5 built from the original
        // arguments and the caller's changed value, not from the local dirty mask.
        tu3 scope = composer.t();
        if (scope != null) {
            scope.d = new cc5(viewModel, title, item, trackRenderer, mediaId, trackType, moviePath, tmdbId, appContext,
                    orientations, frameTime, onAction, changed);
        }
    }

    public static final void renderTitleText(String title, String description, is2 modifier, long accentColor,
            jc0 rawComposer, int changed) {
        // Only modifier is null-checked. The mask compares description (32/16) and modifier
        // (256/128), and the test against 146 passes when either of them reports a change.
        modifier.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(809190144);
        int dirty = changed | (composer.f(description) ? 32 : 16) | (composer.f(modifier) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            // A layout node is opened by f0. When composer.S is true it is created through ac0.b
            // with k; otherwise p0 is called. The uu3.M calls then write the measure policy from
            // i80.a, the local map, the key hash and the modifier. composer.p(true) at the end
            // closes the node, so the two texts must be emitted between these calls.
            k80 measurePolicy = i80.a(t9.d, tx.A, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            vf3 localMap = composer.l();
            is2 nodeModifier = m90.K(composer, modifier);
            bc0.c.getClass();
            NodeConstructor factory = ac0.b;
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            uu3.M(composer, ac0.f, measurePolicy);
            uu3.M(composer, ac0.e, localMap);
            Integer keyHash = hashCode;
            uu3.M(composer, ac0.g, keyHash);
            uu3.I(composer, ac0.h);
            uu3.M(composer, ac0.d, nodeModifier);
            // The title uses white through q70.c at 0.4 with typography entry o. The description
            // uses plain white, weight dd1.s and entry k. Both entries are read from
            // composer.j(p25.a).
            long white = q70.f;
            long dimmed = q70.c(white, 0.4F);
            xj4 typography = p25.a;
            nt4.a(title, null, dimmed, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((n25) composer.j(typography)).o,
                    composer, 390, 0, 131066);
            ju4 descriptionStyle = ((n25) composer.j(typography)).k;
            // dirty >> 3 & 0xe moves description's pair from bits 4-5 to bits 1-2, the slot of
            // nt4.a's first argument. 0x180180 adds fixed bits for other arguments.
            nt4.a(description, null, white, 0L, dd1.s, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer,
                    dirty >> 3 & 0xe | 0x180180, 0, 131002);
            composer.p(true);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            // xu2 receives title and accentColor as well as the tracked arguments.
            scope.d = new xu2(title, description, modifier, accentColor, changed);
        }
    }

    public static final void renderSelectableRow(EpisodeItem row, boolean isSelected, long accentColor, is2 modifier,
            ef1 onClick, jc0 rawComposer, int changed) {
        // row and onClick are null-checked. The boolean and long arguments are compared with g and
        // e, the others with f and h.
        row.getClass();
        onClick.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(-458569717);
        int dirty = changed | (composer.f(row) ? 4 : 2) | (composer.g(isSelected) ? 32 : 16)
                | (composer.e(accentColor) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024)
                | (composer.h(onClick) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the low bit of five pairs, and 9362 is that pattern with bit 0
        // clear. T's second argument is therefore true once row, isSelected, accentColor, modifier
        // or onClick reports a change.
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object focusedSlot = composer.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (focusedSlot == empty) {
                // focused starts false and is stored once. The Toggle object with 6, attached
                // through wz1.S, is the only code here that receives this state.
                focusedSlot = y85.C(Boolean.FALSE);
                composer.m0(focusedSlot);
            }
            tx2 focused = (tx2) focusedSlot;
            is2 paddedModifier = v15.e0(oe4.e(modifier, 1.0F), 8.0F, 4.0F);
            Object focusListenerSlot = composer.Q();
            if (focusListenerSlot == empty) {
                focusListenerSlot = new Toggle(focused, 6);
                composer.m0(focusListenerSlot);
            }
            // Focus outranks selection. A focused row gets a 2.5 border in accentColor. Otherwise
            // the border has width 0, coloured accentColor through q70.c at 0.45 when selected or
            // q70.m when not. The shape is e14.b(8.0).
            is2 borderedModifier = yj2.O(wz1.S(paddedModifier, (gf1) focusListenerSlot),
                    ((Boolean) focused.getValue()).booleanValue() ? 2.5F : 0.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? accentColor
                            : isSelected ? q70.c(accentColor, 0.45F) : q70.m,
                    e14.b(8.0F));
            // The fill follows the same order: white at 0.1 when focused, accentColor at 0.12 when
            // selected, q70.m otherwise. Example: a selected, unfocused row gets the 0.12 accent
            // fill and a zero-width border.
            long background = ((Boolean) focused.getValue()).booleanValue() ? q70.c(q70.f, 0.1F)
                    : isSelected ? q70.c(accentColor, 0.12F) : q70.m;
            // dirty >> 12 & 0xe moves onClick's pair from 8192/16384 to 2/4, its slot as qn4.b's
            // first argument. The jd content receives row, isSelected, accentColor and the focused
            // state.
            qn4.b(onClick, borderedModifier, false, e14.b(8.0F), background, 0L, 0.0F, null, null,
                    ta0.d0(-51312544, new jd(row, isSelected, accentColor, focused), composer), composer,
                    dirty >> 12 & 0xe, 996);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            // hd carries index 2 here; renderToggleRow builds hd with 1.
            scope.d = new hd(row, isSelected, accentColor, modifier, onClick, changed, 2);
        }
    }

    public static final void renderSectionHeader(String title, jc0 rawComposer, int changed) {
        title.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(2126400625);
        // Only title is tracked, so the test compares its two bits against 2, the unchanged value.
        int dirty = changed | (composer.f(title) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            long white = q70.f;
            long background = q70.c(white, 0.1F);
            d14 shape = e14.b(4.0F);
            // yj2.K adds white at 0.1 with the 4.0 shape from e14.b, and v15.e0 then applies 8.0
            // and 4.0. The box policy comes from iv.d with tx.o.
            is2 boxModifier = v15.e0(yj2.K(fs2.m, background, shape), 8.0F, 4.0F);
            lk2 measurePolicy = iv.d(tx.o, false);
            int hashCode = Long.hashCode(composer.T);
            vf3 localMap = composer.l();
            is2 nodeModifier = m90.K(composer, boxModifier);
            bc0.c.getClass();
            NodeConstructor factory = ac0.b;
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            uu3.M(composer, ac0.f, measurePolicy);
            uu3.M(composer, ac0.e, localMap);
            Integer keyHash = hashCode;
            uu3.M(composer, ac0.g, keyHash);
            uu3.I(composer, ac0.h);
            uu3.M(composer, ac0.d, nodeModifier);
            ju4 textStyle = ((n25) composer.j(p25.a)).n;
            // dirty & 0xe passes title's bits unchanged, because title is the first argument both
            // here and in nt4.a.
            nt4.a(title, null, white, 0L, dd1.s, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                    dirty & 0xe | 0x180180, 0, 131002);
            composer.p(true);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            // kr0 gets 3 here and 2 in renderResetLabel.
            scope.d = new kr0(title, changed, 3);
        }
    }

    public static final void renderCarouselSection(iu1 icon, long accentColor, ef1 onClick, is2 modifier, boolean large,
            cu0 colors, cu0 colors2, String label, jc0 rawComposer, int changed, int defaults) {
        // Only onClick is null-checked. icon and accentColor are always compared. onClick is
        // compared only when its bits in changed are zero; otherwise the caller's bits are kept.
        onClick.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(1096871597);
        int dirty = (composer.f(icon) ? 4 : 2) | changed | (composer.e(accentColor) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // Each defaults bit marks an argument the caller left out: 8 for modifier, 0x10 for large,
        // 0x20 for colors, 0x40 for colors2 and 0x80 for label. For such an argument the pair gets
        // a fixed value (0xc00, 0x6000, ...) instead of a comparison, and the default value is put
        // in place inside the body.
        int modifierDefault = defaults & 8;
        is2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int largeDefault = defaults & 0x10;
        if (largeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(large) ? 16384 : 8192;
        }
        int iconSizeDefault = defaults & 0x20;
        cu0 iconSize;
        if (iconSizeDefault != 0) {
            dirty |= 0x30000;
            iconSize = colors;
        } else if ((0x30000 & changed) == 0) {
            iconSize = colors;
            dirty |= composer.f(colors) ? 131072 : 65536;
        } else {
            iconSize = colors;
        }
        int widthDefault = defaults & 0x40;
        int dirtyWithWidth;
        cu0 width;
        if (widthDefault != 0) {
            dirtyWithWidth = dirty | 0x180000;
            width = colors2;
        } else {
            width = colors2;
            dirtyWithWidth = dirty | (composer.f(colors2) ? 1048576 : 524288);
        }
        int labelDefault = defaults & 0x80;
        int dirtyAll;
        if (labelDefault != 0) {
            dirtyAll = dirtyWithWidth | 0xc00000;
        } else {
            dirtyAll = dirtyWithWidth | (composer.f(label) ? 8388608 : 4194304);
        }
        String currentLabel;
        // 0x492493 covers bit 0 and the low bit of the eight pairs from icon to label. 4793490 is
        // that mask with bit 0 clear.
        if (composer.T(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            is2 base = fs2.m;
            // The defaults resolved here are fs2.m for modifier, false for large, and null for
            // both size values and the label. A call that omits label therefore draws no text and
            // gets no fixed width.
            if (modifierDefault != 0) {
                currentModifier = base;
            }
            if (largeDefault != 0) {
                large = false;
            }
            if (iconSizeDefault != 0) {
                iconSize = null;
            }
            if (widthDefault != 0) {
                width = null;
            }
            if (labelDefault != 0) {
                currentLabel = null;
            } else {
                currentLabel = label;
            }
            Object interactionSlot = composer.Q();
            sw2 interactionSource = (sw2) (interactionSlot == ComposerCompanion.EMPTY ? kn3.i(composer) : interactionSlot);
            nj4 focusedState = o90.p(interactionSource, composer, 6);
            // A fixed width applies only to a small item with a non-null label for which rk4.X
            // returns false. Its value is width.m when given, else 92. Example: large false, label
            // Subtitles and width null give 92. A large item never gets the fixed width.
            int fixedWidth = !large && currentLabel != null && !rk4.X(currentLabel) ? 1 : 0;
            float widthValue = width != null ? width.m : 92.0F;
            // touchMode is 1 when the mode read from kd0.m has a() == 1. highlighted needs the
            // interaction source focused and touchMode 0, so focus alone does not highlight in
            // that mode.
            int touchMode = ((ox1) (nx1) composer.j(kd0.m)).a() == 1 ? 1 : 0;
            int highlighted;
            if ((Boolean) focusedState.getValue() && touchMode == 0) {
                highlighted = 1;
            } else {
                highlighted = 0;
            }
            // de4.a receives the target colour, accentColor when highlighted and q70.m otherwise,
            // under the label border. Its value is read below as the icon box's border colour.
            nj4 borderColor = de4.a(highlighted != 0 ? accentColor : q70.m, null, "border", composer, 384, 10);
            is2 clickableModifier = yu.X(currentModifier.then(fixedWidth != 0 ? oe4.o(base, widthValue) : base),
                    interactionSource, null, false, null, onClick, 28);
            ct horizontalAlignment = tx.B;
            k80 columnPolicy = i80.a(t9.d, horizontalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            vf3 localMap = composer.l();
            is2 columnModifier = m90.K(composer, clickableModifier);
            bc0.c.getClass();
            NodeConstructor factory = ac0.b;
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            lg setMeasurePolicy = ac0.f;
            uu3.M(composer, setMeasurePolicy, columnPolicy);
            lg setLocalMap = ac0.e;
            uu3.M(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            lg setKeyHash = ac0.g;
            uu3.M(composer, setKeyHash, keyHash);
            j9 initNode = ac0.h;
            uu3.I(composer, initNode);
            lg setModifier = ac0.d;
            uu3.M(composer, setModifier, columnModifier);
            long border = ((q70) borderColor.getValue()).a;
            d14 shape = e14.a;
            // The icon box stacks a 3.0 border in that colour with shape e14.a. Its background is
            // white at 0.1 when highlighted or q70.m otherwise. v15.d0 then applies 12 for large
            // items and 8 for small ones.
            is2 iconBoxModifier = v15.d0(yj2.K(yj2.O(base, 3.0F, border, shape),
                    highlighted != 0 ? q70.c(q70.f, 0.1F) : q70.m, shape), large ? 12.0F : 8.0F);
            lk2 boxPolicy = iv.d(tx.s, false);
            int boxHashCode = Long.hashCode(composer.T);
            vf3 boxLocalMap = composer.l();
            is2 boxModifier = m90.K(composer, iconBoxModifier);
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            uu3.M(composer, setMeasurePolicy, boxPolicy);
            uu3.M(composer, setLocalMap, boxLocalMap);
            // This inner box repeats the open-and-write sequence with its own policy from
            // iv.d(tx.s). kn3.y receives the box hash, setKeyHash and initNode.
            kn3.y(boxHashCode, composer, setKeyHash, composer, initNode);
            uu3.M(composer, setModifier, boxModifier);
            long white = q70.f;
            // The icon size is iconSize.m when given, else 56 for large and 36 for small. dirtyAll
            // & 0xe passes icon's bits. >> 18 & 0x70 moves label's pair from 0x400000/0x800000 to
            // 0x10/0x20, the slot of ft1.a's second argument, which is the label.
            ft1.a(icon, currentLabel, oe4.l(base, iconSize != null ? iconSize.m : large ? 56.0F : 36.0F), white,
                    composer, dirtyAll & 0xe | 0xc00 | dirtyAll >> 18 & 0x70, 0);
            // p(true) closes the icon box before the optional label, so the label becomes the
            // column's next child rather than part of the box.
            composer.p(true);
            // Each branch opens a group with its own b0 key and closes it with p(false), so the
            // with-label and without-label paths use separate groups.
            if (currentLabel != null && !rk4.X(currentLabel)) {
                composer.b0(1736313391);
                iv3.d(composer, oe4.g(base, 6.0F));
                // The label is accentColor when highlighted, else white at 0.82. Sizes come from
                // y85.x(11) and y85.x(12), and the weight is dd1.s when highlighted, else dd1.q.
                // dirtyAll >> 21 & 0xe moves label's pair into nt4.a's first-argument slot.
                long textColor = highlighted != 0 ? accentColor : q70.c(white, 0.82F);
                long fontSize = y85.x(11);
                long lineHeight = y85.x(12);
                nt4.a(currentLabel, null, textColor, fontSize, highlighted != 0 ? dd1.s : dd1.q, 0L, new bq4(3),
                        lineHeight, 0, false, 1, 0, null, null, composer, dirtyAll >> 21 & 0xe | 0x6000, 24624,
                        242602);
                composer.p(false);
            } else {
                composer.b0(1736728543);
                composer.p(false);
            }
            composer.p(true);
        } else {
            // When the body is passed over, currentLabel falls back to the argument. The scope
            // below then captures what the caller passed. After a run it captures the resolved
            // defaults together with defaults.
            composer.W();
            currentLabel = label;
        }
        tu3 scope = composer.t();
        if (scope != null) {
            scope.d = new ic5(icon, accentColor, onClick, currentModifier, large, iconSize, width, currentLabel, changed,
                    defaults);
        }
    }

    public static final String normalizeEpisodeCode(String str) {
        str.getClass();
        // Flag 66 is Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE (64), so s1e2 matches
        // as well as S1E2. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("S(\\d+)E(\\d+)", 66);
        pattern.getClass();
        Matcher matcher = pattern.matcher(str);
        matcher.getClass();
        // uu3.f returns null when nothing matches. Otherwise its n field holds the Matcher, and
        // group() gives the whole matched code. That code is upper-cased with Locale.ROOT, so the
        // result does not depend on the device locale. Example: Show - s01e05 - Pilot gives
        // S01E05.
        zj0 match = uu3.f(matcher, 0, str);
        if (match != null) {
            String code = ((Matcher) match.n).group();
            code.getClass();
            String upperCase = code.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            return upperCase;
        }
        // Without a code, the whole text is lower-cased with Locale.ROOT and passed through
        // rk4.n0. Digits stay as written in both branches, so S01E02 and S1E2 normalise to
        // different strings and do not compare equal.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return rk4.n0(lowerCase).toString();
    }

    public static final float computeSeasonProgress(y92 listState, jc0 rawComposer) {
        qg1 composer = (qg1) rawComposer;
        // b0 opens a group, and each return path closes it with p(false) before returning.
        composer.b0(-315248969);
        r92 layoutInfo = listState.h();
        List visibleItems = layoutInfo.k;
        int totalCount = layoutInfo.n;
        // A result needs at least one visible item and more than one item in total; any other case
        // returns 0.
        if (!visibleItems.isEmpty() && totalCount > 1) {
            s92 lastVisible = (s92) k70.q0(visibleItems);
            // remaining counts the items not visible and is raised to 1, so a fully visible list
            // never divides by zero.
            int remaining = totalCount - visibleItems.size();
            if (remaining < 1) {
                remaining = 1;
            }
            // The a field of the item k70.q0 picks from the visible list is divided by remaining,
            // passed to ta0.v with bounds 0 and 1, and scaled by 180. Example: 20 items with 5
            // visible leave 15 remaining. With a = 9 the ratio is 0.6 and the result is 108.
            float degrees = ta0.v((float) lastVisible.a / remaining, 0.0f, 1.0f) * 180.0f;
            composer.p(false);
            return degrees;
        }
        composer.p(false);
        return 0.0f;
    }

    public static final String formatTime(long millis) {
        // Zero and negative values both give 00:00.
        if (millis <= 0L) {
            return "00:00";
        }
        // Integer division drops the milliseconds: 999 ms gives 00:00 and 1999 ms gives 00:01.
        long totalSeconds = millis / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        // Hours appear only from one full hour upward and are not wrapped at 24. Example:
        // 3,725,000 ms is 3725 s, or 1 h 2 min 5 s, giving 01:02:05. 125,000 ms gives 02:05.
        if (hours > 0L) {
            return String.format("%02d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    public static final void renderToggleRow(String title, boolean isEnabled, long accentColor, is2 modifier,
            ef1 onClick, jc0 rawComposer, int changed) {
        // title and onClick are null-checked. The five arguments are tracked as in
        // renderSelectableRow, so the same 0x2493 against 9362 test applies.
        title.getClass();
        onClick.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(-635583439);
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.g(isEnabled) ? 32 : 16)
                | (composer.e(accentColor) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024)
                | (composer.h(onClick) ? 16384 : 8192);
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object focusedSlot = composer.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (focusedSlot == empty) {
                focusedSlot = y85.C(Boolean.FALSE);
                composer.m0(focusedSlot);
            }
            tx2 focused = (tx2) focusedSlot;
            d14 shape = e14.b(12.0F);
            // The fill is accentColor when focused, white at 0.15 when enabled, and q70.m
            // otherwise; focus outranks the enabled state.
            long background = ((Boolean) focused.getValue()).booleanValue() ? accentColor
                    : isEnabled ? q70.c(q70.f, 0.15F) : q70.m;
            uu border;
            // The 1.0 border of white at 0.3 is drawn only for an enabled row that is not focused.
            // Every other case passes null.
            if (isEnabled && !(Boolean) focused.getValue()) {
                border = v15.c(q70.c(q70.f, 0.3F), 1.0F);
            } else {
                border = null;
            }
            Object focusListenerSlot = composer.Q();
            if (focusListenerSlot == empty) {
                // ce with 29 holds focused and is created once; wz1.S attaches it to modifier.
                focusListenerSlot = new ce(focused, 29);
                composer.m0(focusListenerSlot);
            }
            is2 focusModifier = wz1.S(modifier, (gf1) focusListenerSlot);
            // onClick's pair lies in bits 13-15 (mask 0xe000), and 16384 is its changed value. The
            // h20 key handler, which holds onClick, is therefore rebuilt when onClick changed or
            // when the slot is empty.
            boolean onClickChanged = (0xe000 & dirty) == 16384;
            Object keyHandlerSlot = composer.Q();
            if (onClickChanged || keyHandlerSlot == empty) {
                keyHandlerSlot = new h20(onClick, 7);
                composer.m0(keyHandlerSlot);
            }
            // t9.R adds the key handler on top of the focus modifier. zh2 receives title and
            // focused for the content.
            qn4.b(onClick, t9.R(focusModifier, (gf1) keyHandlerSlot), false, shape, background, 0L, 0.0F, border, null,
                    ta0.d0(-895512964, new zh2(title, focused, 1), composer), composer, dirty >> 12 & 0xe, 740);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            scope.d = new hd(title, isEnabled, accentColor, modifier, onClick, changed, 1);
        }
    }

    public static final void renderResetLabel(String title, jc0 rawComposer, int changed) {
        title.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(-1310443247);
        int dirty = changed | (composer.f(title) ? 4 : 2);
        // Only title is tracked, and no layout node is opened here. The text is a single nt4.a
        // call with oe4.e at 1.0, v15.e0 with 8.0 and 12.0, white at 0.8, weight dd1.r and
        // typography entry m.
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            long textColor = q70.c(q70.f, 0.8F);
            ju4 textStyle = ((n25) composer.j(p25.a)).m;
            androidx.compose.ui.text.font.FontWeight weight = dd1.r;
            nt4.a(title, v15.e0(oe4.e(fs2.m, 1.0F), 8.0F, 12.0F), textColor, 0L, weight, 0L, null, 0L, 0, false, 0,
                    0, null, textStyle, composer, dirty & 0xe | 0x1801b0, 0, 131000);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            scope.d = new kr0(title, changed, 2);
        }
    }

    public static final void renderPairRow(is2 modifier, String title, String description, ef1 onClickLeft,
            ef1 onClickRight, long accentColor, jc0 rawComposer, int changed, int defaults) {
        // description, onClickLeft and onClickRight are null-checked; title is not.
        description.getClass();
        onClickLeft.getClass();
        onClickRight.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(-2050505917);
        // Bit 1 of defaults marks modifier as omitted. Its pair is then set to 6, and the body
        // uses fs2.m. When changed already holds bits in 6, the caller's bits are kept without a
        // comparison.
        int modifierDefault = defaults & 1;
        int dirty;
        is2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // The other arguments are always compared: description at 256/128, onClickLeft at
        // 2048/1024, onClickRight at 16384/8192 and accentColor at 131072/65536.
        int dirtyAll = dirty | (composer.f(description) ? 256 : 128) | (composer.h(onClickLeft) ? 2048 : 1024)
                | (composer.h(onClickRight) ? 16384 : 8192) | (composer.e(accentColor) ? 131072 : 65536);
        boolean highlighted = false;
        if (composer.T(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (modifierDefault != 0) {
                currentModifier = fs2.m;
            }
            Object interactionSlot = composer.Q();
            Object empty = ComposerCompanion.EMPTY;
            // The interaction source comes from kn3.i(composer) on an empty slot. highlighted is
            // true only when o90.p reports its state as true and the mode read from kd0.m gives
            // a() == 2. The two b0 keys keep the two branches in separate groups, each closed with
            // p(false).
            if ((Boolean) o90.p((sw2) (interactionSlot == empty ? kn3.i(composer) : interactionSlot), composer, 6)
                    .getValue()) {
                composer.b0(853813728);
                highlighted = ((ox1) (nx1) composer.j(kd0.m)).a() == 2;
                composer.p(false);
            } else {
                composer.b0(698423029);
                composer.p(false);
            }
            is2 fullWidth = oe4.e(currentModifier, 1.0F);
            float noBorder = 0.0F;
            is2 padded = v15.f0(fullWidth, 0.0F, 4.0F, 1);
            Object focusListenerSlot = composer.Q();
            if (focusListenerSlot == empty) {
                focusListenerSlot = new da4(27);
                composer.m0(focusListenerSlot);
            }
            // A highlighted row gets a 2.0 border in accentColor and a fill of white at 0.1;
            // otherwise the border is 0 in q70.m. The shape is e14.b(12.0). da4 with 27 is the
            // focus listener, created once.
            is2 borderedModifier = yj2.O(wz1.S(padded, (gf1) focusListenerSlot), highlighted ? 2.0F : noBorder,
                    highlighted ? accentColor : q70.m, e14.b(12.0F));
            long background = highlighted ? q70.c(q70.f, 0.1F) : q70.m;
            // eq3 receives title, both click handlers, highlighted, description and accentColor,
            // so the content chooses which handler each part calls.
            qn4.a(borderedModifier, e14.b(12.0F), background, 0.0F, null,
                    ta0.d0(1650586888, new eq3(title, onClickRight, highlighted, description, onClickLeft, accentColor),
                            composer),
                    composer, 12582912, 120);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            // ve1 captures currentModifier, which is fs2.m after a run that used the modifier
            // default, together with defaults.
            scope.d = new ve1(currentModifier, title, description, onClickLeft, onClickRight, accentColor, changed,
                    defaults);
        }
    }

    public static final void renderFlagRow(is2 modifier, String countryCode, String optionLabel, boolean isStereo,
            long accentColor, boolean keyHandlingEnabled, ef1 onClick, jc0 rawComposer, int changed, int defaults) {
        // Only onClick is null-checked. countryCode and optionLabel are not compared. isStereo,
        // accentColor and onClick always are. keyHandlingEnabled is compared only when it has no
        // default bit and the caller left its bits at zero.
        onClick.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(293184807);
        int modifierDefault = defaults & 1;
        int dirty;
        is2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        }
        int dirtyWithValues = dirty | (composer.g(isStereo) ? 2048 : 1024) | (composer.e(accentColor) ? 16384 : 8192);
        int keyHandlingDefault = defaults & 0x20;
        if (keyHandlingDefault != 0) {
            dirtyWithValues |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyWithValues |= composer.g(keyHandlingEnabled) ? 131072 : 65536;
        }
        int dirtyAll = dirtyWithValues | (composer.h(onClick) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the low bit of each pair up to onClick, and 599186 is that mask
        // with bit 0 clear, meaning every argument reported unchanged.
        if (composer.T(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            currentModifier = modifierDefault != 0 ? fs2.m : currentModifier;
            if (keyHandlingDefault != 0) {
                keyHandlingEnabled = false;
            }
            Object focusedSlot = composer.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (focusedSlot == empty) {
                focusedSlot = y85.C(Boolean.FALSE);
                composer.m0(focusedSlot);
            }
            tx2 focused = (tx2) focusedSlot;
            is2 fullWidth = oe4.e(currentModifier, 1.0F);
            Object focusListenerSlot = composer.Q();
            if (focusListenerSlot == empty) {
                focusListenerSlot = new Toggle(focused, 5);
                composer.m0(focusListenerSlot);
            }
            is2 focusModifier = wz1.S(fullWidth, (gf1) focusListenerSlot);
            // The mc5 key handler is rebuilt when keyHandlingEnabled's pair (mask 0x70000) equals
            // 131072, its changed value, or when the slot is empty. With the default bit set the
            // pair is 0x30000, so the handler built with false on the first pass is kept.
            boolean keyHandlingChanged = (0x70000 & dirtyAll) == 131072;
            Object keyHandlerSlot = composer.Q();
            if (keyHandlingChanged || keyHandlerSlot == empty) {
                keyHandlerSlot = new mc5(keyHandlingEnabled);
                composer.m0(keyHandlerSlot);
            }
            // The 2.0 accent border and the white fill at 0.1 apply only while the row is focused.
            // Without focus, the row has a zero-width border and a q70.m fill, whatever isStereo
            // is.
            is2 borderedModifier = yj2.O(t9.R(focusModifier, (gf1) keyHandlerSlot),
                    ((Boolean) focused.getValue()).booleanValue() ? 2.0F : 0.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? accentColor : q70.m, e14.b(12.0F));
            long background = ((Boolean) focused.getValue()).booleanValue() ? q70.c(q70.f, 0.1F) : q70.m;
            // dirtyAll >> 18 & 0xe moves onClick's pair from 524288/1048576 to 2/4 for qn4.b's
            // first argument. jd receives isStereo, accentColor, countryCode and optionLabel for
            // the content.
            qn4.b(onClick, borderedModifier, false, e14.b(12.0F), background, 0L, 0.0F, null, null,
                    ta0.d0(-968730052, new jd(isStereo, accentColor, countryCode, optionLabel), composer), composer,
                    dirtyAll >> 18 & 0xe, 996);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            scope.d = new kc5(currentModifier, countryCode, optionLabel, isStereo, accentColor, keyHandlingEnabled,
                    onClick, changed, defaults);
        }
    }

    public static final void renderChipRow(String title, String locale, boolean isEnabled, long accentColor,
            ef1 onClick, jc0 rawComposer, int changed) {
        title.getClass();
        onClick.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(1397198633);
        int dirty;
        // title and locale are compared only when the caller's bits for them are zero. isEnabled,
        // accentColor and onClick are always compared.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.f(locale) ? 32 : 16) : dirty)
                | (composer.g(isEnabled) ? 256 : 128) | (composer.e(accentColor) ? 2048 : 1024)
                | (composer.h(onClick) ? 16384 : 8192);
        if (composer.T(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            Object focusedSlot = composer.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (focusedSlot == empty) {
                focusedSlot = y85.C(Boolean.FALSE);
                composer.m0(focusedSlot);
            }
            tx2 focused = (tx2) focusedSlot;
            is2 padded = v15.f0(oe4.e(fs2.m, 1.0F), 0.0F, 4.0F, 1);
            Object focusListenerSlot = composer.Q();
            if (focusListenerSlot == empty) {
                focusListenerSlot = new ce(focused, 28);
                composer.m0(focusListenerSlot);
            }
            is2 focusModifier = wz1.S(padded, (gf1) focusListenerSlot);
            // Only focus changes the fill: accentColor when focused, q70.m otherwise. isEnabled
            // reaches only the kp3 content, together with focused, title and locale.
            long background = ((Boolean) focused.getValue()).booleanValue() ? accentColor : q70.m;
            // dirtyAll >> 12 & 0xe passes onClick's pair as qn4.b's first argument, as in
            // renderSelectableRow.
            qn4.b(onClick, focusModifier, false, e14.b(8.0F), background, 0L, 0.0F, null, null,
                    ta0.d0(-1949182860, new kp3(isEnabled, focused, title, locale), composer), composer,
                    dirtyAll >> 12 & 0xe, 996);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            scope.d = new lp3(title, locale, isEnabled, accentColor, onClick, changed);
        }
    }

    public static final void renderAudioMenu(String mimeType, ExoPlayer player, int trackType, ef1 onClick,
            long accentColor, Map map, jc0 rawComposer, int changed, int defaults) {
        onClick.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(-215893441);
        int dirty;
        // Each of the first five arguments is compared only when the caller's bits for it are
        // zero. renderPlayerScreen passes 0xd86, which sets fixed bits for mimeType (6), trackType
        // (0x180) and onClick (0xc00), so those three are not compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.f(mimeType) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(player) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(trackType) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.e(accentColor) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults marks map as omitted, and the body then substitutes xz0.m.
        int mapDefault = defaults & 0x20;
        Map labels;
        if (mapDefault != 0) {
            dirty |= 0x30000;
            labels = map;
        } else if ((0x30000 & changed) == 0) {
            labels = map;
            dirty |= composer.h(map) ? 131072 : 65536;
        } else {
            labels = map;
        }
        int index = 0;
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (mapDefault != 0) {
                labels = xz0.m;
            }
            // o31's g0() supplies the Tracks, and only groups whose getType() equals trackType are
            // kept, in their original order. In media3, 1 is C.TRACK_TYPE_AUDIO and 3 is
            // C.TRACK_TYPE_TEXT, the two values renderPlayerScreen passes.
            Tracks tracks = ((o31) player).g0();
            tracks.getClass();
            List groups = tracks.getGroups();
            groups.getClass();
            ArrayList matchingGroups = new ArrayList<>();
            int size = groups.size();
            while (index < size) {
                Object group = groups.get(index);
                index++;
                if (((Tracks.Group) group).getType() == trackType) {
                    matchingGroups.add(group);
                }
            }
            // k70.N0 turns the map's values into labelList, so the labels keep the map's own
            // iteration order and the keys are not passed on.
            List labelList = k70.N0((Iterable) labels.values());
            // v15.d receives onClick first. dirty >> 9 & 0xe moves onClick's pair from 1024/2048
            // to 2/4, and 0x180 adds fixed bits. sb5 gets the full Tracks, the filtered groups,
            // the label list and the player.
            v15.d(onClick, null, ta0.d0(-1878885226, new sb5(mimeType, trackType, tracks, accentColor, player, onClick,
                    matchingGroups, labelList, 0), composer), composer, dirty >> 9 & 0xe | 0x180, 2);
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            scope.d = new tb5(mimeType, player, trackType, onClick, accentColor, labels, changed, defaults);
        }
    }

    public static final void renderPlayerScreen(ExoPlayer player, PlaybackViewModel viewModel,
            AppPreferences preferences, String mediaTitle, String mediaId, String videoId, CastCrew castList,
            List seasons, boolean option, boolean controlsOption, ef1 onBackClick, ef1 onOpenPlaylist,
            jc0 rawComposer, int changed) {
        // Only viewModel, preferences and mediaTitle are null-checked.
        viewModel.getClass();
        preferences.getClass();
        mediaTitle.getClass();
        qg1 composer = (qg1) rawComposer;
        composer.d0(-594876278);
        // dirty carries the eight pairs from player to seasons, and dirty1 carries those for
        // controlsOption, onBackClick and onOpenPlaylist. The T test passes when either mask shows
        // a change: 0x492493 is checked against 4793490 and 0x93 against 146.
        int dirty = changed | (composer.h(player) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16)
                | (composer.h(preferences) ? 256 : 128) | (composer.f(mediaTitle) ? 2048 : 1024)
                | (composer.f(mediaId) ? 16384 : 8192) | (composer.f(videoId) ? 131072 : 65536)
                | (composer.h(castList) ? 1048576 : 524288) | (composer.h(seasons) ? 8388608 : 4194304);
        int dirty1 = (composer.g(controlsOption) ? 4 : 2) | (composer.h(onBackClick) ? 32 : 16)
                | (composer.h(onOpenPlaylist) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 0x492493) != 4793490 || (dirty1 & 0x93) != 146)) {
            // The Context is read with composer.j(v9.b()). wq4 with 1 is rebuilt when that Context
            // changes and is handed to v15.e with the constant a45.a as key.
            Context context = (Context) composer.j(v9.b());
            boolean contextChanged = composer.h(context);
            Object contextEffectSlot = composer.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (contextChanged || contextEffectSlot == empty) {
                contextEffectSlot = new wq4(1, context);
                composer.m0(contextEffectSlot);
            }
            gf1 contextEffect = (gf1) contextEffectSlot;
            Object unit = a45.a;
            v15.e(unit, contextEffect, composer);
            Object controlsFocusSlot = composer.Q();
            // The focus requesters for controls, root, episode list, next-episode button and skip
            // button each come from kn3.f(composer) on an empty slot and are reused afterwards.
            // The same objects go to several overlays below, so a request made in one overlay can
            // move focus into another.
            fb1 controlsFocus = (fb1) (controlsFocusSlot == empty ? kn3.f(composer) : controlsFocusSlot);
            Object rootFocusSlot = composer.Q();
            fb1 rootFocus = (fb1) (rootFocusSlot == empty ? kn3.f(composer) : rootFocusSlot);
            Object episodeListFocusSlot = composer.Q();
            fb1 episodeListFocus = (fb1) (episodeListFocusSlot == empty ? kn3.f(composer) : episodeListFocusSlot);
            Object nextEpisodeFocusSlot = composer.Q();
            fb1 nextEpisodeFocus = (fb1) (nextEpisodeFocusSlot == empty ? kn3.f(composer) : nextEpisodeFocusSlot);
            // aa2.a(composer) supplies the episode list's state, which goes to
            // computeSeasonProgress's kind of callers through the nb5 list content.
            y92 episodeListState = aa2.a(composer);
            Object skipFocusSlot = composer.Q();
            fb1 skipFocus = (fb1) (skipFocusSlot == empty ? kn3.f(composer) : skipFocusSlot);
            Object titleSlot = composer.Q();
            if (titleSlot == empty) {
                // currentTitle starts as mediaTitle and its slot is filled only once. The j20
                // effect with 5 is keyed on mediaTitle and rebuilt when mediaTitle's pair (mask
                // 0x1c00) equals 2048, its changed value. A new title from the caller therefore
                // reaches this state through j20, not by refilling the slot.
                titleSlot = y85.C(mediaTitle);
                composer.m0(titleSlot);
            }
            tx2 currentTitle = (tx2) titleSlot;
            boolean titleChanged = (dirty & 0x1c00) == 2048;
            Object titleEffectSlot = composer.Q();
            if (titleChanged || titleEffectSlot == empty) {
                titleEffectSlot = new j20(mediaTitle, currentTitle, null, 5);
                composer.m0(titleEffectSlot);
            }
            v15.h(composer, (kotlin.jvm.functions.Function2) titleEffectSlot, mediaTitle);
            boolean playerChanged = composer.h(viewModel) | composer.h(player);
            Object playerEffectSlot = composer.Q();
            if (playerChanged || playerEffectSlot == empty) {
                // j20 with 6 links viewModel and player, is keyed on player, and is rebuilt when
                // either object changed.
                playerEffectSlot = new j20(viewModel, player, null, 6);
                composer.m0(playerEffectSlot);
            }
            v15.h(composer, (kotlin.jvm.functions.Function2) playerEffectSlot, player);
            // controlsVisible is read from viewModel.isPlayerVisible on every pass, and
            // setControlsVisible is the wq4 with 2 built on viewModel. y85.F wraps the read value
            // for the tap handler.
            Boolean controlsVisible = (Boolean) viewModel.isPlayerVisible.getValue();
            boolean controlsShown = controlsVisible;
            boolean viewModelChanged = composer.h(viewModel);
            Object setControlsSlot = composer.Q();
            if (viewModelChanged || setControlsSlot == empty) {
                setControlsSlot = new wq4(2, viewModel);
                composer.m0(setControlsSlot);
            }
            gf1 setControlsVisible = (gf1) setControlsSlot;
            tx2 controlsVisibleState = y85.F(controlsVisible, composer);
            Object playingSlot = composer.Q();
            if (playingSlot == empty) {
                // These slots are filled once: playing from o31.j0(), and below that the position
                // from h0(), the duration from F() and the media id from o(). This method never
                // refills them; later values come only from objects that receive these states,
                // such as the rb5 player listener.
                playingSlot = y85.C(((o31) player).j0());
                composer.m0(playingSlot);
            }
            tx2 playing = (tx2) playingSlot;
            Object loadingSlot = composer.Q();
            if (loadingSlot == empty) {
                // loading starts true, so the spinner further down is drawn until a holder of this
                // state sets it false.
                loadingSlot = y85.C(Boolean.TRUE);
                composer.m0(loadingSlot);
            }
            tx2 loading = (tx2) loadingSlot;
            Object seekPositionSlot = composer.Q();
            if (seekPositionSlot == empty) {
                // The seek position, last position, seek target, last interaction and last key
                // press all start at 0 through ev3.v. They are read and written by the effect and
                // overlay objects that receive them.
                seekPositionSlot = ev3.v(0L);
                composer.m0(seekPositionSlot);
            }
            zd3 seekPosition = (zd3) seekPositionSlot;
            Object lastPositionSlot = composer.Q();
            if (lastPositionSlot == empty) {
                lastPositionSlot = ev3.v(0L);
                composer.m0(lastPositionSlot);
            }
            zd3 lastPosition = (zd3) lastPositionSlot;
            Object seekTargetSlot = composer.Q();
            if (seekTargetSlot == empty) {
                seekTargetSlot = ev3.v(0L);
                composer.m0(seekTargetSlot);
            }
            zd3 seekTarget = (zd3) seekTargetSlot;
            Object seekingSlot = composer.Q();
            if (seekingSlot == empty) {
                seekingSlot = y85.C(Boolean.FALSE);
                composer.m0(seekingSlot);
            }
            tx2 seeking = (tx2) seekingSlot;
            Object lastInteractionSlot = composer.Q();
            if (lastInteractionSlot == empty) {
                lastInteractionSlot = ev3.v(0L);
                composer.m0(lastInteractionSlot);
            }
            zd3 lastInteraction = (zd3) lastInteractionSlot;
            Object lastKeyPressSlot = composer.Q();
            if (lastKeyPressSlot == empty) {
                lastKeyPressSlot = ev3.v(0L);
                composer.m0(lastKeyPressSlot);
            }
            zd3 lastKeyPress = (zd3) lastKeyPressSlot;
            Object infoTextSlot = composer.Q();
            if (infoTextSlot == empty) {
                // infoText starts with the German placeholder Lädt..., meaning loading, and
                // detailText starts empty.
                infoTextSlot = y85.C("L\u00e4dt...");
                composer.m0(infoTextSlot);
            }
            tx2 infoText = (tx2) infoTextSlot;
            Object detailTextSlot = composer.Q();
            if (detailTextSlot == empty) {
                detailTextSlot = y85.C("");
                composer.m0(detailTextSlot);
            }
            tx2 detailText = (tx2) detailTextSlot;
            Object positionSlot = composer.Q();
            if (positionSlot == empty) {
                positionSlot = y85.C(((o31) player).h0());
                composer.m0(positionSlot);
            }
            tx2 positionState = (tx2) positionSlot;
            Object durationSlot = composer.Q();
            if (durationSlot == empty) {
                durationSlot = y85.C(((o31) player).F());
                composer.m0(durationSlot);
            }
            tx2 durationState = (tx2) durationSlot;
            Object audioMenuSlot = composer.Q();
            if (audioMenuSlot == empty) {
                audioMenuSlot = y85.C(Boolean.FALSE);
                composer.m0(audioMenuSlot);
            }
            tx2 audioMenuOpen = (tx2) audioMenuSlot;
            Object subtitleMenuSlot = composer.Q();
            if (subtitleMenuSlot == empty) {
                subtitleMenuSlot = y85.C(Boolean.FALSE);
                composer.m0(subtitleMenuSlot);
            }
            tx2 subtitleMenuOpen = (tx2) subtitleMenuSlot;
            Object episodeListSlot = composer.Q();
            if (episodeListSlot == empty) {
                episodeListSlot = y85.C(Boolean.FALSE);
                composer.m0(episodeListSlot);
            }
            tx2 episodeListOpen = (tx2) episodeListSlot;
            Object mediaIdSlot = composer.Q();
            if (mediaIdSlot == empty) {
                MediaItem mediaItem = ((o31) player).o();
                // o() may return null, so the media id state can start as null. The selection code
                // below then skips the id match.
                mediaIdSlot = y85.C(mediaItem != null ? mediaItem.mediaId : null);
                composer.m0(mediaIdSlot);
            }
            tx2 currentMediaId = (tx2) mediaIdSlot;
            // entries is rebuilt from seasons with buildSeasonItems when composer.f(seasons)
            // reports a change, so it always has header entries mixed in with the episodes.
            boolean seasonsChanged = composer.f(seasons);
            Object entriesSlot = composer.Q();
            if (seasonsChanged || entriesSlot == empty) {
                entriesSlot = buildSeasonItems(seasons);
                composer.m0(entriesSlot);
            }
            List entries = (List) entriesSlot;
            boolean entriesChanged = composer.f(entries);
            Object firstEpisodeSlot = composer.Q();
            if (entriesChanged || firstEpisodeSlot == empty) {
                // firstEpisodeIndex is the position of the first entry with an episode, skipping
                // headers, or -1 when there is none. Example: header(1), S01E01, S01E02 gives 1,
                // and an empty seasons list gives -1.
                Iterator iterator = entries.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (((EpisodeListEntry) iterator.next()).episode != null) {
                        break;
                    }
                    position++;
                }
                // ta0.t turns the position into the object that is stored in the slot and read
                // back through Number.
                firstEpisodeSlot = ta0.t(position);
                composer.m0(firstEpisodeSlot);
            }
            int firstEpisodeIndex = ((Number) firstEpisodeSlot).intValue();
            String mediaIdValue = (String) currentMediaId.getValue();
            String titleValue = (String) currentTitle.getValue();
            o31 playerImpl = (o31) player;
            int playlistIndex = playerImpl.p0();
            // The selection is recomputed when entries, seasons, the media id, the title or the
            // player's playlist index from p0() changes.
            boolean inputsChanged = composer.f(entries) | composer.f(seasons) | composer.f(mediaIdValue)
                    | composer.f(titleValue);
            boolean selectionChanged = composer.d(playlistIndex) | inputsChanged;
            Object selectedSlot = composer.Q();
            if (selectionChanged || selectedSlot == empty) {
                // Prefer the current media id, then the title, then the player's playlist position.
                String currentId = (String) currentMediaId.getValue();
                // For byId, an id rejected by rk4.X is handled like null. Otherwise byId is the
                // position of the entry whose episode id equals the current id under wz1.x, or
                // null when no entry has it.
                Integer byId;
                if (currentId != null) {
                    if (rk4.X(currentId)) {
                        currentId = null;
                    }
                    if (currentId != null) {
                        Iterator iterator = entries.iterator();
                        int position = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                position = -1;
                                break;
                            }
                            EpisodeItem episode = ((EpisodeListEntry) iterator.next()).episode;
                            if (wz1.x(episode != null ? episode.id : null, currentId)) {
                                break;
                            }
                            position++;
                        }
                        byId = position;
                        if (position < 0) {
                            byId = null;
                        }
                    } else {
                        byId = null;
                    }
                } else {
                    byId = null;
                }
                // byTitle is the first entry whose episode name normalises to the same code as the
                // current title. Example: the title Show s01e02 and the episode S01E02 both give
                // S01E02, so they match.
                Iterator iterator = entries.iterator();
                int titlePosition = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        titlePosition = -1;
                        break;
                    }
                    EpisodeItem episode = ((EpisodeListEntry) iterator.next()).episode;
                    if (episode != null && wz1.x(normalizeEpisodeCode(episode.name),
                            normalizeEpisodeCode((String) currentTitle.getValue()))) {
                        break;
                    }
                    titlePosition++;
                }
                Integer byTitle = titlePosition;
                if (titlePosition < 0) {
                    byTitle = null;
                }
                // p0() counts only when it is a valid index into seasons. The episode at that
                // index is then looked up by id in entries, because headers shift positions there.
                // Example: p0() = 1 with seasons A, B both in season 1 gives entries header, A, B,
                // so B is found at 2.
                int currentPlaylistIndex = playerImpl.p0();
                Number validPlaylistIndex = currentPlaylistIndex;
                if (currentPlaylistIndex < 0 || currentPlaylistIndex >= seasons.size()) {
                    validPlaylistIndex = null;
                }
                Integer byPlaylist;
                if (validPlaylistIndex != null) {
                    String playlistId = ((EpisodeItem) seasons.get(validPlaylistIndex.intValue())).id;
                    Iterator entryIterator = entries.iterator();
                    int position = 0;
                    while (true) {
                        if (!entryIterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        EpisodeItem episode = ((EpisodeListEntry) entryIterator.next()).episode;
                        if (wz1.x(episode != null ? episode.id : null, playlistId)) {
                            break;
                        }
                        position++;
                    }
                    byPlaylist = position;
                    if (position < 0) {
                        byPlaylist = null;
                    }
                } else {
                    byPlaylist = null;
                }
                // Example: with no media id and no title match, a p0() of 1 selects 2 as above.
                // When every lookup fails and no entry has an episode, the stored index is -1.
                selectedSlot = byId != null ? byId.intValue()
                        : byTitle != null ? byTitle.intValue()
                                : byPlaylist != null ? byPlaylist.intValue() : firstEpisodeIndex;
                composer.m0(selectedSlot);
            }
            int selectedIndex = ((Number) selectedSlot).intValue();
            boolean entriesChangedForFocus = composer.f(entries);
            Object entryFocusSlot = composer.Q();
            // One fb1 is created per entry, headers included, so entryFocus indexes line up with
            // entries. The list is rebuilt whenever entries changes.
            if (entriesChangedForFocus || entryFocusSlot == empty) {
                int size = entries.size();
                ArrayList requesters = new ArrayList<>(size);
                entryFocusSlot = requesters;
                for (int position = 0; position < size; position++) {
                    requesters.add(new fb1());
                }
                composer.m0(entryFocusSlot);
            }
            List entryFocus = (List) entryFocusSlot;
            // The accent colour depends on the active profile. The profile id is collected with a
            // null initial value, and preferences.accentColor receives that id or an empty string,
            // with #E0A545 as the initial hex. Color.parseColor throws IllegalArgumentException if
            // the text is not a colour it can parse.
            String accentName = getAccentColorName(y85.m(preferences.activeProfileId, null, null, composer, 48, 2));
            long accentColor = ml.e(Color.parseColor(getAccentColorHex(y85.m(
                    preferences.accentColor(accentName == null ? "" : accentName), "#E0A545", null, composer, 48,
                    2))));
            Object seekStartSlot = composer.Q();
            if (seekStartSlot == empty) {
                seekStartSlot = ev3.v(0L);
                composer.m0(seekStartSlot);
            }
            zd3 seekStartTime = (zd3) seekStartSlot;
            Object seekDeltaSlot = composer.Q();
            if (seekDeltaSlot == empty) {
                seekDeltaSlot = ev3.v(0L);
                composer.m0(seekDeltaSlot);
            }
            zd3 seekDelta = (zd3) seekDeltaSlot;
            Object selectedControlSlot = composer.Q();
            if (selectedControlSlot == empty) {
                selectedControlSlot = uu3.H(1);
                composer.m0(selectedControlSlot);
            }
            rw2 selectedControl = (rw2) selectedControlSlot;
            Object infoPanelSlot = composer.Q();
            if (infoPanelSlot == empty) {
                infoPanelSlot = y85.C(Boolean.FALSE);
                composer.m0(infoPanelSlot);
            }
            tx2 infoPanelOpen = (tx2) infoPanelSlot;
            // Mode 3 selects the stretched label, mode 4 the zoom label, and any other value the
            // original label. Each branch opens its own b0 group and closes it with s().
            int formatMode = viewModel.getFormatMode();
            String formatModeLabel;
            if (formatMode != 3) {
                if (formatMode != 4) {
                    composer.b0(-445244060);
                    formatModeLabel = iv3.C(composer, R.string.video_player_format_mode_original);
                    composer.s();
                } else {
                    composer.b0(-445246336);
                    formatModeLabel = iv3.C(composer, R.string.video_player_format_mode_zoom);
                    composer.s();
                }
            } else {
                composer.b0(-445248667);
                formatModeLabel = iv3.C(composer, R.string.video_player_format_mode_stretched);
                composer.s();
            }
            Object nextEpisodeVisibleSlot = composer.Q();
            if (nextEpisodeVisibleSlot == empty) {
                nextEpisodeVisibleSlot = y85.C(Boolean.FALSE);
                composer.m0(nextEpisodeVisibleSlot);
            }
            tx2 nextEpisodeVisible = (tx2) nextEpisodeVisibleSlot;
            Object nextEpisodeProgressSlot = composer.Q();
            if (nextEpisodeProgressSlot == empty) {
                // xd3 with 0.0 holds the next-episode progress. nextEpisodeFlag and completionFlag
                // start false.
                nextEpisodeProgressSlot = new xd3(0.0F);
                composer.m0(nextEpisodeProgressSlot);
            }
            xd3 nextEpisodeProgress = (xd3) nextEpisodeProgressSlot;
            Object nextEpisodeFlagSlot = composer.Q();
            if (nextEpisodeFlagSlot == empty) {
                nextEpisodeFlagSlot = y85.C(Boolean.FALSE);
                composer.m0(nextEpisodeFlagSlot);
            }
            tx2 nextEpisodeFlag = (tx2) nextEpisodeFlagSlot;
            Object completionFlagSlot = composer.Q();
            if (completionFlagSlot == empty) {
                completionFlagSlot = y85.C(Boolean.FALSE);
                composer.m0(completionFlagSlot);
            }
            tx2 completionFlag = (tx2) completionFlagSlot;
            Object spareFocusSlot = composer.Q();
            fb1 spareFocus = (fb1) (spareFocusSlot == empty ? kn3.f(composer) : spareFocusSlot);
            // Preference flows are collected with fixed initial values: next-episode mode 2,
            // auto-hide true, auto-hide delay 15, next episode true, skip button false, overlay
            // false and settings option false.
            tx2 nextEpisodeMode = y85.m(preferences.nextEpisodeMode(), 2, null, composer, 48, 2);
            // jg1.l animates between accentColor and accentColor at 0.5, with a 1500 duration and
            // gy3.Reverse, under the labels loading and colorChange.
            jg1.l(m90.P("loading", composer, 0), accentColor, q70.c(accentColor, 0.5F),
                    ml.R(ml.j0(1500, 2, wx0.c), gy3.Reverse, 4), "colorChange", composer, 28680);
            l85 autoHideFlow = preferences.autoHideControls();
            Boolean enabledDefault = Boolean.TRUE;
            tx2 autoHide = y85.m(autoHideFlow, enabledDefault, null, composer, 48, 2);
            tx2 autoHideDelay = y85.m(preferences.autoHideDelay(), 15, null, composer, 48, 2);
            Object seekBarFocusSlot = composer.Q();
            fb1 seekBarFocus = (fb1) (seekBarFocusSlot == empty ? kn3.f(composer) : seekBarFocusSlot);
            Object playPauseFocusSlot = composer.Q();
            fb1 playPauseFocus = (fb1) (playPauseFocusSlot == empty ? kn3.f(composer) : playPauseFocusSlot);
            tx2 nextEpisodeEnabled = y85.m(preferences.nextEpisodeEnabled(), enabledDefault, null, composer, 48, 2);
            ue0 skipButtonFlow = preferences.skipButtonEnabled();
            Boolean disabledDefault = Boolean.FALSE;
            tx2 skipButtonEnabled = y85.m(skipButtonFlow, disabledDefault, null, composer, 48, 2);
            tx2 overlayOption = y85.m(preferences.overlayOption(), disabledDefault, null, composer, 48, 2);
            tx2 settingsOption = y85.m(preferences.settingsOption(), disabledDefault, null, composer, 48, 2);
            Object settingsOpenSlot = composer.Q();
            if (settingsOpenSlot == empty) {
                settingsOpenSlot = y85.C(disabledDefault);
                composer.m0(settingsOpenSlot);
            }
            tx2 settingsOpen = (tx2) settingsOpenSlot;
            Object settingsSubmenuSlot = composer.Q();
            if (settingsSubmenuSlot == empty) {
                settingsSubmenuSlot = y85.C(disabledDefault);
                composer.m0(settingsSubmenuSlot);
            }
            tx2 settingsSubmenuOpen = (tx2) settingsSubmenuSlot;
            Object scopeSlot = composer.Q();
            if (scopeSlot == empty) {
                // v15.J(composer) supplies the coroutine scope, stored once so that the controls
                // overlay, the settings panel and the dialog share it.
                scopeSlot = v15.J(composer);
                composer.m0(scopeSlot);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeSlot;
            Object menuFocusSlot = composer.Q();
            fb1 menuFocus = (fb1) (menuFocusSlot == empty ? kn3.f(composer) : menuFocusSlot);
            Object settingsFocusSlot = composer.Q();
            fb1 settingsFocus = (fb1) (settingsFocusSlot == empty ? kn3.f(composer) : settingsFocusSlot);
            String titleForNext = (String) currentTitle.getValue();
            boolean seasonsChangedForNext = composer.f(seasons);
            boolean nextChanged = composer.f(titleForNext) | seasonsChangedForNext;
            Object nextEpisodeSlot = composer.Q();
            if (nextChanged || nextEpisodeSlot == empty) {
                // nextEpisode is the entry after the one in seasons whose normalised name equals
                // the normalised current title. It is null when no episode matches or the match is
                // the last one. Example: seasons S01E01, S01E02, S01E03 with title S01E02 give
                // S01E03, and title S01E03 gives null.
                String currentCode = normalizeEpisodeCode((String) currentTitle.getValue());
                Iterator iterator = seasons.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (wz1.x(normalizeEpisodeCode(((EpisodeItem) iterator.next()).name), currentCode)) {
                        break;
                    }
                    position++;
                }
                EpisodeItem following;
                if (position != -1 && position < seasons.size() - 1) {
                    position++;
                    following = (EpisodeItem) seasons.get(position);
                } else {
                    following = null;
                }
                // A null result is stored as well. Because null differs from
                // ComposerCompanion.EMPTY, the next pass reuses it instead of searching again,
                // unless the title or seasons changed.
                composer.m0(following);
                nextEpisodeSlot = following;
            }
            EpisodeItem nextEpisode = (EpisodeItem) nextEpisodeSlot;
            boolean playNextChanged = composer.h(player) | composer.h(viewModel) | composer.f(setControlsVisible);
            Object playNextSlot = composer.Q();
            if (playNextChanged || playNextSlot == empty) {
                // pj with 5 is the playNext action, rebuilt when player, viewModel or
                // setControlsVisible changes. It goes to the player listener, the next-episode
                // button and its own key list.
                playNextSlot = new pj(player, viewModel, setControlsVisible, nextEpisodeVisible, 5);
                composer.m0(playNextSlot);
            }
            ef1 playNext = (ef1) playNextSlot;
            boolean backChanged = composer.h(context) | composer.h(viewModel) | composer.g(controlsShown)
                    | composer.f(setControlsVisible);
            Object backSlot = composer.Q();
            if (backChanged || backSlot == empty) {
                // qb5 receives every panel flag and both interaction times, so a single back
                // action can see which panel is open. It is rebuilt when context, viewModel,
                // controlsShown or setControlsVisible changes.
                backSlot = new qb5(context, viewModel, rootFocus, controlsShown, setControlsVisible, settingsOpen,
                        settingsSubmenuOpen, infoPanelOpen, episodeListOpen, audioMenuOpen, subtitleMenuOpen,
                        nextEpisodeVisible, completionFlag, lastKeyPress, lastInteraction);
                composer.m0(backSlot);
            }
            ef1 handleBack = (ef1) backSlot;
            Object interactionSlot = composer.Q();
            if (interactionSlot == empty) {
                interactionSlot = c90.b();
                composer.m0(interactionSlot);
            }
            sw2 interactionSource = (sw2) interactionSlot;
            Object dragOffsetSlot = composer.Q();
            if (dragOffsetSlot == empty) {
                dragOffsetSlot = new xd3(0.0F);
                composer.m0(dragOffsetSlot);
            }
            xd3 dragOffset = (xd3) dragOffsetSlot;
            int zoomMode = viewModel.getFormatMode();
            // zoomMode != 3 && zoomMode == 4 is true only for mode 4, so the target is 1.33 for
            // mode 4 and 1.0 for every other mode. lf.b animates toward it over 400 under the
            // label videoZoom.
            float targetZoom = zoomMode != 3 && zoomMode == 4 ? 1.33F : 1.0F;
            nj4 zoomScale = lf.b(targetZoom, ml.j0(400, 6, null), "videoZoom", composer, 3120, 20);
            boolean handleBackChanged = composer.f(handleBack);
            Object backHandlerSlot = composer.Q();
            if (handleBackChanged || backHandlerSlot == empty) {
                backHandlerSlot = new f20(handleBack, 10);
                composer.m0(backHandlerSlot);
            }
            // f20 with 10 wraps handleBack and is given to v15.b with true. It is rebuilt whenever
            // handleBack changes, so the newest qb5 stays in use.
            v15.b(true, (ef1) backHandlerSlot, composer, 6, 0);
            Object dialogSlot = composer.Q();
            if (dialogSlot == empty) {
                dialogSlot = y85.C(Boolean.FALSE);
                composer.m0(dialogSlot);
            }
            // The auto-hide key array is refilled with current values on each pass. It holds
            // playing, the dialog flag, the auto-hide setting, the delay, the last interaction
            // time and the five panel flags. bd5 is rebuilt only when the auto-hide or delay state
            // objects change, and it reads the other states itself.
            Object[] autoHideKeys = new Object[10];
            tx2 dialogVisible = (tx2) dialogSlot;
            autoHideKeys[0] = isPlaying(playing);
            (autoHideKeys[1] = (Boolean) dialogVisible.getValue()).getClass();
            autoHideKeys[2] = isPlayingState(autoHide);
            autoHideKeys[3] = getIntState(autoHideDelay);
            autoHideKeys[4] = lastInteraction.g();
            autoHideKeys[5] = isSettingsOpen(settingsOpen);
            autoHideKeys[6] = isEpisodeListOpen(episodeListOpen);
            autoHideKeys[7] = isAudioMenuOpen(audioMenuOpen);
            autoHideKeys[8] = isSubtitleMenuOpen(subtitleMenuOpen);
            autoHideKeys[9] = isInfoPanelOpen(infoPanelOpen);
            boolean autoHideChanged = composer.f(autoHide) | composer.f(autoHideDelay);
            Object autoHideSlot = composer.Q();
            if (autoHideChanged || autoHideSlot == empty) {
                autoHideSlot = new bd5(settingsOpen, episodeListOpen, audioMenuOpen, subtitleMenuOpen, infoPanelOpen,
                        autoHide, playing, dialogVisible, autoHideDelay, null);
                composer.m0(autoHideSlot);
            }
            v15.k(autoHideKeys, (kotlin.jvm.functions.Function2) autoHideSlot, composer);
            // y85.F wraps the current next-episode setting, mode, next episode and flag in states
            // for the listener. The listener is rebuilt when any of these states or its other
            // inputs change.
            tx2 latestNextEnabled = y85.F(isNextEpisodeEnabled(nextEpisodeEnabled), composer);
            tx2 latestNextMode = y85.F(getStateInt(nextEpisodeMode), composer);
            tx2 latestNextEpisode = y85.F(nextEpisode, composer);
            Boolean nextFlagValue = (Boolean) nextEpisodeFlag.getValue();
            nextFlagValue.getClass();
            tx2 latestNextFlag = y85.F(nextFlagValue, composer);
            boolean listenerDepsChanged = composer.h(viewModel) | composer.h(context);
            // dirty1 & 0x380 isolates onOpenPlaylist's pair, and 256 is its changed value. A new
            // onOpenPlaylist from the caller therefore rebuilds the listener, the next-episode
            // effect and the loading effect.
            int playlistCallbackBits = dirty1 & 0x380;
            boolean listenerChanged = listenerDepsChanged | playlistCallbackBits == 256 | composer.h(player)
                    | composer.f(latestNextEnabled) | composer.f(latestNextMode) | composer.f(latestNextEpisode)
                    | composer.f(latestNextFlag) | composer.f(playNext);
            Object listenerSlot = composer.Q();
            if (listenerChanged || listenerSlot == empty) {
                listenerSlot = new rb5(onOpenPlaylist, playNext, loading, latestNextEnabled, latestNextMode,
                        latestNextEpisode, latestNextFlag, playing, positionState, durationState, nextEpisodeFlag,
                        nextEpisodeVisible, currentMediaId, currentTitle, infoText, detailText, lastPosition,
                        viewModel, context, player);
                composer.m0(listenerSlot);
            }
            // rb5 is given to v15.e with player as key. It receives the loading, playing,
            // position, duration, media id, title and info states, among others.
            v15.e(player, (gf1) listenerSlot, composer);
            Object resumePositionSlot = composer.Q();
            if (resumePositionSlot == empty) {
                resumePositionSlot = ev3.v(0L);
                composer.m0(resumePositionSlot);
            }
            zd3 resumePosition = (zd3) resumePositionSlot;
            Boolean infoPanelKey = isInfoPanelOpen(infoPanelOpen);
            Object infoFocusSlot = composer.Q();
            if (infoFocusSlot == empty) {
                // s5 with 16 holds the controls focus requester and the info panel state, and it
                // is keyed on whether the panel is open.
                infoFocusSlot = new s5(controlsFocus, infoPanelOpen, null, 16);
                composer.m0(infoFocusSlot);
            }
            v15.h(composer, (kotlin.jvm.functions.Function2) infoFocusSlot, infoPanelKey);
            Object[] nextEpisodeKeys = new Object[5];
            nextEpisodeKeys[0] = isPlaying(playing);
            nextEpisodeKeys[1] = getStateInt(nextEpisodeMode);
            nextEpisodeKeys[2] = isNextEpisodeEnabled(nextEpisodeEnabled);
            (nextEpisodeKeys[3] = (Boolean) nextEpisodeFlag.getValue()).getClass();
            nextEpisodeKeys[4] = nextEpisode;
            boolean nextEpisodeEffectChanged = composer.h(player) | composer.f(nextEpisodeEnabled)
                    | composer.f(nextEpisode) | playlistCallbackBits == 256;
            Object nextEpisodeEffectSlot = composer.Q();
            if (nextEpisodeEffectChanged || nextEpisodeEffectSlot == empty) {
                // nc5 is keyed on playing, mode, the enabled setting, the next-episode flag and
                // the next episode. It receives the seek, position, resume and progress states
                // along with onOpenPlaylist.
                nextEpisodeEffectSlot = new nc5(player, nextEpisode, onOpenPlaylist, loading, seeking, seekPosition,
                        lastPosition, resumePosition, playing, nextEpisodeEnabled, nextEpisodeFlag,
                        nextEpisodeProgress, completionFlag, nextEpisodeVisible, null);
                composer.m0(nextEpisodeEffectSlot);
            }
            v15.k(nextEpisodeKeys, (kotlin.jvm.functions.Function2) nextEpisodeEffectSlot, composer);
            // The lifecycle owner is read with composer.j(af2.a). ft2 with 2 is keyed on it and
            // rebuilt when context, player or the owner changes. It shares pausedInBackground with
            // the loading effect below.
            ob2 lifecycleOwner = (ob2) composer.j(af2.a);
            Object pausedSlot = composer.Q();
            if (pausedSlot == empty) {
                pausedSlot = y85.C(Boolean.FALSE);
                composer.m0(pausedSlot);
            }
            tx2 pausedInBackground = (tx2) pausedSlot;
            boolean lifecycleChanged = composer.h(context) | composer.h(player) | composer.h(lifecycleOwner);
            Object lifecycleSlot = composer.Q();
            if (lifecycleChanged || lifecycleSlot == empty) {
                ft2 lifecycleEffect = new ft2(lifecycleOwner, context, player, pausedInBackground, 2);
                composer.m0(lifecycleEffect);
                lifecycleSlot = lifecycleEffect;
            }
            v15.e(lifecycleOwner, (gf1) lifecycleSlot, composer);
            Boolean loadingValue = (Boolean) loading.getValue();
            loadingValue.getClass();
            Boolean pausedValue = (Boolean) pausedInBackground.getValue();
            pausedValue.getClass();
            boolean loadingEffectChanged = composer.h(viewModel) | composer.h(context) | playlistCallbackBits == 256;
            Object loadingEffectSlot = composer.Q();
            if (loadingEffectChanged || loadingEffectSlot == empty) {
                // gk is keyed on the two values of loading and pausedInBackground, and it receives
                // onOpenPlaylist along with viewModel and context.
                gk loadingEffect = new gk(viewModel, context, onOpenPlaylist, loading, pausedInBackground, null);
                composer.m0(loadingEffect);
                loadingEffectSlot = loadingEffect;
            }
            v15.i(loadingValue, pausedValue, (kotlin.jvm.functions.Function2) loadingEffectSlot, composer);
            // These are thirteen focus keys, from controls visibility to the settings panel. oc5
            // receives the states themselves and is rebuilt only when viewModel, the skip or next
            // settings, controlsShown or setControlsVisible changes.
            Object[] focusKeys = new Object[13];
            Boolean playingKey = isPlaying(playing);
            Long interactionKey = lastInteraction.g();
            Boolean audioMenuKey = isAudioMenuOpen(audioMenuOpen);
            Boolean subtitleMenuKey = isSubtitleMenuOpen(subtitleMenuOpen);
            Boolean episodeListKey = isEpisodeListOpen(episodeListOpen);
            Boolean seekingKey = isSeeking(seeking);
            Boolean infoKey = isInfoPanelOpen(infoPanelOpen);
            Boolean skipSegmentKey = viewModel.isSkipEnabled();
            Boolean nextVisibleKey = isMenuOpen(nextEpisodeVisible);
            Boolean skipEnabledKey = isSkipButtonEnabled(skipButtonEnabled);
            Boolean nextEnabledKey = isNextEpisodeEnabled(nextEpisodeEnabled);
            Boolean settingsKey = isSettingsOpen(settingsOpen);
            focusKeys[0] = controlsVisible;
            focusKeys[1] = playingKey;
            focusKeys[2] = interactionKey;
            focusKeys[3] = audioMenuKey;
            focusKeys[4] = subtitleMenuKey;
            focusKeys[5] = episodeListKey;
            focusKeys[6] = seekingKey;
            focusKeys[7] = infoKey;
            focusKeys[8] = skipSegmentKey;
            focusKeys[9] = nextVisibleKey;
            focusKeys[10] = skipEnabledKey;
            focusKeys[11] = nextEnabledKey;
            focusKeys[12] = settingsKey;
            boolean focusEffectChanged = composer.h(viewModel) | composer.f(skipButtonEnabled)
                    | composer.f(nextEpisodeEnabled) | composer.g(controlsShown) | composer.f(setControlsVisible);
            Object focusEffectSlot = composer.Q();
            if (focusEffectChanged || focusEffectSlot == empty) {
                focusEffectSlot = new oc5(viewModel, controlsShown, setControlsVisible, rootFocus, settingsOpen,
                        skipButtonEnabled, nextEpisodeVisible, nextEpisodeEnabled, playing, audioMenuOpen,
                        subtitleMenuOpen, episodeListOpen, seeking, infoPanelOpen, null);
                composer.m0(focusEffectSlot);
            }
            v15.k(focusKeys, (kotlin.jvm.functions.Function2) focusEffectSlot, composer);
            fs2 base = fs2.m;
            is2 fillMax = oe4.d(base);
            int colorConstant = q70.o;
            // The root modifier stacks, in this order: the yu.e0() background on a full-size fill,
            // the pc5 drag handler with dragOffset and the info panel state, the pc5 tap handler
            // with the visibility state and last interaction, and the qc5 key handler. Both
            // pointer handlers take a45.a as their key.
            is2 rootBackground = yj2.L(yu.e0(), fillMax);
            boolean dragChanged = composer.f(setControlsVisible);
            Object dragHandlerSlot = composer.Q();
            if (dragChanged || dragHandlerSlot == empty) {
                dragHandlerSlot = new pc5(setControlsVisible, dragOffset, infoPanelOpen);
                composer.m0(dragHandlerSlot);
            }
            is2 dragModifier = yn4.a(rootBackground, unit, (PointerInputEventHandler) dragHandlerSlot);
            boolean tapChanged = composer.f(setControlsVisible) | composer.f(controlsVisibleState);
            Object tapHandlerSlot = composer.Q();
            if (tapChanged || tapHandlerSlot == empty) {
                tapHandlerSlot = new pc5(setControlsVisible, controlsVisibleState, lastInteraction);
                composer.m0(tapHandlerSlot);
            }
            is2 tapModifier = yn4.a(dragModifier, unit, (PointerInputEventHandler) tapHandlerSlot);
            boolean keyChanged = composer.h(viewModel) | composer.f(skipButtonEnabled) | composer.f(nextEpisodeEnabled)
                    | composer.g(controlsShown) | composer.f(setControlsVisible);
            Object keyHandlerSlot = composer.Q();
            if (keyChanged || keyHandlerSlot == empty) {
                qc5 keyHandler = new qc5(viewModel, controlsShown, setControlsVisible, controlsFocus,
                        skipButtonEnabled, nextEpisodeVisible, nextEpisodeEnabled, episodeListOpen, settingsOpen,
                        lastInteraction);
                composer.m0(keyHandler);
                keyHandlerSlot = keyHandler;
            }
            is2 rootModifier = t9.R(tapModifier, (gf1) keyHandlerSlot);
            et centerAlignment = tx.o;
            lk2 rootPolicy = iv.d(centerAlignment, false);
            // The root box uses tx.o alignment. y63.f and y63.m receive its policy, locals, hash
            // and modifier, and the last composer.r() closes it.
            int rootHash = Long.hashCode(fb0.j0(composer));
            vf3 rootLocals = composer.A();
            is2 rootNodeModifier = m90.K(composer, rootModifier);
            NodeConstructor rootFactory = y63.d(bc0.c, composer);
            if (composer.E()) {
                composer.k(rootFactory);
            } else {
                composer.p0();
            }
            y63.m(composer, y63.f(composer, rootPolicy, composer, rootLocals, rootHash), composer, composer,
                    rootNodeModifier);
            is2 videoFill = oe4.d(base);
            boolean zoomChanged = composer.f(zoomScale) | composer.h(viewModel);
            Object zoomSlot = composer.Q();
            if (zoomChanged || zoomSlot == empty) {
                // dq with 26 applies zoomScale to the video box through v15.S. It is rebuilt when
                // the animated value holder or viewModel changes.
                zoomSlot = new dq(26, viewModel, zoomScale);
                composer.m0(zoomSlot);
            }
            is2 videoModifier = v15.S(videoFill, (gf1) zoomSlot);
            et centerStart = tx.s;
            lk2 videoPolicy = iv.d(centerStart, false);
            int videoHash = Long.hashCode(fb0.j0(composer));
            vf3 videoLocals = composer.A();
            is2 videoNodeModifier = m90.K(composer, videoModifier);
            NodeConstructor videoFactory = ac0.b();
            composer.f0();
            if (composer.E()) {
                composer.k(videoFactory);
            } else {
                composer.p0();
            }
            y63.m(composer, y63.f(composer, videoPolicy, composer, videoLocals, videoHash), composer, composer,
                    videoNodeModifier);
            is2 viewFill = oe4.d(base);
            boolean createChanged = composer.h(player) | composer.h(viewModel);
            Object createSlot = composer.Q();
            if (createChanged || createSlot == empty) {
                // vz1.a receives yb5 with 0 and yb5 with 1, both built on player and viewModel and
                // rebuilt when either changes. It also receives da4 with 24, which is stored once.
                createSlot = new yb5(player, viewModel, 0);
                composer.m0(createSlot);
            }
            gf1 createView = (gf1) createSlot;
            Object resetSlot = composer.Q();
            if (resetSlot == empty) {
                resetSlot = new da4(24);
                composer.m0(resetSlot);
            }
            gf1 resetView = (gf1) resetSlot;
            boolean updateChanged = composer.h(player) | composer.h(viewModel);
            Object updateSlot = composer.Q();
            if (updateChanged || updateSlot == empty) {
                updateSlot = new yb5(player, viewModel, 1);
                composer.m0(updateSlot);
            }
            vz1.a(createView, viewFill, resetView, (gf1) updateSlot, composer, 3120);
            // r() closes the video box, so the overlay box that follows is a sibling after it in
            // the root.
            composer.r();
            is2 overlayFill = oe4.d(base);
            lk2 overlayPolicy = iv.d(centerAlignment, false);
            int overlayHash = Long.hashCode(fb0.j0(composer));
            vf3 overlayLocals = composer.A();
            is2 overlayNodeModifier = m90.K(composer, overlayFill);
            NodeConstructor overlayFactory = ac0.b();
            composer.f0();
            if (composer.E()) {
                composer.k(overlayFactory);
            } else {
                composer.p0();
            }
            y63.m(composer, y63.f(composer, overlayPolicy, composer, overlayLocals, overlayHash), composer, composer,
                    overlayNodeModifier);
            // Both seek indicators share one style: a 140 circle behind with yu.e0() at 0.4, 24
            // padding, and text of size 18 with the weight from m90.C() and a shadow.
            is2 indicatorShape = wz1.B(oe4.l(base, 140.0F), e14.e());
            is2 indicatorModifier = v15.d0(yj2.L(q70.c(yu.e0(), 0.4F), indicatorShape), 24.0F);
            long indicatorTextColor = yu.s0();
            androidx.compose.ui.text.font.FontWeight unusedWeight = dd1.n;
            androidx.compose.ui.text.font.FontWeight indicatorWeight = m90.C();
            long indicatorFontSize = y85.x(18);
            // The shadow offset packs two floats into one long, x in the high 32 bits and y in the
            // low 32 bits. floatToRawIntBits(2.0F) is 0x40000000, so the value is
            // 0x4000000040000000, meaning 2 by 2, and 4.0 is jc4's third argument.
            jc4 indicatorShadow = new jc4(q70.c(yu.e0(), 0.8F),
                    (long) Float.floatToRawIntBits(2.0F) << 32 | Float.floatToRawIntBits(2.0F) & 0xffffffffL, 4.0F);
            ju4 indicatorTextStyle = new ju4(indicatorTextColor, indicatorFontSize, indicatorWeight, 0L,
                    indicatorShadow, 0, 0L, 16769016);
            // The backward indicator shows while viewModel.isSeekingBackward() is true, aligned by
            // tx.r with 80 on one side. The forward one uses tx.t with 80 on the other. Both enter
            // with s01.b combined with s01.d at 0.8 and exit with s01.c combined with s01.e.
            boolean seekBackVisible = viewModel.isSeekingBackward();
            y01 seekBackEnter = s01.b(null, 3).a(s01.d(null, 0.8F, 5));
            r21 seekBackExit = s01.c(null, 3).a(s01.e());
            et startAlignment = tx.r;
            uv boxScope = uv.a;
            yj2.C(seekBackVisible, v15.h0(boxScope.a(base, startAlignment), 80.0F, 0.0F, 0.0F, 0.0F, 14),
                    seekBackEnter, seekBackExit, null,
                    ta0.d0(1636566927, new gc5(indicatorModifier, viewModel, indicatorTextStyle, 0), composer),
                    composer, 200064, 16);
            boolean seekForwardVisible = viewModel.isSeekingForward();
            y01 seekForwardEnter = s01.b(null, 3).a(s01.d(null, 0.8F, 5));
            r21 seekForwardExit = s01.c(null, 3).a(s01.e());
            et endAlignment = tx.t;
            yj2.C(seekForwardVisible, v15.h0(boxScope.a(base, endAlignment), 0.0F, 0.0F, 80.0F, 0.0F, 11),
                    seekForwardEnter, seekForwardExit, null,
                    ta0.d0(124245752, new gc5(indicatorModifier, viewModel, indicatorTextStyle, 1), composer),
                    composer, 200064, 16);
            composer.r();
            // iv.a draws a full-size box that carries rootFocus through v15.M, whether or not any
            // overlay is shown.
            iv.a(yu.d0(v15.M(oe4.d(base), rootFocus), false, null, 3), composer, 0);
            // The skip button shows only when the view model allows skipping, the skip preference
            // is on, and neither the info panel nor the episode list is open. It sits at tx.u with
            // insets of 40.
            boolean skipVisible = viewModel.isSkipEnabled() && isSkipButtonEnabled(skipButtonEnabled)
                    && !isInfoPanelOpen(infoPanelOpen) && !isEpisodeListOpen(episodeListOpen);
            Object skipEnterSlot = composer.Q();
            if (skipEnterSlot == empty) {
                skipEnterSlot = new da4(26);
                composer.m0(skipEnterSlot);
            }
            y01 skipEnter = s01.i((gf1) skipEnterSlot).a(s01.b(null, 3));
            Object skipExitSlot = composer.Q();
            if (skipExitSlot == empty) {
                skipExitSlot = new da4(26);
                composer.m0(skipExitSlot);
            }
            r21 skipExit = s01.l((gf1) skipExitSlot).a(s01.c(null, 3));
            yj2.C(skipVisible, v15.h0(boxScope.a(base, tx.u), 40.0F, 0.0F, 0.0F, 40.0F, 6), skipEnter, skipExit, null,
                    ta0.d0(-768661908, new op3(accentColor, skipFocus, viewModel, rootFocus), composer), composer,
                    200064, 16);
            // The next-episode button shows only when its setting is on, nextEpisodeVisible is
            // true, the controls are hidden and the info panel is closed. It sits at tx.w with
            // insets of 40. in1 receives the mode, the progress, playNext and onOpenPlaylist.
            boolean nextButtonVisible = isNextEpisodeEnabled(nextEpisodeEnabled) && isMenuOpen(nextEpisodeVisible)
                    && !controlsShown && !isInfoPanelOpen(infoPanelOpen);
            Object nextEnterSlot = composer.Q();
            if (nextEnterSlot == empty) {
                nextEnterSlot = new da4(26);
                composer.m0(nextEnterSlot);
            }
            y01 nextEnter = s01.i((gf1) nextEnterSlot).a(s01.b(null, 3));
            Object nextExitSlot = composer.Q();
            if (nextExitSlot == empty) {
                nextExitSlot = new da4(26);
                composer.m0(nextExitSlot);
            }
            r21 nextExit = s01.l((gf1) nextExitSlot).a(s01.c(null, 3));
            yj2.C(nextButtonVisible, v15.h0(boxScope.a(base, tx.w), 0.0F, 0.0F, 40.0F, 40.0F, 3), nextEnter, nextExit,
                    null,
                    ta0.d0(1314442197, new in1(nextEpisode, nextEpisodeFocus, nextEpisodeMode, playNext,
                            onOpenPlaylist, player, context, nextEpisodeProgress, accentColor, nextEpisodeFlag,
                            nextEpisodeVisible), composer),
                    composer, 200064, 16);
            // The controls overlay shows while the controls are visible and the info panel is
            // closed. mb5 receives most of the screen state, including the seek states, focus
            // requesters, coroutine scope, preferences, formatModeLabel and onBackClick.
            yj2.C(controlsShown && !isInfoPanelOpen(infoPanelOpen), null, s01.b(null, 3), s01.c(null, 3), null,
                    ta0.d0(1972825076,
                            new mb5(settingsOpen, lastInteraction, accentColor, currentTitle, infoText, detailText,
                                    seekPosition, lastPosition, viewModel, durationState, player, controlsFocus,
                                    playing, positionState, seeking, seekTarget, seekBarFocus, seasons,
                                    controlsOption, selectedControl, playPauseFocus, seekStartTime, seekDelta,
                                    resumePosition, overlayOption, setControlsVisible, coroutineScope, preferences,
                                    context, formatModeLabel, onBackClick, menuFocus, infoPanelOpen, audioMenuOpen,
                                    subtitleMenuOpen, episodeListOpen),
                            composer),
                    composer, 200064, 18);
            boolean episodeListVisible = isEpisodeListOpen(episodeListOpen);
            Object listEnterSlot = composer.Q();
            if (listEnterSlot == empty) {
                listEnterSlot = new da4(26);
                composer.m0(listEnterSlot);
            }
            y01 listEnter = s01.h((gf1) listEnterSlot);
            Object listExitSlot = composer.Q();
            if (listExitSlot == empty) {
                listExitSlot = new da4(26);
                composer.m0(listExitSlot);
            }
            r21 listExit = s01.k((gf1) listExitSlot);
            // The episode list sits at the end alignment. nb5 receives selectedIndex, entries,
            // entryFocus and seasons, so the index and all three lists come from the same pass.
            yj2.C(episodeListVisible, boxScope.a(base, endAlignment), listEnter, listExit, null,
                    ta0.d0(-1663759341, new nb5(selectedIndex, accentColor, episodeListFocus, episodeListState,
                            currentTitle, currentMediaId, episodeListOpen, viewModel, player, entries, entryFocus,
                            seasons), composer),
                    composer, 200064, 16);
            if (isAudioMenuOpen(audioMenuOpen)) {
                composer.b0(394256569);
                Object closeAudioSlot = composer.Q();
                if (closeAudioSlot == empty) {
                    // ae with 23 wraps audioMenuOpen and is stored once as the audio menu's
                    // onClick. The subtitle branch does the same with 24 and subtitleMenuOpen.
                    closeAudioSlot = new ae(audioMenuOpen, 23);
                    composer.m0(closeAudioSlot);
                }
                // dirty << 3 & 0x70 moves player's pair from bits 1-2 to bits 4-5, its slot as the
                // second argument, and 0xd86 fixes mimeType, trackType and onClick. Audio passes
                // track type 1 and the view model's label map. The subtitle call passes 3, null
                // and defaults 32, so its map becomes xz0.m.
                renderAudioMenu("Audio", player, 1, (ef1) closeAudioSlot, accentColor,
                        (Map) viewModel.audioTrackLabels.getValue(), composer, dirty << 3 & 0x70 | 0xd86, 0);
                composer.s();
            } else {
                composer.b0(-662651298);
                composer.s();
            }
            if (isSubtitleMenuOpen(subtitleMenuOpen)) {
                composer.b0(394267379);
                Object closeSubtitleSlot = composer.Q();
                if (closeSubtitleSlot == empty) {
                    closeSubtitleSlot = new ae(subtitleMenuOpen, 24);
                    composer.m0(closeSubtitleSlot);
                }
                renderAudioMenu("Untertitel", player, 3, (ef1) closeSubtitleSlot, accentColor, null, composer,
                        dirty << 3 & 0x70 | 0xd86, 32);
                composer.s();
            } else {
                composer.b0(-662444962);
                composer.s();
            }
            if ((Boolean) loading.getValue()) {
                composer.b0(-662383303);
                // The spinner is drawn while loading is true. It uses a rotation from 0 to 360
                // over 1200 under the label rotation, a 120 box at tx.s, and a 4.0 stroke painted
                // with a seven-colour do4 gradient. The gradient's first and last colour are both
                // yu.p0().
                rw1 rotation = m90.i(m90.P("spin", composer, 0), 0.0F, 360.0F, ml.R(ml.j0(1200, 2, wx0.c), null, 6),
                        "rotation", composer, 29112, 0);
                List spinnerColors = t9.N(new q70[]{q70.a(yu.p0()), q70.a(q70.j), q70.a(yu.j0()), q70.a(q70.k),
                        q70.a(yu.f0()), q70.a(yu.l0()), q70.a(yu.p0())});
                is2 spinnerBox = boxScope.a(oe4.l(base, 120.0F), centerStart);
                boolean rotationChanged = composer.f(rotation);
                Object rotationSlot = composer.Q();
                if (rotationChanged || rotationSlot == empty) {
                    rotationSlot = new yo4(rotation, 1);
                    composer.m0(rotationSlot);
                }
                is2 spinnerModifier = v15.S(spinnerBox, (gf1) rotationSlot);
                do4 gradient = new do4(9205357640488583168L, spinnerColors);
                d14 circle = e14.e();
                rr3.a(spinnerModifier.then(new tu(4.0F, gradient, circle)), yu.r0(), 4.0F, 0L, 0, 0.0F, composer, 432,
                        56);
                composer.s();
            } else {
                composer.b0(-661302178);
                composer.s();
            }
            boolean infoVisible = isInfoPanelOpen(infoPanelOpen);
            Object infoEnterSlot = composer.Q();
            if (infoEnterSlot == empty) {
                infoEnterSlot = new da4(26);
                composer.m0(infoEnterSlot);
            }
            y01 infoEnter = s01.i((gf1) infoEnterSlot);
            Object infoExitSlot = composer.Q();
            if (infoExitSlot == empty) {
                infoExitSlot = new da4(26);
                composer.m0(infoExitSlot);
            }
            r21 infoExit = s01.l((gf1) infoExitSlot);
            // The info panel sits at tx.v and shows while infoPanelOpen is true. kn1 receives
            // videoId, mediaId, castList, the title and the info text.
            yj2.C(infoVisible, boxScope.a(base, tx.v), infoEnter, infoExit, null,
                    ta0.d0(-1005376462, new kn1(viewModel, videoId, mediaId, castList, accentColor, currentTitle,
                            infoText, lastPosition, infoPanelOpen), composer),
                    composer, 200064, 16);
            // Fourteen language codes are paired with German display names. The list is built on
            // each pass and passed to the settings content ob5.
            List languages = t9.N(new cd3[]{rw3.y("ar", "Arabisch"), rw3.y("zh", "Chinesisch"),
                    rw3.y("de", "Deutsch"), rw3.y("en", "Englisch"), rw3.y("fr", "Franz\u00f6sisch"),
                    rw3.y("it", "Italienisch"), rw3.y("ja", "Japanisch"), rw3.y("ko", "Koreanisch"),
                    rw3.y("nl", "Niederl\u00e4ndisch"), rw3.y("pl", "Polnisch"), rw3.y("pt", "Portugiesisch"),
                    rw3.y("ru", "Russisch"), rw3.y("es", "Spanisch"), rw3.y("tr", "T\u00fcrkisch")});
            boolean settingsVisible = isSettingsOpen(settingsOpen);
            Object settingsEnterSlot = composer.Q();
            if (settingsEnterSlot == empty) {
                settingsEnterSlot = new da4(26);
                composer.m0(settingsEnterSlot);
            }
            y01 settingsEnter = s01.h((gf1) settingsEnterSlot);
            Object settingsExitSlot = composer.Q();
            if (settingsExitSlot == empty) {
                settingsExitSlot = new da4(26);
                composer.m0(settingsExitSlot);
            }
            r21 settingsExit = s01.k((gf1) settingsExitSlot);
            // The settings panel sits at the end alignment. ob5 receives handleBack, the settings
            // and submenu states, and every preference state read above.
            yj2.C(settingsVisible, boxScope.a(base, endAlignment), settingsEnter, settingsExit, null,
                    ta0.d0(-346993583,
                            new ob5(handleBack, accentColor, settingsFocus, coroutineScope, preferences,
                                    nextEpisodeEnabled, skipButtonEnabled, languages, overlayOption, settingsOption,
                                    autoHide, viewModel, nextEpisodeMode, settingsSubmenuOpen, autoHideDelay,
                                    settingsOpen),
                            composer),
                    composer, 200064, 16);
            // The dialog is drawn only while dialogVisible is true. Its pj, built from viewModel,
            // the coroutine scope, dialogVisible and controlsFocus, is rebuilt when viewModel or
            // the scope changes.
            if ((Boolean) dialogVisible.getValue()) {
                composer.b0(-642479691);
                boolean dialogChanged = composer.h(viewModel) | composer.h(coroutineScope);
                Object dismissSlot = composer.Q();
                if (dialogChanged || dismissSlot == empty) {
                    dismissSlot = new pj(viewModel, coroutineScope, dialogVisible, controlsFocus);
                    composer.m0(dismissSlot);
                }
                PlayerDialogs.show((ef1) dismissSlot, composer, 0);
                composer.s();
            } else {
                composer.b0(-642071266);
                composer.s();
            }
            // r() closes the root box, so everything emitted since the overlay box closed belongs
            // to the root.
            composer.r();
        } else {
            composer.W();
        }
        tu3 scope = composer.t();
        if (scope != null) {
            // Here the scope receives pb5 through e(...) rather than through its d field. pb5
            // carries every argument, option included, along with changed.
            scope.e(new pb5(player, viewModel, preferences, mediaTitle, mediaId, videoId, castList, seasons, option,
                    controlsOption, onBackClick, onOpenPlaylist, changed));
        }
    }
}
