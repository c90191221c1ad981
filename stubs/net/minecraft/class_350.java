// Stand-in for the host: Minecraft's AbstractSelectionList and its Entry. Rows are laid out from the top,
// scrolled by the scroll amount, which the mouse wheel moves by half a row a step; a click goes to the row
// under the mouse, which is focused and selected when it takes the click. Not part of the mod's jar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
    protected final class_310 field_22740;
    protected final int field_22741;
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;
    private E selected;
    private E hovered;
    private E focused;

    public class_350(class_310 minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_5244.field_39003);
        this.field_22740 = minecraft;
        this.field_22741 = itemHeight;
    }

    public int method_25321(E entry) {
        this.children.add(entry);
        return this.children.size() - 1;
    }

    public List<E> method_25396() {
        return this.children;
    }

    protected void method_25339() {
        this.children.clear();
        this.selected = null;
    }

    public E method_25334() {
        return this.selected;
    }

    public void method_25313(E entry) {
        this.selected = entry;
    }

    public void method_25307(double scrollAmount) {
        int maxScroll = Math.max(0, this.children.size() * this.field_22741 - (this.field_22759 - 4));
        this.scrollAmount = Math.max(0, Math.min(scrollAmount, maxScroll));
    }

    public double method_25341() {
        return this.scrollAmount;
    }

    public int method_25322() {
        return 220;
    }

    protected int method_25329() {
        return this.field_22758 / 2 + 124;
    }

    protected E method_37019() {
        return this.hovered;
    }

    /**
     * This is ignored here; the game uses it to turn the list's background and shadows on or off.
     */
    public void method_31322(boolean renderBackground) {
    }

    public int method_55442() {
        return this.method_46426() + this.field_22758;
    }

    public int method_55443() {
        return this.method_46427() + this.field_22759;
    }

    public E method_25336() {
        return this.focused;
    }

    private int rowTop(int index) {
        return this.method_46427() + 4 - (int) this.scrollAmount + index * this.field_22741;
    }

    private E entryAt(double mouseX, double mouseY) {
        int center = this.method_46426() + this.field_22758 / 2;
        int offset = (int) Math.floor(mouseY - this.method_46427()) + (int) this.scrollAmount - 4;
        int index = offset / this.field_22741;
        boolean inRow = mouseX < this.method_25329() && Math.abs(mouseX - center) <= this.method_25322() / 2.0;
        return inRow && offset >= 0 && index < this.children.size() ? this.children.get(index) : null;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        this.hovered = this.method_25405(mouseX, mouseY) ? this.entryAt(mouseX, mouseY) : null;
        int left = this.method_46426() + this.field_22758 / 2 - this.method_25322() / 2 + 2;
        for (int i = 0; i < this.children.size(); i++) {
            int top = this.rowTop(i);
            E entry = this.children.get(i);
            // Rows are not clipped here, so a partly visible row is recorded whole; the game cuts
            // drawing off at the list's edges.
            if (top + this.field_22741 >= this.method_46427() && top <= this.method_55443()) {
                // The game draws a highlight box around the selected row, not this '>' text at the
                // left edge.
                if (entry == this.selected && this instanceof class_4280) {
                    graphics.method_25303(this.field_22740.field_1772, ">", 0, top + 6, 0xFFFFFF);
                }
                entry.method_25343(graphics, i, top, left, this.method_25322(), this.field_22741 - 4, mouseX, mouseY, entry == this.hovered, partialTicks);
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E entry = this.method_25405(mouseX, mouseY) ? this.entryAt(mouseX, mouseY) : null;
        if (entry == null || !entry.method_25402(mouseX, mouseY, button)) {
            return false;
        }
        if (this.focused != entry && this.focused instanceof class_4069 container) {
            container.method_25395(null);
        }
        this.focused = entry;
        this.selected = entry;
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        this.method_25307(this.scrollAmount - scrollY * this.field_22741 / 2.0);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return this.focused != null && this.focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char character, int modifiers) {
        return this.focused != null && this.focused.method_25400(character, modifiers);
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_332 graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks);
    }
}
