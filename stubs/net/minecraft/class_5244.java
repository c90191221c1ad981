// Stand-in for the host: Minecraft's CommonComponents, as the English game shows them. Not part of the mod's jar.
package net.minecraft;

public class class_5244 {
    /**
     * Fixed English literals here; Minecraft uses translatable keys.
     */
    public static final class_2561 field_24334 = class_2561.method_43470("Done");
    public static final class_2561 field_24335 = class_2561.method_43470("Cancel");
    public static final class_2561 field_39003 = class_2561.method_43473();
}
