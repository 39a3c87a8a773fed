package com.example.jellyclient2025

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.example.jellyclient2025.stubs.StandIns
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command of the README (not part of the test suite): starts the stand-in servers,
 * launches MainActivity in Robolectric and writes what it shows to target/screen.png and
 * target/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            StandIns.start().useForClients()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // The start.millis system property sets how far the test clock moves, 3000 ms when unset;
        // a value that is not a number throws NumberFormatException.
        rule.mainClock.advanceTimeBy(System.getProperty("start.millis", "3000").toLong())
        rule.waitForIdle()
        // The decor view is drawn on the UI thread; with GraphicsMode NATIVE the Canvas holds real
        // pixels rather than a blank bitmap.
        rule.runOnUiThread {
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory, so the target folder there must
            // already exist.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val texts = mutableListOf<String>()
        // Depth-first over the unmerged tree: a node's Text entries and then its EditableText are
        // added before its children's, so texts come out in tree order.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        File("target/screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("Screen of MainActivity: target/screen.png, its text in target/screen.txt:\n" + texts.joinToString("\n"))
    }
}
