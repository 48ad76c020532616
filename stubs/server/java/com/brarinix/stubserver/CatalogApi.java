// Part of the stand-in backend (see StubServer): the catalogue and the recipes of each enterprise,
// read from the seed. An empty enterpriseCode means the first enterprise.
package com.brarinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CatalogApi {
    private static final String MALL = "/commodity/api/app";
    private static final String RECIPES = "/app/api/app/recipes";

    static void register(final StubServer s) {
        s.route("GET", MALL + "/home/recommendation/commodity", call -> {
            String enterprise = enterprise(s, call);
            JsonObject home = new JsonObject();
            home.add("banners", commodities(s, enterprise, "recommendType", 3));
            home.add("hotFoodList", commodities(s, enterprise, "recommendType", 1));
            home.add("newCommodityList", commodities(s, enterprise, "recommendType", 2));
            return home;
        });
        s.route("GET", MALL + "/home/recommendation/category", call -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : of(s, "categories", enterprise(s, call))) {
                if (category.get("home").getAsBoolean()) {
                    categories.add(category);
                }
            }
            return categories;
        });
        s.route("GET", MALL + "/market/category/list", call -> of(s, "categories", enterprise(s, call)));
        s.route("GET", MALL + "/market/commodity/list", call -> {
            String category = call.param("categoryCode", "");
            String label = call.param("labelCode", "");
            String name = call.param("commodityName", "");
            JsonArray list = new JsonArray();
            for (JsonObject commodity : of(s, "commodities", enterprise(s, call))) {
                if ((category.isEmpty() || category.equals(string(commodity, "categoryCode")))
                        && (label.isEmpty() || label.equals(string(commodity, "labelCode")))
                        && commodity.get("commodityName").getAsString().contains(name)) {
                    list.add(commodity);
                }
            }
            return page(list);
        });
        s.route("GET", MALL + "/market/commodity/hot-keyword", call -> {
            for (JsonObject hot : of(s, "hotKeywords", enterprise(s, call))) {
                return hot.get("keywords");
            }
            return new JsonArray();
        });
        // 4: guess you like (the hot ones), 5: you want to eat (the new ones)
        s.route("GET", MALL + "/market/commodity/recommendation", call ->
                commodities(s, enterprise(s, call), "recommendType", "4".equals(call.param("recommendationType")) ? 1 : 2));
        s.route("GET", MALL + "/market/commodity/detail", call -> {
            JsonObject commodity = s.find("commodities", "commodityCode", call.param("commodityCode", ""));
            if (commodity == null) {
                throw new StubServer.Refusal(StubServer.REFUSED, "商品不存在");
            }
            JsonObject detail = commodity.deepCopy();
            JsonArray others = new JsonArray();
            for (JsonObject other : of(s, "commodities", string(commodity, "enterpriseCode"))) {
                if (!other.equals(commodity) && string(other, "categoryCode").equals(string(commodity, "categoryCode"))) {
                    others.add(other);
                }
            }
            detail.add("rcList", others);
            JsonArray recipes = new JsonArray();
            for (JsonObject recipe : of(s, "recipes", string(commodity, "enterpriseCode"))) {
                if (recipe.getAsJsonArray("associatedCommodityCodes").contains(commodity.get("commodityCode"))) {
                    JsonObject made = new JsonObject();
                    made.add("recipeCode", recipe.get("recipesCode"));
                    made.add("recipeName", recipe.get("title"));
                    made.addProperty("recipeImage", recipe.getAsJsonArray("recipesThumbnailList").get(0).getAsJsonObject().get("fileUrl").getAsString());
                    made.add("commodityCode", commodity.get("commodityCode"));
                    recipes.add(made);
                }
            }
            detail.add("rblist", recipes);
            return detail;
        });

        s.route("POST", RECIPES + "/getRecipesOperationList", call -> {
            String type = call.param("recommendType", "1");
            String location = call.param("recommendLocation", "1");
            JsonArray list = new JsonArray();
            for (JsonObject recipe : of(s, "recipes", enterprise(s, call))) {
                if (recipe.getAsJsonArray("recommendTypes").contains(new JsonPrimitive(Integer.parseInt(type)))
                        && location.equals(string(recipe, "recommendLocation"))) {
                    list.add(operation(recipe, type));
                }
            }
            return page(list);
        });
        s.route("POST", RECIPES + "/getRecipesRecommendationList", call -> {
            List<JsonObject> recipes = of(s, "recipes", enterprise(s, call));
            recipes.sort(Comparator.comparingInt((JsonObject r) -> r.get("visitsCount").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            int size = Integer.parseInt(call.param("pageSize", "10"));
            for (JsonObject recipe : recipes.subList(0, Math.min(size, recipes.size()))) {
                list.add(operation(recipe, "0"));
            }
            return page(list);
        });
        s.route("POST", RECIPES + "/getRecipesList", call -> {
            String type = call.param("recipesTypeCode", "");
            String title = call.param("title", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("recipes")) {
                JsonObject recipe = e.getAsJsonObject();
                if ((type.isEmpty() || type.equals(string(recipe, "recipesTypeCode"))) && string(recipe, "title").contains(title)) {
                    list.add(summary(recipe));
                }
            }
            return page(list);
        });
        s.route("GET", RECIPES + "/getRecipesHotSearch", call -> {
            List<JsonObject> recipes = of(s, "recipes", enterprise(s, call));
            recipes.sort(Comparator.comparingInt((JsonObject r) -> r.get("visitsCount").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject recipe : recipes.subList(0, Math.min(Integer.parseInt(call.param("pageSize", "10")), recipes.size()))) {
                JsonObject key = new JsonObject();
                key.add("keyWord", recipe.get("title"));
                list.add(key);
            }
            return page(list);
        });
        s.route("GET", RECIPES + "/getRecipesSubList", call -> {
            String enterprise = enterprise(s, call);
            JsonArray kinds = new JsonArray();
            for (JsonObject kind : of(s, "recipeKinds", enterprise)) {
                JsonArray list = new JsonArray();
                for (JsonObject recipe : of(s, "recipes", enterprise)) {
                    if (string(recipe, "recipesTypeCode").equals(string(kind, "typeCode"))) {
                        list.add(summary(recipe));
                    }
                }
                JsonObject shown = kind.deepCopy();
                shown.add("grpcRecipesDTOPage", page(list));
                kinds.add(shown);
            }
            return kinds;
        });
        s.route("GET", RECIPES + "/getRecipesDetail", call -> {
            JsonObject recipe = s.find("recipes", "recipesCode", call.param("recipesCode", ""));
            if (recipe == null) {
                throw new StubServer.Refusal(StubServer.REFUSED, "食谱不存在");
            }
            recipe.addProperty("visitsCount", recipe.get("visitsCount").getAsInt() + 1);
            JsonObject detail = recipe.deepCopy();
            JsonArray associated = new JsonArray();
            for (JsonElement code : recipe.getAsJsonArray("associatedCommodityCodes")) {
                associated.add(s.find("commodities", "commodityCode", code.getAsString()));
            }
            detail.add("associatedCommodityList", associated);
            return detail;
        });
    }

    /** The enterprise asked for, or the first one when none is given. */
    static String enterprise(StubServer s, StubServer.Call call) {
        String code = call.param("enterpriseCode", "");
        return code.isEmpty() ? string(s.list("enterprises").get(0).getAsJsonObject(), "enterpriseCode") : code;
    }

    static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The elements of a list section that belong to the enterprise. */
    static List<JsonObject> of(StubServer s, String section, String enterprise) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list(section)) {
            if (string(e.getAsJsonObject(), "enterpriseCode").equals(enterprise)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonArray commodities(StubServer s, String enterprise, String field, int value) {
        JsonArray list = new JsonArray();
        for (JsonObject commodity : of(s, "commodities", enterprise)) {
            if (commodity.get(field).getAsInt() == value) {
                list.add(commodity);
            }
        }
        return list;
    }

    /** A page of a list: {"list": [...]}. */
    static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    /** A recipe as the lists show it. */
    private static JsonObject summary(JsonObject recipe) {
        JsonObject dto = new JsonObject();
        for (String field : new String[]{"recipesCode", "title", "visitsCount", "recipesThumbnailList"}) {
            dto.add(field, recipe.get(field));
        }
        return dto;
    }

    /** A recipe as it is placed on the home screen. */
    private static JsonObject operation(JsonObject recipe, String type) {
        JsonObject placed = new JsonObject();
        placed.add("recipesCode", recipe.get("recipesCode"));
        placed.add("enterpriseCode", recipe.get("enterpriseCode"));
        placed.addProperty("recommendType", Integer.parseInt(type));
        placed.add("recommendLocation", recipe.get("recommendLocation"));
        placed.add("grpcRecipesDTO", summary(recipe));
        return placed;
    }
}
