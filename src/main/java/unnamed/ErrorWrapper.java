/*
 * Final error type that hands its ErrorCause straight to BaseError.
 */
package unnamed;

public final class ErrorWrapper extends BaseError {

    public ErrorWrapper(ErrorCause cause) {
        super(cause);
    }
}
