/*
 * Selects RecipeAdapter's row layout; any value other than tiles gives details rows.
 */
package com.alvovo.adapter;

public enum RecipeViewMode
{
    tiles,
    details
}
