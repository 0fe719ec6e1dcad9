/*
 * Holds a selector and an Activity, both fixed at construction, and runs the selected static call
 * only when invoke runs, returning its result as is. Kinds 0 to 4 go to the lifecycle listener, 5
 * to 7 go to the in-app message manager, 8 goes to m_2.b, and every other value goes to m_2.d.
 */
package app.braze.eldania;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.managers.m_2;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several calls that take only an {@link Activity}; {@code kind} selects which.
 */
public final class ActivityCall implements Function0 {
  public final int kind;
  public final Activity activity;

  public ActivityCall(final int kind, final Activity activity) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // There is no bounds check on kind, so for example kind 9, 42 or -1 all land in the default
    // branch and call m_2.d.
    switch (kind) {
      case 0 -> {
        return BrazeActivityLifecycleCallbackListener.a(activity);
      }
      case 1 -> {
        return BrazeActivityLifecycleCallbackListener.f(activity);
      }
      case 2 -> {
        return BrazeActivityLifecycleCallbackListener.e(activity);
      }
      case 3 -> {
        return BrazeActivityLifecycleCallbackListener.m(activity);
      }
      case 4 -> {
        return BrazeActivityLifecycleCallbackListener.g(activity);
      }
      case 5 -> {
        return BrazeInAppMessageManager.j0(activity);
      }
      case 6 -> {
        return BrazeInAppMessageManager.W(activity);
      }
      case 7 -> {
        return BrazeInAppMessageManager.P(activity);
      }
      case 8 -> {
        return m_2.b(activity);
      }
      default -> {
        return m_2.d(activity);
      }
    }
  }
}
