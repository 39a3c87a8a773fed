/*
 * Cancel callback with two behaviors chosen by kind: 0 cancels the target CancellableTask with
 * null, and any other value finishes, then fails, the request's input session with
 * CancelReason.CANCEL.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelListener implements CancellationSignal.OnCancelListener {

   public final int kind;
   public final Object target;

   public CancelListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCancel() {
      int kind = this.kind;
      Object target = this.target;
      if(kind != 0) {
         HandwritingRequest request = (HandwritingRequest)target;
         if(request != null) {
            InputSession session = request.session;
            if(session != null) {
               session.finish(CancelReason.CANCEL);
            }

            // The session field is read again after finish, so fail reaches whatever session the
            // request holds once finish returns.
            InputSession current = request.session;
            if(current != null) {
               current.fail(CancelReason.CANCEL);
            }
         }
      } else {
         ((CancellableTask)target).cancel(null);
      }
   }
}
