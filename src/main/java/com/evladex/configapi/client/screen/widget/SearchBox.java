/*
 * Search field with a 20-by-20 icon at its right end. The icon is a magnifier while the text is
 * empty and a cancel mark otherwise, each with a highlighted form when method_49606 holds and the
 * mouse is over the icon. Clicking the icon, or right-clicking the field, empties the text and
 * consumes the click. updateSearchTextFieldSuggestion finds the first row whose name contains the
 * search text, ignoring case, and passes the remainder of that name after the match to
 * method_1887.
 */
package com.evladex.configapi.client.screen.widget;

import com.evladex.configapi.client.screen.list.ValueList;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_7919;

import org.lwjgl.glfw.GLFW;

public class SearchBox extends class_342 {

    private static final class_2960 SEARCH_MAGNIFIER = new class_2960("configapi", "textures/gui/widget/search_magnifier.png");
    private static final class_2960 SEARCH_MAGNIFIER_HIGHLIGHTED = new class_2960("configapi", "textures/gui/widget/search_magnifier_highlighted.png");
    private static final class_2960 CANCEL = new class_2960("configapi", "textures/gui/widget/cancel.png");
    private static final class_2960 CANCEL_HIGHLIGHTED = new class_2960("configapi", "textures/gui/widget/cancel_highlighted.png");

    public SearchBox(class_327 font, int x, int y, int width, int height) {
        super(font, x, y, width, height, class_2561.method_43471("itemGroup.search"));
        this.method_47404(class_2561.method_43470("Search...").method_27692(class_124.field_1063));
        this.method_47400(class_7919.method_47407(class_2561.method_43470("Search for the tooltip with '#'")));
        this.method_47402(10000);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // field_22764 only gates the clearing check; when it is false, every click goes straight
        // to the superclass.
        if (field_22764) {
            // A right click on the field, or a click on the icon, clears the search and consumes
            // the click.
            if (button == 1 && this.method_25405(mouseX, mouseY) || isMouseOverImage(mouseX, mouseY)) {
                this.method_1852("");
                return true;
            } else
                return super.method_25402(mouseX, mouseY, button);
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // The bounds are half-open and false whenever field_22764 is false. For x=10 and width
        // 100, mouseX 109.9 is inside and 110 is outside.
        boolean isMouseCurrentlyOver = field_22764 &&
                mouseX >= this.method_46426() &&
                mouseX < this.method_46426() + this.field_22758 &&
                mouseY >= this.method_46427() &&
                mouseY < this.method_46427() + this.field_22759;
        // Like ConfigEditBox, a hover check that misses the field calls method_25365(false) while
        // method_25370 holds.
        if (!isMouseCurrentlyOver && this.method_25370()) {
            this.method_25365(false);
        }
        return isMouseCurrentlyOver;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Enter calls method_25365(false) first, and the key still reaches the superclass.
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            this.method_25365(false);
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_48579(class_332 gui, int mouseX, int mouseY, float partialTicks) {
        super.method_48579(gui, mouseX, mouseY, partialTicks);
        class_2960 image;
        // The icon is chosen from the text as it is on each frame, so it switches to cancel as
        // soon as any character is typed.
        if (!isTextFieldEmpty()) {
            image = method_49606() && isMouseOverImage(mouseX, mouseY) ? CANCEL_HIGHLIGHTED : CANCEL;
        } else {
            image = method_49606() && isMouseOverImage(mouseX, mouseY) ? SEARCH_MAGNIFIER_HIGHLIGHTED : SEARCH_MAGNIFIER;
        }
        // The draw position matches the bounds used by isMouseOverImage, so the highlight and the
        // click area cover the same 20 pixels.
        gui.method_25290(image, this.method_46426() + this.method_25368() - 20, this.method_46427(), 0, 0, 20, 20, 20, 20);
    }

    public boolean isMouseOverImage(double mouseX, double mouseY) {
        int imageX = this.method_46426() + this.method_25368() - 20;
        int imageY = this.method_46427();
        int imageWidth = 20;
        int imageHeight = 20;
        // Also requires method_1885 to be true. With x=10 and width 100, the icon spans x 90 to
        // 110 and y from the top edge down 20 pixels.
        return this.method_1885() && mouseX >= imageX && mouseX < imageX + imageWidth && mouseY >= imageY && mouseY < imageY + imageHeight;
    }

    public boolean isTextFieldEmpty() {
        return this.method_1882().isEmpty();
    }

    /**
     * The suggestion goes to the searchBox argument, not necessarily to this instance. An empty
     * search text or no match sets an empty suggestion.
     */
    public void updateSearchTextFieldSuggestion(SearchBox searchBox, String searchText, List<? extends ValueList.Entry<?>> entries) {
        if (!searchText.isEmpty()) {
            Optional<? extends ValueList.Entry<?>> optional = entries.stream()
                    .filter(info -> info.getEntryName().toLowerCase().contains(searchText.toLowerCase()))
                    .findFirst();
            if (optional.isPresent()) {
                String displayName = optional.get().getEntryName();
                // Name "Render Distance" with search "dist" matches at index 7, so the suggestion
                // is "ance". The remainder keeps the name's original casing.
                int index = displayName.toLowerCase().indexOf(searchText.toLowerCase());
                searchBox.method_1887(displayName.substring(index + searchText.length()));
            } else {
                searchBox.method_1887("");
            }
        } else {
            searchBox.method_1887("");
        }
    }

}
