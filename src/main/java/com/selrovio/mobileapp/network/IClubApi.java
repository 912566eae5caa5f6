/*
 * Describes, as Retrofit annotations, the club server's HTTP endpoints used by the member app:
 * sign-in and tokens, profile, check-ins, notifications, locations and instructors, favorites,
 * classes, programs, court and room reservations, packages, payment methods, billing and daily
 * activities. Each method maps to one GET or POST. GET arguments go into the query string, and
 * @FormUrlEncoded POSTs put their @Field arguments into a url-encoded body;
 * updatePushNotificationStatus and buyPackage instead send a @Body object through the configured
 * converter. Credentials come from login (the access_token query value) or from getBearerToken
 * (the Authorization header value), so one of those calls comes first, and each endpoint fixes
 * which of the two it expects. Every method except getNotificationCount returns
 * LiveData<ApiResponse<T>>, so the Retrofit instance that builds this interface needs a call
 * adapter for that type.
 */
package com.selrovio.mobileapp.network;

import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.ClassInfoResponse;
import com.selrovio.mobileapp.data.notifications.UpdateNotificationStatusBody;
import com.selrovio.mobileapp.data.reservation.response.CancelReservationInfoResponse;
import com.selrovio.mobileapp.data.reservation.response.CancelReservationResponse;
import com.selrovio.mobileapp.data.reservation.response.RecentParticipantsResponse;
import com.selrovio.mobileapp.data.reservation.response.ReservationDetailsResponse;
import com.selrovio.mobileapp.data.reservation.response.SearchParticipantResponse;
import com.selrovio.mobileapp.data.reservation.response.SearchReservationsResponse;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.BearerResponse;
import com.selrovio.mobileapp.data.response.BuyPackageResponse;
import com.selrovio.mobileapp.data.response.ChangePasswordResponse;
import com.selrovio.mobileapp.data.response.CheckInHistoryResponse;
import com.selrovio.mobileapp.data.response.CheckInLocationsResponse;
import com.selrovio.mobileapp.data.response.CheckoutResponse;
import com.selrovio.mobileapp.data.response.ClassUnregistrationFeeResponse;
import com.selrovio.mobileapp.data.response.ClassesResponse;
import com.selrovio.mobileapp.data.response.CreditCardAddUrlResponse;
import com.selrovio.mobileapp.data.response.EventCalendarResponse;
import com.selrovio.mobileapp.data.response.EventCategoryResponse;
import com.selrovio.mobileapp.data.response.EventParticipantResponse;
import com.selrovio.mobileapp.data.response.FavoriteClassResponse;
import com.selrovio.mobileapp.data.response.FavoriteLocationResponse;
import com.selrovio.mobileapp.data.response.GroupsExResponse;
import com.selrovio.mobileapp.data.response.InstructorInfoResponse;
import com.selrovio.mobileapp.data.response.InstructorsResponse;
import com.selrovio.mobileapp.data.response.LocationsListResponse;
import com.selrovio.mobileapp.data.response.LoginResponse;
import com.selrovio.mobileapp.data.response.MenuItemsResponse;
import com.selrovio.mobileapp.data.response.PackageListDetailResponse;
import com.selrovio.mobileapp.data.response.PackageListResponse;
import com.selrovio.mobileapp.data.response.PackagesResponse;
import com.selrovio.mobileapp.data.response.PasswordRecoveryResponse;
import com.selrovio.mobileapp.data.response.PaymentMethodItemResponse;
import com.selrovio.mobileapp.data.response.PaymentOnAccountResponse;
import com.selrovio.mobileapp.data.response.PaymentOptionsResponse;
import com.selrovio.mobileapp.data.response.ProfileInformationResponse;
import com.selrovio.mobileapp.data.response.ProgramClassListResponse;
import com.selrovio.mobileapp.data.response.ProgramInfoResponse;
import com.selrovio.mobileapp.data.response.ProgramSearchResponse;
import com.selrovio.mobileapp.data.response.ProgramsResponse;
import com.selrovio.mobileapp.data.response.ReservationFilterResponse;
import com.selrovio.mobileapp.data.response.ReservationInfoResponseOnHome;
import com.selrovio.mobileapp.data.response.StatementResponse;
import com.selrovio.mobileapp.data.response.TermsConditionsResponse;
import com.selrovio.mobileapp.data.response.UpdateProfileResponse;
import com.selrovio.mobileapp.data.response.UserBalanceResponse;
import com.selrovio.mobileapp.data.response.UsersPurchasedPackagesResponse;
import com.selrovio.mobileapp.data.response.notifications.NotificationLiveDataResponse;
import com.selrovio.mobileapp.data.response.notifications.NotificationsListResponse;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackageHistoryResponse;
import com.selrovio.mobileapp.data.response.paymybill.PayMyBillResponse;
import com.selrovio.mobileapp.data.response.reservation.ResourceWaitListResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The club server's API (session token as "access_token" query, bearer token as "Authorization"
 * header).
 */
public interface IClubApi {

    // ---- Authorization and profile ----

    /**
     * Session token for a login and password (scope "private"), an SSO user id sent as code, or a
     * guest token (scope "public"). data = {token, profileId}.
     */
    @FormUrlEncoded
    @POST("api/auth/token")
    LiveData<ApiResponse<LoginResponse>> login(@Field("login") String login,
                                               @Field("password") String password,
                                               @Field("client_id") String clientId,
                                               @Field("client_secret") String clientSecret,
                                               @Field("scope") String scope,
                                               @Field("code") String code);

