package unnamed

import kotlinx.coroutines.CoroutineScope

class SettingsFlowReader(
    private val egress: ApiClientHolder,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val name: Int,
) : suspend (CoroutineScope) -> Any {
    // Reads the first value of the selected setting, falling back to its default when it is missing
    override suspend fun invoke(scope: CoroutineScope): Any {
        // The selector picks which setting to read; every read falls back to a default when the
        // first value is null.
        when (name) {
            0 -> return FlowReads.firstValue(egress.savedIndexFlow) as Int? ?: 0
            1 -> return FlowReads.firstValue(egress.primaryToggleFlow) as Boolean? ?: false
            // Both language settings fall back to "de", and the last branch is the only toggle
            // that defaults to true.
            2 -> return FlowReads.firstValue(egress.languageFlow) as String? ?: "de"
            3 -> return FlowReads.firstValue(egress.extraToggleFlow) as Boolean? ?: false
            4 -> return FlowReads.firstValue(egress.primaryToggleFlow) as Boolean? ?: false
            5 -> return FlowReads.firstValue(egress.savedLevelFlow) as Int? ?: 0
            6 -> return FlowReads.firstValue(egress.fallbackLanguageFlow) as String? ?: "de"
            7 -> return FlowReads.firstValue(egress.secondaryToggleFlow) as Boolean? ?: false
            8 -> return FlowReads.firstValue(egress.toggleStateFlow) as Boolean? ?: false
            else -> return FlowReads.firstValue(egress.defaultOnToggleFlow) as Boolean? ?: true
        }
    }
}
