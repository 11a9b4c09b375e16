// Stand-in for the Parse Android SDK's SaveCallback (com.parse): told when a save ends, with the error if any.
package com.parse;

public interface SaveCallback {
    void done(ParseException e);
}
