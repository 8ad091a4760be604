/*
 * Mutable record for one pager page; ItemOrderComparator orders these records by position.
 */
package com.dalvovex.alvovo.views;

class PageInfo {
    Object item;
    int position;
    boolean scrolling;
    float widthFactor;
    float offset;
}
