/*
 * Abstract base with no members of its own; subclasses supply ApiHandler's behaviour.
 */
package unnamed;

public abstract class BaseApiHandler implements ApiHandler {
}
