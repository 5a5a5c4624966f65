package com.pelbetra.base.utils;

import java.util.List;

public class ListUtils {
    private ListUtils() {
        throw new AssertionError("Cannot instantiate");
    }

    public static <T> T first(List<T> list) {
        return list.size() > 0 ? list.get(0) : null;
    }

    public static <T> boolean notEmpty(List<T> list) {
        return !(list == null || list.isEmpty());
    }

    // Post: If object is not already in list, returns -1
    // Post: If object is already in list, returns index of object that is updated with new one
    public static <T> int update(List<T> list, T object) {
        int index = list.indexOf(object);
        if (index == -1) {
            return index;
        } else {
            list.set(index, object);
            return index;
        }
    }

    public static <T> T last(List<T> list) {
        return list.size() > 0 ? list.get(list.size() - 1) : null;
    }
}
