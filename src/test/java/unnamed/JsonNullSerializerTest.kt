/*
 * Checks JsonNullSerializer.INSTANCE with the default Json. JsonNull encodes to null, and decoding
 * null returns the JsonNull object itself. A non-null literal such as 0 throws
 * SerializationException.
 */
package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonNullSerializerTest {
    @Test
    fun jsonNullIsTheNullLiteralAndReadsOnlyFromIt() {
        assertEquals("null", Json.encodeToString(JsonNullSerializer.INSTANCE, JsonNull))
        assertSame(JsonNull, Json.decodeFromString(JsonNullSerializer.INSTANCE, "null"))
        assertThrows(SerializationException::class.java) { Json.decodeFromString(JsonNullSerializer.INSTANCE, "0") }
    }
}
