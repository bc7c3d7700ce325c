/*
 * Creates objects of a requested class through its no-argument constructor by reflection, and can
 * keep one shared instance per class. Shared instances live in a SparseArray keyed by the class's
 * hashCode; removeObject and clearCache drop entries so the next shared request builds a new one.
 */
package com.calririo.fungo.factory;

import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class BaseFactory {

    /**
     * 单例map集合
     */
    private SparseArray<Object> mObjectMap = new SparseArray<>();

    /**
     * 获取对应类的对象
     *
     * @param clazz 类
     */
    public synchronized <T> T getObject(Class<T> clazz) {
        // Never touches the cache: each call builds a new instance.
        return getObject(clazz, false);
    }

    /**
     * 如果单例存在就直接返回，不存在就新建并放入
     *
     * @param isSingle 是否使用单例
     */
    public synchronized <T> T getObject(Class<T> clazz, boolean isSingle) {
        T t = null;
        // Cache lookup happens only for shared requests, keyed by clazz.hashCode(); removeObject
        // must use the same key.
        if (isSingle) {
            // 如果map中有就重用
            t = (T) mObjectMap.get(clazz.hashCode());
            if (t != null) {
                return t;
            }
        }

        // 反射对应的类对象
        if (t == null) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                // Lets private no-argument constructors be called too.
                constructor.setAccessible(true);
                t = constructor.newInstance();

                // 放入map中
                if (isSingle) {
                    mObjectMap.put(clazz.hashCode(), t);
                }
            } catch (InstantiationException e) {
                // Each caught failure only prints its stack trace, so the method returns null and
                // nothing is cached.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * clazz : 是单例的类
     * 在单例集合中，寻找其key并删除
     */
    public void removeObject(Class clazz) {
        int key = clazz.hashCode();
        mObjectMap.remove(key);
    }

    /**
     * 清除所有单例
     */
    public void clearCache() {
        mObjectMap.clear();
    }
}