    /**
     * OAuth token call: grant_type "password" (login and password) or "sso" (sso_user_id); the
     * client authenticates with a Basic Authorization header.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    LiveData<ApiResponse<BearerResponse>> getBearerToken(@Field("username") String username,
                                                         @Field("password") String password,
                                                         @Field("grant_type") String grantType,
                                                         @Field("scope") String scope,
                                                         @Field("refresh_token") String refreshToken,
                                                         @Header("Authorization") String authorization,
                                                         @Header("Content-Type") String contentType,
                                                         @Field("sso_user_id") String ssoUserId);

    /**
     * OAuth token call with grant_type "refresh_token".
     */
    @FormUrlEncoded
    @POST("oauth/token")
    LiveData<ApiResponse<BearerResponse>> getBearerToken(@Field("grant_type") String grantType,
                                                         @Field("scope") String scope,
                                                         @Field("refresh_token") String refreshToken,
                                                         @Header("Authorization") String authorization,
                                                         @Header("Content-Type") String contentType);

    /**
     * Only two values go out: imagesScale in the query and the session token, with no profile id
     * argument. Because imagesScale is a primitive int, it is always sent; passing 2 yields
     * imagesScale=2, and there is no way to omit it as a null Integer would be omitted.
     * getLocationsList takes the same two values in the reverse order (token first, then
     * imagesScale), so copying a call between the two needs the arguments swapped.
     */
    @GET("api/profiles")
    LiveData<ApiResponse<ProfileInformationResponse>> getProfileInfo(@Query("imagesScale") int imagesScale,
                                                                     @Query("access_token") String accessToken);

    /**
     * Arguments in the order EditContactInformationFragment passes them.
     */
    @FormUrlEncoded
    @POST("api/profiles/update")
    LiveData<ApiResponse<UpdateProfileResponse>> updateProfile(@Query("access_token") String accessToken,
                                                               @Field("profileId") Integer profileId,
                                                               @Field("email") String email,
                                                               @Field("firstName") String firstName,
                                                               @Field("middleName") String middleName,
                                                               @Field("lastName") String lastName,
                                                               @Field("address1") String address1,
                                                               @Field("address2") String address2,
                                                               @Field("city") String city,
                                                               @Field("state") String state,
                                                               @Field("zip") String zip,
                                                               @Field("dateOfBirth") String dateOfBirth,
                                                               @Field("gender") String gender,
                                                               @Field("cellPhone") String cellPhone,
                                                               @Field("homePhone") String homePhone,
                                                               @Field("workPhone") String workPhone,
                                                               @Field("otherPhone") String otherPhone,
                                                               @Field("emergencyPhone") String emergencyPhone,
                                                               @Field("emergencyContact") String emergencyContact,
                                                               @Field("emergencyRelation") String emergencyRelation,
                                                               @Field("specialNeeds") String specialNeeds);

    /**
     * profileId is a primitive int here, so it is always sent: an unset value of 0 goes out as
     * profileId=0 rather than being dropped. Other calls take the same profile id as Integer or
     * String, and in those a null value is omitted. Only the session token travels as the
     * access_token query; no Authorization header is declared.
     */
    @GET("api/menu-items")
    LiveData<ApiResponse<MenuItemsResponse>> getMenuItems(@Query("profileId") int profileId,
                                                          @Query("access_token") String accessToken);

    /**
     * The email and client_id go into the form body, but the token goes into the query and is the
     * last argument. updateProfile and most other methods put the token first. All three
     * parameters are Strings, so a swapped order still compiles, and the server would receive the
     * token as the email or client_id. A null email or client_id is left out of the body rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("api/auth/password-recovery")
    LiveData<ApiResponse<PasswordRecoveryResponse>> requestPwdRecovery(@Field("email") String email,
                                                                       @Field("client_id") String clientId,
                                                                       @Query("access_token") String accessToken);

    /**
     * New login and/or new password, confirmed with the current password.
     */
    @FormUrlEncoded
    @POST("api/profiles/login-info")
    LiveData<ApiResponse<ChangePasswordResponse>> updateLoginInfo(@Query("access_token") String accessToken,
                                                                  @Field("profileId") String profileId,
                                                                  @Field("login") String login,
                                                                  @Field("currentPassword") String currentPassword,
                                                                  @Field("newPassword") String newPassword);

    /**
     * Login change only.
     */
    @FormUrlEncoded
    @POST("api/profiles/login-info")
    LiveData<ApiResponse<ChangePasswordResponse>> updateLoginInfo(@Query("access_token") String accessToken,
                                                                  @Field("profileId") String profileId,
                                                                  @Field("login") String login,
                                                                  @Field("currentPassword") String currentPassword);

    /**
     * This is the plainest read in the interface: a GET that carries only the access_token query
     * and returns the terms text wrapped in TermsConditionsResponse. There is no profile or
     * location argument, so the response depends only on the token and the server.
     */
    @GET("api/terms")
    LiveData<ApiResponse<TermsConditionsResponse>> getTermsConditions(@Query("access_token") String accessToken);

    /**
     * Ends the session of both tokens.
     */
    @POST("api/auth/logout")
    LiveData<ApiResponse<BaseResponse>> logout(@Query("access_token") String accessToken,
                                               @Header("Authorization") String authorization);

    /**
     * All five values go in the form body, and the token goes in the query. locationId is an
     * Integer, so passing null drops the field entirely. A String such as phone that is null is
     * also dropped, while an empty string is still sent, as phone= with no value. The reply is
     * only a BaseResponse, so callers learn nothing beyond the server's generic result.
     */
    @FormUrlEncoded
    @POST("api/try-us")
    LiveData<ApiResponse<BaseResponse>> sendTryUs(@Query("access_token") String accessToken,
                                                  @Field("locationId") Integer locationId,
                                                  @Field("firstName") String firstName,
                                                  @Field("lastName") String lastName,
                                                  @Field("email") String email,
                                                  @Field("phone") String phone);

