/*
 * Joins speech recognition words into one string by appending, for each ws entry, the w of its
 * first cw candidate.
 */
package com.belnenor.hxc.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 听写结果解析: {"ws":[{"cw":[{"w":"..."}]}]}, 每个 ws 取第一个候选词拼起来
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // On malformed input, the text joined so far is returned, and it may be empty.
            e.printStackTrace();
        }
        return ret.toString();
    }
}
