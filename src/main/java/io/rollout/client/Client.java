/*
 * Coordinates an SDK client. The constructor wires the repositories, an expression parser extended
 * with property and experiment operators, the flag and remote-configuration setters, and an
 * impression notifier merged with device, analytics and custom-property data. setup queues
 * loadConfiguration on a single-thread executor; loadConfiguration builds a cache URL, lets an
 * optional proxy callback rewrite it, and fetchConfiguration falls back to the server URL when the
 * cache answers 403 or 404. A successful fetch stores the configuration, hands target groups,
 * experiments and remote variables to their setters, starts or stops the push listener under lock
 * and reports to the fetched handler.
 */
package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.com.google.common.base.Optional;
import io.rollout.configuration.BUID;
import io.rollout.configuration.Configuration;
import io.rollout.configuration.ConfigurationFetcher;
import io.rollout.events.Pubsub;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.experiments.TargetGroupsRepository;
import io.rollout.experiments.roxx.ExperimentsExtensions;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FeatureFlagsSetter;
import io.rollout.flags.FlagOverrides;
import io.rollout.flags.InternalFlags;
import io.rollout.io.GhostObjectsArchive;
import io.rollout.io.ObjectsArchive;
import io.rollout.logging.Logging;
import io.rollout.networking.HttpClientFactory;
import io.rollout.networking.NotificationListener;
import io.rollout.networking.URLBuilder;
import io.rollout.networking.URLInfo;
import io.rollout.networking.URLInfoProvider;
import io.rollout.okhttp3.Response;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.roxx.PropertiesExtensions;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.RemoteConfigurationRepository;
import io.rollout.remoteconfiguration.RemoteConfigurationSetter;
import io.rollout.reporting.DeviceProperties;
import io.rollout.roxx.Parser;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Base class of Client
 */
