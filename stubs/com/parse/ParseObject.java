// Stand-in for the Parse Android SDK's ParseObject (com.parse): fields by key, saved, fetched and deleted in LocalStore.
package com.parse;

import com.parse.boltsinternal.Task;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ParseObject {
    private static final Map<String, Class<? extends ParseObject>> subclasses = new ConcurrentHashMap<>();

    private final String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private boolean dataAvailable;
    private final Map<String, Object> data = new HashMap<>();
    /** Keys changed since the last save or fetch; a removed key is dirty and absent from data. */
    private final Set<String> dirtyKeys = new LinkedHashSet<>();

    protected ParseObject() {
        Class<? extends ParseObject> type = getClass();
        if (type == ParseObject.class) {
            throw new IllegalArgumentException("A ParseObject needs a class name");
        }
        if (!subclasses.containsValue(type)) {
            throw new IllegalArgumentException("You must register this ParseObject subclass before instantiating it.");
        }
        this.className = classNameOf(type);
        this.dataAvailable = true;
    }

    public ParseObject(String className) {
        this.className = className;
        this.dataAvailable = true;
    }

    private static String classNameOf(Class<?> type) {
        ParseClassName name = type.getAnnotation(ParseClassName.class);
        if (name == null) {
            throw new IllegalArgumentException("No ParseClassName annotation provided on " + type);
        }
        return name.value();
    }

    public static void registerSubclass(Class<? extends ParseObject> subclass) {
        subclasses.put(classNameOf(subclass), subclass);
    }

    private static ParseObject newInstance(String className) {
        Class<? extends ParseObject> type = subclasses.get(className);
        if (type == null) {
            return new ParseObject(className);
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create instance of subclass " + type, e);
        }
    }

    public static ParseObject createWithoutData(String className, String objectId) {
        ParseObject object = newInstance(className);
        object.objectId = objectId;
        object.dataAvailable = false;
        return object;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ParseObject> T createWithoutData(Class<T> subclass, String objectId) {
        return (T) createWithoutData(classNameOf(subclass), objectId);
    }

    static ParseObject fromRow(LocalStore.Row row, Map<String, Object> includes) {
        ParseObject object = createWithoutData(row.className, row.objectId);
        object.setServerData(row, includes);
        return object;
    }

    @SuppressWarnings("unchecked")
    private void setServerData(LocalStore.Row row, Map<String, Object> includes) {
        data.clear();
        dirtyKeys.clear();
        for (Map.Entry<String, Object> field : row.fields.entrySet()) {
            Object subIncludes = includes == null ? null : includes.get(field.getKey());
            data.put(field.getKey(), LocalStore.decode(field.getValue(), (Map<String, Object>) subIncludes));
        }
        createdAt = row.createdAt;
        updatedAt = row.updatedAt;
        dataAvailable = true;
    }

    public String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isDirty() {
        return objectId == null || !dirtyKeys.isEmpty();
    }

    public void put(String key, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("value may not be null.");
        }
        data.put(key, value);
        dirtyKeys.add(key);
    }

    public void remove(String key) {
        data.remove(key);
        dirtyKeys.add(key);
    }

    public Object get(String key) {
        if (!dataAvailable && !data.containsKey(key) && !dirtyKeys.contains(key)) {
            throw new IllegalStateException("ParseObject has no data for '" + key + "'. Call fetchIfNeeded() to get the data.");
        }
        return data.get(key);
    }

    // ---- saving

    public final void save() throws ParseException {
        saveDeep(this, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    /** Unsaved or changed objects held in fields are saved first, as the SDK does. */
    private static void saveDeep(ParseObject object, Set<ParseObject> seen) throws ParseException {
        if (!seen.add(object)) {
            return;
        }
        for (Object value : object.data.values()) {
            for (ParseObject child : childrenOf(value)) {
                if (child.isDirty()) {
                    saveDeep(child, seen);
                }
            }
        }
        if (object.isDirty()) {
            object.saveSelf();
        }
    }

    private static List<ParseObject> childrenOf(Object value) {
        List<ParseObject> children = new ArrayList<>();
        if (value instanceof ParseObject) {
            children.add((ParseObject) value);
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                children.addAll(childrenOf(item));
            }
        }
        return children;
    }

    private void saveSelf() throws ParseException {
        if (objectId == null) {
            Map<String, Object> fields = new HashMap<>();
            for (Map.Entry<String, Object> field : data.entrySet()) {
                fields.put(field.getKey(), LocalStore.encode(field.getValue()));
            }
            LocalStore.Row row = LocalStore.insert(className, fields);
            objectId = row.objectId;
            createdAt = row.createdAt;
            updatedAt = row.updatedAt;
        } else {
            Map<String, Object> changes = new HashMap<>();
            for (String key : dirtyKeys) {
                changes.put(key, data.containsKey(key) ? LocalStore.encode(data.get(key)) : null);
            }
            if (!LocalStore.update(className, objectId, changes)) {
                throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Object not found.");
            }
            LocalStore.Row row = LocalStore.get(className, objectId);
            createdAt = row.createdAt;
            updatedAt = row.updatedAt;
        }
        dirtyKeys.clear();
    }

    public final Task<Void> saveInBackground() {
        // The save finishes before this returns, so the task is already complete; the Parse SDK
        // saves in the background and completes the task later.
        try {
            save();
            return Task.forResult(null);
        } catch (ParseException | RuntimeException e) {
            return Task.forError(e);
        }
    }

    /** There is no connection to lose here, so the save is made at once. */
    public final void saveEventually(SaveCallback callback) {
        complete(saveInBackground(), callback);
    }

    public static <T extends ParseObject> void saveAll(List<T> objects) throws ParseException {
        Set<ParseObject> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (T object : objects) {
            saveDeep(object, seen);
        }
    }

    public static <T extends ParseObject> Task<Void> saveAllInBackground(List<T> objects) {
        try {
            saveAll(objects);
            return Task.forResult(null);
        } catch (ParseException | RuntimeException e) {
            return Task.forError(e);
        }
    }

    public static <T extends ParseObject> void saveAllInBackground(List<T> objects, SaveCallback callback) {
        complete(saveAllInBackground(objects), callback);
    }

    // ---- fetching

    public <T extends ParseObject> T fetch() throws ParseException {
        LocalStore.Row row = LocalStore.get(className, objectId);
        if (row == null) {
            throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Object not found.");
        }
        setServerData(row, null);
        @SuppressWarnings("unchecked") T self = (T) this;
        return self;
    }

    // ---- deleting

    public final void delete() throws ParseException {
        if (objectId != null && !LocalStore.delete(className, objectId)) {
            throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Object not found.");
        }
    }

    public final Task<Void> deleteInBackground() {
        // The delete finishes before this returns, whereas the Parse SDK deletes in the background
        // and completes the task later.
        try {
            delete();
            return Task.forResult(null);
        } catch (ParseException | RuntimeException e) {
            return Task.forError(e);
        }
    }

    public final void deleteInBackground(DeleteCallback callback) {
        // The callback runs on the caller's thread before this method returns, unlike the Parse
        // SDK, which calls it later once the delete finishes.
        Task<Void> task = deleteInBackground();
        if (callback != null) {
            callback.done(errorOf(task));
        }
    }

    /** Deletes every object it can; a missing one makes the whole call fail afterwards. */
    public static <T extends ParseObject> void deleteAll(List<T> objects) throws ParseException {
        ParseException failure = null;
        for (T object : objects) {
            try {
                object.delete();
            } catch (ParseException e) {
                failure = e;
            }
        }
        if (failure != null) {
            throw failure;
        }
    }

    public static <T extends ParseObject> Task<Void> deleteAllInBackground(List<T> objects) {
        try {
            deleteAll(objects);
            return Task.forResult(null);
        } catch (ParseException | RuntimeException e) {
            return Task.forError(e);
        }
    }

    public static <T extends ParseObject> void deleteAllInBackground(List<T> objects, DeleteCallback callback) {
        Task<Void> task = deleteAllInBackground(objects);
        if (callback != null) {
            callback.done(errorOf(task));
        }
    }

    // ---- callbacks

    private static void complete(Task<?> task, SaveCallback callback) {
        // Save callbacks run on the caller's thread before the calling method returns, whereas the
        // Parse SDK calls them later, after the background save.
        if (callback != null) {
            callback.done(errorOf(task));
        }
    }

    static ParseException errorOf(Task<?> task) {
        Exception error = task.getError();
        if (error == null || error instanceof ParseException) {
            return (ParseException) error;
        }
        return new ParseException(error);
    }
}
