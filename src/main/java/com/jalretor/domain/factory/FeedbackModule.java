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

/**
 * Binds the order, profile and tracking services. Each method returns a new instance per call.
 */
public class FeedbackModule {

    OrderStateManager provideNavigator(@Auth Session authQualifierTarget, Tracker tracker, EventBus navigatorDeps, OrderListLoader feedbackPresenter, OrderLoader reportPresenter) {
        return new OrderStateManager(authQualifierTarget, tracker, feedbackPresenter, reportPresenter, navigatorDeps);
    }

    ProfileLoader provideAuthPresenter(DataRepository dataStore, BackgroundExecutor sessionUseCase, MainThreadExecutor configUseCase, @Auth Session authQualifierTarget, Tracker tracker, LocalCache authToken) {
        return new ProfileLoaderImpl(dataStore, sessionUseCase, configUseCase, authQualifierTarget, tracker, authToken);
    }

    OrderListLoader provideFeedbackPresenter(DataRepository dataStore, BackgroundExecutor sessionUseCase, MainThreadExecutor configUseCase, StringPreference preference, Tracker tracker, Feedback feedback, LevelTracker feedbackSource) {
        return new OrderListLoaderImpl(dataStore, sessionUseCase, configUseCase, preference, tracker, feedback, feedbackSource);
    }

    /**
     * The tracker comes second here but last in the OrderLoaderImpl constructor.
     */
    OrderLoader provideReportPresenter(DataRepository dataStore, Tracker tracker, BackgroundExecutor sessionUseCase, MainThreadExecutor configUseCase) {
        return new OrderLoaderImpl(dataStore, sessionUseCase, configUseCase, tracker);
    }
}
