/*
 * Turns objects into JSON objects and back through their public instance fields (strings, numbers
 * and booleans), which is all the app stores.
 */
package unnamed;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonParser {

    /**
     * Builds a T through its no-argument constructor, then fills each public non-static int, long,
     * boolean, double, float or String field whose key is present and not null. Fields of other
     * types and keys with no matching field are skipped. Any failure, such as malformed text, a
     * missing constructor or a value of the wrong type, comes out as a single JsonException.
     */
    public <T> T fromJson(String json, Class<T> type) throws JsonException {
        try {
            JSONObject object = new JSONObject(json);
            T result = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName()) || object.isNull(field.getName()))
                    continue;
                Class<?> t = field.getType();
                String name = field.getName();
                if (t == int.class) field.setInt(result, object.getInt(name));
                else if (t == long.class) field.setLong(result, object.getLong(name));
                else if (t == boolean.class) field.setBoolean(result, object.getBoolean(name));
                else if (t == double.class) field.setDouble(result, object.getDouble(name));
                else if (t == float.class) field.setFloat(result, (float) object.getDouble(name));
                else if (t == String.class) field.set(result, object.getString(name));
            }
            return result;
        } catch (Exception e) {
            throw new JsonException(e);
        }
    }

    /**
     * field.get boxes primitives, so put stores them as JSON numbers or booleans. A null String
     * field is left out of the object, and fromJson then leaves that field at its default. If a
     * field can't be written, the error is reported and the text holds only the fields put before
     * it.
     */
    public String toJson(Object value) {
        JSONObject object = new JSONObject();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()))
                    object.put(field.getName(), field.get(value));
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return object.toString();
    }
}
