/*
 * Dagger Factory for DatabaseModule's LanteniaDatabase binding. It needs only the module, because
 * the database provider method takes no arguments. Each get() goes through the static
 * provideLanteniaDatabase.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.app.LanteniaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideLanteniaDatabaseFactory implements Factory<LanteniaDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideLanteniaDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public LanteniaDatabase get() {
    return provideLanteniaDatabase(module);
  }

  public static DatabaseModule_ProvideLanteniaDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideLanteniaDatabaseFactory(module);
  }

  public static LanteniaDatabase provideLanteniaDatabase(DatabaseModule instance) {
    // Each call builds a new database through the module, and a null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideLanteniaDatabase());
  }
}
