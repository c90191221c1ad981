// Stand-in for the host: the Minecraft client. setScreen inits the new screen at the host's 427x240;
// the level source reads saves/ of the game folder. Not part of the mod's jar.
package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public boolean singleplayer;
    private final class_1060 textureManager = new class_1060();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }

    public class_1060 method_1531() {
        return this.textureManager;
    }

    public boolean method_1542() {
        return this.singleplayer;
    }

    public class_32 method_1586() {
        return new class_32(FabricLoader.getInstance().getGameDir().resolve("saves"));
    }

    public void execute(Runnable task) {
        // Runs at once here; the game queues tasks from other threads.
        task.run();
    }
}
