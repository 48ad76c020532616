// Part of the stand-in backend (see StubServer): each user's messages in the "messages" section
// ({id, userCode, title, readStatus 0 unread / 1 read, extParameters {msgType, orderCode}}), and the
// enterprise that serves a location (the nearest one of the "enterprises" section).
package com.brarinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MsgApi {
    private static final String BASE = "/app/api/app/msg";

    static void register(final StubServer s) {
        s.route("GET", BASE + "/getMyList", call -> {
            List<JsonObject> messages = messages(s, call.requireUser());
            int page = Integer.parseInt(call.param("page", "1"));
            int size = Integer.parseInt(call.param("pageSize", "30"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, messages.size()); i++) {
                list.add(messages.get(i));
            }
            return CatalogApi.page(list);
        });
        s.route("POST", BASE + "/mark", call -> {
            String id = call.param("id", "");
            for (JsonObject message : messages(s, call.requireUser())) {
                if (message.get("id").getAsString().equals(id)) {
                    message.addProperty("readStatus", Integer.parseInt(call.param("status", "1")));
                    return null;
                }
            }
            throw new StubServer.Refusal(StubServer.REFUSED, "消息不存在");
        });
        s.route("GET", BASE + "/getTodoCount", call -> {
            int unread = 0;
            for (JsonObject message : messages(s, call.requireUser())) {
                if (message.get("readStatus").getAsInt() == 0) {
                    unread++;
                }
            }
            return unread;
        });
        s.route("GET", "/app/api/app/pickStation/getEnterpriseInfo", call -> {
            double longitude = Double.parseDouble(call.param("longitude", "0"));
            double latitude = Double.parseDouble(call.param("latitude", "0"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : s.list("enterprises")) {
                JsonObject enterprise = e.getAsJsonObject();
                double dx = enterprise.get("longitude").getAsDouble() - longitude;
                double dy = enterprise.get("latitude").getAsDouble() - latitude;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    nearest = enterprise;
                }
            }
            JsonObject info = new JsonObject();
            info.add("enterpriseCode", nearest.get("enterpriseCode"));
            return info;
        });
    }

    /** The user's messages, newest first as the seed lists them. */
    private static List<JsonObject> messages(StubServer s, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("messages")) {
            if (e.getAsJsonObject().get("userCode").equals(user.get("userCode"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }
}
