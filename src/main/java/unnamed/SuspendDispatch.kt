/*
 * A FlowCollector that converts each incoming value according to a case number fixed at
 * construction and emits the result to a wrapped collector, so one class can serve many mapping
 * steps. The caseIndex picks a branch in emit, and that branch casts the value to the type it
 * expects, so a value of the wrong type throws a ClassCastException. Some branches filter and emit
 * nothing for empty lists or rejected offsets. The others emit exactly one derived value, such as
 * a flag, a millisecond count or a preference with a default.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendDispatch(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    // Maps each value as selected by caseIndex and forwards the result to the delegate
    override suspend fun emit(value: Any?) {
        // Any caseIndex outside 0 to 27, negatives included, falls to the final branch, which
        // reads the developer-mode preference.
        when (caseIndex) {
            // Cases 0 through 2 behave identically: an empty list is dropped and a non-empty list
            // passes through unchanged.
            0 -> { if (!(value as List<*>).isEmpty()) delegate.emit(value) }
            1 -> { if (!(value as List<*>).isEmpty()) delegate.emit(value) }
            2 -> { if (!(value as List<*>).isEmpty()) delegate.emit(value) }
            3 -> {
                val packed = (value as Offset).packedValue
                // 9205357640488583168L is the packed form of two NaN components (unspecified)
                val result = if (packed == 9205357640488583168L) {
                    Event.UNSPECIFIED
                } else if (Offset.unpackX(packed) >= 0.5 && Offset.unpackY(packed) >= 0.5) {
                    val width = Offset.unpackX(packed)
                    // Infinite components pass the 0.5 check, so this guard sends them to
                    // UndefinedSize instead of rounding; a finite width such as 12.6 goes through
                    // Arrangements.roundToInt before becoming a Size.
                    val widthSize = if (!width.isInfinite() && !width.isNaN()) {
                        Size(Arrangements.roundToInt(Offset.unpackX(packed)).toInt())
                    } else {
                        UndefinedSize.INSTANCE
                    }
                    val height = Offset.unpackY(packed)
                    // Height is handled independently of width, so an event can mix a defined and
                    // an undefined dimension, for example width 100 with infinite height.
                    val heightSize = if (!height.isInfinite() && !height.isNaN()) {
                        Size(Arrangements.roundToInt(Offset.unpackY(packed)).toInt())
                    } else {
                        UndefinedSize.INSTANCE
                    }
                    Event(widthSize, heightSize)
                } else {
                    null
                }
                // Only the below-threshold null is suppressed; UNSPECIFIED is still forwarded.
                if (result != null) {
                    delegate.emit(result)
                }
            }
            4 -> {
                val chain = value as Chain
                // The cast of the source owner to Owner throws if the chain's source has an owner
                // of another type.
                val combined = Combined(
                    TimeoutCollectorAction(Mapper(1, null, chain), chain.source.owner as Owner),
                    Action(1, null, chain),
                    0
                )
                // The emitted stream reuses the chain stream's style group and style, so only the
                // combined actions are newly built.
                delegate.emit(
                    Stream(
                        combined,
                        chain.stream.styleGroup,
                        chain.stream.style,
                        Mapper2(14, chain)
                    )
                )
            }
            // Unlike cases 0 to 2, an empty list is not dropped here but reported as false.
            5 -> { delegate.emit(!(value as List<*>).isEmpty()) }
            6 -> { delegate.emit(value != null) }
            // Seconds become milliseconds as a Long, so 30 gives 30000; toInt truncates first, so
            // 2.9 gives 2000.
            7 -> { delegate.emit((value as Number).toInt() * 1000L) }
            8 -> { delegate.emit((value as Number).toInt() * 1000L) }
            // Each preference case reads one key and substitutes a default when the value is
            // missing or null; a stored value of another type makes the cast throw.
            9 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.AUTO_REFRESH) as Boolean? ?: false) }
            10 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.REFRESH_INTERVAL_DAYS) as Int? ?: 7) }
            11 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.NOTIFICATIONS_ENABLED) as Boolean? ?: true) }
            12 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.DARK_MODE) as Boolean? ?: false) }
            13 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.COMPACT_LAYOUT) as Boolean? ?: false) }
            14 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.LANGUAGE) as String? ?: "de") }
            15 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.SHOW_IMAGES) as Boolean? ?: true) }
            16 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.ONBOARDING_DONE) as Boolean? ?: false) }
            17 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.SORT_ORDER) as Int? ?: 0) }
            18 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.TIMEOUT_SECONDS) as Int? ?: 30) }
            19 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.PAGE_SIZE) as Int? ?: 15) }
            20 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.COLUMN_COUNT) as Int? ?: 2) }
            21 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.THEME_MODE) as Int? ?: 0) }
            22 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.CONTENT_LANGUAGE) as String? ?: "de") }
            23 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.ANALYTICS_ENABLED) as Boolean? ?: false) }
            24 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.START_TAB) as Int? ?: 0) }
            // The default here is the Float 1F, so the emitted type differs from the Int and
            // Boolean cases; the delegate accepts Any?.
            25 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.FONT_SCALE) as Float? ?: 1F) }
            26 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.VIBRATION_ENABLED) as Boolean? ?: true) }
            27 -> { delegate.emit((value as PreferenceMap).get(AppPreferences.REMINDER_MINUTES) as Int? ?: 15) }
            else -> { delegate.emit((value as PreferenceMap).get(AppPreferences.DEVELOPER_MODE) as Boolean? ?: false) }
        }
    }
}
