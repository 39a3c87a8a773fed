/*
 * Acts as one two-argument callback whose behavior is chosen by opcode: values 0 to 15 each select
 * a branch, and any other value selects a drag handler that adds a delta to an offset. The
 * captured object is fixed at construction and cast to whatever type the chosen branch needs, and
 * first and second are read per branch too. Composable branches take a composer and changed flags
 * and return UnitResult.INSTANCE. Text-search branches return a (position, length) ValuePair or
 * null, the rect branch returns a Boolean, and the snapshot branch notifies observed scopes and
 * completes pending jobs under the observer's lock.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import com.example.jellyclient2025.api.UserAccountResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ComposeCallback implements BiCallback {

   /**
    * Must agree with the runtime type of captured, since each branch casts captured without a
    * check and a mismatch throws ClassCastException.
    */
   public final int opcode;
   /**
    * Per-branch state such as a candidate string list, a char array, a MutableValueState or a
    * SnapshotObserver; most branches dereference it, so a null here fails with
    * NullPointerException there.
    */
   public final Object captured;

   public ComposeCallback(int opcode, Object captured) {
      this.opcode = opcode;
      this.captured = captured;
   }

   /**
    * The leading int is discarded, so this builds the same callback as the two-argument
    * constructor.
    */
   public ComposeCallback(int ignored, int opcode, Object captured) {
      this.opcode = opcode;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int opcode = this.opcode;
      // Stays null unless a text search finds a match, so the search branches return null for no
      // match.
      ValuePair result = null;
      // flag is never set, so each (changed & 3) != 2 ? true : flag below equals the plain
      // comparison.
      boolean flag = false;
      // The nested checks compare opcode against 0 to 15 in turn; the innermost else takes every
      // other value, negatives included.
      if(opcode != 0) {
         if(opcode != 1) {
            if(opcode != 2) {
               if(opcode != 3) {
                  if(opcode != 4) {
                     if(opcode != 5) {
                        if(opcode != 6) {
                           if(opcode != 7) {
                              if(opcode != 8) {
                                 if(opcode != 9) {
                                    if(opcode != 10) {
                                       if(opcode != 11) {
                                          if(opcode != 12) {
                                             if(opcode != 13) {
                                                if(opcode != 14) {
                                                   if(opcode != 15) {
                                                      // Resets the drag state, then shifts the offset by
                                                      // the float delta, e.g. an offset of 10.0 with delta
                                                      // -2.5 becomes 7.5.
                                                      OffsetState offsetState = (OffsetState)this.captured;
                                                      DragState dragState = (DragState)first;
                                                      float delta = (Float)second;
                                                      dragState.reset();
                                                      ex3 context = PlayerUiKt.seasonEpisodePattern;
                                                      offsetState.setOffset(offsetState.getOffset() + delta);
                                                      return UnitResult.INSTANCE;
                                                   } else {
                                                      // Opcode 15 hands the composer to the captured
                                                      // Launcher with changed flags derived from 1.
                                                      Launcher launcher = (Launcher)this.captured;
                                                      UiComposer composer = (UiComposer)first;
                                                      launcher.launch(composer, ComposeRuntimeUtils.updateChangedFlags(1));
                                                      return UnitResult.INSTANCE;
                                                   }
                                                } else {
                                                   // Opcode 14 returns whatever
                                                   // TextClassifierHelper.actionFor produces for the
                                                   // captured RemoteAction in this composition.
                                                   RemoteAction action = (RemoteAction)this.captured;
                                                   UiComposer composer = (UiComposer)first;
                                                   return TextClassifierHelper.actionFor(action, composer);
                                                }
                                             } else {
                                                // Opcode 13 returns TextClassifierHelper.classify's
                                                // result for the captured TextClassification.
                                                TextClassification classification = (TextClassification)this.captured;
                                                UiComposer composer = (UiComposer)first;
                                                return TextClassifierHelper.classify(classification, composer);
                                             }
                                          } else {
                                             // Opcode 12 searches sequence from startIndex for any
                                             // string in the captured list and returns (position,
                                             // matched length), or null if none occurs.
                                             List candidates = (List)this.captured;
                                             CharSequence sequence = (CharSequence)first;
                                             int startIndex = (Integer)second;
                                             ValuePair match;
                                             // Finds the first candidate that occurs at or after the start index.
                                             search: {
                                                // A one-element list takes a direct indexOf search,
                                                // with startIndex passed on unchanged.
                                                if(candidates.size() == 1) {
                                                   int size = candidates.size();
                                                   if(size == 0) {
                                                      ElementErrors.noSuchElement("List is empty.");
                                                      return result;
                                                   }

                                                   if(size != 1) {
                                                      ArgumentErrors.illegalArgument("List has more than one element.");
                                                      return result;
                                                   }

                                                   String single = (String)candidates.get(0);
                                                   // A negative return means the string was not found
                                                   // at or after startIndex, which gives match null.
                                                   int index = TextSearch.indexOf(sequence, single, startIndex, false, 4);
                                                   if(index >= 0) {
                                                      Integer position = index;
                                                      match = new ValuePair(position, single);
                                                   } else {
                                                      match = null;
                                                   }
                                                } else {
                                                   // A negative startIndex is raised to 0, e.g. -3
                                                   // becomes 0, and the scan walks positions from there
                                                   // in steps of 1 up to range.last, taken from a range
                                                   // ending at sequence.length().
                                                   Progression range = new IndexRange(startIndex = startIndex < 0 ? 0 : startIndex, sequence.length(), 1);
                                                   int step = range.step;
                                                   int last = range.last;
                                                   // Strings use String.regionMatches, which is
                                                   // case-sensitive; other CharSequences go through
                                                   // TextSearch.regionMatches with false, and both
                                                   // loops are otherwise the same.
                                                   if(sequence instanceof String) {
                                                      // This guard skips the scan when the range is empty,
                                                      // e.g. when the start lies beyond its last index,
                                                      // which yields null.
                                                      if(step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                                         while(true) {
                                                            // At each position the candidates are tried in list
                                                            // order and the first match wins, not the longest:
                                                            // for ab and abc in xabc from 0, position 1 matches
                                                            // ab and the result is (1, 2).
                                                            Iterator iterator = candidates.iterator();
                                                            Object candidate;
                                                            String text;
                                                            do {
                                                               if(!iterator.hasNext()) {
                                                                  candidate = null;
                                                                  break;
                                                               }

                                                               candidate = iterator.next();
                                                               text = (String)candidate;
                                                            } while(!text.regionMatches(0, (String)sequence, startIndex, text.length()));

                                                            String found = (String)candidate;
                                                            if(found != null) {
                                                               Integer position = startIndex;
                                                               match = new ValuePair(position, found);
                                                               break search;
                                                            }

                                                            // Testing last before stepping stops after the final
                                                            // position instead of stepping past it.
                                                            if(startIndex == last) {
                                                               break;
                                                            }

                                                            startIndex += step;
                                                         }

                                                         match = null;
                                                      } else {
                                                         match = null;
                                                      }
                                                   } else if(step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                                      while(true) {
                                                         Iterator iterator = candidates.iterator();
                                                         Object candidate;
                                                         String text;
                                                         do {
                                                            if(!iterator.hasNext()) {
                                                               candidate = null;
                                                               break;
                                                            }

                                                            candidate = iterator.next();
                                                            text = (String)candidate;
                                                         } while(!TextSearch.regionMatches(text, 0, sequence, startIndex, text.length(), false));

                                                         String found = (String)candidate;
                                                         if(found != null) {
                                                            Integer position = startIndex;
                                                            match = new ValuePair(position, found);
                                                            break search;
                                                         }

                                                         if(startIndex == last) {
                                                            break;
                                                         }

                                                         startIndex += step;
                                                      }

                                                      match = null;
                                                   } else {
                                                      match = null;
                                                   }
                                                }
                                             }

                                             // The matched string is replaced by its length, so
                                             // callers get (start, length), such as (1, 2).
                                             if(match != null) {
                                                Object position = match.first;
                                                Integer length = ((String)match.second).length();
                                                result = new ValuePair(position, length);
                                             }

                                             return result;
                                          }
                                       } else {
                                          // Opcode 11 finds a char from the captured array at or
                                          // after startIndex, and every hit counts as one char, so
                                          // a hit at index 1 gives (1, 1).
                                          char[] chars = (char[])this.captured;
                                          CharSequence sequence = (CharSequence)first;
                                          int startIndex = (Integer)second;
                                          int index = TextSearch.indexOfAny(sequence, chars, startIndex, false);
                                          if(index >= 0) {
                                             Integer position = index;
                                             Integer length = 1;
                                             result = new ValuePair(position, length);
                                          }

                                          return result;
                                       }
                                    } else {
                                       // Opcode 10 resets the drag state and stores the event's
                                       // offset in the holder.
                                       OffsetHolder holder = (OffsetHolder)this.captured;
                                       DragState dragState = (DragState)first;
                                       DragEvent event = (DragEvent)second;
                                       dragState.reset();
                                       // Assignment replaces the previous offset rather than
                                       // adding to it, unlike the default branch.
                                       holder.offset = event.offset;
                                       return UnitResult.INSTANCE;
                                    }
                                 } else {
                                    // Opcode 9 renders content for the captured modifier with
                                    // changed flags derived from 1.
                                    UiModifier modifier = (UiModifier)this.captured;
                                    UiComposer composer = (UiComposer)first;
                                    ContentHelpers.render(modifier, composer, ComposeRuntimeUtils.updateChangedFlags(1));
                                    return UnitResult.INSTANCE;
                                 }
                              } else {
                                 // Opcode 8 composes a settings row: an inner row with a circular
                                 // icon box, a spacer and a title plus status column, pushed apart
                                 // by spaceBetween from a switch, all driven by the captured
                                 // Boolean state.
                                 ValueState enabled = (MutableValueState)this.captured;
                                 UiComposer composer = (UiComposer)first;
                                 int changed = (Integer)second;
                                 // Low two bits of changed equal to 2 make shouldRun false, and
                                 // bit 0 is passed as force: changed 2 gives (false, 0), 3 gives
                                 // (true, 1), 0 gives (true, 0).
                                 boolean shouldRun = (changed & 3) != 2;
                                 int force = changed & 1;
                                 UiComposerImpl impl = (UiComposerImpl)composer;
                                 // When shouldExecute refuses, skipToGroupEnd skips the whole
                                 // row's group instead.
                                 if(impl.shouldExecute(force, shouldRun)) {
                                    EmptyModifier base = EmptyModifier.INSTANCE;
                                    // Outer row modifier: full width, then padding 16 and 12.
                                    UiModifier rowModifier = UiFunctions.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 12.0F);
                                    Placement spaceBetween = LayoutArrangements.spaceBetween;
                                    VerticalAlignment centerVertically = Placement.centerVertically;
                                    RowPolicy rowPolicy = RowLayout.measurePolicy(spaceBetween, centerVertically, impl, 54);
                                    int rowHash = Long.hashCode(impl.compoundKeyHash);
                                    LocalMap rowLocals = impl.currentLocalMap();
                                    UiModifier rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier);
                                    NodeConstructor factory = NodeSetters.factory;
                                    // Every node follows the same order: start a reusable node,
                                    // create it while inserting or reuse it otherwise, then set
                                    // measure policy, locals, key hash and modifier; each start is
                                    // closed later by endGroup(true).
                                    impl.startReusableNode();
                                    if(impl.inserting) {
                                       impl.createNode(factory);
                                    } else {
                                       impl.useNode();
                                    }

                                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                                    ComposeRuntimeUtils.set(impl, setMeasurePolicy, rowPolicy);
                                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                                    ComposeRuntimeUtils.set(impl, setLocalMap, rowLocals);
                                    Integer rowHashValue = rowHash;
                                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                                    ComposeRuntimeUtils.set(impl, setKeyHash, rowHashValue);
                                    NodeAction applyKeyHash = NodeSetters.applyKeyHash;
                                    ComposeRuntimeUtils.apply(impl, applyKeyHash);
                                    NodeSetter setModifier = NodeSetters.setModifier;
                                    ComposeRuntimeUtils.set(impl, setModifier, rowMaterialized);
                                    // Inner row, start-arranged and vertically centered, holds the
                                    // icon box, a 16-wide spacer and the text column.
                                    RowPolicy innerRowPolicy = RowLayout.measurePolicy(LayoutArrangements.start, centerVertically, impl, 48);
                                    int innerRowHash = Long.hashCode(impl.compoundKeyHash);
                                    LocalMap innerRowLocals = impl.currentLocalMap();
                                    UiModifier innerRowMaterialized = ModifierMaterializer.materialize(impl, base);
                                    impl.startReusableNode();
                                    if(impl.inserting) {
                                       impl.createNode(factory);
                                    } else {
                                       impl.useNode();
                                    }

                                    ComposeRuntimeUtils.set(impl, setMeasurePolicy, innerRowPolicy);
                                    ComposeRuntimeUtils.set(impl, setLocalMap, innerRowLocals);
                                    KeyHashes.update(innerRowHash, impl, setKeyHash, impl, applyKeyHash);
                                    ComposeRuntimeUtils.set(impl, setModifier, innerRowMaterialized);
                                    UiModifier iconSize = SizeModifiers.size(base, 40.0F);
                                    long iconColor;
                                    float iconAlpha;
                                    // The icon background reads enabled: onSurface at alpha 0.15
                                    // when true, darkColor at alpha 0.2 when false.
                                    if((Boolean)enabled.getValue()) {
                                       iconColor = ColorValues.onSurface;
                                       iconAlpha = 0.15F;
                                    } else {
                                       iconColor = ColorValues.darkColor;
                                       iconAlpha = 0.2F;
                                    }

                                    // Size 40 comes first, so the circular background fills that
                                    // 40 by 40 area.
                                    UiModifier iconBackground = Arrangements.background(iconSize, ColorValues.withAlpha(iconColor, iconAlpha), Shapes.circle);
                                    // Box with centered content that holds the 18sp label.
                                    BoxPolicy boxPolicy = BoxLayout.measurePolicy(Placement.center, false);
                                    int boxHash = Long.hashCode(impl.compoundKeyHash);
                                    LocalMap boxLocals = impl.currentLocalMap();
                                    UiModifier boxMaterialized = ModifierMaterializer.materialize(impl, iconBackground);
                                    impl.startReusableNode();
                                    if(impl.inserting) {
                                       impl.createNode(factory);
                                    } else {
                                       impl.useNode();
                                    }

                                    ComposeRuntimeUtils.set(impl, setMeasurePolicy, boxPolicy);
                                    ComposeRuntimeUtils.set(impl, setLocalMap, boxLocals);
                                    KeyHashes.update(boxHash, impl, setKeyHash, impl, applyKeyHash);
                                    ComposeRuntimeUtils.set(impl, setModifier, boxMaterialized);
                                    LabelText.render("\ud83d\udd14", null, 0L, DpOps.sp(18), null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 24582, 0, 262126);
                                    // Closes the icon box; the spacer and column that follow are
                                    // its siblings inside the inner row.
                                    impl.endGroup(true);
                                    RuntimeFunctions.spacer(impl, SizeModifiers.width(base, 16.0F));
                                    // Column arranged from the top and aligned to start, holding
                                    // the title and the status label.
                                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutArrangements.top, Placement.start, impl, 0);
                                    int columnHash = Long.hashCode(impl.compoundKeyHash);
                                    LocalMap columnLocals = impl.currentLocalMap();
                                    UiModifier columnMaterialized = ModifierMaterializer.materialize(impl, base);
                                    impl.startReusableNode();
                                    if(impl.inserting) {
                                       impl.createNode(factory);
                                    } else {
                                       impl.useNode();
                                    }

                                    ComposeRuntimeUtils.set(impl, setMeasurePolicy, columnPolicy);
                                    ComposeRuntimeUtils.set(impl, setLocalMap, columnLocals);
                                    KeyHashes.update(columnHash, impl, setKeyHash, impl, applyKeyHash);
                                    ComposeRuntimeUtils.set(impl, setModifier, columnMaterialized);
                                    long titleColor = ColorValues.onSurface;
                                    // Bold 16sp title in onSurface; titleColor is reused as the
                                    // first SwitchColors value.
                                    LabelText.render("Ablauf-Warnung", null, titleColor, DpOps.sp(16), FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 1597830, 0, 262058);
                                    // Status text and color both follow enabled, so they change
                                    // together on each recomposition.
                                    LabelText.render(((Boolean)enabled.getValue()).booleanValue() ? "Aktiviert" : "Deaktiviert", null, ((Boolean)enabled.getValue()).booleanValue() ? ColorMath.fromArgb(4286695300L) : ColorValues.grayColor, DpOps.sp(12), FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 1597440, 0, 262058);
                                    // The first endGroup closes the column and the second closes
                                    // the inner row, leaving the switch as the outer row's second
                                    // child.
                                    impl.endGroup(true);
                                    impl.endGroup(true);
                                    // The switch is checked exactly when enabled holds true.
                                    boolean checked = (Boolean)enabled.getValue();
                                    long checkedTrack = ColorMath.fromArgb(4283215696L);
                                    long uncheckedThumb = ColorValues.lightColor;
                                    long uncheckedTrack = ColorValues.darkColor;
                                    long border = ColorValues.borderColor;
                                    long checkedIcon = ThemeColors.resolve(UiDefaults.selectedIconColor, impl);
                                    long uncheckedBorder = ThemeColors.resolve(UiDefaults.unselectedOutlineColor, impl);
                                    long uncheckedIcon = ThemeColors.resolve(UiDefaults.unselectedIconColor, impl);
                                    // Each disabled color is a theme color at its disabled opacity
                                    // composited over the palette surface; the selected track,
                                    // unselected track and unselected outline share
                                    // disabledTrackOpacity.
                                    long disabledThumbBase = ColorValues.withAlpha(ThemeColors.resolve(UiDefaults.disabledSelectedHandleColor, impl), UiDefaults.disabledSelectedHandleOpacity);
                                    CompositionLocalKey localColors = ThemeColors.localColors;
                                    // consume(localColors) reads the palette from the current
                                    // composition, so the disabled colors follow the theme in use.
                                    long disabledCheckedThumb = ColorMath.compositeOver(disabledThumbBase, ((ColorPalette)impl.consume(localColors)).surface);
                                    long disabledTrackBase = ThemeColors.resolve(UiDefaults.disabledSelectedTrackColor, impl);
                                    float trackOpacity = UiDefaults.disabledTrackOpacity;
                                    long disabledCheckedTrack = ColorMath.compositeOver(ColorValues.withAlpha(disabledTrackBase, trackOpacity), ((ColorPalette)impl.consume(localColors)).surface);
                                    long disabledCheckedIcon = ColorMath.compositeOver(ColorValues.withAlpha(ThemeColors.resolve(UiDefaults.disabledSelectedIconColor, impl), UiDefaults.disabledSelectedIconOpacity), ((ColorPalette)impl.consume(localColors)).surface);
                                    long disabledUncheckedThumb = ColorMath.compositeOver(ColorValues.withAlpha(ThemeColors.resolve(UiDefaults.disabledUnselectedHandleColor, impl), UiDefaults.disabledUnselectedHandleOpacity), ((ColorPalette)impl.consume(localColors)).surface);
                                    long disabledUncheckedTrack = ColorMath.compositeOver(ColorValues.withAlpha(ThemeColors.resolve(UiDefaults.disabledUnselectedTrackColor, impl), trackOpacity), ((ColorPalette)impl.consume(localColors)).surface);
                                    long disabledUncheckedBorder = ColorMath.compositeOver(ColorValues.withAlpha(ThemeColors.resolve(UiDefaults.disabledUnselectedTrackOutlineColor, impl), trackOpacity), ((ColorPalette)impl.consume(localColors)).surface);
                                    long disabledUncheckedIcon = ColorMath.compositeOver(ColorValues.withAlpha(ThemeColors.resolve(UiDefaults.disabledUnselectedIconColor, impl), UiDefaults.disabledUnselectedIconOpacity), ((ColorPalette)impl.consume(localColors)).surface);
                                    // SwitchColors gets border in two positions and titleColor in
                                    // the first.
                                    ToggleSwitch.render(checked, null, false, new SwitchColors(titleColor, checkedTrack, border, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, border, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon), impl, 48);
                                    // Closes the outer row, matching the first startReusableNode.
                                    impl.endGroup(true);
                                 } else {
                                    // A skipped composition still reaches the shared return of
                                    // UnitResult.INSTANCE.
                                    impl.skipToGroupEnd();
                                 }

                                 return UnitResult.INSTANCE;
                              }
                           } else {
                              // Opcode 7 shows the label ID: followed by the account's getUserid()
                              // value.
                              UserAccountResponse account = (UserAccountResponse)this.captured;
                              UiComposer composer = (UiComposer)first;
                              int changed = (Integer)second;
                              boolean shouldRun = (changed & 3) != 2 ? true : flag;
                              int force = changed & 1;
                              UiComposerImpl impl = (UiComposerImpl)composer;
                              if(impl.shouldExecute(force, shouldRun)) {
                                 StringBuilder builder = new StringBuilder();
                                 builder.append("ID: ");
                                 builder.append(account.getUserid());
                                 String label = builder.toString();
                                 // Text is onSurface at alpha 0.7, sized 11sp and padded 8 and 1.
                                 long color = ColorValues.withAlpha(ColorValues.onSurface, 0.7F);
                                 long fontSize = DpOps.sp(11);
                                 LabelText.render(label, UiFunctions.padding(EmptyModifier.INSTANCE, 8.0F, 1.0F), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 25008, 0, 262120);
                              } else {
                                 impl.skipToGroupEnd();
                              }

                              return UnitResult.INSTANCE;
                           }
                        } else {
                           // Opcode 6 hands the captured action and composer to ActionRunner.run
                           // with changed flags derived from 1.
                           ActionItem action = (ActionItem)this.captured;
                           UiComposer composer = (UiComposer)first;
                           ActionRunner.run(action, composer, ComposeRuntimeUtils.updateChangedFlags(1));
                           return UnitResult.INSTANCE;
                        }
                     } else {
                        // Opcode 5 takes a set of changed objects and runs a DispatchAction for
                        // each observed scope, then completes each pending job, then clears the
                        // pending jobs.
                        SnapshotObserver observer = (SnapshotObserver)this.captured;
                        Set changedObjects = (Set)first;
                        // Holding the lock keeps scope notification, job completion and clearing
                        // together with respect to any other code locking observer.lock.
                        synchronized(observer.lock) {
                           ScopeSet scopes = observer.observedScopes;
                           // The action carries both the changed set and the observer, so every
                           // scope visit sees the same changes.
                           DispatchAction action = new DispatchAction(6, changedObjects, observer);
                           UiFunctions.checkArity(1, action);
                           // Both sets are open-addressed: each metadata word holds eight control bytes, a byte below 0x80 marks a used slot.
                           Object[] scopeElements = scopes.elements;
                           long[] scopeMetadata = scopes.metadata;
                           // lastScopeGroup is metadata.length - 2, so the final metadata word is
                           // never visited, and a length below 2 skips the walk.
                           int lastScopeGroup = scopeMetadata.length - 2;
                           if(lastScopeGroup >= 0) {
                              int group = 0;
                              while(true) {
                                 long slots = scopeMetadata[group];
                                 // Words for which (~slots << 7) & slots keeps the high bit of all
                                 // eight bytes are skipped without a per-slot scan.
                                 if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // slotCount is 8 before the last group and 7 for it: at group
                                    // 0 with last 2, ~(-2) is 1 and 1 >>> 31 is 0; at group ==
                                    // last, ~0 is -1 and -1 >>> 31 is 1.
                                    int slotCount = 8 - (~(group - lastScopeGroup) >>> 31);
                                    for(int slot = 0; slot < slotCount; slot++) {
                                       if((slots & 0xffL) < 128L) {
                                          // Element index is group * 8 + slot, so group 2, slot 3
                                          // reads element 19.
                                          action.invoke(scopeElements[(group << 3) + slot]);
                                       }

                                       // Shifting right by 8 brings the next control byte into the
                                       // low byte for the next test.
                                       slots >>= 8;
                                    }

                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // walk after scanning it.
                                    if(slotCount != 8) {
                                       break;
                                    }
                                 }

                                 // Also ends the walk when the last group's word was skipped by
                                 // the mask test.
                                 if(group == lastScopeGroup) {
                                    break;
                                 }

                                 group++;
                              }
                           }

                           // Pending jobs are walked the same way, and each used slot's job is
                           // completed with UnitResult.INSTANCE.
                           JobSet jobs = observer.pendingJobs;
                           Object[] jobElements = jobs.elements;
                           long[] jobMetadata = jobs.metadata;
                           int lastJobGroup = jobMetadata.length - 2;
                           if(lastJobGroup >= 0) {
                              int group = 0;
                              while(true) {
                                 long slots = jobMetadata[group];
                                 if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastJobGroup) >>> 31);
                                    for(int slot = 0; slot < slotCount; slot++) {
                                       // Same used-slot test as for scopes: a control byte below
                                       // 128.
                                       if((slots & 0xffL) < 128L) {
                                          ((PendingJob)jobElements[(group << 3) + slot]).complete(UnitResult.INSTANCE);
                                       }

                                       slots >>= 8;
                                    }

                                    if(slotCount != 8) {
                                       break;
                                    }
                                 }

                                 if(group == lastJobGroup) {
                                    break;
                                 }

                                 group++;
                              }
                           }

                           // Clearing after completion means the next call sees only jobs added
                           // after this one.
                           observer.pendingJobs.clear();
                        }

                        return UnitResult.INSTANCE;
                     }
                  } else {
                     // Opcode 4 ignores first and passes the DragEvent's offset to the captured
                     // callback.
                     OffsetCallback callback = (OffsetCallback)this.captured;
                     callback.onOffset(((DragEvent)second).offset);
                     return UnitResult.INSTANCE;
                  }
               } else {
                  // Opcode 3 uses no captured value; when shouldExecute declines, the group is
                  // skipped and Unit is returned.
                  UiComposer composer = (UiComposer)first;
                  int changed = (Integer)second;
                  boolean shouldRun = (changed & 3) != 2 ? true : flag;
                  int force = changed & 1;
                  UiComposerImpl impl = (UiComposerImpl)composer;
                  if(impl.shouldExecute(force, shouldRun)) {
                     // Running this content always fails with a NullPointerException.
                     throw null;
                  }

                  impl.skipToGroupEnd();
                  return UnitResult.INSTANCE;
               }
            } else {
               // Opcode 2 reads the spec's text inside a replaceable group with a fixed key and
               // returns that String rather than Unit.
               LabelSpec spec = (LabelSpec)this.captured;
               UiComposer composer = (UiComposer)first;
               UiComposerImpl impl = (UiComposerImpl)composer;
               impl.startReplaceableGroup(666084174);
               String text = spec.text;
               // endGroup(false) closes the replaceable group opened above; the two calls must
               // stay paired around the read.
               impl.endGroup(false);
               return text;
            }
         } else {
            // Opcode 1 composes handwriting content for the captured request with changed flags
            // derived from 1.
            HandwritingRequest request = (HandwritingRequest)this.captured;
            UiComposer composer = (UiComposer)first;
            HandwritingHelper.content(request, composer, ComposeRuntimeUtils.updateChangedFlags(1));
            return UnitResult.INSTANCE;
         }
      } else {
         // Opcode 0 converts both RectF values to bounds and returns a Boolean.
         RectConfig config = (RectConfig)this.captured;
         RectF firstRect = (RectF)first;
         RectF secondRect = (RectF)second;
         Bounds firstBounds = DpOps.toBounds(firstRect);
         Bounds secondBounds = DpOps.toBounds(secondRect);
         boolean matches;
         // Mode 12 tests via contains whether the first bounds hold the second; any other mode
         // tests whether the second bounds overlap the first's center.
         switch(config.mode) {
         case 12:
            matches = firstBounds.contains(secondBounds);
            break;
         default:
            matches = secondBounds.overlaps(firstBounds.center());
            break;
         }

         return matches;
      }
   }
}
