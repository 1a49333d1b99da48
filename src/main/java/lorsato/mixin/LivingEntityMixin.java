/*
 * Lets a player walk on fluids by forcing canWalkOnFluid to return true at its start when the
 * off-hand holds the orb at a high enough level; in every other case the vanilla answer is left
 * untouched.
 */
package lorsato.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3610;
import net.minecraft.class_3612;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import lorsato.SpeedOrb;
import lorsato.item.SpeedOrbItem;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "canWalkOnFluid", at = @At("HEAD"), cancellable = true)
    private void speedOrb$allowFluidWalking(class_3610 fluidState, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;

        if (entity instanceof class_1657 player) {
            class_1799 offHandStack = player.method_6079();

            // Level 10 enables neither fluid; 20 through 50 enables water only; 60 and above
            // enables both water and lava.
            if (!offHandStack.method_7960() && offHandStack.method_31574(SpeedOrb.SPEED_ORB_ITEM)) {
                int boostLevel = SpeedOrbItem.getBoostLevel(offHandStack);

                // Water walking at level 20+
                if (boostLevel >= 20 && fluidState.method_39360(class_3612.field_15910)) {
                    // Setting a return value on this cancellable head injection skips the original
                    // method body.
                    cir.setReturnValue(true);
                    return;
                }

                // Lava walking at level 60+
                if (boostLevel >= 60 && fluidState.method_39360(class_3612.field_15908)) {
                    cir.setReturnValue(true);
                    return;
                }
            }
        }
    }
}
