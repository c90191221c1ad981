/*
 * Factory and formatting helpers for config screens: fixed-size buttons (edit, modify, select,
 * pick world, reset), row highlighting, turning camelCase keys into readable labels, and tooltips
 * built from config keys, comments, translation keys and defaults. The reset buttons write the
 * default back into the config and then push it into the paired widget so the widget shows it. All
 * reset variants return with field_22763 cleared, so whatever enables them must set it again.
 */
package com.evladex.configapi.client;

import com.evladex.configapi.client.screen.widget.ImageTextButton;
import com.evladex.configapi.config.ConfigData;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.example.ClientConfigs;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_5676;
import net.minecraft.class_8666;

public class ConfigScreenUtils {
    /**
     * Reset sprites are enabled, disabled and highlighted; edit has only enabled and highlighted.
     */
    public static class_8666 resetButtonSprites = new class_8666(new class_2960("configapi", "widget/reset_button"), new class_2960("configapi", "widget/reset_button_disabled"), new class_2960("configapi", "widget/reset_button_highlighted"));
    public static class_8666 editButtonSprites = new class_8666(new class_2960("configapi", "widget/edit_button"), new class_2960("configapi", "widget/edit_button_highlighted"));


    public static class_344 createEditButton(class_4185.class_4241 onPress) {
        return new class_344(0, 0, 20, 20, editButtonSprites, onPress);
    }

    public static ImageTextButton createModifyButton(class_4185.class_4241 onPress) {
        return new ImageTextButton(0, 0, 60, 20, class_2561.method_43470("Modify"), new class_2960("configapi", "textures/gui/widget/modify.png"), 20, 20, onPress);
    }

    public static ImageTextButton createSelectButton(class_4185.class_4241 onPress) {
        // Select reuses the modify icon texture with a different label.
        return new ImageTextButton(0, 0, 60, 20, class_2561.method_43470("Select"), new class_2960("configapi", "textures/gui/widget/modify.png"), 20, 20, onPress);
    }

    public static ImageTextButton createPickWorldButton(class_4185.class_4241 onPress) {
        return new ImageTextButton(0, 0, 80, 20, class_2561.method_43470("Pick World"), new class_2960("configapi", "textures/gui/widget/earth.png"), 20, 20, onPress);
    }


    public static class_344 createIconResetButton(int x, int y, class_4185.class_4241 onPress) {
        class_344 imageButton = new class_344(x, y, 20, 20, resetButtonSprites, onPress);
        imageButton.field_22763 = false;
        return imageButton;

    }

    public static class_344 createIconResetButton(class_4185.class_4241 onPress) {
        class_344 imageButton = new class_344(0, 0, 20, 20, resetButtonSprites, onPress);
        imageButton.field_22763 = false;
        return imageButton;

    }

    /**
     * The lambda captures config and widget, so each reset button is tied to one entry.
     */
    public static <T> class_344 createIconResetButton(ConfigValueTypes.ConfigValue<T> config, class_339 widget) {
        class_344 imageButton = createIconResetButton(button -> {
            config.setValue(config.getDefaultValue());
            // The widget is refreshed from getValue after setValue rather than from the default
            // directly, so it shows what the config actually stored; widget types other than
            // class_5676 and class_342 are left as they are.
            if (widget instanceof class_5676) {
                ((class_5676<T>) widget).method_32605(config.getValue());
            }
            if (widget instanceof class_342 editBox) {
                // Edit boxes get the text form, e.g. a default of 5 becomes "5".
                editBox.method_1852(String.valueOf(config.getValue()));
            }
        });
        imageButton.field_22763 = false;
        return imageButton;
    }

    /**
     * Same reset behaviour as the icon version, but a 20x20 text button labelled with the
     * "controls.reset" translation.
     */
    public static <T> class_4185 createResetButton(ConfigValueTypes.ConfigValue<T> config, class_339 widget) {
        class_4185 button = class_4185.method_46430(
                        class_2561.method_43471("controls.reset"),
                        onPress -> {
                            config.setValue(config.getDefaultValue());
                            if (widget instanceof class_5676) {
                                ((class_5676<T>) widget).method_32605(config.getValue());
                            }
                            if (widget instanceof class_342 editBox) {
                                editBox.method_1852(String.valueOf(config.getValue()));
                            }
                        })
                .method_46434(0, 0, 20, 20)
                .method_46431();
        button.field_22763 = false;
        return button;
    }


