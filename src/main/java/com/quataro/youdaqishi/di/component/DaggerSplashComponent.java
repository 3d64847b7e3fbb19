package com.quataro.youdaqishi.di.component;

import android.app.Application;

import com.quataro.youdaqishi.contract.VersionModel;
import com.quataro.youdaqishi.contract.VersionView;
import com.quataro.youdaqishi.di.module.SplashModelFactory;
import com.quataro.youdaqishi.di.module.SplashModule;
import com.quataro.youdaqishi.di.module.SplashRepositoryFactory;
import com.quataro.youdaqishi.mvp.model.SplashModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.SplashPresenter;
import com.quataro.youdaqishi.mvp.presenter.SplashPresenterFactory;
import com.quataro.youdaqishi.mvp.presenter.SplashPresenterMembersInjector;
import com.quataro.youdaqishi.mvp.ui.activity.login.SplashActivity;

/**
 * The presenter is not kept in a provider field here; a new presenter is requested through the
 * factory on every injection.
 */
public final class DaggerSplashComponent implements SplashActivityInjector {
  private SplashModel_Factory splashModelFactory;

  private d.a.a_2<VersionModel> splashRepositoryProvider;

  private d.a.a_2<VersionView> splashServiceProvider;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private com.jess.arms.a.a.a_2 appComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    
    // Kept as a plain factory, not wrapped in c.a.a_2.b like the two providers below.
    this.splashModelFactory =
        SplashModel_Factory.create(
            appManagerProvider, gsonProvider, applicationProvider);

    // splashModelFactory must already be assigned, because its current value is passed here.
    this.splashRepositoryProvider =
        c.a.a_2.b(SplashModelFactory.create(builder.splashModule, splashModelFactory));
    this.splashServiceProvider =
        c.a.a_2.b(SplashRepositoryFactory.create(builder.splashModule));
    // Stored for injectSplashPresenter, which calls appComponent.c() directly on each injection
    // instead of going through a provider.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    injectMembers(splashActivity);

  }

  private SplashActivity injectMembers(SplashActivity instance) {
    com.jess.arms.base.b_2.a(
        instance, splashPresenter());
    return instance;
  }

  /**
   * Fetches the repository and the service from their providers on every call.
   */
  private SplashPresenter splashPresenter() {
    return injectSplashPresenter(
        SplashPresenterFactory.provideSplashPresenter(
            splashRepositoryProvider.get(), splashServiceProvider.get()));
  }

  /**
   * The error handler is set only after provideSplashPresenter returns, so anything that runs
   * during that call happens before it is set.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenterMembersInjector.injectErrorHandler(
        instance, c.a.d_2.a(appComponent.c(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either value is unset. Each call builds a fresh component.
     */
    public SplashActivityInjector build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * A later call overwrites the earlier module.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = c.a.d_2.a(splashModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.a.d_2.a(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.integration.i> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.i get() {
      return c.a.d_2.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements d.a.a_2<com.google.gson.j> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.j get() {
      return c.a.d_2.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return c.a.d_2.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
