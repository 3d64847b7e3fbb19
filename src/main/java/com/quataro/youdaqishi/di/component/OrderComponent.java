/*
 * Interface with two inject overloads, one for OrderHomeFragment and one for OrderListFragment.
 */
package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderHomeFragment;
import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderListFragment;

public interface OrderComponent {

    void inject(OrderHomeFragment fragment);

    void inject(OrderListFragment fragment);
}
