package unnamed;

/** Reads the ripple node's own color: Kotlin can't, as its field shares Modifier.Node's scope name. */
final class RippleNodeAccess {
    private RippleNodeAccess() {
    }

    static ScopeHolder colorOf(AttachCallbackNode node) {
        return node.scope;
    }
}
