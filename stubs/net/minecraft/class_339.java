// Stand-in for the host: Minecraft's AbstractWidget. Not part of the mod's jar.
package net.minecraft;

public abstract class class_339 implements class_364, class_6379 {
    protected int field_22758;
    protected int field_22759;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private int x;
    private int y;
    private class_2561 message;
    private boolean hovered;
    private boolean focused;
    private class_7919 tooltip;
    private int tooltipDelay;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        if (!this.field_22764) {
            return;
        }
        this.hovered = this.isInside(mouseX, mouseY);
        this.method_48579(graphics, mouseX, mouseY, partialTicks);
        class_437 screen = class_310.method_1551().field_1755;
        // A nonzero delay keeps the tooltip hidden for good here; the game shows it once the
        // widget has been hovered that many milliseconds.
        if (this.hovered && this.tooltip != null && this.tooltipDelay == 0 && screen != null) {
            screen.method_47415(this.tooltip.message());
        }
    }

    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks);

    private boolean isInside(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.field_22758 && mouseY < this.y + this.field_22759;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (this.field_22763 && this.field_22764 && button == 0 && this.isInside(mouseX, mouseY)) {
            this.method_25354(new class_1144());
            this.method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return this.field_22763 && this.field_22764 && this.isInside(mouseX, mouseY);
    }

    @Override
    public boolean method_25370() {
        return this.focused;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public int method_46426() {
        return this.x;
    }

    public int method_46427() {
        return this.y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_25358(int width) {
        this.field_22758 = width;
    }

    public int method_25368() {
        return this.field_22758;
    }

    public int method_25364() {
        return this.field_22759;
    }

    public class_2561 method_25369() {
        return this.message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_49606() {
        return this.hovered;
    }

    public boolean method_25367() {
        return this.hovered || this.focused;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public void method_47402(int delay) {
        this.tooltipDelay = delay;
    }

    /**
     * This plays nothing here; the game plays the button click sound through the given sound
     * manager.
     */
    public void method_25354(class_1144 soundManager) {
    }

    protected void method_47399(class_6382 narrationElementOutput) {
    }

    protected void method_37021(class_6382 narrationElementOutput) {
    }

    public boolean method_37303() {
        return this.field_22764 && this.field_22763;
    }

    /**
     * This is always null here, so keyboard focus moves never reach a widget; the game returns a
     * path for an active, visible, unfocused one.
     */
    public class_8016 method_48205(class_8023 event) {
        return null;
    }
}
