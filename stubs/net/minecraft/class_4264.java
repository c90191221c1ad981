// Stand-in for the host: Minecraft's AbstractButton, drawing its message centred. Not part of the mod's jar.
package net.minecraft;

/**
 * Button base whose render draws only its centred message, without the background sprite that
 * Minecraft's AbstractButton draws.
 */
public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        this.method_25306();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!this.field_22763 || !this.field_22764 || keyCode != 257 && keyCode != 32 && keyCode != 335) {
            return false;
        }
        this.method_25354(new class_1144());
        this.method_25306();
        return true;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.method_27534(class_310.method_1551().field_1772, this.method_25369(), this.method_46426() + this.field_22758 / 2, this.method_46427() + (this.field_22759 - 8) / 2, this.field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
}
