// Stand-in for MVPArms (not served): IRepositoryManager, the repository manager the models get. It
// hands out Retrofit services; RepositoryManager is the implementation the app delegate makes.
package com.jess.arms.integration;

public interface IRepositoryManager {

    /**
     * The Retrofit service for the interface, one instance per interface.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
