/*
 * Stores objects as serialized maps, one file per key, in a directory named archiveName under
 * rootDirectory. The caller's ObjectMapper turns an object into a map before writing and back
 * after reading. archivedFile resolves the path that every read, write and delete uses. Each
 * operation locks on the key's String instance, so only calls passing that same String object
 * exclude each other.
 */
package io.rollout.io;

import io.rollout.logging.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public class ObjectsArchive implements IArchive {
    private String rootDirectory;
    private String archiveName;

    public ObjectsArchive(final String archiveName, final String rootDirectory) {
        this.rootDirectory = rootDirectory;
        this.archiveName = archiveName;

        // The directory, with any missing parents, is created here because writing opens the file
        // directly and FileOutputStream does not create directories.
        File file = new File(this.rootDirectory, this.archiveName);
        if (!file.exists()) file.mkdirs();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String archivedPath(final String key) {
        return archivedFile(key).getAbsolutePath();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public File archivedFile(final String key) {
        File archiveDirectoryPath = new File(this.rootDirectory, this.archiveName);
        // For example, rootDirectory "/data", archiveName "cache" and key "flags" give
        // "/data/cache/flags".
        return new File(archiveDirectoryPath.getAbsolutePath(), key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <E> E unarchiveObject(final ObjectMapper<E> mapper, final String key) {
        synchronized (key) {
            FileInputStream is = null;
            ObjectInputStream ois = null;

            try {
                is = new FileInputStream(this.archivedPath(key));
                ois = new ObjectInputStream(is);

                @SuppressWarnings("unchecked")
                final Map<String, Object> map = (Map<String, Object>) ois.readObject();
                return mapper.fromMap(map);
            } catch (Throwable throwable) {
                return null;
            } finally {
                try {
                    if (null != ois) {
                        ois.close();
                    }
                } catch (Exception exc) {
                    Logging.getLogger().warn("failed to close input stream", exc);
                }

                try {
                    if (null != is) {
                        is.close();
                    }
                } catch (Exception exc) {
                    Logging.getLogger().warn("failed to close input stream", exc);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <E> void archiveObject(final E object, final ObjectMapper<E> mapper, final String key) {
        synchronized (key) {
            FileOutputStream fos = null;
            ObjectOutputStream oos = null;

            try {
                fos = new FileOutputStream(this.archivedPath(key));
                oos = new ObjectOutputStream(fos);

                // The map and its values must be serializable, or writeObject throws and the error
                // is only logged at debug level.
                oos.writeObject(mapper.toMap(object));
            } catch (Exception e) {
                Logging.getLogger().debug("error while archiving object", e);
            } finally {
                try {
                    if (null != fos) {
                        fos.close();
                    }
                } catch (Exception exc) {
                    Logging.getLogger().warn("failed to close input stream", exc);
                }

                try {
                    if (null != oos) {
                        oos.close();
                    }
                } catch (Exception exc) {
                    Logging.getLogger().warn("failed to close input stream", exc);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeArchivedObject(final String key) {
        synchronized (key) {
            // The result of delete is ignored, so removing a key that was never archived does
            // nothing.
            archivedFile(key).delete();
        }
    }
}
