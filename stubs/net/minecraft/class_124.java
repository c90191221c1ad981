// Stand-in for the host: Minecraft's ChatFormatting. Constants carry the game's names, as name() does in
// the game; the intermediary fields point at them. Not part of the mod's jar.
package net.minecraft;

public enum class_124 {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE,
    YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    public static final class_124 field_1074 = BLACK, field_1058 = DARK_BLUE, field_1077 = DARK_GREEN, field_1062 = DARK_AQUA,
            field_1079 = DARK_RED, field_1064 = DARK_PURPLE, field_1065 = GOLD, field_1080 = GRAY, field_1063 = DARK_GRAY,
            field_1078 = BLUE, field_1060 = GREEN, field_1075 = AQUA, field_1061 = RED, field_1076 = LIGHT_PURPLE,
            field_1054 = YELLOW, field_1068 = WHITE, field_1051 = OBFUSCATED, field_1067 = BOLD, field_1055 = STRIKETHROUGH,
            field_1073 = UNDERLINE, field_1056 = ITALIC, field_1070 = RESET;
}
