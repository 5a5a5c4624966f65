package io.rollout.properties;

import io.rollout.context.Context;

public interface CustomPropertyGeneratorWithContext<E> extends BaseCustomPropertyGenerator<E> {
    /**
     * Called for each time a custom property value is needed.
     * Use this function to return a custom property based on the client context passed when the client
     * was launched and static inforamtion available to the client
     *
     * @param context - Client context
     * @return A custom property. We currently support Strings, Integers, Doubles and Booleans.<br/>
     * If the value isn't one of the types listed above please convert to string before returning.<br/>
     * Note: we don't recommend converting, custom properties should be of the same type throughout the application session.
     */
    E generateProperty(Context context);

}
