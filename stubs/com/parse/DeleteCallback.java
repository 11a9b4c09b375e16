// Stand-in for the Parse Android SDK's DeleteCallback (com.parse): told when a delete ends, with the error if any.
package com.parse;

public interface DeleteCallback {
    void done(ParseException e);
}
