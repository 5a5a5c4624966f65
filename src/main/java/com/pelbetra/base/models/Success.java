/*
 * Carries one boolean result flag as a public field.
 */
package com.pelbetra.base.models;

public class Success {

    public boolean success;

}
