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

    override fun invoke(composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?) -> Any?)(wrap(composer), changed)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?)(p1, wrap(composer), changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, wrap(composer), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, wrap(composer), changed)
}
