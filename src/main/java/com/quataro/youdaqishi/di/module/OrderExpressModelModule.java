/*
 * Keeps the OrderDetailView given at construction for OrderExpressProvideFactory. It also lets
 * OrderExpressBindFactory expose an OrderExpressModel as an OrderDetailModel through an identity
 * method that returns its argument unchanged.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.OrderDetailModel;
import com.quataro.youdaqishi.contract.OrderDetailView;
import com.quataro.youdaqishi.mvp.model.OrderExpressModel;

public class OrderExpressModelModule {
    private OrderDetailView view;

    public OrderExpressModelModule(OrderDetailView view) {
        this.view = view;
    }

    OrderDetailView getView() {
        return view;
    }

    OrderDetailModel adaptToOrderExpressView(OrderExpressModel customerRepository) {
        return customerRepository;
    }
}
