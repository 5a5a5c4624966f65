/*
 * Builds the root traverser, which hands traversal of deeper levels to a d instance.
 */
package com.iab.omid.library.giphy.c;

public class b {
    private final c a;

    public b() {
        a = new c(new d());
    }

    public a a() {
        return a;
    }


}
