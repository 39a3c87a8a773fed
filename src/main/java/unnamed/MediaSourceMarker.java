/*
 * Declares MediaSourceMarker, an interface adding no members to i32.
 */
package unnamed;

public interface MediaSourceMarker extends i32 {}
