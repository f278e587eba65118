/*
 * Serializes an OAuth token response to JSON with Gson and stores it under one preferences key,
 * replacing any token saved there before.
 */
package com.cyratec.infinitytouch.util;

import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.model.pojo.OAuthTokenResponse;
import com.google.gson.Gson;

public class OAuthUtils {

    /**
     * Stores the token object as JSON in the app's preferences.
     */
    public static void saveOAuthTokenResponse(OAuthTokenResponse tokenResponse) {
        // commit writes before returning, so a read right after sees the new token.
        CyraTec.getSharedPreferences().edit()
                .putString(WebConstants.OAUTH_TOKEN_OBJECT, new Gson().toJson(tokenResponse))
                .commit();
    }
}
