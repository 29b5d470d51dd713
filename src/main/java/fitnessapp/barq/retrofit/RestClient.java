/*
 * Wraps one Retrofit instance and turns service interfaces into callable proxies.
 */
package fitnessapp.barq.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    private final Retrofit retrofit;

    public RestClient(String baseUrl) {
        // The Gson converter parses answer bodies into the model classes; the base URL prefixes
        // every endpoint path.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
