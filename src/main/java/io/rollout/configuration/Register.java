/*
 * Registers a container's flag and remote-configuration fields into the two repositories by
 * reflection. handleContainer claims a namespace under a lock. It then reads each declared field
 * of the container's class and passes variants to FeatureFlagsRepository and remote variables to
 * RemoteConfigurationRepository, each under a namespaced name. registeredNamespaces is the shared
 * state that stops a namespace from being registered twice. clearAllContainers empties it together
 * with both repositories, so containers can be registered again afterwards.
 */
package io.rollout.configuration;

import io.rollout.flags.BaseEnumVariant;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.logging.Logging;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.RemoteConfigurationRepository;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class Register {
    private FeatureFlagsRepository flagsRepository;
    private RemoteConfigurationRepository remoteConfigurationRepository;
    /**
     * Namespaces already claimed; every read and write synchronizes on this set itself.
     */
    private Set<String> registeredNamespaces;
    
    public Register(FeatureFlagsRepository flagsRepository, RemoteConfigurationRepository remoteConfigurationRepository)
    {
        this.flagsRepository = flagsRepository;
        this.remoteConfigurationRepository = remoteConfigurationRepository;
        this.registeredNamespaces = new HashSet<>();
    }
    
    public void clearAllContainers()
    {
        synchronized (registeredNamespaces)
        {
            registeredNamespaces.clear();
        }
        flagsRepository.clearAll();
        remoteConfigurationRepository.clearAll();
    }
    
    /**
     * Reads a possibly private field by lifting access checks only for the read, and restores the
     * previous state only when the field was not accessible before.
     */
    private static Object getFieldValue(Field field, RoxContainer container) throws IllegalAccessException {
        Boolean accessible = field.isAccessible();
        if (!accessible) field.setAccessible(true);
        
        Object result = field.get(container);

        if (!accessible) field.setAccessible(false);
        
        return result;
    }

    public void handleContainer(String namespace, RoxContainer container)
    {
        // getDeclaredFields covers only fields declared by the container's own class, not
        // inherited ones.
        Field[] containerFields = container.getClass().getDeclaredFields();

        if (namespace == null)
            throw new IllegalArgumentException("A namespace cannot be null.");      
              
        synchronized (registeredNamespaces) {
            
            // The check and the add happen in one locked block, so two threads registering the
            // same namespace cannot both pass.
            if (registeredNamespaces.contains(namespace))
            	throw new IllegalArgumentException("A container with the given namesapce ('" + namespace + "') has already been registered.");

        	registeredNamespaces.add(namespace);   	
            	
        }

        // Any exception, such as a reflection failure or a null field value reaching
        // addFeatureFlag, is logged and ends the loop. Fields after it are skipped and the
        // namespace stays registered.
        try {
            for (int i =0;i < containerFields.length; ++i) {          
                Field field = containerFields[i];

                String fieldName = field.getName();
                if (BaseVariant.class.isAssignableFrom(field.getType())) {
                    String flagName = fieldName;
                    // An empty namespace keeps the bare field name; otherwise the name is
                    // prefixed, so namespace "billing" and field "checkout" give
                    // "billing.checkout".
                    if (!namespace.equalsIgnoreCase(""))
                    {
                        flagName = String.format("%s.%s", namespace, fieldName);
                    }
                  
                    BaseVariant children = (BaseVariant) getFieldValue(field, container);
                    flagsRepository.addFeatureFlag(children, flagName);
                }

                if (RemoteConfigurationBase.class.isAssignableFrom(field.getType())) {
                    String variableName = fieldName;
                    if (!namespace.equalsIgnoreCase(""))
                    {
                        variableName = String.format("%s.%s", namespace, fieldName);
                    }
                    
                    RemoteConfigurationBase children = (RemoteConfigurationBase) getFieldValue(field, container); 
                    remoteConfigurationRepository.addRemoteVariable(children, variableName);
                }

                // Enum variants are registered through their underlying string variant, so the
                // repository only ever holds BaseVariant instances.
                if (BaseEnumVariant.class.isAssignableFrom(field.getType())) {
                    if (!namespace.equalsIgnoreCase(""))
                    {
                        fieldName = String.format("%s.%s", namespace, fieldName);
                    }
                    
                    BaseEnumVariant enumVariant = (BaseEnumVariant) getFieldValue(field, container);
                    BaseVariant rawVariant = enumVariant.getRawVariant();
                    flagsRepository.addFeatureFlag(rawVariant, fieldName);
                }
            }

        } catch (Exception e) {
        	Logging.getLogger().error("Failed to handle Container: ", e);
        }
    }

}
