/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps to one request and
 * returns an RxJava Observable that makes the call when subscribed and emits the decoded reply.
 * Most backend calls POST a request bean as the body and get a BaseMessage wrapper back, while the
 * shopping calls pass phone and token headers plus path or query values. Several paths are bound
 * by more than one method, and the body type or the declared reply type tells them apart. Relative
 * paths resolve against the base URL of whichever Retrofit instance creates the implementation.
 */
package com.renvoro.health.customer100.api;

import com.renvoro.health.customer100.bean.SendHealthDataOne;
import com.renvoro.health.customer100.bean.SendHealthDataSeventh;
import com.renvoro.health.customer100.bean.SendHealthDataThird;
import com.renvoro.health.customer100.ui.device.bean.AliPayResult;
import com.renvoro.health.customer100.ui.device.bean.AliPaySend;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPayResult;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPaySend;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderResult;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderSend;
import com.renvoro.health.customer100.ui.device.bean.EquipmentInfoResult;
import com.renvoro.health.customer100.ui.device.bean.MyEquipmentResult;
import com.renvoro.health.customer100.ui.device.bean.ProductResult;
import com.renvoro.health.customer100.ui.device.bean.ProductTypeResult;
import com.renvoro.health.customer100.ui.device.bean.ReturnConfirmResult;
import com.renvoro.health.customer100.ui.device.bean.ScanEquipmentResult;
import com.renvoro.health.customer100.ui.device.bean.ShoppingDeviceDetailResult;
import com.renvoro.health.customer100.ui.device.bean.ShoppingDeviceSkuResult;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorAliPaySend;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorWalletPaySend;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorWeChatPaySend;
import com.renvoro.health.customer100.ui.device.bean.SkuInfoResult;
import com.renvoro.health.customer100.ui.device.bean.SkuInfoSend;
import com.renvoro.health.customer100.ui.device.bean.WalletAliPaySend;
import com.renvoro.health.customer100.ui.device.bean.WalletPaySend;
import com.renvoro.health.customer100.ui.device.bean.WalletResult;
import com.renvoro.health.customer100.ui.device.bean.WalletWeChatPaySend;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreSend;
import com.renvoro.health.customer100.ui.device.bean.changeOrderStatusResult;
import com.renvoro.health.customer100.ui.health.dto.AllHealthInfoSend;
import com.renvoro.health.customer100.ui.health.dto.CardManagementSettingSend;
import com.renvoro.health.customer100.ui.health.dto.DelHealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.EditHealthUserInfoSend;
import com.renvoro.health.customer100.ui.health.dto.ElectronicFileDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataPageDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataYearDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthEvaluationDTO;
import com.renvoro.health.customer100.ui.health.dto.InquiryRecordDTO;
import com.renvoro.health.customer100.ui.health.dto.SendHealthDataDTO;
import com.renvoro.health.customer100.ui.health.entity.AllHealthInfoEntity;
import com.renvoro.health.customer100.ui.health.entity.CardSettingItemDO;
import com.renvoro.health.customer100.ui.health.entity.ElectronicFileDO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodPressureYearDO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodSugarContainerYearDO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyFatYearDO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyWeightYearDO;
import com.renvoro.health.customer100.ui.health.entity.HDHeartRateYearDO;
import com.renvoro.health.customer100.ui.health.entity.HDSleepYearDO;
import com.renvoro.health.customer100.ui.health.entity.HDStepCountYearDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.entity.HealthEvaluationDO;
import com.renvoro.health.customer100.ui.health.entity.InquiryRecordDO;
import com.renvoro.health.customer100.ui.health.entity.UserHealthInfoEntity;
import com.renvoro.health.customer100.ui.home.bean.AttentionDoctorSend;
import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;
import com.renvoro.health.customer100.ui.home.bean.ClinicDetailResult;
import com.renvoro.health.customer100.ui.home.bean.ClinicDetailSend;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorAttentionSend;
import com.renvoro.health.customer100.ui.home.bean.DoctorInfoResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorInfoSend;
import com.renvoro.health.customer100.ui.home.bean.DoctorListResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorListSend;
import com.renvoro.health.customer100.ui.home.bean.EquipmentInfoSend;
import com.renvoro.health.customer100.ui.home.bean.GaoDeCityResult;
import com.renvoro.health.customer100.ui.home.bean.MyDoctorsResult;
import com.renvoro.health.customer100.ui.home.bean.ReturnConfirmSend;
import com.renvoro.health.customer100.ui.home.bean.SearchSend;
import com.renvoro.health.customer100.ui.home.bean.SignDoctorSend;
import com.renvoro.health.customer100.ui.login.login.bean.result.LoginResult;
import com.renvoro.health.customer100.ui.login.login.bean.send.ForgetPwdSend;
import com.renvoro.health.customer100.ui.login.login.bean.send.LoginSend;
import com.renvoro.health.customer100.ui.login.login.bean.send.RegisterSend;
import com.renvoro.health.customer100.ui.login.login.bean.send.VerifyCodeSend;
import com.renvoro.health.customer100.ui.mine.bean.AddAddressSend;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.renvoro.health.customer100.ui.mine.bean.AuthResult;
import com.renvoro.health.customer100.ui.mine.bean.AuthSend;
import com.renvoro.health.customer100.ui.mine.bean.ChangeNickNameSend;
import com.renvoro.health.customer100.ui.mine.bean.ChangePasswordSend;
import com.renvoro.health.customer100.ui.mine.bean.DeleteAddressSend;
import com.renvoro.health.customer100.ui.mine.bean.DepositDetailsData;
import com.renvoro.health.customer100.ui.mine.bean.EditAddressSend;
import com.renvoro.health.customer100.ui.mine.bean.GetInformationVisibleData;
import com.renvoro.health.customer100.ui.mine.bean.GetRecordPermissionResult;
import com.renvoro.health.customer100.ui.mine.bean.MyOrderResult;
import com.renvoro.health.customer100.ui.mine.bean.OrderDetailResult;
import com.renvoro.health.customer100.ui.mine.bean.SetInformationVisibleSend;
import com.renvoro.health.customer100.ui.mine.bean.SetRecordPermissionSend;
import com.renvoro.health.customer100.ui.mine.bean.ShareOfflineResult;
import com.renvoro.health.customer100.ui.mine.bean.ShareOfflineSend;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoResult;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.ui.mine.bean.WalletDetailResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit reads these annotations when a method is first used, so a bad annotation combination
 * fails at that call rather than at startup unless eager validation is on.
 */
