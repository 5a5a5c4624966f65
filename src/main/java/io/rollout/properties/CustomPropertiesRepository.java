/*
 * Stores custom properties by name in a concurrent map and notifies subscribed callbacks when a
 * property is added or the store is cleared. Adding under an existing name replaces the stored
 * property, while addCustomPropertyIfNotExists keeps the first one. Callbacks receive no
 * arguments, so they must read the repository again to see what changed.
 */
package io.rollout.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CustomPropertiesRepository {
    public interface Listener {
        void propertyAdded();
    }

    public interface ClearListener{
        void cleared();
    }

    private ConcurrentHashMap<String, CustomProperty> propertiesByName;
    List<Listener> propertyAddedListeners = new ArrayList<Listener>();
    List<ClearListener> clearListeners = new ArrayList<ClearListener>();

    public CustomPropertiesRepository() {
        propertiesByName = new ConcurrentHashMap<String, CustomProperty>();
    }

    public void addCustomProperty(CustomProperty property) {
        // Replacing an existing name still notifies every added-listener, exactly as a new name
        // does.
        propertiesByName.put(property.getName(), property);
        for (Listener listener : propertyAddedListeners) {
            listener.propertyAdded();
        }
    }

    public void clearAll(){
        propertiesByName.clear();
        for (ClearListener listener: clearListeners){
            listener.cleared();
        }
    }

    public void addCustomPropertyIfNotExists(CustomProperty property) {
        // An existing name leaves the stored property in place and notifies no listener.
        if (propertiesByName.containsKey(property.getName())) {
            return;
        }
        this.addCustomProperty(property);
    }

    public CustomProperty getCustomPropertyByName(String name) {
        return propertiesByName.get(name);
    }

    /**
     * Returns the live map, not a copy, so entries put through it skip the listeners.
     */
    public ConcurrentHashMap<String, CustomProperty> getAllProperties() {
        return propertiesByName;
    }

    public void subscribeToPropertyAdded(Listener listener) {
        propertyAddedListeners.add(listener);
    }

    public void subscribeToPropsCleared(ClearListener listener){
        clearListeners.add(listener);
    }
}
