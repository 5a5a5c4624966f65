/*
 * Enum whose one constant, INSTANCE, can be emitted where a stream needs a non-null item but has
 * no data to carry.
 */
package com.pelbetra.base.rx;

public enum Irrelevant {
    INSTANCE
}
