/*
 * Supplies a fresh volume calculator instance on each call to a().
 */
package com.iab.omid.library.giphy.a;

public class b {

    public a a(){
        return new a();
    }

}
