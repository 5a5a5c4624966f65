package com.pelbetra.base.models;

import com.pelbetra.base.utils.FileUtils;

import java.io.File;

/**
 * An item of the post composer list: the header (large preview of the first media file, or no file
 * yet) or a body row for each further media file.
 */
public class CreateItem {

    public enum Type {
        HEADER,
        BODY
    }

    private final Type type;
    private final File file;

    public CreateItem(Type type) {
        this(type, null);
    }

    public CreateItem(Type type, File file) {
        this.type = type;
        this.file = file;
    }

    public Type getType() {
        return type;
    }

    /**
     * @return the media file, or null for an empty header
     */
    public File getFile() {
        return file;
    }

    /**
     * @return the MIME type of the file (e.g. image/jpeg), or an empty string if unknown
     */
    public String getMime() {
        String mime = FileUtils.getMimeType(file);
        return mime == null ? "" : mime;
    }

    public boolean hasFile() {
        return file != null;
    }
}