public interface ApiService {
    /**
     * Declared with a raw BaseMessage, so the caller gets the wrapper but no typed payload.
     */
    @POST("uUserService/user/sendVerifyCode")
    Observable<BaseMessage> verifyCode(@Body VerifyCodeSend verifyCodeSend);

    @POST("uUserService/user/register")
    Observable<BaseMessage<LoginResult>> register(@Body RegisterSend registerSend);

    /**
     * Unlike register, the reply is decoded straight into LoginResult with no BaseMessage wrapper,
     * so any status the server sends must be read from LoginResult itself.
     */
    @POST("uUserService/user/login")
    Observable<LoginResult> login(@Body LoginSend loginSend);

    @POST("uUserService/user/forgetPassword")
    Observable<BaseMessage> forgetPwd(@Body ForgetPwdSend forgetPwdSend);

    @POST("uUserService/user/editHead")
    Observable<BaseMessage> upload(@Body RequestBody file);

    @POST("uUserService/user/changePassword")
    Observable<BaseMessage> changePasswrod(@Body ChangePasswordSend changePasswordSend);

    /**
     * UserInfoSend is the request bean for eight reads in this interface, covering wallet,
     * deposits, record permission, addresses, personal health data and the two privacy lists, so
     * changing its fields changes all of them.
     */
    @POST("uUserService/user/getUserInfo")
    Observable<BaseMessage<UserInfoResult>> getUserInfo(@Body UserInfoSend userInfoSend);

    /**
     * Posts to the general editUserInfo path; which user fields change depends only on what
     * ChangeNickNameSend carries.
     */
    @POST("uUserService/user/editUserInfo")
    Observable<BaseMessage> changeNickName(@Body ChangeNickNameSend changeNickNameSend);

