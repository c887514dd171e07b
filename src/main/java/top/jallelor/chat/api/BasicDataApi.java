package top.jallelor.chat.api;

import f.k;

import java.util.List;

import retrofit2.http.GET;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.basicdata.City;
import top.jallelor.chat.model.basicdata.Income;
import top.jallelor.chat.model.basicdata.Industry;

public interface BasicDataApi {
    @GET("basicData/cityList")
    k<BaseEntity<List<City>>> getCityList();
    @GET("basicData/incomeList")
    k<BaseEntity<List<Income>>> getIncomeList();
    @GET("basicData/industryList")
    k<BaseEntity<List<Industry>>> getIndustryList();
}
