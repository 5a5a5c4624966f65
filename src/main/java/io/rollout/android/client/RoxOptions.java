package io.rollout.android.client;

import io.rollout.android.AndroidLogger;
import io.rollout.client.ConfigurationFetchedHandler;
import io.rollout.client.Freeze;
import io.rollout.client.ImpressionNotifier;
import io.rollout.client.OptionsBase;
import io.rollout.client.ProxyCreator;
import io.rollout.flags.Impression;
import io.rollout.logging.Logger;
import io.rollout.logging.Logging;

/**
 * Container for several Rollout options passed during SDK configuration
 */
public class RoxOptions extends OptionsBase {
  private Freeze freeze;
  private final String platform;
  private VerboseLevel verboseLevel;

  protected RoxOptions(VerboseLevel verboseLevel,
      final ConfigurationFetchedHandler configurationFetchedHandler,
      final Logger logger,
      final Freeze freeze,
      final ImpressionHandler impressionHandler,
      final String platform,
      ProxyCreator proxyCreator) {
    super(configurationFetchedHandler, new ImpressionNotifier() {
      @Override
      public void onImpression(Impression impression) {
        if (impressionHandler == null) {
          return;
        }

        impressionHandler.onImpression(impression.getValue(), impression.getExperiment());
      }
    }, null, proxyCreator);

    this.freeze = freeze;
    this.verboseLevel = verboseLevel;

    if (logger != null) {
      Logging.setLogger(logger);
    } else {
      Logging.setLogger(new AndroidLogger(verboseLevel));
    }

    this.platform = platform;
  }

  /**
   * @return the freeze state
   */
  public Freeze getFreeze() {
    return freeze;
  }

  /**
   * @return the verbose level
   */
  protected VerboseLevel getVerboseLevel() {
    return verboseLevel;
  }

  /**
   * Returns platform
   * @return platform
   */
  public String getPlatform() {
    return platform;
  }

  /**
   * Supported Log levels
   */
  public enum VerboseLevel {
    /**
     * silent level
     */
    VERBOSE_LEVEL_SILENT,
    /**
     * debug level
     */
    VERBOSE_LEVEL_DEBUG
  }

  /**
   * Builder for creating instances of RoxOptions
   */
  public static class Builder extends OptionsBase.Builder {
    private ImpressionHandler impressionHandler;
    private VerboseLevel verboseLevel = VerboseLevel.VERBOSE_LEVEL_SILENT;
    private Freeze freeze = null;
    private String platform;
    private ProxyCreator proxyCreator;

    /**
     * @param verboseLevel Log level
     * @return builder
     */
    public Builder withVerboseLevel(VerboseLevel verboseLevel) {
      this.verboseLevel = verboseLevel;
      return this;
    }

    /**
     * Sets the configuration fetched handler
     * @param handler handler
     * @return builder
     */
    public Builder withConfigurationFetchedHandler(ConfigurationFetchedHandler handler) {
      this.configurationFetchedHandler = handler;
      return this;
    }

    /**
     * proxy
     * The callback is called on every fetch request from the client and
     * allows to modify the url.
     * @param proxyCreator callback for modifying URL
     */
    public Builder withProxy(ProxyCreator proxyCreator) {
      this.proxyCreator = proxyCreator;
      return this;
    }

    /**
     * Sets the logger object
     * @param logger logger object
     * @return builder
     */
    public Builder withLogger(Logger logger) {
      this.logger = logger;
      return this;
    }

    /**
     * Start the sdk with specified freeze state
     * @param freeze freeze state
     * @return builder
     */
    public Builder withFreeze(Freeze freeze) {
      this.freeze = freeze;
      return this;
    }

    /**
     * Sets the impression handler
     * @param impressionHandler handler
     * @return builder
     */
    public Builder withImpressionHandler(ImpressionHandler impressionHandler) {
      this.impressionHandler = impressionHandler;
      return this;
    }

    public Builder withPlatform(String platform) {
      this.platform = platform;
      return this;
    }

    /**
     * @return instance of roxoptions
     */
    public RoxOptions build() {
      return new RoxOptions(verboseLevel,
          configurationFetchedHandler,
          logger,
          freeze,
          impressionHandler,
          platform,
          proxyCreator);
    }
  }
}
