/*
 * Builds LoginActivity's presenter from the app component and a LoginModule, then places it in the
 * activity through inject. initialize chains a repository-manager wrapper into a cached
 * LoginModel, then the module's LoginScreenModel and LoginView bindings. The last link is a cached
 * presenter that also takes the error handler. Only repositoryManager() and rxErrorHandler() are
 * read from the app component, each on every get().
 */
package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.contract.LoginScreenModel;
import com.quataro.youdaqishi.contract.LoginView;
import com.quataro.youdaqishi.di.module.LoginModule;
import com.quataro.youdaqishi.di.module.LoginModelFactory;
import com.quataro.youdaqishi.di.module.LoginRepositoryFactory;
import com.quataro.youdaqishi.mvp.model.LoginModel;
import com.quataro.youdaqishi.mvp.presenter.LoginPresenter;
import com.quataro.youdaqishi.mvp.presenter.LoginPresenter_Factory;
import com.quataro.youdaqishi.mvp.ui.activity.login.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the login presenter. Unlike the other components, the model here depends only on the
 * repository provider, so Gson and Application are not wired in.
 */
@SuppressWarnings("all")
public final class DaggerLoginComponent implements LoginActivityInjector{
  /**
   * Captured by the model factory, so it is assigned first.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * The concrete model, built once from the repository manager alone.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * LoginModule's binding of the contract type over the cached model. This is the model type the
   * presenter receives.
   */
  private Provider<LoginScreenModel> loginScreenModelProvider;

  /**
   * Produced by LoginModule with no other input.
   */
  private Provider<LoginView> loginViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Private. build is the only caller, after its checks.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository and error-handler wrappers must exist before the factories that capture them.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.loginModelProvider =
        DoubleCheck.provider(com.quataro.youdaqishi.mvp.model.LoginModelFactory.create(repositoryManagerProvider));
    // This uses the di.module LoginModelFactory, which is distinct from the mvp.model one on the
    // line above. It needs both the module and loginModelProvider.
    this.loginScreenModelProvider =
        DoubleCheck.provider(
            LoginModelFactory.create(builder.loginModule, loginModelProvider));
    this.loginViewProvider =
        DoubleCheck.provider(
            LoginRepositoryFactory.create(builder.loginModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Cached by DoubleCheck, so every inject through this component reuses one presenter.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                loginScreenModelProvider, loginViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    // inject returns void, so the activity returned by the helper is discarded.
    injectLoginMembers(activity);
  }

  private LoginActivity injectLoginMembers(LoginActivity instance) {
    // The first call creates the presenter, and through it the model and view. Later calls on the
    // same component reuse them.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Read by initialize through the builder passed to the constructor.
     */
    private LoginModule loginModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when loginModule or appComponent was never set. Null arguments
     * are already rejected by the setters.
     */
    public LoginActivityInjector build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null throws NullPointerException here, before build runs.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No caching. The app component is asked on each get(), and a null result fails fast.
   */
  private static class RepositoryManagerProvider
      implements Provider<com.jess.arms.integration.IRepositoryManager> {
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
   * Same pattern as the repository wrapper: rxErrorHandler() is called on each get(), and null
   * throws.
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
