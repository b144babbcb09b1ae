/*
 * Declares the app's HTTP contract with its backend as a Retrofit service interface. Each method
 * maps to one POST endpoint and returns an RxJava Observable of BaseResult wrapping the payload
 * type. Retrofit builds the implementation at runtime from the annotations, so these methods share
 * no state and need no call order. Callers supply per-call headers, single query values, query
 * maps or multipart bodies, and a converter turns each response into the bean type. Every path
 * starts with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * that base URL carries.
 */
package com.dalmelor.exchanges.common.api;

import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.dalmelor.exchanges.bean.ApplyBusinessConfigBean;
import com.dalmelor.exchanges.bean.AssetInfoBean;
import com.dalmelor.exchanges.bean.AtMeBean;
import com.dalmelor.exchanges.bean.BitcoinMarketBean;
import com.dalmelor.exchanges.bean.BlacklistBean;
import com.dalmelor.exchanges.bean.ChainTransferBean;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;
import com.dalmelor.exchanges.bean.CollectSymbolBean;
import com.dalmelor.exchanges.bean.CommentBean;
import com.dalmelor.exchanges.bean.CommentMeBean;
import com.dalmelor.exchanges.bean.CommunityDataBean;
import com.dalmelor.exchanges.bean.CommunityMsgCountBean;
import com.dalmelor.exchanges.bean.CommunityNoticeBean;
import com.dalmelor.exchanges.bean.CommunityTagBean;
import com.dalmelor.exchanges.bean.ComponentListBean;
import com.dalmelor.exchanges.bean.ConceptPartitionBean;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.DealAppointTradeBean;
import com.dalmelor.exchanges.bean.DealKIntroBean;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.bean.ExchangeInfoBean;
import com.dalmelor.exchanges.bean.ExchangeMarkectBean;
import com.dalmelor.exchanges.bean.ExchangeOptionalBean;
import com.dalmelor.exchanges.bean.ExchangePairBeanV3;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.ExponentSymbolInfoBean;
import com.dalmelor.exchanges.bean.FaceInviteFriendBean;
import com.dalmelor.exchanges.bean.FaceInviteInfoBean;
import com.dalmelor.exchanges.bean.FansBean;
import com.dalmelor.exchanges.bean.FinishEntrustOrderBean;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.bean.FollowBean;
import com.dalmelor.exchanges.bean.GoogleAuthBean;
import com.dalmelor.exchanges.bean.GridEntrustBean;
import com.dalmelor.exchanges.bean.GridKLineBean;
import com.dalmelor.exchanges.bean.HelpOpenBean;
import com.dalmelor.exchanges.bean.HistoricalKLineBean;
import com.dalmelor.exchanges.bean.HistoricalPerformanceBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;
import com.dalmelor.exchanges.bean.HoldCoinBaseBean;
import com.dalmelor.exchanges.bean.HoldCoinBean;
import com.dalmelor.exchanges.bean.HotSymbolBean;
import com.dalmelor.exchanges.bean.IncreaseDistributionBean;
import com.dalmelor.exchanges.bean.JpWacthingBean;
import com.dalmelor.exchanges.bean.LegalReceivinBean;
import com.dalmelor.exchanges.bean.LiveAddressBean;
import com.dalmelor.exchanges.bean.MarketAllListBean;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.bean.MarketRiseFallBean;
import com.dalmelor.exchanges.bean.MarketValueItemBean;
import com.dalmelor.exchanges.bean.MessageBannerBean;
import com.dalmelor.exchanges.bean.MessageHelperInfoBean;
import com.dalmelor.exchanges.bean.MessgeHelperBean;
import com.dalmelor.exchanges.bean.MineAcountBean;
import com.dalmelor.exchanges.bean.MineAdBean;
import com.dalmelor.exchanges.bean.MineAddOptionalBean;
import com.dalmelor.exchanges.bean.MineLegalBean;
import com.dalmelor.exchanges.bean.MineOptionalBean;
import com.dalmelor.exchanges.bean.MineWallerBean;
import com.dalmelor.exchanges.bean.MoneyBean;
import com.dalmelor.exchanges.bean.MoneyChageRecordBean;
import com.dalmelor.exchanges.bean.MoneyFileTrateBean;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.bean.NoticeBean;
import com.dalmelor.exchanges.bean.OpenRecordBean;
import com.dalmelor.exchanges.bean.OpenRewardRecordBean;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.bean.OptionalSearchDefaultBean;
import com.dalmelor.exchanges.bean.OutExchangeAdBean;
import com.dalmelor.exchanges.bean.OutExchangeAdDetailBean;
import com.dalmelor.exchanges.bean.OutExchangeOrderBuyDetailBean;
import com.dalmelor.exchanges.bean.OutExchangeOrderListBean;
import com.dalmelor.exchanges.bean.OutExchangeScreenBean;
import com.dalmelor.exchanges.bean.PairsInfoBean;
import com.dalmelor.exchanges.bean.PanelHotSymbolBean;
import com.dalmelor.exchanges.bean.PartitionInfoBean;
import com.dalmelor.exchanges.bean.PartitionListBean;
import com.dalmelor.exchanges.bean.PraiseMeBean;
import com.dalmelor.exchanges.bean.ProfessionalInfoBean;
import com.dalmelor.exchanges.bean.PublicSentimentBean;
import com.dalmelor.exchanges.bean.PushMessageBean;
import com.dalmelor.exchanges.bean.RandomReceiveBean;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;
import com.dalmelor.exchanges.bean.RecervinAlipayBean;
import com.dalmelor.exchanges.bean.RecervinBankBean;
import com.dalmelor.exchanges.bean.RechargeAddsBean;
import com.dalmelor.exchanges.bean.RecordRechargeBean;
import com.dalmelor.exchanges.bean.RecordWithdrawBean;
import com.dalmelor.exchanges.bean.RedPacketMainInfoBean;
import com.dalmelor.exchanges.bean.ReferenceRateBean;
import com.dalmelor.exchanges.bean.RegularAssetBean;
import com.dalmelor.exchanges.bean.RegularDetailHistoryBean;
import com.dalmelor.exchanges.bean.RegularExecuteBean;
import com.dalmelor.exchanges.bean.RegularHistoryProfitBean;
import com.dalmelor.exchanges.bean.RegularPlanInfoBean;
import com.dalmelor.exchanges.bean.RegularPlanListBean;
import com.dalmelor.exchanges.bean.RegularTradeBean;
import com.dalmelor.exchanges.bean.RegularTransferExchangBean;
import com.dalmelor.exchanges.bean.RegularTransferOutMostAmountBean;
import com.dalmelor.exchanges.bean.SearchNickNameBean;
import com.dalmelor.exchanges.bean.SearchReferenceBean;
import com.dalmelor.exchanges.bean.SendAdConfigBean;
import com.dalmelor.exchanges.bean.ShareProfitBean;
import com.dalmelor.exchanges.bean.StareListBean;
import com.dalmelor.exchanges.bean.SymbolInfoBean;
import com.dalmelor.exchanges.bean.SymbolInfoDetailBean;
import com.dalmelor.exchanges.bean.SymbolInfoListBean;
import com.dalmelor.exchanges.bean.SymbolListBean;
import com.dalmelor.exchanges.bean.SymbolQuotationBean;
import com.dalmelor.exchanges.bean.TopicListBean;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;
import com.dalmelor.exchanges.bean.TotalAsset;
import com.dalmelor.exchanges.bean.TradeConfigBean;
import com.dalmelor.exchanges.bean.TradeInfoBean;
import com.dalmelor.exchanges.bean.TradeListBean;
import com.dalmelor.exchanges.bean.UnfinishedEntrustOrderBean;
import com.dalmelor.exchanges.bean.UserExchangeAssetBean;
import com.dalmelor.exchanges.bean.UserInfo;
import com.dalmelor.exchanges.bean.VersionBean;
import com.dalmelor.exchanges.bean.WalletSymbolBean;
import com.dalmelor.exchanges.bean.WaterRecordBean;
import com.dalmelor.exchanges.bean.WithdrawDefaultAddsBean;
import com.dalmelor.exchanges.bean.WithdrawSelectAddsListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeFilterHouseBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePriceGapBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePriceGapItemBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Apis {

    /**
     * test
     *
     * @param version
     * @return
     */
    @POST("/api/healthy")
    Observable<BaseResult<String>> healthy(@Header("version") String version);

    /**
     * 登录获取验证码
     *
     * @param params
     * @return
     */
    @POST("/mtfy/user/login/send/sms")
    Observable<BaseResult<Object>> getLoginCode(@Body Map<String, Object> params);

    /**
     * 登录校验
     *
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/json",
            "Accept:application/json",
            "platform:android"})
    @POST("/mtfy/user/login")
    Observable<BaseResult<UserInfo>> loginServer(@Header("equipmentId") String equipmentId, @Body Map<String, Object> params);

    /**
     * 验证token
     *
     * @param equipmentId
     * @param token
     * @return
     */
    @Headers({"Content-Type:application/json",
            "Accept:application/json",
            "platform:android"})
    @POST("/mtfy/user/refresh/token")
    Observable<BaseResult<UserInfo>> refreshToken(@Header("equipmentId") String equipmentId,@Header("token")String token);

    /**
     * 用户注册 OR 登录获取验证码
     *
     * @param version
     * @param token
     * @param params
     * @return
     */
    @POST("/api/common/captcha/get")
    Observable<BaseResult<Object>> getLoginCaptcha(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * This overload posts to the same captcha path as the method above but sends its data as a
     * multipart body rather than as version and token headers plus query parameters. Both
     * overloads coexist because Java resolves them by parameter list. MultipartBody is a
     * RequestBody, so Retrofit passes it through unchanged and takes the Content-Type, including
     * the boundary, from the body itself. A null body makes Retrofit throw
     * IllegalArgumentException rather than send an empty request. The same query-or-multipart
     * pattern appears again for the WeChat and Alipay payment-setting updates.
     */
    @POST("/api/common/captcha/get")
    Observable<BaseResult<Object>> getLoginCaptcha(@Body MultipartBody body);

    /**
     * 获取用户信息
     * @return
     */
    @POST("/api/user/info")
    Observable<BaseResult<UserInfo.InfoBean>> getUserInfo();

    /**
     * 获取总资产
     *
     * @return
     */
    @POST("/api/index/total_asset")
    Observable<BaseResult<TotalAsset>> getTotalAsset();

    /**
     * 版本信息
     *
     * @param platform
     * @param isPro
     * @return
     */
    @POST("/api/common/version")
    Observable<BaseResult<ArrayList<VersionBean>>> version(@Query("platform") String platform, @Query("isPro") int isPro);

    /**
     * 获取市价委托交易对信息
     *
     * @return
     */
    @POST("/api/asset/trade/trade_pair/list")
    Observable<BaseResult<ArrayList<SymbolListBean>>> getSupportSymbolList();

    /**
     * 获取评审委托支持类型
     *
     * @return
     */
    @POST("/api/asset/trade/entrust_order_type/list")
    Observable<BaseResult<ArrayList<EntrustTypeBean>>> getEntrustSupportOrderTypeList();



    /**
     * 获取市价委托支持交易对信息
     *
     * @return
     */
    @POST("/api/asset/trade/trade_esr/list")
    Observable<BaseResult<ArrayList<TradeListBean>>> tradeSymbolList();

    /**
     * 评审委托获取交易配置信息
     *
     * @return
     */
    @POST("/api/asset/trade/trade_pair_config/list")
    Observable<BaseResult<ArrayList<TradeConfigBean>>> getTradeConfig();

    /**
     * 获取交易对详情
     *
     * @param params
     * @return
     */
    @POST("/api/quote/exchange/pair/info")
    Observable<BaseResult<PairsInfoBean>> getPairInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取汇率
     *
     * @param params
     * @return
     */
    @POST("/api/index/reference_rate")
    Observable<BaseResult<ReferenceRateBean>> getReferenceRate(@QueryMap Map<String, Object> params);

    /**
     * 获取现货持价货币列表
     *
     * @return
     */
    @POST("/api/asset/trade/support_symbol/list")
    Observable<BaseResult<ArrayList<String>>> getTradeSymbolList();

    /**
     * 将币种资金账户 划出到币币账户
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/asset_position")
    Observable<BaseResult<String>> assetPosition(@QueryMap Map<String, Object> params);

    /**
     * 将币种资金账户 划出到Otc账户
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/asset_legal")
    Observable<BaseResult<String>> assetLegal(@QueryMap Map<String, Object> params);

    /**
     * 将Otc账户 划出到币种资金账户
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/legal_asset")
    Observable<BaseResult<String>> legalAsset(@QueryMap Map<String, Object> params);

    /**
     * 资金密码校验
     *
     * @param params
     * @return
     */
    @POST("/api/asset/trade/asset_password_certificate")
    Observable<BaseResult<Object>> assetPasswordCertificate(@QueryMap Map<String, Object> params);

    /**
     * 最大可转移金额(其他)
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/asset_out/most_amount")
    Observable<BaseResult<RealTransferMostAmountBean>> getMostAmount(@QueryMap Map<String, Object> params);

    /**
     * 最大可转移金额(其他)
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/wallet_inner/most_amount")
    Observable<BaseResult<RealTransferMostAmountBean>> getMostAmountLegalToWallet(@QueryMap Map<String, Object> params);

    /**
     * 最大可转移金额(OTC)
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/legal_out/most_amount")
    Observable<BaseResult<RealTransferMostAmountBean>> getMostAmountLegal(@QueryMap Map<String, Object> params);

    /**
     * 最大可转移金额(其他)
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/wallet_out/most_amount")
    Observable<BaseResult<RealTransferMostAmountBean>> getMostAmountWallet(@QueryMap Map<String, Object> params);



    /**
     * 获取法币账号信息
     *
     * @return
     */
    @POST("/api/legal_account/list")
    Observable<BaseResult<MineLegalBean>> getLegalAccount();


    /**
     * 获取资讯列表
     *
     * @param version 版本
     * @param token   令牌
     * @param params  参数
     * @return 返回资讯列表
     */

    @POST("/api/index/information/digitalCurrencyNews/list")
    Observable<BaseResult<NewsBean>> getBitCoinList(@Header("version") String version,
                                                    @Header("token") String token,
                                                    @QueryMap Map<String, Object> params);


    /**
     * 获取资讯列表
     *
     * @param version 版本
     * @param token   令牌
     * @param params  参数
     * @return 返回资讯列表
     */

    @POST("/api/index/information/blockChainNews/list")
    Observable<BaseResult<NewsBean>> getChainList(@Header("version") String version,
                                                  @Header("token") String token,
                                                  @QueryMap Map<String, Object> params);


    /**
     * 获取资讯列表
     *
     * @param version 版本
     * @param token   令牌
     * @param params  参数
     * @return 返回资讯列表
     */

    @POST("/api/business/information/course/list")
    Observable<BaseResult<NewsBean>> getCourseList(@Header("version") String version,
                                                   @Header("token") String token,
                                                   @QueryMap Map<String, Object> params);


    /**
     * 新闻快讯接口	/api/index/information/blockChainShortInformation/list
     */
    @POST("/api/index/information/blockChainShortInformation/list")
    Observable<BaseResult<NewsBean>> getNewList(@Header("version") String version,
                                                @Header("token") String token,
                                                @QueryMap Map<String, Object> params);

    /**
     * 获取公告列表
     *
     * @param params
     * @return 返回公告列表
     */

    @POST("/api/index/information/notice/list")
    Observable<BaseResult<NoticeBean>> getNoticeList(@QueryMap Map<String, Object> params);


    /**
     * 推送消息未读数
     *
     * @param version
     * @param token
     * @param type
     * @return
     */
    @POST("/api/platform_message/push")
    Observable<BaseResult<PushMessageBean>> pushMessageCount(@Header("version") String version, @Header("token") String token, @Query("type") int type);

    /**
     * 推送消息列表/api/platform_message/list
     *
     * @param version
     * @param token
     * @param params
     * @return
     */
    @POST("/api/platform_message/list")
    Observable<BaseResult<MessgeHelperBean>> getMessageList(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * 消息详情/api/platform_message/info
     *
     * @param params
     * @return
     */
    @POST("/api/platform_message/info")
    Observable<BaseResult<MessageHelperInfoBean>> getMessageInfo(@QueryMap Map<String, Object> params);

    /**
     * 推送消息banner图/api/index/banners
     *
     * @param version
     * @param token
     * @return
     */
    @POST("/api/index/banners")
    Observable<BaseResult<ArrayList<MessageBannerBean>>> getMessageBanners(@Header("version") String version, @Header("token") String token);


    /**
     * 推送消息分区图/api/index/partitions
     *
     * @param version
     * @param token
     * @return
     */
    @POST("/api/index/partitions")
    Observable<BaseResult<ArrayList<ConceptPartitionBean>>> getMessageQartitions(@Header("version") String version, @Header("token") String token);

    /**
     * 首页行情/api/index/quotes
     *
     * @param version
     * @param token
     * @return
     */
    @POST("/api/index/quotes")
    Observable<BaseResult<ArrayList<BitcoinMarketBean>>> getMessageQuotes(@Header("version") String version, @Header("token") String token);

    /**
     * 首页组件列表/api/index/componentList
     *
     * @param params
     * @return
     */
    @POST("/api/index/componentList")
    Observable<BaseResult<ArrayList<ComponentListBean>>> getComponentList(@QueryMap Map<String, Object> params);

    /**
     * 分区查看详情/api/index/partition/info
     *
     * @param version
     * @param token
     * @param params
     * @return
     */
    @POST("/api/index/partition/info")
    Observable<BaseResult<PartitionInfoBean>> getPartitionInfo(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * 分区行情列表/api/index/partition/quotes
     *
     * @param version
     * @param token
     * @param params
     * @return
     */
    @POST("/api/index/partition/quotes")
    Observable<BaseResult<ArrayList<PartitionListBean>>> getPartitionList(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);


    /**
     * 各大主流交易所详情/api/index/exponentList
     *
     * @return
     */
    @POST("/api/index/exponentList")
    Observable<BaseResult<ArrayList<ExponentListBean>>> getExponentList();

    /**
     * 交易所详情页面/api/exchange/introduction
     *
     * @param params
     * @return
     */
    @POST("/api/exchange/introduction")
    Observable<BaseResult<ExchangeInfoBean>>getExchangeInfoList(@QueryMap Map<String, Object> params);

    /**
     * 交易所公告详情页面/api/exchange/notice/list
     *
     * @param params
     * @return
     */
    @POST("/api/exchange/notice/list")
    Observable<BaseResult<NoticeBean>> getExchangeNoticeList(@QueryMap Map<String, Object> params);

    /**
     * 主流币详情/api/symbol/introduction
     *
     * @param params
     * @return
     */
    @POST("/api/symbol/introduction")
    Observable<BaseResult<ExponentSymbolInfoBean>> getExponentSymbolInfoList(@QueryMap Map<String, Object> params);



    /**
     * 币种行情列表
     *
     * @return
     */
    @POST("/api/quote/whole/list")
    Observable<BaseResult<ArrayList<MoneyBean>>> getMoneyList(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * 获取最优价差/api/index/optimal_diff_price_info_list
     *
     * @return
     */
    @POST("/api/index/optimal_diff_price_info_list")
    Observable<BaseResult<ArrayList<OptimalSpreadBean>>> getOptimalSpread();

    /**
     * 获取K线数据/api/index/klineList
     *
     * @return
     */
    @POST("/api/index/klineList")
    Observable<BaseResult<ArrayList<FisrtKlineListBean>>> getFirstKlineList(@QueryMap Map<String, Object> params);


    /**
     * 获取交易所列表
     *
     * @return
     */

    @POST("/api/quote/exchange/list")
    Observable<BaseResult<ArrayList<String>>> getExchangeList();

    /**
     * 行情页交易所列表	/api/parity/exchange/list
     *
     * @return
     */
    @POST("/api/parity/exchange/list")
    Observable<BaseResult<List<ExchangeFilterHouseBean>>> getExchangeHouseList();

    /**
     * 交易所精选行情/api/parity/list
     *
     * @return
     */
    @POST("/api/parity/list")
    Observable<BaseResult<ArrayList<ExchangeMarkectBean>>> getExchangeMarkect(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * 市场列表/api/parity/markets
     *
     * @return
     */
    @POST("/api/parity/markets")
    Observable<BaseResult<ArrayList<String>>> getAllMarketsList(@Header("version") String version, @Header("token") String token);

    /**
     * 推荐列表/api/parity/recommend/list
     *
     * @return
     */
    @POST("/api/parity/recommend/list")
    Observable<BaseResult<ExchangeRecommendBean>> getExchangeRecommend(@Body MultipartBody body);

    /**
     * 收藏列表/api/parity/collection/list
     *
     * @return
     */
    @POST("/api/parity/collection/list")
    Observable<BaseResult<ExchangeRecommendBean>> getExchangeCollect(@Body MultipartBody body);

    /**
     * 筛选结果/api/parity/screening/list
     *
     * @return
     */
    @POST("/api/parity/screening/list")
    Observable<BaseResult<ExchangeRecommendBean>> getExchangeFilterResult(@QueryMap Map<String, Object> params);

    /**
     * 价差列表/api/parity/price_difference/list
     *
     * @return
     */
    @POST("/api/parity/price_difference/list")
    Observable<BaseResult<ExchangePriceGapBean>> priceDifference();

    /**
     * 价差率列表/api/parity/price_difference_rate/list
     *
     * @return
     */
    @POST("/api/parity/price_difference_rate/list")
    Observable<BaseResult<List<ExchangePriceGapItemBean>>> priceDifferenceRate();

    /**
     * 行情页搜索列表	/api/parity/symbol_reference_all/list
     *
     * @return
     */
    @POST("/api/parity/symbol_reference_all/list")
    Observable<BaseResult<ArrayList<SearchReferenceBean>>> getReferenceListV2();

    /**
     * 搜索词/api/search/symbol_reference/list
     *
     * @return
     */
    @POST("/api/search/symbol_reference/list")
    Observable<BaseResult<ArrayList<SearchReferenceBean>>> getReferenceList(@Header("version") String version, @Header("token") String token);


    /**
     * 热门交易对	/api/search/hot_symbol_reference/list
     *
     * @return
     */
    @POST("/api/search/hot_symbol_reference/list")
    Observable<BaseResult<ExchangePairBean>> getExchangeHotPair(@QueryMap Map<String, Object> params);

    /**
     * 我的自选/api/user/symbol/follow
     *
     * @return
     */
    @POST("/api/user/symbol/follow")
    Observable<BaseResult<ArrayList<MineOptionalBean>>> getOptionalList(@Header("version") String version, @Header("token") String token);

    /**
     * 交易所自选列表/api/parity/follow/list
     *
     * @return
     */
    @POST("/api/parity/follow/list")
    Observable<BaseResult<ArrayList<ExchangeOptionalBean>>> getExchagneOptionalList(@Header("version") String version, @Header("token") String token);

    /**
     * 删除/api/parity/follow/del
     *
     * @return
     */
    @POST("/api/parity/follow/del")
    Observable<BaseResult<String>> delOptional(@Header("version") String version, @Header("token") String token,@QueryMap Map<String, Object> params);
    /**
     * 排序/api/parity/follow/resort
     *
     * @return
     */
    @POST("/api/parity/follow/resort")
    Observable<BaseResult<String>> resortExchagneOptionalList(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);


    /**
     * 排序/api/user/symbol/update
     *
     * @return
     */
    @POST("/api/user/symbol/update")
    Observable<BaseResult<String>> updateOptionalSort(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * 搜索词/api/search/symbol/list
     *
     * @return
     */
    @POST("/api/search/symbol/list")
    Observable<BaseResult<ArrayList<SearchReferenceBean>>> getSymbolList(@Header("version") String version, @Header("token") String token);


    /**
     * 币种详情支持类型列表	/api/business/parity/symbol/list
     *
     * @return
     */
    @POST("/api/business/parity/symbol/list")
    Observable<BaseResult<ArrayList<MineAddOptionalBean>>> getCurrenciesList(@Header("version") String version, @Header("token") String token);

    /**
     * 获取热门搜索/api/search/hot/list
     *
     * @return
     */
    @POST("/api/search/hot/list")
    Observable<BaseResult<ArrayList<String>>> getHotList(@Header("version") String version, @Header("token") String token);

    /**
     * 获取热门搜索/api/search/hot_sr/list
     *
     * @return
     */
    @POST("/api/search/hot_sr/list")
    Observable<BaseResult<ArrayList<SearchReferenceBean>>> getHotReferenceList(@Header("version") String version, @Header("token") String token);



    /**
     * 收款方式状态/api/payment_setting/payment_setting_status
     *
     * @return
     */
    @POST("/api/payment_setting/payment_setting_status")
    Observable<BaseResult<LegalReceivinBean>> getPaymentStatus();

    /**
     * 绑定微信/api/payment_setting/add_wechat_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/add_wechat_payment_setting")
    Observable<BaseResult<Object>> addWxpayPayment(@QueryMap Map<String, Object> params, @Body MultipartBody body);

    /**
     * 获取微信/首选项/api/payment_setting/get_wechat_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/get_wechat_payment_setting")
    Observable<BaseResult<RecervinAlipayBean>> getWxPayment();


    /**
     * 绑定微信/首选项/api/payment_setting/update_wechat_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/update_wechat_payment_setting")
    Observable<BaseResult<Object>> updateWxPayment(@QueryMap Map<String, Object> params);

    /**
     * 绑定微信/首选项/api/payment_setting/update_wechat_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/update_wechat_payment_setting")
    Observable<BaseResult<Object>> updateWxPayment(@QueryMap Map<String, Object> params, @Body MultipartBody body);

    /**
     * 绑定微信  解绑/api/payment_setting/untie_wechat_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/untie_wechat_payment_setting")
    Observable<BaseResult<Object>> untieWxPayment(@QueryMap Map<String, Object> params);

    /**
     * 绑定微信/获取验证码//api/common/captcha/get_payment_setting_wechat_verificationCode
     *
     * @return
     */
    @POST("/api/common/captcha/get_payment_setting_wechat_verificationCode")
    Observable<BaseResult<Object>> getWxCode();


    /**
     * 绑定支付宝/api/payment_setting/add_alipay_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/add_alipay_payment_setting")
    Observable<BaseResult<Object>> addAlipayPayment(@QueryMap Map<String, Object> params, @Body MultipartBody body);

    /**
     * 获取支付宝 /首选项/api/payment_setting/get_alipay_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/get_alipay_payment_setting")
    Observable<BaseResult<RecervinAlipayBean>> getAliPayment();


    /**
     * 绑定支付宝 /首选项/api/payment_setting/update_alipay_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/update_alipay_payment_setting")
    Observable<BaseResult<Object>> updateAliPayment(@QueryMap Map<String, Object> params);

    /**
     * 绑定支付宝 /首选项/api/payment_setting/update_alipay_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/update_alipay_payment_setting")
    Observable<BaseResult<Object>> updateAliPayment(@QueryMap Map<String, Object> params, @Body MultipartBody body);

    /**
     * 绑定支付宝  解绑/api/payment_setting/untie_alipay_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/untie_alipay_payment_setting")
    Observable<BaseResult<Object>> untieAliPayment(@QueryMap Map<String, Object> params);

    /**
     * 绑定支付宝/获取验证码//api/common/captcha/get_payment_setting_alipay_verificationCode
     *
     * @return
     */
    @POST("/api/common/captcha/get_payment_setting_alipay_verificationCode")
    Observable<BaseResult<Object>> getAlipayCode();


    /**
     * 绑定银行卡/api/payment_setting/add_bank_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/add_bank_payment_setting")
    Observable<BaseResult<Object>> addBankPayment(@QueryMap Map<String, Object> params);


    /**
     * 获取银行卡/首选项/api/payment_setting/get_bank_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/get_bank_payment_setting")
    Observable<BaseResult<RecervinBankBean>> getBankPayment();


    /**
     * 绑定银行卡/首选项/api/payment_setting/update_bank_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/update_bank_payment_setting")
    Observable<BaseResult<Object>> updateBankPayment(@QueryMap Map<String, Object> params);

    /**
     * 绑定银行卡 解绑/api/payment_setting/untie_bank_payment_setting
     *
     * @return
     */
    @POST("/api/payment_setting/untie_bank_payment_setting")
    Observable<BaseResult<Object>> untieBankPayment(@QueryMap Map<String, Object> params);


    /**
     * 绑定银行卡/获取验证码//api/common/captcha/get_payment_setting_bank_verificationCode
     *
     * @return
     */
    @POST("/api/common/captcha/get_payment_setting_bank_verificationCode")
    Observable<BaseResult<Object>> getBankCode();


    /**
     * 发布广告/api/advertisement/publish
     *
     * @return
     */
    @POST("/api/advertisement/publish")
    Observable<BaseResult<Object>> sendAd(@QueryMap Map<String, Object> params);

    /**
     * 编辑广告/api/advertisement/edit
     *
     * @return
     */
    @POST("/api/advertisement/edit")
    Observable<BaseResult<Object>> editAd(@QueryMap Map<String, Object> params);

    /**
     * 获取发布广告配置
     *
     * @return
     */
    @POST("/api/advertisement/conf")
    Observable<BaseResult<SendAdConfigBean>> getSendAdConfig(@QueryMap Map<String, Object> params);

    /**
     * 撤单 /api/advertisement/cancel
     *
     * @return
     */
    @POST("/api/advertisement/cancel")
    Observable<BaseResult<Object>> cancelAd(@QueryMap Map<String, Object> params);

    /**
     * 下架 /api/advertisement/offline
     *
     * @return
     */
    @POST("/api/advertisement/offline")
    Observable<BaseResult<Object>> offlineAd(@QueryMap Map<String, Object> params);


    /**
     * 上架/api/advertisement/online
     *
     * @return
     */
    @POST("/api/advertisement/online")
    Observable<BaseResult<Object>> onlineAd(@QueryMap Map<String, Object> params);

    /**
     * 我的广告列表/api/advertisement/mine_list
     *
     * @return
     */
    @POST("/api/advertisement/mine_list")
    Observable<BaseResult<MineAdBean>> getMineAdList(@QueryMap Map<String, Object> params);

    /**
     * 商家申请配置	/api/merchants_apply_data/merchants_conf
     *
     * @return
     */
    @POST("/api/merchants_apply_data/merchants_conf")
    Observable<BaseResult<ApplyBusinessConfigBean>> getApplyBusinessConfig();

    /**
     * 商家保证金订单创建	/api/legal_account/merchant_deposit_order/create
     *
     * @return
     */
    @POST("/api/legal_account/merchant_deposit_order/create")
    Observable<BaseResult<Object>> applyBusinessOrder();

    /**
     * 资产首页币钟账户列表	/api/asset/position/list
     *
     * @return
     */
    @POST("/api/asset/position/list")
    Observable<BaseResult<CoinAccountDataBean>> getCoinAccount();

    /**
     * 获取账户详细信息	/api/account/list
     *
     * @return
     */
    @POST("/api/account/list")
    Observable<BaseResult<ArrayList<MineAcountBean>>> getAccountList();

    /**
     * 币币账户列表	/api/wallet_account/change_record_list
     *
     * @return
     */
    @POST("/api/wallet_account/change_record_list")
    Observable<BaseResult<ArrayList<MoneyChageRecordBean>>> getChangeRecord(@QueryMap Map<String, Object> params);

    /**
     * 资产筛选条件	/api/wallet_account/asset_condition
     *
     * @return
     */
    @POST("/api/wallet_account/asset_condition")
    Observable<BaseResult<MoneyFileTrateBean>> getMoneyFiltrate();

    /**
     * 场外账户--订单列表资产筛选下拉列表	/api/advertisement/screening/list
     *
     * @return
     */
    @POST("/api/advertisement/screening/list")
    Observable<BaseResult<OutExchangeScreenBean>> getOutExchangeScreenList();

    /**
     * 场外账户--订单列表列表	/api/advertisement/list
     *
     * @return
     */
    @POST("/api/advertisement/list")
    Observable<BaseResult<OutExchangeAdBean>> getOutAdList(@QueryMap Map<String, Object> params);


    /**
     * 场外账户--订单买单详情	/api/advertisement/buy_sell_data
     *
     * @return
     */
    @POST("/api/advertisement/buy_sell_data")
    Observable<BaseResult<OutExchangeAdDetailBean>> getOutAdInfo(@QueryMap Map<String, Object> params);

    /**
     * 场外订单创建	/api/legal_order/create
     *
     * @return
     */
    @POST("/api/legal_order/create")
    Observable<BaseResult<Object>> createLegalOrder(@QueryMap Map<String, Object> params);

    /**
     * 场外订单取消	/api/legal_order/cancel
     *
     * @return
     */
    @POST("/api/legal_order/cancel")
    Observable<BaseResult<Object>> cancelLegalOrder(@QueryMap Map<String, Object> params);

    /**
     * 场外订单确认转账	/api/legal_order/confirm_transfer
     *
     * @return
     */
    @POST("/api/legal_order/confirm_transfer")
    Observable<BaseResult<Object>> confirmLegalOrder(@QueryMap Map<String, Object> params);

    /**
     * 场外订单确认到账	/api/legal_order/confirm_arrival
     *
     * @return
     */
    @POST("/api/legal_order/confirm_arrival")
    Observable<BaseResult<Object>> confirmArrivalLegalOrder(@QueryMap Map<String, Object> params);

    /**
     * 场外订单详情	/api/legal_order/info
     *
     * @return
     */
    @POST("/api/legal_order/info")
    Observable<BaseResult<OutExchangeOrderBuyDetailBean>> getLegalOrderInfo(@QueryMap Map<String, Object> params);

    /**
     * 场外订单列表	/api/legal_order/list
     *
     * @return
     */
    @POST("/api/legal_order/list")
    Observable<BaseResult<OutExchangeOrderListBean>> getLegalOrderList(@QueryMap Map<String, Object> params);


    /**
     * 场外账户--激活谷歌	/api/mine/google_auth/set
     *
     * @return
     */
    @POST("/api/mine/google_auth/set")
    Observable<BaseResult<Object>> setGoogleAuth(@Query("secret") String secret, @Query("code") String code);


    /**
     * 场外账户--激活谷歌查看信息	/api/mine/google_auth/new
     *
     * @return
     */

    @POST("/api/mine/google_auth/new")
    Observable<BaseResult<GoogleAuthBean>> getGoogleAuth();

    /**
     * 设置资金密码	 /api/safe_center/asset_password/set
     *
     * @return
     */
    @POST("/api/safe_center/asset_password/set")
    Observable<BaseResult<String>> setMoneyPassword(@QueryMap Map<String, Object> params);

    /**
     * 修改资金密码	 /api/safe_center/asset_password/update
     *
     * @return
     */
    @POST("/api/safe_center/asset_password/update")
    Observable<BaseResult<String>> updateMoneyPassword(@QueryMap Map<String, Object> params);

    /**
     * 谷歌验证器发送短信验证码	/api/mine/google_auth/send_sms
     *
     * @return
     */
    @POST("/api/mine/google_auth/send_sms")
    Observable<BaseResult<Object>> removeGoogleAuthSendSms();


    /**
     * 解绑谷歌验证器	/api/mine/google_auth/remove
     *
     * @return
     */

    @POST("/api/mine/google_auth/remove")
    Observable<BaseResult<Object>> removeGoogleAuth(@Query("captcha") String captcha);


    /**
     * 设置资金密码发送验证码	/api/common/captcha/update_asset_pwd_get
     *
     * @return
     */
    @POST("/api/common/captcha/update_asset_pwd_get")
    Observable<BaseResult<Object>> getMoneyPwdCode();

    /**
     * 提现-获取提现地址	/api/wallet_account/withdraw_addr/list
     *
     * @return
     */
    @POST("/api/wallet_account/withdraw_addr/list")
    Observable<BaseResult<WithdrawSelectAddsListBean>> getAddsList(@QueryMap Map<String, Object> params);

    /**
     * 提现-添加提现地址	/api/wallet_account/withdraw_addr/add
     *
     * @return
     */
    @POST("/api/wallet_account/withdraw_addr/add")
    Observable<BaseResult<String>> addAdds(@QueryMap Map<String, Object> params);

    /**
     * 提现-删除提现地址	/api/wallet_account/withdraw_addr/delete
     *
     * @return
     */
    @POST("/api/wallet_account/withdraw_addr/delete")
    Observable<BaseResult<String>> delAdds(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * 提现-根据币种获取默认提币配置	/api/wallet_account/withdraw/symbol_config
     *
     * @return
     */
    @POST("/api/wallet_account/withdraw/symbol_config")
    Observable<BaseResult<WithdrawDefaultAddsBean>> getWithdrwaSymbolAdds(@Header("version") String version, @Header("token") String token, @Query("symbol") String symbol);

    /**
     * 提现-获取默认币种的提现地址	/api/wallet_account/withdraw/default_config
     *
     * @return
     */
    @POST("/api/wallet_account/withdraw/default_config")
    Observable<BaseResult<WithdrawDefaultAddsBean>> getWithdrwaDefaultAdds(@Header("version") String version, @Header("token") String token);

    /**
     * 获取支持提币渠道的币种列表	/api/wallet_account/support_symbol/list
     *
     * @return
     */
    @POST("/api/wallet_account/support_symbol/list")
    Observable<BaseResult<ArrayList<WalletSymbolBean>>> getWalletSymbolList(@Header("version") String version, @Header("token") String token);

    /**
     * 我的法币资产列表	/api/legal_account/support_symbol/list
     *
     * @return
     */
    @POST("/api/legal_account/support_symbol/list")
    Observable<BaseResult<ArrayList<String>>> getLegalAccountSupportSymbolList();

    /**
     * 场内账户划转(转入到交易账户以外的交易账户 )	/api/capital_transfer/account_symbol/list
     *
     * @return
     */
    @POST("/api/capital_transfer/account_symbol/list")
    Observable<BaseResult<ArrayList<String>>> getSymbolList(@QueryMap Map<String, Object> params);

    /**
     * 充币地址	/api/wallet_account/recharge
     *
     * @return
     */
    @POST("/api/wallet_account/recharge")
    Observable<BaseResult<RechargeAddsBean>> getRechargeAddsList(@Header("version") String version, @Header("token") String token, @Query("symbol") String symbol);

    /**
     * 资金帐户账变	 /api/asset/trade/asset_order_flow/list
     *
     * @return
     */
    @POST("/api/asset/trade/asset_order_flow/list")
    Observable<BaseResult<WaterRecordBean>> getWaterRecord(@QueryMap Map<String, Object> params);

    /**
     * 资金帐户账变-测试币	/api/asset/mock_trade/asset_order_flow/list
     *
     * @return
     */
    @POST("/api/asset/mock_trade/asset_order_flow/list")
    Observable<BaseResult<WaterRecordBean>> getExerciseWaterRecord(@QueryMap Map<String, Object> params);

    /**
     * 当前委托	/api/asset/trade/current_entrust_order/list
     *
     * @return
     */
    @POST("/api/asset/trade/current_entrust_order/list")
    Observable<BaseResult<CurrentEntrustBean>> getCurrentEntrust(@QueryMap Map<String, Object> params);

    /**
     * 历史交易	/api/asset/trade/history_entrust_order/list
     *
     * @return
     */
    @POST("/api/asset/trade/history_entrust_order/list")
    Observable<BaseResult<HistroyEntrustBean>> getHistoryEntrust(@QueryMap Map<String, Object> params);

    /**
     * 获取测试币历史委托记录	/api/asset/mock_trade/history_entrust_order/list
     *
     * @return
     */
    @POST("/api/asset/mock_trade/history_entrust_order/list")
    Observable<BaseResult<HistroyEntrustBean>> getExerciseHistoryEntrust(@QueryMap Map<String, Object> params);

    /**
     * 取消委托	/api/asset/trade/entrust_order/cancel
     *
     * @return
     */
    @POST("/api/asset/trade/entrust_order/cancel")
    Observable<BaseResult<String>> cancelEntrust(@QueryMap Map<String, Object> params);

    /**
     * 测试币取消委托	/api/asset/mock_trade/entrust_order/cancel
     *
     * @return
     */
    @POST("/api/asset/mock_trade/entrust_order/cancel")
    Observable<BaseResult<String>> cancelExerciseEntrust(@QueryMap Map<String, Object> params);

    /**
     * 设置评审单	/api/asset/trade/sr_position
     *
     * @return
     */
    @POST("/api/asset/trade/sr_position")
    Observable<BaseResult<DealAppointTradeBean>> getAppointTradeNum(@QueryMap Map<String, Object> params);

    /**
     * 设置测试币评审单	/api/asset/mock_trade/sr_position
     *
     * @return
     */
    @POST("/api/asset/mock_trade/sr_position")
    Observable<BaseResult<DealAppointTradeBean>> getExerciseAppointTradeNum(@QueryMap Map<String, Object> params);

    /**
     * 市价委托	/api/asset/trade/market_price_order/entrust
     *
     * @return
     */
    @POST("/api/asset/trade/market_price_order/entrust")
    Observable<BaseResult<Object>> setMarketPriceOrder(@QueryMap Map<String, Object> params);

    /**
     * 限价委托	/api/asset/trade/limit_price_order/entrust
     *
     * @return
     */
    @POST("/api/asset/trade/limit_price_order/entrust")
    Observable<BaseResult<Object>> setLimitePriceOrder(@QueryMap Map<String, Object> params);

    /**
     * 提现	/api/wallet_account/withdraw
     *
     * @return
     */
    @POST("/api/wallet_account/withdraw")
    Observable<BaseResult<String>> withdraw(@QueryMap Map<String, Object> params);

    /**
     * 法币账户划转	/api/capital_transfer/legal_wallet
     *
     * @return
     */
    @POST("/api/capital_transfer/legal_wallet")
    Observable<BaseResult<String>> legalWallet(@QueryMap Map<String, Object> params);

    /**
     * 钱包账户划转到法币账户	/api/capital_transfer/wallet_legal
     *
     * @return
     */
    @POST("/api/capital_transfer/wallet_legal")
    Observable<BaseResult<String>> walletLegal(@QueryMap Map<String, Object> params);


    /**
     * 定投账户划转币种列表	/api/regular/capital_transfer/account_transfer_symbols_list
     *
     * @return
     */
    @POST("/api/regular/capital_transfer/account_transfer_symbols_list")
    Observable<BaseResult<ArrayList<String>>> regularTransferSymbolList(@QueryMap Map<String, Object> params);

    /**
     * 定投账户划转给其他账户	/api/regular/capital_transfer/regular_account_capital_transfer_out
     *
     * @return
     */
    @POST("/api/regular/capital_transfer/regular_account_capital_transfer_out")
    Observable<BaseResult<Object>> regularTransferOut(@QueryMap Map<String, Object> params);

    /**
     * 其他账户划转给定投账户	/api/regular/capital_transfer/regular_account_capital_transfer_in
     *
     * @return
     */
    @POST("/api/regular/capital_transfer/regular_account_capital_transfer_in")
    Observable<BaseResult<Object>> regularTransferIn(@QueryMap Map<String, Object> params);

    /**
     * 定投计划的定投实时最大划转金额	/api/regular/capital_transfer/most_amount_in
     *
     * @return
     */
    @POST("/api/regular/capital_transfer/most_amount_in")
    Observable<BaseResult<RealTransferMostAmountBean>> getMostAmountRegularIn(@QueryMap Map<String, Object> params);


    /**
     * 定投计划的实时最大划出金额	/api/regular/capital_transfer/most_amount_out
     *
     * @return
     */
    @POST("/api/regular/capital_transfer/most_amount_out")
    Observable<BaseResult<RegularTransferOutMostAmountBean>> getMostAmountRegularOut(@Query("planId") String planId);


    /**
     * 定投计划划转列表 /api/regular/capital_transfer/capital_transfer_exchange_list
     *
     * @return
     */
    @POST("/api/regular/capital_transfer/capital_transfer_exchange_list")
    Observable<BaseResult<ArrayList<RegularTransferExchangBean>>> getRegularTransferExchangeList(@Query("planId") String planId);

    /**
     * 获取提现验证码	/api/common/captcha/withdraw_get
     *
     * @return
     */
    @POST("/api/common/captcha/withdraw_get")
    Observable<BaseResult<String>> getWithdrawCode(@QueryMap Map<String, Object> params);


    /**
     * 定投计划列表	/api/regular_plan/get_regular_plan_list
     *
     * @return
     */
    @POST("/api/regular_plan/get_regular_plan_list")
    Observable<BaseResult<ArrayList<RegularPlanListBean>>> getRegularPlanList(@Query("status") String status, @Query("page") int page, @Query("size") int size);

    /**
     * 定投计划创建	/api/regular_plan/create
     *
     * @return
     */
    @POST("/api/regular_plan/create")
    Observable<BaseResult<String>> createRegularPlan(@QueryMap Map<String, Object> params);


    /**
     * 定投计划取消 /api/regular_plan/cancel_regular_plan
     *
     * @return
     */
    @POST("/api/regular_plan/cancel_regular_plan")
    Observable<BaseResult<Object>> cancelRegularPlan(@Query("id") String planId);


    /**
     * 查询计划详情 /api/regular_plan/get_regular_plan_info
     *
     * @return
     */
    @POST("/api/regular_plan/get_regular_plan_info")
    Observable<BaseResult<RegularPlanInfoBean>> getRegularPlanInfo(@Query("id") String planId);

    /**
     * 计划投入 （该币种所使用的资产）/api/regular_plan/regular_asset_list
     *
     * @return
     */
    @POST("/api/regular_plan/regular_asset_list")
    Observable<BaseResult<RegularAssetBean>> getRegularAssetList(@Query("planId") String planId);

    /**
     * 获取等待定投列表 /api/regular_plan/get_wait_regular_detail_list
     *
     * @return
     */
    @POST("/api/regular_plan/get_wait_regular_detail_list")
    Observable<BaseResult<ArrayList<RegularExecuteBean>>> getRegularDetailWait(@Query("planId") String planId);

    /**
     * 获取定投历史列表 /api/regular_plan/get_regular_detail_history
     *
     * @return
     */
    @POST("/api/regular_plan/get_regular_detail_history")
    Observable<BaseResult<RegularDetailHistoryBean>> getRegularDetailHistory(@Query("planId") String planId, @Query("page") int page, @Query("size") int size);

    /**
     * 定投历史收益列表 /api/regular_plan/history_profit_list
     *
     * @return
     */
    @POST("/api/regular_plan/history_profit_list")
    Observable<BaseResult<ArrayList<RegularHistoryProfitBean>>> getRegularHistoryProfitList();

    /**
     * 交易list /api/regular_plan/trade_esr/list
     *
     * @return
     */
    @POST("/api/regular_plan/trade_esr/list")
    Observable<BaseResult<ArrayList<RegularTradeBean>>> getRegularTradeList();


    /**
     * 现货交易全量支持币种列表 /api/quote/market/all_the_list
     *
     * @return
     */
    @POST("/api/quote/market/all_the_list")
    Observable<BaseResult<MarketAllListBean>> getAllList();


    /**
     * 第一次进入显示现货交易对 /api/quote/market/mainstream_exponent/list
     *
     * @return
     */
    @POST("/api/quote/market/mainstream_exponent/list")
    Observable<BaseResult<ArrayList<MarketItemBean>>> getMainIndexList();

    /**
     * 现货交易对 /api/quote/market/increase/list
     *
     * @return
     */
    @POST("/api/quote/market/increase/list")
    Observable<BaseResult<ArrayList<MarketItemBean>>> getRiseList(@QueryMap Map<String, Object> params);

    /**
     * /api/quote/market/drop/list
     *
     * @return
     */
    @POST("/api/quote/market/drop/list")
    Observable<BaseResult<ArrayList<MarketItemBean>>> getFallList(@QueryMap Map<String, Object> params);

    /**
     * /api/quote/market/super_increase/list
     *
     * @return
     */
    @POST("/api/quote/market/super_increase/list")
    Observable<BaseResult<ArrayList<MarketItemBean>>> getSuperRiseList(@QueryMap Map<String, Object> params);

    /**
     * 连涨列表	/api/quote/market/always_increase/list
     *
     * @return
     */
    @POST("/api/quote/market/always_increase/list")
    Observable<BaseResult<ArrayList<MarketItemBean>>> getContinuousRiseList(@QueryMap Map<String, Object> params);

    /**
     * 现货首页涨跌板块	/api/quote/market/increase_data/list
     *
     * @return
     */
    @POST("/api/quote/market/increase_data/list")
    Observable<BaseResult<MarketRiseFallBean>> getRiseFallData();

    /**
     * 现货首页涨跌幅分布图
     *
     * @return
     */
    @POST("/api/quote/market/increase_distribution/list")
    Observable<BaseResult<ArrayList<IncreaseDistributionBean>>> getIncreaseDistribution(@Query("topSize") int topSize);

    /**
     * 将币种资金账户 划出到钱包账户
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/asset_wallet")
    Observable<BaseResult<String>> assetWallet(@QueryMap Map<String, Object> params);

    /**
     * 将钱包账户 划出到币种资金账户
     *
     * @param params
     * @return
     */
    @POST("/api/capital_transfer/wallet_asset")
    Observable<BaseResult<String>> walletAsset(@QueryMap Map<String, Object> params);

    /**
     * 市场价格信息	/api/asset/trade/trade_exchange/list
     *
     * @return
     */
    @POST("/api/asset/trade/trade_exchange/list")
    Observable<BaseResult<ArrayList<String>>> getSupportExchangeList();

    /**
     * 市场价格信息	/api/asset/mock_trade/trade_exchange/list
     *
     * @return
     */
    @POST("/api/asset/mock_trade/trade_exchange/list")
    Observable<BaseResult<ArrayList<String>>> getExerciseSupportExchangeList();

    /**
     * 资金列表	/api/asset/trade/trade_order_type/list
     *
     * @return
     */
    @POST("/api/asset/trade/trade_order_type/list")
    Observable<BaseResult<ArrayList<EntrustTypeBean>>> getSupportOrderTypeList();

    /**
     * 获取测试币支持交易对信息	/api/asset/mock_trade/trade_pair/list
     *
     * @return
     */
    @POST("/api/asset/mock_trade/trade_pair/list")
    Observable<BaseResult<ArrayList<SymbolListBean>>> getExerciseSupportSymbolList();

    /**
     * 获取测试币支持类型列表	/api/asset/mock_trade/trade_order_type/list
     *
     * @return
     */
    @POST("/api/asset/mock_trade/trade_order_type/list")
    Observable<BaseResult<ArrayList<EntrustTypeBean>>> getExerciseSupportOrderTypeList();

    /**
     * 测试币获取支持交易对信息	/api/asset/mock_trade/trade_esr/list
     *
     * @return
     */
    @POST("/api/asset/mock_trade/trade_esr/list")
    Observable<BaseResult<ArrayList<TradeListBean>>> tradeExerciseSymbolList();

    /**
     * 测试币现货持价货币列表	/api/asset/mock_trade/support_symbol/list
     *
     * @return
     */
    @POST("/api/asset/mock_trade/support_symbol/list")
    Observable<BaseResult<ArrayList<String>>> getExerciseTradeSymbolList();

    /**
     * 交易k图
     *
     * @return
     */
    @POST("/api/trade/data/kline")
    Observable<BaseResult<ArrayList<KLineDataModel>>> getDealKLine(@QueryMap Map<String, Object> params);

    /**
     * 交易k图-简介详情
     *
     * @return
     */
    @POST("/api/trade/data/symbol/info")
    Observable<BaseResult<DealKIntroBean>> getDealKIntro(@QueryMap Map<String, Object> params);

    /**
     * 币种详情
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/info")
    Observable<BaseResult<SymbolInfoBean>> getSymbolInfo(@Query("symbol") String symbol);

    /**
     * 币种详情今日数据
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/asset_info")
    Observable<BaseResult<AssetInfoBean>> getAssetInfo(@Query("symbol") String symbol);

    /**
     * 币种详情-历史表现详情图
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/historical_performance_list")
    Observable<BaseResult<HistoricalPerformanceBean>> getHistoricalPerformance(@Query("symbol") String symbol);

    /**
     * 币种详情-流入流出图
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/chain_transfer_list")
    Observable<BaseResult<ArrayList<ChainTransferBean>>> getChainTransfer(@Query("symbol") String symbol);

    /**
     * 币种详情-舆情信息
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/public_sentiment_info")
    Observable<BaseResult<PublicSentimentBean>> getPublicSentiment(@Query("symbol") String symbol);

    /**
     * 币种详情-持币账户数量
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/chain_monitoring_basic_info")
    Observable<BaseResult<HoldCoinBaseBean>> getHoldCoinBase(@Query("symbol") String symbol);

    /**
     * 币种详情-持币排行
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/cash_top_100_list")
    Observable<BaseResult<ArrayList<HoldCoinBean>>> getHoldCoinList(@Query("symbol") String symbol);

    /**
     * 币种详情-筛选列表
     *
     * @return
     */
    @POST("/api/quote/market_value/quote_pairs/list")
    Observable<BaseResult<ArrayList<SymbolQuotationBean>>> getSymbolQuotation(@Query("symbol") String symbol);

    /**
     * 头条资讯列表
     *
     * @return
     */
    @POST("/api/index/information/top_news/list")
    Observable<BaseResult<NewsBean>> getTopNewsList(@QueryMap Map<String, Object> params);

    /**
     * 币种筛选列表
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/list")
    Observable<BaseResult<ArrayList<MarketValueItemBean>>> getMarketValueList(@QueryMap Map<String, Object> params);

    /**
     * 币种资讯列表
     *
     * @return
     */
    @POST("/api/quote/market_value/information/list")
    Observable<BaseResult<ArrayList<SymbolInfoListBean>>> getSymbolInfoList(@Query("keyWord") String keyWord);

    /**
     * 币种资讯详情
     *
     * @return
     */
    @POST("/api/quote/market_value/information/info")
    Observable<BaseResult<SymbolInfoDetailBean>> getSymbolInfoDetail(@Query("id") String id);

    /**
     * 充币记录
     *
     * @return
     */
    @POST("/api/wallet_account/order/recharge/list")
    Observable<BaseResult<RecordRechargeBean>> getRecordRecharge(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * Withdrawal-order history, built exactly like the recharge-record call above it: explicit
     * version and token headers plus a query map, but returning RecordWithdrawBean. Both calls
     * must be given the same paging or filter keys if one screen is to show both lists
     * consistently. Because the token is passed by the caller here, a null token means Retrofit
     * sends no token header at all rather than an empty one.
     */
    @POST("/api/wallet_account/order/withdraw/list")
    Observable<BaseResult<RecordWithdrawBean>> getRecordWithdraw(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);


    /**
     * 取消提币订单
     *
     * @return
     */
    @POST("/api/wallet_account/order/withdraw/cancel")
    Observable<BaseResult<String>> cancelOrder(@Query("orderNo") String orderNo);

    /**
     * 币种更多k线
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/kline_gzip")
    Observable<BaseResult<ArrayList<KLineDataModel>>> getSymbolKLine(@QueryMap Map<String, Object> params);

    /**
     * 币种资讯历史数据
     *
     * @return
     */
    @POST("/api/quote/market_value/symbol/historical_performance/kline_gzip")
    Observable<BaseResult<ArrayList<HistoricalKLineBean>>> getHistoricalKLine(@QueryMap Map<String, Object> params);

    /**
     * 币种搜索热门列表
     *
     * @return
     */
    @POST("/api/quote/mine_optional/hot_symbol/list")
    Observable<BaseResult<ArrayList<HotSymbolBean>>> getHotSymbolList();

    /**
     * 币种搜索默认
     *
     * @return
     */
    @POST("/api/quote/mine_optional/search/default")
    Observable<BaseResult<OptionalSearchDefaultBean>> getOptionalSearchDefault();

    /**
     * 币种搜索推荐
     *
     * @return
     */
    @POST("/api/quote/mine_optional/recommend/list")
    Observable<BaseResult<ArrayList<HotSymbolBean>>> getOptionalRecommendList();

    /**
     * 币种收藏列表
     *
     * @return
     */
    @POST("/api/quote/mine_optional/collect_symbol/list")
    Observable<BaseResult<ArrayList<CollectSymbolBean>>> getCollectSymbolList();

    /**
     * 币种收藏
     *
     * @return
     */
    @POST("/api/business/parity/user/follow")
    Observable<BaseResult<String>> collectOptional(@Header("version") String version, @Header("token") String token, @QueryMap Map<String, Object> params);

    /**
     * 币种收藏新版
     *
     * @return
     */
    @POST("/api/quote/mine_optional/follows/change")
    Observable<BaseResult<Object>> followsChange(@Query("followsStr") String followsStr);

    /**
     * 币种收藏列表
     *
     * @return
     */
    @POST("/api/quote/mine_optional/optional/list")
    Observable<BaseResult<ArrayList<OptionalListBean>>> getQuotationOptionalList();

    /**
     * 行情页-筛选列表
     *
     * @return
     */
    @POST("/api/quote/exchange/pair/list")
    Observable<BaseResult<ArrayList<ExchangePairBeanV3>>> getExchangePairList(@QueryMap Map<String, Object> params);


    /**
     * 行情页-交易对K线
     *
     * @return
     */
    @POST("/api/quote/exchange/pair/kline_data")
    Observable<BaseResult<ArrayList<KLineDataModel>>> getPairsKLine(@QueryMap Map<String, Object> params);

    /**
     * 交易数据
     *
     * @return
     */
    @POST("/api/trade/data/quote/pair")
    Observable<BaseResult<DealSellData>> quotePair(@QueryMap Map<String, Object> params);


    /**
     * 意见反馈
     */
    @POST("/api/help_center/feedback")
    Observable<BaseResult<String>> feedback(@Body MultipartBody body);

    /**
     * 投诉原因列表
     *
     * @param params
     * @return
     */
    @POST("/api/complaint/reason/list")
    Observable<BaseResult<ArrayList<String>>> getComplaintReasonList(@QueryMap Map<String, Object> params);

    /**
     * 提交投诉
     *
     * @param params
     * @return
     */
    @POST("/api/complaint/submit")
    Observable<BaseResult<String>> complaintSubmit(@QueryMap Map<String, Object> params);

    /**
     * 投诉图片上传
     *
     * @return
     */
    @POST("/api/complaint/upload_image")
    Observable<BaseResult<String>> complaintUploadImg(@Body MultipartBody body);

    /**
     * 首页热门币种
     *
     * @return
     */
    @POST("/api/index/hot_symbol_info_list")
    Observable<BaseResult<ArrayList<PanelHotSymbolBean>>> getPanelHotSymbolList();

    /**
     * 钱包账户信息	/api/wallet_account/info
     *
     * @return
     */
    @POST("/api/wallet_account/info")
    Observable<BaseResult<MineWallerBean>> waller(@Header("version") String version, @Header("token") String token);

    /**
     * /api/common/keep_active
     *
     * @return
     */
    @POST("/api/common/keep_active")
    Observable<BaseResult<String>> keepActive();

    /**
     * 检查是否支持
     *
     * @return
     */
    @POST("/api/common/check_support")
    Observable<BaseResult<Boolean>> checkSupport();

    /**
     * 获取支持提示信息
     *
     * @return
     */
    @POST("/api/common/get_support_msg")
    Observable<BaseResult<String>> getSupportMsg();


    /**
     * 测试币账户划转 /api/mock_capital_transfer/asset_position
     *
     * @param params
     * @return
     */
    @POST("/api/mock_capital_transfer/asset_position")
    Observable<BaseResult<String>> assetExercisePosition(@QueryMap Map<String, Object> params);


    /**
     * 测试币最大划转 /api/mock_capital_transfer/asset_out/most_amount
     *
     * @param params
     * @return
     */
    @POST("/api/mock_capital_transfer/asset_out/most_amount")
    Observable<BaseResult<RealTransferMostAmountBean>> getExerciseMostAmount(@QueryMap Map<String, Object> params);


    /**
     * 测试币划转币种列表 /api/mock_capital_transfer/exchange_transfer_symbols
     *
     * @param params
     * @return
     */
    @POST("/api/mock_capital_transfer/exchange_transfer_symbols")
    Observable<BaseResult<ArrayList<String>>> getExerciseSymbolList(@QueryMap Map<String, Object> params);

    /**
     * 测试币市价委托 /api/asset/mock_trade/market_price_order/entrust
     *
     * @param params
     * @return
     */
    @POST("/api/asset/mock_trade/market_price_order/entrust")
    Observable<BaseResult<Object>> setExerciseMarketPriceOrder(@QueryMap Map<String, Object> params);

    /**
     * 测试币获取限价委托 /api/asset/mock_trade/limit_price_order/entrust
     *
     * @param params
     * @return
     */
    @POST("/api/asset/mock_trade/limit_price_order/entrust")
    Observable<BaseResult<Object>> setExerciseLimitePriceOrder(@QueryMap Map<String, Object> params);

    /**
     * 测试币获取当前委托 /api/asset/mock_trade/current_entrust_order/list
     *
     * @param params
     * @return
     */
    @POST("/api/asset/mock_trade/current_entrust_order/list")
    Observable<BaseResult<CurrentEntrustBean>> getExerciseCurrentEntrust(@QueryMap Map<String, Object> params);


    /**
     * 网格交易 - 获取交易对列表 /api/reseau_trade/trade_esr/list
     *
     * @return
     */
    @POST("/api/reseau_trade/trade_esr/list")
    Observable<BaseResult<ArrayList<TradeListBean>>> tradeGridSymbolList();

    /**
     * 网格交易 - 自建策略：创建网格单 /api/reseau_trade/create_reseau_order
     *
     * @param params
     * @return
     */
    @POST("/api/reseau_trade/create_reseau_order")
    Observable<BaseResult<Object>> createGridOrder(@QueryMap Map<String, Object> params);

    /**
     * 网格交易 - 网格策略详情列表 /api/reseau_trade/reseau_strategy_list
     *
     * @param params
     * @return
     */
    @POST("/api/reseau_trade/reseau_strategy_list")
    Observable<BaseResult<ArrayList<GridEntrustBean>>> getPolicyList(@QueryMap Map<String, Object> params);

    /**
     * 网格交易 - 策略详情 - K线 /api/reseau_trade/kline/list
     *
     * @param params
     * @return
     */
    @POST("/api/reseau_trade/kline/list")
    Observable<BaseResult<GridKLineBean>> getGridKLineList(@QueryMap Map<String, Object> params);

    /**
     * 网格交易 - 策略详情 - 分享收益 /api/reseau_trade/share_income
     *
     * @param strategyUuid
     * @return
     */
    @POST("/api/reseau_trade/share_income")
    Observable<BaseResult<ShareProfitBean>> getShareProfit(@Query("strategyUuid") String strategyUuid);

    /**
     * 网格交易 - 策略详情 - 交易信息 /api/reseau_trade/trade_info
     *
     * @param strategyUuid
     * @return
     */
    @POST("/api/reseau_trade/trade_info")
    Observable<BaseResult<TradeInfoBean>> getTradeInfo(@Query("strategyUuid") String strategyUuid);

    /**
     * 网格交易 - 策略详情 - 完成订单/未完成订单列表 /api/reseau_trade/finish_entrust_order_list
     * /api/reseau_trade/unfinished_entrust_order_list
     *
     * @param params
     * @return
     */
    @POST("/api/reseau_trade/finish_entrust_order_list")
    Observable<BaseResult<ArrayList<FinishEntrustOrderBean>>> getFinishEntrustOrderList(@QueryMap Map<String, Object> params);

    /**
     * Second half of the pair described in the comment above getFinishEntrustOrderList. It takes
     * the same query-map shape but hits the unfinished-order path and parses the result into
     * UnfinishedEntrustOrderBean items instead. Keys suited to one list are therefore passed
     * unchanged to the other endpoint, and the two lists are fetched by separate calls with no
     * ordering between them.
     */
    @POST("/api/reseau_trade/unfinished_entrust_order_list")
    Observable<BaseResult<ArrayList<UnfinishedEntrustOrderBean>>> getUnfinishedEntrustOrderList(@QueryMap Map<String, Object> params);

    /**
     * 网格交易 - 策略详情 - 取消网格，计划 /api/reseau_trade/cancel
     *
     * @param strategyUuid
     * @return
     */
    @POST("/api/reseau_trade/cancel")
    Observable<BaseResult<Object>> cancelGridOrder(@Query("strategyUuid") String strategyUuid);

    /**
     * 网格交易 - 获取用户交易资产 /api/reseau_trade/user_exchange_asset
     *
     * @return
     */
    @POST("/api/reseau_trade/user_exchange_asset")
    Observable<BaseResult<UserExchangeAssetBean>> getUserExchangeAsset(@Query("exchange") String exchange, @Query("symbol") String symbol, @Query("reference") String reference);

    /**
     * 红包主页信息 /api/red_packet/main_page
     *
     * @return
     */
    @POST("/api/red_packet/main_page")
    Observable<BaseResult<RedPacketMainInfoBean>> getRedPacketMainInfo();

    /**
     * 红包分享标记 /api/red_packet/sharing_flag
     *
     * @return
     */
    @POST("/api/red_packet/sharing_flag")
    Observable<BaseResult<Object>> getRedPacketSharingFlag(@Query("orderNo") String orderNo);

    /**
     * 刷新红包分享状态 /api/red_packet/sharing_status/refresh
     *
     * @return
     */
    @POST("/api/red_packet/sharing_status/refresh")
    Observable<BaseResult<Object>> refreshSharingStatus(@Query("orderNo") String orderNo);

    /**
     * 助力拆红包 /api/red_packet/to_open
     *
     * @return
     */
    @POST("/api/red_packet/to_open")
    Observable<BaseResult<HelpOpenBean>> helpOpen(@Query("orderNo") String orderNo);

    /**
     * 拆红包记录 /api/red_packet/open_record/list_with_page
     *
     * @return
     */
    @POST("/api/red_packet/open_record/list_with_page")
    Observable<BaseResult<OpenRecordBean>> getOpenRecordList(@Query("orderNo") String orderNo, @Query("page") int page, @Query("size") int size);

    /**
     * 拆红包奖励记录 /api/red_packet/open_reward_record/list
     *
     * @return
     */
    @POST("/api/red_packet/open_reward_record/list")
    Observable<BaseResult<ArrayList<OpenRewardRecordBean>>> getOpenRewardRecordList(@Query("orderNo") String orderNo);

    /**
     * 开宝箱 /api/red_packet/box/open
     *
     * @return
     */
    @POST("/api/red_packet/box/open")
    Observable<BaseResult<String>> openBox(@Query("orderNo") String orderNo);

    /**
     * 宝箱领取状态 /api/red_packet/treasure_box/receive_status
     *
     * @return
     */
    @POST("/api/red_packet/treasure_box/receive_status")
    Observable<BaseResult<Object>> getBoxReceiveStatus(@Query("orderNo") String orderNo);

    /**
     * 红包提现 /api/red_packet/withdraw
     *
     * @return
     */
    @POST("/api/red_packet/withdraw")
    Observable<BaseResult<Object>> withdrawRedPacket(@Query("orderNo") String orderNo);

    /**
     * 随机领取列表 /api/invite_new_user/random/receive_list
     *
     * @return
     */
    @POST("/api/invite_new_user/random/receive_list")
    Observable<BaseResult<ArrayList<RandomReceiveBean>>> getRandomReceiveList(@Query("count") String count);

    /**
     * 面对面邀请信息 /api/invite_new_user/face_to_face_invite/page
     *
     * @return
     */
    @POST("/api/invite_new_user/face_to_face_invite/page")
    Observable<BaseResult<FaceInviteInfoBean>> getFaceInviteInfo();

    /**
     * 面对面邀请好友列表 /api/invite_new_user/friend/list_with_page
     *
     * @return
     */
    @POST("/api/invite_new_user/friend/list_with_page")
    Observable<BaseResult<FaceInviteFriendBean>> getFaceInviteFriendList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 消息数量查询
     *
     * @return
     */
    @POST("/api/community/my_setting/count_comment_call_support")
    Observable<BaseResult<CommunityMsgCountBean>> getCommunityMsgCount();

    /**
     * 社区
     * <p>
     * 公告详情接口
     *
     * @return
     */
    @POST("/api/community/my_setting/notice_info_by_id")
    Observable<BaseResult<CommunityNoticeBean>> getCommunityNoticeDetail(@Query("noticeId") String noticeId);

    /**
     * 社区
     * <p>
     * 所有公告接口
     *
     * @return
     */
    @POST("/api/community/my_setting/all_notice_with_page")
    Observable<BaseResult<ArrayList<CommunityNoticeBean>>> getCommunityNoticeList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 我的粉丝
     *
     * @return
     */
    @POST("/api/community/my_setting/my_fans_list_with_page")
    Observable<BaseResult<ArrayList<FansBean>>> getFansList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 我的关注
     *
     * @return
     */
    @POST("/api/community/my_setting/my_follow_list_with_page")
    Observable<BaseResult<ArrayList<FollowBean>>> getFollowList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 评论我的
     *
     * @return
     */
    @POST("/api/community/my_setting/comment_by_user_with_page")
    Observable<BaseResult<ArrayList<CommentMeBean>>> getCommentMeList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 艾特我的
     *
     * @return
     */
    @POST("/api/community/my_setting/call_list_with_page")
    Observable<BaseResult<ArrayList<AtMeBean>>> getAtMeList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 点赞我的
     *
     * @return
     */
    @POST("/api/community/my_setting/support_by_user_with_page")
    Observable<BaseResult<ArrayList<PraiseMeBean>>> getPraiseMeList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 我的黑名单
     *
     * @return
     */
    @POST("/api/community/my_setting/black_list")
    Observable<BaseResult<ArrayList<BlacklistBean>>> getBlackList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 提交投诉
     *
     * @return
     */
    @POST("/api/community/talk/add_tip_off")
    Observable<BaseResult<Object>> addTipOff(@Query("tipOffId") String tipOffId, @Query("type") String type, @Query("fromId") String fromId);

    /**
     * 社区
     * <p>
     * 添加黑名单
     *
     * @return
     */
    @POST("/api/community/talk/add_black")
    Observable<BaseResult<Object>> addBlack(@Query("blackUserId") String blackUserId);

    /**
     * 社区
     * <p>
     * 移除黑名单
     *
     * @return
     */
    @POST("/api/community/talk/remove_black")
    Observable<BaseResult<Object>> removeBlack(@Query("blackUserId") String blackUserId);

    /**
     * 社区
     * <p>
     * 关注
     *
     * @return
     */
    @POST("/api/community/talk/add_follow")
    Observable<BaseResult<Object>> addFollow(@Query("followId") String followId);

    /**
     * 社区
     * <p>
     * 取消关注
     *
     * @return
     */
    @POST("/api/community/talk/remove_follow")
    Observable<BaseResult<Object>> removeFollow(@Query("followId") String followId);

    /**
     * 社区
     * <p>
     * 关注数量查询
     *
     * @return
     */
    @POST("/api/community/talk/count_follow_fans_dynamic")
    Observable<BaseResult<CommunityDataBean>> getCommunityData(@Query("userId") String userId);

    /**
     * 社区
     * <p>
     * 默认推荐
     *
     * @return
     */
    @POST("/api/community/talk/default_choosable_user_list")
    Observable<BaseResult<ArrayList<SearchNickNameBean>>> getDefaultUserList();

    /**
     * 社区
     * <p>
     * 上传留言图片
     *
     * @return
     */
    @POST("/api/community/talk/upload_talk_img")
    Observable<BaseResult<String>> topicUploadImg(@Body MultipartBody body);

    /**
     * 社区
     * <p>
     * 所有标签查询
     *
     * @return
     */
    @POST("/api/community/talk/all_tag")
    Observable<BaseResult<ArrayList<CommunityTagBean>>> getAllCommunityTag(@Query("key") String key);

    /**
     * 社区
     * <p>
     * 搜索昵称
     *
     * @return
     */
    @POST("/api/community/talk/search_nick_name")
    Observable<BaseResult<ArrayList<SearchNickNameBean>>> searchNickName(@Query("nickName") String nickName);

    /**
     * 社区
     * <p>
     * 设置昵称
     *
     * @return
     */
    @POST("/api/community/my_setting/update_nick_name_by_id")
    Observable<BaseResult<Object>> updateNickname(@Query("nickName") String nickName);

    /**
     * 社区
     * <p>
     * 创建评论
     *
     * @return
     */
    @POST("/api/community/talk/create_talk_comment")
    Observable<BaseResult<Object>> createTopicComment(@Query("talkId") String talkId, @Query("content") String content, @Query("callStr") String callStr);

    /**
     * 社区
     * <p>
     * 评论列表
     *
     * @return
     */
    @POST("/api/community/talk/comment_get_page_list")
    Observable<BaseResult<ArrayList<CommentBean>>> getCommentList(@Query("talkId") String talkId, @Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 删除话题
     *
     * @return
     */
    @POST("/api/community/talk/talk_remove")
    Observable<BaseResult<Object>> removeTopic(@Query("talkId") String talkId);

    /**
     * 社区
     * <p>
     * 移除点赞/踩
     *
     * @return
     */
    @POST("/api/community/talk/talk_support_remove")
    Observable<BaseResult<Object>> removeTopicSupport(@Query("talkId") String talkId, @Query("type") String type);

    /**
     * 社区
     * <p>
     * 转发
     *
     * @return
     */
    @POST("/api/community/talk/talk_forwarding")
    Observable<BaseResult<Object>> forwardTopic(@QueryMap Map<String, Object> params);

    /**
     * 社区
     * <p>
     * 转发评论
     *
     * @return
     */
    @POST("/api/community/talk/forwarding_and_comment")
    Observable<BaseResult<Object>> forwardCommentTopic(@QueryMap Map<String, Object> params);

    /**
     * 社区
     * <p>
     * 话题点赞/踩
     *
     * @return
     */
    @POST("/api/community/talk/talk_support")
    Observable<BaseResult<Object>> topicSupport(@Query("talkId") String talkId, @Query("type") String type);

    /**
     * 社区
     * <p>
     * 设置已查看@
     *
     * @return
     */
    @POST("/api/community/talk/call_response")
    Observable<BaseResult<Object>> setAtRead(@Query("callUuid") String callUuid);

    /**
     * 社区
     * <p>
     * 设置已查看点赞
     *
     * @return
     */
    @POST("/api/community/my_setting/support_response")
    Observable<BaseResult<Object>> setPraiseRead(@Query("supportId") String supportId);

    /**
     * 社区
     * <p>
     * 设置已查看评论
     *
     * @return
     */
    @POST("/api/community/my_setting/comment_response")
    Observable<BaseResult<Object>> setCommentRead(@Query("commentUuid") String commentUuid);

    /**
     * 社区
     * <p>
     * 设置已查看公告
     *
     * @return
     */
    @POST("/api/community/my_setting/notice_response")
    Observable<BaseResult<Object>> setNoticeRead(@Query("noticeUuid") String noticeUuid);

    /**
     * 社区
     * <p>
     * 设置签名
     *
     * @return
     */
    @POST("/api/community/my_setting/setting_intro")
    Observable<BaseResult<Object>> settingIntro(@Query("intro") String intro);

    /**
     * 社区
     * <p>
     * 话题详情
     *
     * @return
     */
    @POST("/api/community/talk/talk_info")
    Observable<BaseResult<TopicListBean>> getTopicDetail(@Query("talkId") String talkId);

    /**
     * 社区
     * <p>
     * 话题列表
     *
     * @return
     */
    @POST("/api/community/talk/talk_get_page_list")
    Observable<BaseResult<TopicListWrapperBean>> getTopicList(@Query("userId") String userId, @Query("key") String key
            , @Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 关注的话题列表
     *
     * @return
     */
    @POST("/api/community/talk/talk_get_page_list_by_follow")
    Observable<BaseResult<TopicListWrapperBean>> getFollowTopicList(@Query("page") int page, @Query("size") int size);

    /**
     * 社区
     * <p>
     * 创建话题
     *
     * @return
     */
    @POST("/api/community/talk/talk_create")
    Observable<BaseResult<Object>> createTopic(@QueryMap Map<String, Object> params);

    /**
     * 获取身份证识别地址
     *
     * @return
     */
    @POST("/api/face_id/id_card_identify/lite_url")
    Observable<BaseResult<String>> getIdAuthUrl();

    /**
     * 获取人脸比对地址
     *
     * @return
     */
    @POST("/api/face_id/face_compare/lite_url")
    Observable<BaseResult<String>> getAdvancedAuthUrl();

    /**
     * 新加坡kyc身份审核提交
     *
     * @return
     */
    @POST("/api/kyc/singapore/identity_auth/add")
    Observable<BaseResult<Object>> singaporeIdentityAuth(@QueryMap Map<String, Object> params);

    /**
     * kyc图片上传接口
     *
     * @return
     */
    @POST("/api/kyc/singapore/upload_image")
    Observable<BaseResult<String>> kycUploadImage(@Body MultipartBody body);

    /**
     * 新加坡kyc居住证明审核提交
     *
     * @return
     */
    @POST("/api/kyc/singapore/live_address/add")
    Observable<BaseResult<Object>> addLiveAddress(@QueryMap Map<String, Object> params);

    /**
     * 新加坡kyc居住证明信息查询
     *
     * @return
     */
    @POST("/api/kyc/singapore/living_proof/info")
    Observable<BaseResult<LiveAddressBean>> getLiveAddress();

    /**
     * 新加坡kyc居住证明审核修改
     *
     * @return
     */
    @POST("/api/kyc/singapore/live_address/edit")
    Observable<BaseResult<Object>> editLiveAddress(@QueryMap Map<String, Object> params);

    /**
     * 新加坡kyc专业信息审核提交
     *
     * @return
     */
    @POST("/api/kyc/singapore/professional_message/add")
    Observable<BaseResult<Object>> addCareerInfo(@QueryMap Map<String, Object> params);

    /**
     * 新加坡kyc专业信息查询
     *
     * @return
     */
    @POST("/api/kyc/singapore/professional/info")
    Observable<BaseResult<ProfessionalInfoBean>> getProfessionalInfo();

    /**
     * 新加坡kyc专业信息审核修改
     *
     * @return
     */
    @POST("/api/kyc/singapore/professional_message/edit")
    Observable<BaseResult<Object>> editCareerInfo(@QueryMap Map<String, Object> params);

    /**
     * 测试币持仓列表
     *
     * @return
     */
    @POST("/api/asset/position/mock_list")
    Observable<BaseResult<CoinAccountDataBean>> getMockList();

    /**
     * 根据单号删除
     *
     * @return
     */
    @POST("/api/watching/remove")
    Observable<BaseResult<Object>> delStare(@QueryMap Map<String, Object> params);

    /**
     * 更新备注
     *
     * @return
     */
    @POST("/api/watching/update")
    Observable<BaseResult<Object>> updateStare(@QueryMap Map<String, Object> params);

    /**
     * 我的关注 币种列表查询
     *
     * @return
     */
    @POST("/api/watching/list")
    Observable<BaseResult<ArrayList<StareListBean>>> getStareList();

    /**
     * 新增关注
     *
     * @return
     */
    @POST("/api/watching/add")
    Observable<BaseResult<Object>> addStare(@QueryMap Map<String, Object> params);

    /**
     * 关注默认推送配置查询
     *
     * @return
     */
    @POST("/api/watching/push_default_setting")
    Observable<BaseResult<ArrayList<JpWacthingBean>>> getStarePushDefaultSettingList();


}
