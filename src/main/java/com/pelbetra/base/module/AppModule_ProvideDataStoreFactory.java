/*
 * Returns the DataStore built by AppModule.provideDataStore; the module needs no other input.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.utils.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final AppModule module;

  public AppModule_ProvideDataStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DataStore get() {
    // Each call runs the module method again, including its file-creation step.
    return provideDataStore(module);
  }

  public static AppModule_ProvideDataStoreFactory create(AppModule module) {
    return new AppModule_ProvideDataStoreFactory(module);
  }

  public static DataStore provideDataStore(AppModule instance) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore());
  }
}
