// Stand-in for the reported flag value of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.models;

/**
 * A flag's name with the value it gave.
 */
public class ReportingValue {

    private final String name;
    private final String value;

    public ReportingValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
