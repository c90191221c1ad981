/*
 * Answers the platform questions through Fabric's loader: which side is running and where the
 * config folder is.
 */
package com.evladex.configapi.fabric.platform;

import com.evladex.configapi.api.Environment;
import com.evladex.configapi.platform.services.IPlatformHelper;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public Environment getEnvironment() {
        // Any side other than the client maps to SERVER.
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? Environment.CLIENT : Environment.SERVER;
    }

    @Override
    public Path getConfigDirectory() {
        // The folder for configs that Fabric's loader reports.
        return FabricLoader.getInstance().getConfigDir();
    }
}
