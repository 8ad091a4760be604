/*
 * Converts items of one type to and from text, one item each.
 */
package com.alvovo.storage;

public interface Serializer<T> {
    T parse(String text);

    String serialize(T item);
}
