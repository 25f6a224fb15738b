// Stand-in for Answers' LevelStartEvent (com.crashlytics.android.answers, not served here).
package com.crashlytics.android.answers;

public class LevelStartEvent extends AnswersEvent<LevelStartEvent> {
    public LevelStartEvent putLevelName(String levelName) {
        return put("levelName", levelName);
    }

    @Override
    String getType() {
        return "levelStart";
    }
}
