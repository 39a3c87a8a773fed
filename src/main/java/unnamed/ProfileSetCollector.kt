/*
 * Forwards each emitted preference snapshot downstream after converting it through the holder with
 * the stored string: mode 0 reads it as a set, any other mode as a list.
 */
package unnamed

class ProfileSetCollector(
    private val tag: FlowCollector2<Any?>,
    private val profile: ApiClientHolder,
    private val scope: String,
    private val name: Int,
) : FlowCollector2<Any?> {

    override suspend fun emit(value: Any?) {
        when (name) {
            0 -> {
                tag.emit(ApiClientHolder.readSet(profile, value as PreferenceSnapshot, scope))
                return
            }
            else -> {
                tag.emit(ApiClientHolder.readList(profile, value as PreferenceSnapshot, scope))
                return
            }
        }
    }
}
