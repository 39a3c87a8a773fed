/*
 * Base for dispatchers that sit in a context under the shared Alignment.interceptorKey. dispatch
 * hands this dispatcher, the scope and the task to LaunchHelper.dispatchSafely, and subclasses
 * supply executeTask. Key lookups compare against that one key, and limitedParallelism wraps this
 * dispatcher in a LimitedParallelismDispatcher.
 */
package unnamed;

public abstract class AbstractDispatcher extends BaseContextElement implements ContextElement {
    public static final BaseContextKey Key = new BaseContextKey(Alignment.interceptorKey, new IndexedFunction(18));

    public AbstractDispatcher() {
        super(Alignment.interceptorKey);
    }

    public void dispatch(Scope scope, Runnable runnable) {
        LaunchHelper.dispatchSafely(this, scope, runnable);
    }

    public abstract void executeTask(Scope scope, Runnable runnable);

    /**
     * Gives EmptyContext.INSTANCE when the key is the interceptor key itself, or is a
     * BaseContextKey equal to it or topped by it whose safeCast returns non-null for this. Any
     * other key gives this.
     */
    @Override
    public final Scope getElement(ContextKey otherKey) {
        Scope result = this;
        if (otherKey instanceof BaseContextKey) {
            BaseContextKey baseKey = (BaseContextKey) otherKey;
            ContextKey ownKey = Alignment.interceptorKey;
            if (ownKey != baseKey && baseKey.topKey != ownKey) {
                return this;
            }
            if ((ContextElement) baseKey.safeCast.invoke(this) == null) {
                return result;
            }
        } else if (Alignment.interceptorKey != otherKey) {
            return result;
        }
        result = EmptyContext.INSTANCE;
        return result;
    }

    /**
     * False only for UnconfinedDispatcher instances, unless a subclass overrides it.
     */
    public boolean isDispatchNeeded(Scope scope) {
        return !(this instanceof UnconfinedDispatcher);
    }

    /**
     * Passes the count to HomeUiHelpers.checkParallelism first, then returns a new wrapper around
     * this dispatcher and leaves this one unchanged.
     */
    public AbstractDispatcher limitedParallelism(int parallelism) {
        HomeUiHelpers.checkParallelism(parallelism);
        return new LimitedParallelismDispatcher(this, parallelism);
    }

    /**
     * Returns safeCast's result for a matching BaseContextKey and this for the bare interceptor
     * key. It returns null for any other key, or when safeCast gives null.
     */
    @Override
    public final ContextElement minusKey(ContextKey otherKey) {
        if (otherKey instanceof BaseContextKey) {
            BaseContextKey baseKey = (BaseContextKey) otherKey;
            ContextKey ownKey = Alignment.interceptorKey;
            if (ownKey != baseKey && baseKey.topKey != ownKey) {
                return null;
            }
            ContextElement element = (ContextElement) baseKey.safeCast.invoke(this);
            if (element != null) {
                return element;
            }
        } else if (Alignment.interceptorKey == otherKey) {
            return this;
        }
        return null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this);
    }
}
