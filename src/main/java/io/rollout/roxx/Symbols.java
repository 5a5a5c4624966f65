/*
 * String constants for Roxx literals and type names; TokenizedExpression compares raw tokens
 * against the literal ones.
 */
package io.rollout.roxx;

/**
 * Enum like class for Roxx symbols
 */
public class Symbols {

    public static final String RoxxTrue = "true";
    public static final String RoxxFalse = "false";
    public static final String RoxxUndefined = "undefined";
    /**
     * Two quote characters, not an empty Java string.
     */
    public static final String RoxxEmptyString = "\"\"";

    public static final String RoxxNumberType = "NumberType";
    public static final String RoxxStringType = "StringType";
    public static final String RoxxBoolType = "BooleanType";
    public static final String RoxxUndefinedType = "UndefinedType";

}
