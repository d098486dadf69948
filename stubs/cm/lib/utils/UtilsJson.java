// Stand-in for the maker's SDK (cm.lib): reading and writing JSON values. Factories added with
// addFactory create the ICMJson items that JsonUnserialization reads into a list.
package cm.lib.utils;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMJson;
import cm.lib.core.in.ICMObj;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UtilsJson {
    private static final List<CMFactory> sFactories = new CopyOnWriteArrayList<>();

    public static void addFactory(CMFactory factory) {
        if (factory != null && !sFactories.contains(factory)) {
            sFactories.add(factory);
        }
    }

    /** Puts the value under the key; a JSON error is ignored. */
    public static void JsonSerialization(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reads the key as the type of defaultValue (Boolean, Integer, Long, Float, Double, String),
     * or returns defaultValue when the key is missing. A value of the wrong kind throws.
     */
    public static Object JsonUnserialization(JSONObject json, String key, Object defaultValue) throws JSONException {
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return json.getBoolean(key);
        } else if (defaultValue instanceof Integer) {
            return json.getInt(key);
        } else if (defaultValue instanceof Long) {
            return json.getLong(key);
        } else if (defaultValue instanceof Float) {
            return (float) json.getDouble(key);
        } else if (defaultValue instanceof Double) {
            return json.getDouble(key);
        } else if (defaultValue instanceof String) {
            return json.getString(key);
        }
        return json.get(key);
    }

    /**
     * Appends each element of the array under the key to list. itemClass is a boxed primitive,
     * String, JSONObject, or an ICMJson type; an ICMJson item is created from implementClass when
     * given, else from factory or the added factories, and fills itself from the element. A missing
     * key adds nothing.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void JsonUnserialization(JSONObject json, String key, List list, Class<?> itemClass,
                                           Class<?> implementClass, CMFactory factory) throws Exception {
        if (json == null || !json.has(key)) {
            return;
        }
        JSONArray array = json.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            if (itemClass == String.class) {
                list.add(array.getString(i));
            } else if (itemClass == Integer.class) {
                list.add(array.getInt(i));
            } else if (itemClass == Long.class) {
                list.add(array.getLong(i));
            } else if (itemClass == Double.class) {
                list.add(array.getDouble(i));
            } else if (itemClass == Boolean.class) {
                list.add(array.getBoolean(i));
            } else if (itemClass == JSONObject.class) {
                list.add(array.getJSONObject(i));
            } else {
                Object item = createItem(itemClass, implementClass, factory);
                ((ICMJson) item).Deserialization(array.getJSONObject(i));
                list.add(item);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object createItem(Class<?> itemClass, Class<?> implementClass, CMFactory factory) throws Exception {
        if (implementClass != null) {
            return implementClass.getDeclaredConstructor().newInstance();
        }
        if (ICMObj.class.isAssignableFrom(itemClass)) {
            Class<? extends ICMObj> objClass = (Class<? extends ICMObj>) itemClass;
            if (factory != null) {
                Object item = factory.createInstance(objClass);
                if (item != null) {
                    return item;
                }
            }
            for (CMFactory added : sFactories) {
                Object item = added.createInstance(objClass);
                if (item != null) {
                    return item;
                }
            }
        }
        return itemClass.getDeclaredConstructor().newInstance();
    }
}
