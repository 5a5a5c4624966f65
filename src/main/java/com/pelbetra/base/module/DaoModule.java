/*
 * Exposes the DAOs of the injected LanteniaDatabase as singleton bindings, so each DAO is fetched
 * from the database once per component.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.dao.CommunityDao;
import com.pelbetra.base.dao.UsersDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DaoModule {

  @Provides
  @Singleton
  public CommunityDao provideCommunityDao(LanteniaDatabase database) {
    return database.communityDao();
  }

  @Provides
  @Singleton
  public UsersDao provideUserDao(LanteniaDatabase database) {
    return database.userDao();
  }
}
