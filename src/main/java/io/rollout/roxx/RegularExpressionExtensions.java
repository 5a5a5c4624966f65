/*
 * Registers a "match" operator on the given Parser. The operator pops three strings from the
 * evaluation stack, compiles a pattern with flags built from a letter string, and pushes whether
 * the pattern occurs anywhere in the text. The operator exists only after extend has run.
 */
package io.rollout.roxx;

import io.rollout.context.Context;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularExpressionExtensions {

    private Parser parser;

    public RegularExpressionExtensions(Parser parser) {
        this.parser = parser;
    }

    public void extend() {
        parser.addOperator("match", new Parser.OperatorHandler() {
            public final void handle(Parser parser, Stack stack, Context scope) {
                Object operand0 = stack.pop(); // Regex Options
                Object operand1 = stack.pop(); // Regex Pattern
                // The text to search sits deepest on the stack. All three values are popped before
                // the type check, so a bad operand still consumes all three.
                Object operand2 = stack.pop();

                if (!(operand0 instanceof String) || !(operand1 instanceof String) || !(operand2 instanceof String)) {
                    stack.push(false);
                    return;
                }

                String regexOptions = (String) operand0;
                String regexPattern = (String) operand1;
                String textToSearch = (String) operand2;

                // Each recognised letter ORs in a flag, unknown letters are ignored, and an empty
                // string leaves 0; for example "im" gives CASE_INSENSITIVE | MULTILINE.
                int options = 0;
                for (int i = 0; i < regexOptions.length(); i++) {
                    char option = regexOptions.charAt(i);

                    if (option == 'i') {
                        options = options | Pattern.CASE_INSENSITIVE;
                    }

                    if (option == 'x') {
                        options = options | Pattern.COMMENTS;
                    }
                    if (option == 's') { // Dot All
                        options = options | Pattern.DOTALL;
                    }

                    if (option == 'm') {
                        options = options | Pattern.MULTILINE;
                    }

                    if (option == 'w') {
                        options = options | Pattern.UNICODE_CASE;
                    }
                }
                // An invalid pattern makes Pattern.compile throw PatternSyntaxException, which
                // propagates out of the handler.
                Pattern pattern = Pattern.compile(regexPattern, options);
                Matcher matcher = pattern.matcher(textToSearch);
                // find succeeds on any matching substring, so "b" matches "abc"; a whole-text test
                // needs anchors in the pattern.
                stack.push(matcher.find());
            }
        });
    }
}
