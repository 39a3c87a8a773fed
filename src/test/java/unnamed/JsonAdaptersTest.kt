/*
 * Tests Gson pieces against a Gson built with CollectionAdapterFactory and serializeNulls. It
 * covers collection round trips and null collections inside a class. It checks WildcardTypeImpl's
 * equality, text form and argument checks. It also checks ReflectiveInstanceCreator driving
 * sun.misc.Unsafe.allocateInstance.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.internal.GsonTypes
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonAdaptersTest {

    /**
     * serializeNulls makes a null collection field come out as null instead of being dropped.
     */
    private val gson = GsonBuilder().registerTypeAdapterFactory(CollectionAdapterFactory).serializeNulls().create()

    private class Item(val name: String?, val genres: List<String>?)

    @Test
    fun collectionsReadAndWriteThroughTheAdapter() {
        val setType = object : TypeToken<Set<Int>>() {}.type
        val set: Set<Int> = gson.fromJson("[3,1,3]", setType)
        // A Set type is filled as a LinkedHashSet, so the duplicate 3 is dropped and the
        // first-seen order 3, 1 is kept.
        assertTrue(set is LinkedHashSet)
        assertEquals(listOf(3, 1), set.toList())
        // Elements are written with the adapter of their runtime class.
        assertEquals("[1,\"a\",null]", gson.toJson(listOf<Any?>(1, "a", null), object : TypeToken<List<Any?>>() {}.type))
    }

    @Test
    fun nullCollectionsAreJsonNull() {
        assertEquals("{\"name\":\"Film\",\"genres\":null}", gson.toJson(Item("Film", null)))
        assertNull(gson.fromJson("{\"name\":\"Film\",\"genres\":null}", Item::class.java).genres)
        // name is absent from the JSON, while genres is read through the collection adapter into a
        // list.
        assertEquals(listOf("Drama"), gson.fromJson("{\"genres\":[\"Drama\"]}", Item::class.java).genres)
    }

    @Test
    fun wildcardTypes() {
        val extendsString = WildcardTypeImpl(arrayOf<Type>(String::class.java), arrayOf())
        // It equals Gson's own subtypeOf result, so the two match in type comparisons.
        assertEquals(GsonTypes.subtypeOf(String::class.java), extendsString)
        assertEquals("? extends java.lang.String", extendsString.toString())
        assertEquals("? super java.lang.Integer", WildcardTypeImpl(arrayOf<Type>(Any::class.java), arrayOf<Type>(Integer::class.java)).toString())
        // An Object upper bound with no lower bound prints as a bare ?.
        assertEquals("?", WildcardTypeImpl(arrayOf<Type>(Any::class.java), arrayOf()).toString())
        // A lower bound goes only with Object as upper bound, and bounds can't be primitive.
        assertThrows(IllegalArgumentException::class.java) {
            WildcardTypeImpl(arrayOf<Type>(String::class.java), arrayOf<Type>(Integer::class.java))
        }
        assertThrows(IllegalArgumentException::class.java) { WildcardTypeImpl(arrayOf<Type>(Int::class.javaPrimitiveType!!), arrayOf()) }
        // A List of ? extends String still reads as a list of strings.
        val listType = TypeToken.getParameterized(List::class.java, extendsString).type
        assertEquals(listOf("a", "b"), gson.fromJson<List<String>>("[\"a\",\"b\"]", listType))
    }

    @Test
    fun unsafeCreatorSkipsConstructorsAndRefusesInterfaces() {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        // theUnsafe is a private static field, so it is read reflectively with access enabled.
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val creator = ReflectiveInstanceCreator(unsafeClass.getMethod("allocateInstance", Class::class.java), unsafe)
        // allocateInstance runs no constructor, so name stays null even though it was declared as
        // a constructor parameter.
        assertNull(creator.newInstance(Item::class.java).name)
        // Asking for an interface gives an AssertionError.
        assertThrows(AssertionError::class.java) { creator.newInstance(Runnable::class.java) }
    }
}
