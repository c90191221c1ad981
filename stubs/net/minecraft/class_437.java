// Stand-in for the host: Minecraft's Screen. The host's init sets the fields, clears the widgets and calls
// init(); clicks, keys and typed characters go to the children, Escape (256) closes. Not part of the mod's jar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that keeps its children, renderables and focus, and draws widgets over a blank
 * background.
 */
public class class_437 implements class_4069 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    public class_2561 tooltip;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_339> renderables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 minecraft, int width, int height) {
        this.field_22787 = minecraft;
        this.field_22793 = minecraft.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.children.clear();
        this.renderables.clear();
        this.focused = null;
        this.method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_25429(T widget) {
        this.children.add(widget);
        return widget;
    }

    protected <T extends class_339> T method_37063(T widget) {
        this.renderables.add(widget);
        return this.method_25429(widget);
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        this.method_25420(graphics, mouseX, mouseY, partialTicks);
        for (class_339 renderable : this.renderables) {
            renderable.method_25394(graphics, mouseX, mouseY, partialTicks);
        }
    }

    /**
     * Empty here, while Minecraft's Screen paints its menu background behind the widgets.
     */
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
    }

    public void method_52752(class_332 graphics) {
    }

    public void method_25419() {
        this.field_22787.method_1507(null);
    }

    public class_2561 method_25440() {
        return this.field_22785;
    }

    public void method_47415(class_2561 tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * Only the file-opening click action is handled, by printing the path; every other action
     * returns false, whereas Minecraft's Screen acts on it.
     */
    public boolean method_25430(class_2583 style) {
        class_2558 clickEvent = style == null ? null : style.method_10970();
        if (clickEvent != null && clickEvent.action() == class_2558.class_2559.field_11746) {
            System.out.println("Opens file: " + clickEvent.value());
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            this.method_25419();
            return true;
        }
        return class_4069.super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public List<class_364> method_25396() {
        return this.children;
    }

    @Override
    public class_364 method_25399() {
        return this.focused;
    }

    @Override
    public void method_25395(class_364 focused) {
        this.focused = class_4069.moveFocus(this.focused, focused);
    }
}
