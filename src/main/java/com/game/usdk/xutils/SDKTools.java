/*
 * Static helpers that read app config and reach optional plugins by reflection. The asset readers
 * and the metadata reader return empty results instead of throwing. newInstance and invoke return
 * null on failure and log it, and the proxies and managers use that null to tell that a plugin is
 * absent.
 */
package com.game.usdk.xutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.game.usdk.xutils.tools.log.LoggerU;

import java.io.InputStream;
import java.util.*;

public class SDKTools {

    public static Map<String, String> getAssetPropConfig(Context context, String fileName) {
        Properties properties = readPropertites(context, fileName);
        Map<String, String> map = new HashMap<>();
        // stringPropertyNames skips non-string entries; when the asset is missing, the map is
        // empty.
        for (String key : properties.stringPropertyNames()) {
            map.put(key, properties.getProperty(key));
        }
        return map;
    }

    public static Properties readPropertites(Context context, String fileName) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (Exception e) {
            LoggerU.w("no asset " + fileName + ": " + e);
        }
        return properties;
    }

    public static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none, so an empty Bundle is returned
            // instead, just as for an unknown package.
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /** A new object of the named class (a plugin the package may hold); null, logged, when there is none. */
    public static Object newInstance(String className) {
        try {
            // Needs an accessible no-argument constructor; a missing class, a missing constructor
            // or a constructor that throws all give null.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            LoggerU.w("no " + className + ": " + e);
            return null;
        }
    }

    /** target.method(arg), for a plugin found by name; null, logged, when there is no target or the call fails. */
    public static Object invoke(Object target, String method, Class<?> type, Object arg) {
        try {
            // getMethod finds only a public method whose single parameter type is exactly type,
            // such as init(Application); an exception thrown inside the method is also caught and
            // logged here.
            return target == null ? null : target.getClass().getMethod(method, type).invoke(target, arg);
        } catch (Exception e) {
            LoggerU.e(method + " failed: " + e);
            return null;
        }
    }

    /** The asset's text, or "" when it can't be read. */
    public static String readConfig2Str(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream; an empty asset makes next() throw, which also yields "".
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            LoggerU.w("no asset " + fileName + ": " + e);
            return "";
        }
    }
}
