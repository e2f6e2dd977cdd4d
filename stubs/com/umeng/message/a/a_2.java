// Stand-in for the push SDK's message (the SDK can't be had here), read from the stand-in's own
// JSON form: {"text": "...", "custom": {"rings": "true", "appUri": "..."}}. l is the text, s the
// custom key/value pairs.
package com.umeng.message.a;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public final String l;
    public final Map<String, String> s = new HashMap<String, String>();

    public a_2(JSONObject json) throws JSONException {
        l = json.getString("text");
        JSONObject custom = json.optJSONObject("custom");
        if (custom != null) {
            for (Iterator<String> keys = custom.keys(); keys.hasNext(); ) {
                String key = keys.next();
                s.put(key, custom.getString(key));
            }
        }
    }
}
