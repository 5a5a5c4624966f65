/*
 * A Follow between two Users, plus one static PublishSubject shared as a stream of UserFollow
 * values.
 */
package com.pelbetra.base.models;

import io.reactivex.subjects.PublishSubject;

import org.parceler.Parcel;

@Parcel(analyze = UserFollow.class)
public class UserFollow extends Follow<User, User> {

    public static final PublishSubject<UserFollow> stream = PublishSubject.create();

}
