// Stand-in for Fabric's Kit (io.fabric.sdk.android, not served here): a part Fabric.with starts.
package io.fabric.sdk.android;

import java.util.Collection;
import java.util.Collections;

public abstract class Kit<Result> {
    /** The kits this one brings along (Crashlytics brings Answers). */
    protected Collection<? extends Kit> getKits() {
        return Collections.emptyList();
    }
}
