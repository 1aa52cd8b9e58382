// Stand-in for the vendor's login SDK (not served by any registry): JSON of the saved token and user (Gson).
package com.mmc.linghit.login.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class JsonParser {
    private static final Gson gson = new Gson();

    public static String parseToken(String json) {
        return gson.fromJson(json, JsonObject.class).get("access_token").getAsString();
    }

    public static String tokenToJson(String token) {
        JsonObject object = new JsonObject();
        object.addProperty("access_token", token);
        return object.toString();
    }

    public static LinghitUserInFo parseUserInfo(String json) {
        return gson.fromJson(json, LinghitUserInFo.class);
    }

    public static String toJson(LinghitUserInFo userInfo) {
        return gson.toJson(userInfo);
    }
}
