/*
 * Mutable holder pairing a name, ItemPart entries and a separate count.
 */
package com.core.api.data.model;

public class Item {
	
	public String name;
	public ItemPart[] entries;
	public int count;

}
