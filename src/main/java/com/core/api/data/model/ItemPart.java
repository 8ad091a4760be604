package com.core.api.data.model;

public class ItemPart {

	public String name;

}
