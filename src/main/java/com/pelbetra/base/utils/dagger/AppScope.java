package com.pelbetra.base.utils.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the {@link com.pelbetra.base.component.ViewComponent} subcomponent: bindings scoped
 * with it live as long as the view component that provides them.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
