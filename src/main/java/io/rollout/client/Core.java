/*
 * Holds the SDK's process-wide state: the repositories, pubsubs and register are static and built
 * when the class loads, while setup builds the one Core instance, which wires cache, parser,
 * fetcher, error reporter and analytics into a Client. setup then runs the client's first setup on
 * a background thread and, if settings ask for it, schedules fetch on a one-thread scheduler. The
 * static register, custom-property setters and dynamicAPI use only the shared repositories, so
 * they work before setup. fetch, unfreeze and addCoreCustomProperties depend on instance or
 * client, which exist only after setup.
 */
package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.analytics.AnalyticsFactory;
import io.rollout.configuration.BUID;
import io.rollout.configuration.CacheConfiguration;
import io.rollout.configuration.CachedConfigurationLoader;
import io.rollout.configuration.ConfigurationComparator;
import io.rollout.configuration.ConfigurationFactory;
import io.rollout.configuration.ConfigurationFetcher;
import io.rollout.configuration.DisabledCacheConfiguration;
import io.rollout.configuration.EmbeddedCacheConfiguration;
import io.rollout.configuration.Register;
import io.rollout.configuration.RoxContainer;
import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.io.ObjectsArchive;
import io.rollout.logging.Logging;
import io.rollout.networking.HttpClientFactory;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.properties.CustomPropertyGenerator;
import io.rollout.properties.CustomPropertyGeneratorWithContext;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.RemoteConfigurationRepository;
import io.rollout.reporting.DeviceProperties;
import io.rollout.reporting.ErrorReporter;
import io.rollout.security.SignatureVerifier;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Core {
    /**
     * Set once by setup and never cleared in this class, so getInstance returns null until the
     * first setup call.
     */
    private static Core instance;
    /**
     * Global context kept for callers through setContext and getContext; nothing else in this
     * class reads it.
     */
    private static Context context = null;

    /**
     * Static although the instance constructor assigns it, so static methods such as unfreeze can
     * reach it; it is null until the first setup.
     */
    protected static Client client;

    /**
     * The same pubsub object goes to the flag repository, BUID and Client, so all three share one
     * channel for variant events.
     */
    private static Pubsub<BaseVariant> variantsPubsub = new Pubsub<>();
    private static Pubsub<RemoteConfigurationBase> remoteConfigurationPubsub = new Pubsub<>();

    /**
     * Static initializers run in textual order, so the pubsubs above must stay declared before
     * these repositories or the repositories would receive null.
     */
    private static FeatureFlagsRepository featureFlagsRepository = new FeatureFlagsRepository(variantsPubsub);
    private static RemoteConfigurationRepository remoteConfigurationRepository = new RemoteConfigurationRepository(remoteConfigurationPubsub);
    private static CustomPropertiesRepository customPropertiesRepository = new CustomPropertiesRepository();
    /**
     * Register is built over the two repositories above, so containers passed to register end up
     * in the same repositories the Client receives in the constructor.
     */
    private static Register register = new Register(featureFlagsRepository, remoteConfigurationRepository);

    /**
     * One-thread scheduler owned by the instance; setup uses it for periodic fetches, and runs of
     * one fixed-rate task never overlap.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Read by setup for the fetch interval, with FETCH_INTERVAL_DEFAULT_SEC used when it is null.
     */
    private OptionsBase options;

    private Settings settings;
    private DeviceProperties deviceProperties;
    /**
     * Built in the constructor from device properties, repositories, settings and both pubsubs;
     * the same object is handed to the error reporter, the fetcher and the Client.
     */
    private BUID buid;

    public static Core getInstance() {
        return instance;
    }

    /**
     * Private, so setup is the only way to build a Core, and it stores the result in instance.
     */
    private Core(final Settings settings,
                 final OptionsBase options,
                 final DeviceProperties deviceProperties,
                 final TargetGroupLinkArchiver targetGroupLinkArchiver,
                 final EmbeddedCacheConfiguration embeddedCacheConfiguration) {

        this.options = options;
        this.settings = settings;
        this.deviceProperties = deviceProperties;

        this.buid = new BUID(this.deviceProperties, featureFlagsRepository,
                customPropertiesRepository, remoteConfigurationRepository, this.settings,
                variantsPubsub,
                remoteConfigurationPubsub);

        final SignatureVerifier signatureVerifier = new SignatureVerifier();
        final CachedConfigurationLoader cache;

        // With caching disabled a DisabledCacheConfiguration is used; otherwise the archive under
        // the writable cache path is compared with the embedded configuration and whichever
        // getNewer returns becomes the fetcher's cache.
        if (this.settings.isCachingDisabled()) {
            cache = new DisabledCacheConfiguration();
        } else {
            cache = new ConfigurationComparator(
                    new CacheConfiguration(
                            new ObjectsArchive("io.rollout.configuration", this.settings.getWritableCachePath())),
                    embeddedCacheConfiguration)
                    .getNewer();
        }

        final ConfigurationFactory parser = new ConfigurationFactory(signatureVerifier, settings.getRoxKey());
        final HttpClientFactory clientFactory = new HttpClientFactory();
        // Two separate HTTP clients come from one factory: one for the configuration fetcher and
        // one for the ErrorReporter.
        final OkHttpClient configurationClient = clientFactory.configurationFetcherClient();
        final OkHttpClient bugsnagClient = clientFactory.bugsnagClient();
        final ErrorReporter errorReporter = new ErrorReporter(bugsnagClient, this.deviceProperties, buid);
        final ConfigurationFetcher configurationFetcher = new ConfigurationFetcher(this.deviceProperties, buid, parser,
                cache, configurationClient, errorReporter);

        // Runs before the Client is built, so the internal platform and app-key properties are
        // already in the shared repository when the Client receives it.
        addCustomProperties();

        final Analytics analytics = new AnalyticsFactory(Logging.getLogger(), this.settings, deviceProperties).createAnalytics();

        // Assigns the static client field; setup never builds a second Core, so this happens once
        // per process.
        client = new Client(
                this.deviceProperties,
                buid,
                this.settings,
                configurationFetcher,
                featureFlagsRepository,
                customPropertiesRepository,
                remoteConfigurationRepository,
                options.getConfigurationFetchedHandler(),
                targetGroupLinkArchiver,
                variantsPubsub,
                remoteConfigurationPubsub,
                options.getImpressionNotifier(),
                options.getRoxyURL(),
                analytics, options.getProxyCreator());
    }

    /**
     * Builds the Core on the caller's thread, then returns a Future for the first client setup,
     * which runs on a new single-thread executor. A repeat call ignores its arguments and returns
     * a task that just yields null, so settings cannot change after the first call. The Future
     * completes normally even when setup fails, because failures are only logged.
     */
    public static Future<Void> setup(final Settings settings,
                                     final OptionsBase options,
                                     final DeviceProperties deviceProperties,
                                     final TargetGroupLinkArchiver targetGroupLinkArchiver,
                                     final EmbeddedCacheConfiguration embeddedCacheConfiguration) {

        // Created before the instance check so that both branches return a Future from it.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        // Only the first call builds a Core; later calls fall into this branch.
        if (instance != null) {
            final Future<Void> done = executorService.submit(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    return null;
                }
            });
            executorService.shutdown();
            return done;
        } else {
            // Constructed on the caller's thread, so reading the cache and building the Client are
            // done before setup returns its Future.
            instance = new Core(settings, options, deviceProperties, targetGroupLinkArchiver, embeddedCacheConfiguration);
        }

        final Future<Void> future = executorService.submit(new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    // Passes true here while fetch passes false; get() blocks this worker until
                    // the first setup finishes, so periodic fetching only starts afterwards.
                    client.setup(true).get();
                    Logging.getLogger().debug("Rox setup using lib:" + instance.deviceProperties.getLibVersion() + " api:" + instance.deviceProperties.getApiVersion());

                    // Scheduling is reached only when the first setup did not throw; otherwise the
                    // catch below skips it.
                    if (instance.settings.shouldPerformPeriodicFetch()) {
                        // Used as both initial delay and period, so with the default of 60 the
                        // first background fetch runs 60 seconds after the initial setup
                        // completes, then every 60 seconds.
                        long fetchInterval = instance.options != null ? instance.options.getFetchIntervalInSeconds() : OptionsBase.FETCH_INTERVAL_DEFAULT_SEC;
                        instance.scheduler.scheduleAtFixedRate(
                                new Runnable() {
                                    public void run() {
                                        fetch();
                                    }
                                },
                                fetchInterval,
                                fetchInterval,
                                TimeUnit.SECONDS
                        );
                    }
                } catch (Throwable e) {
                    // Catching Throwable, errors included, means the Future always completes with
                    // null and callers learn of a failure only from the log.
                    Logging.getLogger().error("Failed to initialize Rollout SDK", e);
                }
                return null;
            }
        });
        executorService.shutdown();
        return future;
    }

    public BUID getBuid() {
        return buid;
    }

    public Client getClient() {
        return client;
    }

    /**
     * Adds three internal string properties from deviceProperties and settings, so it needs a
     * constructed instance; reset clears them along with user properties, and
     * addCoreCustomProperties is the static way to add them again.
     */
    public void addCustomProperties() {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(
                "rox.internal.realPlatform", CustomProperty.Type.STRING, deviceProperties.getOriginalPlatform()));
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(
                "rox.internal.customPlatform", CustomProperty.Type.STRING, deviceProperties.getAllProperties().get(DeviceProperties.PropertyType.PLATFORM.toString())));
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(
                "rox.internal.appKey", CustomProperty.Type.STRING, settings.getRoxKey()));
    }

    /**
     * Does nothing before setup, since there is no instance to read device properties and settings
     * from.
     */
    public static void addCoreCustomProperties(){
        Core core = getInstance();
        if (core != null) {
            core.addCustomProperties();
        }
    }

    /**
     * Re-runs client setup with false and waits for it. Any exception, including a
     * NullPointerException when called before setup, is logged and swallowed; a task that threw
     * would have its later runs suppressed by scheduleAtFixedRate, so swallowing keeps the
     * periodic fetch alive.
     */
    public static void fetch() {
        try {
            Core.getInstance().getClient().setup(false).get();
        } catch (Exception e) {
            Logging.getLogger().error("Error on fetch. ", e);
        }
    }

    /**
     * Works before setup because register is static and built at class load.
     */
    public static void register(final String namespace, final RoxContainer instance) {
        register.handleContainer(namespace, instance);
    }

    /**
     * Clears every registered container and every custom property, including the internal ones
     * that addCustomProperties added.
     */
    public static void reset() {
        register.clearAllContainers();
        getCustomPropertiesRepository().clearAll();
    }

    /**
     * The fixed value is captured in a generator that returns it, so constant and computed
     * properties are stored the same way.
     */
    public static void setCustomStringProperty(final String name,
                                               final String value) {
        setCustomComputedStringProperty(name, new CustomPropertyGenerator<String>() {
            @Override
            public String generateProperty() {
                return value;
            }
        });
    }

    /**
     * The overload below takes a CustomPropertyGeneratorWithContext and stores the same STRING
     * type; only the generator kind differs.
     */
    public static void setCustomComputedStringProperty(final String name,
                                                       final CustomPropertyGenerator<String> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.STRING, generator));
    }

    public static void setCustomComputedStringProperty(final String name,
                                                       final CustomPropertyGeneratorWithContext<String> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.STRING, generator));
    }

    /**
     * Same as the string setter, but the property is stored with type SEMVER instead of STRING.
     */
    public static void setCustomSemverProperty(final String name,
                                               final String value) {
        setCustomComputedSemverProperty(name, new CustomPropertyGenerator<String>() {
            @Override
            public String generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedSemverProperty(final String name,
                                                       final CustomPropertyGenerator<String> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.SEMVER, generator));
    }

    public static void setCustomComputedSemverProperty(final String name,
                                                       final CustomPropertyGeneratorWithContext<String> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.SEMVER, generator));
    }

    /**
     * The captured primitive is boxed to Boolean each time generateProperty is called, and the
     * property is stored as BOOL.
     */
    public static void setCustomBooleanProperty(final String name,
                                                final boolean value) {
        setCustomComputedBooleanProperty(name, new CustomPropertyGenerator<Boolean>() {
            @Override
            public Boolean generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedBooleanProperty(final String name,
                                                        final CustomPropertyGenerator<Boolean> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.BOOL, generator));
    }

    public static void setCustomComputedBooleanProperty(final String name,
                                                        final CustomPropertyGeneratorWithContext<Boolean> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.BOOL, generator));
    }

    /**
     * The captured int is boxed to Integer on each generateProperty call and stored with type INT.
     */
    public static void setCustomIntegerProperty(final String name,
                                                final int value) {
        setCustomComputedIntegerProperty(name, new CustomPropertyGenerator<Integer>() {
            @Override
            public Integer generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedIntegerProperty(final String name,
                                                        final CustomPropertyGenerator<Integer> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.INT, generator));
    }

    public static void setCustomComputedIntegerProperty(final String name,
                                                        final CustomPropertyGeneratorWithContext<Integer> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.INT, generator));
    }

    /**
     * The captured double is boxed to Double on each generateProperty call and stored with type
     * DOUBLE.
     */
    public static void setCustomDoubleProperty(final String name,
                                               final double value) {
        setCustomComputedDoubleProperty(name, new CustomPropertyGenerator<Double>() {
            @Override
            public Double generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedDoubleProperty(final String name,
                                                       final CustomPropertyGenerator<Double> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.DOUBLE, generator));
    }

    public static void setCustomComputedDoubleProperty(final String name,
                                                       final CustomPropertyGeneratorWithContext<Double> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<>(name, CustomProperty.Type.DOUBLE, generator));
    }

    /**
     * Delegates to the static client, so setup must have run; before that client is null.
     */
    public static void unfreeze() {
        client.unfreeze();
    }

    /**
     * Each call builds a new DynamicAPI over the shared static repositories, so entities it
     * creates on demand land in the same repositories that register and the Client use.
     */
    public static DynamicAPI dynamicAPI(final EntitiesProvider entitiesProvider) {
        return new DynamicAPI(featureFlagsRepository, remoteConfigurationRepository, entitiesProvider);
    }

    /**
     * Stored for later reads through getContext; passing null clears it.
     */
    public static void setContext(Context ctx) {
        Core.context = ctx;
    }

    public static Context getContext() {
        return Core.context;
    }

    public static Pubsub<BaseVariant> getVariantsPubsub() {
        return variantsPubsub;
    }

    public static Pubsub<RemoteConfigurationBase> getRemoteConfigurationPubsub() {
        return remoteConfigurationPubsub;
    }

    public static CustomPropertiesRepository getCustomPropertiesRepository() {
        return customPropertiesRepository;
    }
}
