// Stand-in for ARouter's launcher (com.alibaba:arouter-api): finds the @Route activities among the app's compiled classes and starts them.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import standin.android.Foreground;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final byte[] ROUTE_DESCRIPTOR =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
    private static final ARouter INSTANCE = new ARouter();

    private static boolean debug;
    private static boolean log;
    private static Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static void openDebug() {
        debug = true;
    }

    public static void openLog() {
        log = true;
    }

    public static synchronized void init(Application app) {
        Foreground.track(app);
        if (routes == null) {
            routes = scan(app);
        }
    }

    /**
     * Hands out the router even before init, and a navigation made then only logs a warning; the
     * library's ARouter.getInstance throws an InitException until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * Any path gives a Postcard here, empty or null included; the library's build rejects an empty
     * path with a HandlerException.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Called by {@link Postcard#navigation()}. */
    public Object navigate(Postcard postcard) {
        Class<?> target = routes == null ? null : routes.get(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        Activity activity = Foreground.activity();
        Context from = activity != null ? activity : Foreground.application();
        Intent intent = new Intent(from, target);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (debug || log) {
            Log.i(TAG, "navigation " + postcard.getPath() + " -> " + target.getName());
        }
        from.startActivity(intent);
        return null;
    }

    /** Route table: the classes under the app's activity packages whose class files (in class-path directories) carry @Route. */
    private static Map<String, Class<?>> scan(Context context) {
        // Only file URLs are walked, so routed classes inside jars or dex files are never found;
        // the library instead loads the route tables its annotation processor generates at compile
        // time.
        ClassLoader loader = ARouter.class.getClassLoader();
        TreeSet<String> roots = new TreeSet<>();
        roots.add(context.getPackageName().replace('.', '/'));
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    int dot = a.name.lastIndexOf('.');
                    if (dot > 0) {
                        roots.add(a.name.substring(0, dot).replace('.', '/'));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "package not found, scanning " + context.getPackageName() + " only");
        }
        List<String> distinct = new ArrayList<>();
        for (String root : roots) {
            if (distinct.isEmpty() || !root.startsWith(distinct.get(distinct.size() - 1) + "/")) {
                distinct.add(root);
            }
        }
        TreeSet<String> classNames = new TreeSet<>();
        for (String root : distinct) {
            try {
                Enumeration<URL> urls = loader.getResources(root);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        scanDir(new File(url.toURI()), root, classNames);
                    }
                }
            } catch (IOException | URISyntaxException e) {
                Log.w(TAG, "cannot scan " + root, e);
            }
        }
        Map<String, Class<?>> table = new HashMap<>();
        for (String name : classNames) {
            try {
                Class<?> cls = Class.forName(name, false, loader);
                Route route = cls.getAnnotation(Route.class);
                if (route != null) {
                    table.put(route.path(), cls);
                    if (debug || log) {
                        Log.i(TAG, "route " + route.path() + " -> " + name);
                    }
                }
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "cannot load " + name, e);
            }
        }
        return table;
    }

    private static void scanDir(File dir, String prefix, TreeSet<String> out) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = prefix + "/" + f.getName();
            if (f.isDirectory()) {
                scanDir(f, name, out);
            } else if (name.endsWith(".class") && contains(Files.readAllBytes(f.toPath()))) {
                out.add(toClassName(name));
            }
        }
    }

    private static boolean contains(byte[] bytes) {
        outer:
        for (int i = 0; i <= bytes.length - ROUTE_DESCRIPTOR.length; i++) {
            for (int j = 0; j < ROUTE_DESCRIPTOR.length; j++) {
                if (bytes[i + j] != ROUTE_DESCRIPTOR[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
