// Part of the stand-in backend (see StubServer): the ingredient topics (拾材) of each enterprise, read
// from the seed's "materials" section, each linked to commodities by associatedCommodityCodes.
package com.brarinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class MaterialApi {
    private static final String BASE = "/app/api/app/material";

    static void register(final StubServer s) {
        // the enterprise's topics grouped by type, in seed order: [{typeName, materialDTOPage:{list}}]
        s.route("POST", BASE + "/listAsMaterialSubList", call -> {
            String type = call.param("materialTypeCode", "");
            int page = Integer.parseInt(call.param("page", "1"));
            int size = Integer.parseInt(call.param("pageSize", "20"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject material : CatalogApi.of(s, "materials", CatalogApi.enterprise(s, call))) {
                String code = CatalogApi.string(material, "materialTypeCode");
                if (type.isEmpty() || type.equals(code)) {
                    names.put(code, CatalogApi.string(material, "materialTypeName"));
                    groups.computeIfAbsent(code, c -> new JsonArray()).add(summary(material));
                }
            }
            JsonArray answer = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonArray all = group.getValue();
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++) {
                    list.add(all.get(i));
                }
                JsonObject shown = new JsonObject();
                shown.addProperty("typeName", names.get(group.getKey()));
                shown.add("materialDTOPage", CatalogApi.page(list));
                answer.add(shown);
            }
            return answer;
        });
        s.route("GET", BASE + "/getMaterialDetail", call -> {
            JsonObject material = s.find("materials", "materialCode", call.param("materialCode", ""));
            if (material == null) {
                throw new StubServer.Refusal(StubServer.REFUSED, "素材不存在");
            }
            material.addProperty("visitsCount", material.get("visitsCount").getAsInt() + 1);
            JsonObject detail = summary(material);
            JsonArray associated = new JsonArray();
            for (JsonElement code : material.getAsJsonArray("associatedCommodityCodes")) {
                associated.add(s.find("commodities", "commodityCode", code.getAsString()));
            }
            detail.add("associatedCommodityList", associated);
            return detail;
        });
    }

    /** A topic as the app sees it: without the seed's commodity links. */
    private static JsonObject summary(JsonObject material) {
        JsonObject shown = material.deepCopy();
        shown.remove("associatedCommodityCodes");
        return shown;
    }
}
