package com.quataro.youdaqishi.di.component;

import android.app.Application;

import com.quataro.youdaqishi.contract.MainModel2;
import com.quataro.youdaqishi.contract.MainView;
import com.quataro.youdaqishi.di.module.MainModelBind_Factory;
import com.quataro.youdaqishi.di.module.MainModelModule;
import com.quataro.youdaqishi.di.module.MainModelProvide_Factory;
import com.quataro.youdaqishi.mvp.model.MainModel;
import com.quataro.youdaqishi.mvp.model.MainModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.MainPresenter;
import com.quataro.youdaqishi.mvp.presenter.MainPresenterFactory;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for MainActivity. Shared dependencies come from the app component given
 * to the builder; only the model and view bindings come from MainModelModule.
 */
public final class DaggerMainComponent implements MainComponent {
  private d.a.a_2<com.jess.arms.integration.i> repositoryManagerProvider;

  private d.a.a_2<com.google.gson.j> gsonProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<MainModel> mainModelProvider;

  private d.a.a_2<MainModel2> mainModelBindProvider;

  private d.a.a_2<MainView> mainModelProvideProvider;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<com.jess.arms.b.a.b_2> imageLoaderProvider;

  private d.a.a_2<com.jess.arms.integration.e_2> appManagerProvider;

  private d.a.a_2<MainPresenter> mainPresenterProvider;

  /**
   * Only build() calls this, and only after both builder inputs have been checked for null.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the presenter on the activity through com.jess.arms.base.b_2 and returns the same
   * activity.
   */
  private MainActivity injectMainActivityMembers(MainActivity mainActivity) {
    com.jess.arms.base.b_2.a(mainActivity, mainPresenterProvider.get());
    return mainActivity;
  }

  /**
   * Order matters here. Each factory receives the field values as they stand when it is created,
   * so a provider assigned later would reach it as null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new d.a.a_2<com.jess.arms.integration.i>() {
      // Read once, when this provider is created. Setting another app component on the builder
      // afterwards does not reach an already built component.
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.i get() {
		// Fetched from the app component on every get(); this wrapper keeps nothing between calls.
		com.jess.arms.integration.i repositoryManager = appComponent.h();
		c.a.d_2.a(repositoryManager, "Cannot return null from a non-@Nullable component method");
		return repositoryManager;
      }
    };

    this.gsonProvider = new d.a.a_2<com.google.gson.j>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.google.gson.j get() {
		com.google.gson.j gson = appComponent.b();
		c.a.d_2.a(gson, "Cannot return null from a non-@Nullable component method");
		return gson;
      }
    };

    this.applicationProvider = new d.a.a_2<Application>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public Application get() {
		Application application = appComponent.a();
		c.a.d_2.a(application, "Cannot return null from a non-@Nullable component method");
		return application;
      }
    };

    this.mainModelProvider = c.a.a_2.b(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Needs mainModelProvider, which is assigned on the statement above.
    this.mainModelBindProvider = c.a.a_2.b(MainModelBind_Factory.create(builder.mainModelModule, mainModelProvider));

    // Takes only the module, so the view given to the presenter depends solely on the
    // MainModelModule passed to the builder.
    this.mainModelProvideProvider = c.a.a_2.b(MainModelProvide_Factory.create(builder.mainModelModule));

    this.rxErrorHandlerProvider = new d.a.a_2<RxErrorHandler>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
		RxErrorHandler rxErrorHandler = appComponent.c();
		c.a.d_2.a(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
		return rxErrorHandler;
      }
    };

    this.imageLoaderProvider = new d.a.a_2<com.jess.arms.b.a.b_2>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.b.a.b_2 get() {
		com.jess.arms.b.a.b_2 imageLoader = appComponent.d();
		c.a.d_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
		return imageLoader;
      }
    };

    this.appManagerProvider = new d.a.a_2<com.jess.arms.integration.e_2>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.e_2 get() {
		com.jess.arms.integration.e_2 appManager = appComponent.f();
		c.a.d_2.a(appManager, "Cannot return null from a non-@Nullable component method");
		return appManager;
      }
    };

    // Comes last because it takes six providers that are all assigned above.
    this.mainPresenterProvider = c.a.a_2.b(MainPresenterFactory.create(mainModelBindProvider, mainModelProvideProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivityMembers(mainActivity);
  }

  public static final class Builder {
    private MainModelModule mainModelModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one throws IllegalStateException with that type's
     * canonical name, and the module is checked first.
     */
    public MainComponent build() {
      if (mainModelModule == null) {
        throw new IllegalStateException(MainModelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModelModule(MainModelModule mainModelModule) {
      this.mainModelModule = c.a.d_2.a(mainModelModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.a.d_2.a(appComponent);
      return this;
    }
  }
}
