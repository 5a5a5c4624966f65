package io.rollout.properties;

/**
 * Marker type used internally for common generics.
 * Should not be implemented directly; use CustomPropertyGenerator or CustomPropertyGeneratorWithContext.
 */
public interface BaseCustomPropertyGenerator<E> {
}
