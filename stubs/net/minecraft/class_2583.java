// Stand-in for the host: Minecraft's Style, holding only a click event. Not part of the mod's jar.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null);
    private final class_2558 clickEvent;

    private class_2583(class_2558 clickEvent) {
        this.clickEvent = clickEvent;
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(clickEvent);
    }

    public class_2558 method_10970() {
        return this.clickEvent;
    }
}
