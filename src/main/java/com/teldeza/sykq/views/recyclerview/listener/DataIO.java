/*
 * Declares the operations on an adapter's data list: adding, removing and replacing by item or by
 * index, bulk adds and removals, lookup, size and membership checks, and swapping in a whole new
 * list.
 */
package com.teldeza.sykq.views.recyclerview.listener;

import java.util.List;

/**
 * Adapter数据的增删改查
 */
public interface DataIO<T> {
    void add(T data);

    void addAt(int location, T data);

    void addAll(List<T> dataList);

    void addAllAt(int location, List<T> dataList);

    void addAll(boolean notifyDataSetChanged, List<T> dataList);

    void remove(T data);

    void removeAt(int location);

    void removeAll(List<T> data);

    void clear();

    void replace(T oldData, T newData);

    void replaceAt(int location, T data);

    void replaceAll(List<T> dataList);

    T get(int index);

    List<T> getAll();

    int getSize();

    boolean contains(T object);

    void setData(List<T> dataList);
}
