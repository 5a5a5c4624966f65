/*
 * Dagger Factory for the CommunityDao binding in DaoModule. It holds the module and a
 * LanteniaDatabase provider. get() resolves the database, then routes through the static
 * provideCommunityDao, which calls the module and rejects null.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.dao.CommunityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideCommunityDaoFactory implements Factory<CommunityDao> {
  private final DaoModule module;

  private final Provider<LanteniaDatabase> databaseProvider;

  public DaoModule_ProvideCommunityDaoFactory(DaoModule module,
      Provider<LanteniaDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommunityDao get() {
    // The database provider is asked on every call; this factory adds no caching of its own.
    return provideCommunityDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideCommunityDaoFactory create(DaoModule module,
      Provider<LanteniaDatabase> databaseProvider) {
    return new DaoModule_ProvideCommunityDaoFactory(module, databaseProvider);
  }

  public static CommunityDao provideCommunityDao(DaoModule instance, LanteniaDatabase database) {
    // A null DAO from the module turns into a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityDao(database));
  }
}
