package com.vallelia.base.result;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A ResultHolder that also receives lifecycle events from any owner it is registered with.
 */
class Result$LifecycleBoundObserver extends ResultHolder implements LifecycleEventObserver {
  @Override
  public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
    throw null;
  }
}
