/*
 * Holds the OrderListView given at construction and exposes it through getMainFragmentRepository.
 * provideMainFragment returns a MainFragmentModel unchanged, typed as OrderListModel.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.OrderListModel;
import com.quataro.youdaqishi.contract.OrderListView;
import com.quataro.youdaqishi.mvp.model.MainFragmentModel;

public class MainFragmentModule {
    private OrderListView mainFragmentRepository;

    public MainFragmentModule(OrderListView mainFragmentRepository) {
        this.mainFragmentRepository = mainFragmentRepository;
    }

    OrderListView getMainFragmentRepository() {
        return mainFragmentRepository;
    }

    OrderListModel provideMainFragment(MainFragmentModel mainFragmentModel) {
        return mainFragmentModel;
    }
}
