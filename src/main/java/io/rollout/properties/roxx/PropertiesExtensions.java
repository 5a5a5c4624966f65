/*
 * Registers a "property" operator on the rule parser that replaces a property name on the
 * evaluation stack with that property's current value. The handler looks in the repository at each
 * evaluation, so properties added after extend is called are still found. An unknown name or a
 * null value becomes TokenType.UNDEFINED. Ints and doubles are both pushed as BigDecimal at scale
 * 10, and string and semver values are pushed as strings.
 */
package io.rollout.properties.roxx;

import io.rollout.context.Context;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.roxx.Parser;
import io.rollout.roxx.TokenType;

import java.math.BigDecimal;
import java.util.Stack;

public class PropertiesExtensions {

    private Parser parser;
    private CustomPropertiesRepository propertiesRepository;

    public PropertiesExtensions(Parser parser, CustomPropertiesRepository propertiesRepository) {

        this.parser = parser;
        this.propertiesRepository = propertiesRepository;
    }

    public void extend() {

        this.parser.addOperator("property", new Parser.OperatorHandler() {
            @Override
            public void handle(Parser parser, Stack stack, Context context) {
                // The operand on top of the stack is the property name; a non-String operand
                // throws ClassCastException here.
                String key = (String) stack.pop();
                CustomProperty property = propertiesRepository.getCustomPropertyByName(key);
                if (property == null) {
                    stack.push(TokenType.UNDEFINED);
                    return;
                }

                // With a context the context-aware value is read, otherwise the property's
                // no-argument value.
                Object propertyValue = (context != null) ? property.getValue(context) : property.getValue();

                if (propertyValue == null) {
                    stack.push(TokenType.UNDEFINED);
                    return;
                }

                switch (property.getType()) {
                    case BOOL:{
                        stack.push((Boolean) propertyValue);
                        break;
                    }
                    case DOUBLE: {
                        // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
                        // 0.1000000000000000055511... and rounding half-up to scale 10 turns it
                        // into 0.1000000000.
                        BigDecimal retValue = new BigDecimal((Double) propertyValue).setScale(10, BigDecimal.ROUND_HALF_UP);
                        stack.push(retValue);
                        break;
                    }
                    case INT: {
                        // An int such as 5 becomes 5.0000000000, the same scale that doubles get.
                        BigDecimal retValue = new BigDecimal((Integer) propertyValue).setScale(10, BigDecimal.ROUND_HALF_UP);
                        stack.push(retValue);
                        break;
                    }
                    // SEMVER falls through to the STRING case and is pushed as its string form.
                    case SEMVER:
                    case STRING: {
                        stack.push((String) propertyValue);
                        break;
                    }
                }
            }
        });
    }
}
