package unnamed

// The names of Compose's SubcomposeLayoutState copy (SubcomposeStateHolder).

/**
 * SubcomposeLayoutState's internal node setters (setRoot, setCompositionContext, setMeasurePolicy), one class
 * by [kind]; their bodies are in no file and nothing calls them.
 */
@Suppress("UNUSED_PARAMETER")
class SlotPolicy(holder: SubcomposeStateHolder, kind: Int)

/** ui's LayoutNodeSubcompositionsState (internal): the state a SubcomposeLayout attaches to the holder. */
class SubcompositionNodeState
