// Stand-in for the expression result of the feature-flag SDK's expression language (not served by any registry); written from its callers in this tree.
package io.rollout.roxx;

import java.math.BigDecimal;

/**
 * The value left on the stack by an evaluation, read as the type its caller needs. stringValue,
 * integerValue and doubleValue give null when the value does not read as that type (callers then
 * use their default); boolValue gives false instead, because target-group checks unbox it.
 */
public class EvaluationResult {

    private final Object value;

    public EvaluationResult(Object value) {
        this.value = value;
    }

    public Boolean boolValue() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Symbols.RoxxTrue.equals(value);
        }
        return false;
    }

    public String stringValue() {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        }
        return null;
    }

    public Integer integerValue() {
        BigDecimal number = numberValue();
        return number != null ? number.intValue() : null;
    }

    public Double doubleValue() {
        BigDecimal number = numberValue();
        return number != null ? number.doubleValue() : null;
    }

    private BigDecimal numberValue() {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        if (value instanceof String) {
            try {
                return new BigDecimal((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
