/*
 * Finds app classes by scanning the class names listed in the installed apk's dex and
 * instantiating the matching concrete ones.
 */
package com.wb.baselib.classs;

import android.content.Context;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

public class ClassUtils {
    /** New instances of the app's classes under packagePrefix that implement iface (read from the apk's dex). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getObjectsWithInterface(Context c, Class<T> iface, String packagePrefix) {
        List<T> objects = new ArrayList<>();
        try {
            Enumeration<String> names = new DexFile(c.getPackageCodePath()).entries();
            while (names.hasMoreElements()) {
                String name = names.nextElement();
                if (name.startsWith(packagePrefix)) {
                    // Loads and initializes each class whose name starts with the prefix, so its
                    // static initializers run.
                    Class<?> cls = Class.forName(name);
                    if (iface.isAssignableFrom(cls) && !cls.isInterface()) {
                        // Needs an accessible no-argument constructor; any failure here or above
                        // ends the whole scan and returns what was found so far.
                        objects.add((T) cls.newInstance());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objects;
    }
}
