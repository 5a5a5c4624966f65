/*
 * Starts Sentry error reporting when it is constructed, unless the device model is on a small skip
 * list. Afterwards it tags the Sentry scope with the community's id and ancestry and with the
 * user's id. The community and user methods call configureScope whether or not init ran.
 */
package com.pelbetra.base.client.integrations;

import android.os.Build;

import com.pelbetra.base.BuildConfig;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;

import io.sentry.Sentry;

import java.util.Arrays;
import java.util.List;

public class SentryIntegration implements IntegrationsManager.Integration {
  /**
   * Matched against only the first space-separated word of Build.MODEL.
   */
  private static final List<String> FAKE_DEVICES = Arrays.asList("XT320", "WindsongAOB");

  public SentryIntegration() {
    if (!isFakeDevice()) {
      String release = String.format("com.lantenia.android@%s", BuildConfig.VERSION_NAME);
      Sentry.init(options -> {
        options.setDsn("https://SENTRY_PUBLIC_KEY@sentry.io/SENTRY_PROJECT_ID");
        options.setRelease(release);
      });
    }
  }

  @Override
  public void integrate(PotatoApplication application, CommunitiesService communitiesService,
                        Community community) {
    Sentry.configureScope(scope -> {
      scope.setContexts("community_id", community.getId());
      scope.setContexts("community_ancestry", community.getAncestry());
    });
  }

  @Override
  public void integrateUser(PotatoApplication application, CommunitiesService communitiesService,
                            User user) {
    Sentry.configureScope(scope -> {
      io.sentry.protocol.User sentryUser = new io.sentry.protocol.User();
      sentryUser.setId(user.getId());
      scope.setUser(sentryUser);
    });
  }

  private boolean isFakeDevice() {
    // Any RuntimeException while reading the model leaves this false, so Sentry is still
    // initialized.
    boolean isFakeDevice = false;
    try {
      // For example, a model of "XT320 Plus" yields "XT320", which is on the list.
      String model = Build.MODEL.split(" ")[0];
      isFakeDevice = FAKE_DEVICES.contains(model);
    } catch (RuntimeException e) {
      // Ignored
    }

    return isFakeDevice;
  }
}
