/*
 * An empty model type with no fields or methods, so its instances carry no data.
 */
package com.core.api.data.model;

public class ItemPart {
}
