// Stand-in for the expression evaluator of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.roxx;

import io.rollout.context.Context;
import io.rollout.logging.Logging;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Evaluates expressions written in prefix form, such as and(lt(1, 2), eq("a", "a")).
 * TokenizedExpression flattens the text into operand and operator nodes; the nodes are then walked
 * from last to first, operands are pushed, and each operator's handler pops its operands (the
 * first argument on top) and pushes its result. The value left on top is the result.
 *
 * The constructor registers the basic operators (and, or, not, eq, ne, ifThen, isUndefined,
 * isTrue, isFalse, inArray, now) and the tree's ValueCompareExtensions and
 * RegularExpressionExtensions; other extensions add theirs through addOperator. An expression that
 * fails to evaluate (bad operand types, too few operands, bad regex) gives an undefined result,
 * which is logged.
 */
public class Parser {

    public interface OperatorHandler {
        void handle(Parser parser, Stack stack, Context context);
    }

    private final ConcurrentHashMap<String, OperatorHandler> operators = new ConcurrentHashMap<>();

    public Parser() {
        addBasicOperators();
        new ValueCompareExtensions(this).extend();
        new RegularExpressionExtensions(this).extend();
    }

    /**
     * A later handler for the same name replaces the earlier one.
     */
    public void addOperator(String name, OperatorHandler handler) {
        operators.put(name, handler);
    }

    public EvaluationResult evaluateExpression(String expression, Context context) {
        Stack stack = new Stack();
        try {
            List<Node> tokens = new TokenizedExpression(expression, new HashSet<>(operators.keySet())).getTokens();
            for (int i = tokens.size() - 1; i >= 0; i--) {
                Node node = tokens.get(i);
                if (node.getType() == Node.Type.Rand) {
                    stack.push(node.getValue());
                } else if (node.getType() == Node.Type.Rator) {
                    operators.get((String) node.getValue()).handle(this, stack, context);
                } else {
                    stack.push(TokenType.UNDEFINED);
                }
            }
            Object result = stack.isEmpty() ? null : stack.pop();
            return new EvaluationResult(result == TokenType.UNDEFINED ? null : result);
        } catch (Exception e) {
            Logging.getLogger().warn("Failed to evaluate expression: " + expression, e);
            return new EvaluationResult(null);
        }
    }

    private static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }

    private static boolean areEqual(Object left, Object right) {
        if (left instanceof BigDecimal && right instanceof BigDecimal) {
            return ((BigDecimal) left).compareTo((BigDecimal) right) == 0;
        }
        return left == null ? right == null : left.equals(right);
    }

    private void addBasicOperators() {
        addOperator("isUndefined", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                Object operand = stack.pop();
                stack.push(operand == null || operand == TokenType.UNDEFINED);
            }
        });
        addOperator("now", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                stack.push(new BigDecimal(System.currentTimeMillis()).setScale(10, BigDecimal.ROUND_HALF_UP));
            }
        });
        addOperator("and", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();
                stack.push(isTrue(operand0) && isTrue(operand1));
            }
        });
        addOperator("or", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();
                stack.push(isTrue(operand0) || isTrue(operand1));
            }
        });
        addOperator("not", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                stack.push(!isTrue(stack.pop()));
            }
        });
        addOperator("eq", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();
                stack.push(areEqual(operand0, operand1));
            }
        });
        addOperator("ne", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                Object operand0 = stack.pop();
                Object operand1 = stack.pop();
                stack.push(!areEqual(operand0, operand1));
            }
        });
        addOperator("isTrue", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                stack.push(isTrue(stack.pop()));
            }
        });
        addOperator("isFalse", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                stack.push(Boolean.FALSE.equals(stack.pop()));
            }
        });
        // ifThen(condition, valueIfTrue, valueIfFalse)
        addOperator("ifThen", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                Object condition = stack.pop();
                Object valueIfTrue = stack.pop();
                Object valueIfFalse = stack.pop();
                stack.push(isTrue(condition) ? valueIfTrue : valueIfFalse);
            }
        });
        // inArray(value, [a, b, ...])
        addOperator("inArray", new OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                Object value = stack.pop();
                Object list = stack.pop();
                boolean found = false;
                if (list instanceof List) {
                    for (Object item : (List) list) {
                        if (areEqual(value, item)) {
                            found = true;
                            break;
                        }
                    }
                }
                stack.push(found);
            }
        });
    }
}
