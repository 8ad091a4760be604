/*
 * Single-method callback that receives a millisecond count through onTick.
 */
package com.dalvovex.alvovo;

public interface TickListener {
    void onTick(long millis);
}
