package com.velvovio.helperutils

import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.ResponseUser
import com.velvovio.ui.addcard.model.ResponseStripeClientID
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import com.velvovio.ui.addressfromplaces.model.ResponsePlacesList
import com.velvovio.ui.createProfile.model.ResponseCountryCity
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementDetailById
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementList
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineDetailById
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePostDetailById
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyModel
import com.velvovio.ui.managecards.model.ResponseCardList

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Interface containing all the api calls that are to be made to the server
 */
interface ApiHelper {

    /**
     * Create profile
     */
    @Multipart
    @POST("createProfile")
    fun createProfile(
        @Header("token") accessToken: String,
        @Part("name") name: RequestBody,
        @Part("country") country: RequestBody,
        @Part("city") city: RequestBody,
        @Part("state") state: RequestBody,
        @Part("addressLine1") addressLine1: RequestBody? = null,
        @Part("addressLine2") addressLine2: RequestBody? = null,
        @Part("postalCode") postalCode: RequestBody,
        @Part("countryCode") countryCode: RequestBody,
        @Part("phoneNumber") phoneNumber: RequestBody,
        @Part image: MultipartBody.Part? = null
    ): Call<ResponseUser>

    /*
    * Get countries
    */
    @GET("getCountry")
    fun getCountry(): Call<ResponseCountryCity>

    /*
    * Get cities of a country
    */
    @GET("getCity")
    fun getCity(
        @Query("country") country: String
    ): Call<ResponseCountryCity>

    /**
     * Login user
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("deviceToken") deviceToken: String,
        @Field("deviceType") deviceType: String = "android"
    ): Call<ResponseUser>

    /**
     * Login user with access token
     */
    @POST("accessTokenLogin")
    fun accessTokenLogin(
        @Header("token") accessToken: String
    ): Call<ResponseUser>


    /**
     * Sign Up user
     */
    @FormUrlEncoded
    @POST("signUp")
    fun signUp(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("deviceToken") deviceToken: String,
        @Field("deviceType") deviceType: String = "android"
    ): Call<ResponseUser>

    /**
     * validate email
     */
    @GET("validateEmail")
    fun validateEmail(
        @Query("email") email: String
    ): Call<ResponseBasic>

    /**
     * Verify Email
     */
    @FormUrlEncoded
    @POST("matchVerifyEmailCode")
    fun matchEmailVerificationCode(
        @Header("token") accessToken: String,
        @Field("code") verificationCode: String
    ): Call<ResponseBasic>

    /**
     * Send Email Verification Code
     */
    @POST("sendVerifyEmailCode")
    fun sendVerifyEmailCode(
        @Header("token") accessToken: String
    ): Call<ResponseBasic>

