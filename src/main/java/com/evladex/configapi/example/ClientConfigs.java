/*
 * Declares four client settings on a ConfigBuilder: two booleans and two enum values of type
 * class_124. In each chain in configure, comment is called before define or defineEnum, and the
 * define call returns the value stored in the static field. The fields stay null until configure
 * has run, so code reading them must run after it.
 */
package com.evladex.configapi.example;

import com.evladex.configapi.config.ConfigBuilder;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.config.IConfigurator;

import net.minecraft.class_124;

public class ClientConfigs implements IConfigurator {
    public static ConfigValueTypes.BooleanValue EntriesAreHighlighted;
    public static ConfigValueTypes.BooleanValue ConfigTypeTitles;
    public static ConfigValueTypes.EnumValue<class_124> KeyTooltipColor;
    public static ConfigValueTypes.EnumValue<class_124> PossibleValuesTooltipColor;

    @Override
    public void configure(ConfigBuilder builder) {
        // Defaults to true, so highlighting stays on unless the user turns it off;
        // ConfigTypeTitles below defaults the other way, to false.
        ClientConfigs.EntriesAreHighlighted = builder.comment("If this is false and you are hovering over a list, inside the ConfigScreen, the entries will NOT be highlighted.")
                .define("EntriesAreHighlighted", true);
        ClientConfigs.ConfigTypeTitles = builder.comment("This happens only in ConfigTypeSelectionScreen. If false, then the Titles, like Client Configurations do not appear.")
                .define("ConfigTypeTitles", false);
        // Both tooltip colours are enum entries, so only chat formatting constants are accepted.
        ClientConfigs.KeyTooltipColor = builder.comment("Changes the color of the key (name) inside the Tooltip")
                .defineEnum("KeyTooltipColor", class_124.field_1054);
        ClientConfigs.PossibleValuesTooltipColor = builder.comment("This changes the colors of Range and Allowed Values")
                .defineEnum("PossibleValuesTooltipColor", class_124.field_1060);
    }
}
