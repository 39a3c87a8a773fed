/*
 * Checked exception, created either bare or wrapping an underlying cause.
 */
package unnamed;

public final class ApiException extends Exception {
   public ApiException() {
   }

   public ApiException(Throwable cause) {
      super(cause);
   }
}
