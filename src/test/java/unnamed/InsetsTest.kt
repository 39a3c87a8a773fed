/*
 * Tests the insets helpers on a plain Robolectric View. insets(statusTop, navBottom) wraps a
 * WindowInsetsCompat with only those two sides set. Two tests pass a rect to setRectForFlags on
 * InsetsBuilder34 and InsetsBuilder29 and read getInsets back; one of them also dispatches the
 * result to the view as platform WindowInsets. The third test runs one
 * InsetsAnimationUpdateListener frame and reads the insets the view's animation callback receives.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.core.graphics.Insets as CoreInsets

@RunWith(RobolectricTestRunner::class)
class InsetsTest {

    private val view = View(ApplicationProvider.getApplicationContext())

    private fun insets(statusTop: Int, navBottom: Int) = Insets(
        WindowInsetsCompat.Builder()
            .setInsets(Type.statusBars(), CoreInsets.of(0, statusTop, 0, 0))
            .setInsets(Type.navigationBars(), CoreInsets.of(0, 0, 0, navBottom)).build()
    )

    @Test
    fun builtInsetsKeepTheSourceAndReachAViewThroughThePlatformWindowInsets() {
        val builder = InsetsBuilder34(insets(50, 0))
        // One rect set for two flags lands on each, and the status bar top of 50 from the source
        // is kept.
        builder.setRectForFlags(Type.navigationBars() or Type.ime(), Insets4(CoreInsets.of(0, 0, 0, 80)))
        val built = builder.getInsets()
        assertEquals(CoreInsets.of(0, 50, 0, 0), built.getInsets(Type.statusBars()))
        assertEquals(CoreInsets.of(0, 0, 0, 80), built.getInsets(Type.ime()))

        var applied: WindowInsets? = null
        view.setOnApplyWindowInsetsListener { _, insets -> applied = insets; insets }
        // The built insets go through the platform dispatch, so the listener sees the navigation
        // bar rect as android.graphics.Insets.
        view.dispatchApplyWindowInsets(built.toWindowInsets())
        assertEquals(android.graphics.Insets.of(0, 0, 0, 80), applied!!.getInsets(WindowInsets.Type.navigationBars()))
    }

    @Test
    fun typeRectsBeforeApi30BecomeTheSystemWindowInsetsAsTheLargerOfStatusAndNavigationBars() {
        val builder = InsetsBuilder29(insets(50, 0))
        builder.setRectForFlags(Type.navigationBars(), Insets4(CoreInsets.of(0, 0, 0, 80)))
        // Status top 50 and navigation bottom 80 both show up in the one system window rect.
        assertEquals(CoreInsets.of(0, 50, 0, 80), builder.getInsets().systemWindowInsets)
    }

    @Test
    fun animationFrameMovesOnlyTheAnimatedTypesAndReachesTheViewsCallback() {
        var progress: WindowInsetsCompat? = null
        val callback = object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
            override fun onProgress(insets: WindowInsetsCompat, running: List<WindowInsetsAnimationCompat>) =
                insets.also { progress = it }
        }
        // Below API 30 androidx.core keeps the callback in this listener on the view.
        val listener = Class.forName("androidx.core.view.WindowInsetsAnimationCompat\$Impl21\$Impl21OnApplyWindowInsetsListener")
            .getDeclaredConstructor(View::class.java, WindowInsetsAnimationCompat.Callback::class.java)
            .apply { isAccessible = true }.newInstance(view, callback)
        // Stored under the tag androidx.core looks up, so a dispatch to the view reaches the
        // callback's onProgress.
        view.setTag(androidx.core.R.id.tag_window_insets_animation_callback, listener)

        val animation = AnimationState(WindowInsetsAnimationCompat(Type.statusBars(), LinearInterpolator(), 100))
        // With a linear interpolator at fraction 0.25, the frame sits a quarter of the way
        // through.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply { interpolator = LinearInterpolator(); setCurrentFraction(0.25f) }
        InsetsAnimationUpdateListener(animation, insets(100, 30), insets(40, 0), Type.statusBars(), view).onAnimationUpdate(animator)

        // The blend is 100 × 0.25 + 40 × 0.75 = 55 for the animated status bar top.
        assertEquals(CoreInsets.of(0, 55, 0, 0), progress!!.getInsets(Type.statusBars()))
        // Navigation bars aren't in the animated mask, so they keep 30 from the second argument
        // instead of blending toward 0.
        assertEquals(CoreInsets.of(0, 0, 0, 30), progress!!.getInsets(Type.navigationBars()))
    }
}
