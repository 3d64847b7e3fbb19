/*
 * Builds the object graph that gives MainActivity its MainPresenter. The Builder supplies a
 * MainModelModule and an AppComponent. initialize wraps each AppComponent accessor in a
 * null-checking Provider, then feeds those into the factories for MainModel, the module's bind and
 * provide bindings, and the presenter. DoubleCheck wraps the model, both bindings and the
 * presenter, so each is made once per component instance. No model or presenter is created until
 * inject asks for the presenter.
 */
package com.quataro.youdaqishi.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.quataro.youdaqishi.contract.MainScreenModel;
import com.quataro.youdaqishi.contract.MainView;
import com.quataro.youdaqishi.di.module.MainModelBindFactory;
import com.quataro.youdaqishi.di.module.MainModelModule;
import com.quataro.youdaqishi.di.module.MainModelProvideFactory;
import com.quataro.youdaqishi.mvp.model.MainModel;
import com.quataro.youdaqishi.mvp.model.MainModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.MainPresenter;
import com.quataro.youdaqishi.mvp.presenter.MainPresenterFactory;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainComponent implements MainComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Held by DoubleCheck, so the bind binding wraps one MainModel for the life of this component.
   */
  private Provider<MainModel> mainModelProvider;

  /**
   * The presenter is wired to this MainScreenModel binding rather than to mainModelProvider.
   */
  private Provider<MainScreenModel> mainModelBindProvider;

  private Provider<MainView> mainModelProvideProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Cached after the first get(), so each MainActivity injected through one component instance
   * shares the same MainPresenter.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the presenter on the activity through BaseActivity_MembersInjector and returns the same
   * activity.
   */
  private MainActivity injectMainActivityMembers(MainActivity mainActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(mainActivity, mainPresenterProvider.get());
    return mainActivity;
  }

  /**
   * Order matters here. Each factory receives the provider fields' current values, so a provider
   * must be assigned before any factory that takes it. Moving the MainModel line above the three
   * bridges, for example, would pass it null providers.
   */
  private void initialize(final Builder builder) {

    // Reads appComponent once when this bridge is created, then calls repositoryManager() on every
    // get() without caching. A null result throws a NullPointerException carrying the message
    // below.
    this.repositoryManagerProvider = new Provider<com.jess.arms.integration.IRepositoryManager>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.IRepositoryManager get() {
		com.jess.arms.integration.IRepositoryManager repositoryManager = appComponent.repositoryManager();
		Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
		return repositoryManager;
      }
    };

    // Same bridge for Gson; nothing caches it here, so each get() asks the AppComponent again.
    this.gsonProvider = new Provider<com.google.gson.Gson>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public com.google.gson.Gson get() {
		com.google.gson.Gson gson = appComponent.gson();
		Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
		return gson;
      }
    };

    this.applicationProvider = new Provider<Application>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
		Application application = appComponent.application();
		Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
		return application;
      }
    };

    // Depends on the three bridges above; the first MainModel built is kept and reused.
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Uses the module stored by the Builder, which build() has already checked for null.
    this.mainModelBindProvider = DoubleCheck.provider(MainModelBindFactory.create(builder.mainModelModule, mainModelProvider));

    this.mainModelProvideProvider = DoubleCheck.provider(MainModelProvideFactory.create(builder.mainModelModule));

    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
		RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
		Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
		return rxErrorHandler;
      }
    };

    this.imageLoaderProvider = new Provider<com.jess.arms.http.imageloader.ImageLoader>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public com.jess.arms.http.imageloader.ImageLoader get() {
		com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
		Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
		return imageLoader;
      }
    };

    // Like imageLoaderProvider, this is consumed only by the presenter factory, not by MainModel.
    this.appManagerProvider = new Provider<com.jess.arms.integration.AppManager>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.AppManager get() {
		com.jess.arms.integration.AppManager appManager = appComponent.appManager();
		Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
		return appManager;
      }
    };

    // Assigned last because it takes six providers set above. applicationProvider also feeds the
    // model factory, so both reach Application through the same accessor.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(mainModelBindProvider, mainModelProvideProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The only public injection entry; the helper's returned activity is dropped since the caller
   * already holds it.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivityMembers(mainActivity);
  }

  /**
   * Setters reject null at once and build() rejects anything unset, so initialize never sees a
   * null module or AppComponent.
   */
  public static final class Builder {
    private MainModelModule mainModelModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so with neither set the message names MainModelModule. Each call
     * returns a new component with its own cached instances.
     */
    public MainComponent build() {
      if (mainModelModule == null) {
        throw new IllegalStateException(MainModelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModelModule(MainModelModule mainModelModule) {
      this.mainModelModule = Preconditions.checkNotNull(mainModelModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
