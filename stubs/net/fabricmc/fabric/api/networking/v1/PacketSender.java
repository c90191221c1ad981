// Stand-in for the host: Fabric API's PacketSender. Not part of the mod's jar.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
