package unnamed

import androidx.compose.ui.input.key.onPreviewKeyEvent

// The Compose and stdlib names of the row item bodies (CarouselItemLambda, MovieRowLambda,
// ActorListComposable, PosterRowContent).

/** Modifier.onPreviewKeyEvent with the body's key handler (KeyEvent to Boolean). */
internal fun keyHandler(modifier: androidx.compose.ui.Modifier, handler: (Any?) -> Any?) =
    modifier.unwrap().onPreviewKeyEvent { handler(it) as Boolean }.wrap()

/** A lazy-list item body (Kotlin's Function4) under its obfuscated name; [i] is invoke. */
interface wf1 : ComposableLambda2 {
    fun i(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = i(p1, p2, p3, p4)
}

/** String.toDoubleOrNull under the names the row bodies call. */
object StringParsing {
    /**
     * All three parsers act alike: "7.5" gives 7.5, and text that is no number, such as "abc" or
     * "", gives null.
     */
    @JvmStatic fun toDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
}

object NumberUtils {
    @JvmStatic fun parseDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
}

object xk4 {
    @JvmStatic fun E(text: String): Double? = text.toDoubleOrNull()
}
