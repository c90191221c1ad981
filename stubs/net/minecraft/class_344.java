// Stand-in for the host: Minecraft's ImageButton, drawing the sprite of its state. Not part of the mod's jar.
package net.minecraft;

public class class_344 extends class_4185 {
    private final class_8666 sprites;

    public class_344(int x, int y, int width, int height, class_8666 sprites, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_5244.field_39003, onPress, field_40754);
        this.sprites = sprites;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.method_25290(this.sprites.method_52729(this.method_37303(), this.method_25367()), this.method_46426(), this.method_46427(), 0, 0, this.field_22758, this.field_22759, this.field_22758, this.field_22759);
    }
}