    @POST("uUserService/user/getWalletDetail")
    Observable<BaseMessage<List<WalletDetailResult>>> getWalletDetail(@Body UserInfoSend userInfoSend);

    /**
     * The method name and the path differ: getDepositDetail calls getShareOrder and decodes
     * entries as DepositDetailsData.
     */
    @POST("uUserService/user/getShareOrder")
    Observable<BaseMessage<List<DepositDetailsData>>> getDepositDetail(@Body UserInfoSend userInfoSend);

    @POST("uUserService/user/getRecordPermission")
    Observable<BaseMessage<GetRecordPermissionResult>> getRecordPermission(@Body UserInfoSend userInfoSend);

    @POST("uUserService/user/setRecordPermission")
    Observable<BaseMessage> setRecordPermission(@Body SetRecordPermissionSend setRecordPermissionSend);

    /**
     * getAddress, addAddress, deleteAddress and editAddress make up the address calls; the three
     * writes return only a raw BaseMessage, so the updated list has to be read again with
     * getAddress.
     */
    @POST("uUserService/user/getAddress")
    Observable<BaseMessage<List<AddressResult>>> getAddress(@Body UserInfoSend userInfoSend);

    @POST("uUserService/user/saveAddres")
    Observable<BaseMessage> addAddress(@Body AddAddressSend addAddressSend);

    @POST("uUserService/user/deleteAddres")
    Observable<BaseMessage> deleteAddress(@Body DeleteAddressSend deleteAddressSend);

    @POST("uUserService/user/modifyAddres")
    Observable<BaseMessage> editAddress(@Body EditAddressSend editAddressSend);

    /**
     * AttentionDoctorSend also feeds getMyEquipment and getAttentionDoctorList, so its fields
     * reach three endpoints across two services.
     */
    @POST("uDoctorService/doctor/getSignedDoctorList")
    Observable<BaseMessage<List<MyDoctorsResult>>> getSignedDoctorList(@Body AttentionDoctorSend attentionDoctorSend);

    /**
     * Takes DoctorAttentionSend, a different class from the AttentionDoctorSend used by the list
     * calls.
     */
    @POST("uDoctorService/doctor/attentionDoctor")
    Observable<BaseMessage> attentionDoctor(@Body DoctorAttentionSend doctorAttentionSend);

    @POST("uDoctorService/doctor/getDoctorList")
    Observable<BaseMessage<List<DoctorListResult>>> getDoctorList(@Body DoctorListSend doctorListSend);

    @POST("uDoctorService/doctor/getDoctorInfo")
    Observable<BaseMessage<DoctorInfoResult>> getDoctorInfo(@Body DoctorInfoSend doctorInfoSend);

    @POST("uUserService/user/authName")
    Observable<BaseMessage<AuthResult>> authUser(@Body AuthSend authSend);

    @POST("uEquipmentService/equipment/equipmentInfo")
    Observable<BaseMessage<EquipmentInfoResult>> equipmentInfo(@Body EquipmentInfoSend equipmentInfoSend);

    /**
     * signGeneralDoctor and signFamilyDoctor post the same SignDoctorSend bean; only the path
     * decides which signing the server performs.
     */
    @POST("uDoctorService/doctor/signGeneralDoctor")
    Observable<BaseMessage> signGeneralDoctor(@Body SignDoctorSend signDoctorSend);

    @POST("uDoctorService/doctor/signFamilyDoctor")
    Observable<BaseMessage> signFamilyDoctor(@Body SignDoctorSend signDoctorSend);

    /**
     * Like signDoctorWalletPay, the reply is decoded into WalletResult directly, without the
     * BaseMessage wrapper.
     */
    @POST("uUserService/user/walletPay")
    Observable<WalletResult> walletPay(@Body WalletPaySend walletPaySend);

    @POST("uUserService/user/wechatOrder")
    Observable<BaseMessage<WeChatPreResult>> weChatPay(@Body WeChatPreSend weChatPreSend);

    @POST("uUserService/user/alipayOrder")
    Observable<BaseMessage<AliPayResult>> aliPay(@Body AliPaySend aliPaySend);

    @POST("uDoctorService/doctor/SubsequentPay")
    Observable<WalletResult> signDoctorWalletPay(@Body SignDoctorWalletPaySend signDoctorWalletPaySend);

