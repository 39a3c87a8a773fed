/*
 * Forwards autofill notifications, requests and commits to a platform AutofillManager held as an
 * Object and cast on every call, so a mismatched object fails with ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillBridge {
    public final Object manager;

    public AutofillBridge(Object manager) {
        this.manager = manager;
    }

    public void commit2() { ((AutofillManager) manager).commit(); }
    public void notifyValueChanged2(ComposeView view, int id, AutofillValue value) { ((AutofillManager) manager).notifyValueChanged(view, id, value); }
    public void notifyViewEntered2(ComposeView view, int id, Rect bounds) { ((AutofillManager) manager).notifyViewEntered(view, id, bounds); }
    public void notifyViewExited2(ComposeView view, int id) { ((AutofillManager) manager).notifyViewExited(view, id); }
    public void notifyVisibilityChanged(View view, int id, boolean visible) {
        // Visibility changes are reported only on API 27 and above; on older versions this call
        // does nothing.
        if (Build.VERSION.SDK_INT >= 27) AutofillHelper.notifyViewVisibilityChanged(view, (AutofillManager) manager, id, visible);
    }
    public void requestAutofill2(ComposeView view, int id, Rect bounds) { ((AutofillManager) manager).requestAutofill(view, id, bounds); }
    /**
     * Delegates to ErrorReporter.autofillIdOf rather than querying the manager directly.
     */
    public AutofillId getAutofillId() { return ErrorReporter.autofillIdOf(manager); }
}