public class Client {
  /**
   * Only created, closed or cleared inside the lock in the fetch callback; its "changed" event
   * triggers another loadConfiguration.
   */
  NotificationListener notificationListener;
  Settings settings;
  /**
   * Guards notificationListener so that overlapping fetch callbacks cannot open two listeners.
   */
  Object lock = new Object();
  ConfigurationFetchedHandler configurationFetchedHandler;
  protected FeatureFlagsRepository featureFlagsRepository;
  protected FeatureFlagsSetter featureFlagsSetter;
  InternalFlags internalFlags;
  DeviceProperties deviceProperties;
  /**
   * Absent until the first successful fetch; each later success replaces it.
   */
  private Optional<Configuration> configuration = Optional.absent();
  private BUID buid;
  private URLBuilder urlBuilder;
  private ConfigurationFetcher configurationFetcher;
  private CustomPropertiesRepository customPropertiesRepository;
  private Parser parser;
  private TargetGroupsRepository targetGroupsRepository;
  private Analytics analytics;
  private RemoteConfigurationRepository remoteConfigurationRepository;
  private RemoteConfigurationSetter remoteConfigurationSetter;
  private final TargetGroupLinkArchiver targetGroupLinkArchiver;
  /**
   * A single thread, so tasks queued by setup run one at a time in submission order.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();
  private URL url;
  private PropertiesExtensions propertiesExtensions;
  private ExperimentsExtensions experimentsExtensions;
  private ProxyCreator proxyCreator;

  public Client(DeviceProperties deviceProperties,
      BUID buid,
      Settings settings,
      ConfigurationFetcher configurationFetcher,
      FeatureFlagsRepository featureFlagsRepository,
      CustomPropertiesRepository customPropertiesRepository,
      RemoteConfigurationRepository remoteConfigurationRepository,
      ConfigurationFetchedHandler configurationFetchedHandler,
      final TargetGroupLinkArchiver targetGroupLinkArchiver,
      Pubsub<BaseVariant> pubsub,
      Pubsub<RemoteConfigurationBase> remoteConfigurationPubsub,
      ImpressionNotifier impressionNotifier,
      URL url,
      Analytics analytics,
      ProxyCreator proxyCreator) {
    this.buid = buid;
    this.deviceProperties = deviceProperties;
    this.settings = settings;
    this.urlBuilder = new URLBuilder(buid, deviceProperties, this.settings.getRolloutEnvironment());
    this.configurationFetcher = configurationFetcher;
    this.customPropertiesRepository = customPropertiesRepository;
    this.configurationFetchedHandler = configurationFetchedHandler;
    this.url = url;
    this.proxyCreator = proxyCreator;
    targetGroupsRepository = new TargetGroupsRepository();
    this.featureFlagsRepository = featureFlagsRepository;
    parser = new Parser();
    this.targetGroupLinkArchiver = targetGroupLinkArchiver;
    this.analytics = analytics;

    // Flag overrides persist under this archive name in the writable cache folder; with no cache
    // path they go to a GhostObjectsArchive instead.
    String overridesSuiteName = "io.rollout.overrides";

    String cacheFolder = this.settings.getWritableCachePath();

    // internalFlags is created before the setter because the merged notifier needs it, and it only
    // receives the setter after the setter exists.
    this.internalFlags = new InternalFlags();
    this.featureFlagsSetter = new FeatureFlagsSetter(
        this.featureFlagsRepository,
        new FlagOverrides(
            cacheFolder != null
                ? new ObjectsArchive(overridesSuiteName, cacheFolder)
                : new GhostObjectsArchive(),
            this.featureFlagsRepository),
        parser,
        pubsub,
        new MergedImpressionNotifier(
            impressionNotifier,
            deviceProperties,
            this.analytics,
            internalFlags,
            this.url != null,
            this.customPropertiesRepository));

    internalFlags.setFeatureFlagsSetter(featureFlagsSetter);

    this.propertiesExtensions = new PropertiesExtensions(parser, this.customPropertiesRepository);
    // Both extension objects register on the same parser that the flag and remote-configuration
    // setters use, so their expressions share these operators.
    this.propertiesExtensions.extend();
    this.experimentsExtensions = new ExperimentsExtensions(parser, targetGroupsRepository,this.targetGroupLinkArchiver
        , this.featureFlagsRepository, this.featureFlagsSetter);
    this.experimentsExtensions.extend();

    // Applies an empty experiment list before any fetch; a fetched configuration later repeats
    // this call with its own experiments.
    this.featureFlagsSetter.setForExperiments(new ArrayList<>());

    this.remoteConfigurationRepository = remoteConfigurationRepository;
    this.remoteConfigurationSetter =  new RemoteConfigurationSetter(
                                        this.remoteConfigurationRepository,
                                        parser,
                                        remoteConfigurationPubsub);



  }

  public TargetGroupLinkArchiver getTargetGroupLinkArchiver() {
    return this.targetGroupLinkArchiver;
  }

  /**
   * retrieve the configuration from Rollout servers (async)
   * @param freezeOnFetch if true, the global flags are unfrozen before fetching
   * @return a future that can be awaited for this function's completeness
   */
  public Future<Void> setup(final boolean freezeOnFetch) {
    // With freezeOnFetch true, global flags and remote configurations are unfrozen with
    // UntilLaunch on the calling thread, before the fetch is queued.
    if (freezeOnFetch) {
      unfreeze(null, Freeze.UntilLaunch);
    }
    return executor.submit(new Callable<Void>() {
      // Any exception from loadConfiguration is logged and swallowed, so the returned future
      // completes normally with null instead of failing.
      private Void setupSafely() {
        try {
          loadConfiguration();
        } catch (Exception e) {
          Logging.getLogger().error("Error on sdk setup. ", e);
        }
        return null;
      }

      @Override
      public Void call() throws Exception {
        return setupSafely();
      }
    });
  }

