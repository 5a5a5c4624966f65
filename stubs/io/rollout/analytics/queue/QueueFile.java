// Stand-in for the file-backed queue of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.analytics.queue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A Queue kept in one file as length-prefixed records. The records are read once when built and
 * the file is rewritten (through a temporary file) on every change; a truncated tail is dropped.
 */
public class QueueFile implements Queue {

    private final File file;
    private final List<byte[]> records = new ArrayList<>();

    private QueueFile(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
            try {
                while (true) {
                    int length = in.readInt();
                    if (length < 0) {
                        break;
                    }
                    byte[] record = new byte[length];
                    in.readFully(record);
                    records.add(record);
                }
            } catch (EOFException e) {
                // end of file, or a record cut short
            } finally {
                in.close();
            }
        } else {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            write();
        }
    }

    public static class Builder {
        private final File file;

        public Builder(File file) {
            this.file = file;
        }

        public QueueFile build() throws IOException {
            return new QueueFile(file);
        }
    }

    private void write() throws IOException {
        File temporary = new File(file.getPath() + ".tmp");
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(temporary)));
        try {
            for (byte[] record : records) {
                out.writeInt(record.length);
                out.write(record);
            }
        } finally {
            out.close();
        }
        if (!temporary.renameTo(file)) {
            file.delete();
            if (!temporary.renameTo(file)) {
                throw new IOException("Cannot replace " + file);
            }
        }
    }

    @Override
    public synchronized void add(byte[] data) throws IOException {
        records.add(data.clone());
        write();
    }

    @Override
    public synchronized int size() {
        return records.size();
    }

    @Override
    public synchronized void remove(int number) throws IOException {
        for (int i = 0; i < number && !records.isEmpty(); i++) {
            records.remove(0);
        }
        write();
    }

    @Override
    public synchronized void clear() throws IOException {
        records.clear();
        write();
    }

    @Override
    public synchronized Iterator<byte[]> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(records)).iterator();
    }
}
