/*
 * Retrofit endpoint declarations. One call fetches an access token, with grant type, client id and
 * secret as query parameters; the other posts a list of face entries with an access token in the
 * query and returns a match result.
 */
package com.bj1580.fuse.network.interfaces;

import com.bj1580.fuse.bean.AccessToken;
import com.bj1580.fuse.bean.MatchFaceInfo;
import com.bj1580.fuse.bean.MatchFaceResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FaceDetectApi {

    @GET("oauth/2.0/token")
    Call<AccessToken> getAccessToken(@Query("grant_type") String grantType,
                                     @Query("client_id") String key,
                                     @Query("client_secret") String secret);

    @POST("rest/2.0/face/v3/match")
    Call<MatchFaceResult> match(@Query("access_token") String accessToken,
                      @Body List<MatchFaceInfo> matchFaceInfoList);

}
