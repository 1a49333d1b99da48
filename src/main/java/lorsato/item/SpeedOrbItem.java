/*
 * Defines the orb item, whose boost level is stored as an integer under one key in the stack's
 * custom-data tag. Each use, when the world's field_9236 flag is false, advances that level in
 * steps of 10 and writes it back through setBoostLevel. getBoostLevel is the single reader, shared
 * with the player-tick and fluid-walking mixins that turn the stored level into effects. The
 * tooltip repeats the mixins' thresholds of 20, 60 and 100, so changing a threshold means changing
 * it in both places.
 */
package lorsato.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class SpeedOrbItem extends class_1792 {
    private static final String BOOST_LEVEL_KEY = "BoostLevel";

    public SpeedOrbItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Level, sound and messages change only when field_9236 is false; the same action result
        // is returned either way.
        if (!world.field_9236) {
            // Increase boost level each time the item is used, cycling up to 100
            int currentBoost = getBoostLevel(stack);
            int newBoost = currentBoost + 10;
            if (newBoost > 100) {
                // Trace: an unused orb reads 0 and becomes 10; 90 becomes 100; 100 gives 110,
                // which wraps to 10, so use never brings the level back to 0.
                newBoost = 10; // Reset to 10 if it goes over 100 (cycle through: 10, 20, 30, ..., 90, 100)
            }
            setBoostLevel(stack, newBoost);

            // Pitch rises with the level: 1.0 + 10 * 0.05 = 1.5 at level 10, and 6.0 at level 100.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14627, class_3419.field_15248, 0.7f, 1.0f + (newBoost * 0.05f));

            user.method_7353(class_2561.method_43470("Speed Orb boost level: " + newBoost), true);

            // Grant Strength VI when reaching maximum boost (level 100)
            if (newBoost == 100) {
                // One-off 200-tick grant on reaching 100; while the orb stays in the off-hand, the
                // player-tick mixin keeps a 40-tick copy refreshed.
                class_1293 strength = new class_1293(
                    class_1294.field_5910,
                    200, // 10 seconds
                    5    // Strength VI (level 6, 0-indexed)
                );
                user.method_6092(strength);
                user.method_7353(class_2561.method_43470("Maximum boost reached! Strength VI granted!"), false);
            }
        }

        return class_1269.field_5812;
    }

    public static int getBoostLevel(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A missing key, or a value that doesn't read as an int, both give 0, which every caller
        // treats as no boost.
        return nbt.method_10545(BOOST_LEVEL_KEY) ? nbt.method_10550(BOOST_LEVEL_KEY).orElse(0) : 0;
    }

    public static void setBoostLevel(class_1799 stack, int level) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10569(BOOST_LEVEL_KEY, level);
        // The level is put into the existing tag and the whole component is replaced, so other
        // keys in the custom data survive.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // An orb never used (level 0) answers false; any used orb answers true.
        return getBoostLevel(stack) > 0;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        super.method_67187(stack, context, displayComponent, textConsumer, type);

        int boostLevel = getBoostLevel(stack);
        // Level 0 shows usage hints instead of the effect list.
        if (boostLevel > 0) {
            textConsumer.accept(class_2561.method_43470("Boost Level: " + boostLevel));
            textConsumer.accept(class_2561.method_43470("§7When in off-hand:"));
            textConsumer.accept(class_2561.method_43470("§a• 100x movement speed"));
            textConsumer.accept(class_2561.method_43470("§a• 5x mining speed"));
            textConsumer.accept(class_2561.method_43470("§c• Hunger III"));

            if (boostLevel >= 20) {
                textConsumer.accept(class_2561.method_43470("§b• Water walking"));
            }

            if (boostLevel >= 60) {
                textConsumer.accept(class_2561.method_43470("§c• Lava walking"));
            }

            if (boostLevel == 100) {
                textConsumer.accept(class_2561.method_43470("§d• Strength VI bonus"));
            }
        } else {
            textConsumer.accept(class_2561.method_43470("§7Right-click to increase boost level"));
            textConsumer.accept(class_2561.method_43470("§7Place in off-hand for effects"));
        }
    }
}
