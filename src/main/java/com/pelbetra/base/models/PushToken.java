/*
 * Carries one token string as a public field with no behavior.
 */
package com.pelbetra.base.models;

public class PushToken {

    public String token;

}
