package io.rollout.io;

import java.io.File;
import java.util.Map;

/**
 * This interface exposes methods to save and restore objects to storage
 *
 */
public interface IArchive {

    /**
     * Archives a given object under a given key
     * @param object object to archive
     * @param mapper to translate to map
     * @param key key to archive object in
     * @param <E> class type
     */
    <E> void archiveObject(final E object, final ObjectMapper<E> mapper, final String key);

    /**
     * Reads an object archived under the received key
     * @param mapper to translate to map
     * @param key key to archive object in
     * @param <E> class type
     * @return object read from disk
     */
    <E> E unarchiveObject(ObjectMapper<E> mapper, String key);

    /**
     * Returns the path in which the object for a given key is archived
     * @param key key to archive object in
     * @return path to archived file
     */
    String archivedPath(final String key);

    /**
     * Returns the file in which the object for a given key is archived
     * @param key key to archive object in
     * @return the file in which the model for the received key should be archived
     */
    File archivedFile(final String key);

    /**
     * Removes an archived object for a given key
     * @param key key to archive object in
     */
    void removeArchivedObject(final String key);

    /**
     * This class is used to Archive and Unarchive objects
     * @param <E> The type of the Object to transform
     */
    interface ObjectMapper<E> {
        /**
         * Transform the received object to {@link Map<String, Object>}
         * @param object The object to archive by this mapper
         * @return the received object as a map
         */
        Map<String, Object> toMap(final E object);

        /**
         * Transform the received map to object, this func is used to unarchive the object
         * @param map The map to restore
         * @return The restored object
         */
        E fromMap(final Map<String, Object> map);

    }
}
