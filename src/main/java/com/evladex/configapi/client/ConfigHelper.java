/*
 * Client-side helpers: one checks whether a world is loaded and the other builds a mod's config
 * screen. The screen's textures and logo come from the screen service, and its configs come from
 * ConfigAPI.
 */
package com.evladex.configapi.client;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.api.Environment;
import com.evladex.configapi.client.screen.ConfigTypeSelectionScreen;
import com.evladex.configapi.platform.Services;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ConfigHelper {

    public static boolean isInsideWorld() {
        // Off the client this returns before class_310 is ever touched.
        if (Services.PLATFORM.getEnvironment() != Environment.CLIENT){
            return false;
        }

        // True only when the client instance's field_1687 is set.
        return class_310.method_1551().field_1687 != null;
    }

    /**
     * The config screen of a mod, with its textures, for a mod menu to open.
     */
    public static class_437 createConfigScreen(String modId, class_437 lastScreen) {
        // The mod id is used both to look up the textures and as the literal title text.
        return new ConfigTypeSelectionScreen(lastScreen, Services.CONFIG_SCREEN.getBackgroundTexture(modId), Services.CONFIG_SCREEN.getListBackgroundTexture(modId),
                Services.CONFIG_SCREEN.getModLogoLocation(modId), class_2561.method_43470(modId), ConfigAPI.getConfigs(modId));
    }
}
