// Stand-in for MVPArms (not served): BaseModel, a model holding the repository manager.
package com.jess.arms.mvp;

import com.jess.arms.integration.i;

public class BaseModel implements IModel {

    protected i mRepositoryManager;

    public BaseModel(i repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
