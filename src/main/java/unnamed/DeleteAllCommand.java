/*
 * Edit command that replaces a buffer's whole text with the empty string. Every instance is equal
 * to every other, and the hash comes from the class.
 */
package unnamed;

public final class DeleteAllCommand implements jy0 {

    @Override
    public final void a(ky0 buffer) {
        // The replaced range starts at offset 0 and ends at buffer.a.a().
        buffer.d(0, buffer.a.a(), "");
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the class, which matches equals treating all instances alike.
        return qw3.a(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
