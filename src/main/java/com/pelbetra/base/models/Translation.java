/*
 * Holds one translated entry: a language, a lookup key and its value.
 */
package com.pelbetra.base.models;

public class Translation extends Model {
    public String lang;
    public String key;
    public String value;
}
