/*
 * Builds the graph behind SettingActivity and the three LoginPwd activities, each of which
 * receives a SavePresenter. The Builder supplies a SaveModelModule and an AppComponent. initialize
 * bridges six AppComponent accessors into null-checking providers and builds SaveModel from the
 * repository manager, Gson and Application. It exposes SaveModel through the module as
 * SettingsModel, then passes that, the module's SettingsView binding and four bridged services to
 * the presenter factory. DoubleCheck caches the model, both bindings and the presenter, so all
 * four activities injected through one component instance share a single SavePresenter.
 */
package com.quataro.youdaqishi.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.quataro.youdaqishi.contract.SettingsModel;
import com.quataro.youdaqishi.contract.SettingsView;
import com.quataro.youdaqishi.di.module.SaveBindFactory;
import com.quataro.youdaqishi.di.module.SaveModelModule;
import com.quataro.youdaqishi.di.module.SaveProvideFactory;
import com.quataro.youdaqishi.mvp.model.SaveModel;
import com.quataro.youdaqishi.mvp.model.SaveModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.SavePresenter;
import com.quataro.youdaqishi.mvp.presenter.SavePresenterFactory;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Forgot;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Reset;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Setting;
import com.quataro.youdaqishi.mvp.ui.activity.set.SettingActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements SettingActivityInjector through four named inject methods, each delegating to a
 * private helper.
 */
public final class DaggerSettingComponent
    implements SettingActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached SaveModel, consumed only by the bind binding below.
   */
  private Provider<SaveModel> saveModelProvider;

  /**
   * SaveModel presented as SettingsModel through the module's bind method; this is what the
   * presenter receives.
   */
  private Provider<SettingsModel> saveModelBindProvider;

  private Provider<SettingsView> saveModelProvideProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Like appManagerProvider, this is needed only by the presenter factory.
   */
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Holds a SavePresenter, cached after the first get(), so all four helpers hand out one instance
   * per component.
   */
  private Provider<SavePresenter> settingPresenterProvider;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the presenter through BaseActivity_MembersInjector and returns the same activity.
   */
  private SettingActivity injectSettingActivityMembers(SettingActivity settingActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(settingActivity, settingPresenterProvider.get());
    return settingActivity;
  }

  /**
   * Each provider is assigned before any factory that takes it, since factories keep the value
   * passed in; reordering could hand a factory a null provider.
   */
  private void initialize(final Builder builder) {

    // Stores the AppComponent when created and calls repositoryManager() on every get(), with no
    // caching. A null return throws a NullPointerException with the message below.
    this.repositoryManagerProvider = new Provider<com.jess.arms.integration.IRepositoryManager>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.IRepositoryManager get() {
		com.jess.arms.integration.IRepositoryManager repositoryManager = appComponent.repositoryManager();
		Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
		return repositoryManager;
      }
    };

    this.gsonProvider = new Provider<com.google.gson.Gson>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public com.google.gson.Gson get() {
		com.google.gson.Gson gson = appComponent.gson();
		Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
		return gson;
      }
    };

    // Application feeds both the model factory and the presenter factory.
    this.applicationProvider = new Provider<Application>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
		Application application = appComponent.application();
		Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
		return application;
      }
    };

    // Follows the three bridges it depends on; the first SaveModel built is reused afterwards.
    this.saveModelProvider = DoubleCheck.provider(SaveModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.saveModelBindProvider = DoubleCheck.provider(SaveBindFactory.create(builder.saveModelModule, saveModelProvider));

    // Built from the module alone, with no other provider.
    this.saveModelProvideProvider = DoubleCheck.provider(SaveProvideFactory.create(builder.saveModelModule));

    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
		RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
		Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
		return rxErrorHandler;
      }
    };

    // The ImageLoader and AppManager bridges are created just before the presenter, their only
    // consumer.
    this.imageLoaderProvider = new Provider<com.jess.arms.http.imageloader.ImageLoader>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public com.jess.arms.http.imageloader.ImageLoader get() {
		com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
		Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
		return imageLoader;
      }
    };

    this.appManagerProvider = new Provider<com.jess.arms.integration.AppManager>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.AppManager get() {
		com.jess.arms.integration.AppManager appManager = appComponent.appManager();
		Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
		return appManager;
      }
    };

    // The last assignment, since it takes six providers defined above. The first get() from any
    // inject helper also builds the model and bindings.
    this.settingPresenterProvider = DoubleCheck.provider(SavePresenterFactory.create(saveModelBindProvider, saveModelProvideProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Uses the same presenter provider as injectSettingActivityMembers, so LoginPwdActivity_Setting
   * shares the SavePresenter within one component.
   */
  private LoginPwdActivity_Setting injectLoginPwdSettingActivityMembers(LoginPwdActivity_Setting loginPwdSettingActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(loginPwdSettingActivity, settingPresenterProvider.get());
    return loginPwdSettingActivity;
  }

  /**
   * Identical wiring for LoginPwdActivity_Reset; only the activity type differs.
   */
  private LoginPwdActivity_Reset injectLoginPwdResetActivityMembers(LoginPwdActivity_Reset loginPwdResetActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(loginPwdResetActivity, settingPresenterProvider.get());
    return loginPwdResetActivity;
  }

  /**
   * Identical wiring for LoginPwdActivity_Forgot, the fourth user of the cached presenter.
   */
  private LoginPwdActivity_Forgot injectLoginPwdForgotActivityMembers(LoginPwdActivity_Forgot loginPwdForgotActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(loginPwdForgotActivity, settingPresenterProvider.get());
    return loginPwdForgotActivity;
  }

  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    injectSettingActivityMembers(settingActivity);
  }

  @Override
  public void injectLoginPwdSettingActivity(LoginPwdActivity_Setting loginPwdSettingActivity) {
    injectLoginPwdSettingActivityMembers(loginPwdSettingActivity);
  }

  @Override
  public void injectLoginPwdResetActivity(LoginPwdActivity_Reset loginPwdResetActivity) {
    injectLoginPwdResetActivityMembers(loginPwdResetActivity);
  }

  /**
   * Like the other three entries, discards the helper's return value since the caller already
   * holds the activity.
   */
  @Override
  public void injectLoginPwdForgotActivity(LoginPwdActivity_Forgot loginPwdForgotActivity) {
    injectLoginPwdForgotActivityMembers(loginPwdForgotActivity);
  }

  /**
   * Both inputs are required. The setters reject null with a NullPointerException, and build()
   * rejects an unset one with IllegalStateException.
   */
  public static final class Builder {
    private SaveModelModule saveModelModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the SettingActivityInjector interface. SaveModelModule is checked first, so with
     * neither set its name appears in the error. Each call yields a new component with its own
     * cached presenter.
     */
    public SettingActivityInjector build() {
      if (saveModelModule == null) {
        throw new IllegalStateException(SaveModelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Replaces any earlier module; only the value present when build() runs is used.
     */
    public Builder saveModelModule(SaveModelModule saveModelModule) {
      this.saveModelModule = Preconditions.checkNotNull(saveModelModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
