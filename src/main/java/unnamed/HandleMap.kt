package unnamed

object HandleMap {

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
    @JvmStatic
    fun getOrPut(map: MutableMap<Any?, Any?>, key: Any?): Any? = getValue(map, key)
}
