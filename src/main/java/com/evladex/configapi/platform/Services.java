/*
 * Finds the platform's helper implementations once, when the class initializes, through Java's
 * ServiceLoader. A missing provider makes that initialization fail, so the first use of either
 * field fails too.
 */
package com.evladex.configapi.platform;

import com.evladex.configapi.platform.services.IConfigScreenHelper;
import com.evladex.configapi.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * The platform's helpers, found through the META-INF/services files of the platform's jar.
 */
public class Services {
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    public static final IConfigScreenHelper CONFIG_SCREEN = load(IConfigScreenHelper.class);

    public static <T> T load(Class<T> service) {
        // With several providers present, the first one the loader finds wins.
        return ServiceLoader.load(service).findFirst().orElseThrow(() -> new IllegalStateException("No service for " + service.getName()));
    }
}
