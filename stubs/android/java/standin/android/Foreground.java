// Shared by the Android stand-ins whose library calls take no Context (ARouter, StyledDialog, the update plugin): the running application and its activity in front.
package standin.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class Foreground {
    private static Application tracked;
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private Foreground() {
    }

    /** Follows the activities of app from now on (ARouter.init calls it at start-up). */
    public static synchronized void track(Application app) {
        if (app == tracked) {
            return;
        }
        tracked = app;
        current = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    /** The running application (tracked from the first call on). */
    public static Application application() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            track(app);
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot find the application", e);
        }
    }

    /** The activity last created or resumed and not yet destroyed, or null. */
    public static Activity activity() {
        application();
        Activity activity = current.get();
        return activity == null || activity.isDestroyed() ? null : activity;
    }
}
