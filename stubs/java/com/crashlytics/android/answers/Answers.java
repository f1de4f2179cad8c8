/*
 * Stand-in for Answers, an analytics service that is not served here. Events are dropped; nothing
 * is sent.
 */
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }
}