    /**
     * signDoctorWeChatPay and signDoctorAilPay post to the same SubsequentPlatformPay path; the
     * request differs only in its body bean, and the declared result type decides whether the
     * reply is read as WeChatPreResult or AliPayResult.
     */
    @POST("uDoctorService/doctor/SubsequentPlatformPay")
    Observable<BaseMessage<WeChatPreResult>> signDoctorWeChatPay(@Body SignDoctorWeChatPaySend signDoctorWeChatPaySend);

    @POST("uDoctorService/doctor/SubsequentPlatformPay")
    Observable<BaseMessage<AliPayResult>> signDoctorAilPay(@Body SignDoctorAliPaySend signDoctorAliPaySend);

    /**
     * First of four sendHealthData overloads on one path; Java picks the overload at compile time
     * from the argument's static type, and each bean is serialized with its own fields.
     */
    @POST("uEquipmentService/health/sendHealthData")
    Observable<BaseMessage> sendHealthData(@Body SendHealthDataDTO sendHealthDataDTO);

    /**
     * Shares its path with getHealthDataPage; only the request bean differs, and both decode the
     * reply as a list of HealthDataDO.
     */
    @POST("uHealthService/health/getHealthData")
    Observable<BaseMessage<List<HealthDataDO>>> getHealthData(@Body HealthDataDTO healthDataDTO);

    @POST("uHealthService/health/getHealthData")
    Observable<BaseMessage<List<HealthDataDO>>> getHealthDataPage(@Body HealthDataPageDTO healthDataPageDTO);

    @POST("uHealthService/health/getHealthReport")
    Observable<BaseMessage<HealthEvaluationDO>> getHealthEvaluation(@Body HealthEvaluationDTO healthEvaluationDTO);

    @POST("uHealthService/health/deletHealthData")
    Observable<BaseMessage<String>> delHealthData(@Body DelHealthDataDTO delHealthDataDTO);

    /**
     * The only call that takes an Authorization header and a long path id; reportId 42 gives
     * api/deleteReport/42. Because the result is a Response, non-2xx statuses arrive through
     * onNext and must be checked with isSuccessful().
     */
    @PUT("api/deleteReport/{reportId}")
    Observable<Response<JSONObject>> delReport(@Header("Authorization") String authorization, @Path("reportId") long reportId);

    @POST("uHealthService/health/inquiryRecord")
    Observable<BaseMessage<List<InquiryRecordDO>>> getInquiryRecord(@Body InquiryRecordDTO inquiryRecordDTO);

    @POST("uHealthService/health/getElectronRecord")
    Observable<BaseMessage<List<ElectronicFileDO>>> getElectronicFile(@Body ElectronicFileDTO electronicFileDTO);

    /**
     * Seven methods, ending with getHealthDataStepCountYear, post the same HealthDataYearDTO to
     * getEqData4Year and differ only in the list element type the reply is decoded into, so the
     * chosen method has to match the kind of data the DTO asks for.
     */
    @POST("uHealthService/user/getEqData4Year")
    Observable<BaseMessage<List<HDBloodPressureYearDO>>> getHealthDataBloodPressureYear(@Body HealthDataYearDTO dto);

    @POST("uHealthService/user/getEqData4Year")
    Observable<BaseMessage<List<HDBloodSugarContainerYearDO>>> getHealthDataBloodSugarYear(@Body HealthDataYearDTO dto);

    @POST("uHealthService/user/getEqData4Year")
    Observable<BaseMessage<List<HDBodyFatYearDO>>> getHealthDataBodyFatYear(@Body HealthDataYearDTO dto);

    @POST("uHealthService/user/getEqData4Year")
    Observable<BaseMessage<List<HDBodyWeightYearDO>>> getHealthDataBodyWeightYear(@Body HealthDataYearDTO dto);

    @POST("uHealthService/user/getEqData4Year")
    Observable<BaseMessage<List<HDHeartRateYearDO>>> getHealthDataHeartRateYear(@Body HealthDataYearDTO dto);

    @POST("uHealthService/user/getEqData4Year")
    Observable<BaseMessage<List<HDSleepYearDO>>> getHealthDataSleepYear(@Body HealthDataYearDTO dto);

