// Stand-in for the host: Minecraft's ServerGamePacketListenerImpl. Not part of the mod's jar.
package net.minecraft;

public record class_3244(class_3222 player) {
    public class_3222 method_32311() {
        return this.player;
    }
}
