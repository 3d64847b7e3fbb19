package com.quataro.youdaqishi.di.component;

import android.app.Application;

import com.quataro.youdaqishi.contract.SettingsModel;
import com.quataro.youdaqishi.contract.SettingsView;
import com.quataro.youdaqishi.di.module.SaveModelBind_Factory;
import com.quataro.youdaqishi.di.module.SaveModelModule;
import com.quataro.youdaqishi.di.module.SaveModelProvide_Factory;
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
 * Graph for SettingActivity and the three login password activities. All four are given a
 * SavePresenter from settingPresenterProvider, so a change to its wiring affects every one of
 * them.
 */
public final class DaggerSettingComponent
    implements SettingActivityInjector {
  private d.a.a_2<com.jess.arms.integration.i> repositoryManagerProvider;

  private d.a.a_2<com.google.gson.j> gsonProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<SaveModel> saveModelProvider;

  private d.a.a_2<SettingsModel> saveModelBindProvider;

  private d.a.a_2<SettingsView> saveModelProvideProvider;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<com.jess.arms.b.a.b_2> imageLoaderProvider;

  private d.a.a_2<com.jess.arms.integration.e_2> appManagerProvider;

  private d.a.a_2<SavePresenter> settingPresenterProvider;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the presenter through com.jess.arms.base.b_2 and returns the same activity.
   */
  private SettingActivity injectSettingActivityMembers(SettingActivity settingActivity) {
    com.jess.arms.base.b_2.a(settingActivity, settingPresenterProvider.get());
    return settingActivity;
  }

  /**
   * Assignment order follows the dependencies. A factory gets the provider fields as they are when
   * it is created, so a provider assigned later would arrive as null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new d.a.a_2<com.jess.arms.integration.i>() {
      // Captured from the builder at creation. Later calls to appComponent on the builder do not
      // reach this component.
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.i get() {
		// Looked up on the app component at each get(); no value is kept here.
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

    this.saveModelProvider = c.a.a_2.b(SaveModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Takes the module from the builder and saveModelProvider from the statement above.
    this.saveModelBindProvider = c.a.a_2.b(SaveModelBind_Factory.create(builder.saveModelModule, saveModelProvider));

    // Depends only on SaveModelModule, so that module instance decides which SettingsView the
    // presenter uses.
    this.saveModelProvideProvider = c.a.a_2.b(SaveModelProvide_Factory.create(builder.saveModelModule));

    this.rxErrorHandlerProvider = new d.a.a_2<RxErrorHandler>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
		RxErrorHandler rxErrorHandler = appComponent.c();
		c.a.d_2.a(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
		return rxErrorHandler;
      }
    };

    // The image loader and app manager are wired here because SavePresenterFactory takes six
    // providers, as MainPresenterFactory does.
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

    // Assigned last because it consumes all six providers above.
    this.settingPresenterProvider = c.a.a_2.b(SavePresenterFactory.create(saveModelBindProvider, saveModelProvideProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The Setting, Reset and Forgot password activities are injected exactly as SettingActivity is,
   * with the same presenter provider.
   */
  private LoginPwdActivity_Setting injectLoginPwdSettingActivityMembers(LoginPwdActivity_Setting loginPwdSettingActivity) {
    com.jess.arms.base.b_2.a(loginPwdSettingActivity, settingPresenterProvider.get());
    return loginPwdSettingActivity;
  }

  private LoginPwdActivity_Reset injectLoginPwdResetActivityMembers(LoginPwdActivity_Reset loginPwdResetActivity) {
    com.jess.arms.base.b_2.a(loginPwdResetActivity, settingPresenterProvider.get());
    return loginPwdResetActivity;
  }

  private LoginPwdActivity_Forgot injectLoginPwdForgotActivityMembers(LoginPwdActivity_Forgot loginPwdForgotActivity) {
    com.jess.arms.base.b_2.a(loginPwdForgotActivity, settingPresenterProvider.get());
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

  @Override
  public void injectLoginPwdForgotActivity(LoginPwdActivity_Forgot loginPwdForgotActivity) {
    injectLoginPwdForgotActivityMembers(loginPwdForgotActivity);
  }

  public static final class Builder {
    private SaveModelModule saveModelModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the app component. Either one missing throws
     * IllegalStateException naming its type.
     */
    public SettingActivityInjector build() {
      if (saveModelModule == null) {
        throw new IllegalStateException(SaveModelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Returns this so the setters can be chained before build().
     */
    public Builder saveModelModule(SaveModelModule saveModelModule) {
      this.saveModelModule = c.a.d_2.a(saveModelModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.a.d_2.a(appComponent);
      return this;
    }
  }
}
