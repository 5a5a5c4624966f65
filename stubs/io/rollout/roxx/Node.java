// Stand-in for the expression node of the feature-flag SDK's expression language (not served by any registry); written from its callers in this tree.
package io.rollout.roxx;

/**
 * One token of a tokenized expression: an operand (Rand) with its value, an operator (Rator) with
 * its name, or an Unknown token with a null value.
 */
public class Node {

    public enum Type {
        Rand,
        Rator,
        Unknown
    }

    private final Type type;
    private final Object value;

    public Node(Type type, Object value) {
        this.type = type;
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
