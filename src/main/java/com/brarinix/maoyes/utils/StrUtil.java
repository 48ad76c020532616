/*
 * Static helpers that parse, check and reformat strings (numbers, dates, phone numbers, sizes,
 * money) and build OkHttp JSON request bodies by concatenating text. Check helpers run regular
 * expressions against the whole string. Most body builders embed JSON text that the caller has
 * already built, or escape only some fields with JSONObject.quote. The helpers share no state, so
 * they can be called in any order. Several body builders also write the finished JSON to the debug
 * log.
 */
package com.brarinix.maoyes.utils;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StrUtil {

    /**
     * Formats a numeric string with exactly two decimals, e.g. "3.14159" gives "3.14". An empty or
     * blank input formats 0 as "0.00". Float.parseFloat sits outside the try, so a non-numeric
     * input throws instead of falling back to the default.
     */
    public static String twoPointFormat(String str){
        String s = "0.00";
        float count = 0f;
        if (!isEmpty(str)){
            count = Float.parseFloat(str);
        }
        try {
            DecimalFormat df2 = new DecimalFormat("0.00");
            s =  df2.format(count);
        } catch (Exception e) {
        }
        return s;

    }

    /**
     * Deletes every ASCII space anywhere in the string, then trim strips other leading and
     * trailing whitespace such as tabs or newlines. Inner tabs or newlines are kept.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = " ";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();

    }

    /**
     * Returns a random UUID as 32 hex characters by removing the four dashes of the standard
     * 36-character form.
     */
    public static String gainUUID(){
        String s = UUID.randomUUID().toString();
        s = s.replaceAll("-","").toLowerCase();
        return s;
    }

    /**
     * Accepts only strings that are exactly 11 digits: one of the listed three-digit prefixes
     * followed by exactly eight digits. Because the pattern is anchored with ^ and $, surrounding
     * spaces make the check fail.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    /**
     * Patterns for checkStringType and the deprecated wrappers below. String.matches must match
     * the whole input, so each pattern acts as a full-string check.
     */
    public static final String ALPHABENUMBER = "^[A-Za-z0-9]+$";
    public static final String NUMBER = "^[0-9]+$";// 判断是数字
    public static final String EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";// 判断是否邮箱格式
    public static final String PHONENUMBER = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";// 判断是手机号
    public static final String CHINESEALPHABENUMBER = "^[A-Za-z0-9\u4e00-\u9fa5_-]+$";

    /**
     * Removes ASCII spaces only; tabs and other whitespace stay.
     */
    public static String removeSpace(String str)
    {
        return str.replaceAll(" ", "");
    }
    /**
     * 判断字符类型 eg: 是否是数字 是否是中文等
     *
     * @return
     */
    public static boolean checkStringType(String s, String checkType) {
        // Passes checkType to String.matches, so it must be a regular expression such as the
        // constants above, and it must match the entire string.
        return s.matches(checkType);
    }

    /**
     * A null string and a string made only of whitespace both count as empty, because the length
     * is taken after trim.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String toNumberString(String s) {
        // Maps null, blank or whitespace-only input to "0"; any other input is returned unchanged,
        // without checking that it is numeric.
        return isEmpty(s) ? "0" : s;
    }

    /**
     * 判断是否只含中文、字母、数字、下划线或连字符
     *
     * @return
     */
    @Deprecated
    public static boolean isChineseLetterNumber(String s) {
        return s.matches(CHINESEALPHABENUMBER);
    }

    @Deprecated
    public static Boolean isNumberLetter(String s) {
        return s.matches(ALPHABENUMBER);
    }

    /**
     * 判断是否是数字
     *
     * @param s
     * @return
     */
    @Deprecated
    public static Boolean isNumber(String s) {
        return s.matches(NUMBER);
    }

    /**
     * 判断是否为手机号
     *
     * @param s
     * @return
     */
    @Deprecated
    public static Boolean isMobileNo(String s) {
        return s.matches(PHONENUMBER);
    }

    /**
     * 判断邮箱
     *
     * @param s
     * @return
     */
    @Deprecated
    public static Boolean isEmail(String s) {
        return s.matches(EMAIL);
    }


    /**
     * 判断是否是中文
     *
     * @param s
     * @return
     */
    public static Boolean isChinese(String s) {
        // Starts as true, so null or empty input reports true. Each character is tested on its own
        // against the range U+0391 to U+FFE5, which also covers Greek letters and full-width
        // forms. One character outside that range makes the result false.
        Boolean isChinese = true;
        if (!isEmpty(s)) {
            for (int i = 0; i < s.length(); i++) {
                String temp = s.substring(i, i + 1);
                if (!temp.matches("[\u0391-\uFFE5]")) {
                    isChinese = false;
                }
            }
        }
        return isChinese;
    }

    /**
     * 判断是否包含中文
     *
     * @param s
     * @return
     */
    public static Boolean isContainChinese(String s) {
        // Same per-character range test as isChinese, but one hit is enough; null or empty input
        // gives false.
        Boolean isContainChinese = false;
        if (!isEmpty(s)) {
            for (int i = 0; i < s.length(); i++) {
                String temp = s.substring(i, i + 1);
                if (temp.matches("[\u0391-\uFFE5]")) {
                    isContainChinese = true;
                }
            }
        }
        return isContainChinese;
    }

    /**
     * 日期格式化   eg 2020-02-02 17:17:17 -> 2020-02-02 17:17:17  2020-02-02 9:7:7 -> 2020-02-02 09:07:07
     *
     * @param d
     * @return
     */
    public static String dateTimeFormat(String d) {
        // Splits on spaces. A part with "-" is treated as the date and a part with ":" as the
        // time, and each of their fields is zero-padded to two characters. Example: "2020-2-2
        // 9:7:7" becomes "2020-02-02 09:07:07". Parts with neither separator are dropped. The time
        // part always gets a leading space, so a time given alone comes back as " 09:07:07".
        StringBuilder builder = new StringBuilder();
        try {
            if (isEmpty(d)) {
                return null;
            }

            String[] allTime = d.split(" ");
            if (allTime.length > 0) {
                for (String dateTime : allTime) {
                    if (dateTime.contains("-")) {
                        String[] date = dateTime.split("-");
                        for (int i = 0; i < date.length; i++) {
                            builder.append(strFormat2(date[i]));
                            if (i < date.length - 1) {
                                builder.append("-");
                            }
                        }
                    } else if (dateTime.contains(":")) {
                        builder.append(" ");
                        String[] time = dateTime.split(":");
                        for (int j = 0; j < time.length; j++) {
                            builder.append(strFormat2(time[j]));
                            if (j < time.length - 1) {
                                builder.append(":");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return builder.toString();
    }

    /**
     * Pads only strings of length 0 or 1 with a leading "0": "7" becomes "07" and "" becomes "0".
     * Longer strings are unchanged. A null input makes str.length() throw, which is caught, so
     * null is returned.
     */
    public static String strFormat2(String str) {
        try {
            if (str.length() <= 1) {
                str = "0" + str;
            }
        } catch (Exception e) {
        }
        return str;
    }


    /**
     * 文件大小描述
     *
     * @param size 单位字节
     * @return
     */
    public static String getSizeDesc(long size) {
        // Each step shifts right by 10 bits (divides by 1024 and drops the remainder) while the
        // value is still at least 1024. Example: 1536 gives "1K", and 5,000,000 gives 4882K, then
        // "4M". G is the largest unit, so very large sizes show as a big G count.
        long kb = 1024;
        String s = "B";
        if (size >= kb) {
            s = "K";
            size >>= 10;
            if (size >= kb) {
                s = "M";
                size >>= 10;
                if (size >= kb) {
                    s = "G";
                    size >>= 10;
                }
            }
        }
        return size + s;
    }

    public static void main(String[] args) {
    }

    /**
     * @param str 示例 "203.0.113.21"
     * @return long
     */
    public static long ip2int(String str) {
        String[] ss = str.replace(".", ",").split(",");
        return Long.valueOf(ss[0]) << 24 | Long.valueOf(ss[1]) << 16 | Long.valueOf(ss[2]) << 8
                | Long.valueOf(ss[3]);
    }

    /**
     * Parses the object's toString. Only NumberFormatException is caught and turned into -1, so a
     * failed parse cannot be told apart from a real "-1".
     */
    public static int toInt(Object object) {
        try {
            return Integer.parseInt(object.toString());
        } catch (NumberFormatException e) {
            return -1;
        }

    }

    public static String filterNumber(String s) {
        // Keeps only the ASCII digits 0-9, e.g. "a1-b2" gives "12".
        return s.replaceAll("[^0-9]", "");
    }

    /**
     * 检查字符串长度是否大于最小值
     * @param value     检查值
     * @param minlength 最小长度
     * @return 超过最小长度返回true，否则false
     */
    public static boolean minStringLength(String value, int minlength) {
        // Uses the weighted length from getStringLength, in which each CJK character counts as 2.
        int count = getStringLength(value);
        return count>=minlength?true:false;
    }

    /**
     * 验证字符串是否在最小值和最大值之间
     * @param value
     * @param minlength
     * @param maxlength
     * @return
     */

    public static boolean matchStringLength(String value, int minlength,int maxlength) {
        // The bounds are inclusive on both ends and use the same weighted length, e.g. "ab中" has
        // length 4 and passes min 4, max 4.
        int length=getStringLength(value);
        return length>=minlength&&length<=maxlength;
    }

    /**
     * 获取字符长度
     * @param value
     * @return
     */
    public static int getStringLength(String value) {
        // A null, blank or whitespace-only string counts as 0, even though a whitespace-only
        // string has a non-zero raw length.
        if(isEmpty(value))
            return 0;
        int valueLength=value.length();
        // Adds the number of CJK ideographs to the raw character count, so each ideograph weighs
        // 2. Example: "ab中" is 3 + 1 = 4.
        return valueLength+getChineseCount(value);
    }


    /**
     * 获取中文字符数量
     * @param value
     * @return
     */

    public static int getChineseCount(String value) {
        int count=0;
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(value);
        while (matcher.find()) {
            // The pattern has no capture groups, so groupCount() is 0 and this loop adds exactly 1
            // per match. The result is the number of characters in U+4E00 to U+9FA5.
            for(int i = 0;i<= matcher.groupCount();i++) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sends value verbatim as the JSON body, so the caller must pass complete JSON text.
     */
    public static RequestBody getRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), value);
        Log.d("----------", "RequestBody" + value);
        return requestBody;
    }

    public static RequestBody getRequestBody(String key, String value) {
        // The value is escaped and quoted by JSONObject.quote, but the key is inserted raw.
        // Example: key "name" with value a"b gives {"name":"a\"b"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), "{\"" + key + "\":" + JSONObject.quote(value) + "}");
        Log.d("----------", "RequestBody:{\"" + key + "\":" + JSONObject.quote(value) + "}");
        return requestBody;
    }

    public static RequestBody getCouponRequestBody(String value) {
        // value is inserted unquoted, so it must already be JSON, typically an array, to yield
        // valid output.
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), "{\"orderItemGenerateDTOList\":" + value + "}");
        Log.d("----------", "RequestBody:{\"orderItemGenerateDTOList\":" + value + "}");
        return requestBody;
    }

    public static RequestBody getRequestBody(String key, int value) {
        // The int is written as a bare JSON number, e.g. {"page":5}.
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), "{\"" + key + "\":" + value + "}");
        return requestBody;
    }


    public static RequestBody getfeedBackBody(String enterpriseCode, String customerName, String contact, String content) {
        // Three user-entered fields go through JSONObject.quote. enterpriseCode is wrapped in
        // quotes without escaping.
        String s = "{\n" +
                "    \"customerName\" : " + JSONObject.quote(customerName) + ",\n" +
                "    \"contact\" : " + JSONObject.quote(contact) + ",\n" +
                "    \"content\" : " + JSONObject.quote(content) + ",\n" +
                "    \"enterpriseCode\":\"" + enterpriseCode + "\"\n\n" +
                "}";

        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);

        return requestBody;
    }

    public static RequestBody saveAddressBody(String receiverName, String longitude, String latitude, String receiverPhone,
                                              String locationProvince, String locationCity, String locationDistrict,
                                              String locationAddress, String detailedAddress) {
        // Name, phone and both address texts are escaped with JSONObject.quote. Coordinates and
        // the province, city and district fields are wrapped in quotes without escaping, so they
        // are sent as JSON strings even when they hold numbers.
        String s = "{\n" +
                "    \"receiverName\": " + JSONObject.quote(receiverName) + ",\n" +
                "    \"longitude\": \"" + longitude + "\",\n" +
                "    \"latitude\": \"" + latitude + "\",\n" +
                "    \"receiverPhone\": " + JSONObject.quote(receiverPhone) + ",\n" +
                "    \"locationProvince\": \"" + locationProvince + "\",\n" +
                "    \"locationCity\": \"" + locationCity + "\",\n" +
                "    \"locationDistrict\": \"" + locationDistrict + "\",\n" +
                "    \"locationAddress\": " + JSONObject.quote(locationAddress) + ",\n" +
                "    \"detailedAddress\": " + JSONObject.quote(detailedAddress) + "\n" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        return requestBody;
    }

    public static RequestBody updateAddressBody(String addressCode, String receiverName, String longitude, String latitude, String receiverPhone,
                                                String locationProvince, String locationCity, String locationDistrict,
                                                String locationAddress, String detailedAddress) {
        // Same layout and escaping as saveAddressBody, with addressCode first, wrapped in quotes
        // without escaping.
        String s = "{" +
                "\"addressCode\": \"" + addressCode + "\",\n" +
                "    \"receiverName\": " + JSONObject.quote(receiverName) + ",\n" +
                "    \"longitude\": \"" + longitude + "\",\n" +
                "    \"latitude\": \"" + latitude + "\",\n" +
                "    \"receiverPhone\": " + JSONObject.quote(receiverPhone) + ",\n" +
                "    \"locationProvince\": \"" + locationProvince + "\",\n" +
                "    \"locationCity\": \"" + locationCity + "\",\n" +
                "    \"locationDistrict\": \"" + locationDistrict + "\",\n" +
                "    \"locationAddress\": " + JSONObject.quote(locationAddress) + ",\n" +
                "    \"detailedAddress\": " + JSONObject.quote(detailedAddress) + "\n" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        return requestBody;
    }

    public static RequestBody updateAddressBody_2(String addressCode, String receiverName,
                                                  String receiverPhone,
                                                  String locationAddress, String detailedAddress) {
        // Sends only the code, contact and address-text fields, leaving out coordinates and region
        // fields.
        String s = "{" +
                "\"addressCode\": \"" + addressCode + "\",\n" +
                "    \"receiverName\": " + JSONObject.quote(receiverName) + ",\n" +
                "    \"receiverPhone\": " + JSONObject.quote(receiverPhone) + ",\n" +
                "    \"locationAddress\": " + JSONObject.quote(locationAddress) + ",\n" +
                "    \"detailedAddress\": " + JSONObject.quote(detailedAddress) + "\n" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        return requestBody;
    }

    public static RequestBody getRecipesOperationListBody(String enterpriseCode, int recommendLocation, int recommendType) {
        // Paging and publish status are fixed at page 1, pageSize 10 and publishStatus 2. Only the
        // enterprise and the two recommendation values vary.
        String s = "{\n" +
                "  \"enterpriseCode\": \"" + enterpriseCode + "\",\n" +
                "  \"page\": 1,\n" +
                "  \"pageSize\": 10,\n" +
                "  \"publishStatus\": 2,\n" +
                "  \"recommendLocation\": " + recommendLocation + ",\n" +
                "  \"recommendType\":" + recommendType + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        Log.d("-----------OrderBody", s);
        return requestBody;
    }

    public static RequestBody getCreatOrderBody(String addressCode, String addressVersion, String enterpriseCode, String orderItemGenerateDTOList, String receiverName, String receiverPhone) {
        // orderItemGenerateDTOList is inserted as raw JSON, typically an array, while only the
        // receiver name and phone are escaped.
        String s = "{\n" +
                "    \"addressCode\": \"" + addressCode + "\",\n" +
                "    \"addressVersion\": \"" + addressVersion + "\",\n" +
                "    \"enterpriseCode\": \"" + enterpriseCode + "\",\n" +
                "    \"orderItemGenerateDTOList\":" + orderItemGenerateDTOList + ",\n" +
                "    \"receiverName\": " + JSONObject.quote(receiverName) + ",\n" +
                "    \"receiverPhone\": " + JSONObject.quote(receiverPhone) + "\n" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        Log.d("-----------OrderBody", s);
        return requestBody;
    }


    public static RequestBody getCreatCouponOrderBody(String couponCode, String addressCode, String addressVersion, String enterpriseCode,
                                                      String orderItemGenerateDTOList, String receiverName, String receiverPhone) {
        // Wraps the single couponCode in a one-element couponUserCodeList array. The rest has the
        // same layout as getCreatOrderBody.
        String s = "{\n" +
                "    \"couponUserCodeList\":[\"" + couponCode + "\"],\n" +
                "    \"addressCode\": \"" + addressCode + "\",\n" +
                "    \"addressVersion\": \"" + addressVersion + "\",\n" +
                "    \"enterpriseCode\": \"" + enterpriseCode + "\",\n" +
                "    \"orderItemGenerateDTOList\":" + orderItemGenerateDTOList + ",\n" +
                "    \"receiverName\": " + JSONObject.quote(receiverName) + ",\n" +
                "    \"receiverPhone\": " + JSONObject.quote(receiverPhone) + "\n" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        Log.d("-----------OrderBody", s);
        return requestBody;
    }

    public static RequestBody getCreatOrderHaveCouponBody(String enterpriseCode, String orderItemGenerateDTOList,
                                                          String pickStationCode, String receiverName, String receiverPhone) {
        // Uses pickStationCode instead of an address code and version. The item list is raw JSON,
        // as in the other order builders.
        String s = "{\n" +
                "    \n" +
                "    \"enterpriseCode\": \"" + enterpriseCode + "\",\n" +
                "    \"orderItemGenerateDTOList\":" + orderItemGenerateDTOList + ",\n" +
                "    \"pickStationCode\": \"" + pickStationCode + "\",\n" +
                "    \"receiverName\": " + JSONObject.quote(receiverName) + ",\n" +
                "    \"receiverPhone\": " + JSONObject.quote(receiverPhone) + "\n" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        Log.d("-----------OrderBody", s);
        return requestBody;
    }

    public static RequestBody getRequestBody(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3) {
        Log.d("-------------", "{\"" + k1 + "\":\"" + v1 + "\"," + "\"" + k2 + "\":\"" + v2 + "\"," + "\"" + k3 + "\"," + "\"" + v3 + "\"}");
        // Every value is written as a JSON string of its toString, unescaped, so a number 3 is
        // sent as "3".
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), "{\"" + k1 + "\":\"" + v1 + "\"," + "\"" + k2 + "\":\"" + v2 + "\"," + "\"" + k3 + "\":\"" + v3 + "\"}");
        return requestBody;
    }

    public static RequestBody getRequestBody(Object k1, Object v1, Object k2, Object v2) {
        Log.d("-------------", "{\"" + k1 + "\":\"" + v1 + "\"," + "\"" + k2 + "\":\"" + v2 + "\"}");
        // Two-pair form of the builder above: all keys and values are wrapped in quotes as
        // strings, with no escaping.
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), "{\"" + k1 + "\":\"" + v1 + "\"," + "\"" + k2 + "\":\"" + v2 + "\"}");
        return requestBody;
    }

    public static RequestBody getSearchRecipesBody(int page, int pageSize, String title) {
        // recipesTypeCode is always sent as an empty string here; only title is escaped.
        String s = "{\n" +
                "  \"page\": " + page + ",\n" +
                "  \"pageSize\": " + pageSize + ",\n" +
                "  \"recipesTypeCode\": \"\",\n" +
                "  \"title\": " + JSONObject.quote(title) + "\n" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        Log.d("--------", "requestBody:" + s);
        return requestBody;
    }

    public static RequestBody getRecipeMoreBody(int page, int pageSize, String recipesTypeCode) {
        // title is always sent empty; recipesTypeCode is wrapped in quotes without escaping.
        String s = "{\n" +
                "  \"page\": " + page + ",\n" +
                "  \"pageSize\": " + pageSize + ",\n" +
                "  \"recipesTypeCode\": \"" + recipesTypeCode + "\",\n" +
                "  \"title\": \"\" }";
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), s);
        Log.d("--------", "requestBody:" + s);
        return requestBody;
    }

    public static RequestBody getCartListBody(Object k1, Object v1, Object k2, Object v2) {
        // Builds a one-element commodityList array holding a single object with two string-valued
        // pairs.
        String s = "{\"" + "commodityList" + "\": " + "[{" + "\"" + k1 + "\":\"" + v1 + "\"," + "\"" + k2 + "\":\"" + v2 + "\"}]}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Log.d("--------", "requestBody:" + s);
        return requestBody;
    }

    public static RequestBody deleteCart(String parms) {
        // Wraps one commodity code in a single-element commodityCodeList array.
        String s = "{\"" + "commodityCodeList" + "\": " + "[\"" + parms + "\"]}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Log.d("--------", "deleteCart requestBody:" + s);
        return requestBody;
    }

    public static RequestBody ListToBody(String parms, boolean selected) {
        // parms is inserted raw, so it must already be JSON array text; the boolean is written as
        // true or false.
        String s = "{\"" + "commodityCodeList" + "\": " + parms + ", \"selected\": " + selected + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Log.d("--------", "ListToBody requestBody:" + s);
        return requestBody;
    }

    public static RequestBody ListToBody(String parms) {
        String s = "{\"" + "commodityCodeList" + "\": " + parms + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Log.d("--------", "ListToBody requestBody:" + s);
        return requestBody;
    }

    public static String strToMoney(String fen) {
        // Converts an amount in fen (cents) to yuan with two decimals, e.g. "1234" gives "12.34".
        // Non-numeric input throws from parseDouble.
        return String.format("%.2f", Double.parseDouble(fen) / 100);
    }

    public static Spanned stringFromHtml(String str) {
        // Splits on a literal dot. Only an input with exactly one dot (two parts) is styled, e.g.
        // "12.50" shows a shrunk ¥, "12", then a smaller ".50". "12" or "1.2.3" gives null.
        String[] ss = str.split("\\.");
        if (ss.length ==2) {
            return Html.fromHtml("<font><small><small>¥</small></small></font>" + ss[0] + "<font><small><small><small>."+ ss[1] +"</small></small></small></font>");
        }
        return null;
    }

    public static Spanned getBigMoneySymbol(String str) {
        // Puts a shrunk ¥ before the amount, which is shown enlarged and bold.
        return Html.fromHtml("<font><small><small>¥</small></small></font>" + "<font><big><b>" + str + "</b></big></font>");
    }

    public static Spanned getMoneySymbol(String str) {
        // Puts a shrunk ¥ before the amount, which is left at normal size.
        return Html.fromHtml("<font><small><small>¥</small></small></font>" +str);
    }


    public static String dateToString(String ds) {
        // Parses the string as epoch milliseconds and formats it in the device's default time
        // zone. A non-numeric string throws.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(Long.parseLong(ds)));
    }

    public static String dateToString2(String ds) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(Long.parseLong(ds)));
    }

    public static String dateToString3(String ds) {
        return new SimpleDateFormat("yyyy年MM月dd HH:mm").format(new Date(Long.parseLong(ds)));
    }

    public static String dateToString(long ds) {
        // The long overload uses dashes instead of slashes in the date.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ds));
    }

    public static int getHours() {
        // Returns the current hour of the day, 0 to 23, in the device's default time zone.
        String format = new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis()));
        return Integer.parseInt(format);
    }
}
