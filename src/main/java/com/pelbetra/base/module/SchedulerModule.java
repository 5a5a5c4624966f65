/*
 * Binds RxJava's shared I/O scheduler under the name ioScheduler, so consumers must request a
 * Scheduler with the same @Named qualifier.
 */
package com.pelbetra.base.module;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;

@dagger.Module
public class SchedulerModule {

    @Provides
    @Named("ioScheduler")
    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }
}
