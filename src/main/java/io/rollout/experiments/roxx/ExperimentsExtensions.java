/*
 * Adds experiment operators to the shared Parser: seed building, hash-based percentage bucketing,
 * flag value lookup and target group checks. extend must run before any expression using these
 * names is evaluated. Each handler pops its operands from the evaluation stack and pushes one
 * result. Flag values, experiment conditions, target groups and paired links come from the
 * injected repositories.
 */
package io.rollout.experiments.roxx;

import io.rollout.context.Context;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.experiments.TargetGroupsRepository;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FeatureFlagsSetter;
import io.rollout.flags.models.TargetGroupModel;
import io.rollout.hashing.MD5;
import io.rollout.roxx.Parser;

import java.math.BigDecimal;
import java.util.Stack;

public class ExperimentsExtensions {
    private Parser parser;
    private TargetGroupsRepository targetGroupsRepository;
    private TargetGroupLinkArchiver targetGroupLinkArchiver;
    private FeatureFlagsRepository featureFlagsRepository;
    private FeatureFlagsSetter featureFlagsSetter;

    public ExperimentsExtensions(Parser parser, TargetGroupsRepository targetGroupsRepository, TargetGroupLinkArchiver targetGroupLinkArchiver, FeatureFlagsRepository featureFlagsRepository, FeatureFlagsSetter featureFlagsSetter) {
        this.parser = parser;
        this.targetGroupsRepository = targetGroupsRepository;
        this.targetGroupLinkArchiver = targetGroupLinkArchiver;
        this.featureFlagsRepository = featureFlagsRepository;
        this.featureFlagsSetter = featureFlagsSetter;
    }

    public void extend() {
        parser.addOperator("mergeSeed", new Parser.OperatorHandler() {
            @Override
            public final void handle(Parser parser1, Stack stack, Context context) {
                // The top of the stack becomes the left part, so with "a" on top of "b" the result
                // is "a.b".
                Object seedStart = stack.pop();
                stack.push(String.format("%s.%s", (String) seedStart, (String) stack.pop()));
            }
        });

        parser.addOperator("isInPercentage", new Parser.OperatorHandler() {
            @Override
            public final void handle(Parser parser1, Stack stack, Context context) {
                double percentage = ((BigDecimal) stack.pop()).doubleValue();
                String seed = (String) stack.pop();

                // Masking with 0xFFFFFFFFL reads the 32-bit hash as unsigned, and dividing by
                // 2^32-1 maps it onto 0 to 1. For example, an int of -1 becomes 4294967295 and
                // gives exactly 1.0.
                double hash = ((double) (MD5.hashAsInt(seed) & 0x00000000FFFFFFFFL) / (Math.pow(2, 32) - 1));

                // Folding exactly 1.0 to 0.0 keeps every hash in the half-open range 0 to 1.
                hash = (hash == 1.0) ? 0.0 : hash;
                stack.push(hash <= percentage);
            }
        });

        parser.addOperator("isInPercentageRange", new Parser.OperatorHandler() {
            @Override
            public final void handle(Parser parser1, Stack stack, Context context) {
                // The value on top is the lower bound and the next one the upper bound. The test
                // is half-open, so adjacent ranges such as 0–0.5 and 0.5–1 never both match one
                // seed.
                double leftPercentage = ((BigDecimal) stack.pop()).doubleValue();
                double rightPercentage = ((BigDecimal) stack.pop()).doubleValue();
                String seed = (String) stack.pop();

                double hash = ((double) (MD5.hashAsInt(seed) & 0x00000000FFFFFFFFL) / (Math.pow(2, 32) - 1));

                hash = (hash == 1.0) ? 0.0 : hash;
                stack.push(hash >= leftPercentage && hash < rightPercentage);
            }
        });

        parser.addOperator("flagValue", new Parser.OperatorHandler() {
            @Override
            public final void handle(Parser parser1, Stack stack, Context context) {
                String flagName = (String) stack.pop();
                // Registered flags are evaluated with impression reporting. Unknown flags fall
                // back to their experiment condition, and a flag with neither yields the string
                // "false".
                String value = featureFlagsRepository.getValueForFeatureFlagByName(flagName, context);
                if (value == null) {
                    value = featureFlagsSetter.getExperimentValue(flagName, context);
                    if (value == null) {
                        value = "false";
                    }
                }
                stack.push(value);
            }
        });

        parser.addOperator("isInTargetGroup", new Parser.OperatorHandler() {
            @Override
            public final void handle(Parser parser1, Stack stack, Context context) {
                String targetGroupId = (String) stack.pop();
                TargetGroupModel model = targetGroupsRepository.getTargetGroupById(targetGroupId);

                // An unknown target group id evaluates to false instead of failing.
                if (model == null) {
                    stack.push(false);
                    return;
                }

                // The group's own condition is evaluated recursively with the same context, so it
                // may use any registered operator.
                stack.push(parser1.evaluateExpression(model.getCondition(), context).boolValue().booleanValue());
            }
        });

        parser.addOperator("isTargetGroupPaired", new Parser.OperatorHandler() {
            @Override
            public final void handle(Parser parser1, Stack stack, Context context) {
                String targetGroupId = (String) stack.pop();
                stack.push(targetGroupLinkArchiver.isTargetGroupLinkPairedWith(targetGroupId));
            }
        });

    }
}
