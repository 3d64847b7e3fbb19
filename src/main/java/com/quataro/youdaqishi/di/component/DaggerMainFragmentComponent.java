/*
 * Builds the graph that supplies a MainFragmentPresenter to OrderHomeFragment and
 * OrderListFragment. The Builder takes a MainFragmentModule and an AppComponent. initialize
 * bridges four AppComponent accessors into null-checking providers and builds MainFragmentModel
 * from three of them. It exposes that model through the module's bind binding as OrderListModel,
 * then combines it with the module's OrderListView binding and the RxErrorHandler to create the
 * presenter. The model, both bindings and the presenter are cached per component instance, so both
 * fragments injected through one instance share them.
 */
package com.quataro.youdaqishi.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.quataro.youdaqishi.contract.OrderListModel;
import com.quataro.youdaqishi.contract.OrderListView;
import com.quataro.youdaqishi.di.module.MainFragmentModule;
import com.quataro.youdaqishi.di.module.MainFragmentBindFactory;
import com.quataro.youdaqishi.di.module.MainFragmentProvideFactory;
import com.quataro.youdaqishi.mvp.model.MainFragmentModel;
import com.quataro.youdaqishi.mvp.model.MainFragmentModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.MainFragmentPresenter;
import com.quataro.youdaqishi.mvp.presenter.MainFragmentPresenterFactory;
import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderHomeFragment;
import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderListFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Bridges only the four AppComponent accessors its model and presenter use: repository manager,
 * Gson, Application and RxErrorHandler.
 */
public final class DaggerMainFragmentComponent implements OrderComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MainFragmentModel> mainFragmentModelProvider;

  /**
   * MainFragmentModel seen as OrderListModel through the module's bind method; the presenter uses
   * this, not the concrete model.
   */
  private Provider<OrderListModel> orderFragmentBindProvider;

  private Provider<OrderListView> orderFragmentProvideProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached after the first get(). Both inject helpers read it, so the home and list fragments
   * receive one presenter per component instance.
   */
  private Provider<MainFragmentPresenter> mainFragmentPresenterProvider;

  private DaggerMainFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Goes through BaseFragment_MembersInjector, not the BaseActivity_MembersInjector that the activity components use.
   */
  private OrderHomeFragment injectOrderHomeFragmentMembers(OrderHomeFragment orderHomeFragment) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(orderHomeFragment, mainFragmentPresenterProvider.get());
    return orderHomeFragment;
  }

  /**
   * Providers are assigned before the factories that capture them; moving the model line above the
   * bridges would give MainFragmentModel_Factory null providers.
   */
  private void initialize(final Builder builder) {

    // Stores the AppComponent at creation and asks it for the repository manager on each get(); a
    // null result throws a NullPointerException.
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

    // Application is needed only by the model factory here; the presenter factory below does not
    // take it.
    this.applicationProvider = new Provider<Application>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
		Application application = appComponent.application();
		Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
		return application;
      }
    };

    // The first MainFragmentModel is kept and reused by the bind binding.
    this.mainFragmentModelProvider = DoubleCheck.provider(MainFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.orderFragmentBindProvider = DoubleCheck.provider(MainFragmentBindFactory.create(builder.mainFragmentModule, mainFragmentModelProvider));

    // Depends on nothing but the module instance.
    this.orderFragmentProvideProvider = DoubleCheck.provider(MainFragmentProvideFactory.create(builder.mainFragmentModule));

    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
		RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
		Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
		return rxErrorHandler;
      }
    };

    // Built from three providers only: the bound model, the provided view binding and the error
    // handler.
    this.mainFragmentPresenterProvider = DoubleCheck.provider(MainFragmentPresenterFactory.create(orderFragmentBindProvider, orderFragmentProvideProvider, rxErrorHandlerProvider));
  }

  /**
   * Uses the same presenter provider as the home fragment, so both fragments receive the very same
   * MainFragmentPresenter when injected through one component.
   */
  private OrderListFragment injectOrderListFragmentMembers(OrderListFragment orderListFragment) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(orderListFragment, mainFragmentPresenterProvider.get());
    return orderListFragment;
  }

  @Override
  public void inject(OrderHomeFragment orderHomeFragment) {
    injectOrderHomeFragmentMembers(orderHomeFragment);
  }

  /**
   * Overload resolved by the fragment's static type; like the home-fragment overload, it discards
   * the helper's return value.
   */
  @Override
  public void inject(OrderListFragment orderListFragment) {
    injectOrderListFragmentMembers(orderListFragment);
  }

  /**
   * Both inputs are required. The setters throw NullPointerException on null, and build() throws
   * IllegalStateException when one is unset.
   */
  public static final class Builder {
    private MainFragmentModule mainFragmentModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the OrderComponent interface. The module is checked before the AppComponent, so
     * missing both names MainFragmentModule.
     */
    public OrderComponent build() {
      if (mainFragmentModule == null) {
        throw new IllegalStateException(MainFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainFragmentComponent(this);
    }

    public Builder mainFragmentModule(MainFragmentModule mainFragmentModule) {
      this.mainFragmentModule = Preconditions.checkNotNull(mainFragmentModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
