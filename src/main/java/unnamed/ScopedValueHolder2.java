/*
 * Forwards value reads and writes to the wrapped MutableState2 while exposing the given Scope as
 * its coroutine context, so one object serves as both state and coroutine scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedValueHolder2 implements MutableState2, CoroutineScope {
    public final MutableState2 source;
    public final Scope scope;

    public ScopedValueHolder2(MutableState2 source, Scope scope) {
        this.source = source;
        this.scope = scope;
    }

    @Override
    public Object getValue() { return source.getValue(); }
    @Override
    public void setValue(Object value) { source.setValue(value); }
    @Override
    public Scope getCoroutineContext() { return scope; }
}
