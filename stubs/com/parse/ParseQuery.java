// Stand-in for the Parse Android SDK's ParseQuery (com.parse): constraints, order, limit and include run over LocalStore.
package com.parse;

import com.parse.boltsinternal.Task;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseQuery<T extends ParseObject> {
    private interface Condition {
        boolean test(Object fieldValue);
    }

    private final String className;
    private final List<String> keys = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();
    private final List<String> order = new ArrayList<>();
    private final Map<String, Object> includes = new HashMap<>();
    private int limit = -1;
    private int skip = 0;

    public ParseQuery(String className) {
        this.className = className;
    }

    public ParseQuery(Class<T> subclass) {
        this(subclass.getAnnotation(ParseClassName.class).value());
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(Class<T> subclass) {
        return new ParseQuery<>(subclass);
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    private ParseQuery<T> where(String key, Condition condition) {
        keys.add(key);
        conditions.add(condition);
        return this;
    }

    /** On a list field this matches when the list holds the value, as on the server. */
    public ParseQuery<T> whereEqualTo(String key, Object value) {
        final Object wanted = LocalStore.encode(value);
        return where(key, field -> {
            if (field instanceof List && !(wanted instanceof List)) {
                for (Object item : (List<?>) field) {
                    if (same(item, wanted)) {
                        return true;
                    }
                }
                return false;
            }
            return same(field, wanted);
        });
    }

    public ParseQuery<T> whereContainedIn(String key, Collection<?> values) {
        final List<Object> wanted = new ArrayList<>();
        for (Object value : values) {
            wanted.add(LocalStore.encode(value));
        }
        return where(key, field -> {
            for (Object candidate : wanted) {
                if (field instanceof List ? ((List<?>) field).stream().anyMatch(item -> same(item, candidate)) : same(field, candidate)) {
                    return true;
                }
            }
            return false;
        });
    }

    public ParseQuery<T> whereGreaterThanOrEqualTo(String key, Object value) {
        final Object bound = LocalStore.encode(value);
        return where(key, field -> field != null && compare(field, bound) >= 0);
    }

    public ParseQuery<T> whereLessThanOrEqualTo(String key, Object value) {
        final Object bound = LocalStore.encode(value);
        return where(key, field -> field != null && compare(field, bound) <= 0);
    }

    public ParseQuery<T> include(String path) {
        Map<String, Object> node = includes;
        for (String key : path.split("\\.")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> child = (Map<String, Object>) node.get(key);
            if (child == null) {
                child = new HashMap<>();
                node.put(key, child);
            }
            node = child;
        }
        return this;
    }

    public ParseQuery<T> orderByDescending(String key) {
        order.clear();
        order.add("-" + key);
        return this;
    }

    public ParseQuery<T> addAscendingOrder(String key) {
        order.add(key);
        return this;
    }

    /** Without a limit the server answers at most 100 objects. */
    public ParseQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ParseQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    // ---- matching

    private static Object valueOf(LocalStore.Row row, String key) {
        switch (key) {
            case "objectId":
                return row.objectId;
            case "createdAt":
                return row.createdAt;
            case "updatedAt":
                return row.updatedAt;
            default:
                return row.fields.get(key);
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Missing values sort first; numbers, dates, strings and booleans by their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    private List<LocalStore.Row> matchingRows() {
        List<LocalStore.Row> rows = new ArrayList<>();
        for (LocalStore.Row row : LocalStore.rows(className)) {
            boolean match = true;
            for (int i = 0; i < conditions.size() && match; i++) {
                match = conditions.get(i).test(valueOf(row, keys.get(i)));
            }
            if (match) {
                rows.add(row);
            }
        }
        Comparator<LocalStore.Row> comparator = (a, b) -> 0;
        for (String key : order) {
            final boolean descending = key.startsWith("-");
            final String field = descending ? key.substring(1) : key;
            Comparator<LocalStore.Row> byField = (a, b) -> compare(valueOf(a, field), valueOf(b, field));
            comparator = comparator.thenComparing(descending ? byField.reversed() : byField);
        }
        rows.sort(comparator);
        return rows;
    }

    @SuppressWarnings("unchecked")
    public List<T> find() throws ParseException {
        List<LocalStore.Row> rows = matchingRows();
        int end = Math.min(rows.size(), skip + (limit < 0 ? 100 : limit));
        List<T> results = new ArrayList<>();
        for (int i = skip; i < end; i++) {
            results.add((T) ParseObject.fromRow(rows.get(i), includes));
        }
        return results;
    }

    public T getFirst() throws ParseException {
        int oldLimit = limit;
        limit = 1;
        try {
            List<T> results = find();
            if (results.isEmpty()) {
                throw new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
            }
            return results.get(0);
        } finally {
            limit = oldLimit;
        }
    }

    public T get(String objectId) throws ParseException {
        whereEqualTo("objectId", objectId);
        return getFirst();
    }

    public int count() throws ParseException {
        return matchingRows().size();
    }

    // ---- background forms (the work is local, so each task is complete when returned)

    private interface Call<R> {
        R run() throws ParseException;
    }

    private static <R> Task<R> task(Call<R> call) {
        try {
            return Task.forResult(call.run());
        } catch (ParseException | RuntimeException e) {
            return Task.forError(e);
        }
    }

    public Task<List<T>> findInBackground() {
        return task(this::find);
    }

    public void findInBackground(FindCallback<T> callback) {
        // The callback runs on the caller's thread before this returns, unlike the Parse SDK,
        // which calls it later once the query has finished.
        Task<List<T>> task = findInBackground();
        if (callback != null) {
            callback.done(task.getResult(), ParseObject.errorOf(task));
        }
    }

    public Task<T> getFirstInBackground() {
        return task(this::getFirst);
    }

    public Task<T> getInBackground(String objectId) {
        return task(() -> get(objectId));
    }

    public Task<Integer> countInBackground() {
        return task(this::count);
    }
}
