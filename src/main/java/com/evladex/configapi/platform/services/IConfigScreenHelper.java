package com.evladex.configapi.platform.services;

import net.minecraft.class_2960;

/**
 * Platform helper providing config screen textures from mod metadata.
 */
public interface IConfigScreenHelper {
    /**
     * Every method takes a mod id and resolves its texture from that mod's metadata.
     */
    class_2960 getBackgroundTexture(String modId);
    class_2960 getListBackgroundTexture(String modId);
    class_2960 getModLogoLocation(String modId);
    boolean createConfigScreen();
}
