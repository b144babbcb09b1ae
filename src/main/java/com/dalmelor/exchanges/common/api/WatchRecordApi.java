/*
 * Declares two Retrofit GET endpoints, one that lists records and one that deletes a record, both
 * selected by type and sent with an x-access-token header.
 */
package com.dalmelor.exchanges.common.api;

import com.dalmelor.exchanges.bean.WatchRecordBean;
import com.dalmelor.exchanges.beans.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface WatchRecordApi {

    /**
     * Page size is fixed at 10 in the path; for example type 1 and pageNo 2 request
     * /mtfyan/user/action/1/2/10.
     */
    @GET("/mtfyan/user/action/{type}/{pageNo}/10")
    Observable<BaseResult<WatchRecordBean>> getWatchRecordList(
            @Path("type") int type,
            @Path("pageNo") int pageNo,
            @Header("x-access-token") String token
    );


    @GET("/mtfyan/user/del/{type}/{materialId}")
    Observable<BaseResult<Object>> delWatchRecordItem(
            @Path("type") int type,
            @Path("materialId") String materialId,
            @Header("x-access-token") String token
    );

}
