// Stand-in for Answers' event base (com.crashlytics.android.answers, not served here): an event
// type with the attributes it is given.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    abstract String getType();

    @Override
    public String toString() {
        return getType() + attributes;
    }
}
