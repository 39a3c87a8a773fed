package unnamed

import com.google.gson.stream.JsonReader

/** Gson's [JsonReader]; [J] gives the next token as its position in JsonToken plus one (9 is null). */
class b32(@JvmField val real: JsonReader) {

    /**
     * NULL is JsonToken's ninth entry, so it gives 9; BEGIN_ARRAY gives 1.
     */
    fun J(): Int = real.peek().ordinal + 1

    /**
     * Consumes the null; it throws if the next token is not null.
     */
    fun F() = real.nextNull()

    fun a() = real.beginArray()

    fun n(): Boolean = real.hasNext()

    fun h() = real.endArray()
}
