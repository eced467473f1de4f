// Stand-in for the Hiido statistics SDK (com.yy.hiidostatis): the extra keys of an event.
package com.yy.hiidostatis.defs.obj;

import java.util.LinkedHashMap;
import java.util.Map;

public class Property {

    private final Map<String, String> mValues = new LinkedHashMap<>();

    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    public Map<String, String> getValues() {
        return mValues;
    }
}
