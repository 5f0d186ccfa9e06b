/*
 * Static helpers that find an enum constant by a value it exposes through AliasEnum, KeyEnum or
 * IntegerEnum, or only test whether such a constant exists. Each method walks
 * targetClass.getEnumConstants() in declaration order and casts every constant to the needed
 * interface, so the enum must implement it or a ClassCastException is thrown. The loops never
 * break, so when several constants share a value, the last one declared wins.
 */
package com.renvoro.health.customer100.utils.xenum;

import android.support.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

/**
 * 枚举工具
 */
public class ExEnum
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private ExEnum()
    {

    }

    /**
     * Matching calls alias().equals on each constant, so a null argument matches nothing. With no
     * match, checkNotNull throws a NullPointerException carrying the given message. Enum.valueOf
     * on temp.name() yields temp itself.
     */
    public static <T extends Enum<T>> T enumByAlias(String alias, Class<T> targetClass)
    {
        T result = null;
        for (T temp : targetClass.getEnumConstants())
        {
            AliasEnum e = (AliasEnum) temp;
            if (e.alias().equals(alias))
                result = Enum.valueOf(targetClass, temp.name());
        }
        return Preconditions.checkNotNull(result, "enumByAlias() result is null!");
    }

    /**
     * Starts from defaultEnum.defaultEnum(), so a miss returns that fallback. It throws only when
     * nothing matches and the fallback itself is null.
     */
    public static <T extends Enum<T>> T enumByAlias(String alias, Class<T> targetClass, DefaultEnum<T> defaultEnum)
    {
        T result = defaultEnum.defaultEnum();
        for (T temp : targetClass.getEnumConstants())
        {
            AliasEnum e = (AliasEnum) temp;
            if (e.alias().equals(alias))
                result = Enum.valueOf(targetClass, temp.name());
        }
        return Preconditions.checkNotNull(result, "enumByAlias() result is null!");
    }

    public static <T extends Enum<T>> T enumByKey(String key, Class<T> targetClass)
    {
        T result = null;
        for (T temp : targetClass.getEnumConstants())
        {
            KeyEnum e = (KeyEnum) temp;
            if (e.key().equals(key))
                result = Enum.valueOf(targetClass, temp.name());
        }
        return Preconditions.checkNotNull(result, "enumByKey() result is null!");
    }

    /**
     * Same scan as enumByKey, but it returns null instead of throwing when no key matches.
     */
    @Nullable
    public static <T extends Enum<T>> T enumByKeyNullalbe(String key, Class<T> targetClass)
    {
        T result = null;
        for (T temp : targetClass.getEnumConstants())
        {
            KeyEnum e = (KeyEnum) temp;
            if (e.key().equals(key))
                result = Enum.valueOf(targetClass, temp.name());
        }
        return result;
    }

    /**
     * Compares with ==; for example, integer 2 picks the last declared constant whose integer()
     * returns 2.
     */
    public static <T extends Enum<T>> T enumByInt(int integer, Class<T> targetClass)
    {
        T result = null;
        for (T temp : targetClass.getEnumConstants())
        {
            IntegerEnum e = (IntegerEnum) temp;
            if (e.integer() == integer)
                result = Enum.valueOf(targetClass, temp.name());
        }
        return Preconditions.checkNotNull(result, "enumByInt() result is null!");
    }

    /**
     * Same scan as enumByAlias, but it returns false instead of throwing on no match; isLegalKey
     * and isLegalInt below work the same way.
     */
    public static <T extends Enum<T>> boolean isLegalAlias(String alias, Class<T> targetClass)
    {
        boolean isLegal = false;
        for (T temp : targetClass.getEnumConstants())
        {
            AliasEnum e = (AliasEnum) temp;
            if (e.alias().equals(alias))
                isLegal = true;
        }
        return isLegal;
    }

    public static <T extends Enum<T>> boolean isLegalKey(String key, Class<T> targetClass)
    {
        boolean isLegal = false;
        for (T temp : targetClass.getEnumConstants())
        {
            KeyEnum e = (KeyEnum) temp;
            if (e.key().equals(key))
                isLegal = true;
        }
        return isLegal;
    }

    public static <T extends Enum<T>> boolean isLegalInt(int integer, Class<T> targetClass)
    {
        boolean isLegal = false;
        for (T temp : targetClass.getEnumConstants())
        {
            IntegerEnum e = (IntegerEnum) temp;
            if (e.integer() == integer)
                isLegal = true;
        }
        return isLegal;
    }
}
