/*
 * Declares how the order and profile loaders and the order state manager are built.
 * provideOrderStateManager needs an OrderListLoader and an OrderLoader, so those two must be
 * resolved first; NavigatorFactory does this by asking its providers inside get. Each method
 * returns a new object, and the module holds no state.
 */
package com.jalretor.domain.factory;

import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.qualifier.Auth;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DataRepository;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.domain.loader.orders.OrderLoaderImpl;
import com.jalretor.domain.loader.orders.OrderListLoader;
import com.jalretor.domain.loader.orders.OrderListLoaderImpl;
import com.jalretor.domain.loader.orders.OrderLoader;
import com.jalretor.domain.loader.profile.ProfileLoader;
import com.jalretor.domain.loader.profile.ProfileLoaderImpl;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.LevelTracker;
import com.jalretor.domain.tracking.OrderStateManager;
import de.greenrobot.event.EventBus;

public class FeedbackModule {

    OrderStateManager provideOrderStateManager(@Auth Session session, Tracker tracker, EventBus eventBus, OrderListLoader orderListLoader, OrderLoader orderLoader) {
        // The constructor order differs from the parameter order: the two loaders come before the
        // event bus.
        return new OrderStateManager(session, tracker, orderListLoader, orderLoader, eventBus);
    }

    ProfileLoader provideProfileLoader(DataRepository dataRepository, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor, @Auth Session session, Tracker tracker, LocalCache localCache) {
        return new ProfileLoaderImpl(dataRepository, backgroundExecutor, mainThreadExecutor, session, tracker, localCache);
    }

    OrderListLoader provideOrderListLoader(DataRepository dataRepository, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor, StringPreference lastOrderIdPref, Tracker tracker, Feedback feedback, LevelTracker levelTracker) {
        return new OrderListLoaderImpl(dataRepository, backgroundExecutor, mainThreadExecutor, lastOrderIdPref, tracker, feedback, levelTracker);
    }

    OrderLoader provideOrderLoader(DataRepository dataRepository, Tracker tracker, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor) {
        // The tracker parameter comes second here but last in the OrderLoaderImpl constructor.
        return new OrderLoaderImpl(dataRepository, backgroundExecutor, mainThreadExecutor, tracker);
    }
}