  final void loadConfiguration() {

    // Always starts from the cache URL with no proxied address.
    URLInfo urlInfo = buildUrlInfo(true, null);
    // Roxy mode fetches that URL directly, skipping the proxy callback and passing no original or
    // proxied info.
    if (urlInfo.isRoxyMode()) {
      fetchConfiguration(urlInfo, null, null);
    } else {
      URLInfo cloudFrontUrlInfo = null;
      URLInfo originalUrlInfo = urlInfo;
      // The callback gets the full cache GET URL with its query, the path with its first slash
      // removed and the distinct id; for example path "/a/b" becomes "a/b". Its returned string
      // becomes the proxied URL info used for the fetch.
      if (proxyCreator != null) {
        try {
          String url = configurationFetcher.createGetUrlWithParams(urlInfo).url().toString();
          String distinctId = (String) urlInfo.getParameters().get(DeviceProperties.PropertyType.DISTINCT_ID.toString());
          String relativePath = urlInfo.getPath().replaceFirst("/", "");
          String modifiedUrl = proxyCreator.onProxyCreation(url, relativePath, distinctId);
          cloudFrontUrlInfo = buildUrlInfo(true, new URL(modifiedUrl));
          urlInfo = cloudFrontUrlInfo;
        } catch (Exception e) {
          Logging.getLogger().error("Could not build Proxy url. ", e);
        }
      }

      // originalUrlInfo is always the unproxied cache URL, passed along so the fetcher and any
      // server fallback keep it.
      fetchConfiguration(urlInfo, originalUrlInfo, cloudFrontUrlInfo);
    }

  }

  final void fetchConfiguration(final URLInfo urlInfo, final URLInfo originalUrlInfo, final URLInfo cloudFrontUrlInfo) {
    configurationFetcher.fetch(urlInfo, originalUrlInfo, cloudFrontUrlInfo, new ConfigurationFetcher.Handler() {
      @Override
      public void onFetched(final Configuration configuration, final boolean isSignatureVerified, final FetcherStatus fetcherStatus) {
        // The new configuration is stored first, then target groups, experiments and remote
        // variables are applied in that order.
        Client.this.configuration = Optional.of(configuration);
        if (Client.this.configuration.isPresent()) {
          targetGroupsRepository.setTargetGroups(Client.this.configuration.get().getTargetGroups());
        }

        if (Client.this.configuration.isPresent()) {
          featureFlagsSetter.setForExperiments(Client.this.configuration.get().getExperiments());
        }

        if(Client.this.configuration.isPresent()) {
          remoteConfigurationSetter.setForRemoteVariables(Client.this.configuration.get().getRemoteVariables());
        }

        try {
          // Push state follows the internal flag on each successful fetch: enabled with no open
          // listener creates a new one, disabled closes and drops an existing one.
          synchronized (lock) {
            if (internalFlags.isEnabled("rox.internal.pushUpdates")) {
              if (notificationListener == null || notificationListener.isConnectionClosed()) {
                notificationListener = null;

                Logging.getLogger().debug("Push Updates are set on");

                HttpClientFactory httpClientFactory = new HttpClientFactory();
                notificationListener =
                    new NotificationListener(httpClientFactory.pushClient(), settings.getRolloutEnvironment(), settings);
                // The "changed" event calls loadConfiguration directly, not through setup's
                // executor, so it runs on whatever thread delivers the event.
                notificationListener.on("changed", new NotificationListener.Listener() {
                  @Override
                  public void onEvent() {
                    Logging.getLogger().debug("Push Updates event - will fetch configuration");
                    loadConfiguration();
                  }
                });
              }
            } else {
              if (notificationListener != null) {
                Logging.getLogger().debug("Push Updates are set off");
                notificationListener.close();
                notificationListener = null;
              }
            }
          }
        } catch (Exception e) {
          // Listener setup failures only warn, so the fetched handler below is still called.
          Logging.getLogger().warn("Error initializing push notificationListener", e);
        }

        if (Client.this.configurationFetchedHandler != null) {
          // Carries this fetch's status, signed date and signature result, with no error attached.
          FetcherResults results = new FetcherResults(fetcherStatus, configuration.getSignedDate(), isSignatureVerified, null);
          Client.this.configurationFetchedHandler.onConfigurationFetched(results);
        }
      }

      @Override
      public void onError(Throwable error, FetcherError fetcherError) {
        Logging.getLogger().error("Failed to get configuration from: " + urlInfo.getUrl().toString(), error);
        // Exceptions during the fetch are reported to the handler as a failed fetch carrying the
        // fetcher's error.
        handleFetchError(fetcherError);
      }

      @Override
      public void onFailure(Response response, FetcherError fetcherError) {

        // Roxy failures are only logged and the handler hears nothing; a cache URL answering 403
        // or 404 falls back to the server URL; any other response reports a failed fetch.
        if (urlInfo.isRoxyMode()) {
          Logging.getLogger().debug("Configuration does not exist in Roxy URL. response: " + response.toString());
        } else if (urlInfo.isFromCache() && (response.code() == 403 || response.code() == 404)) {
          // no configuration file exists in the cache, fetch it from the server
          Logging.getLogger().debug("Configuration does not exist in S3. response: " + response.toString());
          // The fallback server URL is built without the proxied address, while the original and
          // proxied info are passed on unchanged.
          URLInfo urlInfoFromServer = buildUrlInfo(false, null);
          fetchConfiguration(urlInfoFromServer, originalUrlInfo, cloudFrontUrlInfo);
        } else {
          Logging.getLogger().debug("Failed to get configuration from Server. response: " + response.toString());
          handleFetchError(fetcherError);
        }

      }
    });
  }

