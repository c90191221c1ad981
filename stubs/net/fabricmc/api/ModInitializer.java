// Stand-in for the host: Fabric Loader's ModInitializer. Not part of the mod's jar.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
