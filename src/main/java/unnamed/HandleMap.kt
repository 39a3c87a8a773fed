package unnamed

/**
 * Java-facing helpers, called as HandleMap.name.
 */
object HandleMap {
    /** Restores a draw context's canvas and sets its size back (the end of withTransform). */
    @JvmStatic fun restore(context: DrawContext, size: Long) = restoreDrawContext(context, size)


    /**
     * The builder keeps everything appended, so the returned string holds all earlier contents,
     * not just the two parts.
     */
    @JvmStatic
    fun append(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()

    /** [prefix] followed by [id]: 10000 and "Q" give "Q10000". */
    @JvmStatic
    fun format(id: Int, prefix: String): String = prefix + id

    /** The entry for [key], or null. */
    @JvmStatic
    fun <V> lookup(key: Int, map: Map<Int, V>): V? = map[key]

    /** A poster row's focus handle for [key], made and kept on first use. */
    @JvmStatic
    fun getValue(map: MutableMap<Any?, Any?>, key: Any?): Any? = map.getOrPut(key) { ActionCallback2() }

    /** The focus requester kept for [key], made and stored on first use (getOrPut). */
    /** Sets a layout node's composite key hash and runs its attach step (kn3.y). */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter, same: Any?, action: NodeAction) =
        kn3.y(hash, composer, setter, same, action)

    /**
     * Same as append, so the builder grows on each call too.
     */
    @JvmStatic
    fun concat(builder: StringBuilder, first: String, second: String): String = append(builder, first, second)

    /**
     * Another name for applyKeyHash.
     */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter, same: Any?, action: NodeAction) =
        applyKeyHash(hash, composer, setter, same, action)

    /**
     * Another name for getValue: a new key gets an ActionCallback2.
     */
    @JvmStatic
    fun getOrPut(map: MutableMap<Any?, Any?>, key: Any?): Any? = getValue(map, key)

    /** A new focus requester, remembered in the current slot (kn3.f). */
    @JvmStatic
    fun createCallback(composer: androidx.compose.runtime.Composer): ActionCallback2 = kn3.f(composer)
    /**
     * kn3.f again, with fb1 as the declared type.
     */
    @JvmStatic fun create(composer: androidx.compose.runtime.Composer): fb1 = kn3.f(composer)
    @JvmStatic fun createAndRemember(composer: androidx.compose.runtime.Composer): fb1 = kn3.f(composer)

    /** The row's focus requester for [key] (a card's index), made and kept on first use. */
    @JvmStatic fun getOrCreate(map: MutableMap<Any?, Any?>, key: Any?): fb1 = map.getOrPut(key) { fb1() } as fb1
    /**
     * If a map is shared with getOrCreate or getValue, a value of another type under the key makes
     * the cast throw.
     */
    @JvmStatic fun g(map: MutableMap<Any?, Any?>, key: Any?): NavigationCallback = map.getOrPut(key) { NavigationCallback() } as NavigationCallback
}
