// Stand-in for Answers (com.crashlytics.android.answers, not served here): a Fabric kit that
// keeps the level events it is sent, each as its type followed by its attributes.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit<Boolean> {
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logLevelStart(LevelStartEvent event) {
        events.add(event.toString());
    }

    public void logLevelEnd(LevelEndEvent event) {
        events.add(event.toString());
    }
}
