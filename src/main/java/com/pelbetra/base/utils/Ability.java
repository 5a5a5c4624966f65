package com.pelbetra.base.utils;

import com.google.gson.annotations.SerializedName;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AbilitiesService;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.text.CaseUtils;

import timber.log.Timber;

/**
 * What the signed-in user may do in the app, from the ability rules of GET api/v1/abilities (or
 * the {@code abilities_changed} message of the user's realtime channel).
 *
 * <p>Each rule names actions and subjects and may carry conditions and be inverted:
 * <pre>
 * {"action": "read", "subject": "app"}
 * {"action": ["feature", "update"], "subject": "Post", "conditions": {"group_id": "g1"}}
 * {"action": "read", "subject": "control_center_url", "inverted": true}
 * </pre>
 * The packed form {@code ["read,update", "Post", {conditions} or 0, 1 if inverted]} is read as
 * well. {@code manage} stands for every action and {@code all} for every subject. A subject is a
 * name (a String target) or the class name of a model target ({@code Post}); conditions compare
 * the snake_case attributes of a model target with the given value, any value of a list, or
 * {@code $eq}, {@code $ne}, {@code $in}, {@code $nin} operators.
 *
 * <p>As in CanCan, later rules override earlier ones and nothing is allowed without a rule, so
 * every check is false until the rules are loaded.
 */
public class Ability {
    private static final String TAG = "Ability";

    static final String ACTION_MANAGE = "manage";
    static final String SUBJECT_ALL = "all";

    public enum Action {
        READ("read"),
        CREATE("create"),
        UPDATE("update"),
        DESTROY("destroy"),
        FEATURE("feature"),
        MANAGE(ACTION_MANAGE);

        private final String value;

