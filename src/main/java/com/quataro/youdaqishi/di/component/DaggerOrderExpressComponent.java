package com.quataro.youdaqishi.di.component;

import android.app.Application;

import com.quataro.youdaqishi.contract.OrderDetailModel;
import com.quataro.youdaqishi.contract.OrderDetailView;
import com.quataro.youdaqishi.di.module.OrderExpressBind_Factory;
import com.quataro.youdaqishi.di.module.OrderExpressModelModule;
import com.quataro.youdaqishi.di.module.OrderExpressProvide_Factory;
import com.quataro.youdaqishi.mvp.model.OrderExpressModel;
import com.quataro.youdaqishi.mvp.model.OrderExpressModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.OrderExpressPresenter;
import com.quataro.youdaqishi.mvp.presenter.OrderExpressPresenterFactory;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderCloseActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderExpressActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderOverActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One graph serves three order activities. OrderExpressActivity, OrderOverActivity and
 * OrderCloseActivity all take their presenter from orderExpressPresenterProvider.
 */
public final class DaggerOrderExpressComponent
    implements OrderActivityInjector {
  private d.a.a_2<com.jess.arms.integration.i> repositoryManagerProvider;

  private d.a.a_2<com.google.gson.j> gsonProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<OrderExpressModel> orderExpressModelProvider;

  private d.a.a_2<OrderDetailModel> orderExpressBindProvider;

  private d.a.a_2<OrderDetailView> orderExpressProvideProvider;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<OrderExpressPresenter> orderExpressPresenterProvider;

  private DaggerOrderExpressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the presenter through com.jess.arms.base.b_2, the same helper every activity in these
   * components uses.
   */
  private OrderExpressActivity injectOrderExpressActivityMembers(OrderExpressActivity orderExpressActivity) {
    com.jess.arms.base.b_2.a(orderExpressActivity, orderExpressPresenterProvider.get());
    return orderExpressActivity;
  }

  /**
   * Each factory receives the field values as they are at its creation. Providers must therefore
   * be assigned before anything that consumes them; reordering passes null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new d.a.a_2<com.jess.arms.integration.i>() {
      // Copied from the builder at creation. Reusing the builder for another build leaves this
      // component unchanged.
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.i get() {
		// Asked of the app component on each get(); nothing is stored in this wrapper.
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

    this.orderExpressModelProvider = c.a.a_2.b(OrderExpressModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Relies on orderExpressModelProvider from the statement above and on the module held by the
    // builder.
    this.orderExpressBindProvider = c.a.a_2.b(OrderExpressBind_Factory.create(builder.orderExpressModelModule, orderExpressModelProvider));

    // The view binding takes only the module, so the OrderExpressModelModule instance decides
    // which view the presenter is given.
    this.orderExpressProvideProvider = c.a.a_2.b(OrderExpressProvide_Factory.create(builder.orderExpressModelModule));

    this.rxErrorHandlerProvider = new d.a.a_2<RxErrorHandler>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
		RxErrorHandler rxErrorHandler = appComponent.c();
		c.a.d_2.a(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
		return rxErrorHandler;
      }
    };

    // Must stay after every provider it takes.
    this.orderExpressPresenterProvider = c.a.a_2.b(OrderExpressPresenterFactory.create(orderExpressBindProvider, orderExpressProvideProvider, rxErrorHandlerProvider));
  }

  private OrderOverActivity injectOrderOverActivityMembers(OrderOverActivity orderOverActivity) {
    com.jess.arms.base.b_2.a(orderOverActivity, orderExpressPresenterProvider.get());
    return orderOverActivity;
  }

  private OrderCloseActivity injectOrderCloseActivityMembers(OrderCloseActivity orderCloseActivity) {
    com.jess.arms.base.b_2.a(orderCloseActivity, orderExpressPresenterProvider.get());
    return orderCloseActivity;
  }

  /**
   * The helper returns the activity, but that return value is discarded here.
   */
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

  public static final class Builder {
    private OrderExpressModelModule orderExpressModelModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing one raises IllegalStateException with that type's
     * canonical name, checking the module first.
     */
    public OrderActivityInjector build() {
      if (orderExpressModelModule == null) {
        throw new IllegalStateException(OrderExpressModelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderExpressComponent(this);
    }

    public Builder orderExpressModelModule(OrderExpressModelModule orderExpressModelModule) {
      this.orderExpressModelModule = c.a.d_2.a(orderExpressModelModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.a.d_2.a(appComponent);
      return this;
    }
  }
}
