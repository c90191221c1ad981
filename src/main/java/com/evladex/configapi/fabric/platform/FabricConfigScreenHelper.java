/*
 * Resolves the textures a mod's config screen uses on Fabric. The two background methods look up a
 * string under "configBackground" or "configListBackground" inside the "configapi" object of the
 * mod's custom metadata. When the mod, that object or the key is missing or has the wrong type,
 * they return the options background path instead. The logo method requires the mod to exist,
 * reads its 512 icon from the mod's files, and passes the image to the client texture manager
 * under a name built from the mod id. createConfigScreen returns false here.
 */
package com.evladex.configapi.fabric.platform;

import com.evladex.configapi.platform.services.IConfigScreenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.CustomValue;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class FabricConfigScreenHelper implements IConfigScreenHelper {

    @Override
    public class_2960 getBackgroundTexture(String modId) {
        // An unknown mod id becomes null, so this method falls back to the default rather than
        // throwing as getModLogoLocation does.
        ModContainer mod = FabricLoader.getInstance().getModContainer(modId).orElse(null);
        if (mod != null) {
            CustomValue configApiValue = mod.getMetadata().getCustomValue("configapi");
            // The type is checked before getAsObject, so a non-object value under "configapi" is
            // ignored and the default is used.
            if (configApiValue != null && configApiValue.getType() == CustomValue.CvType.OBJECT) {
                CustomValue textureValue = configApiValue.getAsObject().get("configBackground");
                if (textureValue != null && textureValue.getType() == CustomValue.CvType.STRING) {
                    return new class_2960(textureValue.getAsString());
                }
            }
        }
        // The same default covers a missing mod, missing metadata and a wrongly typed value.
        return new class_2960("textures/gui/options_background.png");
    }

    @Override
    public class_2960 getListBackgroundTexture(String modId) {
        ModContainer mod = FabricLoader.getInstance().getModContainer(modId).orElse(null);
        if (mod != null) {
            CustomValue configApiValue = mod.getMetadata().getCustomValue("configapi");
            if (configApiValue != null && configApiValue.getType() == CustomValue.CvType.OBJECT) {
                // Only the key differs from getBackgroundTexture, so a mod that sets just
                // configBackground still gets the default list background.
                CustomValue textureValue = configApiValue.getAsObject().get("configListBackground");
                if (textureValue != null && textureValue.getType() == CustomValue.CvType.STRING) {
                    return new class_2960(textureValue.getAsString());
                }
            }
        }
        return new class_2960("textures/gui/options_background.png");
    }

    @Override
    public class_2960 getModLogoLocation(String modId) {
        ModContainer mod = FabricLoader.getInstance().getModContainer(modId).orElseThrow(() -> new RuntimeException("The modId " + modId + " does not exist."));

        // getIconPath(512) is called twice, once to test for an icon and once to read its path.
        if (mod.getMetadata().getIconPath(512).isPresent()) {
            String logoFile = mod.getMetadata().getIconPath(512).get();
            class_1060 textureManager = class_310.method_1551().method_1531();

            // A declared icon that cannot be found leaves nativeImage null, which leads to the
            // fallback logo.
            Path path = mod.findPath(logoFile).orElse(null);
            class_1011 nativeImage = null;
            if (path != null) {
                try (InputStream inputStream = Files.newInputStream(path)) {
                    nativeImage = class_1011.method_4309(inputStream);
                } catch (IOException e) {
                    // An I/O failure while reading propagates as a RuntimeException instead of
                    // using the fallback.
                    throw new RuntimeException("There is no logo", e);
                }
            }

            if (nativeImage != null) {
                // The texture name is the mod id plus "_modlogo", so "mymod" becomes
                // "mymod_modlogo".
                return textureManager.method_4617(modId + "_modlogo", new class_1043(nativeImage) {
                    /**
                     * Binds the texture before uploading its pixels.
                     */
                    @Override
                    public void method_4524() {
                        this.method_23207();
                        class_1011 image = this.method_4525();
                        if (image != null) {
                            image.method_22619(0, 0, 0, 0, 0, image.method_4307(), image.method_4323(), false, false, false, false);
                        }
                    }
                });
            }
        }
        // Reached when no 512 icon is declared or its file is not found.
        return new class_2960("configapi", "textures/gui/widget/logo_background.png");
    }

    @Override
    public boolean createConfigScreen() {
        return false;
    }
}
