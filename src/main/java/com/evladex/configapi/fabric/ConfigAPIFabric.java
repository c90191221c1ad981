/*
 * Connects the config system to Fabric: onInitialize runs ConfigAPI.init and registers server
 * start, stop and player-join handlers, and onInitializeClient registers client start, disconnect
 * and sync-packet handlers. Config data travels on the CONFIG_SYNC channel: on join the server
 * sends the buffers from ConfigNetwork.getConfigSync, and the client passes each received buffer
 * to ConfigNetwork.handleConfigSync.
 */
package com.evladex.configapi.fabric;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.ConfigEvents;
import com.evladex.configapi.config.ConfigNetwork;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ConfigAPIFabric implements ModInitializer, ClientModInitializer {
    /**
     * The server send and the client receiver both use this identifier; if they differed, the
     * receiver would not get the sync packets.
     */
    public static final class_2960 CONFIG_SYNC = new class_2960("configapi", "config_sync");

    @Override
    public void onInitialize() {
        ConfigAPI.init();

        ServerLifecycleEvents.SERVER_STARTING.register(ConfigEvents::onServerLoad);

        // The stopped server object is dropped, since onUnloadServer takes no argument.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> ConfigEvents.onUnloadServer());

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 serverPlayer = handler.method_32311();
            List<class_2540> configData = ConfigNetwork.getConfigSync();
            // With no config data nothing is sent, not even the trailing empty packet.
            if (!configData.isEmpty()) {
                for (class_2540 configDatum : configData) {
                    ServerPlayNetworking.send(serverPlayer, CONFIG_SYNC, configDatum);
                }
                // An empty packet follows the config data
                ServerPlayNetworking.send(serverPlayer, CONFIG_SYNC, new class_2540(Unpooled.buffer()));
            }
        });
    }

    @Override
    public void onInitializeClient() {
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> ConfigEvents.onClientLoad());

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Skipped in single player; otherwise leaving a server unloads its synced
            // configs.
            if (!client.method_1542()) {
                ConfigEvents.onUnloadServer();
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(CONFIG_SYNC, (client, handler, buf, responseSender) -> {
            buf.method_52938();
            // handleConfigSync runs later through client.execute, after this callback has
            // returned, so the same buf is carried into that task.
            client.execute(() -> {
                ConfigNetwork.handleConfigSync(buf);
            });
        });
    }
}