  final void handleFetchError(final FetcherError fetcherError) {
    // Does nothing without a handler; otherwise reports ErrorFetchedFailed with no signed date, an
    // unverified signature and the given error.
    if (Client.this.configurationFetchedHandler != null) {
      FetcherResults results = new FetcherResults(FetcherStatus.ErrorFetchedFailed, null, false, fetcherError);
      Client.this.configurationFetchedHandler.onConfigurationFetched(results);
    }
  }

  final URLInfo buildUrlInfo(boolean cache, URL cloudFrontUrl) {
    // A new provider per call; cache chooses between cache and server URLs, and the custom url and
    // proxied URL are passed through.
    URLInfoProvider urlInfoProvider = new URLInfoProvider(deviceProperties);
    return urlInfoProvider.forProduction(urlBuilder, cache, url, cloudFrontUrl);
  }

  /**
   * Returns the flags for the specified namespace. if namespace is null, return global flags
   * @param namespace name
   * @return a collection of flag objects
   */
  public Collection<BaseVariant> getFlags(String namespace) {
    return featureFlagsRepository.getFlagsForNamespace(namespace);
  }

  /**
   * Returns the remote configurations for the specified namespace
   * @param namespace name
   * @return a collection of remote configuration objects
   */
  public Collection<RemoteConfigurationBase> getRemoteConfigurations(String namespace) {
    return remoteConfigurationRepository.getRemoteVariablesForNamespace(namespace);
  }

  /**
   * Unfreeze the global flags
   */
  public void unfreeze() {
    unfreeze(null);
  }

  /**
   * Unfreeze the flags of the specified namespace. if namespace is null, unfreeze the global flags
   * @param namespace name
   */
  public void unfreeze(String namespace) {
    unfreeze(namespace, Freeze.UntilLaunch);
  }

  /**
   * Unfreeze the flags of the specified namespace. if namespace is null, unfreeze the global flags
   * @param namespace name
   * @param freeze freeze state
   */
  public void unfreeze(String namespace, Freeze freeze) {
    // Flags and remote configurations of the same namespace are unfrozen with the same freeze
    // state, flags first.
    featureFlagsSetter.unfreezeFlags(getFlags(namespace), freeze);
    remoteConfigurationSetter.unfreeze(getRemoteConfigurations(namespace), freeze);
  }

  /**
   * @return the local cached configuration
   */
  public Optional<Configuration> configuration() {
    // Absent until a fetch succeeds.
    return configuration;
  }

  /**
   * @return the overrides object
   */
  public FlagOverrides getOverrides() {
    return featureFlagsSetter.getOverrides();
  }
}
