// Stand-in for DataFixerUpper's DataResult: only the members this project calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public Optional<R> result() {
        return Optional.ofNullable(value);
    }

    /**
     * Gives the message text, unlike DataFixerUpper, where error() gives an Optional of the
     * DataResult.Error itself.
     */
    public Optional<String> error() {
        return isError() ? Optional.of(message.get()) : Optional.empty();
    }

    public boolean isError() {
        return message != null;
    }

    public R getOrThrow() {
        if (isError()) throw new IllegalStateException(message.get());
        return value;
    }

    public <S> DataResult<S> map(Function<? super R, ? extends S> f) {
        return isError() ? error(message) : success(f.apply(value));
    }

    public <S> DataResult<S> flatMap(Function<? super R, ? extends DataResult<S>> f) {
        return isError() ? error(message) : f.apply(value);
    }
}
