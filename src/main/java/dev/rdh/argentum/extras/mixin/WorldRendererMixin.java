/*
 * Mixin into C_24384787 that changes several of its drawing calls according to the flags and
 * numbers in CONFIG. Every handler reads CONFIG each time it runs, so a changed setting applies on
 * the next call. In m_19779050 calls are skipped or an argument is zeroed by sky, sunAndMoon,
 * stars and lowerSky. In m_89199588 line smoothing is switched around a pair of calls and the line
 * width is replaced. In m_26560538 a speed constant, a height value and two loop-bound constants
 * are rewritten.
 */
package dev.rdh.argentum.extras.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import static dev.rdh.argentum.extras.ArgentumExtras.CONFIG;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_24384787;
import net.minecraft.unmapped.C_24654288;
import net.minecraft.unmapped.C_40996800;
import net.minecraft.unmapped.C_54305154;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_24384787.class)
public class WorldRendererMixin {
    /**
     * Gives access to the target's Minecraft instance; only the outline width scaling reads it.
     */
    @Shadow
    @Final
    private Minecraft f_73590604;

    // hide the sunrise/sunset colours when the sky is disabled
    @ModifyExpressionValue(method = "m_19779050", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_90532916;m_12534257(FF)[F"))
    private float[] argentumExtras$hideSunrise(float[] vanilla) {
        // Passes the computed array through unchanged when sky is on; otherwise the caller
        // receives null in its place.
        return CONFIG.sky ? vanilla : null;
    }

    /**
     * For an instance target, a WrapWithCondition handler takes the receiver and then the call's
     * arguments; returning false skips the call. The ordinal picks which occurrence of m_74445395
     * in m_19779050 is wrapped.
     */
    @WrapWithCondition(method = "m_19779050", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_54305154;m_74445395(I)V", ordinal = 0))
    private boolean argentumExtras$drawSky(C_54305154 instance, int mode) {
        return CONFIG.sky;
    }

    /**
     * m_52628043 is static, so this overload takes only its int argument; the differing parameter
     * lists let both handlers share a name.
     */
    @WrapWithCondition(method = "m_19779050", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_37925375;m_52628043(I)V", ordinal = 0))
    private boolean argentumExtras$drawSky(int list) {
        return CONFIG.sky;
    }

    @WrapWithCondition(method = "m_19779050", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_54305154;m_74445395(I)V", ordinal = 2))
    private boolean argentumExtras$drawDarkSky(C_54305154 instance, int mode) {
        return CONFIG.sky;
    }

    @ModifyArg(method = "m_19779050", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_37925375;m_64365553(FFFF)V", ordinal = 0), index = 3)
    private float argentumExtras$celestialAlpha(float old) {
        // Replaces only the fourth float argument (index 3) of the first m_64365553 call, setting
        // it to 0 when sunAndMoon is off.
        return CONFIG.sunAndMoon ? old : 0;
    }

    @WrapWithCondition(method = "m_19779050", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_54305154;m_74445395(I)V", ordinal = 1))
    private boolean argentumExtras$drawStars(C_54305154 instance, int mode) {
        return CONFIG.stars;
    }

    @WrapWithCondition(method = "m_19779050", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_37925375;m_52628043(I)V", ordinal = 1))
    private boolean argentumExtras$drawStars(int list) {
        return CONFIG.stars;
    }

    // smooth lines for block outlines
    @Inject(method = "m_89199588", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_37925375;m_52015173()V"))
    private void enableSmoothLines(C_40996800 camera, C_24654288 result, int pass, float tickDelta, CallbackInfo ci) {
        // Enable and disable are guarded by the same flag so they stay paired.
        if (CONFIG.smoothBlockOutlines) {
            GL11.glEnable(GL11.GL_LINE_SMOOTH);
            // Asks the driver for its highest-quality line smoothing.
            GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);
        }
    }

    @Inject(method = "m_89199588", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_37925375;m_33736929()V"))
    private void disableSmoothLines(C_40996800 camera, C_24654288 result, int pass, float tickDelta, CallbackInfo ci) {
        if (CONFIG.smoothBlockOutlines) {
            GL11.glDisable(GL11.GL_LINE_SMOOTH);
        }
    }

    // scaled block outline
    @ModifyArg(method = "m_89199588", at = @At(value = "INVOKE", target = "Lorg/lwjgl/opengl/GL11;glLineWidth(F)V"))
    private float argentumExtras$blockOutlineWidth(float width) {
        var start = CONFIG.blockOutlineWidth;
        if (CONFIG.scaledBlockOutlineWidth) {
            // Scales the configured width by the ratio of f_31800787 to 1920, never going below
            // the configured value. For example, with width 2, a value of 3840 gives 4, while 1280
            // gives 1.33 and max keeps 2.
            return Math.max(start, f_73590604.f_31800787 / 1920.0f * start);
        }
        return start;
    }

    // lower sky
    @WrapWithCondition(method = "m_19779050", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_37925375;m_52628043(I)V", ordinal = 3))
    private boolean argentumExtras$drawLowerSky(int list) {
        // Both flags must be set, so turning sky off also skips this call even when lowerSky is
        // on.
        return CONFIG.lowerSky && CONFIG.sky;
    }

    // cloud speed
    @ModifyExpressionValue(method = "m_26560538", at = @At(value = "CONSTANT", args = "doubleValue=0.029999999329447746"))
    private double argentumExtras$vanillaCloudSpeed(double vanilla) {
        // cloudSpeed acts as a percentage: 100 keeps the constant, 50 halves it, 0 gives 0.
        return vanilla * CONFIG.cloudSpeed / 100.0;
    }

    // cloud height
    @ModifyExpressionValue(method = "m_26560538", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_90532916;m_46261785()F"))
    private float argentumExtras$vanillaCloudHeight(float vanilla) {
        return vanilla + CONFIG.cloudHeightOffset;
    }

    // cloud render distance
    @ModifyExpressionValue(method = "m_26560538", at = @At(value = "CONSTANT", args = "intValue=-3"))
    private int argentumExtras$vanillaCloudStart(int vanilla) {
        // Integer division by 96; a value of 0 keeps the original bound. For example, 384 gives
        // -4.
        return CONFIG.cloudRenderDistance == 0 ? vanilla : -CONFIG.cloudRenderDistance / 96;
    }

    @ModifyExpressionValue(method = "m_26560538", at = {
        @At(value = "CONSTANT", args = "intValue=4", ordinal = 1),
        @At(value = "CONSTANT", args = "intValue=4", ordinal = 2),
    })
    private int argentumExtras$vanillaCloudEnd(int vanilla) {
        // Same 96 divisor as the start bound, minus one; 384 gives 3. Both the second and third
        // occurrences of the constant 4 are replaced.
        return CONFIG.cloudRenderDistance == 0 ? vanilla : CONFIG.cloudRenderDistance / 96 - 1;
    }
}
