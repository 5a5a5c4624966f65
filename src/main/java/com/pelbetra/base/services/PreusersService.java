package com.pelbetra.base.services;

import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.network.apis.PreusersApi;
import com.pelbetra.base.utils.NetworkUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;

public class PreusersService {

    private final PreusersApi preusersApi;
    private final TokenService tokenService;

    public PreusersService(PreusersApi preusersApi,
                           TokenService tokenService) {
        this.preusersApi = preusersApi;
        this.tokenService = tokenService;
    }

    /**
     * Returns the current Preuser based on the confirmation key and claim ID
     * @param preuserId id that is returned
     * @param deviceId device id sent with the request
     * @return
     */
    public Flowable<Preuser> getPreuser(AccessToken accessToken, String preuserId, String deviceId) {
        return preusersApi.getPreuser(getAuthorization(accessToken), preuserId, deviceId);
    }
    /**
     * Creates a new Preuser
     *
     * @return
     */
    public Flowable<Response<Preuser>> createPreuser(AccessToken accessToken, Map<String, String> parameters, String deviceId) {
        parameters.put("preuser[device_id]", deviceId);
        return preusersApi.createPreuser(getAuthorization(accessToken), parameters);
    }

    /**
     * Creates a new Preuser via Facebook OAuth and returns response
     *
     * @return headers
     */
    public Flowable<Response<Preuser>> createPreuserFacebook(AccessToken accessToken, String facebookToken, Map<String,String> fields) {
        return preusersApi.createPreuserFacebook(getAuthorization(accessToken), facebookToken, fields);
    }

    /**
     * Creates a new Preuser via Twitter OAuth and returns response
     *
     * @return headers
     */
    public Flowable<Response<Preuser>> createPreuserTwitter(AccessToken accessToken, String serviceProvider, String verifyCredentialsAuthorization, Map<String,String> fields) {
        return preusersApi.createPreuserTwitter(getAuthorization(accessToken), serviceProvider, verifyCredentialsAuthorization, fields);
    }

    /**
     * Updates a Preuser with a new set of fields
     *
     * @param parameters
     * @return
     */
    public Flowable<Preuser> updatePreuser(AccessToken accessToken, String preuserId, Map<String, String> parameters, String deviceId) {
        parameters.put("preuser[device_id]", deviceId);
        return preusersApi.updatePreuser(getAuthorization(accessToken), preuserId, parameters);
    }

    /**
    * Updates a Preuser with a new set of flat fields
    *
    * @param parameters
    * @return
    */
    public Flowable<Preuser> updatePreuserCustomFields(AccessToken accessToken, String customFieldsVersion, String preuserId,
                                                       Map<String, Object> parameters,
                                                       String deviceId) {

        List<MultipartBody.Part> bodyParameters = new LinkedList<>();

        MultipartBody.Part deviceIdPart = MultipartBody.Part.createFormData("preuser[device_id]", deviceId);
        bodyParameters.add(deviceIdPart);

        if (parameters != null && !parameters.isEmpty()) {
            for (Map.Entry<String, Object> field : parameters.entrySet()) {
                if (field.getValue() instanceof Object[]) {
                    Object[] children = (Object[]) field.getValue();
                    for (Object child : children) {
                        String childValue = child.toString();
                        MultipartBody.Part bodyPart = MultipartBody.Part.createFormData(
                                String.format(Locale.US, "%s[]", field.getKey()),
                                childValue);
                        bodyParameters.add(bodyPart);
                    }
                } else {
                    MultipartBody.Part bodyPart = MultipartBody.Part.createFormData(field.getKey(), field.getValue().toString());
                    bodyParameters.add(bodyPart);
                }
            }
        }

        MultipartBody.Part[] arrayParameters = new MultipartBody.Part[bodyParameters.size()];
        bodyParameters.toArray(arrayParameters);

        return preusersApi.updatePreuserCustomFields(getAuthorization(accessToken), customFieldsVersion, preuserId, arrayParameters);
    }

    /**
     * Deletes the current Preuser
     *
     * @return
     */
    public Flowable<Preuser> deletePreuser(AccessToken accessToken, String preuserId, String deviceId) {
        return preusersApi.deletePreuser(getAuthorization(accessToken), preuserId, deviceId);
    }
    /**
     * Migrates a Preuser
     *
     * @return
     */
    public Flowable<Preuser> migratePreuser(AccessToken accessToken, String preuserId, String deviceId) {
        return preusersApi.migratePreuser(getAuthorization(accessToken), preuserId, deviceId);
    }

    /**
     * Checks if a username is available
     *
     * @param username
     */
    public Flowable<Available> isUsernameAvailable(AccessToken accessToken, String username,  String deviceId) {
        return preusersApi.isUsernameAvailable(getAuthorization(accessToken), username, deviceId);
    }


    /**
     * Checks if a email is already registered
     *
     * @param email
     */
    public Flowable<Available> isEmailAvailable(AccessToken accessToken, String email, String deviceId) {
        return preusersApi.isEmailAvailable(getAuthorization(accessToken), email,  deviceId);
    }

    /**
     * Confirms a Preuser email address
     *
     * @param token
     */
    public Flowable<String> confirmPreuser(String token) {
        return preusersApi.confirmPreuser(token);
    }

    /**
     * Resends the confirmation email for a Preuser
     *
     * @param preuserId
     * @param deviceId
     */
    public Completable resendEmail(AccessToken accessToken, String preuserId, String deviceId) {
        return preusersApi.resendEmail(getAuthorization(accessToken), preuserId,  deviceId);
    }


    private String getAuthorization(AccessToken accessToken) {
        if (accessToken != null) {
            return NetworkUtils.getBearerAuthString(accessToken);
        } else {
            return NetworkUtils.getBearerAuthString(tokenService.getRootClientAccessToken());
        }
    }
}
