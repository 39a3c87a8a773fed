package unnamed

/** The home sections' ids in their default order, as the profile settings list them. */
object HomeSections {
    private val ids = listOf(
        "resume", "for_you", "cine", "newest_movies", "newest_series",
        "trending", "popular", "series", "categories", "specials"
    )

    fun defaultEnabled(): Set<String> = ids.toSet()

    fun defaultOrder(): List<String> = ids

    /** Keeps known ids in their saved order, once each, then appends the known ids missing. */
    fun normalize(order: List<String>): List<String> = (order.filter { it in ids } + ids).distinct()
}
