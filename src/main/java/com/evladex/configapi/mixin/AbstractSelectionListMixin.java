package com.evladex.configapi.mixin;

import com.evladex.configapi.client.IBackgroundTexture;

import net.minecraft.class_2960;
import net.minecraft.class_350;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Draws a list's own background texture in place of the screen background, for lists that have one.
 */
@Mixin(class_350.class)
public abstract class AbstractSelectionListMixin {

    /**
     * Replaces only the first argument, the texture, of that draw call.
     */
    @ModifyArg(method = "method_48579", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25290(Lnet/minecraft/class_2960;IIFFIIII)V"), index = 0)
    private class_2960 configapi$listBackground(class_2960 texture) {
        // At run time this is the list itself, so the check sees what the list implements; other
        // lists keep the screen background.
        return (Object) this instanceof IBackgroundTexture list ? list.getBackgroundTexture() : texture;
    }
}
