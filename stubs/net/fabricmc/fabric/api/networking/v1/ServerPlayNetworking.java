// Stand-in for the host: Fabric API's ServerPlayNetworking. A packet sent to a player goes, as a copy, to
// the client receiver of its channel in this process; the receiver's copy is released once it returns.
// Not part of the mod's jar.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        if (receiver != null) {
            class_2540 received = buf.copy();
            // The receiver runs before send returns, unlike Fabric's queued delivery.
            receiver.receive(class_310.method_1551(), new class_634(), received, new PacketSender() {
            });
            received.release();
        }
        buf.release();
    }
}
