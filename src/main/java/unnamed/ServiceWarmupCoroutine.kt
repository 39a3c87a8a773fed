/*
 * Applies one player setting chosen by variant, and can serve as a coroutine body through its
 * CoroutineScope invoke.
 */
package unnamed

class ServiceWarmupCoroutine(val session: PlayerPreferences, val mode: Int,
                             val variant: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The completion argument is accepted but dropped.
     */
    constructor(session: PlayerPreferences, mode: Int, completion: Any?, variant: Int) : this(session, mode, variant)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    suspend fun run() {
        when (variant) {
            0 -> {
                // Variant 0 treats mode as a flag: 1 enables, any other value disables.
                session.settings.setEnabled(mode == 1)
            }
            1 -> session.settings.setMode(mode)
            2 -> session.settings.setLevel(mode)
            3 -> session.settings.setIndex(mode)
            else -> {
                // Any variant other than 0 to 3 sets the selection.
                session.settings.setSelection(mode)
            }
        }
    }
}
