// Stand-in for com.alibaba.android.arouter.launcher.ARouter (ARouter, whose route table needs a build plugin):
// routes are the manifest's activities carrying the served @Route(path), read from their class files.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final ARouter INSTANCE = new ARouter();
    private static Application sApp;
    private static Map<String, Class<?>> sRoutes;

    public static void init(Application application) {
        sApp = application;
        sRoutes = null;
    }

    /**
     * Returns the instance even before init, unlike ARouter, whose getInstance throws until init
     * has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    private static synchronized Map<String, Class<?>> routes() throws Exception {
        if (sRoutes == null) {
            Map<String, Class<?>> routes = new HashMap<>();
            ActivityInfo[] activities = sApp.getPackageManager()
                    .getPackageInfo(sApp.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                Class<?> type = Class.forName(info.name, false, sApp.getClassLoader());
                String path = routePath(type);
                if (path != null) routes.put(path, type);
            }
            sRoutes = routes;
        }
        return sRoutes;
    }

    /** The path of the class-retained @Route annotation in the class file of type, or null. */
    private static String routePath(Class<?> type) throws IOException {
        byte[] bytes;
        try (InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".class")) {
            if (in == null) return null;
            bytes = in.readAllBytes();
        }
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(bytes));
        d.skipBytes(8);
        Object[] pool = new Object[d.readUnsignedShort()];
        for (int i = 1; i < pool.length; i++) {
            int tag = d.readUnsignedByte();
            if (tag == 1) {
                pool[i] = d.readUTF();
            } else if (tag == 5 || tag == 6) {
                d.skipBytes(8);
                i++;
            } else {
                d.skipBytes(tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : tag == 15 ? 3 : 4);
            }
        }
        d.skipBytes(6);
        d.skipBytes(2 * d.readUnsignedShort());
        for (int members = 0; members < 2; members++) {
            for (int n = d.readUnsignedShort(); n > 0; n--) {
                d.skipBytes(6);
                for (int a = d.readUnsignedShort(); a > 0; a--) {
                    d.skipBytes(2);
                    d.skipBytes(d.readInt());
                }
            }
        }
        for (int a = d.readUnsignedShort(); a > 0; a--) {
            Object name = pool[d.readUnsignedShort()];
            int length = d.readInt();
            if (!"RuntimeInvisibleAnnotations".equals(name) && !"RuntimeVisibleAnnotations".equals(name)) {
                d.skipBytes(length);
                continue;
            }
            for (int n = d.readUnsignedShort(); n > 0; n--) {
                Object annotation = pool[d.readUnsignedShort()];
                for (int p = d.readUnsignedShort(); p > 0; p--) {
                    Object key = pool[d.readUnsignedShort()];
                    Object value = elementValue(d, pool);
                    if (ROUTE.equals(annotation) && "path".equals(key)) return (String) value;
                }
            }
        }
        return null;
    }

    private static Object elementValue(DataInputStream d, Object[] pool) throws IOException {
        int tag = d.readUnsignedByte();
        if (tag == 'e') {
            d.skipBytes(4);
        } else if (tag == '@') {
            d.skipBytes(2);
            for (int p = d.readUnsignedShort(); p > 0; p--) {
                d.skipBytes(2);
                elementValue(d, pool);
            }
        } else if (tag == '[') {
            for (int p = d.readUnsignedShort(); p > 0; p--) elementValue(d, pool);
        } else {
            return pool[d.readUnsignedShort()];
        }
        return null;
    }

    public static final class Postcard {
        private final String mPath;

        Postcard(String path) {
            mPath = path;
        }

        /** Starts the activity routed at the path, as a new task from the application; null when no route matches. */
        public Object navigation() {
            Class<?> target;
            try {
                target = routes().get(mPath);
            } catch (Exception e) {
                throw new IllegalStateException("ARouter: cannot read routes", e);
            }
            // An unmatched path just returns null, without ARouter's lost callback or degrade
            // service.
            if (target == null) return null;
            sApp.startActivity(new Intent(sApp, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return null;
        }
    }
}