    /**
     * All eleven body fields are positional Strings, from type through model. Any two neighbours
     * can be swapped without a compile error, so additions should keep this exact order. A null
     * field, for example an unknown manufacturer, is left out of the form body. The token is the
     * only value sent in the query.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    LiveData<ApiResponse<BaseResponse>> sendFeedback(@Query("access_token") String accessToken,
                                                     @Field("type") String type,
                                                     @Field("message") String message,
                                                     @Field("appName") String appName,
                                                     @Field("clubLocation") String clubLocation,
                                                     @Field("reporterName") String reporterName,
                                                     @Field("email") String email,
                                                     @Field("appVersion") String appVersion,
                                                     @Field("platform") String platform,
                                                     @Field("osVersion") String osVersion,
                                                     @Field("manufacturer") String manufacturer,
                                                     @Field("model") String model);

    /**
     * Stores the push-notification identity registered for this device.
     */
    @FormUrlEncoded
    @POST("api/profiles/push-identity")
    LiveData<ApiResponse<BaseResponse>> updateTwilioInfo(@Field("identity") String identity,
                                                         @Field("bindingResponse") String bindingResponse,
                                                         @Query("access_token") String accessToken);

    // ---- Check-ins ----

    @GET("api/check-ins/locations")
    LiveData<ApiResponse<CheckInLocationsResponse>> getCheckInLocations(@Query("access_token") String accessToken);

    /**
     * The trailing varargs expand into one locationIds[] query entry per non-null element. For
     * example, passing 3 and 7 adds locationIds[]=3 and locationIds[]=7, and passing no ids adds
     * nothing, which leaves the location filter off the request. dateFrom, dateTo, sortBy and
     * sortDirection are plain Strings; any that is null is omitted, so each filter is optional
     * from the client's side. profileId is a String here, unlike the int used by getMenuItems.
     */
    @GET("api/check-ins")
    LiveData<ApiResponse<CheckInHistoryResponse>> getCheckInHistory(@Query("access_token") String accessToken,
                                                                    @Query("profileId") String profileId,
                                                                    @Query("dateFrom") String dateFrom,
                                                                    @Query("dateTo") String dateTo,
                                                                    @Query("sortBy") String sortBy,
                                                                    @Query("sortDirection") String sortDirection,
                                                                    @Query("locationIds[]") Integer... locationIds);

