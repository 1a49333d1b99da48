/*
 * Turns the held orb into ongoing effects: at the start of every player tick, only when field_9236
 * is false, it checks the off-hand for the orb and reapplies a fixed set of 40-tick effects.
 * Because they are refreshed every tick, they never run out while the orb is held, and they lapse
 * within 40 ticks of it leaving the off-hand. The strength granted at level 100 here is the
 * continuous counterpart to the one-off grant in the item's use method.
 */
package lorsato.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lorsato.SpeedOrb;
import lorsato.item.SpeedOrbItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void speedOrb$onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        if (!player.method_37908().field_9236) {
            class_1799 offHandStack = player.method_6079();

            if (!offHandStack.method_7960() && offHandStack.method_31574(SpeedOrb.SPEED_ORB_ITEM)) {
                int boostLevel = SpeedOrbItem.getBoostLevel(offHandStack);

                // Any level from 10 up gives the same speed, haste and hunger; the level only
                // matters for the strength check below.
                if (boostLevel > 0) {
                    // Apply movement speed effect
                    class_1293 speedEffect = new class_1293(
                        class_1294.field_5904,
                        40,
                        99,
                        true,
                        false,
                        false
                    );
                    // Amplifiers count from 0: speed 99 is level 100, haste 4 is level V and
                    // hunger 2 is level III, matching the tooltip's Hunger III.
                    player.method_6092(speedEffect);

                    // Apply haste effect for mining speed
                    class_1293 hasteEffect = new class_1293(
                        class_1294.field_5917,
                        40,
                        4,
                        true,
                        false,
                        false
                    );
                    player.method_6092(hasteEffect);

                    // Apply hunger effect for balance
                    class_1293 hungerEffect = new class_1293(
                        class_1294.field_5903,
                        40,
                        2,
                        true,
                        false,
                        false
                    );
                    player.method_6092(hungerEffect);

                    // Apply strength VI effect at maximum boost level
                    if (boostLevel == 100) {
                        class_1293 strengthEffect = new class_1293(
                            class_1294.field_5910,
                            40, // Short duration, reapplied each tick
                            5,  // Strength VI
                            true,
                            false,
                            false
                        );
                        player.method_6092(strengthEffect);
                    }
                }
            }
        }
    }
}
