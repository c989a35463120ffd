/*
 * Retrofit interface in which each method builds a GET call to be enqueued, with the user's token
 * passed as the access_token query parameter.
 */
package facein.vidandau.com.feeds.rest;

import facein.vidandau.com.feeds.rest.dto.Group;
import facein.vidandau.com.feeds.rest.dto.LikeDTO;
import facein.vidandau.com.feeds.rest.dto.ResponseDTO;
import facein.vidandau.com.feeds.rest.dto.Video;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Graph API calls of the app.
 */
public interface FacebookApi {
    /**
     * The id fills the path, so one call serves both pages and groups; the fields match what Video
     * reads.
     */
    @GET("{id}/videos?fields=id,description,source,thumbnails")
    Call<ResponseDTO<Video>> getVideoList(@Path("id") String id, @Query("access_token") String token);

    @GET("me/groups")
    Call<ResponseDTO<Group>> getGroups(@Query("access_token") String token);

    @GET("me?fields=likes")
    Call<LikeDTO> getPages(@Query("access_token") String token);
}
