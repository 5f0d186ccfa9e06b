package com.cn.alrelio.common.commonutils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CollectionUtils {

    /**
     * Returns a new list without duplicates (by equals), keeping the first occurrence of each
     * element in its original order. A null list gives an empty list.
     */
    public static <T> List<T> removeDuplicateList(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
