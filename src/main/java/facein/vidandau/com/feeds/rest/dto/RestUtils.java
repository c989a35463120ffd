package facein.vidandau.com.feeds.rest.dto;

import facein.vidandau.com.feeds.rest.FacebookApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestUtils {

    /**
     * Builds a new client on every call. Retrofit needs the trailing slash on the base URL.
     * The system property graph.url points it at another Graph API server.
     */
    public static FacebookApi getFacebookApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("graph.url", "https://graph.facebook.com/v2.3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(FacebookApi.class);
    }
}
