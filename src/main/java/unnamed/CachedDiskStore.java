/*
 * Final subclass of BaseCache that declares no members of its own.
 */
package unnamed;

public final class CachedDiskStore extends BaseCache {
}
