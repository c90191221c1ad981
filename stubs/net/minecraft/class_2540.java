// Stand-in for the host: Minecraft's FriendlyByteBuf over a netty ByteBuf, with the calls the mod's network
// code makes; a string goes as its byte length, then its UTF-8 bytes. Not part of the mod's jar.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf source;

    public class_2540(ByteBuf source) {
        this.source = source;
    }

    public class_2540 method_52938() {
        this.source.retain();
        return this;
    }

    public boolean release() {
        return this.source.release();
    }

    public int refCnt() {
        return this.source.refCnt();
    }

    public class_2540 copy() {
        return new class_2540(this.source.copy());
    }

    public boolean isReadable() {
        return this.source.isReadable();
    }

    public class_2540 method_10814(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // A 4-byte length here; the game writes a VarInt.
        this.source.writeInt(bytes.length);
        this.source.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        byte[] bytes = new byte[this.source.readInt()];
        this.source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
