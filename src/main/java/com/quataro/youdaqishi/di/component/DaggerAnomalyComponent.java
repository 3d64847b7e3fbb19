/*
 * Builds AnomalyActivity's presenter from the app component and an AnomalyModule. The builder
 * checks that both are set. initialize chains app-component wrappers into the model, then the
 * module's model and view bindings, then the presenter. injectAnomalyActivity stores that
 * presenter in the activity's mPresenter field. Wrapper providers fetch a fresh value on each call
 * and reject null. The others are wrapped in DoubleCheck, so each is built at most once per
 * component.
 */
package com.quataro.youdaqishi.di.component;

import android.app.Application;

import com.quataro.youdaqishi.contract.UserInfoModel;
import com.quataro.youdaqishi.contract.UserInfoView;
import com.quataro.youdaqishi.di.module.AnomalyModule;
import com.quataro.youdaqishi.di.module.AnomalyModelFactory;
import com.quataro.youdaqishi.di.module.AnomalyRepositoryFactory;
import com.quataro.youdaqishi.mvp.model.AnomalyModel;
import com.quataro.youdaqishi.mvp.presenter.AnomalyPresenter;
import com.quataro.youdaqishi.mvp.presenter.AnomalyPresenterFactory;
import com.quataro.youdaqishi.mvp.ui.activity.AnomalyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-wired component for AnomalyActivity. Values taken from the app component are fetched again
 * on every get(). The model, module bindings and presenter are created once per component instance
 * and then reused.
 */
@SuppressWarnings("all")
public final class DaggerAnomalyComponent implements AnomalyActivityInjector  {
  /**
   * One wrapper instance can feed several factories. applicationProvider, for example, feeds both
   * the model and the presenter.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * A single AnomalyModel per component, built from the repository manager, Gson and Application.
   */
  private Provider<AnomalyModel> anomalyModelProvider;

  /**
   * Typed as the UserInfoModel contract and produced by AnomalyModule from anomalyModelProvider.
   * This is the model type the presenter receives.
   */
  private Provider<UserInfoModel> userInfoModelProvider;

  /**
   * Produced by AnomalyModule alone, with no app-component input.
   */
  private Provider<UserInfoView> userInfoViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Assigned last in initialize and read only by injectAnomalyMembers.
   */
  private Provider<AnomalyPresenter> anomalyPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, after its checks.
   */
  private DaggerAnomalyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields passed to it when it is created.
   * So every provider must be assigned before the factory that takes it, or that factory holds
   * null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first result. One component therefore yields a single model,
    // view and presenter, however many times it injects.
    this.anomalyModelProvider =
        DoubleCheck.provider(
            com.quataro.youdaqishi.mvp.model.AnomalyModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // This uses the di.module AnomalyModelFactory, not the mvp.model one above. It takes the
    // module instance and the cached model provider, so it must follow anomalyModelProvider.
    this.userInfoModelProvider =
        DoubleCheck.provider(
            AnomalyModelFactory.create(
                builder.anomalyModule, anomalyModelProvider));
    // The view binding is cached too, so every get() returns one view object.
    this.userInfoViewProvider =
        DoubleCheck.provider(
            AnomalyRepositoryFactory.create(builder.anomalyModule));
    // These three are plain wrappers with no caching, so each get() asks the app component again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Comes last because it takes six providers, all assigned above. Nothing is built here:
    // DoubleCheck defers creation until the first get().
    this.anomalyPresenterProvider =
        DoubleCheck.provider(
            AnomalyPresenterFactory.create(
                userInfoModelProvider,
                userInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void injectAnomalyActivity(AnomalyActivity activity) {
    // Delegates to the private injector and ignores the instance it returns.
    injectAnomalyMembers(activity);
  }

  /**
   * Passes the cached presenter to BaseActivity_MembersInjector. Injecting a second activity through
   * the same component hands it the same presenter instance.
   */
  private AnomalyActivity injectAnomalyMembers(AnomalyActivity instance) {
    // The first get() builds the whole chain: the presenter, the model behind it, the view, and
    // the app-component values the factories request.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, anomalyPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Held until build. The constructor receives the builder itself, so initialize reads these
     * fields directly.
     */
    private AnomalyModule anomalyModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. The setters already reject null with NullPointerException, so
     * these checks only catch a setter that was never called.
     */
    public AnomalyActivityInjector build() {
      if (anomalyModule == null) {
        throw new IllegalStateException(AnomalyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnomalyComponent(this);
    }

    public Builder anomalyModule(AnomalyModule anomalyModule) {
      // checkNotNull throws NullPointerException on null, so a field that has been set is never
      // null.
      this.anomalyModule = Preconditions.checkNotNull(anomalyModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the app component on every get(). A null result throws NullPointerException here instead
   * of being passed on.
   */
  private static class RepositoryManagerProvider
      implements Provider<com.jess.arms.integration.IRepositoryManager> {
    /**
     * Holds only the app component. No value is cached.
     */
    private final com.jess.arms.di.component.AppComponent component;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent component) {
      this.component = component;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern: gson() is called on each get(), and a null result throws NullPointerException
   * with the shown message.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent component;

    GsonProvider(com.jess.arms.di.component.AppComponent component) {
      this.component = component;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the Application again on each get(). It is used by both the model and the presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent component;

    ApplicationProvider(com.jess.arms.di.component.AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not cached. The error handler is taken from the app component whenever the presenter factory
   * asks.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent component;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not cached. The app component's image loader is fetched on each get().
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent component;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent component) {
      this.component = component;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not cached. It is the last of the six inputs the presenter factory takes.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent component;

    AppManagerProvider(com.jess.arms.di.component.AppComponent component) {
      this.component = component;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
