// Stand-in for the repackaged com.google.common.base.Optional inside the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.com.google.common.base;

/**
 * Hands on to the served com.google.common.base.Optional.
 */
public final class Optional<T> {

    private static final Optional<Object> ABSENT = new Optional<>(com.google.common.base.Optional.absent());

    private final com.google.common.base.Optional<T> delegate;

    private Optional(com.google.common.base.Optional<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    /**
     * Throws NullPointerException for a null reference, as the served class does.
     */
    public static <T> Optional<T> of(T reference) {
        return new Optional<>(com.google.common.base.Optional.of(reference));
    }

    public boolean isPresent() {
        return delegate.isPresent();
    }

    /**
     * Throws IllegalStateException when absent.
     */
    public T get() {
        return delegate.get();
    }
}
