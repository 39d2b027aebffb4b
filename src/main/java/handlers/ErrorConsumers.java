/*
 * Shared RxJava error handler that drops every error without reacting.
 */
package handlers;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumers {

    /** Ignores the error. */
    public static final Consumer<Throwable> DEFAULT = error -> { };
}
