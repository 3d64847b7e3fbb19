/*
 * Wires the dependencies of a SplashActivity and injects its presenter. The Builder must receive a
 * SplashModule and an AppComponent before build(). initialize creates the AppComponent-backed
 * providers, a SplashModel factory, and cached providers for the VersionModel and VersionView. On
 * each injection, a SplashPresenter is obtained from the cached model and view. It is then given
 * the AppComponent's RxErrorHandler through SplashPresenterMembersInjector before it is set on the
 * activity. Unlike the city component, the presenter itself is not cached, so each injection goes
 * through the whole presenter path again.
 */
package com.quataro.youdaqishi.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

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

public final class DaggerSplashComponent implements SplashActivityInjector {
  /**
   * Used only through versionModelProvider, whose DoubleCheck wrapper means this factory's get()
   * runs at most once per component.
   */
  private SplashModel_Factory splashModelFactory;

  private Provider<VersionModel> versionModelProvider;

  private Provider<VersionView> versionViewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The only AppComponent reference kept outside the nested providers.
   */
  private com.jess.arms.di.component.AppComponent appComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // All three providers must exist before splashModelFactory is created, because create receives
    // them as arguments at that moment.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    
    // Kept as a plain factory, not wrapped in DoubleCheck.provider like the two providers below.
    this.splashModelFactory =
        SplashModel_Factory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider);

    // The first get() calls SplashModelFactory.get(), which pulls one SplashModel from
    // splashModelFactory; later calls return that same VersionModel.
    this.versionModelProvider =
        DoubleCheck.provider(SplashModelFactory.create(builder.splashModule, splashModelFactory));
    // Reads the VersionView from the SplashModule once and then returns that cached value.
    this.versionViewProvider =
        DoubleCheck.provider(SplashRepositoryFactory.create(builder.splashModule));
    // Stored for injectSplashPresenter, which calls appComponent.rxErrorHandler() directly on each injection
    // instead of going through a provider.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    // The activity returned by injectMembers is not used.
    injectMembers(splashActivity);

  }

  private SplashActivity injectMembers(SplashActivity instance) {
    // splashPresenter() runs again for every injection.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance, splashPresenter());
    return instance;
  }

  /**
   * Fetches the model and the view from their providers on every call.
   */
  private SplashPresenter splashPresenter() {
    // The model and view are the cached instances, so only the presenter step and its
    // error-handler injection repeat for each call.
    return injectSplashPresenter(
        SplashPresenterFactory.provideSplashPresenter(
            versionModelProvider.get(), versionViewProvider.get()));
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    // If rxErrorHandler() returns null, this throws NullPointerException before the presenter
    // reaches the activity.
    SplashPresenterMembersInjector.setErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters reject null with NullPointerException; build() rejects any input that was never set
   * with IllegalStateException.
   */
  public static final class Builder {
    private SplashModule splashModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both inputs missing the message names SplashModule.
     */
    public SplashActivityInjector build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() reads repositoryManager() again and throws NullPointerException if it is null.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppComponent's Gson on each call and throws NullPointerException on null.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppComponent's Application on each call and throws NullPointerException on null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
