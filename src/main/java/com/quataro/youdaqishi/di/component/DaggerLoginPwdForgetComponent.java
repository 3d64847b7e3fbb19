/*
 * Builds the object graph for LoginPwdActivity_Forget_Login. The Builder collects a LoginPwdModule
 * and an AppComponent, and build() rejects a missing one. initialize() then chains providers from
 * the app-wide repository manager, Gson and Application, through the model and the module
 * bindings, into one LoginPwdPresenter. inject() hands that presenter to the activity through the
 * base activity's mPresenter injector. The nested provider classes only query the AppComponent
 * when get() is called, so nothing is resolved until the presenter is first requested. Both
 * builder values must be set before build(), and initialize() must keep its assignment order.
 */
package com.quataro.youdaqishi.di.component;

import android.app.Application;

import com.quataro.youdaqishi.contract.AccountModel;
import com.quataro.youdaqishi.contract.ResultView;
import com.quataro.youdaqishi.di.module.LoginPwdModule;
import com.quataro.youdaqishi.di.module.LoginPwdModelFactory;
import com.quataro.youdaqishi.di.module.LoginPwdRepositoryFactory;
import com.quataro.youdaqishi.mvp.model.LoginPwdModel;
import com.quataro.youdaqishi.mvp.presenter.LoginPwdPresenter;
import com.quataro.youdaqishi.mvp.presenter.LoginPwdPresenter_Factory;
import com.quataro.youdaqishi.mvp.ui.activity.set.LoginPwdActivity_Forget_Login;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires LoginPwdPresenter for LoginPwdActivity_Forget_Login. The builder field and setter are
 * named loginPwdForgetModule but take a LoginPwdModule.
 */
@SuppressWarnings("all")
public final class DaggerLoginPwdForgetComponent implements LoginPwdForgetComponent{
  /**
   * This and the gson, application and rxErrorHandler fields are plain adapters, not wrapped in
   * DoubleCheck, so each get() asks the app component again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Scoped with DoubleCheck, so the LoginPwdModel is built once per component and shared as the
   * input of accountModelProvider.
   */
  private Provider<LoginPwdModel> loginPwdModelProvider;

  /**
   * The module binding receives the scoped LoginPwdModel provider rather than a model, so it
   * always sees the same instance.
   */
  private Provider<AccountModel> accountModelProvider;

  /**
   * Built from the module alone; it depends on no other provider.
   */
  private Provider<ResultView> resultViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Assigned last because its factory captures accountModelProvider, resultViewProvider and
   * rxErrorHandlerProvider.
   */
  private Provider<LoginPwdPresenter> loginPwdPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), after its null checks.
   */
  private DaggerLoginPwdForgetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment follows dependency order. A factory created before its input provider would capture
   * null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Fully qualified because a class with the same simple name, LoginPwdModelFactory, is imported
    // from the di.module package for the AccountModel binding.
    this.loginPwdModelProvider =
        DoubleCheck.provider(
            com.quataro.youdaqishi.mvp.model.LoginPwdModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Both module bindings read builder.loginPwdForgetModule, which build() guarantees is set.
    this.accountModelProvider =
        DoubleCheck.provider(
            LoginPwdModelFactory.create(
                builder.loginPwdForgetModule, loginPwdModelProvider));
    this.resultViewProvider =
        DoubleCheck.provider(
            LoginPwdRepositoryFactory.create(builder.loginPwdForgetModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // DoubleCheck keeps one presenter per component instance, shared by every inject call.
    this.loginPwdPresenterProvider =
        DoubleCheck.provider(
            LoginPwdPresenter_Factory.create(
                accountModelProvider, resultViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(LoginPwdActivity_Forget_Login login) {
    // The injector's return value is dropped; the activity is changed in place.
    injectLoginPwdForgetMembers(login);
  }

  private LoginPwdActivity_Forget_Login injectLoginPwdForgetMembers(
      LoginPwdActivity_Forget_Login instance) {
    // This get() is the first point where the app component adapters are queried, so a null from
    // the AppComponent surfaces as NullPointerException during inject.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPwdPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginPwdModule loginPwdForgetModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or app component throws IllegalStateException naming the absent type. The
     * setters already reject null.
     */
    public LoginPwdForgetComponent build() {
      if (loginPwdForgetModule == null) {
        throw new IllegalStateException(LoginPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginPwdForgetComponent(this);
    }

    /**
     * Calling it twice keeps the last module. A null argument throws NullPointerException before
     * assignment and leaves the earlier value in place.
     */
    public Builder loginPwdForgetModule(LoginPwdModule loginPwdForgetModule) {
      this.loginPwdForgetModule = Preconditions.checkNotNull(loginPwdForgetModule);
      return this;
    }

    /**
     * Same rule as the module setter: the last non-null call wins, and null throws without
     * changing the stored component.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the app component on every get(). A null result throws NullPointerException instead of
   * reaching the model.
   */
  private static class RepositoryManagerProvider
      implements Provider<com.jess.arms.integration.IRepositoryManager> {
    /**
     * Kept only for delegation. The class is static, so it holds no reference to the enclosing
     * component.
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
   * The same lazy, null-rejecting delegation as RepositoryManagerProvider, for the app-wide Gson
   * used by the model factory.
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
   * Supplies the Application to the model factory, read again from the app component on every
   * get().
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
   * Gives the presenter factory the app component's RxErrorHandler, with the same null check as
   * the other adapters.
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
}
