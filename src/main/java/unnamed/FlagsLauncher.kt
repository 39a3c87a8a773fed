/*
 * Holds a list of items, ten boolean options, a mutable state, two ListScrollState values and ten
 * ActionCallback2 callbacks, and when run passes all of them, unchanged and in constructor order,
 * to HomeUiHelpers.loadHomeSectionState, suspending until that call returns.
 */
package unnamed

class FlagsLauncher(
  private val items: List<Any?>,
  private val option1: Boolean,
  private val option2: Boolean,
  private val option3: Boolean,
  private val option4: Boolean,
  private val option5: Boolean,
  private val option6: Boolean,
  private val option7: Boolean,
  private val option8: Boolean,
  private val option9: Boolean,
  private val option10: Boolean,
  private val state: MutableState2<*>,
  private val colorSource: ListScrollState,
  private val onAction: ActionCallback2,
  private val colorTarget: ListScrollState,
  private val onLeft: ActionCallback2,
  private val action4: ActionCallback2,
  private val action5: ActionCallback2,
  private val action6: ActionCallback2,
  private val action7: ActionCallback2,
  private val action8: ActionCallback2,
  private val action9: ActionCallback2,
  private val action10: ActionCallback2,
  private val action11: ActionCallback2
) {
  suspend fun run() {
    // The arguments must keep this exact order: most share a type (Boolean or ActionCallback2), so
    // a swapped pair would still compile.
    HomeUiHelpers.loadHomeSectionState(
      items,
      option1,
      option2,
      option3,
      option4,
      option5,
      option6,
      option7,
      option8,
      option9,
      option10,
      state,
      colorSource,
      onAction,
      colorTarget,
      onLeft,
      action4,
      action5,
      action6,
      action7,
      action8,
      action9,
      action10,
      action11
    )
  }
}
