/*
 * Callback contract for views that are told about errors as a Throwable through onError.
 */
package com.pelbetra.base.views;

public interface BaseView {

    void onError(Throwable throwable);

}
