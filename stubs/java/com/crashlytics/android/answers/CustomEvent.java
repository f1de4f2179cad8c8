/*
 * Stand-in for an Answers analytics event (see Answers): it accepts attributes and keeps nothing.
 */
package com.crashlytics.android.answers;

public class CustomEvent {

    public CustomEvent(String name) {
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
