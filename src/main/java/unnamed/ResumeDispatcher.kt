/*
 * Transforms each value arriving from an upstream flow and forwards the result to next, with the
 * fixed label picking one conversion for every call. The conversions unwrap a Compose State, build
 * a coil Size from a packed long, unwrap a DataStore result, drop nulls, turn lists into non-empty
 * flags, or read one preference entry, some with a default. Each branch casts value to the type it
 * expects, so a mismatched label and value fails with ClassCastException. Filtering branches
 * simply return without emitting.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class ResumeDispatcher(
    val next: FlowCollector<Any?>,
    val label: Int
) : FlowCollector<Any?> {

    /**
     * Labels 0 to 21 each have their own branch; any other label, negative ones included, falls to
     * the final limit branch.
     */
    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                // The State holder is read once and a null value is skipped rather than forwarded.
                val n = (value as androidx.compose.runtime.State<*>).value
                if (n != null) {
                    next.emit(n)
                }
            }
            1 -> {
                val a1 = (value as re0).a
                // The low two bits tell how the packed bits are split between both limits;
                // nothing is emitted when either limit is zero.
                val i2 = (3L and a1).toInt()
                // Mapping the low bits: 0 gives 0, 1 gives 2, 2 gives 3, 3 gives 3 + 2 = 5, so the
                // first field width is i3 + 13 bits at bit 33 and the second field is 18 - i3 bits
                // starting at bit i3 + 46, e.g. 13 and 18 bits for 0, or 18 and 13 bits for 3.
                val i3 = ((i2 and 2) shr 1) * 3 + ((i2 and 1) shl 1)
                val firstIsZero = (((a1 shr 33).toInt() and ((1 shl (i3 + 13)) - 1)) - 1) == 0
                val secondIsZero = ((((1 shl (18 - i3)) - 1) and (a1 shr (i3 + 46)).toInt()) - 1) == 0
                // Both checks compare the extracted field minus one with zero, so emission is
                // skipped when either field holds 1.
                if (!firstIsZero && !secondIsZero) {
                    val bd = hs0.c
                    // Each dimension becomes Pixels of the value from re0.h or re0.g only when the
                    // matching re0.d or re0.c test passes; otherwise it takes hs0.c.
                    val he = if (re0.d(a1)) coil3.size.Dimension.Pixels(re0.h(a1)) else bd
                    val ae_final = if (re0.c(a1)) coil3.size.Dimension.Pixels(re0.g(a1)) else bd
                    next.emit(coil3.size.Size(he, ae_final))
                }
            }
            2 -> {
                // A final state rethrows its failure, a data state is forwarded, any other state is unexpected
                when (val res = value as mj4) {
                    is nt3 -> throw res.b
                    is dj0 -> next.emit(res.b)
                    is x61, is t35, is z23 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                // Null values are dropped; every other value is forwarded unchanged.
                if (value != null) next.emit(value)
            }
            4 -> {
                // Labels 4 through 9 behave the same, emitting true for a list with elements and
                // false for an empty one.
                val list = value as List<*>
                next.emit(list.isNotEmpty())
            }
            5 -> {
                val list = value as List<*>
                next.emit(list.isNotEmpty())
            }
            6 -> {
                 val list = value as List<*>
                 next.emit(list.isNotEmpty())
            }
            7 -> {
                val list = value as List<*>
                next.emit(list.isNotEmpty())
            }
            8 -> {
                val list = value as List<*>
                next.emit(list.isNotEmpty())
            }
            9 -> {
                val list = value as List<*>
                next.emit(list.isNotEmpty())
            }
            10 -> {
                val keys = value as MutablePreferences
                // No fallback is applied here, unlike labels 11 and 12, so whatever key.c returns
                // is emitted as is.
                val theme = keys.c(AppPreferences.firstOptionKey)
                next.emit(theme)

            }
            11 -> {
                val key = value as MutablePreferences
                next.emit(key.c(AppPreferences.enabledKey) ?: true)
            }
            12 -> {
                val key = value as MutablePreferences
                next.emit(key.c(AppPreferences.visibleKey) ?: true)
            }
            13 -> {
                val key = value as MutablePreferences
                val theme = key.c(AppPreferences.secondOptionKey)
                next.emit(theme)
            }
            14 -> {
                val key = value as MutablePreferences
                val theme = key.c(AppPreferences.thirdOptionKey)
                next.emit(theme)
            }
            15 -> {
                val key = value as MutablePreferences
                val theme = key.c(AppPreferences.lockedKey) ?: false
                next.emit(theme)
            }
            16 -> {
                val key = value as MutablePreferences
                val theme = key.c(AppPreferences.offsetKey) ?: 0
                next.emit(theme)
            }
            17 -> {
                val key = value as MutablePreferences
                val theme = key.c(AppPreferences.fourthOptionKey)
                next.emit(theme)
            }
            18 -> {
                val key = value as MutablePreferences
                val str = key.c(AppPreferences.itemsJsonKey)
                // A missing or blank string yields an empty list; otherwise the string is decoded
                // with a list serializer built from SavedItem.serializer().
                val subs: List<SavedItem> = if (!str.isNullOrBlank()) {
                    n12.d.a(bl(SavedItem.serializer()), str)
                } else emptyList()

                next.emit(subs)
            }
            19 -> {
                val key = value as MutablePreferences
                val theme = key.c(AppPreferences.activeKey) ?: true
                next.emit(theme)
            }
            20 -> {
                val key = value as MutablePreferences
                val theme = key.c(AppPreferences.hiddenKey) ?: false
                next.emit(theme)
            }
            21 -> {
                val key = value as MutablePreferences
                val theme = key.c(AppPreferences.allowedKey) ?: true
                next.emit(theme)
            }
            else -> {
               val key = value as MutablePreferences
               // A fallback of 5 is emitted when key.c returns null.
               val theme = key.c(AppPreferences.limitKey) ?: 5
               next.emit(theme)
            }
        }
    }
}
