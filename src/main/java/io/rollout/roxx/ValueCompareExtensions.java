/*
 * Registers numeric comparison operators (lt, lte, gt, gte) and version comparison operators
 * (semverEq, semverNe, semverLt, semverLte, semverGt, semverGte) on the given Parser. Every
 * handler pops two operands, compares the first popped against the second, and pushes a Boolean.
 * Numeric handlers need two BigDecimal values, and version handlers need two Strings wrapped in
 * ComparableVersion. Any other operand types push false, so no operator throws on mismatched
 * input.
 */
package io.rollout.roxx;

import io.rollout.context.Context;

import java.math.BigDecimal;
import java.util.Stack;

public class ValueCompareExtensions {

    private Parser parser;

    public ValueCompareExtensions(Parser parser) {
        this.parser = parser;
    }

    public void extend() {
        parser.addOperator("lt", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                // operand0 is the top of the stack, so lt is true when the top value is smaller
                // than the one beneath it; for example, top 3 over 5 gives 3 < 5, which is true.
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                // BigDecimal.compareTo ignores scale and returns exactly -1, 0 or 1, so 2.0 and
                // 2.00 compare equal and testing against -1 is exact.
                if (operand0 instanceof BigDecimal && operand1 instanceof BigDecimal) {
                    stack.push(((BigDecimal)operand0).compareTo(((BigDecimal)operand1)) == -1);
                } else {
                    // Mismatched types push false here and also in gte, so lt and gte are not
                    // complements when either operand is not a number.
                    stack.push(false);
                }
            }
        });
        parser.addOperator("lte", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {

                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                if (operand0 instanceof BigDecimal && operand1 instanceof BigDecimal) {
                    int comparisonResult = ((BigDecimal)operand0).compareTo(((BigDecimal)operand1));
                    // Less-than-or-equal is expressed as a comparison result of -1 or 0.
                    stack.push(comparisonResult == -1 || comparisonResult == 0);
                } else {
                    stack.push(false);
                }
            }
        });
        parser.addOperator("gt", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                if (operand0 instanceof BigDecimal && operand1 instanceof BigDecimal) {
                    // True only when the top value is strictly greater; equal values give false.
                    stack.push(((BigDecimal)operand0).compareTo(((BigDecimal)operand1)) == 1);
                } else {
                    stack.push(false);
                }
            }
        });
        parser.addOperator("gte", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                if (operand0 instanceof BigDecimal && operand1 instanceof BigDecimal) {
                    int comparisonResult = ((BigDecimal)operand0).compareTo(((BigDecimal)operand1));
                    // Greater-or-equal accepts results 1 and 0, so top 5 over 5 pushes true.
                    stack.push(comparisonResult == 1 || comparisonResult == 0);
                } else {
                    stack.push(false);
                }
            }
        });

        // Because non-String operands push false, semverNe is false rather than true when either
        // side is not a String.
        parser.addOperator("semverNe", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                if (operand0 instanceof String && operand1 instanceof String) {
                    // Both strings are wrapped in new ComparableVersion objects on every
                    // evaluation; equality and ordering are whatever that type defines.
                    ComparableVersion operand0Version = new ComparableVersion((String) operand0);
                    ComparableVersion operand1Version = new ComparableVersion((String) operand1);
                    stack.push(!operand0Version.equals(operand1Version));
                } else {
                    stack.push(false);
                }
            }
        });
        parser.addOperator("semverEq", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                if (operand0 instanceof String && operand1 instanceof String) {
                    ComparableVersion operand0Version = new ComparableVersion((String) operand0);
                    ComparableVersion operand1Version = new ComparableVersion((String) operand1);
                    stack.push(operand0Version.equals(operand1Version));
                } else {
                    stack.push(false);
                }
            }
        });
        parser.addOperator("semverLt", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                if (operand0 instanceof String && operand1 instanceof String) {
                    ComparableVersion operand0Version = new ComparableVersion((String) operand0);
                    ComparableVersion operand1Version = new ComparableVersion((String) operand1);
                    // True only when compareTo returns exactly -1; the lte, gt and gte variants
                    // below likewise test for the exact values -1, 0 and 1.
                    stack.push(operand0Version.compareTo(operand1Version) == -1);
                } else {
                    stack.push(false);
                }
            }
        });
        parser.addOperator("semverLte", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                if (operand0 instanceof String && operand1 instanceof String) {
                    ComparableVersion operand0Version = new ComparableVersion((String) operand0);
                    ComparableVersion operand1Version = new ComparableVersion((String) operand1);
                    int comparisonResult = operand0Version.compareTo(operand1Version);
                    stack.push(comparisonResult == -1 || comparisonResult == 0);
                } else {
                    stack.push(false);
                }
            }
        });
        parser.addOperator("semverGt", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();

                if (operand0 instanceof String && operand1 instanceof String) {
                    ComparableVersion operand0Version = new ComparableVersion((String) operand0);
                    ComparableVersion operand1Version = new ComparableVersion((String) operand1);
                    stack.push(operand0Version.compareTo(operand1Version) == 1);
                } else {
                    stack.push(false);
                }
            }
        });
        parser.addOperator("semverGte", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();
                if (operand0 instanceof String && operand1 instanceof String) {
                    ComparableVersion operand0Version = new ComparableVersion((String) operand0);
                    ComparableVersion operand1Version = new ComparableVersion((String) operand1);
                    int comparisonResult = operand0Version.compareTo(operand1Version);
                    // Greater-or-equal accepts compareTo results of 1 or 0; any other result,
                    // including other positive numbers, gives false.
                    stack.push(comparisonResult == 1 || comparisonResult == 0);
                } else {
                    stack.push(false);
                }
            }
        });
    }
}
