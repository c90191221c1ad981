package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.screen.widget.IconWidget;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.class_1144;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Base screen that keeps the previous screen and shared textures, and draws a breadcrumb row of
 * its ModScreen ancestors.
 */
public class ModScreen extends class_437 {

    protected final class_437 lastScreen;
    private final class_2960 background;
    private final class_2960 listBackground;
    private final class_2960 logoLocation;
    private IconWidget iconWidget;

    public ModScreen(class_437 lastScreen, class_2561 title, class_2960 background, class_2960 listBackground, class_2960 logoLocation) {
        super(title);
        this.lastScreen = lastScreen;
        this.background = background;
        this.listBackground = listBackground;
        this.logoLocation = logoLocation;
    }

    @Override
    protected void method_25426() {
        this.method_25429(iconWidget = new IconWidget(20, 5, 20, 20, class_2561.method_43470("Mod Logo Widget"), logoLocation));
        createNavigationButtons().forEach(navigationButton -> {
            this.method_37063(navigationButton);
        });
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
        iconWidget.method_25394(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        // Without a client or outside a world, the texture is tiled over the whole screen at
        // quarter brightness. Otherwise only 32-pixel strips at top and bottom are drawn over the
        // transparent background. The colour is always reset to white afterwards so later drawing
        // is not tinted.
        if (this.field_22787 == null || this.field_22787.field_1687 == null) {
            graphics.method_51422(0.25F, 0.25F, 0.25F, 1.0F);
            graphics.method_25291(this.background, 0, 0, 0, 0.0F, 0.0F, field_22789, field_22790, 32, 32);
            graphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            this.method_52752(graphics);
            graphics.method_51422(0.25F, 0.25F, 0.25F, 1.0F);
            graphics.method_25290(this.background, 0, 0, 0.0F, 0.0F, field_22789, 32, 32, 32);
            graphics.method_25290(this.background, 0, field_22790 - 32, 0.0F, 0.0F, field_22789, 32, 32, 32);
            graphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public void method_25419() {
        // With no client set, closing does nothing.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(lastScreen);
        }
    }

    public class_437 getLastScreen() {
        return lastScreen;
    }

    public class_2960 getBackgroundTexture() {
        return background;
    }

    public class_2960 getListBackgroundTexture() {
        return listBackground;
    }

    public class_2960 getLogoLocation() {
        return logoLocation;
    }

    // Breadcrumb buttons for the chain of parent screens, separated by ">" labels
    private List<class_4185> createNavigationButtons() {
        List<class_437> lastScreens = getLastScreens();
        // Shows at most 5 crumbs. With more ancestors, the first crumb shown reads ". . .".
        int maxSize = 5;
        int posY = 4;

        List<class_4185> buttons = new LinkedList<>();
        int size = Math.min(maxSize, lastScreens.size());
        for (int i = 0; i < size; i++) {
            // getLastScreens runs from this screen outwards, so reading it backwards puts the
            // outermost shown screen first and this screen last. With 7 screens, entries 4 down to
            // 0 are shown.
            class_437 screen = lastScreens.get(size - 1 - i);
            boolean otherScreen = screen != this;
            class_2561 title = i == 0 && lastScreens.size() > maxSize ? class_2561.method_43470(". . .") : screen.method_25440();
            // Any screen in the chain with an empty title must be a ConfigScreen, or this cast
            // throws.
            class_2561 displayText = title.getString().isEmpty() ? class_2561.method_43470(((ConfigScreen) screen).config.getType().getFormattedName()) : title;
            buttons.add(new class_4185(0, posY, field_22793.method_27525(displayText) + 4, 20, displayText, onPress -> {
                // The crumb for this screen does nothing, is never highlighted and plays no sound.
                if (otherScreen) {
                    Objects.requireNonNull(field_22787).method_1507(screen);
                }
            }, Supplier::get) {

                @Override
                public void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
                    int color = otherScreen && this.method_25367() ? 0xFFD700 : 0xFFFFFF;
                    graphics.method_27534(ModScreen.this.field_22793, this.method_25369(), this.method_46426() + this.field_22758 / 2, this.method_46427() + (this.field_22759 - 8) / 2, color);
                }

                @Override
                public void method_25354(class_1144 soundManager) {
                    if (otherScreen) {
                        super.method_25354(soundManager);
                    }
                }

            });

            // Separators go only between crumbs and are silent, inert labels.
            if (i < size - 1) {
                buttons.add(new class_4185(0, posY, field_22793.method_1727(">") + 4, 20, class_2561.method_43470(">").method_27695(class_124.field_1065, class_124.field_1067), onPress -> {
                }, Supplier::get) {

                    @Override
                    public void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
                        graphics.method_27534(ModScreen.this.field_22793, this.method_25369(), this.method_46426() + this.field_22758 / 2, this.method_46427() + (this.field_22759 - 8) / 2, 0xFFFFFF);
                    }

                    @Override
                    public void method_25354(class_1144 soundManager) {
                    }
                });
            }
        }
        setButtonPosX(buttons);
        return buttons;
    }

    private void setButtonPosX(List<class_4185> buttons) {
        // Centres the whole row. For example, width 400 with buttons totalling 160 starts at 120.
        // A row wider than the screen starts at a negative x.
        int posX = (field_22789 - buttons.stream().mapToInt(class_339::method_25368).sum()) / 2;

        for (class_4185 navigationButton : buttons) {
            navigationButton.method_46421(posX);
            posX += navigationButton.method_25368();
        }
    }

    private List<class_437> getLastScreens() {
        List<class_437> lastScreens = new LinkedList<>();
        class_437 lastScreen = this;
        // Starts with this screen and stops at the first ancestor that is not a ModScreen,
        // including null, which is left out.
        while (lastScreen instanceof ModScreen modScreen) {
            lastScreens.add(lastScreen);
            lastScreen = modScreen.getLastScreen();
        }
        return lastScreens;
    }

}
