/*
 * Holds a value together with its Owner2; both fields are final and set once by the constructor.
 */
package unnamed;

public final class ScopedValue implements ScopedValueHolder {

    public final Object value;
    public final Owner2 owner;

    public ScopedValue(Owner2 owner, Object obj) {
        this.value = obj;
        this.owner = owner;
    }
}
