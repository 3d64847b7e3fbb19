/*
 * Declares how a city list screen receives results: the city list BaseResponse arrives together
 * with the page number it was loaded for.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;

import java.util.List;

public interface CityListView extends IView {

    /**
     * Unlike ApplyRiderView.showOpenCityList, this also receives an int page.
     */
    void showCityList(BaseResponse<List<SimpleOpenCityBean>> baseResponse, int page);
}
