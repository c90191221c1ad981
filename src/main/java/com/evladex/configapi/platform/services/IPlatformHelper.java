/*
 * The platform facts the common code asks for: the game's side and the config folder.
 */
package com.evladex.configapi.platform.services;

import com.evladex.configapi.api.Environment;

import java.nio.file.Path;

public interface IPlatformHelper {
    Environment getEnvironment();

    Path getConfigDirectory();
}
