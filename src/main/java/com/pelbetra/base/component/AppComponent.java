/*
 * A Dagger component, one per application scope, assembled from nine modules that supply services,
 * networking, storage, scheduling and analytics. Each method lets code that is not built by
 * injection pull out the shared instance of one type. A builder is also exposed for the view-level
 * subcomponent. Its bindings can reach everything provided here.
 */
package com.pelbetra.base.component;

import com.google.gson.Gson;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.module.AnalyticsModule;
import com.pelbetra.base.module.ApiModule;
import com.pelbetra.base.module.AppModule;
import com.pelbetra.base.module.DaoModule;
import com.pelbetra.base.module.DatabaseModule;
import com.pelbetra.base.module.RetrofitModule;
import com.pelbetra.base.module.S3Module;
import com.pelbetra.base.module.SchedulerModule;
import com.pelbetra.base.module.ServiceModule;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.PresenceClient;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {
    DatabaseModule.class,
    DaoModule.class,
    ApiModule.class,
    RetrofitModule.class,
    ServiceModule.class,
    S3Module.class,
    SchedulerModule.class,
    AppModule.class,
    AnalyticsModule.class
})
public interface AppComponent {
  // Each provision method needs a binding from one of the listed modules or an @Inject
  // constructor; without one, Dagger fails at compile time.
  Ability ability();

  AccountsService accountsService();

  AnalyticsService analyticsService();

  AuthService authService();

  ClientService clientService();

  CommunitiesService communitiesService();

  Config config();

  DataStore dataStore();

  GroupsService groupsService();

  Gson gson();

  OkHttpClient okHttpClient();

  PermissionsService permissionsService();

  PostsService postService();

  Preferences preferences();

  PreusersService preusersService();

  PushTokensService pushTokenService();

  RoxService roxService();

  TokenService tokenService();

  UploadManager uploadManager();

  UsersService usersService();

  AblyClient ablyClient();

  PresenceClient presenceClient();

  // Declaring a method that returns the subcomponent builder makes ViewComponent a child of this
  // component, so its graph inherits all of these bindings.
  ViewComponent.Builder viewComponent();
}
