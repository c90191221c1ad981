package com.evladex.configapi.client;

import com.evladex.configapi.api.Environment;
import com.evladex.configapi.platform.Services;

import net.minecraft.class_310;

public class ConfigHelper {

    /**
     * On any non-client environment this returns false before touching the client instance, which
     * does not exist there.
     */
    public static boolean isInsideWorld() {
        if (Services.PLATFORM.getEnvironment() != Environment.CLIENT){
            return false;
        }

        // The client level field is non-null only while a world is loaded.
        return class_310.method_1551().field_1687 != null;
    }
}
