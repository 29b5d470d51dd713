/*
 * A second Retrofit interface, built on the same shared client.
 */
package fitnessapp.barq.retrofit.api_service;

import fitnessapp.barq.models.login.LoginModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIService {

    /**
     * Marks the user of this number premium (creating it if new) and answers it.
     */
    @FormUrlEncoded
    @POST("premium_user_update")
    Call<LoginModel> premiumUserUpdate(@Field("number") String number, @Field("msisdn") String msisdn,
                                       @Field("notification_token") String notificationToken, @Field("key") String key);
}
