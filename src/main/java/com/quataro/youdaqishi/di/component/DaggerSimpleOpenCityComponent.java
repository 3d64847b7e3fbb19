/*
 * Builds the objects a SimpleOpenCityActivity needs and hands it its presenter. The Builder takes
 * a SimpleOpenCityModule and an AppComponent, and build() refuses to continue unless both are set.
 * The constructor then wires every provider once, in initialize. Each DoubleCheck-wrapped provider
 * creates its value on the first get() and returns that same instance on later calls. The four
 * nested providers instead ask the AppComponent on every get(). The model and the view feed the
 * presenter, and injection sets that presenter on the activity through
 * BaseActivity_MembersInjector.
 */
package com.quataro.youdaqishi.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.quataro.youdaqishi.contract.CityListModel;
import com.quataro.youdaqishi.contract.CityListView;
import com.quataro.youdaqishi.di.module.OpenCityFactory;
import com.quataro.youdaqishi.di.module.SimpleOpenCityBindFactory;
import com.quataro.youdaqishi.di.module.SimpleOpenCityModule;
import com.quataro.youdaqishi.mvp.model.SimpleOpenCityModel;
import com.quataro.youdaqishi.mvp.model.SimpleOpenCityModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.SimpleOpenCityPresenter;
import com.quataro.youdaqishi.mvp.presenter.SimpleOpenCityPresenterFactory;
import com.quataro.youdaqishi.mvp.ui.activity.applyrider.SimpleOpenCityActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSimpleOpenCityComponent implements SimpleOpenCityActivityInjector {
  /**
   * Cached through DoubleCheck, so this component holds at most one SimpleOpenCityModel, which
   * backs the CityListModel below.
   */
  private Provider<SimpleOpenCityModel> cityModelProvider;

  private Provider<CityListModel> cityListModelProvider;

  private Provider<CityListView> cityListViewProvider;

  /**
   * The AppComponent-backed providers are not cached, so each get() calls the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached, so every activity injected through this component instance receives the same presenter
   * object.
   */
  private Provider<SimpleOpenCityPresenter> presenterProvider;

  /**
   * Private, so the only way to get an instance is Builder.build(), which has already checked that
   * both inputs are non-null.
   */
  private DaggerSimpleOpenCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call reads the provider fields at the moment it runs, so a field
   * used before it is assigned would be passed as null. The three app providers must come before
   * cityModelProvider, and cityModelProvider must come before cityListModelProvider.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    
    this.cityModelProvider =
        DoubleCheck.provider(SimpleOpenCityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.cityListModelProvider =
        DoubleCheck.provider(SimpleOpenCityBindFactory.create(builder.openCityModule, cityModelProvider));
    // This takes only the module, not cityModelProvider. The CityListView comes from
    // SimpleOpenCityModule.getView().
    this.cityListViewProvider =
        DoubleCheck.provider(OpenCityFactory.create(builder.openCityModule));
    // Assigned here because presenterProvider, built next, takes it as an argument.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            SimpleOpenCityPresenterFactory.create(
                cityListModelProvider, cityListViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void injectSimpleOpenCityActivity(SimpleOpenCityActivity simpleOpenCityActivity) {
    // The activity returned by injectMembers is ignored; the injection acts on the passed instance
    // in place.
    injectMembers(simpleOpenCityActivity);
  }

  private SimpleOpenCityActivity injectMembers(SimpleOpenCityActivity instance) {
    // The first get() builds the presenter from the cached model and view and the current error
    // handler; later injections reuse that presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException for a null argument, and a second call replaces the
   * earlier value. The setters can be called in either order before build().
   */
  public static final class Builder {
    private SimpleOpenCityModule openCityModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so if both inputs are missing the message names
     * SimpleOpenCityModule.
     */
    public SimpleOpenCityActivityInjector build() {
      if (openCityModule == null) {
        throw new IllegalStateException(SimpleOpenCityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSimpleOpenCityComponent(this);
    }

    public Builder openCityModule(SimpleOpenCityModule openCityModule) {
      this.openCityModule = Preconditions.checkNotNull(openCityModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() reads repositoryManager() from the AppComponent, and a null result throws
   * NullPointerException with the given message; the three providers below follow the same
   * pattern.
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
   * Returns the AppComponent's Gson on each call; a null result throws NullPointerException.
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
   * Returns the AppComponent's Application on each call; a null result throws
   * NullPointerException.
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

  /**
   * Reads rxErrorHandler() on each call; it is used only as an argument when the presenter factory
   * is created.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
