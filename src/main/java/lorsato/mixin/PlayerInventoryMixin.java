/*
 * Keeps the orb in the off-hand by intercepting both removeStack overloads at their start. When
 * the requested slot is 40 and it holds the orb, the call returns an empty stack and the original
 * body never runs, so callers see nothing removed. Other slots, or an off-hand holding anything
 * else, proceed normally.
 */
package lorsato.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import lorsato.SpeedOrb;

@Mixin(class_1661.class)
public class PlayerInventoryMixin {

    @Inject(method = "removeStack(II)Lnet/minecraft/item/ItemStack;", at = @At("HEAD"), cancellable = true)
    private void speedOrb$preventOffHandRemoval(int slot, int amount, CallbackInfoReturnable<class_1799> cir) {
        class_1661 inventory = (class_1661) (Object) this;

        if (slot == 40) { // Off-hand slot
            class_1799 offHandStack = inventory.method_5438(40);
            // The amount is ignored, so even a request for a single item returns empty.
            if (!offHandStack.method_7960() && offHandStack.method_31574(SpeedOrb.SPEED_ORB_ITEM)) {
                // Cancel the removal - return empty stack to prevent removal
                cir.setReturnValue(class_1799.field_8037);
            }
        }
    }

    @Inject(method = "removeStack(I)Lnet/minecraft/item/ItemStack;", at = @At("HEAD"), cancellable = true)
    private void speedOrb$preventOffHandRemovalSingle(int slot, CallbackInfoReturnable<class_1799> cir) {
        class_1661 inventory = (class_1661) (Object) this;

        if (slot == 40) { // Off-hand slot
            // Same check as the two-argument overload; keep both in step when changing the slot or
            // item test.
            class_1799 offHandStack = inventory.method_5438(40);
            if (!offHandStack.method_7960() && offHandStack.method_31574(SpeedOrb.SPEED_ORB_ITEM)) {
                // Cancel the removal - return empty stack to prevent removal
                cir.setReturnValue(class_1799.field_8037);
            }
        }
    }
}
