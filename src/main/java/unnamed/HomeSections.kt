package unnamed

/** The home sections' ids in their default order: the profile settings' list (ProfileHomeSections). */
object HomeSections {
    /**
     * Unchecked casts: an element that is not a String fails only where it is later used as one.
     */
    @Suppress("UNCHECKED_CAST")
    fun defaultEnabled(): Set<String> = ProfileHomeSections.getSectionIds() as Set<String>

    @Suppress("UNCHECKED_CAST")
    fun defaultOrder(): List<String> = ProfileHomeSections.getSectionIdList() as List<String>

    /** Keeps known ids in their saved order, once each, then appends the known ids missing. */
    @Suppress("UNCHECKED_CAST")
    fun normalize(order: List<String>): List<String> = ProfileHomeSections.sanitizeSections(order) as List<String>
}
