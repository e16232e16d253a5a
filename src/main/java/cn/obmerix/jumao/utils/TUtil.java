package cn.obmerix.jumao.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and model that a screen names as the type arguments of its base class.
 */
public class TUtil {

    /**
     * Instantiates the i-th type argument of o's generic superclass with its no-arg constructor.
     * Returns null when the superclass has no type arguments (e.g. MainActivity extends the raw
     * BaseActivity) or the type cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
