// Stand-in for the host: Fabric Loader's ClientModInitializer. Not part of the mod's jar.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
