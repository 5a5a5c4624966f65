package io.rollout.properties;

public interface CustomPropertyGenerator<E> extends BaseCustomPropertyGenerator<E> {
    /**
     * Called each time the custom property value is needed.<br/>
     * Please use only quick lookups since this function is called very often.<br/>
     * If you need properties that require DB/API currency we recommend caching them first (and then using a quick lookup in this function).
     *
     * @return A custom property. We currently support Strings, Integers, Doubles and Booleans.<br/>
     * If the value isn't one of the types listed above please convert to string before reporting.<br/>
     * Note: we don't recommend converting => custom properties should be of the same type throughout the application session.
     */
    E generateProperty();
}
