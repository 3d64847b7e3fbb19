package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.OrderDetailModel;
import com.quataro.youdaqishi.contract.OrderDetailView;
import com.quataro.youdaqishi.mvp.model.OrderExpressModel;

/**
 * Holds one OrderDetailView for its lifetime. adaptToOrderExpressView returns its argument
 * unchanged, only typed as OrderDetailModel.
 */
public class OrderExpressModelModule {
    private OrderDetailView model;

    public OrderExpressModelModule(OrderDetailView model) {
        this.model = model;
    }

    OrderDetailView getModel() {
        return model;
    }

    OrderDetailModel adaptToOrderExpressView(OrderExpressModel customerRepository) {
        return customerRepository;
    }
}
