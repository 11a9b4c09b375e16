// Stand-in for the Parse server's database: rows by class name and objectId, kept in this process; the server's global rows come from the app's raw resource parse_catalog.
package com.parse;

import android.content.Context;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalStore {
    /** A stored object: fields hold strings, numbers, booleans, dates, pointers and lists of them. */
    static final class Row {
        final String className;
        final String objectId;
        final Date createdAt;
        Date updatedAt;
        final Map<String, Object> fields = new HashMap<>();

        Row(String className, String objectId, Date createdAt) {
            this.className = className;
            this.objectId = objectId;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }

        Row copy() {
            Row copy = new Row(className, objectId, createdAt);
            copy.updatedAt = updatedAt;
            copy.fields.putAll(fields);
            return copy;
        }
    }

    /** What a field holds for a ParseObject value: a reference by class and id. */
    static final class Pointer {
        final String className;
        final String objectId;

        Pointer(String className, String objectId) {
            this.className = className;
            this.objectId = objectId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Pointer && ((Pointer) o).className.equals(className)
                    && ((Pointer) o).objectId.equals(objectId);
        }

        @Override
        public int hashCode() {
            return className.hashCode() * 31 + objectId.hashCode();
        }
    }

    private static final Map<String, Map<String, Row>> classes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private LocalStore() {
    }

    private static Map<String, Row> table(String className) {
        Parse.checkInitialized();
        Map<String, Row> table = classes.get(className);
        if (table == null) {
            table = new LinkedHashMap<>();
            classes.put(className, table);
        }
        return table;
    }

    /** A copy of the row, or null; what is read never changes under the reader. */
    static synchronized Row get(String className, String objectId) {
        Row row = objectId == null ? null : table(className).get(objectId);
        return row == null ? null : row.copy();
    }

    static synchronized List<Row> rows(String className) {
        List<Row> rows = new ArrayList<>();
        for (Row row : table(className).values()) {
            rows.add(row.copy());
        }
        return rows;
    }

    static synchronized Row insert(String className, Map<String, Object> fields) {
        Map<String, Row> table = table(className);
        String id;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                b.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
            }
            id = b.toString();
        } while (table.containsKey(id));
        Row row = new Row(className, id, new Date());
        row.fields.putAll(fields);
        table.put(id, row);
        return row.copy();
    }

    /** Sets the given fields (null removes one); false when no such row. */
    static synchronized boolean update(String className, String objectId, Map<String, Object> changes) {
        Row row = objectId == null ? null : table(className).get(objectId);
        if (row == null) {
            return false;
        }
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            if (change.getValue() == null) {
                row.fields.remove(change.getKey());
            } else {
                row.fields.put(change.getKey(), change.getValue());
            }
        }
        row.updatedAt = new Date();
        return true;
    }

    /**
     * Adds the rows of the raw resource parse_catalog (a JSON object: class name to its rows, each
     * with its objectId; a pointer is {"__type": "Pointer", "className", "objectId"}) that the
     * store does not hold yet, so rows changed since keep their changes.
     */
    static synchronized void loadCatalog(Context context) {
        int id = context.getResources().getIdentifier("parse_catalog", "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            JSONObject catalog = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (java.util.Iterator<String> names = catalog.keys(); names.hasNext(); ) {
                String className = names.next();
                JSONArray rows = catalog.getJSONArray(className);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject json = rows.getJSONObject(i);
                    String objectId = json.getString("objectId");
                    if (table(className).containsKey(objectId)) {
                        continue;
                    }
                    Row row = new Row(className, objectId, new Date());
                    for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (!key.equals("objectId")) {
                            row.fields.put(key, fromJson(json.get(key)));
                        }
                    }
                    table(className).put(objectId, row);
                }
            }
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("unreadable parse_catalog", e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject && "Pointer".equals(((JSONObject) value).optString("__type"))) {
            return new Pointer(((JSONObject) value).getString("className"), ((JSONObject) value).getString("objectId"));
        } else if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value;
    }

    static synchronized boolean delete(String className, String objectId) {
        return objectId != null && table(className).remove(objectId) != null;
    }

    /** Client value to stored value: objects become pointers, dates and lists are copied. */
    static Object encode(Object value) {
        if (value instanceof ParseObject) {
            ParseObject object = (ParseObject) value;
            if (object.getObjectId() == null) {
                throw new IllegalStateException("unable to encode an association with an unsaved ParseObject");
            }
            return new Pointer(object.getClassName(), object.getObjectId());
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        return value;
    }

    /**
     * Stored value to client value. A pointer becomes an object without data unless its path is
     * in includes (a tree of included keys), then it is filled from its row.
     */
    @SuppressWarnings("unchecked")
    static Object decode(Object value, Map<String, Object> includes) {
        if (value instanceof Pointer) {
            Pointer pointer = (Pointer) value;
            Row row = includes == null ? null : get(pointer.className, pointer.objectId);
            if (row == null) {
                return ParseObject.createWithoutData(pointer.className, pointer.objectId);
            }
            return ParseObject.fromRow(row, includes);
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(decode(item, includes));
            }
            return list;
        }
        return value;
    }
}
