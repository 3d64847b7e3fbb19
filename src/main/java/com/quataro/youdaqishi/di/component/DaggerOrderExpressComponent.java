/*
 * Builds the graph shared by OrderExpressActivity, OrderOverActivity and OrderCloseActivity, each
 * of which receives an OrderExpressPresenter. The Builder supplies an OrderExpressModelModule and
 * an AppComponent. initialize turns four AppComponent accessors into null-checking providers and
 * builds OrderExpressModel from three of them. It exposes the model through the module as
 * OrderDetailModel, then combines it with the module's OrderDetailView binding and the
 * RxErrorHandler into the presenter. DoubleCheck caches the model, bindings and presenter, so
 * every activity injected through one component instance gets the same presenter; components from
 * separate build() calls do not share it.
 */
package com.quataro.youdaqishi.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.quataro.youdaqishi.contract.OrderDetailModel;
import com.quataro.youdaqishi.contract.OrderDetailView;
import com.quataro.youdaqishi.di.module.OrderExpressBindFactory;
import com.quataro.youdaqishi.di.module.OrderExpressModelModule;
import com.quataro.youdaqishi.di.module.OrderExpressProvideFactory;
import com.quataro.youdaqishi.mvp.model.OrderExpressModel;
import com.quataro.youdaqishi.mvp.model.OrderExpressModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.OrderExpressPresenter;
import com.quataro.youdaqishi.mvp.presenter.OrderExpressPresenterFactory;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderCloseActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderExpressActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderOverActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements OrderActivityInjector with one named inject method per activity rather than
 * overloads.
 */
public final class DaggerOrderExpressComponent
    implements OrderActivityInjector {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<OrderExpressModel> orderExpressModelProvider;

  /**
   * OrderExpressModel exposed as OrderDetailModel through the module's bind method; this, not the
   * concrete model, reaches the presenter.
   */
  private Provider<OrderDetailModel> orderExpressBindProvider;

  private Provider<OrderDetailView> orderExpressProvideProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Read by all three inject helpers, so one presenter serves every activity injected through this
   * instance.
   */
  private Provider<OrderExpressPresenter> orderExpressPresenterProvider;

  private DaggerOrderExpressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the presenter through BaseActivity_MembersInjector, the same helper every activity in these
   * components uses.
   */
  private OrderExpressActivity injectOrderExpressActivityMembers(OrderExpressActivity orderExpressActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(orderExpressActivity, orderExpressPresenterProvider.get());
    return orderExpressActivity;
  }

  /**
   * Providers must exist before the factories that take them. For that reason the model line
   * follows the three bridges and the presenter line comes last.
   */
  private void initialize(final Builder builder) {

    // Copies the AppComponent at creation and calls repositoryManager() on each get(); a null
    // return throws a NullPointerException with the message below.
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

    this.applicationProvider = new Provider<Application>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
		Application application = appComponent.application();
		Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
		return application;
      }
    };

    // Only the first OrderExpressModel is built; later requests get the cached one.
    this.orderExpressModelProvider = DoubleCheck.provider(OrderExpressModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.orderExpressBindProvider = DoubleCheck.provider(OrderExpressBindFactory.create(builder.orderExpressModelModule, orderExpressModelProvider));

    // Needs no provider, only the module held by the Builder.
    this.orderExpressProvideProvider = DoubleCheck.provider(OrderExpressProvideFactory.create(builder.orderExpressModelModule));

    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
      private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
		RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
		Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
		return rxErrorHandler;
      }
    };

    // Takes three inputs only; unlike the main and setting presenters, it is passed no
    // Application, ImageLoader or AppManager.
    this.orderExpressPresenterProvider = DoubleCheck.provider(OrderExpressPresenterFactory.create(orderExpressBindProvider, orderExpressProvideProvider, rxErrorHandlerProvider));
  }

  /**
   * Uses the same cached presenter as the express activity helper, so both activities share it
   * within one component.
   */
  private OrderOverActivity injectOrderOverActivityMembers(OrderOverActivity orderOverActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(orderOverActivity, orderExpressPresenterProvider.get());
    return orderOverActivity;
  }

  /**
   * Third user of orderExpressPresenterProvider; its first get() builds the whole chain if no
   * activity has been injected through this instance yet.
   */
  private OrderCloseActivity injectOrderCloseActivityMembers(OrderCloseActivity orderCloseActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(orderCloseActivity, orderExpressPresenterProvider.get());
    return orderCloseActivity;
  }

  @Override
  public void injectOrderExpressActivity(OrderExpressActivity orderExpressActivity) {
    injectOrderExpressActivityMembers(orderExpressActivity);
  }

  @Override
  public void injectOrderOverActivity(OrderOverActivity orderOverActivity) {
    injectOrderOverActivityMembers(orderOverActivity);
  }

  @Override
  public void injectOrderCloseActivity(OrderCloseActivity orderCloseActivity) {
    injectOrderCloseActivityMembers(orderCloseActivity);
  }

  /**
   * Both fields must be set before build(); the setters throw at once on null.
   */
  public static final class Builder {
    private OrderExpressModelModule orderExpressModelModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the OrderActivityInjector interface. The module check runs before the AppComponent
     * check, so missing both reports OrderExpressModelModule.
     */
    public OrderActivityInjector build() {
      if (orderExpressModelModule == null) {
        throw new IllegalStateException(OrderExpressModelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderExpressComponent(this);
    }

    public Builder orderExpressModelModule(OrderExpressModelModule orderExpressModelModule) {
      this.orderExpressModelModule = Preconditions.checkNotNull(orderExpressModelModule);
      return this;
    }

    /**
     * Replaces any AppComponent set earlier; components already built keep the one their bridges
     * captured.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
