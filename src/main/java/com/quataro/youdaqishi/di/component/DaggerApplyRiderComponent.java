/*
 * Builds ApplyRiderActivity's presenter from the app component and an ApplyRiderModule. The
 * builder checks both inputs, and initialize wires wrapper providers into DoubleCheck-cached
 * model, screen model, view and presenter providers. Injection then stores the presenter in
 * mPresenter. Only the repository manager, Gson, Application and RxErrorHandler come from the app
 * component, and each is fetched again on every get().
 */
package com.quataro.youdaqishi.di.component;

import android.app.Application;

import com.quataro.youdaqishi.contract.ApplyRiderScreenModel;
import com.quataro.youdaqishi.contract.ApplyRiderView;
import com.quataro.youdaqishi.di.module.ApplyRiderModule;
import com.quataro.youdaqishi.di.module.ApplyRiderModelFactory;
import com.quataro.youdaqishi.di.module.ApplyRiderRepositoryFactory;
import com.quataro.youdaqishi.mvp.model.ApplyRiderModel;
import com.quataro.youdaqishi.mvp.presenter.ApplyRiderPresenter;
import com.quataro.youdaqishi.mvp.presenter.ApplyRiderPresenter_Factory;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.ApplyRiderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same wiring as DaggerAnomalyComponent, except the presenter takes only the model, view and
 * error-handler providers. The fields are declared at the end of the class.
 */
@SuppressWarnings("all")
public final class DaggerApplyRiderComponent implements ApplyRiderActivityInjector {
  /**
   * Called only from build, after both inputs have been checked.
   */
  private DaggerApplyRiderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the factories that take them. Moving a factory above its
   * input would give it a null provider.
   */
  private void initialize(final Builder builder) {
    // These three wrappers feed only the model. Application is not passed to the presenter in this
    // component.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps one model, view and presenter per component instance.
    this.applyRiderModelProvider =
        DoubleCheck.provider(
            com.quataro.youdaqishi.mvp.model.ApplyRiderModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Typed as ApplyRiderScreenModel, which is the only model type the presenter sees. It needs
    // the module and the cached concrete model, so it follows applyRiderModelProvider.
    this.applyRiderScreenModelProvider =
        DoubleCheck.provider(
            ApplyRiderModelFactory.create(
                builder.applyRiderModule, applyRiderModelProvider));
    // Comes from the module alone, so it could sit anywhere before the presenter.
    this.applyRiderViewProvider =
        DoubleCheck.provider(
            ApplyRiderRepositoryFactory.create(builder.applyRiderModule));
    // Created just before its only consumer, the presenter factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Takes exactly three providers, in the order model, view, error handler. All three are
    // assigned above.
    this.applyRiderPresenterProvider =
        DoubleCheck.provider(
            ApplyRiderPresenter_Factory.create(
                applyRiderScreenModelProvider, applyRiderViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void injectApplyRiderActivity(ApplyRiderActivity activity) {
    injectApplyRiderMembers(activity);
  }

  /**
   * Every inject call on the same component receives the same cached presenter.
   */
  private ApplyRiderActivity injectApplyRiderMembers(ApplyRiderActivity instance) {
    // The first get() builds the presenter and, through it, the model chain. Later calls return
    // the cached presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, applyRiderPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Read by initialize through the builder passed to the constructor.
     */
    private ApplyRiderModule applyRiderModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks catch only a missing setter call. The
     * thrown IllegalStateException names the absent type.
     */
    public ApplyRiderActivityInjector build() {
      if (applyRiderModule == null) {
        throw new IllegalStateException(
            ApplyRiderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyRiderComponent(this);
    }

    public Builder applyRiderModule(ApplyRiderModule applyRiderModule) {
      // Null throws NullPointerException here, before build runs.
      this.applyRiderModule = Preconditions.checkNotNull(applyRiderModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the app component again on each get(). A null result throws NullPointerException.
   */
  private static class RepositoryManagerProvider
      implements Provider<com.jess.arms.integration.IRepositoryManager> {
    /**
     * No value is cached. repositoryManager() is called on every get().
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
   * Same pattern for Gson: fetched on each get(), and null fails fast.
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
   * Fetched again on each get(). It is used only to build the model.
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
   * Same pattern. It feeds only the presenter factory.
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
   * Declared after the nested classes but assigned only in initialize. The order in initialize,
   * not their place here, decides when each is ready.
   */
  private Provider<ApplyRiderView> applyRiderViewProvider;
  private Provider<ApplyRiderScreenModel> applyRiderScreenModelProvider;
  /**
   * The cached concrete model that applyRiderScreenModelProvider is built on.
   */
  private Provider<ApplyRiderModel> applyRiderModelProvider;
  private ApplicationProvider applicationProvider;
  private GsonProvider gsonProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private Provider<ApplyRiderPresenter> applyRiderPresenterProvider;
  private RepositoryManagerProvider repositoryManagerProvider;
}
