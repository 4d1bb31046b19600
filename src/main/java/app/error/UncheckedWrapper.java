/*
 * Wraps any throwable, even null, as its cause in an unchecked exception that callers need not
 * declare.
 */
package app.error;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class UncheckedWrapper extends RuntimeException {
    public UncheckedWrapper(@NullableDecl Throwable e) {
        super(e);
    }
}
