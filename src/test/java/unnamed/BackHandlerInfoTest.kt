/*
 * Checks BackHandlerInfo's equality: two handlers match only when both key and owner are equal,
 * their hash codes agree, and a hash set keeps one of two equal handlers.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class BackHandlerInfoTest {

    @Test
    fun handlersAreTheSameOnlyForTheSameOwnerAndCompositeKey() {
        val owner = "screen"
        val info = BackHandlerInfo(42L, owner)
        // The owner is built at run time, so it is a different object from the literal and
        // equality cannot rest on reference.
        val same = BackHandlerInfo(42L, StringBuilder("scr").append("een").toString())
        assertEquals(info, same)
        assertEquals(info.hashCode(), same.hashCode())
        assertEquals(1, hashSetOf(info, same).size)
        assertNotEquals(info, BackHandlerInfo(43L, owner))
        assertNotEquals(info, BackHandlerInfo(42L, "other"))
    }
}
