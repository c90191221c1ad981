// Stand-in for the host: Minecraft's EditBox. Typed characters go in at the end while it is focused,
// Backspace (259) removes the last one; every change calls the responder. Not part of the mod's jar.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;
    private class_2561 hint;
    private String suggestion;
    private int textColor = 0xE0E0E0;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void method_1852(String value) {
        this.value = value.length() > this.maxLength ? value.substring(0, this.maxLength) : value;
        if (this.responder != null) {
            this.responder.accept(this.value);
        }
    }

    public String method_1882() {
        return this.value;
    }

    public void method_1863(Consumer<String> responder) {
        this.responder = responder;
    }

    public void method_1880(int maxLength) {
        // The current value stays as it is here; the game cuts a longer value down to the new
        // maximum and calls the responder.
        this.maxLength = maxLength;
    }

    public void method_47404(class_2561 hint) {
        this.hint = hint;
    }

    public void method_1887(String suggestion) {
        this.suggestion = suggestion;
    }

    public boolean method_1885() {
        return true;
    }

    public void method_1868(int color) {
        this.textColor = color;
    }

    @Override
    public boolean method_25400(char character, int modifiers) {
        if (!this.field_22764 || !this.method_25370()) {
            return false;
        }
        if (this.value.length() < this.maxLength) {
            this.method_1852(this.value + character);
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every other key is refused here; the game also handles Delete, the arrows, Home, End and
        // the select, copy, cut and paste shortcuts.
        if (!this.field_22764 || !this.method_25370() || keyCode != 259) {
            return false;
        }
        if (!this.value.isEmpty()) {
            this.method_1852(this.value.substring(0, this.value.length() - 1));
        }
        return true;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        int textY = this.method_46427() + (this.field_22759 - 8) / 2;
        if (this.value.isEmpty() && this.hint != null && !this.method_25370()) {
            graphics.method_27535(this.font, this.hint, this.method_46426() + 4, textY, this.textColor);
        }
        int end = graphics.method_25303(this.font, this.value, this.method_46426() + 4, textY, this.textColor);
        if (this.suggestion != null) {
            graphics.method_25303(this.font, this.suggestion, end, textY, 0x808080);
        }
    }
}
