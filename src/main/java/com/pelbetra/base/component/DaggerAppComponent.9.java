package com.pelbetra.base.component;
import com.pelbetra.base.activities.CommunityCreationFlowActivity;
import com.pelbetra.base.activities.InviteFlowActivity;
import com.pelbetra.base.activities.JoinClosedFlowActivity;
import com.pelbetra.base.activities.JoinOpenFlowActivity;
import com.pelbetra.base.fragments.ActivityFragment;
import com.pelbetra.base.fragments.ActivityTabFragment;
import com.pelbetra.base.fragments.CFOnboardingFragment;
import com.pelbetra.base.fragments.CommunityCreationFragment;
import com.pelbetra.base.fragments.CommunityDisplayFragment;
import com.pelbetra.base.fragments.ConversationsFragment;
import com.pelbetra.base.fragments.ConversationsFragment_MembersInjector;
import com.pelbetra.base.fragments.FlowCompletedFragment;
import com.pelbetra.base.fragments.ForgotPasswordFragment;
import com.pelbetra.base.fragments.InjectedFragment_MembersInjector;
import com.pelbetra.base.fragments.InviteFragment;
import com.pelbetra.base.fragments.PendingFragment;
import com.pelbetra.base.fragments.ProfileCreationFragment;
import com.pelbetra.base.fragments.RegistrationFragment;
import com.pelbetra.base.fragments.ResetSuccessFragment;
import com.pelbetra.base.fragments.SignInFragment;
import com.pelbetra.base.fragments.SlugFragment;
import com.pelbetra.base.fragments.TransitionFragment;
import com.pelbetra.base.fragments.VerificationFragment;
import com.pelbetra.base.fragments.WelcomeFragment;
import com.pelbetra.base.module.AnalyticsModule;
import com.pelbetra.base.module.ApiModule;
import com.pelbetra.base.module.AppModule;
import com.pelbetra.base.module.DaoModule;
import com.pelbetra.base.module.DatabaseModule;
import com.pelbetra.base.module.RetrofitModule;
import com.pelbetra.base.module.S3Module;
import com.pelbetra.base.module.SchedulerModule;
import com.pelbetra.base.module.ServiceModule;
import com.pelbetra.base.presenters.ActivityPresenter;
import com.pelbetra.base.presenters.ActivityTabPresenter;
import com.pelbetra.base.presenters.BasePresenter_MembersInjector;
import com.pelbetra.base.presenters.CFOnboardingPresenter;
import com.pelbetra.base.presenters.CommunityCreationPresenter;
import com.pelbetra.base.presenters.CommunityDisplayPresenter;
import com.pelbetra.base.presenters.ConversationsPresenter;
import com.pelbetra.base.presenters.FlowCompletedPresenter;
import com.pelbetra.base.presenters.ForgotPasswordPresenter;
import com.pelbetra.base.presenters.InvitePresenter;
import com.pelbetra.base.presenters.PendingPresenter;
import com.pelbetra.base.presenters.ProfileCreationPresenter;
import com.pelbetra.base.presenters.RegistrationPresenter;
import com.pelbetra.base.presenters.ResetSuccessPresenter;
import com.pelbetra.base.presenters.SignInPresenter;
import com.pelbetra.base.presenters.SlugPresenter;
import com.pelbetra.base.presenters.TransitionPresenter;
import com.pelbetra.base.presenters.VerificationPresenter;
import com.pelbetra.base.presenters.WelcomePresenter;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.utils.realtime.PresenceClient;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private Provider<PermissionsService> providePermissionsServiceProvider;

  private Provider<PresenceClient> providePresenceClientProvider;

  private final SchedulerModule schedulerModule;

  public static final class Builder {
    private DatabaseModule databaseModule;

    private ApiModule apiModule;

    private RetrofitModule retrofitModule;

    private ServiceModule serviceModule;

    private S3Module s3Module;

    private SchedulerModule schedulerModule;

    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder s3Module(S3Module s3Module) {
      this.s3Module = Preconditions.checkNotNull(s3Module);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(retrofitModule, RetrofitModule.class);
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      Preconditions.checkBuilderRequirement(s3Module, S3Module.class);
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
      return new DaggerAppComponent(
          databaseModule,
          apiModule,
          retrofitModule,
          serviceModule,
          s3Module,
          schedulerModule,
          appModule,
          analyticsModule);
    }
  }

  private final class ViewComponentBuilder implements ViewComponent.Builder {
    @Override
    public ViewComponent build() {
      return new DaggerAppComponent.ViewComponentImpl();
    }
  }

  private final class ViewComponentImpl implements ViewComponent {

    @Override
    public void inject(CommunityCreationFlowActivity activity) {}

    @Override
    public void inject(InviteFlowActivity activity) {}

    @Override
    public void inject(JoinClosedFlowActivity activity) {}

    @Override
    public void inject(JoinOpenFlowActivity activity) {}

    private ActivityTabPresenter injectActivityTabPresenter(ActivityTabPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ActivityTabFragment injectActivityTabFragment(ActivityTabFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, activityTabPresenter());
      return instance;
    }

    private ConversationsPresenter injectConversationsPresenter(ConversationsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ConversationsFragment injectConversationsFragment(ConversationsFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, conversationsPresenter());
      ConversationsFragment_MembersInjector.injectPresence(instance, providePresenceClientProvider.get());
      return instance;
    }

    private ActivityPresenter injectActivityPresenter(ActivityPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ActivityFragment injectActivityFragment(ActivityFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, activityPresenter());
      return instance;
    }

    private SignInPresenter injectSignInPresenter(SignInPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SignInFragment injectSignInFragment(SignInFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, signInPresenter());
      return instance;
    }

    private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, forgotPasswordPresenter());
      return instance;
    }

    private ResetSuccessPresenter injectResetSuccessPresenter(ResetSuccessPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ResetSuccessFragment injectResetSuccessFragment(ResetSuccessFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, resetSuccessPresenter());
      return instance;
    }

    private WelcomePresenter injectWelcomePresenter(WelcomePresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, welcomePresenter());
      return instance;
    }

    private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, registrationPresenter());
      return instance;
    }

    private VerificationPresenter injectVerificationPresenter(VerificationPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, verificationPresenter());
      return instance;
    }

    private TransitionPresenter injectTransitionPresenter(TransitionPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private TransitionFragment injectTransitionFragment(TransitionFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, transitionPresenter());
      return instance;
    }

    private CommunityCreationPresenter injectCommunityCreationPresenter(CommunityCreationPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CommunityCreationFragment injectCommunityCreationFragment(CommunityCreationFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, communityCreationPresenter());
      return instance;
    }

    private CommunityDisplayPresenter injectCommunityDisplayPresenter(CommunityDisplayPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CommunityDisplayFragment injectCommunityDisplayFragment(CommunityDisplayFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, communityDisplayPresenter());
      return instance;
    }

    private ProfileCreationPresenter injectProfileCreationPresenter(ProfileCreationPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ProfileCreationFragment injectProfileCreationFragment(ProfileCreationFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, profileCreationPresenter());
      return instance;
    }

    private CFOnboardingPresenter injectCFOnboardingPresenter(CFOnboardingPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CFOnboardingFragment injectCFOnboardingFragment(CFOnboardingFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, cFOnboardingPresenter());
      return instance;
    }

    private InvitePresenter injectInvitePresenter(InvitePresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private InviteFragment injectInviteFragment(InviteFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, invitePresenter());
      return instance;
    }

    private SlugPresenter injectSlugPresenter(SlugPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SlugFragment injectSlugFragment(SlugFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, slugPresenter());
      return instance;
    }

    private FlowCompletedPresenter injectFlowCompletedPresenter(FlowCompletedPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private FlowCompletedFragment injectFlowCompletedFragment(FlowCompletedFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, flowCompletedPresenter());
      return instance;
    }

    private PendingPresenter injectPendingPresenter(PendingPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private PendingFragment injectPendingFragment(PendingFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, pendingPresenter());
      return instance;
    }
  }
}
