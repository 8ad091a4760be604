/*
 * Resets, after every test, the static fields of the app and its libraries that outlive a
 * Robolectric test, so the next test's App starts fresh. It reaches classes and fields by name
 * through reflection. onCreate sets the API base URL before App's own setup runs.
 */
package com.dalvovex.alvovo.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric uses this instead of App (the "Test" prefix) and creates it for every test. It
 * clears the process-wide state App and its libraries keep, which Robolectric does not: Parse
 * refuses a second initialize, the home bundle store and the side menu's sections load once, and
 * the image loader, device, push and token singletons and the recipe lists' favourites cache keep
 * values of the last test.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        // Parse takes its server from the API setting here; a test's TestServer sets the API's own port later.
        com.alvovo.auth.AlvovoApiBase.setBaseUrl("http://127.0.0.1:9/mobile/api/v1/");
        // The URL must be set before super.onCreate, which reads it.
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Fields are named as strings, so a renamed or removed one throws here, wrapped in
     * IllegalStateException, instead of leaving old state in place unnoticed.
     */
    @Override
    public void afterTest(Method method) {
        try {
            set("com.parse.Parse", "eventuallyQueue", null);
            // ParseCorePlugins' reset is an instance method, so the singleton is fetched first and
            // reset is called on it.
            Class<?> core = Class.forName("com.parse.ParseCorePlugins");
            Method reset = core.getDeclaredMethod("reset");
            reset.setAccessible(true);
            Method instance = core.getMethod("getInstance");
            instance.setAccessible(true);
            reset.invoke(instance.invoke(null));
            call("com.parse.ParsePlugins", "reset");
            set("com.alvovo.startup.RecipeStartupStore", "loading", false);
            set("com.dalvovex.alvovo.sidemenu.MenuPagerFragment", "cachedCategories", null);
            set("com.belbelia.device.DeviceManager", "instance", null);
            set("com.belbelia.device.GcmRegistrar", "instance", null);
            set("com.belbelia.api.BaseApi", "cachedToken", "");
            set("com.alvovo.ui2.ImageLoader", "instance", null);
            set("com.alvovo.ui.RecipeCache", "users", 0);
            set("com.alvovo.ui.RecipeCache", "favorites", new java.util.ArrayList<>());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Guarded by isInited, so tests that never used the loader skip the destroy.
        if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
        }
    }

    /**
     * Invokes a no-argument static method by name, private ones included.
     */
    private static void call(String cls, String name) throws Exception {
        Method m = Class.forName(cls).getDeclaredMethod(name);
        m.setAccessible(true);
        m.invoke(null);
    }

    /**
     * Sets a static field by name, private ones included; the null target works only for static
     * fields.
     */
    private static void set(String cls, String name, Object value) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
