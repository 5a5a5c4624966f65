/*
 * Dagger Factory for DaoModule's UsersDao binding. It stores the module and a database provider,
 * and each get() resolves the database and delegates to the static provideUserDao. That method
 * calls the module method and throws if it returns null.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.dao.UsersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideUserDaoFactory implements Factory<UsersDao> {
  private final DaoModule module;

  private final Provider<LanteniaDatabase> databaseProvider;

  public DaoModule_ProvideUserDaoFactory(DaoModule module,
      Provider<LanteniaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UsersDao get() {
    // No result is kept, so reuse of one UsersDao depends on how the component wraps this factory.
    return provideUserDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideUserDaoFactory create(DaoModule module,
      Provider<LanteniaDatabase> databaseProvider) {
    return new DaoModule_ProvideUserDaoFactory(module, databaseProvider);
  }

  public static UsersDao provideUserDao(DaoModule instance, LanteniaDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(database));
  }
}
