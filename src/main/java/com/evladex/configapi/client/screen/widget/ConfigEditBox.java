/*
 * Text field tied to one config value and labelled with that value's key. Whether the value is
 * valid is decided elsewhere and passed in through setValid. While it is false and field_22764 is
 * set, rendering turns the text red and draws a one-pixel red frame just outside the field;
 * otherwise the text color is reset to white. method_25365(false) is called on a hover check that
 * misses the field, on a click outside it, and on Enter.
 */
package com.evladex.configapi.client.screen.widget;

import com.evladex.configapi.config.ConfigValueTypes;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_342;

import org.lwjgl.glfw.GLFW;

public class ConfigEditBox<T> extends class_342 {

    private final ConfigValueTypes.ConfigValue<T> config;
    /**
     * Starts true, so a new box renders without the red frame until setValid(false) is called.
     */
    private boolean valid = true;

    public ConfigEditBox(class_327 font, int x, int y, int width, int height, ConfigValueTypes.ConfigValue<T> config) {
        super(font, x, y, width, height, class_2561.method_43470(config.getKey()));
        this.config = config;
        this.method_47404(class_2561.method_43470("Set here...").method_27692(class_124.field_1063));
        this.method_1880(127);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // A hover check has a side effect: when the mouse is outside and method_25370 holds,
        // method_25365(false) is called, so merely asking can change that state.
        final boolean isMouseCurrentlyOver = super.method_25405(mouseX, mouseY);
        if (!isMouseCurrentlyOver && this.method_25370()) {
            this.method_25365(false);
        }
        return isMouseCurrentlyOver;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!this.method_25405(mouseX, mouseY) && this.method_25370()) {
            this.method_25365(false);
        }
        // A right click (GLFW button 1) while method_1885 is true empties the text. The superclass
        // still receives the same click afterwards.
        if (this.method_1885() && button == 1) {
            this.method_1852("");
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Enter calls method_25365(false) and is still passed on, so the superclass's own Enter
        // handling also runs.
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            this.method_25365(false);
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_48579(class_332 gui, int mouseX, int mouseY, float partialTicks) {
        super.method_48579(gui, mouseX, mouseY, partialTicks);
        // The frame is four 1-pixel fills around the bounds. With x=10, y=20, width 100 and height
        // 20, the top strip covers x 9 to 111 and y 19 to 20, and the right strip covers x 110 to
        // 111 and y 19 to 41.
        if (!valid && this.field_22764) {
            // The text color is set on every render, so the red text lasts only until a render
            // takes the else branch, for example after setValid(true).
            this.method_1868(0xFF0000);
            int color = 0xFFFF0000;
            // top
            gui.method_25294(this.method_46426() - 1, this.method_46427() - 1, this.method_46426() + this.field_22758 + 1, this.method_46427(), color);
            // left
            gui.method_25294(this.method_46426() - 1, this.method_46427() - 1, this.method_46426(), this.method_46427() + this.field_22759 + 1, color);
            // right
            gui.method_25294(this.method_46426() + this.field_22758, this.method_46427() - 1, this.method_46426() + this.field_22758 + 1, this.method_46427() + this.field_22759 + 1, color);
            // bottom
            gui.method_25294(this.method_46426() - 1, this.method_46427() + this.field_22759, this.method_46426() + this.field_22758 + 1, this.method_46427() + this.field_22759 + 1, color);
        } else {
            this.method_1868(0xFFFFFF);
        }
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public ConfigValueTypes.ConfigValue<T> getConfig() {
        return config;
    }

    public boolean isValid() {
        return valid;
    }

}
