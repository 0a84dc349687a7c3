package com.didichuxing.foundation.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stands in for the maker's foundation TypeResolver: the type of a value and the raw class of a type.
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    /** The runtime class of the value; Object for null. */
    public static Type resolveType(Object value) {
        return value == null ? Object.class : value.getClass();
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(
                    getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }
}
