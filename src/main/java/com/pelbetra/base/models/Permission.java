/*
 * Decides whether an action on a resource is allowed. matches succeeds only when the action fits
 * one of the action patterns, the HRN's string form fits the resource pattern, and the condition
 * map agrees with fields of an optional subject object. Action and resource patterns treat * as a
 * wildcard and must cover the whole input. Conditions turn each key from snake_case to camelCase
 * and compare it with the subject field of that name, found by reflection up the class hierarchy.
 */
package com.pelbetra.base.models;

import com.pelbetra.base.utils.HRN;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.CaseUtils;

public class Permission extends Model{

    private String resource = "";
    private List<String> actions = new ArrayList<>();
    private Map<String, Object> conditions = new HashMap<>();

    /**
     * Instantiates a new Permission.
     */
    public Permission(){}

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setConditions(Map<String, Object> conditions) {
        this.conditions = conditions;
    }

    /**
     * Lower-cased on each read, so a stored "Posts:*" matches the HRN text "posts:42" but not
     * "POSTS:42".
     */
    public String getResource() {
        return resource.toLowerCase();
    }

    public List<String> getActions() {
        return actions;
    }

    public Map<String, Object> getConditions() {
        return conditions;
    }

    /**
     * With no subject, only a permission that has no conditions can match.
     */
    public boolean matches(String action, HRN hrn) {
        return matches(action, hrn, null);
    }

    public boolean matches(String action, HRN hrn, Object subjectAttributes) {
        return checkActionsFor(getActions(), action) && checkHRNFor(getResource(), hrn) && checkConditionsFor(getConditions(), subjectAttributes);
    }

    private boolean checkActionsFor(List<String> actionNames, String action) {
        List<String> regexActions = new ArrayList<>();
        for (String anActionName : actionNames) {
            // Only * is rewritten, and other characters keep their regex meaning; for example,
            // "read*" becomes \Aread.*\z, which matches "readAll" but not "unread". An empty
            // action list makes the method return false.
            regexActions.add(regex(anActionName.replace("*", ".*")));
        }

        for (String regexAction : regexActions) {
            Pattern pattern = Pattern.compile(regexAction);
            Matcher matcher = pattern.matcher(action);

            if (matcher.find()) {
                return true;
            }
        }

        return false;
    }

    private boolean checkHRNFor(String resourceName, HRN hrn) {
        Pattern pattern = Pattern.compile(regex(resourceName.replaceAll("\\*", ".*")));
        Matcher matcher = pattern.matcher(hrn.toString());
        return matcher.find();
    }

    public boolean checkConditionsFor(Map<String, Object> conditions, Object subject) {
        Set<String> keys = conditions.keySet();

        // A null subject or an empty map returns whether the map is empty, so no conditions always
        // pass, while conditions with no subject fail.
        if (subject == null || keys.isEmpty()) {
            return keys.isEmpty();
        } else {
            for (String key : keys) {
                Object actual = conditions.get(key);
                Object expected = reflect(subject, subject.getClass(), key);

                // An array condition is cast to String[] and passes if it contains the subject's
                // value, so {"a","b"} accepts "b"; any other condition value must equal the
                // subject's value.
                if (actual.getClass().isArray()) {
                    String[] actuals = (String[]) actual;
                    if (!Arrays.asList(actuals).contains(expected))
                        return false;
                } else if (!actual.equals(expected)) {
                    return false;
                }
            }
        }

        return true;
    }

    private Object reflect(Object subject, Class<?> subjectClass, String fieldName) {
        // For example, "owner_id" becomes "ownerId". The first declared field with that name,
        // searched from the subject's class up through its superclasses, is read, and null is
        // returned if none exists or it cannot be accessed.
        String camelCaseName = CaseUtils.toCamelCase(fieldName, false, '_');

        for (Field field: subjectClass.getDeclaredFields()){
            if (field.getName().equals(camelCaseName)) {
                try {
                    field.setAccessible(true);
                    return field.get(subject);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }

        if (subjectClass.getSuperclass() != null)
            return reflect(subject, subjectClass.getSuperclass(), fieldName);

        return null;
    }

    private String regex(String expression) {
        // \A and \z anchor at the start and end of the input, so find behaves as a full match.
        return String.format("\\A%1$s\\z", expression);
    }
}
