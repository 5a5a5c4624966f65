/*
 * Pairs a value with a CREATE, UPDATE or DESTROY key so that consumers of a stream can tell what
 * happened to the value; the is checks compare the key by identity, and getVal and getValue return
 * the same field.
 */
package com.pelbetra.base.rx;

public class Action<T> {

    private Key key;
    private T val;

    public Action(Key key, T val) {
        this.key = key;
        this.val = val;
    }

    public Key getKey() {
        return key;
    }

    public T getVal() {
        return val;
    }

    public T getValue() {
        return val;
    }

    public boolean isCreate() {
        return Key.CREATE == key;
    }

    public boolean isUpdate() {
        return Key.UPDATE == key;
    }

    public boolean isDestroy() {
        return Key.DESTROY == key;
    }

    public enum Key {
        CREATE,
        UPDATE,
        DESTROY
    }
}
