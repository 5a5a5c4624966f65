/*
 * Builds app-wide objects that need an Android Context or other services: preferences, config, a
 * worker executor, upload, tip, realtime, permission and data-store objects. Every provider is
 * marked @Singleton, so a component with that scope builds each type at most once and shares it.
 * The Context given to the constructor is kept for the module's lifetime. It is used by the
 * preferences, config, tip and data-store providers, while the other providers only wire injected
 * services together.
 */
package com.pelbetra.base.module;

import android.content.Context;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.rx.AWSMediaUpload;
import com.pelbetra.base.services.AbilitiesService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionSetsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UploadService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.utils.tiptool.TipTool;

import dagger.Provides;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import timber.log.Timber;

@dagger.Module
public class AppModule {
  /**
   * A pool of one thread, so submitted tasks run one at a time in the order they were queued.
   */
  private static final int THREAD_POOL_SIZE = 1;
  private final Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  @Provides
  @Singleton
  public Preferences providePreferences() {
    return new Preferences(context);
  }

  @Provides
  @Singleton
  public Config provideConfig() {
    return new Config(context);
  }

  @Provides
  @Singleton
  public ExecutorService provideExecutorService()  {
    return Executors.newFixedThreadPool(THREAD_POOL_SIZE);
  }

  @Provides
  @Singleton
  public UploadManager provideUploadManager(UploadService uploadService, AWSMediaUpload awsMediaUpload, AnalyticsService analyticsService) {
    return new UploadManager(uploadService, awsMediaUpload, analyticsService);
  }

  @Provides
  @Singleton
  public TipTool provideTipTool(Preferences preferences, CommunitiesService communitiesService) {
    return new TipTool(context, preferences, communitiesService);
  }

  @Provides
  @Singleton
  public AblyClient provideAblyClient(ChatService chatService, Config config, TokenService tokenService, Preferences preferences) {
    return new AblyClient(chatService, config, tokenService, preferences);
  }

  @Provides
  @Singleton
  public PresenceClient providePresenceClient(CommunitiesService communitiesService, UsersService usersService, AblyClient ablyClient) {
    PresenceClient presenceClient = new PresenceClient(communitiesService, usersService, ablyClient);
    // Started before the client is handed out, so any holder receives one that is already
    // listening for community changes.
    presenceClient.listenToCommunityChanges();
    return presenceClient;
  }

  @Provides
  @Singleton
  public Ability provideAbility(AbilitiesService abilitiesService) {
    return new Ability(abilitiesService);
  }

  @Provides
  @Singleton
  public PermissionsService providePermissionsService(PermissionSetsService service, Preferences preferences) {
    return new PermissionsService(service, preferences);
  }

  @Provides
  @Singleton
  public DataStore provideDataStore() {
    final var file = new File(context.getFilesDir() + File.pathSeparator + "data_store.bin");
    try {
      // createNewFile returns true only when the file did not exist and was just created, so an
      // existing file's contents are never touched; the empty write only opens and closes the new
      // file.
      if (file.createNewFile()) {
        final var writer = new FileWriter(file);
        writer.write("");
        writer.close();
      }
    } catch (IOException e) {
      // An I/O failure is only logged, and the DataStore is still built over the same File object.
      Timber.e(e);
    }
    return new DataStore(file);
  }
}
