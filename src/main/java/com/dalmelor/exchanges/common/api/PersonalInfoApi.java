/*
 * Declares Retrofit endpoints that each return an RxJava Observable of BaseResult with its own
 * payload type. Most calls send a MultipartBody, register sends its values as query parameters,
 * and only register and uploadHeadImage pass token and version as explicit headers.
 */
package com.dalmelor.exchanges.common.api;

import com.dalmelor.exchanges.bean.JudgeUserRegisterBean;
import com.dalmelor.exchanges.bean.PersonalCenterResBean;
import com.dalmelor.exchanges.bean.UserInfo;
import com.dalmelor.exchanges.beans.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 个人中心、登录、注册
 */
public interface PersonalInfoApi {

    /**
     * 判断用户是否注册
     */
    @POST("/api/user/judge_user_register")
    Observable<BaseResult<JudgeUserRegisterBean>> isUserRegister(
            @Body MultipartBody requestBody
    );


    @POST("/api/user/login")
    Observable<BaseResult<UserInfo>> login(
            @Body MultipartBody requestBody
    );


    /**
     * Sends a POST with no body, parameters or headers of its own.
     */
    @POST("/api/user/personal_center")
    Observable<BaseResult<PersonalCenterResBean>> personalCenterInfo();


    /**
     * Unlike the other calls, its parameters go into the URL query through QueryMap and no request
     * body is sent, even though it is a POST.
     */
    @POST("/api/user/register")
    Observable<BaseResult<String>> register(
            @Header("token") String token,
            @Header("version") String version,
            @QueryMap Map<String, Object> param
    );


    @POST("/api/user/find_password")
    Observable<BaseResult<String>> findPassword(
            @Body MultipartBody requestBody
    );


    @POST("/api/common/img_captcha/get")
    Observable<BaseResult<String>> getImgCaptcha(
            @Body MultipartBody requestBody
    );


    /**
     * Like personalCenterInfo, it sends a POST with no body, parameters or headers of its own.
     */
    @POST("/api/face_id/result")
    Observable<BaseResult<String>> getFaceIdResult();

    /**
     * 上传头像
     */
    @POST("/api/user/upload_head_image")
    Observable<BaseResult<Map<String, String>>> uploadHeadImage(
            @Header("token") String token,
            @Header("version") String version,
            @Body MultipartBody requestBody
    );

}
