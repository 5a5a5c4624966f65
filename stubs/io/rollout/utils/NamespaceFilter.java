// Stand-in for the namespace filter of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.utils;

/**
 * Entities are named "namespace.field", or just "field" in the empty namespace.
 */
public class NamespaceFilter {

    public boolean isEntityInNamespace(String namespace, String entityName) {
        if (entityName == null) {
            return false;
        }
        if (namespace.isEmpty()) {
            return entityName.indexOf('.') < 0;
        }
        return entityName.startsWith(namespace + ".");
    }
}
