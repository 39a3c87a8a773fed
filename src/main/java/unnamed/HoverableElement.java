/*
 * Modifier element that creates a vq1 hover node bound to an interaction source and moves that
 * node to a new source on update. Two elements are equal when wz1.x says their sources are equal,
 * and the hash uses only the source. The inspector shows the name "hoverable" with the source and
 * enabled set to true.
 */
package unnamed;

final class HoverableElement extends ms2 {

    public final sw2 interactionSource;

    public HoverableElement(sw2 interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final hs2 create() {
        sw2 source = this.interactionSource;
        vq1 node = new vq1();
        node.m = source;
        return node;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        else if (!(object instanceof HoverableElement)) {
            return false;
        } else {

            HoverableElement other = (HoverableElement)object;

            if (!wz1.x(other.interactionSource, this.interactionSource)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the source, which keeps it consistent with equals.
        return this.interactionSource.hashCode() * 31;
    }

    @Override
    public final void inspectableProperties(zx1 info) {
        info.a = "hoverable";
        g94 properties = info.c;
        sw2 source = this.interactionSource;
        properties.b(source, "interactionSource");
        // enabled is always reported as true, because the element has no enabled field.
        properties.b(Boolean.TRUE, "enabled");
    }

    @Override
    public final void update(hs2 node) {
        vq1 hoverNode = (vq1)node;
        sw2 oldSource = hoverNode.m;
        sw2 newSource = this.interactionSource;
        // When the source differs, hoverNode.A0() runs before the new source is stored, so it acts
        // while the node still holds the old one.
        if (!wz1.x(oldSource, newSource)) {
            hoverNode.A0();
            hoverNode.m = newSource;
        }
    }
}