    @POST("uHealthService/user/getEqData4Year")
    Observable<BaseMessage<List<HDStepCountYearDO>>> getHealthDataStepCountYear(@Body HealthDataYearDTO dto);

    /**
     * The only path here under the dSignUserService prefix.
     */
    @POST("dSignUserService/user/getLastEqData")
    Observable<BaseMessage<List<AllHealthInfoEntity>>> getAllHealthInfo(@Body AllHealthInfoSend allHealthInfoSend);

    @POST("uHealthService/health/editPersonalData")
    Observable<BaseMessage> editHealthInfo(@Body EditHealthUserInfoSend editHealthUserInfoSend);

    @POST("uHealthService/health/getPersonalData")
    Observable<BaseMessage<UserHealthInfoEntity>> getUserHealthInfo(@Body UserInfoSend userInfoSend);

    /**
     * getCardManagementSetting and getInformationVisible read the same getHealthPrivacy path into
     * different element types, and the matching set methods share setHealthPrivacy.
     */
    @POST("uHealthService/health/getHealthPrivacy")
    Observable<BaseMessage<List<CardSettingItemDO>>> getCardManagementSetting(@Body UserInfoSend userInfoSend);

    @POST("uHealthService/health/setHealthPrivacy")
    Observable<BaseMessage> setCardManagementSetting(@Body CardManagementSettingSend cardManagementSettingSend);

    /**
     * A GET whose arguments become query parameters: key k, keywords x and subdistrict 1 give
     * district?key=k&keywords=x&subdistrict=1, and a null argument drops its parameter. The reply
     * decodes into GaoDeCityResult with no wrapper.
     */
    @GET("district")
    Observable<GaoDeCityResult> getCity(@Query("key") String key, @Query("keywords") String keywords, @Query("subdistrict") String subdistrict);

    @POST("uHealthService/health/getHealthPrivacy")
    Observable<BaseMessage<List<GetInformationVisibleData>>> getInformationVisible(@Body UserInfoSend userInfoSend);

    @POST("uHealthService/health/setHealthPrivacy")
    Observable<BaseMessage> setInformationVisible(@Body SetInformationVisibleSend setInformationVisibleSend);

    @POST("uEquipmentService/equipment/shareOffline")
    Observable<BaseMessage<ShareOfflineResult>> shareOffline(@Body ShareOfflineSend shareOfflineSend);

    @POST("uEquipmentService/equipment/getMyEquipment")
    Observable<BaseMessage<List<MyEquipmentResult>>> getMyEquipment(@Body AttentionDoctorSend attentionDoctorSend);

    @POST("uUserService/user/returnConfirm")
    Observable<BaseMessage<ReturnConfirmResult>> returnConfirm(@Body ReturnConfirmSend returnConfirmSend);

    /**
     * Shares EquipmentInfoSend with equipmentInfo but uses a different path and decodes into
     * ScanEquipmentResult.
     */
    @POST("uEquipmentService/health/scanEquipment")
    Observable<BaseMessage<ScanEquipmentResult>> scanEquipment(@Body EquipmentInfoSend equipmentInfoSend);

    /**
     * Overload chosen when the argument's static type is SendHealthDataOne.
     */
    @POST("uEquipmentService/health/sendHealthData")
    Observable<BaseMessage> sendHealthData(@Body SendHealthDataOne sendHealthDataOneDTO);

    @POST("uEquipmentService/health/sendHealthData")
    Observable<BaseMessage> sendHealthData(@Body SendHealthDataSeventh sendHealthDataSeventh);

    @POST("uEquipmentService/health/sendHealthData")
    Observable<BaseMessage> sendHealthData(@Body SendHealthDataThird sendHealthDataThird);

    /**
     * Takes no parameters, so the POST carries no request data.
     */
    @POST("uInstitution/clinic/getClassifyList")
    Observable<BaseMessage<List<ClassifyListResult>>> getClassifyList();

    @POST("uInstitution/clinic/getClinicList")
    Observable<BaseMessage<List<ClinicListResult>>> getClinicList(@Body DoctorListSend doctorListSend);

