/*
 * A Follow whose followable is a Group and whose follower is a User.
 */
package com.pelbetra.base.models;

public class GroupFollow extends Follow<Group, User> {}
