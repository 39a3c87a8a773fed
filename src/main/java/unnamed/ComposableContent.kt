@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A Java body as a real composable lambda: [block] takes (args..., composer, changed) like a
 * compiled composable lambda and gets the composer as its [ComposerHandle].
 */
class ComposableContent(key: Int, tracked: Boolean, @JvmField val block: Any) :
    ComposableLambda by composableLambdaInstance(key, tracked, WrappedBlock(block)) {

    /** Composes the content with one argument (the lambda's Function3 form). */
    fun render(arg: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        invoke(arg, composer, changed)
    }
}

/** Hands a first-commit block the wrapper of the real composer it is called with. */
private class WrappedBlock(private val block: Any) :
    (Any?, Any?) -> Any?,
    (Any?, Any?, Any?) -> Any?,
    (Any?, Any?, Any?, Any?) -> Any?,
    (Any?, Any?, Any?, Any?, Any?) -> Any? {

    private fun wrap(composer: Any?) = ComposerHandle.of(composer as androidx.compose.runtime.Composer)

    /** A real layout scope as the scope type the Java bodies cast it to; other arguments as they are. */
    private fun scope(p: Any?): Any? = when (p) {
        is BoxScope, is ColumnScope2 -> p
        is androidx.compose.foundation.layout.BoxScope -> BoxScopeHandle(p)
        is androidx.compose.foundation.layout.ColumnScope -> ColumnScopeHandle(p)
        else -> p
    }

    override fun invoke(composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?) -> Any?)(wrap(composer), changed)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?)(scope(p1), wrap(composer), changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(scope(p1), p2, wrap(composer), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?, Any?) -> Any?)(scope(p1), p2, p3, wrap(composer), changed)
}

/** The layout scopes under the names the Java bodies cast their scope argument to. */
interface BoxScope : androidx.compose.foundation.layout.BoxScope
interface ColumnScope2 : androidx.compose.foundation.layout.ColumnScope

private class BoxScopeHandle(real: androidx.compose.foundation.layout.BoxScope) :
    BoxScope, androidx.compose.foundation.layout.BoxScope by real

private class ColumnScopeHandle(real: androidx.compose.foundation.layout.ColumnScope) :
    ColumnScope2, androidx.compose.foundation.layout.ColumnScope by real
