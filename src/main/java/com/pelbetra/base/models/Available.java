/*
 * Holds one availability flag, false by default, with a getter and setter.
 */
package com.pelbetra.base.models;

public class Available extends Model {
    public boolean available;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
