// Stand-in for the Parse Android SDK's FindCallback (com.parse): receives a query's results or its error.
package com.parse;

import java.util.List;

public interface FindCallback<T extends ParseObject> {
    void done(List<T> objects, ParseException e);
}
