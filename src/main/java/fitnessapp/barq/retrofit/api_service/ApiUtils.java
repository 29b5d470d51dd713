/*
 * Gives the APIService proxy built from the app's shared REST client.
 */
package fitnessapp.barq.retrofit.api_service;

import fitnessapp.barq.ApplicationData;

public class ApiUtils {

    public static APIService getAPIService() {
        return ApplicationData.getRestClient().createService(APIService.class);
    }
}
