/*
 * Splits an expression string into a flat list of operand and operator nodes, collecting values
 * between braces into a map and values between brackets into a list. getTokens runs a
 * StringTokenizer whose delimiter set narrows to a lone quote inside string literals. Each piece
 * goes through toNode, and addToken then uses the shared fields to decide whether the piece
 * becomes a map key, a map value, a list element or a top-level token. The shared fields are reset
 * at the start of every getTokens call.
 */
package io.rollout.roxx;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

public class TokenizedExpression {

    private ArrayList tokens;

    /**
     * Map and list under construction, null outside braces or brackets; a new opening brace or
     * bracket replaces any current one.
     */
    private ConcurrentHashMap currentMap;
    /**
     * Key read inside braces that is still waiting for its value.
     */
    private String pendingKey;
    private ArrayList currentList;
    private final String expression;
    private final Set<String> operatorSymbols;

    public List<Node> getTokens() {
        String val = expression;

        tokens = new ArrayList();
        currentMap = null;
        currentList = null;
        pendingKey = null;

        // Escaped quotes are swapped for a placeholder so the tokenizer does not treat them as
        // string boundaries. The backslash-quote pair is put back when the string token is stored.
        val = val.replace("\\\"", "\\RO_Q");

        StringTokenizer tok = new StringTokenizer(val, "{}[]():, \t\r\n\"", true);

        String separators = "{}[]():, \t\r\n\"";
        String prevToken = null;
        while (tok.hasMoreTokens()) {
            // Passing the delimiter set on each call lets the tokenizer switch to quote-only
            // delimiters inside a literal, so spaces and commas stay part of the string.
            String token = tok.nextToken(separators);
            boolean useSeparator = separators.equals("\"");

            if (!useSeparator && token.equals("{")) {
                currentMap = new ConcurrentHashMap();
            } else if (!useSeparator && token.equals("}")) {
                // currentMap is cleared before addToken, so the finished map goes to the enclosing
                // list or the token list instead of back into itself.
                ConcurrentHashMap map = currentMap;
                currentMap = null;
                addToken(toNode(map));
            } else if (!useSeparator && token.equals("[")) {
                currentList = new ArrayList();
            } else if (!useSeparator && token.equals("]")) {
                ArrayList list = currentList;
                currentList = null;
                addToken(toNode(list));
            } else if (token.equals("\"")) {
                if (prevToken != null && prevToken.equals("\"")) {
                    addToken(toNode(Symbols.RoxxEmptyString));
                }

                if (useSeparator) {
                    separators = "{}[]():, \t\r\n\"";
                } else {
                    separators = "\"";
                }
            } else if (separators.equals("\"")) {
                // Quoted text is stored directly as a String operand, so "true" in quotes stays
                // text and is never turned into a Boolean.
                addToken(new Node(Node.Type.Rand, token.replace("\\RO_Q", "\\\"")));
            } else if (!"{}[]():, \t\r\n\"".contains(token)) {
                addToken(toNode(token));
            }

            prevToken = token;
        }

        return tokens;
    }

    public String getExpression() {
        return expression;
    }

    public TokenizedExpression(String expression, Set<String> operatorSymbols) {
        this.expression = expression;
        this.operatorSymbols = operatorSymbols;
    }

    private void addToken(Node node) {

        // Inside braces, nodes alternate key then value: {"a": 1} sets pendingKey to "a" and then
        // stores 1 as a BigDecimal under that key.
        if (currentMap != null && pendingKey == null) {
            pendingKey = node.getValue().toString();
        } else if (currentMap != null && pendingKey != null) {
            currentMap.put(pendingKey, node.getValue());
            pendingKey = null;
        } else if (currentList != null) {
            currentList.add(node.getValue());
        } else {
            tokens.add(node);
        }
    }

    private Node toNode(Object item)
    {

        if (item instanceof ArrayList) {
            return new Node(Node.Type.Rand, item);
        } else if (item instanceof ConcurrentHashMap) {
            return new Node(Node.Type.Rand, item);
        } else if (operatorSymbols.contains(item)) {
            return new Node(Node.Type.Rator, item);
        } else if (item instanceof String) {
            String token = (String)item;
            TokenType type = TokenType.fromToken(token);
            if (token.equals(Symbols.RoxxTrue)) {
                return new Node(Node.Type.Rand, true);
            } else 	if (token.equals(Symbols.RoxxFalse)) {
                return new Node(Node.Type.Rand, false);
            } else 	if (token.equals(Symbols.RoxxUndefined)) {
                return new Node(Node.Type.Rand, TokenType.UNDEFINED);
            } else if (type == TokenType.STRING) {
                return new Node(Node.Type.Rand, token.substring(1, token.length() - 1));
            } else if (type == TokenType.NUMBER) {
                try {
                    // Numbers become BigDecimal with scale 10 and rounding mode 4 (ROUND_HALF_UP),
                    // so "1.5" is stored as 1.5000000000.
                    return new Node(Node.Type.Rand, new BigDecimal(token).setScale(10, 4));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(String.format("Excepted Number, got '%s' (%s)", token, TokenType.fromToken(token)));
                }
            }
        }

        // A token that matches none of these cases yields an Unknown node with a null value.
        return new Node(Node.Type.Unknown, null);
    }
}
