package com.jalretor.domain.loader.profile;

import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.Task;

/**
 * An interface to a UseCase that, upon execution, attempts to load the profile of the currently
 * logged in user from the local cache or the data repository.
 */
public interface ProfileLoader extends Task {

  /**
   * Fetch the profile of the currently logged in user.
   */
  void load(Callback2<Me> callback);
}