    /**
     * Change password api call
     */
    @FormUrlEncoded
    @POST("changePassword")
    fun changePassword(
        @Header("token") accessToken: String,
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Call<ResponseBasic>

    /**
     * Send reset password code to email
     */
    @FormUrlEncoded
    @POST("sendResetPasswordCode")
    fun sendResetPasswordCode(
        @Field("email") email: String
    ): Call<ResponseBasic>

    /**
     * Verify the code and email sent to user and to set new password
     */
    @FormUrlEncoded
    @POST("matchResetPasswordCode")
    fun matchResetPasswordCode(
        @Field("email") email: String,
        @Field("code") code: String
    ): Call<ResponseBasic>

    /**
     * When user re-enter new password
     */
    @FormUrlEncoded
    @POST("resetPassword")
    fun resetPassword(
        @Field("email") email: String,
        @Field("password") password: String
    ): Call<ResponseBasic>

    /**
     * Edit Profile
     */
    @Multipart
    @POST("editProfile")
    fun editProfile(
        @Header("token") accessToken: String,
        @Part("name") name: RequestBody,
        @Part("country") country: RequestBody,
        @Part("city") city: RequestBody,
        @Part("state") state: RequestBody,
        @Part("addressLine1") addressLine1: RequestBody? = null,
        @Part("addressLine2") addressLine2: RequestBody? = null,
        @Part("postalCode") postalCode: RequestBody,
        @Part("countryCode") countryCode: RequestBody,
        @Part("phoneNumber") phoneNumber: RequestBody,
        @Part image: MultipartBody.Part? = null
    ): Call<ResponseUser>

    /**
     * Api call for logout
     */
    @POST("logout")
    fun logout(@Header("token") accessToken: String): Call<ResponseBasic>

    /**
     * Api call for report user
     */
    @FormUrlEncoded
    @POST("reportUser")
    fun reportUser(
        @Header("token") accessToken: String,
        @Field("reason") reason: String,
        @Field("description") description: String? = null,
        @Field("reportedToId") reportedToId: String
    ): Call<ResponseBasic>

    /**
     * Api call to set notification status
     */
    @FormUrlEncoded
    @POST("setNotificationStatus")
    fun setNotificationStatus(
        @Header("token") accessToken: String,
        @Field("notificationStatus") notificationStatus: Boolean
    ): Call<ResponseBasic>

    /**
     * Api call for get puppies by breed
     */
    @GET("searchPuppies")
    fun getPuppiesByBreed(
        @Header("token") accessToken: String,
        @Query("breed") breed: String,
        @Query("page") page: Int
    ): Call<ResponsePuppyList>

    /**
     * Api call to get list of all puppies
     */
    @GET("allPuppies")
    fun getAllPuppies(
        @Header("token") accessToken: String,
        @Query("featuredPuppy") featuredPuppy: Int? = null,
        @Query("page") page: Int,
        @Query("priceFrom") minPrice: Int? = null,
        @Query("priceTo") maxPrice: Int? = null,
        @Query("breeds") breeds: String? = null,
        @Query("radius") radius: Int? = null,
        @Query("longitude") longitude: String? = null,
        @Query("latitude") latitude: String? = null,
        @Query("sort") sort: Int = 1
    ): Call<ResponsePuppyList>

    /**
     * Api call to get list of all announcements
     */
    @GET("allAnnouncement")
    fun getAnnoucnements(
        @Header("token") accessToken: String,
        @Query("featuredAnnouncement") featuredAnnouncement: Int? = null,
        @Query("page") page: Int
    ): Call<ResponseAnnouncementList>

    /**
     * Api call to get detail of announcement by id
     */
    @GET("getAnnouncementById")
    fun getAnnouncementById(
        @Header("token") accessToken: String,
        @Query("id") id: String
    ): Call<ResponseAnnouncementDetailById>

    /*
    * Api to fetch logged in user puppies
    */
    @GET("myPuppies")
    fun getMyPuppies(
        @Header("token") accessToken: String,
        @Query("page") page: Int
    ): Call<ResponsePuppyList>

    /*
    * Api to delete post
    */
    @FormUrlEncoded
    @POST("deletePost")
    fun deletePost(
        @Header("token") accessToken: String,
        @Field("id") id: String
    ): Call<ResponseBasic>

    /*
    * Api for mark as sold
    */
    @FormUrlEncoded
    @POST("markAsSold")
    fun markAsSold(
        @Header("token") accessToken: String,
        @Field("id") id: String
    ): Call<ResponseBasic>

    /*
    * Api to fetch magazines
    */
    @GET("allMagazine")
    fun getMagazines(
        @Header("token") accessToken: String,
        @Query("featuredMagazine") featuredMagazine: Int? = null,
        @Query("page") page: Int
    ): Call<ResponseMagazineList>

    /*
    * Api to fetch myMagazine
    */
    @GET("myMagazines")
    fun getMyMagazines(
        @Header("token") accessToken: String
    ): Call<ResponseMagazineList>

    /*
    * Api to get magazine by id
    */
    @GET("getMagazineById")
    fun getMagazineById(
        @Header("token") accessToken: String,
        @Query("id") id: String
    ): Call<ResponseMagazineDetailById>

    /*
    * Api to get post detail by id
    */
    @GET("getPostById")
    fun getPostById(
        @Header("token") accessToken: String,
        @Query("id") id: String
    ): Call<ResponsePostDetailById>

    /*
    * Api for search magazine
    */
    @GET("searchMagazine")
    fun searchMagazine(
        @Header("token") accessToken: String,
        @Query("search") search: String
    ): Call<ResponseMagazineList>

    /*
     * Api to add free magazine to users magazine
     */
    @FormUrlEncoded
    @POST("addFreeMagazineToMyMagazine")
    fun addFreeMagazineToMyMagazine(
        @Header("token") accessToken: String,
        @Field("magazineId") magazineId: String
    ): Call<ResponseBasic>

    /*
     * Api to get the Stripe client id for setting up a card
     */
    @POST("setupIntent")
    fun getStripeClientID(
        @Header("token") accessToken: String
    ): Call<ResponseStripeClientID>

    /*
    * Api to make payment for magazine
    */
    @FormUrlEncoded
    @POST("purchaseMagazine")
    fun purchaseMagazine(
        @Header("token") accessToken: String,
        @Field("paymentMethod") paymentMethod: String,
        @Field("amount") amount: String,
        @Field("magazineId") magazineId: String
    ): Call<ResponseBasic>

    /*
    * Api to get cards list
    */
    @GET("getCardLists")
    fun getCardsList(
        @Header("token") accessToken: String
    ): Call<ResponseCardList>

    /*
    * Api to add card for card id
    */
    @FormUrlEncoded
    @POST("addCard")
    fun addCard(
        @Header("token") accessToken: String,
        @Field("paymentMethod") paymentMethod: String,
    ): Call<ResponseCardList>

    /*
    * Api to delete card from card list
    */
    @FormUrlEncoded
    @POST("deleteCard")
    fun deleteCard(
        @Header("token") accessToken: String,
        @Field("paymentMethod") paymentMethod: String,
    ): Call<ResponseBasic>

    /*
    * Api to get breeds and featured plans
    */
    @GET("getBreedsAndPlans")
    fun getBreedsAndPlans(
        @Header("token") accessToken: String
    ): Call<ResponseBreedsAndFeaturedPlans>

    /*
    * Api to add a puppy post
    */
    @Multipart
    @POST("addPuppy")
    fun addPuppy(
        @Header("token") accessToken: String,
        @Part("name") name: RequestBody,
        @Part("breed") breed: RequestBody,
        @Part("price") price: RequestBody,
        @Part("videoUrl") videoUrl: RequestBody?,
        @Part("description") description: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("featuredPuppy") featuredPuppy: RequestBody,
        @Part("planId") planId: RequestBody?,
        @Part("paymentMethod") paymentMethod: RequestBody?,
        @Part image: ArrayList<MultipartBody.Part>? = null
    ): Call<ResponsePuppyModel>

    /*
    * Api to edit a puppy post
    */
    @Multipart
    @POST("editPuppy")
    fun editPuppy(
        @Header("token") accessToken: String,
        @Part("puppyId") puppyId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("breed") breed: RequestBody,
        @Part("price") price: RequestBody,
        @Part("videoUrl") videoUrl: RequestBody?,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("description") description: RequestBody,
        @Part("featuredPuppy") featuredPuppy: RequestBody,
        @Part("planId") planId: RequestBody?,
        @Part("paymentMethod") paymentMethod: RequestBody?,
        @Part("deletedImageIds") deletedImageIds: RequestBody?,
        @Part image: ArrayList<MultipartBody.Part>? = null
    ): Call<ResponsePuppyModel>

    /**
     * Get Address from Google Places
     */
    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json")
    fun getPlacesList(
        @Query("input") input: String,
        @Query("location") location: String? = null,
        @Query("radius") radius: String? = null,
        @Query("sensor") sensor: Boolean? = true,
        @Query("language") language: String,
        @Query("key") key: String
    ): Call<ResponsePlacesList>
}
