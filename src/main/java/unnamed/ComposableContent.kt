@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A Java body as a real composable lambda: [block] takes (args..., composer, changed) like a
 * compiled composable lambda and gets the composer as its [ComposerHandle].
 */
open class ComposableContent(key: Int, tracked: Boolean, @JvmField val block: Any) :
    ComposableLambda by composableLambdaInstance(key, tracked, wrappedBlock(block)) {

    /** Composes the content with one argument (the lambda's Function3 form). */
    fun render(arg: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Goes through the delegated three-argument invoke, so the block is called as a
        // WrappedBlock3.
        invoke(arg, composer, changed)
    }
}

/**
 * Hands a first-commit block the wrapper of the real composer it is called with. The runtime casts
 * its block to the function type of the call, and that cast checks the first FunctionN an object
 * implements, so each arity (the block's own) gets its own class.
 */
private fun wrappedBlock(block: Any): Any = when (block) {
    is Function5<*, *, *, *, *, *> -> WrappedBlock5(block)
    is Function4<*, *, *, *, *> -> WrappedBlock4(block)
    is Function3<*, *, *, *> -> WrappedBlock3(block)
    else -> WrappedBlock2(block)
}

/**
 * In wrappedBlock, higher arities are tested first, so a block implementing several FunctionN
 * types is wrapped at its largest one.
 */
private abstract class WrappedBlock(protected val block: Any) {
    /**
     * Throws ClassCastException for anything that is not a Compose Composer.
     */
    protected fun wrap(composer: Any?) = ComposerHandle.of(composer as androidx.compose.runtime.Composer)

    /** A real layout scope as the scope type the Java bodies cast it to; other arguments as they are. */
    protected fun scope(p: Any?): Any? = when (p) {
        is BoxScope, is ColumnScope2 -> p
        is androidx.compose.foundation.layout.BoxScope -> BoxScopeHandle(p)
        is androidx.compose.foundation.layout.ColumnScope -> ColumnScopeHandle(p)
        else -> p
    }
}

private class WrappedBlock2(block: Any) : WrappedBlock(block), (Any?, Any?) -> Any? {
    /**
     * A two-argument block has no scope argument: it gets only the wrapped composer and its
     * changed flags.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?) -> Any?)(wrap(composer), changed)
}

private class WrappedBlock3(block: Any) : WrappedBlock(block), (Any?, Any?, Any?) -> Any? {
    /**
     * The composer is always second from last and the changed flags last; only the first argument
     * goes through the scope mapping.
     */
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?)(scope(p1), wrap(composer), changed)
}

private class WrappedBlock4(block: Any) : WrappedBlock(block), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(scope(p1), p2, wrap(composer), changed)
}

private class WrappedBlock5(block: Any) : WrappedBlock(block), (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?, Any?) -> Any?)(scope(p1), p2, p3, wrap(composer), changed)
}

/** The layout scopes under the names the Java bodies cast their scope argument to. */
interface BoxScope : androidx.compose.foundation.layout.BoxScope
/**
 * Scopes already of this type pass through scope() unwrapped, so a scope is never wrapped twice.
 */
interface ColumnScope2 : androidx.compose.foundation.layout.ColumnScope

/**
 * Delegates every BoxScope call to the real scope, so it lays out exactly as the real scope would.
 */
private class BoxScopeHandle(real: androidx.compose.foundation.layout.BoxScope) :
    BoxScope, androidx.compose.foundation.layout.BoxScope by real

private class ColumnScopeHandle(real: androidx.compose.foundation.layout.ColumnScope) :
    ColumnScope2, androidx.compose.foundation.layout.ColumnScope by real
