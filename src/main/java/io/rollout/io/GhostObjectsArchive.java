package io.rollout.io;

import java.io.File;

/**
 * This class implements a dummy IArchive class which do nothing
 *
 */
public class GhostObjectsArchive implements IArchive {

    /**
     * {@inheritDoc}
     */
    @Override
    public <E> void archiveObject(E object, ObjectMapper<E> mapper, String key) {}

    /**
     * {@inheritDoc}
     */
    @Override
    public <E> E unarchiveObject(ObjectMapper<E> mapper, String key) { return null; }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeArchivedObject(String key) {}

    /**
     * {@inheritDoc}
     */
    @Override
    public File archivedFile(String key) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String archivedPath(String key) {
        return null;
    }
}
