// Stand-in for the host: Minecraft's Component (with MutableComponent's members). Translatable text
// shows its key. Not part of the mod's jar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    /**
     * This and the next method drop their formatting; the game merges it into the component's
     * style.
     */
    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public class_2561 method_27695(class_124... formatting) {
        return this;
    }

    public class_2561 method_27693(String text) {
        this.siblings.add(new class_2561(text));
        return this;
    }

    public List<class_2561> method_10855() {
        return this.siblings;
    }

    public String getString() {
        StringBuilder builder = new StringBuilder(this.text);
        this.siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
