/*
 * Builds the app's Room database once, from the Context passed to the constructor.
 */
package com.pelbetra.base.module;

import android.content.Context;

import androidx.room.Room;

import com.pelbetra.base.app.LanteniaDatabase;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {
  private final Context context;

  public DatabaseModule(Context context) {
    this.context = context;
  }

  @Provides
  @Singleton
  public LanteniaDatabase provideLanteniaDatabase() {
    // Main-thread queries are allowed, and a schema version change with no migration recreates the
    // database, erasing stored rows.
    return Room.databaseBuilder(context, LanteniaDatabase.class, "lantenia.db")
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build();
  }
}
