/*
 * Retrofit GET endpoints for the city, income and industry reference lists, each delivered as a
 * BaseEntity wrapping a List through an RxJava Observable.
 */
package top.jallelor.chat.api;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.basicdata.City;
import top.jallelor.chat.model.basicdata.Income;
import top.jallelor.chat.model.basicdata.Industry;

public interface BasicDataApi {
    @GET("basicData/cityList")
    Observable<BaseEntity<List<City>>> getCityList();
    @GET("basicData/incomeList")
    Observable<BaseEntity<List<Income>>> getIncomeList();
    @GET("basicData/industryList")
    Observable<BaseEntity<List<Industry>>> getIndustryList();
}