    /**
     * This form POST mirrors the history query's location filter. Each varargs id becomes a
     * repeated locationIds[] body field, and null elements are skipped. emails is sent as one
     * single field, not as a list, so several addresses must already be joined into that one
     * String by the caller. profileId, message and subject are Strings, and a null one is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("api/check-ins/report")
    LiveData<ApiResponse<BaseResponse>> sendReportTo(@Query("access_token") String accessToken,
                                                     @Field("profileId") String profileId,
                                                     @Field("message") String message,
                                                     @Field("subject") String subject,
                                                     @Field("emails") String emails,
                                                     @Field("locationIds[]") Integer... locationIds);

    // ---- Notifications ----

    /**
     * Counts of the member's notifications; params holds lastNotificationId.
     */
    @FormUrlEncoded
    @POST("api/notifications/count")
    LiveData<ApiResponse<NotificationLiveDataResponse>> getNotificationCountLiveData(@FieldMap Map<String, Object> params,
                                                                                     @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("api/notifications/count")
    Call<NotificationLiveDataResponse> getNotificationCount(@FieldMap Map<String, Integer> params,
                                                            @Header("Authorization") String authorization);

    /**
     * One page of the member's notifications, newest first.
     */
    @GET("api/notifications")
    LiveData<ApiResponse<NotificationsListResponse>> getPushNotificationsList(@Query("limit") String limit,
                                                                              @Query("offset") String offset,
                                                                              @Header("Authorization") String authorization);

    /**
     * Body {status: 3 read | 4 deleted, pushNotificationIds: [..]}.
     */
    @POST("api/notifications/status")
    LiveData<ApiResponse<BaseResponse>> updatePushNotificationStatus(@Body UpdateNotificationStatusBody body,
                                                                     @Header("Authorization") String authorization);

    /**
     * Answer to a waitlist offer: status 1 accepts, 2 declines.
     */
    @FormUrlEncoded
    @POST("api/waitlist/response")
    LiveData<ApiResponse<BaseResponse>> callWaitListAcceptDeclineResponseAPI(@Field("waitListId") int waitListId,
                                                                             @Field("status") int status,
                                                                             @Field("fixClassId") int fixClassId,
                                                                             @Field("note") String note,
                                                                             @Query("access_token") String accessToken);

    // ---- Club reference data ----

    @GET("api/locations")
    LiveData<ApiResponse<LocationsListResponse>> getLocationsList(@Query("access_token") String accessToken,
                                                                  @Query("imagesScale") int imagesScale);

    /**
     * The category list is read with the session token in the query. In contrast, the calendar
     * list just below authenticates with an Authorization header. Code that loads both for one
     * screen must therefore hold both credentials, the login token and the bearer value.
     */
    @GET("api/events/categories")
    LiveData<ApiResponse<EventCategoryResponse>> getEventCategoryList(@Query("access_token") String accessToken);

    /**
     * This is the only events call that takes a header instead of an access_token query. The
     * complete Authorization value is sent exactly as given, so the caller must pass the full
     * header string obtained after getBearerToken, not the session token from login.
     */
    @GET("api/events/calendars")
    LiveData<ApiResponse<EventCalendarResponse>> getEventCalenderList(@Header("Authorization") String authorization);

    /**
     * The full instructor list needs only the session token. Per-instructor detail comes from
     * getInstructorInfo, which adds instructorId and the eventId of the class or program. A null
     * instructorId there is omitted rather than sent.
     */
    @GET("api/instructors")
    LiveData<ApiResponse<InstructorsResponse>> getInstructors(@Query("access_token") String accessToken);

    /**
     * eventId is the class or program whose instructor is asked for.
     */
    @GET("api/instructors/info")
    LiveData<ApiResponse<InstructorInfoResponse>> getInstructorInfo(@Query("access_token") String accessToken,
                                                                    @Query("instructorId") Integer instructorId,
                                                                    @Query("eventId") Integer eventId);

    // ---- Favorites ----

    @GET("api/favorites/locations")
    LiveData<ApiResponse<FavoriteLocationResponse>> getFavoriteLocations(@Query("access_token") String accessToken,
                                                                         @Query("profileId") int profileId);

    /**
     * Replaces the member's favorite locations with the given list.
     */
    @FormUrlEncoded
    @POST("api/favorites/locations")
    LiveData<ApiResponse<FavoriteLocationResponse>> updateFavoriteLocations(@Query("access_token") String accessToken,
                                                                            @Field("profileId") int profileId,
                                                                            @Field("locationIds[]") Integer... locationIds);

    /**
     * This is the read side of the favorite classes. Its update counterpart takes a List<Integer>
     * of class ids, whereas updateFavoriteLocations takes varargs. Either form is expanded into
     * one repeated field per non-null element, so the two differ only in how callers pass the ids.
     * profileId is a primitive int and so is always sent.
     */
    @GET("api/favorites/classes")
    LiveData<ApiResponse<FavoriteClassResponse>> getFavoriteClasses(@Query("access_token") String accessToken,
                                                                    @Query("profileId") int profileId);

    /**
     * Replaces the member's favorite classes with the given list.
     */
    @FormUrlEncoded
    @POST("api/favorites/classes")
    LiveData<ApiResponse<FavoriteClassResponse>> updateFavoriteClasses(@Query("access_token") String accessToken,
                                                                       @Field("profileId") int profileId,
                                                                       @Field("classIds[]") List<Integer> classIds);

    // ---- Classes ----

    @GET("api/classes")
    LiveData<ApiResponse<ClassesResponse>> getClasses(@Query("access_token") String accessToken,
                                                      @Query("categoryId") Integer categoryId,
                                                      @Query("locationIds[]") Integer[] locationIds);

    /**
     * Class sessions of one day; filters holds access_token, date (yyyy-MM-dd) and optionally
     * startTimeBegin, startTimeEnd, category, instructor.
     */
    @GET("api/classes/search")
    LiveData<ApiResponse<GroupsExResponse>> searchGroupEx(@Query("page") Integer page,
                                                          @Query("perPage") Integer perPage,
                                                          @QueryMap Map<String, String> filters,
                                                          @Query("classes[]") Integer[] classIds,
                                                          @Query("locationIds[]") Integer[] locationIds);

    /**
     * A class here is addressed by classId together with a date. The same pairing recurs in
     * getClassParticipants, getClassUnregistrationFee, registerForClass, unregisterForClass and
     * getClassCheckout, so both values must come from the same search result. classId is an int
     * and is always sent. A null date is omitted from the query.
     */
    @GET("api/classes/info")
    LiveData<ApiResponse<ClassInfoResponse>> getClassInfo(@Query("access_token") String accessToken,
                                                          @Query("classId") int classId,
                                                          @Query("date") String date);

    /**
     * The argument order here is date before classId, the reverse of getClassInfo. classId is an
     * Integer, so a null value drops it from the query instead of sending 0. The response type,
     * EventParticipantResponse, is shared with getProgramParticipants, so the same parsing serves
     * both the class and the program participant lists.
     */
    @GET("api/classes/participants")
    LiveData<ApiResponse<EventParticipantResponse>> getClassParticipants(@Query("access_token") String accessToken,
                                                                         @Query("date") String date,
                                                                         @Query("classId") Integer classId);

    /**
     * This takes the same userId, classId and date that unregisterForClass posts, so one set of
     * values can first price the unregistration and then perform it. Each value is a nullable
     * object, and any null one is omitted from the query. Here the three travel as query
     * parameters, whereas unregisterForClass sends them as form fields.
     */
    @GET("api/classes/unregistration-fee")
    LiveData<ApiResponse<ClassUnregistrationFeeResponse>> getClassUnregistrationFee(@Query("access_token") String accessToken,
                                                                                    @Query("userId") Integer userId,
                                                                                    @Query("classId") Integer classId,
                                                                                    @Query("date") String date);

    /**
     * Sign-up or waitlist join of the given members.
     */
    @FormUrlEncoded
    @POST("api/classes/register")
    LiveData<ApiResponse<BaseResponse>> registerForClass(@Query("access_token") String accessToken,
                                                         @Field("classId") Integer classId,
                                                         @Field("date") String date,
                                                         @Field("userIds[]") List<Integer> userIds,
                                                         @Field("paymentType") String paymentType,
                                                         @Field("paymentMethodId") Integer paymentMethodId,
                                                         @Field("shift4Id") String shift4Id,
                                                         @Field("deviceData") String deviceData,
                                                         @Field("cardConnectToken") String cardConnectToken);

    /**
     * Unregistration names a single userId, whereas registerForClass sends a userIds[] list for
     * several members at once. The three fields go into the form body and the token into the
     * query. A null field is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/classes/unregister")
    LiveData<ApiResponse<BaseResponse>> unregisterForClass(@Query("access_token") String accessToken,
                                                           @Field("userId") Integer userId,
                                                           @Field("classId") Integer classId,
                                                           @Field("date") String date);

    // ---- Checkout and payment options ----

    /**
     * Prices of a class for the given members.
     */
    @GET("api/checkout/class")
    LiveData<ApiResponse<CheckoutResponse>> getClassCheckout(@Query("classId") String classId,
                                                             @Query("profileIds[]") List<Integer> profileIds,
                                                             @Query("paymentPlan") Integer paymentPlan,
                                                             @Query("date") String date);

    /**
     * This matches getClassCheckout minus the date, since a program is addressed by programId
     * alone. programId is a String here, while getProgramInfo and registerForProgram take an
     * Integer, so a conversion is needed between them. profileIds becomes one profileIds[] entry
     * per element, and a null paymentPlan is omitted. No access_token or Authorization argument is
     * declared.
     */
    @GET("api/checkout/program")
    LiveData<ApiResponse<CheckoutResponse>> getProgramCheckout(@Query("programId") String programId,
                                                               @Query("profileIds[]") List<Integer> profileIds,
                                                               @Query("paymentPlan") Integer paymentPlan);

    /**
     * withPaymentMethods is a primitive boolean, so it is always sent, as withPaymentMethods=true
     * or withPaymentMethods=false. The response type is PaymentOptionsResponse, and its contents
     * under either flag value are decided by the server.
     */
    @GET("api/payment-options")
    LiveData<ApiResponse<PaymentOptionsResponse>> getPaymentOptions(@Query("access_token") String accessToken,
                                                                    @Query("withPaymentMethods") boolean withPaymentMethods);

    /**
     * URL of the hosted card form of the payment processor.
     */
    @GET("api/payment-methods/card-form-url")
    LiveData<ApiResponse<CreditCardAddUrlResponse>> getCreditCardAddUrl(@Query("returnUrl") String returnUrl,
                                                                        @Query("cancelUrl") String cancelUrl,
                                                                        @Query("cardsType") String cardsType,
                                                                        @Query("attributeName") String attributeName);

    // ---- Programs ----

    @GET("api/programs")
    LiveData<ApiResponse<ProgramsResponse>> getPrograms(@Query("access_token") String accessToken,
                                                        @Query("categoryId") Integer categoryId,
                                                        @Query("page") Integer page);

    /**
     * Each nullable Integer filter is dropped when null, and each types varargs element becomes
     * its own types[] entry. For example, categoryId null, ageFrom 5, ageTo 12, range null and
     * types 1, 2 send access_token plus ageFrom=5, ageTo=12, types[]=1 and types[]=2, with
     * categoryId and range absent from the query.
     */
    @GET("api/programs/search")
    LiveData<ApiResponse<ProgramSearchResponse>> searchPrograms(@Query("access_token") String accessToken,
                                                                @Query("categoryId") Integer categoryId,
                                                                @Query("ageFrom") Integer ageFrom,
                                                                @Query("ageTo") Integer ageTo,
                                                                @Query("range") Integer range,
                                                                @Query("types[]") Integer... types);

    /**
     * One program is read by its Integer id together with the session token. Its participants and
     * its class list come from the two calls below, which take the same two arguments, so one
     * programId serves all three.
     */
    @GET("api/programs/info")
    LiveData<ApiResponse<ProgramInfoResponse>> getProgramInfo(@Query("access_token") String accessToken,
                                                              @Query("programId") Integer programId);

    /**
     * Unlike getClassParticipants, this takes no date, because the program id alone selects the
     * roster. It returns the same EventParticipantResponse type, so code that renders the
     * participant list can be shared between classes and programs.
     */
    @GET("api/programs/participants")
    LiveData<ApiResponse<EventParticipantResponse>> getProgramParticipants(@Query("access_token") String accessToken,
                                                                           @Query("programId") Integer programId);

    /**
     * The program's classes are fetched with the same token and programId pair as getProgramInfo.
     * A null programId is omitted from the query rather than sent as 0.
     */
    @GET("api/programs/classes")
    LiveData<ApiResponse<ProgramClassListResponse>> getProgramClassList(@Query("access_token") String accessToken,
                                                                        @Query("programId") Integer programId);

    /**
     * Registration of the given members.
     */
    @FormUrlEncoded
    @POST("api/programs/register")
    LiveData<ApiResponse<BaseResponse>> registerForProgram(@Query("access_token") String accessToken,
                                                           @Field("programId") Integer programId,
                                                           @Field("userIds[]") List<Integer> userIds,
                                                           @Field("paymentType") String paymentType,
                                                           @Field("paymentMethodId") Integer paymentMethodId,
                                                           @Field("shift4Id") String shift4Id,
                                                           @Field("deviceData") String deviceData,
                                                           @Field("cardConnectToken") String cardConnectToken);

    // ---- Court and room reservations ----

    @GET("api/reservations/filter")
    LiveData<ApiResponse<ReservationFilterResponse>> getReservationFilter(@Query("access_token") String accessToken);

    /**
     * Every list becomes one repeated query entry per non-null element, and every null scalar is
     * dropped, so an unset filter simply leaves its parameter out. positionIds and positionNames
     * are sent as two independent lists, so any pairing between an id and a name rests only on
     * keeping both lists in the same order. The selected slot is later addressed by
     * getReservationDetails and reserve, using a single serviceLocationId and resourceId.
     */
    @GET("api/reservations/search")
    LiveData<ApiResponse<SearchReservationsResponse>> searchReservations(@Query("access_token") String accessToken,
                                                                         @Query("serviceId") Integer serviceId,
                                                                         @Query("locationIds[]") List<Integer> locationIds,
                                                                         @Query("roomTypeIds[]") List<Integer> roomTypeIds,
                                                                         @Query("serviceLocationIds[]") List<Integer> serviceLocationIds,
                                                                         @Query("resourceIds[]") List<Integer> resourceIds,
                                                                         @Query("intervalId") Integer intervalId,
                                                                         @Query("date") String date,
                                                                         @Query("durationId") Integer durationId,
                                                                         @Query("durationName") String durationName,
                                                                         @Query("hostName") String hostName,
                                                                         @Query("hostId") Integer hostId,
                                                                         @Query("positionIds[]") List<Integer> positionIds,
                                                                         @Query("positionNames[]") List<String> positionNames);

    /**
     * Fees and times of one slot before booking it.
     */
    @GET("api/reservations/details")
    LiveData<ApiResponse<ReservationDetailsResponse>> getReservationDetails(@Query("date") String date,
                                                                            @Query("intervalId") Integer intervalId,
                                                                            @Query("serviceId") Integer serviceId,
                                                                            @Query("serviceLocationId") Integer serviceLocationId,
                                                                            @Query("durationId") Integer durationId,
                                                                            @Query("durationName") String durationName,
                                                                            @Query("hostName") String hostName,
                                                                            @Query("hostId") Integer hostId,
                                                                            @Query("resourceId") Integer resourceId,
                                                                            @Query("positionProfileIds[]") List<Integer> positionProfileIds,
                                                                            @Query("positionNames[]") List<String> positionNames);

    /**
     * The arguments are identical in name and order to getReservationDetails, so values read for
     * the details step can be posted unchanged to book the slot. They go as form fields instead of
     * query parameters, and no token argument is declared. A null scalar is left out of the body,
     * and each list element becomes its own repeated field.
     */
    @FormUrlEncoded
    @POST("api/reservations/book")
    LiveData<ApiResponse<BaseResponse>> reserve(@Field("date") String date,
                                                @Field("intervalId") Integer intervalId,
                                                @Field("serviceId") Integer serviceId,
                                                @Field("serviceLocationId") Integer serviceLocationId,
                                                @Field("durationId") Integer durationId,
                                                @Field("durationName") String durationName,
                                                @Field("hostName") String hostName,
                                                @Field("hostId") Integer hostId,
                                                @Field("resourceId") Integer resourceId,
                                                @Field("positionProfileIds[]") List<Integer> positionProfileIds,
                                                @Field("positionNames[]") List<String> positionNames);

    /**
     * This reads the terms of cancelling before cancelReservation is called. Both calls take the
     * same Integer reservationId and the session token, so one id drives both steps. A null id
     * would be omitted from the query.
     */
    @GET("api/reservations/cancel-info")
    LiveData<ApiResponse<CancelReservationInfoResponse>> getCancelReservationInfo(@Query("access_token") String accessToken,
                                                                                  @Query("reservationId") Integer reservationId);

    /**
     * The only form field is reservationId. If it is null, Retrofit omits it and the POST body is
     * empty. The reply is a CancelReservationResponse, not the plain BaseResponse that most other
     * action calls return.
     */
    @FormUrlEncoded
    @POST("api/reservations/cancel")
    LiveData<ApiResponse<CancelReservationResponse>> cancelReservation(@Query("access_token") String accessToken,
                                                                       @Field("reservationId") Integer reservationId);

    /**
     * One booked reservation as the member's activity list shows it.
     */
    @GET("api/reservations/booked")
    LiveData<ApiResponse<ReservationInfoResponseOnHome>> getReservationInfoOnHome(@Query("access_token") String accessToken,
                                                                                  @Query("reservationId") Integer reservationId,
                                                                                  @Query("profileId") int profileId,
                                                                                  @Query("date") String date);

    /**
     * This takes nearly the same filter set as searchReservations, but as form fields. Two names
     * differ: resourceTypeIds[] stands where the search uses roomTypeIds[], and participantIds[]
     * and participantNames[] stand where it uses positionIds[] and positionNames[]. Code that
     * copies the search state into this call must map those names across. Nulls are omitted and
     * each list element is repeated as its own field.
     */
    @FormUrlEncoded
    @POST("api/reservations/waitlist")
    LiveData<ApiResponse<ResourceWaitListResponse>> callResourceWaitListConfirmationAPI(@Query("access_token") String accessToken,
                                                                                        @Field("serviceId") Integer serviceId,
                                                                                        @Field("locationIds[]") List<Integer> locationIds,
                                                                                        @Field("serviceLocationIds[]") List<Integer> serviceLocationIds,
                                                                                        @Field("resourceTypeIds[]") List<Integer> resourceTypeIds,
                                                                                        @Field("resourceIds[]") List<Integer> resourceIds,
                                                                                        @Field("intervalId") Integer intervalId,
                                                                                        @Field("date") String date,
                                                                                        @Field("durationId") Integer durationId,
                                                                                        @Field("durationName") String durationName,
                                                                                        @Field("hostName") String hostName,
                                                                                        @Field("hostId") Integer hostId,
                                                                                        @Field("participantIds[]") List<Integer> participantIds,
                                                                                        @Field("participantNames[]") List<String> participantNames);

    /**
     * Recent participants are selected by profileId and serviceId, and both are nullable Integers,
     * so a null one is dropped from the query. searchParticipants offers the other way to find
     * people, by typed text. Both lead to the participant or position ids that the reservation
     * calls then send.
     */
    @GET("api/participants/recent")
    LiveData<ApiResponse<RecentParticipantsResponse>> getRecentParticipants(@Query("access_token") String accessToken,
                                                                            @Query("profileId") Integer profileId,
                                                                            @Query("serviceId") Integer serviceId);

    /**
     * The typed text comes first and the token second.
     */
    @GET("api/participants/search")
    LiveData<ApiResponse<SearchParticipantResponse>> searchParticipants(@Query("search") String search,
                                                                        @Query("access_token") String accessToken);

    // ---- Packages ----

    @GET("api/packages/mine")
    LiveData<ApiResponse<PackagesResponse>> getPackages(@Query("access_token") String accessToken,
                                                        @Query("profileId") String profileId);

    /**
     * Purchased packages authenticate with the Authorization header, whereas getPackages uses the
     * access_token query and a String profileId. Here profileId is a primitive int, so it is
     * always sent.
     */
    @GET("api/packages/purchased")
    LiveData<ApiResponse<UsersPurchasedPackagesResponse>> getUsersPurchasedPackages(@Query("profileId") int profileId,
                                                                                    @Header("Authorization") String authorization);

    /**
     * The history call takes both ids as nullable Integers, so a null userPackageId is omitted
     * rather than sent as 0. Like the purchased-packages call, it authenticates through the
     * Authorization header value only.
     */
    @GET("api/packages/purchased/history")
    LiveData<ApiResponse<UsersPurchasedPackageHistoryResponse>> getUsersPurchasedPackageHistory(@Query("profileId") Integer profileId,
                                                                                                @Query("userPackageId") Integer userPackageId,
                                                                                                @Header("Authorization") String authorization);

    /**
     * Packages for sale at the given locations and in the given categories, for the member.
     */
    @GET("api/packages")
    LiveData<ApiResponse<PackageListResponse>> getPackagesList(@Query("locationIds[]") List<Integer> locationIds,
                                                               @Query("categoryIds[]") List<Integer> categoryIds,
                                                               @Query("userId") int userId,
                                                               @Query("platform") String platform,
                                                               @Query("onlineOnly") boolean onlineOnly,
                                                               @Query("withRates") boolean withRates,
                                                               @Header("Authorization") String authorization);

    /**
     * packageId is passed as a String even though getPackagesList filters with Integer ids, so a
     * conversion is needed between them. The full Authorization header value is sent as given.
     */
    @GET("api/packages/detail")
    LiveData<ApiResponse<PackageListDetailResponse>> getPackagesListDetail(@Query("packageId") String packageId,
                                                                           @Header("Authorization") String authorization);

    /**
     * Buys a package for the member; the JSON body is the BuyPackage request (packageId, rateId,
     * startDate, paymentType, paymentMethodId, paymentPlan, ...).
     */
    @POST("api/packages/buy")
    LiveData<ApiResponse<BuyPackageResponse>> buyPackage(@Query("profileId") Integer profileId,
                                                         @Body Map<String, Object> body,
                                                         @Header("Authorization") String authorization);

    // ---- Payment methods ----

    @FormUrlEncoded
    @POST("api/payment-methods/cards/add")
    LiveData<ApiResponse<PaymentMethodItemResponse>> addCreditCard(@Query("access_token") String accessToken,
                                                                   @Field("profileId") Integer profileId,
                                                                   @Field("cardToken") String cardToken,
                                                                   @Field("deleteOldCard") Boolean deleteOldCard,
                                                                   @Field("lastFourDigits") String lastFourDigits,
                                                                   @Field("expirationDate") String expirationDate,
                                                                   @Field("savePaymentMethod") Boolean savePaymentMethod,
                                                                   @Field("cardHolderName") String cardHolderName,
                                                                   @Field("street") String street,
                                                                   @Field("city") String city,
                                                                   @Field("stateProvince") String stateProvince,
                                                                   @Field("postalCode") String postalCode,
                                                                   @Field("makeDefault") Boolean makeDefault,
                                                                   @Field("phone") String phone,
                                                                   @Field("email") String email,
                                                                   @Field("countryId") Integer countryId,
                                                                   @Field("stateId") Integer stateId);

    /**
     * Same fields as addCreditCard; the second one is the id of the card being changed.
     */
    @FormUrlEncoded
    @POST("api/payment-methods/cards/update")
    LiveData<ApiResponse<BaseResponse>> updateCreditCard(@Query("access_token") String accessToken,
                                                         @Field("cardId") Integer cardId,
                                                         @Field("cardToken") String cardToken,
                                                         @Field("deleteOldCard") Boolean deleteOldCard,
                                                         @Field("lastFourDigits") String lastFourDigits,
                                                         @Field("expirationDate") String expirationDate,
                                                         @Field("savePaymentMethod") Boolean savePaymentMethod,
                                                         @Field("cardHolderName") String cardHolderName,
                                                         @Field("street") String street,
                                                         @Field("city") String city,
                                                         @Field("stateProvince") String stateProvince,
                                                         @Field("postalCode") String postalCode,
                                                         @Field("makeDefault") Boolean makeDefault,
                                                         @Field("phone") String phone,
                                                         @Field("email") String email,
                                                         @Field("countryId") Integer countryId,
                                                         @Field("stateId") Integer stateId);

    /**
     * Deleting a card needs only the cardId, the same id that updateCreditCard takes as its second
     * argument. A null cardId is omitted and leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("api/payment-methods/cards/delete")
    LiveData<ApiResponse<BaseResponse>> deleteCreditCard(@Query("access_token") String accessToken,
                                                         @Field("cardId") Integer cardId);

    /**
     * The routing and account numbers are Strings, so leading zeros are sent exactly as given.
     * deleteOldAccount is a Boolean: null drops the field, while Boolean.TRUE sends
     * deleteOldAccount=true. profileId is an Integer in the body, and the token goes in the query.
     * The reply is a PaymentMethodItemResponse, not the BaseResponse that updateBankAccount
     * returns.
     */
    @FormUrlEncoded
    @POST("api/payment-methods/bank-accounts/add")
    LiveData<ApiResponse<PaymentMethodItemResponse>> addBankAccount(@Query("access_token") String accessToken,
                                                                    @Field("profileId") Integer profileId,
                                                                    @Field("ach") String ach,
                                                                    @Field("deleteOldAccount") Boolean deleteOldAccount,
                                                                    @Field("routingNumber") String routingNumber,
                                                                    @Field("accountNumber") String accountNumber,
                                                                    @Field("accountType") String accountType,
                                                                    @Field("nickname") String nickname,
                                                                    @Field("bankName") String bankName);

    /**
     * Same fields as addBankAccount; the second one is the id of the account being changed.
     */
    @FormUrlEncoded
    @POST("api/payment-methods/bank-accounts/update")
    LiveData<ApiResponse<BaseResponse>> updateBankAccount(@Query("access_token") String accessToken,
                                                          @Field("bankAccountId") Integer bankAccountId,
                                                          @Field("ach") String ach,
                                                          @Field("deleteOldAccount") Boolean deleteOldAccount,
                                                          @Field("routingNumber") String routingNumber,
                                                          @Field("accountNumber") String accountNumber,
                                                          @Field("accountType") String accountType,
                                                          @Field("nickname") String nickname,
                                                          @Field("bankName") String bankName);

    /**
     * As with deleteCreditCard, the single bankAccountId field decides what is removed. It is the
     * same id that updateBankAccount takes as its second argument.
     */
    @FormUrlEncoded
    @POST("api/payment-methods/bank-accounts/delete")
    LiveData<ApiResponse<BaseResponse>> deleteBankAccount(@Query("access_token") String accessToken,
                                                          @Field("bankAccountId") Integer bankAccountId);

    // ---- Billing ----

    @GET("api/billing/balance")
    LiveData<ApiResponse<UserBalanceResponse>> getUserBalance(@Query("access_token") String accessToken,
                                                              @Query("profileId") String profileId);

    /**
     * profileId is a String, as in getUserBalance and sendStatement, so these three billing calls
     * share one representation of the profile. The date range is sent as two plain Strings, and a
     * null bound is omitted from the query. The payment calls below take profileId as an Integer
     * instead.
     */
    @GET("api/billing/statement")
    LiveData<ApiResponse<StatementResponse>> getUserStatement(@Query("access_token") String accessToken,
                                                              @Query("profileId") String profileId,
                                                              @Query("startDate") String startDate,
                                                              @Query("endDate") String endDate);

    /**
     * Emails the statements of the given months (yyyy-MM).
     */
    @FormUrlEncoded
    @POST("api/billing/statement/send")
    LiveData<ApiResponse<BaseResponse>> sendStatement(@Query("access_token") String accessToken,
                                                      @Field("profileId") String profileId,
                                                      @Field("email") String email,
                                                      @Field("subject") String subject,
                                                      @Field("months[]") String[] months);

    /**
     * Pays the bill: balanceType is "statement", "current" or "", scope "individual" or "combine"; amount is
     * the custom amount the member typed (with balanceType "").
     */
    @FormUrlEncoded
    @POST("api/billing/pay")
    LiveData<ApiResponse<PayMyBillResponse>> payMyBill(@Query("access_token") String accessToken,
                                                       @Field("profileId") Integer profileId,
                                                       @Field("balanceType") String balanceType,
                                                       @Field("scope") String scope,
                                                       @Field("paymentMethodId") Integer paymentMethodId,
                                                       @Field("googlePayToken") String googlePayToken,
                                                       @Field("paymentType") String paymentType,
                                                       @Field("cardConnectToken") String cardConnectToken,
                                                       @Field("amount") String amount);

    /**
     * Payment of an amount on the member's account.
     */
    @FormUrlEncoded
    @POST("api/billing/payment-on-account")
    LiveData<ApiResponse<PaymentOnAccountResponse>> paymentOnAccount(@Query("access_token") String accessToken,
                                                                     @Field("profileId") Integer profileId,
                                                                     @Field("amount") String amount,
                                                                     @Field("paymentType") String paymentType,
                                                                     @Field("paymentMethodId") Integer paymentMethodId,
                                                                     @Field("individual") boolean individual);

    /**
     * Payment of the given charges.
     */
    @FormUrlEncoded
    @POST("api/billing/pay-charges")
    LiveData<ApiResponse<PaymentOnAccountResponse>> payTheCharge(@Query("access_token") String accessToken,
                                                                 @Field("profileId") Integer profileId,
                                                                 @Field("amount") String amount,
                                                                 @Field("comment") String comment,
                                                                 @Field("chargeIds[]") List<Integer> chargeIds,
                                                                 @Header("Authorization") String authorization);

    /**
     * The bookings (classes, program meetings, reservations) of a profile on one day, "yyyy-MM-dd".
     */
    @GET("api/activities")
    LiveData<ApiResponse<com.selrovio.mobileapp.data.response.UserActivityResponse>> getUserActivities(@Query("access_token") String accessToken,
                                                                                                      @Query("profileId") String profileId,
                                                                                                      @Query("date") String date);
}