    public static void highlightEntry(class_332 graphics, int entryLeft, int entryRight, int entryTop, int entryHeight, boolean hovered) {
        // Drawn only when the user setting allows it and the row is hovered; the fill starts 5
        // pixels left of entryLeft.
        if (ClientConfigs.EntriesAreHighlighted.getValue() && hovered) {
            int color = 0x807f7f7f;
            graphics.method_25294(entryLeft - 5, entryTop, entryRight, entryTop + entryHeight, color);
        }
    }

    /**
     * Null and empty input come back unchanged.
     */
    public static String addSpaceAfterCapitalLetter(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }

        // Uppercasing the first character makes it gain a space too, which trim then removes:
        // "maxValue" becomes "MaxValue", then " Max Value", then "Max Value".
        String result = Character.toUpperCase(input.charAt(0)) + input.substring(1);

        // Every capital gets its own space, so "HTTPPort" becomes "H T T P Port".
        result = result.replaceAll("([A-Z])", " $1");

        return result.trim();
    }

    public static class_2561 createTooltipText(ConfigValueTypes.ConfigValue<?> config) {
        // Sibling order is the tooltip order: key, comments, translated text, then default value.
        class_2561 tooltipText = class_2561.method_43470(config.getKey()).method_27692(ClientConfigs.KeyTooltipColor.getValue()).method_27693("\n");
        createComments(tooltipText, config.getComments());

        // Enums are shown by name() because their toString can be overridden.
        String correctDefaultValue = (config.getDefaultValue() instanceof Enum<?> enumValue) ? enumValue.name() : config.getDefaultValue().toString();

        if (config.hasTranslationKey()) {
            tooltipText.method_10855().add(class_2561.method_43471(config.getTranslationKey()).method_27692(class_124.field_1075).method_27693("\n"));
        }

        tooltipText.method_10855().add(class_2561.method_43470("Default Value: " + correctDefaultValue).method_27692(class_124.field_1080));

        return tooltipText;
    }

    /**
     * folderPath is the key into both category maps, so it must equal the stored list, not just
     * match its contents.
     */
    public static class_2561 createTooltipTextForCategory(ConfigData configData, String categoryName, List<String> folderPath) {
        class_2561 tooltipText = class_2561.method_43470(categoryName).method_27692(ClientConfigs.KeyTooltipColor.getValue()).method_27693("\n");

        // A path with no entry has no comment section.
        if (configData.getCategoryComments().get(folderPath) != null) {
            List<String> comments = configData.getCategoryComments().get(folderPath);
            createComments(tooltipText, comments);
        }

        if (configData.getCategoryTranslationKeys().get(folderPath) != null) {
            tooltipText.method_10855().add(class_2561.method_43471(configData.getCategoryTranslationKeys().get(folderPath)).method_27692(class_124.field_1075).method_27693("\n"));
        }

        // The path ends the tooltip in List.toString form, e.g. "[general, client]".
        tooltipText.method_10855().add(class_2561.method_43470(folderPath.toString()).method_27692(class_124.field_1080));

        return tooltipText;
    }

    /**
     * Each comment becomes its own line, coloured by prefix; the checks are case-sensitive and the
     * first match wins.
     */
    private static void createComments(class_2561 tooltipText, List<String> comments) {
        for (String comment : comments) {
            // Range and allowed-value lines use the user-chosen colour; the restart and loader
            // lines in the next two branches share class_124.field_1061.
            if (comment.startsWith("Range: ") || comment.startsWith("Allowed Values: ")) {
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(ClientConfigs.PossibleValuesTooltipColor.getValue()).method_27693("\n"));
            }
            else if (comment.startsWith("Requires World Restart") || comment.startsWith("Requires Client Restart") || comment.startsWith("Only for ModLoader: ") || comment.startsWith("Only for ModLoaders: ")) {
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(class_124.field_1061).method_27693("\n"));
            }
            else if (comment.startsWith("Doesn't work on ModLoader: ") || comment.startsWith("Doesn't work on ModLoaders: ")) {
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(class_124.field_1061).method_27693("\n"));
            }
            else {
                // Any other comment uses class_124.field_1068.
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(class_124.field_1068).method_27693("\n"));
            }
        }
    }

}
