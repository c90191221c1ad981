/*
 * Provides one background texture identifier from each implementing type.
 */
package com.evladex.configapi.client;

import net.minecraft.class_2960;

public interface IBackgroundTexture {

    class_2960 getBackgroundTexture();
}
