/*
 * Retrofit interface for the app's endpoints. Each method declares a form-encoded POST to a path
 * relative to the client's base URL. Callers get a Call and enqueue it; Gson parses the answer
 * into ResponseBase or one of its subclasses. Every request carries the key field, which the
 * screens fill with Constant.API_KEY.
 */
package fitnessapp.barq.retrofit.NetworkInterface;

import fitnessapp.barq.models.ResponseBase;
import fitnessapp.barq.models.login.LoginModel;
import fitnessapp.barq.models.nutrition.NutritionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetworkPostServices {

    @FormUrlEncoded
    @POST("settings")
    Call<ResponseBase> postSettingsData(@Field("key") String key, @Field("user_id") String userId, @Field("push") String push);

    /**
     * The page at offset (counted in pages of limit items), titles in lang.
     */
    @FormUrlEncoded
    @POST("nutrition")
    Call<NutritionModel> postNutritionData(@Field("limit") String limit, @Field("offset") String offset, @Field("lang") String lang,
                                           @Field("key") String key, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("search")
    Call<NutritionModel> postSearch(@Field("query") String query, @Field("lang") String lang, @Field("key") String key,
                                    @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> postLogin(@Field("email") String email, @Field("password") String password, @Field("key") String key);

    @FormUrlEncoded
    @POST("forgot_password")
    Call<ResponseBase> postForgotPassword(@Field("email") String email, @Field("key") String key);

    @FormUrlEncoded
    @POST("register")
    Call<LoginModel> postRegister(@Field("name") String name, @Field("email") String email, @Field("password") String password,
                                  @Field("mobile") String mobile, @Field("key") String key);

    @FormUrlEncoded
    @POST("social_login")
    Call<LoginModel> postSocialLogin(@Field("provider") String provider, @Field("social_id") String socialId,
                                     @Field("name") String name, @Field("email") String email, @Field("key") String key);

    @FormUrlEncoded
    @POST("premium_code")
    Call<ResponseBase> postPremiumCode(@Field("code") String code, @Field("user_id") String userId, @Field("key") String key);
}
