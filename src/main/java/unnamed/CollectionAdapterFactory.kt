/*
 * Gives Gson an adapter for any collection type by finding the element type's adapter and a
 * constructor for the collection itself, then pairing them in a CollectionJsonAdapter.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.GsonTypes
import com.google.gson.reflect.TypeToken

/**
 * Gives Gson a [CollectionJsonAdapter] for every collection type, as Gson's own collection
 * factory does: `GsonBuilder().registerTypeAdapterFactory(CollectionAdapterFactory)`.
 */
object CollectionAdapterFactory : TypeAdapterFactory {

    private val constructors = ConstructorConstructor(emptyMap(), true, emptyList())

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        // Returning null for non-collections lets Gson ask its next factory.
        if (!Collection::class.java.isAssignableFrom(typeToken.rawType)) return null
        // For example, List<String> gives String, while a raw List gives Object.
        val elementType = GsonTypes.getCollectionElementType(typeToken.type, typeToken.rawType)
        val elementAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any?>
        val adapter = CollectionJsonAdapter(si2(gson, elementAdapter, elementType), n43(constructors.get(typeToken, false)))
        return adapter as TypeAdapter<T>
    }
}
