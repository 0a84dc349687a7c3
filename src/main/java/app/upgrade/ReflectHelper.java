/*
 * Static reflection helpers that call a static method, call an instance method, or build an object
 * from a class name. Each one catches every exception, prints or logs it, and returns null. A null
 * result can therefore mean a failed lookup, a failed call, or a method that really returned null.
 */
package app.upgrade;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import app.map.poi.Logger2;

public class ReflectHelper {

    public static final String logTag = "UpgradeSDK_ReflectHelper";

    /**
     * Uses getMethod, so only public methods, declared or inherited, are found; a null class gives
     * null.
     */
    public static Object invokeStatic(Class<?> clazz, String methodName, Class[] argsClass, Object[] args) {
        Method method = null;
        if (null != clazz) {
            try {
                method = clazz.getMethod(methodName, argsClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != method) {
            method.setAccessible(true);
            try {
                return method.invoke(null, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Object invokeMethod(Object inst, String methodName, Class[] classes, Object[] inValue) {
        if (inst == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        Method method = null;
        // time++ <= maxTime passes while the old value is 0, 1, 2 or 3, which allows four classes.
        // For C extends B extends A, the lookup tries C, then B, then A, and stops at Object.
        int maxTime = 3;
        int time = 0;
        // Look in the class itself and at most three of its superclasses
        for (Class<?> clazz = inst.getClass(); clazz != Object.class && time++ <= maxTime; clazz = clazz.getSuperclass()) {
            try {
                // getDeclaredMethod also finds private members. The first class that declares a
                // match wins, so a subclass override is chosen over its parent's method.
                method = clazz.getDeclaredMethod(methodName, classes);
                break;
            } catch (NoSuchMethodException m) {
                Logger2.log(logTag, "invokeMethod NoSuchMethodException  " + methodName + "  " + m.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.log(logTag, "invokeMethod Exception " + methodName + "  " + e.getMessage());
            }
        }
        if (null == method) {
            return null;
        }
        try {
            method.setAccessible(true);
            return method.invoke(inst, inValue);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(logTag, "invokeMethod invoke " + methodName + "  " + e.getMessage());
        }
        return null;
    }

    public static Object newInstance(String classname, Class[] intArgsClass, Object[] intArgs) {
        Object obj = null;
        Class<?> cls;
        Constructor<?> constructor;
        try {
            cls = Class.forName(classname);
            // Declared constructors include private ones, which setAccessible then opens.
            constructor = cls.getDeclaredConstructor(intArgsClass);
            if (null != constructor) {
                constructor.setAccessible(true);
                obj = constructor.newInstance(intArgs);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

}
