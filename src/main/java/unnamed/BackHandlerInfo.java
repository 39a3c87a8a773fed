/*
 * Value object pairing an owner with a long key; two instances are equal when the owners match by
 * the owner's own equals and the keys are equal. hashCode and toString are built from the same two
 * fields, so it can serve as a map key or set element.
 */
package unnamed;

public final class BackHandlerInfo extends FlowBuilder {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BackHandlerInfo)) {
            return false;
        } else {
            BackHandlerInfo other = (BackHandlerInfo) object;
            if (!this.owner.equals(other.owner)) {
                return false;
            } else {
                return this.compositeKey == other.compositeKey;
            }
        }
    }

    public final int hashCode() {
        // Multiplies the owner's hash by 31 and adds the key's hash; like equals, this
        // dereferences owner directly.
        return Long.hashCode(this.compositeKey) + (this.owner.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BackHandlerInfo(owner=");
        stringBuilder.append(this.owner);
        stringBuilder.append(", compositeKey=");
        stringBuilder.append(compositeKey);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
