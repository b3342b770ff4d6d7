package com.torvaro.comment.utils;

/**
 * A file found on disk: its name and size in bytes.
 */
public class FileBean {

    private final String name;
    private final long size;

    public FileBean(String name, long size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