        Action(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final AbilitiesService abilitiesService;

    /**
     * Parsed rules, replaced as a whole so checks on other threads see either the old or the new
     * list.
     */
    private volatile List<Rule> rules = Collections.emptyList();
    private volatile boolean configured;
    private Disposable loadDisposable;

    public Ability(AbilitiesService abilitiesService) {
        this.abilitiesService = abilitiesService;
    }

    /**
     * Fetches the current user's rules from the API and applies them. A failed request keeps the
     * rules already known.
     */
    public synchronized void loadConfig() {
        RxUtils.dispose(loadDisposable);
        loadDisposable = abilitiesService.getAbilities()
            .subscribe(
                this::setConfig,
                e -> Timber.tag(TAG).w(e, "Could not load abilities"));
    }

    /**
     * Replaces the rules.
     *
     * @param abilities the rules as Gson read them (maps, or lists for the packed form)
     */
    public void setConfig(List<Object> abilities) {
        List<Rule> parsed = new ArrayList<>();
        if (abilities != null) {
            for (Object ability : abilities) {
                Rule rule = Rule.parse(ability);
                if (rule != null) {
                    parsed.add(rule);
                } else {
                    Timber.tag(TAG).w("Skipping unreadable ability rule %s", ability);
                }
            }
        }
        rules = Collections.unmodifiableList(parsed);
        configured = true;
        Timber.tag(TAG).d("Abilities set. rules=%d", parsed.size());
    }

    /**
     * @return true once rules were set, even if the list was empty
     */
    public boolean isConfigured() {
        return configured;
    }

    /**
     * Drops the rules, e.g. when the user signs out.
     */
    public synchronized void reset() {
        RxUtils.dispose(loadDisposable);
        rules = Collections.emptyList();
        configured = false;
    }

    /**
     * @param user   the user to check; nobody may do anything without a user
     * @param action the action
     * @param target a subject name (e.g. {@code "app"}, {@code "control_center_url"}), a model
     *               class, or a model (e.g. a Post, whose attributes are checked against the
     *               rule's conditions)
     * @return true if the rules allow the user the action on the target
     */
    public boolean can(User user, Action action, Object target) {
        if (user == null || action == null || target == null) {
            return false;
        }

        boolean allowed = false;
        for (Rule rule : rules) {
            if (rule.matches(action, target)) {
                allowed = !rule.inverted;
            }
        }

        Timber.tag(TAG).d("Checking ability. result=%1$b action=%2$s target=%3$s", allowed, action.getValue(), subjectName(target));
        return allowed;
    }

    public boolean cannot(User user, Action action, Object target) {
        return !can(user, action, target);
    }

    static String subjectName(Object target) {
        if (target instanceof String) {
            return (String) target;
        }
        if (target instanceof Class) {
            return ((Class<?>) target).getSimpleName();
        }
        return target.getClass().getSimpleName();
    }

    /**
     * One ability rule.
     */
    static final class Rule {
        final List<String> actions;
        final List<String> subjects;
        final Map<String, Object> conditions;
        final boolean inverted;

        Rule(List<String> actions, List<String> subjects, Map<String, Object> conditions, boolean inverted) {
            this.actions = actions;
            this.subjects = subjects;
            this.conditions = conditions == null ? Collections.emptyMap() : conditions;
            this.inverted = inverted;
        }

        @SuppressWarnings("unchecked")
        static Rule parse(Object ability) {
            if (ability instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) ability;
                List<String> actions = names(first(map, "action", "actions"));
                List<String> subjects = names(first(map, "subject", "subjects"));
                Object conditions = map.get("conditions");
                return actions.isEmpty() || subjects.isEmpty() ? null : new Rule(actions, subjects,
                    conditions instanceof Map ? (Map<String, Object>) conditions : null,
                    truthy(map.get("inverted")));
            }
            if (ability instanceof List) {
                List<Object> packed = (List<Object>) ability;
                if (packed.size() < 2) return null;
                List<String> actions = names(packed.get(0));
                List<String> subjects = names(packed.get(1));
                Object conditions = packed.size() > 2 ? packed.get(2) : null;
                return actions.isEmpty() || subjects.isEmpty() ? null : new Rule(actions, subjects,
                    conditions instanceof Map ? (Map<String, Object>) conditions : null,
                    packed.size() > 3 && truthy(packed.get(3)));
            }
            return null;
        }

        boolean matches(Action action, Object target) {
            return matchesAction(action) && matchesSubject(target) && matchesConditions(target);
        }

        private boolean matchesAction(Action action) {
            for (String name : actions) {
                if (ACTION_MANAGE.equalsIgnoreCase(name) || action.getValue().equalsIgnoreCase(name)) {
                    return true;
                }
            }
            return false;
        }

        private boolean matchesSubject(Object target) {
            String name = subjectName(target);
            for (String subject : subjects) {
                if (SUBJECT_ALL.equalsIgnoreCase(subject) || subject.equalsIgnoreCase(name)) {
                    return true;
                }
            }
            return false;
        }

        private boolean matchesConditions(Object target) {
            if (conditions.isEmpty()) {
                return true;
            }
            if (target instanceof String || target instanceof Class) {
                // Asked about a kind of subject rather than one object: a conditional rule may
                // allow some of them, but can not forbid all of them
                return !inverted;
            }
            for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                Object actual = attribute(target, target.getClass(), condition.getKey());
                if (!matchesCondition(actual, condition.getValue())) {
                    return false;
                }
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        private static boolean matchesCondition(Object actual, Object expected) {
            if (expected instanceof Map) {
                for (Map.Entry<String, Object> operator : ((Map<String, Object>) expected).entrySet()) {
                    boolean result;
                    switch (operator.getKey()) {
                        case "$eq":
                            result = matchesCondition(actual, operator.getValue());
                            break;
                        case "$ne":
                            result = !matchesCondition(actual, operator.getValue());
                            break;
                        case "$in":
                            result = anyEqual(actual, operator.getValue());
                            break;
                        case "$nin":
                            result = !anyEqual(actual, operator.getValue());
                            break;
                        default:
                            // An operator we do not know can not be satisfied
                            result = false;
                    }
                    if (!result) return false;
                }
                return true;
            }
            if (expected instanceof Collection || expected instanceof Object[]) {
                return anyEqual(actual, expected);
            }
            return valuesEqual(actual, expected);
        }

        private static boolean anyEqual(Object actual, Object expected) {
            Collection<?> values = expected instanceof Object[] ? Arrays.asList((Object[]) expected)
                : expected instanceof Collection ? (Collection<?>) expected
                : Collections.singletonList(expected);
            for (Object value : values) {
                if (valuesEqual(actual, value)) return true;
            }
            return false;
        }

        private static boolean valuesEqual(Object actual, Object expected) {
            if (actual == null || expected == null) {
                return actual == expected;
            }
            if (actual instanceof Number && expected instanceof Number) {
                return ((Number) actual).doubleValue() == ((Number) expected).doubleValue();
            }
            if (actual instanceof Enum) {
                return enumValue((Enum<?>) actual).equalsIgnoreCase(String.valueOf(expected));
            }
            if (actual instanceof Model) {
                return String.valueOf(expected).equals(((Model) actual).getId());
            }
            return String.valueOf(actual).equals(String.valueOf(expected));
        }

        private static String enumValue(Enum<?> value) {
            try {
                SerializedName name = value.getDeclaringClass().getField(value.name()).getAnnotation(SerializedName.class);
                return name != null ? name.value() : value.name();
            } catch (NoSuchFieldException e) {
                return value.name();
            }
        }

        private static Object attribute(Object subject, Class<?> subjectClass, String key) {
            String fieldName = CaseUtils.toCamelCase(key, false, '_');
            for (Field field : subjectClass.getDeclaredFields()) {
                if (field.getName().equals(fieldName) || field.getName().equals(key)) {
                    try {
                        field.setAccessible(true);
                        return field.get(subject);
                    } catch (IllegalAccessException | RuntimeException e) {
                        return null;
                    }
                }
            }
            return subjectClass.getSuperclass() != null ? attribute(subject, subjectClass.getSuperclass(), key) : null;
        }

        private static Object first(Map<String, Object> map, String key, String alternative) {
            return map.containsKey(key) ? map.get(key) : map.get(alternative);
        }

        private static List<String> names(Object value) {
            List<String> names = new ArrayList<>();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    names.addAll(names(item));
                }
            } else if (value != null) {
                // The packed form joins several names with commas
                for (String name : String.valueOf(value).split(",")) {
                    String trimmed = name.trim();
                    if (!trimmed.isEmpty()) {
                        names.add(trimmed);
                    }
                }
            }
            return names;
        }

        private static boolean truthy(Object value) {
            if (value instanceof Boolean) return (Boolean) value;
            if (value instanceof Number) return ((Number) value).doubleValue() != 0;
            return value != null && Boolean.parseBoolean(String.valueOf(value));
        }
    }
}