    @POST("uUserService/user/businessOrderPay")
    Observable<BaseMessage<BusinessOrderPayResult>> businessOrderPay(@Body BusinessOrderPaySend businessOrderPaySend);

    /**
     * rechargeWallet is overloaded on one path: passing a WalletAliPaySend yields an AliPayResult
     * payload, and passing a WalletWeChatPaySend yields a WeChatPreResult.
     */
    @POST("uUserService/user/rechargeWallet")
    Observable<BaseMessage<AliPayResult>> rechargeWallet(@Body WalletAliPaySend walletAliPaySend);

    @POST("uUserService/user/rechargeWallet")
    Observable<BaseMessage<WeChatPreResult>> rechargeWallet(@Body WalletWeChatPaySend walletWeChatPaySend);

    @POST("uInstitution/clinic/clinicDetail")
    Observable<BaseMessage<ClinicDetailResult>> getClinicDetail(@Body ClinicDetailSend clinicDetailSend);

    /**
     * Both part maps go into one multipart request, each entry becoming a part named by its key;
     * Retrofit rejects a null map, key or value with an IllegalArgumentException.
     */
    @Multipart
    @POST("uHealthService/health/saveElectronRecord")
    Observable<BaseMessage> saveElectronicFile(@PartMap Map<String, RequestBody> params, @PartMap Map<String, RequestBody> params1);

    @POST("uInstitution/clinic/searchClinicList")
    Observable<BaseMessage<List<ClinicListResult>>> getSearch(@Body SearchSend searchSend);

    /**
     * From here through cancelPay, every call sends the x-bc-phone and x-bc-token headers, and a
     * null header value is left out. All except cancelPay decode the reply without BaseMessage.
     */
    @GET("products")
    Observable<ProductResult> getProduct(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Query("productTypeId") String productTypeId);

    /**
     * The reply is decoded as a bare JSON list of ProductTypeResult.
     */
    @GET("products/types")
    Observable<List<ProductTypeResult>> getProductType(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token);

    @GET("products/{productId}")
    Observable<ShoppingDeviceDetailResult> getShoppingDeviceDetail(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Path("productId") String productId);

    @GET("products/sku/{productId}")
    Observable<ShoppingDeviceSkuResult> getShoppingDeviceSku(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Path("productId") String productId);

    @POST("products/skuitem")
    Observable<SkuInfoResult> skuInfo(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Body SkuInfoSend skuInfoSend);

    @POST("orders")
    Observable<CommitOrderResult> commitOrder(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Body CommitOrderSend commitOrderSend);

    /**
     * waitGoods and page are ints, so they are always sent: waitGoods 0 and page 2 add
     * waitGoods=0&page=2. A null orderStatus is omitted.
     */
    @GET("orders")
    Observable<MyOrderResult> getMyOrder(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Query("orderStatus") String orderStatus, @Query("waitGoods") int waitGoods, @Query("page") int page);

    @GET("orders/{orderNumber}")
    Observable<OrderDetailResult> getOrderDetail(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Path("orderNumber") String orderNumber);

    /**
     * Sends a PATCH to orders/paid/{orderNumber}, a different path from cancelPay's PATCH.
     */
    @PATCH("orders/paid/{orderNumber}")
    Observable<changeOrderStatusResult> changeOrderStatus(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Path("orderNumber") String orderNumber);

    @PUT("orders/{orderNumber}")
    Observable<OrderDetailResult> sureOrder(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Path("orderNumber") String orderNumber);

    /**
     * getOrderDetail, sureOrder and cancelPay share orders/{orderNumber}, and only the verb (GET,
     * PUT or PATCH) picks the action. This call alone decodes into a raw BaseMessage.
     */
    @PATCH("orders/{orderNumber}")
    Observable<BaseMessage> cancelPay(@Header("x-bc-phone") String x_bc_phone, @Header("x-bc-token") String x_bc_token, @Path("orderNumber") String orderNumber);

    /**
     * Same request bean and MyDoctorsResult element type as getSignedDoctorList, so both replies
     * decode into one class and differ only in path.
     */
    @POST("uDoctorService/doctor/getAttentionDoctorList")
    Observable<BaseMessage<List<MyDoctorsResult>>> getAttentionDoctorList(@Body AttentionDoctorSend attentionDoctorSend);
}
