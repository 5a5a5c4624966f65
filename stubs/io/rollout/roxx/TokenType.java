// Stand-in for the token classification of the feature-flag SDK's expression language (not served by any registry); written from its callers in this tree.
package io.rollout.roxx;

import java.util.regex.Pattern;

/**
 * Kind of a raw token. UNDEFINED doubles as the value pushed for a missing operand.
 */
public enum TokenType {
    STRING,
    NUMBER,
    BOOLEAN,
    UNDEFINED,
    NOT_A_TYPE;

    private static final Pattern STRING_PATTERN = Pattern.compile("^\".*\"$", Pattern.DOTALL);
    private static final Pattern NUMBER_PATTERN = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?$");

    /**
     * A quoted token is STRING, a decimal literal NUMBER, true/false BOOLEAN, undefined UNDEFINED;
     * anything else (an operator name or a bare word) is NOT_A_TYPE.
     */
    public static TokenType fromToken(String token) {
        if (token == null) {
            return NOT_A_TYPE;
        }
        if (STRING_PATTERN.matcher(token).matches() && token.length() >= 2) {
            return STRING;
        }
        if (NUMBER_PATTERN.matcher(token).matches()) {
            return NUMBER;
        }
        if (token.equals(Symbols.RoxxTrue) || token.equals(Symbols.RoxxFalse)) {
            return BOOLEAN;
        }
        if (token.equals(Symbols.RoxxUndefined)) {
            return UNDEFINED;
        }
        return NOT_A_TYPE;
    }
}
